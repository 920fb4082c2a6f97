/*
 * Builds the card shown for one AGMission, with every piece placed at an offset from the card's
 * shape.center. The card shows a book icon, the title, and a text panel with the task, or the
 * completed text once finished. A reward box shows the coin count with a currency icon, or a
 * positive icon once the reward is taken. Below it sit a progress bar and an "actual / objective"
 * label. When the mission is complete but unclaimed, the body text is hidden and a claim button is
 * placed over the text panel. Its activity runs MissionTakeReward for mission.value and then Reset
 * on this card. reset() deletes all child elements and calls initialize again, so the card is
 * rebuilt from the mission's new state.
 */
package DalteNex;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import VelmeVo.AGFontStyle;
import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import QuataVio.AGViewElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

public class AGMissionBase extends AGComposedElement{

	public AGMission mission;
	
	public AGMissionBase(AG2DRectTexture aTexture, AG2DPoint point, float rotation, AGMission mission){
		super (aTexture, point, rotation);
		this.mission = mission;
		// Building needs the mission, so this call comes after the field is set.
		initialize();
	}
	
	public void release() {
		super.release();
		// The mission is shared through GMMissions, so the card only drops its reference.
		this.mission = null;
	}
	
	public void initialize() {
		initWithComposedTexture (Tx.textureMenuCyanDark,elements,580,204, AGColor.AGColorWhite, 0.8f);
		AGIcon book = new AGIcon (Tx.missionsBook, AG2DPoint.AG2DPointMake(shape.center.x-247, shape.center.y+60), 0.8f);
		book.setRotationAndObjective (-20);
		this.addElement(book);
		QualeLin_2 title = new QualeLin_2 (AG2DPoint.AG2DPointMake(shape.center.x+12, shape.center.y+64), AG2DSize.AG2DSizeMake(440, 46), DalneRex_2.shared().get(mission.titleId));
		title.alignment = QualeLinAlign.IzquierdaCentrado;
		title.strokeSize = 1.0f;//sizeStroke
		title.shadowOffset.setValues(0, -2.5f);
		title.setTextSizeAndObjective (0.9f);
		addElement(title);
		AGComposedElement textbackground = new AGComposedElement (AGConstants.textureNull, AG2DPoint.AG2DPointMake(shape.center.x-75, shape.center.y-10), 1.0f);
		textbackground.setColorAndObjective(AGColor.AGColorMake(255, 255, 255, 200));
		textbackground.initWithSquareRounded (textbackground .elements,400,70,0.04f);
		addElement(textbackground);
		// Missions with a variable objective use their text as a format string filled with
		// objectiveLevel, so the shown target follows the evolution scaling.
		String task  = (mission.objectiveVariable) ? AGBasicString.format (DalneRex_2.shared().get(this.mission.textId), mission.objectiveLevel):DalneRex_2.shared().get(mission.textId);
		String text = task;
		if (mission.isCompleted()) {
			text = DalneRex_2.shared().get("AchievementCompleted");
		}
		QualeLin_2 body = new QualeLin_2 (AG2DPoint.AG2DPointMake (shape.center.x-75, shape.center.y-10), AG2DSize.AG2DSizeMake(380, 60), text);
		body.haveShadow = false;
		body.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		body.setTextSizeAndObjective (0.6f);
		body.setColorAndObjective(AGColor.AGColorMake(0x34, 0x34, 0x34, 255));
		addElement(body);
		AGComposedElement achievmentBox = new AGComposedElement (AGConstants.textureNull, AG2DPoint.AG2DPointMake(shape.center.x+204, shape.center.y-10), 1.0f);
		achievmentBox.setColorAndObjective(AGColor.AGColorMake(215,215,215,150));
		achievmentBox.initWithSquareRounded (achievmentBox.elements,144,70,0.10f);
		addElement(achievmentBox );
		// Puts the "Reward" caption on the top edge of the reward box: the box's centre y plus
		// half its height.
		QualeLin_2 stringReward = new QualeLin_2 (AG2DPoint.AG2DPointMake(achievmentBox.shape.center.x, achievmentBox.shape.center.y+(achievmentBox.shape.size.height*0.5f)), AG2DSize.AG2DSizeMake(112, 22), DalneRex_2.shared().get("Reward"));
		stringReward.shadowOffset.setValues(0, -2.5f);
		stringReward.setColorAndObjective (AGColor.AGColorMake(255, 255, 204, 255));
		stringReward.strokeSize = 1.0f;//sizeStroke
		stringReward.setTextSizeAndObjective (0.5925f);
		addElement(stringReward);
		
		// Before the reward is taken, the box shows coinsToReward and the icon that matches
		// rewardType. Afterwards it shows only the positive icon, centred under the caption.
		if (!mission.hasReceivedReward()) {
			QualeLin_2 backNumber = new QualeLin_2 (AG2DPoint.AG2DPointMake(shape.center.x+220, shape.center.y-14), AG2DSize.AG2DSizeMake(50, 30), AGBasicString.stringValueOfInt(mission.coinsToReward));
			backNumber.setTextSizeAndObjective (0.725f);
			backNumber.strokeSize = 1.0f;
			addElement(backNumber);
			AG2DRectTexture icon = AGConstants.texturePrimaryCurrency;
			if (mission.rewardType == PelraNoStoreType.SecondaryCurrency) {
				icon = AGConstants.textureSecondaryCurrency;
			}
			addElement (new AGIcon (icon, AG2DPoint.AG2DPointMake(shape.center.x+173,shape.center.y-14),0.55f));
		}else{//Completed
			addElement (new AGIcon (Tx.textureIconPositive, AG2DPoint.AG2DPointMake(stringReward.shape.center.x,shape.center.y-14),0.55f));
		}
		AGComposedElement progressDocker = new AGComposedElement (AGConstants.textureNull, AG2DPoint.AG2DPointMake(shape.center.x+0, shape.center.y-72), 1.0f);
		progressDocker.initWithComposedTexture (Tx.textureMenuBlack, progressDocker.elements, 556, 32, AGColor.AGColorWhite, 0.65f);
		addElement(progressDocker);
		// Fraction of the objective reached, for example 5 of 20 gives 0.25.
		float factor  = AGMath.rounddf(mission.actualLevel)/AGMath.rounddf(mission.objectiveLevel);
        // A zero fraction is raised to 0.001, so the mask is never created with zero width.
        if (factor == 0) {
            factor =0.001f;
        }
		// The mask's left edge is pinned to the docker's left edge, and its centre moves right by
		// half the filled width. Example: a width of 556 and a factor of 0.5 give a 278-wide mask
		// centred 139 from the left edge.
		AGViewElement progressMask = new AGViewElement (AG2DPoint.AG2DPointMake((progressDocker .shape.center.x-(progressDocker .shape.size.width*0.5f))+(progressDocker .shape.size.width*factor*0.5f), progressDocker .shape.center.y), AG2DSize.AG2DSizeMake(progressDocker .shape.size.width*factor, progressDocker .shape.size.height));
		progressMask .showBase = false;
		addElement(progressMask);
		// The bar is built at nearly the docker's full size and added to progressMask, whose size
		// follows the fraction computed above.
		AGComposedElement progressBar = new AGComposedElement (AGConstants.textureNull, progressDocker .shape.center.copy(), 1.0f);
		progressBar.initWithComposedTexture (Tx.textureMenuGreenButtonGradient, progressBar.elements, progressDocker .shape.size.width-2, progressDocker .shape.size.height-2, AGColor.AGColorWhite, 0.25f);
		progressMask .addElement(progressBar);
		QualeLin_2 limitString = new QualeLin_2 (progressDocker .shape.center.copy(), AG2DSize.AG2DSizeMake(progressDocker .shape.size.width, progressDocker .shape.size.height*0.8f), AGBasicString.concatenate (AGBasicString.concatenate (AGBasicString.stringValueOfLong(mission.actualLevel), " / "), AGBasicString.stringValueOfLong(mission.objectiveLevel)));
		limitString.strokeSize = 1.0f;
		limitString.shadowOffset.setValues(0, -3f);
		addElement (limitString);
		
		// Claiming is offered only for a completed, unclaimed mission. The button takes the text
		// panel's place, and the body label under it is hidden.
		if (mission.isCompleted() && !mission.hasReceivedReward()) {
			body.setIsHidden (true);
			AGComposedButton btn = new AGComposedButton (AG2DPoint.AG2DPointMake(textbackground.shape.center.x, textbackground.shape.center.y), AG2DSize.AG2DSizeMake(textbackground.shape.size.width, textbackground.shape.size.height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.45f);
			btn.sizeToAdd = -0.15f;
			addElement(btn);
			QualeLin_2 labelBtn = new QualeLin_2 (btn.shape.center.copy(), AG2DSize.AG2DSizeMake(btn.shape.size.width*0.90f, btn.shape.size.height*0.8f), DalneRex_2.shared().get("ClaimReward"));
			labelBtn .setTextSizeAndObjective (0.65f);
			GMMenu.configureTextForMenu2 (labelBtn);
			btn.addElement (labelBtn);
			AGActComposed actBtn = new AGActComposed(false);
			AGAct btnAct = new AGAct (AGObjective.get(AGObjective.Constants.MissionTakeReward), false, mission.value, 0);
			actBtn.addObjective (btnAct);
			AGActBasic baBtn = new AGActBasic (AGObjective.get(AGObjective.Constants.Reset));
			// The Reset step targets this card, so after the reward is taken the card rebuilds
			// through reset().
			baBtn.setElement(this);
			actBtn.addObjective (baBtn);
			btn.setActivity (actBtn);
		}
	}
	
	/**
	 * Elements are deleted before initialize runs again, so children are not added twice.
	 */
	public void reset() {
		super.reset();
		elements.deleteElements ();
		initialize();
	}
}
