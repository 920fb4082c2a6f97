/*
 * A falling, colour-coded block that bubbles wear down. Each hit from a bubble of its colour, or
 * from a multicolour bubble, subtracts the bubble's power from touchesValue, and once the value
 * drops below 1 explosion updates level progress, fires the carried booster and spawns fade-out
 * effects. While a game runs, update moves the block down and sideways, bounces it off the
 * game-area walls, spins it and advances the star and reward timers. draw paints the frame, then a
 * fill sized by the damage taken, then any booster or star icon and the reward countdown ring, and
 * drawText prints the remaining hits. convertToSpecialBlock turns a block into a timed currency
 * reward with a free or video button, and removeSpecialBlock hides that button when the timer runs
 * out; most of this reads shared state on MainMenu.ref.
 */
package GameElements;

import QuavaNo.QuavaNo_2;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;

import BraraTec.AGMoneyManager;

import PeldaVex.AGParticleExplosion;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import RalvoTix.AGTextureManager;

import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMObjective;
import NorleTix.GMSound;

import EltaTia.ObjectStore;

import Menus.MainMenu;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;

public class Block extends AGComposedElement {
	/**
	 * Seconds a reward block stays claimable; at 80 degrees per second of countdown this fills the
	 * ring exactly, since 4.5 × 80 = 360.
	 */
	public static final float secondsShowRewardedBlock = 4.5f;
	/**
	 * Tint of the circle behind the countdown ring; the same RGB is used for the caption under the
	 * reward button.
	 */
	public static AGColor redTimer = AGColor.AGColorMake(255.0f,129.0f,154.0f, 255.0f);
	
	public BlockType blockType;
	public BlockColor blockColor;
	/**
	 * Hit value after the upgrade cut; draw divides by it to size the fill.
	 */
	public double touchesValueInitial;
	/**
	 * Remaining hits; collision lowers it by bubble power, and the block explodes once it drops
	 * below 1.
	 */
	public double touchesValue;
	public boolean rotate;
	public boolean rotateDirection;
	public BoosterType boosterType;
	/**
	 * Sideways speed factor, scaled by game ratio × 20 per second in update; its sign flips on
	 * each wall bounce.
	 */
	public float vx;
	public boolean isBoss;
	/**
	 * Multiplier passed to the booster effect. It stays 1 until draw first picks the star texture
	 * and stores ObjectStore's value here, and only a value of 50 turns on the shine effect.
	 */
	public int starsValueMultiplier;
	/**
	 * Star icon chosen lazily on the first draw of a Star or BigStar block.
	 */
	public AG2DRectTexture starTextureFinal;
	public boolean haveRewardByVideo;
	/**
	 * Seconds left to claim the reward; update counts it down and draw shows it as an arc.
	 */
	public float timeTillEndReward;
	/**
	 * Node holding the reward button, kept so removeSpecialBlock can hide it.
	 */
	public AGElement refButtonByVideo;
	/**
	 * Timer for star shine bursts; the random start from 0 to 3 keeps bursts of different blocks
	 * out of step.
	 */
	public float timerSFX;
	
	public float timerAnimation;
	/**
	 * Frame index from 0 to 24, stepped every 0.065 s while the shine runs, so one cycle takes 25
	 * × 0.065 = 1.625 s.
	 */
	public int indexAnimation;
	
