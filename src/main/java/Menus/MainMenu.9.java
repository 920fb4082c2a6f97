package Menus;

import MidaVel.AGNumber;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;
import NorleTix.Enhancers;
import NorleTix.Prestige;

/**
 * Menu view that turns the current level into the number of blocks for that level.
 */
public class MainMenu extends AGMainViewInterface_2
{
	/**
	 * Read many times in each call to blocksForThisLevel, so it must be set before that call or
	 * Java throws a NullPointerException.
	 */
	public AGNumber<Long> nivelActual;
	/**
	 * Written by every call to blocksForThisLevel, so it holds the factor from the last call: 1
	 * when no prestige cut applied, otherwise between .1 and .35.
	 */
	public float percentageReducedExtra;

	/**
	 * Order of steps: look up the level band, add 25, apply the prestige cut, then apply the
	 * enhancer to the already reduced count.
	 */
	public long blocksForThisLevel() {
		// Levels below 5, including zero or negative, keep 20.
		long numberOfBlocks=20;//LEVEL 1
		// Bands are half-open, ascending and contiguous, so exactly one branch matches. Grouped OR
		// ranges just join neighbours, for example 400 to 429 all give 270.
		if(nivelActual.get()>=5&&nivelActual.get()<10)
			numberOfBlocks=25;//LEVEL 5
		else if(nivelActual.get()>=10&&nivelActual.get()<15)
			numberOfBlocks=30;//LEVEL 10
		else if(nivelActual.get()>=15&&nivelActual.get()<20)
			numberOfBlocks=35;//LEVEL 15
		else if(nivelActual.get()>=20&&nivelActual.get()<30)
			numberOfBlocks=40;//LEVEL 20
		else if(nivelActual.get()>=30&&nivelActual.get()<40)
			numberOfBlocks=50;//LEVEL 30
		else if(nivelActual.get()>=40&&nivelActual.get()<50)
			numberOfBlocks=60;//LEVEL 40
		else if(nivelActual.get()>=50&&nivelActual.get()<60)
			numberOfBlocks=70;//LEVEL 50
		else if(nivelActual.get()>=60&&nivelActual.get()<70)
			numberOfBlocks=80;//LEVEL 60
		else if(nivelActual.get()>=70&&nivelActual.get()<80)
			numberOfBlocks=85;//LEVEL 70
		else if(nivelActual.get()>=80&&nivelActual.get()<90)
			numberOfBlocks=95;//LEVEL 80
		else if(nivelActual.get()>=90&&nivelActual.get()<100)
			numberOfBlocks=105;//LEVEL 90
		else if(nivelActual.get()>=100&&nivelActual.get()<110)
			numberOfBlocks=115;//LEVEL 100
		else if(nivelActual.get()>=110&&nivelActual.get()<120)
			numberOfBlocks=120;//LEVEL 110
		else if(nivelActual.get()>=120&&nivelActual.get()<130)
			numberOfBlocks=125;//LEVEL 120
		else if(nivelActual.get()>=130&&nivelActual.get()<140)
			numberOfBlocks=130;//LEVEL 130
		else if(nivelActual.get()>=140&&nivelActual.get()<150)
			numberOfBlocks=135;//LEVEL 140
		else if(nivelActual.get()>=150&&nivelActual.get()<160)
			numberOfBlocks=140;//LEVEL 150
		else if(nivelActual.get()>=160&&nivelActual.get()<170)
			numberOfBlocks=145;//LEVEL 160
		else if(nivelActual.get()>=170&&nivelActual.get()<180)
			numberOfBlocks=150;//LEVEL 170
		else if(nivelActual.get()>=180&&nivelActual.get()<190)
			numberOfBlocks=155;//LEVEL 180
		else if(nivelActual.get()>=190&&nivelActual.get()<200)
			numberOfBlocks=160;//LEVEL 190
		else if(nivelActual.get()>=200&&nivelActual.get()<210)
			numberOfBlocks=165;//LEVEL 200
		else if(nivelActual.get()>=210&&nivelActual.get()<220)
			numberOfBlocks=170;//LEVEL 210
		else if(nivelActual.get()>=220&&nivelActual.get()<230)
			numberOfBlocks=175;//LEVEL 220
		else if(nivelActual.get()>=230&&nivelActual.get()<240)
			numberOfBlocks=180;//LEVEL 230
		else if(nivelActual.get()>=240&&nivelActual.get()<250)
			numberOfBlocks=185;//LEVEL 240
		else if(nivelActual.get()>=250&&nivelActual.get()<260)
			numberOfBlocks=190;//LEVEL 250
		else if(nivelActual.get()>=260&&nivelActual.get()<270)
			numberOfBlocks=195;//LEVEL 260
		else if(nivelActual.get()>=270&&nivelActual.get()<280)
			numberOfBlocks=200;//LEVEL 270
		else if(nivelActual.get()>=280&&nivelActual.get()<290)
			numberOfBlocks=205;//LEVEL 280
		else if(nivelActual.get()>=290&&nivelActual.get()<300)
			numberOfBlocks=210;//LEVEL 290
		else if(nivelActual.get()>=300&&nivelActual.get()<310)
			numberOfBlocks=215;//LEVEL 300
		else if(nivelActual.get()>=310&&nivelActual.get()<320)
			numberOfBlocks=220;//LEVEL 310
		else if(nivelActual.get()>=320&&nivelActual.get()<330)
			numberOfBlocks=225;//LEVEL 320
		else if(nivelActual.get()>=330&&nivelActual.get()<340)
			numberOfBlocks=230;//LEVEL 330
		else if(nivelActual.get()>=340&&nivelActual.get()<350)
			numberOfBlocks=235;//LEVEL 340
		else if(nivelActual.get()>=350&&nivelActual.get()<360)
			numberOfBlocks=240;//LEVEL 350
		else if(nivelActual.get()>=360&&nivelActual.get()<370)
			numberOfBlocks=245;//LEVEL 360
		else if(nivelActual.get()>=370&&nivelActual.get()<380)
			numberOfBlocks=255;//LEVEL 370
		else if(nivelActual.get()>=380&&nivelActual.get()<390)
			numberOfBlocks=260;//LEVEL 380
		else if(nivelActual.get()>=390&&nivelActual.get()<400)
			numberOfBlocks=265;//LEVEL 390
		else if((nivelActual.get()>=400&&nivelActual.get()<410)||
			(nivelActual.get()>=410&&nivelActual.get()<420)||
			(nivelActual.get()>=420&&nivelActual.get()<430))
			numberOfBlocks=270;//LEVEL 400
		else if((nivelActual.get()>=430&&nivelActual.get()<440)||
			(nivelActual.get()>=440&&nivelActual.get()<450))
			numberOfBlocks=280;//LEVEL 430
		else if((nivelActual.get()>=450&&nivelActual.get()<460)||
			(nivelActual.get()>=460&&nivelActual.get()<470))
			numberOfBlocks=290;//LEVEL 450
		else if((nivelActual.get()>=470&&nivelActual.get()<480)||
			(nivelActual.get()>=480&&nivelActual.get()<490))
			numberOfBlocks=300;//LEVEL 470
		else if((nivelActual.get()>=490&&nivelActual.get()<500)||
			(nivelActual.get()>=500&&nivelActual.get()<515))
			numberOfBlocks=310;//LEVEL 490
		else if((nivelActual.get()>=515&&nivelActual.get()<530)||
			(nivelActual.get()>=530&&nivelActual.get()<550))
			numberOfBlocks=320;//LEVEL 515
		else if((nivelActual.get()>=550&&nivelActual.get()<570)||
			(nivelActual.get()>=570&&nivelActual.get()<590))
			numberOfBlocks=330;//LEVEL 550
		else if((nivelActual.get()>=590&&nivelActual.get()<610)||
			(nivelActual.get()>=610&&nivelActual.get()<630))
			numberOfBlocks=340;//LEVEL 590
		else if((nivelActual.get()>=630&&nivelActual.get()<650)||
			(nivelActual.get()>=650&&nivelActual.get()<670))
			numberOfBlocks=350;//LEVEL 630
		else if((nivelActual.get()>=670&&nivelActual.get()<690)||
			(nivelActual.get()>=690&&nivelActual.get()<730))
			numberOfBlocks=360;//LEVEL 670
		else if((nivelActual.get()>=730&&nivelActual.get()<770)||
			(nivelActual.get()>=770&&nivelActual.get()<820))
			numberOfBlocks=370;//LEVEL 730
		else if((nivelActual.get()>=820&&nivelActual.get()<870)||
			(nivelActual.get()>=870&&nivelActual.get()<900))
			numberOfBlocks=380;//LEVEL 820
		else if((nivelActual.get()>=900&&nivelActual.get()<930)||
			(nivelActual.get()>=930&&nivelActual.get()<960))
			numberOfBlocks=390;//LEVEL 900
		else if(nivelActual.get()>=960&&nivelActual.get()<990)
			numberOfBlocks=400;//LEVEL 960
		else if(nivelActual.get()>=990&&nivelActual.get()<1020)
			numberOfBlocks=410;//LEVEL 990
		else if(nivelActual.get()>=1020&&nivelActual.get()<1060)
			numberOfBlocks=420;//LEVEL 1020
		else if(nivelActual.get()>=1060&&nivelActual.get()<1100)
			numberOfBlocks=430;//LEVEL 1060
		else if(nivelActual.get()>=1100&&nivelActual.get()<1200)
			numberOfBlocks=440;//LEVEL 1100
		else if(nivelActual.get()>=1200&&nivelActual.get()<1300)
			numberOfBlocks=450;//LEVEL 1200
		else if(nivelActual.get()>=1300&&nivelActual.get()<1400)
			numberOfBlocks=460;//LEVEL 1300
		else if(nivelActual.get()>=1400&&nivelActual.get()<1500)
			numberOfBlocks=480;//LEVEL 1400
		else if(nivelActual.get()>=1500&&nivelActual.get()<1600)
			numberOfBlocks=510;//LEVEL 1500
		else if(nivelActual.get()>=1600&&nivelActual.get()<1700)
			numberOfBlocks=540;//LEVEL 1600
		else if(nivelActual.get()>=1700&&nivelActual.get()<1800)
			numberOfBlocks=570;//LEVEL 1700
		else if(nivelActual.get()>=1800&&nivelActual.get()<1900)
			numberOfBlocks=600;//LEVEL 1800
		else if(nivelActual.get()>=1900&&nivelActual.get()<2000)
			numberOfBlocks=640;//LEVEL 1900
		else if(nivelActual.get()>=2000&&nivelActual.get()<2100)
			numberOfBlocks=680;//LEVEL 2000
		else if(nivelActual.get()>=2100&&nivelActual.get()<2200)
			numberOfBlocks=720;//LEVEL 2100
		else if(nivelActual.get()>=2200&&nivelActual.get()<2300)
			numberOfBlocks=760;//LEVEL 2200
		else if(nivelActual.get()>=2300&&nivelActual.get()<2400)
			numberOfBlocks=800;//LEVEL 2300
		else if(nivelActual.get()>=2400&&nivelActual.get()<2500)
			numberOfBlocks=850;//LEVEL 2400
		else if(nivelActual.get()>=2500&&nivelActual.get()<2600)
			numberOfBlocks=900;//LEVEL 2500
		else if(nivelActual.get()>=2600&&nivelActual.get()<2700)
			numberOfBlocks=950;//LEVEL 2600
		else if(nivelActual.get()>=2700&&nivelActual.get()<2800)
			numberOfBlocks=1000;//LEVEL 2700
		else if(nivelActual.get()>=2800&&nivelActual.get()<3000)
			numberOfBlocks=1100;//LEVEL 2800
		else if(nivelActual.get()>=3000)
			numberOfBlocks=1250;//LEVEL 3000

		// The flat 25 is added after the band lookup, so level 10 gives 30+25=55.
		numberOfBlocks+=25;
		// Reset on every call so a cut from an earlier call never carries over.
		percentageReducedExtra=1;
		// With no prestige enabled, the count is left unreduced here.
		Prestige prestige=Prestige.getEnabled();
		// Reaching or passing priceBase turns the cut off entirely.
		if(prestige!=null)
		{
			// Between 95% and 100% of priceBase no inner branch matches, so the factor stays 1 and
			// only the .70 cut applies.
			if(nivelActual.get()<prestige.priceBase)
			{//La mitad
				// Thresholds are checked from lowest up, so the first one the level is under wins.
				if(nivelActual.get()<prestige.priceBase*.5f)
					percentageReducedExtra=.1f;
				//Mayor a la mitad pero menor al 66%
				else if(nivelActual.get()<prestige.priceBase*.66f)
					percentageReducedExtra=.2f;
				//Mayor al 66% pero menor al 80%
				else if(nivelActual.get()<prestige.priceBase*.8f)
					percentageReducedExtra=.25f;
				//Mayor al 80% pero menor al 95%
				else if(nivelActual.get()<prestige.priceBase*.95f)
					percentageReducedExtra=.35f;
				// With priceBase 100 and level 10: 55*.70*.1=3.85 before rounding. At level 97 it
				// is 55*.70*1=38.5.
				numberOfBlocks= AGMath_2.roundd(numberOfBlocks*.70f*percentageReducedExtra);
			}
		}
		/*Global enhancer*/
		if(Enhancers.get(Enhancers.Constants.BlocksEnhancer1).isEnabled())
			numberOfBlocks= AGMath_2.roundd(numberOfBlocks*(1.0f-Enhancers.get(Enhancers.Constants.BlocksEnhancer1).applyValueCalculatedForGame()));
		// If the enhancer is on, a value of .2 keeps 80% of the count left after the prestige cut.
		return numberOfBlocks;
	}
}
