/*
 * Runs a list of child acts one after another on a single element. applyModifier only records the
 * element and enables the sequence; each update step then applies the current child and moves on
 * when it is done. Running past the last child marks the sequence finished, rewinds it and, unless
 * it loops, disables it. applyModifierExtern also queues a copy in a shared static list that
 * updateActs drives.
 */
package JalraDex;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGObjective;

import GameManager.GM;

public class AGActComposed extends AGActBasic {

	public AGArrayList<AGActBasic> modificadores = new AGArrayList<>();
	boolean isLoop;
	int actualModifier;
	boolean enabled;
	boolean finished;

	public boolean soundEnabled;
	
	/**
	 * When true, one update call runs as many steps as there are children, so instant children can
	 * all start in the same frame; saltaAlSiguientePasoSiPuede instead grants one extra step per
	 * finished child.
	 */
	public boolean todoSeguido;
	public boolean saltaAlSiguientePasoSiPuede;

	static AGArrayList<AGActBasic> composedActsToUpdate = new AGArrayList<>();
	
	public AGActComposed(boolean _isLoop) {
		super(AGObjective.get(AGObjective.Constants.Null));
		this.isLoop = _isLoop;
		this.actualModifier = 0;
		this.enabled = false;
		this.finished = false;
		
		this.soundEnabled = true;
		
		this.todoSeguido = false;
		this.saltaAlSiguientePasoSiPuede = false;
	}

	public AGActComposed copy() {
		AGActComposed actComposed = new AGActComposed(this.isLoop);
		actComposed.init(this);
		return actComposed;
	}

	public void init(AGActComposed actComposed) {
		super.init(actComposed);

		for (int i = 0; i < actComposed.modificadores.size(); i++) {
			this.modificadores.add(actComposed.modificadores.get(i).copy());
		}
		this.actualModifier = actComposed.actualModifier;
		this.enabled = actComposed.enabled;
		this.finished = actComposed.finished;
		this.todoSeguido = actComposed.todoSeguido;
		this.saltaAlSiguientePasoSiPuede = actComposed.saltaAlSiguientePasoSiPuede;
	}

	//Methods.
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	public boolean isLoopAct()
	{
		return this.isLoop;
	}
	
	public boolean update(double delta) {
		
		int valor = this.todoSeguido ? modificadores.size() : 1; //Con este workaround conseguimos que todos los modificadores se activen en el mismo frame.
		boolean retorno = false;
		for ( int i = 0; i < valor; i++ )
		{
			if (this.enabled && this.actualModifier < modificadores.size()) {
				if (actualModifier == 0) {
					// The sound plays once per lap, on the first child; soundPlayed is cleared
					// when the lap ends, so the next lap plays it again.
					if (!this.soundPlayed && this.soundEnabled && !GM.G().disable_button_sounds)
					{
						soundID.playSound();
						this.soundPlayed = true;
					}
				}
				
				// A child whose objective is directFinish is applied and passed over in the same
				// step without being updated, and this step returns true.
				retorno = ((AGBasicObjective) modificadores.get(actualModifier).objective).directFinish;
				modificadores.get(actualModifier).applyModifier(elem);
				
				if ( !retorno )
				{
					retorno = modificadores.get(actualModifier).update(delta);

					// A child advances only when its update returned false and it reports
					// finished; otherwise it is applied again on the next step.
					if (retorno == false && modificadores.get(actualModifier).isFinished(elem) == true) {
						
						actualModifier++;
						if ( valor < modificadores.size() && this.saltaAlSiguientePasoSiPuede )
							valor++;
							
					}
				}
				else
					actualModifier++;
				
				

				if (actualModifier >= modificadores.size()) {
					finished = true;
					this.soundPlayed = false;
					if (isLoop == false) {
						enabled = false;
					}
					actualModifier = 0;
				}
			}
		}
		return retorno;
	}

	public boolean isFinished(AGElement elem) {
		boolean valor = finished;
		if (finished && isLoop) {
			finished = false;
		}
		return valor;
	}
	
	public void applyModifierExtern(AGElement elem)
	{
		//El usuario lo ha querido utilizar este modificador para que lo gestionemos nosotros.
		this.applyModifier(elem);
		composedActsToUpdate.add(copy());
	}

	public boolean applyModifier(AGElement elem) {
		return this.applyModifierWithSound(elem, true);
	}
	
	public boolean applyModifierWithSound(AGElement elem,boolean sound) {
		// The first element given is kept; later calls only re-enable the sequence and change the
		// sound setting.
		if ( this.elem == null) this.elem = elem;
		this.enabled = true;
		soundEnabled = sound;
		return true;
	}

	public void addObjective(AGActBasic act) {
		act.log = this.log;
		this.modificadores.add(act);

	}

	public void reset()
	{
		super.reset();
		this.finished = false;
		this.actualModifier = 0;
		for ( int i = 0; i < modificadores.size(); i++ )
		{
			modificadores.get(i).reset();
		}
	}
	
	/**
	 * i advances only when the current act stays in the list, so a removal does not skip the next
	 * entry; looping acts are never removed here.
	 */
	public static void updateActs(float delta)
	{
		for ( int i = 0; i < composedActsToUpdate.size(); )
		{
			AGActBasic act = composedActsToUpdate.get(i);
			act.update(delta);
			if ( act.isFinished(null))
			{
				if ( !act.isLoopAct()) composedActsToUpdate.remove(i);
				else i++;
			}
			else
				i++;
		}
	}

}
