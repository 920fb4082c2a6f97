/*
 * Holds an AGNumber set from AGMission.availableRewards() when constructed, and builds the button
 * that opens the missions menu. The number changes only when updateAvailableMissionRewards() reads
 * the count again, and release() deletes it.
 */
package DalteNex;

import MidaVel.AGNumber;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;

import QuataLin.AGMenus;

import JalraDex.AGActMenuManagerBasic;

public class AGMissionsManager 
{
	public AGNumber<Long> availableRewardsNumber;
	
	public AGMissionsManager()
	{
		availableRewardsNumber = new AGNumber<Long>(AGMission.availableRewards());
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(availableRewardsNumber);
	}
	
	public AGButton initMenuButton()
	{
		AGButton menuButton = new AGButton(
			AGConstants.textureButtonMenu,
			AG2DPoint.AG2DPointMake(0,0));
	
		// The icon is placed at a copy of the button shape's center.
		menuButton.addElement(new AGIcon(AGConstants.textureIconTrofeo, menuButton.shape.center.copy(), 1 ));
		menuButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Missions), true));

		return menuButton;
	}
	
	public void updateAvailableMissionRewards()
	{
		// Call this after rewards change, or the shown number stays stale.
		availableRewardsNumber.set(AGMission.availableRewards());
	}
}
