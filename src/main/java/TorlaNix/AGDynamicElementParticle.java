/*
 * A particle that eases its size, position, rotation and color toward objective values a little on
 * each update call, and runs queued actions on itself. update first runs the head of the
 * objectives queue and every effect, which may change the objectives, then steps each property
 * toward its target. Every step scales by deltaTime times updateSpeed. Moving the center also
 * shifts the rotation center unless it is static, and rotating swings both the center and the
 * objective center around that rotation center.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeSize;
import JalraDex.AGActComposed;

import PelraNo.AGObject;

import SolroVel.AGRelation;
import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import QualeLin.AGBasicString;

public class AGDynamicElementParticle extends AGDrawableElement{
	
	protected float movementSpeed = 1;
	/**
	 * Field initializers run after the super constructor, so shape already exists and the
	 * objective starts at the current center, meaning no movement.
	 */
	private AG2DPoint objectiveCenter = super.shape.center.copy();
	/**
	 * Each particle gets its own copy of the shared Null relation, so set() in init never alters
	 * the constant.
	 */
	public AGRelationPosition positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
	public AGRelationSize sizeRelation = AGRelationSize.get(AGRelationSize.Constants.Null).copy();
	/**
	 * Objectives run one at a time in order, while effects all run on every update; both lists
	 * must hold AGActBasic instances because update casts them.
	 */
	AGArrayList<AGObject> objectives = new AGArrayList<AGObject>();
	AGArrayList<AGActBasic> effects = new AGArrayList<AGActBasic>();
	
	//********** ROTATION MODIFIERS ************
	protected AGRotation rotation;
	protected boolean canRotate;
	private boolean staticRotationCenter;
	protected float rotationSpeed;
	private float objectiveAngle;
	//******************************************
	
	//************** SIZE MODIFIERS ************
	public float sizeSpeed;
	private float  objectiveSize;
	//*****************************************
	
	//************* COLOR MODIFIERS ************
	public float colorSpeed;
	protected AGColor objectiveColor;
	
	//******************************************
	
	protected float updateSpeed;
	
	//controlar el touch
	protected boolean touched;
	protected boolean canTouch;
	protected AGBasicString ID;
	public boolean topFloating;
	
	public boolean visibleOnlyHorizontal;
	public boolean visibleOnlyVertical;
	
	public AGDynamicElementParticle(AG2DRectTexture texCoords, AG2DPoint center, float size) 
	{
		super(texCoords, center, size);
		rotation = AGRotation.AGRotationMake(center.x, center.y, 0);
		canRotate = true;
		staticRotationCenter = false;
		this.rotationSpeed = 1;
		this.objectiveAngle = 0;
		
		sizeSpeed = .05f;
		this.objectiveSize = size;
		
		this.colorSpeed = 1;
		objectiveColor = AGColor.AGColorMake(255, 255, 255, 255);
		
		// A global multiplier on every easing step; with sizeSpeed .05 and deltaTime 1, a size
		// step is 0.05 * 1 * 15 = 0.75.
		this.updateSpeed = 15;
				
		touched = false;
		this.canTouch = true;
		ID = new AGBasicString("");
		
		topFloating = false;
		visibleOnlyHorizontal = false;
		visibleOnlyVertical = false;
		
	}
	
	/**
	 * Deletes the objects this particle owns after the base release, including the relations
	 * installed by the setters.
	 */
	public void release()
	{
		super.release();
		AGTemplateFunctions.Delete(ID);
		AGTemplateFunctions.Delete(objectives);
		AGTemplateFunctions.Delete(effects);
		AGTemplateFunctions.Delete(objectiveCenter);
		AGTemplateFunctions.Delete(positionRelation);
		AGTemplateFunctions.Delete(sizeRelation);
	}
	
	/**
	 * Builds a fresh particle from the same texture coordinates, a copied center and the current
	 * size ratio, then init copies the remaining state; effects are not copied.
	 */
	public AGDynamicElementParticle copy()
	{
		AGDynamicElementParticle o = new AGDynamicElementParticle(texCoords, shape.center.copy(), shape.size.ratio);
		o.init(this);
		return o;
	}
	
	/**
	 * Objectives are deep-copied and appended to any objectives already present, not replacing
	 * them.
	 */
	public void init(AGDynamicElementParticle element)
	{
		super.init(element);
		this.positionRelation.set(element.positionRelation);
		this.movementSpeed = element.movementSpeed;
		this.objectiveCenter.set(element.objectiveCenter);
		this.sizeRelation.set(element.sizeRelation);
		for(int i = 0; i < element.objectives.size(); i++)
		{
			objectives.add(element.objectives.get(i).copy());
		}
		this.rotation.set(element.rotation);
		this.canRotate = element.canRotate;
		this.staticRotationCenter = element.staticRotationCenter;
		this.rotationSpeed = element.rotationSpeed; 
		this.objectiveAngle = element.objectiveAngle;
		this.sizeSpeed = element.sizeSpeed;
		this.objectiveSize = element.objectiveSize;
		this.colorSpeed = element.colorSpeed;
		this.objectiveColor.set(element.objectiveColor);
		this.updateSpeed = element.updateSpeed;
		this.touched = element.touched;
		this.canTouch = element.canTouch;
	 	this.ID.set(element.ID.get());
		
	}
	
	public void update(double deltaTime)
	{
	
		
		// Only the head objective runs per update; it is dropped once it reports finished, so the
		// next one starts on the following call.
		if(objectives.size()>0)
		{
			AGActBasic obj = (AGActBasic)objectives.get(0);
			obj.applyModifier(this);
			obj.update(deltaTime);
			if(obj.isFinished(this))
			{
				
				objectives.remove(0);
			}
		}
		// Effects are never removed here; they run until clearEffects is called.
		for(int i = 0; i < effects.size(); i++)
		{
			effects.get(i).applyModifier(this);
			effects.get(i).update(deltaTime);
		}
		// The size change is computed as a delta from the current ratio and applied through
		// setSize, so any size logic in setSize is kept.
		if(this.objectiveSize != shape.size.ratio)
		{
			float ratio = shape.size.ratio;
			float delta = GarraRel_2.aproximaValores(shape.size.ratio, 
					objectiveSize, 
					sizeSpeed * deltaTime * updateSpeed, 
					AGMovementStyle.Constant) - ratio;
			this.setSize(shape.size.ratio + delta);
			
		}
		// Both axes use the unit vector from center to objective, so the particle travels in a
		// straight line.
		if(shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y)
		{
			
			float x = GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x,AG2DPoint.vectorUnitariX(shape.center, objectiveCenter), movementSpeed * deltaTime * updateSpeed);
			float y = GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y,AG2DPoint.vectorUnitariY(shape.center, objectiveCenter), movementSpeed * deltaTime * updateSpeed);
			
			this.setCenter(x,y);
		}
		// Goes through setRotationAngle rather than setting the angle directly, so the center
		// orbits the rotation center while turning.
		if(rotation.getAngle() !=  objectiveAngle)
		{
			this.setRotationAngle(GarraRel_2.aproximaValores(
					this.getRotationAngle(),
					this.objectiveAngle,
					this.updateSpeed * deltaTime * rotationSpeed,
					AGMovementStyle.Constant));
		}
		if(color.r !=  objectiveColor.r)
		{
			color.r = GarraRel_2.aproximaValores(
					color.r,
					objectiveColor.r,
					colorSpeed * deltaTime * this.updateSpeed,
					AGMovementStyle.Constant);
		}
		if(color.g !=  objectiveColor.g)
		{
			color.g = GarraRel_2.aproximaValores(color.g,
					objectiveColor.g,
					colorSpeed * deltaTime * this.updateSpeed,
					AGMovementStyle.Constant);
		}
		if(color.b !=  objectiveColor.b)
		{
			color.b = GarraRel_2.aproximaValores(color.b,
					objectiveColor.b,
					colorSpeed * deltaTime * this.updateSpeed,
					AGMovementStyle.Constant);
		}
		if(color.a !=  objectiveColor.a)
		{
			color.setAlpha(GarraRel_2.aproximaValores(color.getAlpha(),
					objectiveColor.getAlpha(),
					deltaTime * colorSpeed * this.updateSpeed,
					AGMovementStyle.Constant));
		}
	}
	
	
	//************************************* Control de elementos *************
	
	
	public void setUpdateSpeed(float u)
	{
		this.updateSpeed = u;
	}
	
	
	public float getUpdateSpeed()
	{
		return this.updateSpeed;
	}
	
	//************************************* CENTRO DEL ELEMENTOS *********
	public void setCenter(float x, float y) 
	{
		float tempX = x - shape.center.x;
		float tempY = y - shape.center.y;
		super.setCenter(x, y);
		
		if(!this.staticRotationCenter)
		{
			rotation.setRotationCenter(rotation.rotationCenter.x + tempX, 
									   rotation.rotationCenter.y + tempY);
		}
	}
	
	public AG2DPoint getObjectiveCenter()
	{
		return this.objectiveCenter;
	}
	
	/**
	 * Only sets the target; update moves the center there at movementSpeed.
	 */
	public void setObjectiveCenter(float x, float y)
	{
		objectiveCenter.x = x;
		objectiveCenter.y = y;
	}
	
	//*************************************** RELATION PARTICLE ***********
	public void setPositionRelation(AGRelation relation)
	{
		AGTemplateFunctions.Delete(positionRelation);
		this.positionRelation = (AGRelationPosition) relation.copy();
	}
	
	//***************************************** OBJECTIVE SIZE
	public float getObjectiveSize()
	{
		return objectiveSize;
	}
	
	public void setObjectiveSize(float objS)
	{
		this.objectiveSize = objS;
	}
	
	//***************************************** RELATION SIZE
	
	public void setSizeRelation(AGRelationSize size)
	{
		AGTemplateFunctions.Delete(sizeRelation);
		this.sizeRelation = size.copy();
	}
	
	//******************************************* ROTATION
	public boolean isStaticRotationCenter()
	{
		return this.staticRotationCenter;
	}
	public void setStaticRotationCenter(boolean staticCenter)
	{
		this.staticRotationCenter = staticCenter;
	}
	
	public float getRotationAngle()
	{
		return rotation.getAngle();
	}
	
	public AGRotation getRotation()
	{
		return this.rotation;
	}
	
	@Override
	public void setRotationAngle(float angle) 
	{
	// Only the orbit step depends on these three checks; rotation.setAngle below runs in every
	// case, even when canRotate is false.
	if(angle != this.getRotationAngle())
		if(this.canRotate)
			if(shape.center.x != rotation.rotationCenter.x || shape.center.y != rotation.rotationCenter.y)
			{
				// degrees to radians
				double angulo = (float)((this.getRotationAngle() - angle) * 0.017453292519943295);
				float cos =(float) (Math.cos(angulo));
				float sin = (float) (Math.sin(angulo));
				AG2DPoint translated = AGRotation.centerBySinAndCos(this.shape.center.x, this.shape.center.y, this.getRotation().rotationCenter, cos, sin);
				AG2DPoint translated2 = AGRotation.centerBySinAndCos(this.objectiveCenter.x, this.objectiveCenter.y, this.getRotation().rotationCenter, cos, sin);
				// staticRotationCenter is forced true for this move so setCenter does not drag the
				// rotation center along with the orbiting center, then the caller's setting is
				// restored.
				boolean temp = this.staticRotationCenter;
				this.staticRotationCenter = true;
				this.setCenter(translated.x, translated.y);
				this.staticRotationCenter = temp;
				// The objective is rotated too, so update does not pull the particle back to its
				// pre-rotation target.
				this.setObjectiveCenter(translated2.x, translated2.y);
				AGTemplateFunctions.Delete(translated);
				AGTemplateFunctions.Delete(translated2);
			}
		
		rotation.setAngle(angle);
		
	}
	
	@Override
	public void setRotationCenter(float x, float y) 
	{
		rotation.setRotationCenter(x, y);
	}

	
	
	public void setCanRotate(boolean canRotate)
	{
		this.canRotate = canRotate;
	}
	
	public void setRotationSpeed(float value)
	{
		this.rotationSpeed = value;
	}

	public boolean getCanRotate()
	{
		return this.canRotate;
	}
	
	public void setObjectiveRotationAngle(float objAngle)
	{
		this.objectiveAngle = objAngle;
	}
	
	public float getObjectiveRotationAngle()
	{
		return this.objectiveAngle;
	}
	
	public AGColor getObjectiveColor()
	{
		return this.objectiveColor;
	}
	
	/**
	 * Ignored unless canModifyColor is set; otherwise the objective becomes a new color with the
	 * argument's components.
	 */
	public void setObjectiveColor(AGColor color)
	{
		if(canModifyColor)
			 objectiveColor = AGColor.AGColorMake(color.r, color.g, color.b, color.getAlpha());
	}
	
	//************************************* MODIFIERS
	public void applyColorAndObjectiveValue(float value)
	{
		// Applies the multiplier to the current color via super and to the objective too, so
		// update does not ease the color back.
		super.applyColorAndObjectiveValue(value);
		if(canModifyColor)
			objectiveColor.applyColorMultiplier(value);
	}
	
	public void addColorsObjectives(float r, float g, float b, float a)
	{
		super.addColorsObjectives(r, g, b, a);
		// The objective is shifted by the same amounts as the current color in super, keeping
		// their difference.
		this.objectiveColor.add(r, g, b, a);
	}
	
	//*****************************************
	public boolean touch()
	{
		super.touch();
		touched = true;
		return false;
		
	}
	@Override
	public void unTouch()
	{
		super.unTouch();
		this.touched = false;
	}


	public boolean getCanTouch()
	{
		return this.canTouch;
	}
	
	public void setCanTouch(boolean canTouch)
	{
		this.canTouch = canTouch;
	}


	public void untouchElement(AG2DPoint center, AG2DPoint size, boolean top, boolean bottom, boolean rotate)
	{
		super.untouchElement(center, size, top, bottom, rotate);
		// Clears touched after the base handling, but only if the particle was touched.
		if(this.touched)
		{
			this.unTouch();
		}
	}
	public AGArrayList<AGObject> getObjectives()
	{
		return this.objectives;
	}
	
	public void addObjective(AGObject object)
	{
		objectives.add(object);
	}
	
	/**
	 * The object must be an AGActBasic; the cast happens here, when the effect is added.
	 */
	public void addEffect(AGObject object)
	{
		effects.add((AGActBasic)object);
	}
	
	public void clearEffects()
	{
		effects.clear();
	}
	
	/**
	 * Queues one composed effect: set update speed 1.5, grow by 1.08, set update speed 2.5, then
	 * scale by 1/1.08, about 0.926, so size ends where it began since 1.08 * (1/1.08) = 1.
	 */
	public void applyBubbleEffect()
	{
		AGActComposed composed = new AGActComposed(true);
		composed.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.SetUpdateSpeed), 
											true, 0 + 1.5f, 0));
									composed.addObjective(
											
											new AGActChangeSize( 
													this.shape.size, 
													1.08f,
													true)
									);
									composed.addObjective(
											new AGAct(
													AGObjective.get(AGObjective.Constants.SetUpdateSpeed),
													true,
													0 + 2.5f, 
													0)
									);
									composed.addObjective(
											new AGActChangeSize( 
													this.shape.size, 
													(float)1 / 1.08f,
													true)
									);
									
									this.addEffect(composed);
	}
	
	/**
	 * Position is fixed before size, then visibility is checked against the new width and height.
	 */
	public void fixPositionByOrientationChange(float centerX, float centerY, float width, float height)
	{
		fixRelationPosition(centerX, centerY, width, height);
		fixRelationSize(centerX, centerY, width, height);
		checkVisiblity(width, height);
	}
	
	public void fixRelationSize(float centerX, float centerY, float width, float height)
	{
		sizeRelation.fixRelationSize(centerX, centerY, width, height, this);
	} 
	
	protected void fixRelationPosition(float centerX, float centerY, float width, float height)
	{

		positionRelation.fixRelationPosition(centerX, centerY, width, height, this);
		
	}
	
	public void setID(String id)
	{
		this.ID.set(id);
	}
	
	public String getID()
	{
		return ID.get();
	}
	public boolean isTopFloating()
	{
		return this.topFloating;
	}
	
	public void setVisibleOnlyHorizontal(boolean visibleOnlyHorizontal)
	{
		this.visibleOnlyHorizontal = visibleOnlyHorizontal;
		// Visibility is rechecked at once against the current canvas width and height from
		// AG.EM().SCM().
		checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
	}
	
	public void setVisibleOnlyVertical(boolean visibleOnlyVertical)
	{
		this.visibleOnlyVertical = visibleOnlyVertical;
		checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
	}
	
	/**
	 * Leaves isHidden untouched when neither flag is set; when both are set, the vertical check
	 * runs last and wins, so a horizontal canvas hides the particle.
	 */
	public void checkVisiblity(float width, float height)
	{
		boolean horizontal = AGMath.isHorizontal(width, height);
		if(visibleOnlyHorizontal)
		{
			if(horizontal)
			{
				isHidden = false;
				
			}else
			{
				isHidden = true;
			}
		}
		
		if(visibleOnlyVertical)
		{
			if(horizontal)
			{
				isHidden = true;
			}
			else
			{
				isHidden = false;
			}
		}
	}
	
}