	/**
	 * Uses the frame texture for the element; the hit value is cut by the upgrade before it is
	 * stored, so both hit fields hold the reduced value.
	 */
	public Block(BlockType blockType, AG2DPoint center, float ratio, double touchesValueInitial, BlockColor blockColor) {
		super(blockType.marco,center, ratio);

		//Upgrade
		if(BoosterType.get(BoosterType.Constants.BlockPoints).levelUpgrade.get() > 0) {
			// The loop sums 1..L for BlockPoints upgrade level L, which is the triangular number
			// L(L+1)/2; level 3 gives 1+2+3 = 6.
			int totalUpgrade = 0;
			int factorUpgrade = 0;
			while(factorUpgrade < BoosterType.get(BoosterType.Constants.BlockPoints).levelUpgrade.get()) {
				factorUpgrade = factorUpgrade + 1;
				totalUpgrade = totalUpgrade + factorUpgrade;
			}
			// The sum is a percentage cut: at level 3, 100 hits become 100 × (1 − 0.06) = 94.
			// Dividing by 100.0f keeps the fraction.
			touchesValueInitial = touchesValueInitial * (1.0f - totalUpgrade /100.0f);
		}
		
		// Plain blocks ignore touches; convertToSpecialBlock turns touches on for the reward
		// button.
		setCanTouch(false);
		this.blockType = blockType;
		this.blockColor = blockColor;
		this.setColorAndObjective(this.blockColor.color);
		// Collision uses the block type's shape, not the texture rectangle.
		this.shape.collisionShape = this.blockType.collisionShape;
		this.touchesValueInitial = touchesValueInitial;
		this.touchesValue = touchesValueInitial;
		this.rotate = false;
		this.rotateDirection = false;
		// The Null booster is the no-booster marker that every booster check compares against by
		// value.
		this.boosterType = BoosterType.get(BoosterType.Constants.Null);
		this.vx = 0.0f;
		this.isBoss = false;
		this.starsValueMultiplier = 1;
		this.starTextureFinal = null;
		this.haveRewardByVideo = false;
		this.timeTillEndReward = 0;
		this.refButtonByVideo = null;
		timerSFX = AGMath.random(0, 3);
		
		timerAnimation = 0;
		indexAnimation = 0;
	}
	
	/**
	 * Drops the block's own references before the parent release; the block is not usable after
	 * this.
	 */
	public void release() {
		this.blockType = null;
		this.blockColor = null;
		this.boosterType = null;
		this.refButtonByVideo = null;
		super.release();
	}
	
	public Block copy() {
		// The constructor applies the upgrade cut again to the already reduced initial value, so
		// both hit fields are restored from this block afterwards. init then copies rotation,
		// direction, booster and vx.
		Block temp = new Block(this.blockType,this.shape.center.copy(),this.shape.size.ratio,this.touchesValueInitial, this.blockColor);
		temp.touchesValueInitial = this.touchesValueInitial;
		temp.touchesValue = this.touchesValue;
		temp.init(this);
		return temp;
	}
	
	/**
	 * Copies only rotation, direction, booster and drift on top of the parent's state; hit values,
	 * colour and reward state are left to the caller, as copy handles them.
	 */
	public void init(Block ref) {
		super.init(ref);
		this.rotate = ref.rotate;
		this.rotateDirection = ref.rotateDirection;
		this.boosterType = ref.boosterType;
		this.vx = ref.vx;
	}
	
