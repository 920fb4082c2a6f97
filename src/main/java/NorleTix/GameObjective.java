package NorleTix;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;

import DalneRex.DalneRex_2;

import QualeLin.AGBasicString;

import GameElements.Block;

import Menus.MainMenu;

public class GameObjective
		extends AGEnumBase  {

	/** Value of the last element. */
	public static final int limit = GameObjective.Constants.LIMIT.value;

	/** Enum of the game objective types. */
	public static enum Constants {

		DestroyAllBlocks,
		DefeatBoss,

		/** Last value of this enum. */
		LIMIT;

		/** The numeric value of this object. */
		public int value;
		Constants() {

			// There is no base offset, so value equals the ordinal and indexes gameObjectives
			// directly.
			value = ordinal();
		}
	}
	
	/** Objectives of all game levels accessible by the {@link GameObjective.Constants} enumeration. */
	public static GameObjective[] gameObjectives = {

		new GameObjective(GameObjective.Constants.DestroyAllBlocks, "destroy_all_blocks"),
		new GameObjective(GameObjective.Constants.DefeatBoss, "defeat_boss"),
    };
	
	/** Object description string. */
	public AGBasicString descriptionKey;

	/** Constructs an objective.
	 * @param val enum used for deciding the object
	 * @param description language key of the description
	 */
	public GameObjective(GameObjective.Constants val, String description) {

		super(val.value);
		descriptionKey = new AGBasicString(description);
	}
	
	@Override
	public void release() {

		// The description string is deleted before the base release runs.
		AGTemplateFunctions.Delete(descriptionKey);
		super.release();
	}
	
	/** Description of the specified objective - a full text message describing the level's objective. */
	public String getDescription() {

		// The key is looked up in the shared language table on every call, and the result is
		// capitalized.
		return AGBasicString.capitalize(DalneRex_2.shared().get(descriptionKey.get()));
	}
	
	/** Checks if the objective is fulfilled. */
	public boolean checkWin() {

		if(value == GameObjective.Constants.DestroyAllBlocks.value) {

			// The objective is won once no blocks remain.
			return MainMenu.ref.blockArray.size() == 0;
		}
		else if(value == GameObjective.Constants.DefeatBoss.value) {

			// The objective is won when no remaining block is a boss. Other blocks may remain, and
			// an empty list also counts as a win.
			boolean hasBoss = false;
			for(int i = 0; i < MainMenu.ref.blockArray.size(); i++) {

				Block block = (Block)MainMenu.ref.blockArray.get(i);
				if(block.isBoss)
					hasBoss = true;
			}

			return !hasBoss;
		}

		// Any other objective value never reports a win.
		return false;
	}

	/** Returns the requested {@link GameObjective}. */
	public static GameObjective get(GameObjective.Constants val) {

		// gameObjectives must follow Constants order for this index to match.
		return gameObjectives[val.value];
	}

	/** Returns the requested {@link GameObjective} by num value. */
	public static GameObjective getByNum(int val) {

		return gameObjectives[val];
	}
}