	/**
	 * Per-frame step with dt in seconds; everything after the parent update runs only while
	 * MainMenu reports a game in progress.
	 */
	public void update(double dt) {
		super.update(dt);
		
		//Extra
		if(MainMenu.ref.inGame()) {
			//ANIMATION
			if(starsValueMultiplier == 50) {
				// Only Star or BigStar blocks whose multiplier is 50 shine; the multiplier is set
				// in draw, so a block that has not been drawn yet never shines.
				if(boosterType.value != BoosterType.Constants.Null.value && (boosterType.value == BoosterType.Constants.Star.value || boosterType.value == BoosterType.Constants.BigStar.value)) {
					
					//Shine effect
					timerSFX = (float)(timerSFX + dt);
					// Emits one burst icon at the block centre for every 0.5 s of accumulated
					// time.
					if(timerSFX >= 0.500f) {
						timerSFX = 0;
						//Icon
						AGIcon newIcon = new AGIcon(Tx.brillo_estrella_linea, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y), MainMenu.ref.gameRatioCalculated * 0.800f);
						MainMenu.ref.specialEffects.add(newIcon);
						// Makes this icon's colour changes run nine times faster than the default.
						newIcon.colorSpeed = newIcon.colorSpeed * 9;
						newIcon.color.setValues(255.0f, 30.0f, 204.0f, 255.0f);
						
						// The icon grows toward 2.5 × game ratio, shifts through three blue tints,
						// has 255 taken off its alpha, and ends with a DeleteElement objective.
						AGAct newAct = new AGAct(AGObjective.get(AGObjective.Constants.Size),false,MainMenu.ref.gameRatioCalculated * 2.5f,0.0f);
						newIcon.addObjective(newAct);
						AGActChangeColor newActColor = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorObjective),true,AGColor.AGColorMake(90.0f,33.0f,233.0f,255.0f));
						newIcon.addObjective(newActColor);
						newActColor = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorObjective),true,AGColor.AGColorMake(0.0f,51.0f,255.0f,255.0f));
						newIcon.addObjective(newActColor);
						newActColor = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorObjective),true,AGColor.AGColorMake(23.0f,51.0f,255.0f,255.0f));
						newIcon.addObjective(newActColor);
						
						AGActChangeColor newActColor2 = new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0.0f,0.0f,0.0f,-255.0f));
						newIcon.addObjective(newActColor2);
						AGActBasic newActDeleteElement = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
						newIcon.addObjective(newActDeleteElement);
					}
					
					//Animation
					timerAnimation = (float)(timerAnimation + dt);
					// Any time beyond 0.065 s is discarded on reset, so at low frame rates a cycle
					// takes longer than 1.625 s.
					if(timerAnimation >= 0.065f) {
						timerAnimation = 0;
						indexAnimation = indexAnimation + 1;
						if(indexAnimation > 24) {
							indexAnimation = 0;
						}
					}
					
				}
			}
			
			//Have reward by video
			if(this.haveRewardByVideo == true) {
				// The countdown starts only once the block's bottom edge falls 50 × game ratio
				// below the game-area centre. Once under 2.25 s, half of 4.5, it keeps running
				// wherever the block is.
				if((this.shape.center.y - this.shape.size.height * 0.500f < MainMenu.ref.gameArea.shape.center.y - MainMenu.ref.gameRatioCalculated * 50.0f) || this.timeTillEndReward < 2.250f) {
					// The > 0 guard keeps removal from repeating after the time goes negative;
					// removeSpecialBlock also sets the time to zero.
					if(this.timeTillEndReward > 0) {
						this.timeTillEndReward -= dt;
						if(this.timeTillEndReward < 0) {
							this.removeSpecialBlock();
						}
					}
				}
			}
			
			//Rotation
			if(this.rotate == true) {
				// Spins at 25 degrees per second in the sign given by rotateDirection; dt 0.1
				// turns 2.5 degrees.
				this.setRotationAndObjective(this.getRotationAngle() + (this.rotateDirection == true ? 1.0f : -1.0f) * 25.0f * (float)dt);
				// Folds the angle back inside −360..360 so it cannot grow without bound.
				if(this.getRotationAngle() < -360.0f) {
					this.setRotationAndObjective(this.getRotationAngle() + 360.0f);
				}
				if(this.getRotationAngle() > 360.0f) {
					this.setRotationAndObjective(this.getRotationAngle() - 360.0f);
				}
			}
			
			//Move Block
			this.moveCenterAndObjective(this.vx * MainMenu.ref.gameRatioCalculated * 20.0f * (float)dt,-MainMenu.ref.gameRatioCalculated * 20.0f * (float)dt * MainMenu.ref.downAcceleration);
			
			//Rebote con muros
			//Collision con X1
			if(this.shape.center.x - this.shape.size.width * 0.500f < MainMenu.ref.gameAreaRect.X1()) {
				// The edge is clamped to the wall before vx flips, so the block does not start the
				// next frame still past the wall and flip back.
				this.setCenterAndObjective(MainMenu.ref.gameAreaRect.X1() + this.shape.size.width * 0.500f,this.shape.center.y);
				//Cambiar dirección
				this.vx =  - this.vx;
			}
			//Collision con X2
			if(this.shape.center.x + this.shape.size.width * 0.500f > MainMenu.ref.gameAreaRect.X2()) {
				// Mirror of the left-wall case for the right edge.
				this.setCenterAndObjective(MainMenu.ref.gameAreaRect.X2() - this.shape.size.width * 0.500f,this.shape.center.y);
				//Cambiar dirección
				this.vx =  - this.vx;
			}
		}
	}
	
	/**
	 * Tests only the bottom edge against the canvas height, so blocks still entirely above the
	 * canvas are skipped by draw and drawText.
	 */
	public boolean isInScreen() {
		boolean is = false;
		if(this.shape.center.y - this.shape.size.height * 0.500f < AG.EM().SCM().canvasHeight()) {
			is = true;
		}
		return is;
	}
	
	public void draw() {
		if(this.isInScreen()) {
			super.drawWithoutSubElements();
			
			AGTextureManager TM = AG.EM().TM();
			
			//Relleno
			texCoords = AG2DRectTexture.AG2DRectTextureMake(this.blockType.relleno.original.origin.x, this.blockType.relleno.original.origin.y, this.blockType.relleno.original.size.width, this.blockType.relleno.original.size.height, this.blockType.relleno.originalWidth, this.blockType.relleno.originalHeight);
			
			double difffff = this.touchesValueInitial - this.touchesValue;
			
			//Fill grows as the block takes hits
			float scaleFactor = (float)(0.550f + (AGMath.rounddd(difffff) / AGMath.rounddd(this.touchesValueInitial)) * 0.35f);
			
			// The size is shrunk only around this draw call and scaled back straight after, so
			// movement and collision see the normal size.
			this.shape.size.width = this.shape.size.width * scaleFactor;
			this.shape.size.height = this.shape.size.height * scaleFactor;
			
			super.draw();
			
			this.shape.size.width = this.shape.size.width * (1.0f / scaleFactor);
			this.shape.size.height = this.shape.size.height * (1.0f / scaleFactor);
			
			texCoords = AG2DRectTexture.AG2DRectTextureMake(this.blockType.marco.original.origin.x, this.blockType.marco.original.origin.y, this.blockType.marco.original.size.width, this.blockType.marco.original.size.height, this.blockType.marco.originalWidth, this.blockType.marco.originalHeight);
			
			if(this.boosterType.value != BoosterType.Constants.Null.value) {
				if(this.boosterType.value == BoosterType.Constants.Star.value || this.boosterType.value == BoosterType.Constants.BigStar.value) {
					// The first draw picks the texture and also stores the multiplier, which
					// explosion and the shine check read.
					if(this.starTextureFinal == null) {
						this.starTextureFinal = Tx.starTextureByValue(this.starsValueMultiplier = ObjectStore.getStarMultiplierValue());
					}
					// Scales the icon so its longer side is 35 × game ratio while keeping its
					// aspect; a 70×50 texture at ratio 1 gets factor 0.5.
					float variationFactorFinal = MainMenu.ref.gameRatioCalculated * 35.0f / AGMath.maxFloat(this.starTextureFinal.original.size.width, this.starTextureFinal.original.size.height);
					
					TM.drawInCenterWithClip(this.shape.center.x, this.shape.center.y, this.starTextureFinal.original.size.width * variationFactorFinal, this.starTextureFinal.original.size.height * variationFactorFinal, this.starTextureFinal);
				}
				else {
					float variationFactorFinal = MainMenu.ref.gameRatioCalculated * 35.0f / AGMath.maxFloat(this.boosterType.texture.original.size.width, this.boosterType.texture.original.size.height);
					
					TM.drawInCenterWithClip(this.shape.center.x, this.shape.center.y, this.boosterType.texture.original.size.width * variationFactorFinal, this.boosterType.texture.original.size.height * variationFactorFinal, this.boosterType.texture);
				}
			}
			
			//Have reward by video
			if(this.haveRewardByVideo == true) {
				if(this.timeTillEndReward > 0) {
					// The circle and the ring share one point, 80 × ratio left of and 114 × ratio
					// above the block centre.
					TM.drawInCenterWithClipWithColor1(this.shape.center.x - MainMenu.ref.gameRatioCalculated * 80.0f, this.shape.center.y + MainMenu.ref.gameRatioCalculated * 114.0f, MainMenu.ref.gameRatioCalculated * 32.0f, MainMenu.ref.gameRatioCalculated * 32.0f, Tx.blockCircleWhite, redTimer, AGRotation.AGRotation0);
					
					//Remaining time as arc angle
					float timerAngle = (this.timeTillEndReward) * 80.0f;
					TM.drawEllipseTubularWithTexture(this.shape.center.x - MainMenu.ref.gameRatioCalculated * 80.0f, this.shape.center.y + MainMenu.ref.gameRatioCalculated * 114.0f, MainMenu.ref.gameRatioCalculated * 14.0f, MainMenu.ref.gameRatioCalculated * 14.0f, MainMenu.ref.gameRatioCalculated * 7.0f, AGColor.AGColorWhite, AGColor.AGColorWhite, 360.0f - timerAngle, 90.0f, 48, Tx.blockSquareWhiteInside, false, false);
				}
			}
		}
	}
	
	/**
	 * The parent text is always drawn; the hit count appears only on plain, non-boss, non-reward
	 * blocks that still have hits.
	 */
	public void drawText() {
		super.drawText();
		
		if(this.isInScreen()) {
			if(this.haveRewardByVideo == false) {
				if(this.touchesValue > 0) {
					if(this.boosterType.value == BoosterType.Constants.Null.value && this.isBoss == false) {
						AG.EM().DM().drawWithTexture(AG.EM().FONT().fontTexture);
						AG.EM().FONT().textColor.set(AGColor.AGColorBlack);
						AG.EM().FONT().textSize = MainMenu.ref.gameRatioCalculated * 0.675f;
						// AGMath splits the value into a number and a letter suffix, and the
						// number is printed with no decimals.
						double number = AGMath.reduceByLetterNumber(this.touchesValue);
						String letter = AGMath.reduceByLetterLetter(this.touchesValue);
						AG.EM().FONT().drawTextAtPoint(AGBasicString.format("%@%@", AGBasicString.stringValueOfFloatWithDecimals((float)number, 0), letter), this.shape.center, QualeLinAlign.Center);
					}
				}
			}
		}
	}
	
	/**
	 * A bubble of the block's colour or a multicolour bubble damages the block; any other bubble
	 * passes the block's colour to the cannon that fired it.
	 */
	public void collision(Bubble b) {
		if(b.blockColor.value == this.blockColor.value || b.isMulticolor == true) {
			//Touches
			if(this.haveRewardByVideo == false) {
				// Score grows by the full bubble power even when it exceeds the hits left; a
				// fractional remainder below 1 still counts as destroyed.
				this.touchesValue = this.touchesValue - b.power;
				MainMenu.ref.score.set(AGMath.rounddd(MainMenu.ref.score.get() + b.power));
				if(this.touchesValue < 1) {
					this.explosion(true);
				}
			}
		}
		else {
			//Asignar color al cannon
			if(b.shootedCannon >= 0) {
				MainMenu.ref.cannon.blockColorCannon[b.shootedCannon] = this.blockColor;
			}
		}
	}
	
	/**
	 * The eliminat flag makes this run once per block; later calls do nothing.
	 */
	public void explosion(boolean activeBooster) {
		if(this.eliminat == false) {
			//Percentage
			MainMenu.ref.setPercentageLevelUserTopCompleted(1);
			//Agregar más bloques al porcentaje
			MainMenu.ref.breakedBlocksThisLevel = MainMenu.ref.breakedBlocksThisLevel + 1;
			//Progreso blocks level
			MainMenu.ref.setPercentageLevelCompleted();
			//Abrir sub level
			if(MainMenu.ref.breakedBlocksThisLevel >= MainMenu.ref.blocksToBreakUntilNextLevel) {
				// Advances the level when the count of broken blocks reaches the threshold.
				MainMenu.ref.nextLevel();
			}
			
			this.eliminat = true;
			if(activeBooster) {
				// Passing false destroys the block without triggering its booster.
				this.boosterType.applyEffect(shape.center.x,shape.center.y,this.starsValueMultiplier);
			}
			
			//Efecto marco block explotando
			AGDynamicElement marcoExplotando = new AGDynamicElement(this.blockType.marco,this.shape.center.copy(),MainMenu.ref.gameRatioCalculated * 0.250f);
			marcoExplotando.setRotationAngle(this.getRotationAngle());
			marcoExplotando.setColorAndObjective(this.blockColor.color);
			// These speeds, like the particle gravity below, are divided by the frame manager's
			// timeSpeed.
			marcoExplotando.setUpdateSpeed(25.0f/ AG.EM().FM().timeSpeed * 1.25f);
			marcoExplotando.colorSpeed = 23.0f / AG.EM().FM().timeSpeed * 1.25f;
			AGActChangeColor actColorA2 = new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0.0f,0.0f,0.0f,-255.0f));
			marcoExplotando.addObjective(actColorA2);
			// The copy of the frame grows to 1.4 × game ratio from a start of 0.25, fades its
			// alpha by 255 and then deletes itself.
			AGAct actS1 = new AGAct(AGObjective.get(AGObjective.Constants.Size), true,MainMenu.ref.gameRatioCalculated * 1.400f,0.0f);
			marcoExplotando.addObjective(actS1);
			AGActBasic actE1 = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
			marcoExplotando.addObjective(actE1);
			MainMenu.ref.specialEffects.add(marcoExplotando);
			
			//Particulas explotando
			for(int i=0;i<5;i++) {
				//Create new particle explosion
				float vX = AGMath.random(MainMenu.ref.gameRatioCalculated * -200.0f, MainMenu.ref.gameRatioCalculated * 200.0f);
				// Vertical speed runs from −200 to 100 × ratio, so the range reaches further in
				// the negative direction than the positive.
				float vY = AGMath.random(MainMenu.ref.gameRatioCalculated * -200.0f, MainMenu.ref.gameRatioCalculated * 100.0f);
				AGParticleExplosion newParticle = new AGParticleExplosion(this.shape.center.copy(),Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(vX,vY),MainMenu.ref.gameRatioCalculated * 0.500f);
				newParticle.setColorAndObjective(this.blockColor.color);
				newParticle.gravity = MainMenu.ref.gameRatioCalculated * 400.0f * 1.250f / AG.EM().FM().timeSpeed;
				MainMenu.ref.specialEffects.add(newParticle);
			}
			
			//Sound
			GMSound.get(GMSound.Constants.BlockPop).playSound();
		}
	}
	
	/**
	 * Builds the button under a node at unit scale with fixed offsets, then scales it by the game
	 * ratio at the end. Rotation and booster are cleared, and the hit count stops showing.
	 */
	public void convertToSpecialBlock(long reward, boolean isFree, boolean isSecondaryCurrency) {
		//Set block
		this.setCanTouch(true);
		this.haveRewardByVideo = true;
		
		this.timeTillEndReward = secondsShowRewardedBlock;

		//Create Nodo
		AGComposedElement newNode = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(this.shape.center.x,this.shape.center.y),1.0f);
		//Remove booster
		this.rotate = false;
		this.boosterType = BoosterType.get(BoosterType.Constants.Null);
		
		//Flecha
		AGIcon flecha = new AGIcon(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(newNode.shape.center.x, newNode.shape.center.y - 56.0f), 1.0f);
		flecha.setRotationAndObjective(90.0f);
		newNode.addElement(flecha);
		
		//Shadow
		GarraRel_2.composeWithTexture(newNode.shape.center.x, newNode.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, newNode.elements, 180.5f, 110.2f, AGColor.AGColorWhite, 1.65f);
		
		//Button red
		AGComposedButton newRewardButton = new AGComposedButton(AG2DPoint.AG2DPointMake(newNode.shape.center.x, newNode.shape.center.y - 18.0f), AG2DSize.AG2DSizeMake(236.9f,89.7f), Tx.textureMenuRed, AGColor.AGColorWhite,1.0f);
		newRewardButton.sizeToAdd = 0.0f;
		newNode.addElement(newRewardButton);
		
		AGMoneyManager moneyManager = AG.EM().MMC();
		// The currency name comes from the secondary or primary currency, matching the
		// isSecondaryCurrency flag.
		String currencyName = AGBasicString.capitalize((isSecondaryCurrency == true ? moneyManager.secondary : moneyManager.primary).name(2));
		
		QualeLin_2 newTextTopScreen = new QualeLin_2(AG2DPoint.AG2DPointMake(newNode.shape.center.x, newNode.shape.center.y + 32.0f),AG2DSize.AG2DSizeMake(140.0f, 28.0f),currencyName);
		
		newTextTopScreen.colorize(isSecondaryCurrency == true ? AGColor.Constants.White_DarkBlue : AGColor.Constants.Yellow_Brown);
		newTextTopScreen.setTextSizeAndObjective(0.75f);
		newNode.addElement(newTextTopScreen);
		
		//Reward
		if(isFree == true) {
			// The free path claims the reward and then runs ConvertBlockToNormal on this block,
			// both from a single press.
			AGActComposed newAct = new AGActComposed(false);
			AGActBasic actClaim = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward, isSecondaryCurrency == true ? PelraNoStoreType.SecondaryCurrency : PelraNoStoreType.PrimaryCurrency, false, newRewardButton.shape.center, AG.EM().SCM().canvasWidth() * 0.100f, "In Game", "Rewarded Block"); 
			newAct.addObjective(actClaim);
			
			GMObjective turnOffObjective = GMObjective.get(GMObjective.Constants.ConvertBlockToNormal);
			AGActBasic act2 = new AGActBasic(turnOffObjective);
			act2.setElement(this);
			newAct.addObjective(act2);
			
			newRewardButton.setActivity(newAct);
			
		}
		else {
			// The video path logs a Video_Show event and makes the claim plus the conversion the
			// video's reward activity, so they run only through the video.
			Map<String, Object> parameters = new HashMap<String,Object>();
			parameters.put("id", "Rewarded_Block");
			AGYodo1Manager.shared().logEventWithParameters("Video_Show",parameters);
			AGActBasic actVideo = AGActBasic.showRewardedVideo("Rewarded_Block", "Rewarded Block");
			AGActComposed newAct = new AGActComposed(false);
			
			AGActBasic actClaim = AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward, isSecondaryCurrency == true ? PelraNoStoreType.SecondaryCurrency : PelraNoStoreType.PrimaryCurrency, false, newRewardButton.shape.center, AG.EM().SCM().canvasWidth() * 0.100f, "In Game", "Rewarded Block"); 
			newAct.addObjective(actClaim);
			
			GMObjective turnOffObjective = GMObjective.get(GMObjective.Constants.ConvertBlockToNormal);
			AGActBasic act2 = new AGActBasic(turnOffObjective);
			act2.setElement(this);
			newAct.addObjective(act2);
			
			
			actVideo.setVideoRewardActivity(newAct);
			
			newRewardButton.setActivity(actVideo);
		}
		
		QualeLin_2 newText = new QualeLin_2(AG2DPoint.AG2DPointMake(newRewardButton.shape.center.x, newRewardButton.shape.center.y + 14.0f), AG2DSize.AG2DSizeMake(newRewardButton.shape.size.width * 0.725f, newRewardButton.shape.size.height * 0.650f), AGMath.reduceByLetterComplete(reward));
		newText.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
		newText.setTextSizeAndObjective(1.150f);
		newRewardButton.addElement(newText);
		
		//Icon money
		AGIcon newIcon = new AGIcon((isSecondaryCurrency == true ? AG.EM().MMC().secondary : AG.EM().MMC().primary).texture, AG2DPoint.AG2DPointMake(newText.shape.center.x, newText.shape.center.y + 2.0f), 0.575f);
		newRewardButton.addElement(newIcon);
		
		//Add icon with center
		newIcon.moveCenterAndObjective(-(newText.getWidth() * 0.500f + 3.0f), 0.0f);
		
		//Add text with icon
		newText.moveCenterAndObjective(newIcon.shape.size.width * 0.500f + 3.0f, 0.0f);
		
		//Button logic
		AGIcon leftButton = null;
		AGIcon rightButton = null;
		
		//Icon 1
		AGIcon newIcon1 = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(newRewardButton.shape.center.x + 83.0f, newRewardButton.shape.center.y - 26.0f), 2.0f);
		//Red tint
		newIcon1.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		newRewardButton.addElement(newIcon1);
		rightButton = newIcon1;
		
		//Icon 2
		AGIcon newIcon2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(newRewardButton.shape.center.x - 83.0f, newRewardButton.shape.center.y - 26.0f), 2.0f);
		//Red tint
		newIcon2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		newRewardButton.addElement(newIcon2);
		leftButton = newIcon2;
		
		//Icon center
		AGIcon centralIcon = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(newRewardButton.shape.center.x, newRewardButton.shape.center.y - 26.0f), 2.0f);
		//Red tint
		centralIcon.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		
		//Fill the width between left and right pieces
		centralIcon.shape.size.width = 166.0f - (leftButton.shape.size.width * 0.500f) - (rightButton.shape.size.width * 0.500f);
		newRewardButton.addElement(centralIcon);
		
		//String gratis o video
		QualeLin_2 newTextFree = new QualeLin_2(AG2DPoint.AG2DPointMake(newRewardButton.shape.center.x, newRewardButton.shape.center.y - 27.0f), AG2DSize.AG2DSizeMake(newRewardButton.shape.size.width * 0.700f, newRewardButton.shape.size.height * 0.350f), isFree == true || QuavaNo_2.haveFreeVideos() == true ? DalneRex_2.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")), DalneRex_2.shared().get("video")));
		newTextFree.haveShadow = false;
		newTextFree.setColorAndObjective(AGColor.AGColorMake(255.0f, 129.0f, 154.0f,255.0f));
		newTextFree.setTextSizeAndObjective(0.625f);
		newRewardButton.addElement(newTextFree);
		
		// Shrinks the whole button to 0.7 after its children are placed, so their offsets shrink
		// with it.
		newRewardButton.setSizeAndObjective(0.700f);
		
		newNode.setSizeAndObjective(MainMenu.ref.gameRatioCalculated);
		// Places the finished node 68 × ratio above the block centre.
		newNode.moveCenterAndObjective(0.0f,MainMenu.ref.gameRatioCalculated * 68.0f);
		this.addElement(newNode);
		this.refButtonByVideo = newNode;
	}
	
	public void removeSpecialBlock() {
		// Hides the node only if it exists and the block is still a reward block; the node stays
		// attached to the block. Clearing the flag restores damage and the hit-count text.
		if(this.refButtonByVideo != null && this.haveRewardByVideo == true) {
			this.refButtonByVideo.setIsHidden(true);
		}
		this.haveRewardByVideo = false;
		this.timeTillEndReward = 0.0f;
	}
}
