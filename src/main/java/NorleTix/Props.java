/*
 * Models two stockable, time-limited game props as a fixed table of Props objects indexed by the
 * Constants enum. Each prop holds a persistent stock count, an activation countdown and display
 * data. A use request goes through enableProp, which either opens a copy of the PropMenu or calls
 * activePropEffect; that method spends one unit, saves the count, starts the countdown and starts
 * the prop's effect. updateProps must be called each frame with the elapsed time. It runs each
 * countdown down, restarts the machine guns when the gatling effect ends, and spawns an air raid
 * every air_raid_timing units while Air_Raid is active.
 */
package NorleTix;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.AGObjective;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Props extends AGEnumBaseWithKey {
    public static final int colorful_stars_multiplier=50;
    public static final int level_unlock_base=75;

    public AG2DRectTexture texture;
    public AGBasicString name_ID;
    public AGBasicString description_ID;

    /**
     * Stock of this prop. The constructor loads it from storage, and activePropEffect and buyProp
     * write it back after every change, so the saved value follows it.
     */
    public AGNumber<Integer> availableProps;
    /**
     * Remaining active time; any value above zero counts as active for isEnabled. activePropEffect
     * sets it to timeToEnable, and update counts it down and clamps it to 0 when it runs out.
     */
    public AGNumber<Float> enabledTime;
    /**
     * Length of one activation, taken from the table: 120 for the gatling prop and 180 for the air
     * raid.
     */
    public float timeToEnable;
    /**
     * Value passed in from the table: 50 for the gatling prop and 100 for the air raid.
     */
    public int gemsValue;
    /**
     * Time gathered since the last air raid. Only the Air_Raid entry reads or writes it.
     */
    public float timer;

    /**
     * Level handed to upgradeAttribute for each machine gun while the gatling prop is active.
     */
    public static final int level_gatling_guns_prop=10;
    /**
     * Time between air raids. It is also the value timer is primed with on activation, so the
     * first raid fires on the next update.
     */
    public static final int air_raid_timing=10;
    /**
     * Optional element that update hides when the countdown ends; it may stay null because update
     * checks for that.
     */
    public AGElement buttonRef;

    /**
     * The order must match Constants, because get and getByNum index this array by ordinal:
     * GatlingGun_Prop is at 0 and Air_Raid is at 1. The arguments are enum value, storage key,
     * texture, name id, description id, active time and gems value.
     */
    public static Props[] props=
    {
            new Props(Constants.GatlingGun_Prop,"gatlinggun_prop",Tx.gatlinggun_prop_tx,"gatlinggun_prop_name","gatlinggun_prop_desc",120f,50),
            new Props(Constants.Air_Raid,"air_raid_prop",Tx.air_raid_prop_tx,"air_raid_prop_name","air_raid_prop_desc",180f,100),
    };

    /**
     * The key given here becomes the prefix of every storage entry this prop reads or writes.
     */
    public Props(Constants value, String key, AG2DRectTexture texture, String ID1, String ID2, float time_to_enable, int gems)
    {
        super(value.value,key);

        this.texture=texture;


        name_ID=new AGBasicString(ID1);
        description_ID=new AGBasicString(ID2);


        // Reads the stock saved under the key plus "available_props". It defaults to 0 when
        // nothing has been saved yet.
        availableProps=new AGNumber<Integer>(AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(),"available_props"),0));

        // The countdown is not read from storage, so a newly built prop always starts inactive,
        // whatever its stock.
        enabledTime=new AGNumber<Float>(0f);
        this.timeToEnable=time_to_enable;
        this.gemsValue=gems;
        timer=0;
        buttonRef=null;
    }

    /**
     * Deletes the four wrapper objects this instance created. texture and buttonRef are only set
     * to null, not passed to Delete. super.release runs last.
     */
    @Override
    public void release()
    {
        texture=null;
        AGTemplateFunctions.Delete(name_ID);
        AGTemplateFunctions.Delete(description_ID);
        AGTemplateFunctions.Delete(availableProps);
        AGTemplateFunctions.Delete(enabledTime);
        buttonRef=null;
        super.release();
    }

    /**
     * Indexes the table by ordinal. Passing LIMIT (value 2) goes past the two-entry array and
     * throws ArrayIndexOutOfBoundsException.
     */
    public static Props get(Constants element)
    {
        return props[element.value];
    }

    /**
     * Valid indices run from 0 to limit-1.
     */
    public static Props getByNum(int num)
    {
        return props[num];
    }

    /**
     * There are three outcomes. With stock and no active countdown, the prop is used, or the menu
     * opens while the first-attempt flag is unset. With stock but already active, the call does
     * nothing. With no stock, the menu opens.
     */
    public void enableProp()
    {
        if(availableProps.get()>0)
        {
            if(enabledTime.get()<=0)
            {
                // Until the stored boolean under the key plus "first_attempt" reads true, a use
                // request shows the menu instead of spending a unit.
                if(AGInformationManager.getBoolean(AGBasicString.concatenate(this.key.get(),"first_attempt"),false)==false)
                {
                    openPropMenu();
                }
                else
                {
                    activePropEffect();
                }
            }
        }
        else
        {
            openPropMenu();
        }
    }

    /**
     * Checks neither the stock nor the active state itself; enableProp is the path that applies
     * those checks. It first logs a "Use_Prop" event carrying this prop's key.
     */
    public void activePropEffect()
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("prop", this.key.get());
        AGYodo1Manager.shared().logEventWithParameters("Use_Prop", parameters);

        enabledTime.set(timeToEnable);
        // The decrement is saved at once. A unit spent here stays spent even though the countdown
        // itself is not stored.
        availableProps.set(availableProps.get()-1);
        AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(),"available_props"),availableProps.get());

        if(value==Constants.GatlingGun_Prop.value)
        {
            // Upgrades each AutoCannon from index MachineGunProp1 to MachineGunProp6 on a delayed
            // task, 150 ms apart per step: the first at 0 ms, the second at 150 ms, and so on. j
            // copies i because the anonymous Runnable can only capture an effectively final local.
            for(int i=AutoCannon.Constants.MachineGunProp1.value;i<=AutoCannon.Constants.MachineGunProp6.value;i++)
            {
                final int j=i;
                AG.worker.schedule(new Runnable() {
                    @Override
                    public void run() {
                        AutoCannon.getByNum(j).upgradeAttribute(level_gatling_guns_prop,true);
                    }
                }, (i-AutoCannon.Constants.MachineGunProp1.value) * 150, TimeUnit.MILLISECONDS);
            }
        }

        // Setting timer to air_raid_timing makes the first update after activation reach the 10
        // threshold and launch a raid straight away.
        if(value==Constants.Air_Raid.value)
        {
            //Start Air Raid System
            timer=air_raid_timing;
        }

    }

    /**
     * Works on a copy of the PropMenu entry rather than the entry itself, and sets the copy's
     * useValue to this prop's value before adding it as a menu.
     */
    public void openPropMenu()
    {
        GMMenu propMenu=GMMenu.get(GMMenu.Constants.PropMenu).copy();
        propMenu.useValue=this.value;
        AG.EM().MM().addMenu(propMenu,true);
    }

    /**
     * Adds one unit and writes it back under the same key the constructor reads.
     */
    public void buyProp()
    {
        availableProps.set(availableProps.get()+1);
        AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(),"available_props"),availableProps.get());
    }

    public boolean isEnabled(){return enabledTime.get()>0;}

    /**
     * Called once per frame through updateProps, with time as the elapsed time. Nothing happens,
     * including the air raid timer, while the prop is inactive.
     */
    public void update(double time)
    {
        if(enabledTime.get()>0) {
            enabledTime.set(enabledTime.get() - (float) time);
            // Handles the tick on which the countdown crosses zero. It hides the button if there
            // is one and clamps the remainder.
            if (enabledTime.get() <= 0) {
                if(buttonRef!=null) {
                    buttonRef.setIsHidden(true);
                }
                // Clamping removes the negative overshoot, for example 0.3 - 0.5 = -0.2 becomes 0,
                // so isEnabled and the next update both see exactly zero.
                enabledTime.set(0f);

                // Undoes the activation upgrade with the same 150 ms stagger, calling restart on
                // each machine gun from index MachineGunProp1 to MachineGunProp6.
                if (value == Constants.GatlingGun_Prop.value) {
                    for (int i = AutoCannon.Constants.MachineGunProp1.value; i <= AutoCannon.Constants.MachineGunProp6.value; i++) {
                        final int j = i;
                        AG.worker.schedule(new Runnable() {
                            @Override
                            public void run() {
                                AutoCannon.getByNum(j).restart();
                            }
                        }, (i - AutoCannon.Constants.MachineGunProp1.value) * 150, TimeUnit.MILLISECONDS);
                    }
                }
            }


            // This block sits inside the enabledTime > 0 check, so it still runs on the tick where
            // the countdown expires, and a raid can fire on that last tick.
            if(value==Constants.Air_Raid.value) {
                timer+=time;
                // Resetting to 0 drops any overshoot. For example, 9.98 + 0.05 = 10.03 launches a
                // raid, and the next one needs another full 10, so the spacing is never shorter
                // than air_raid_timing.
                if (timer >= air_raid_timing) {
                    timer = 0;
                    //Starting Air Raid
                    int left_right = (AGMath.random(0, 1) == 1 ? 1 : 0);
                    int top_bottom = (AGMath.random(0, 1) == 1 ? 1 : 0);
                    // -1 when the planes start on the right / at the bottom side, 1 otherwise
                    int horizontalDir = (left_right == 1 ? -1 : 1);
                    int verticalDir = (top_bottom == 1 ? -1 : 1);

                    // Spawns a formation of three planes, each a composed element of plane texture
                    // plus shadow.
                    for (int i=0;i<3;i++)
                    {
                        // The planes start off canvas by 800 × ratio. For example, with a ratio of
                        // 1 and a canvas width of 1080, x is 1880 when left_right is 1 and -800
                        // otherwise.
                        float plane_pos_x=(left_right == 1 ? AG.EM().SCM().canvasWidth() + MainMenu.ref.gameRatioCalculated*800 : 0 - MainMenu.ref.gameRatioCalculated*800);
                        // The start height is the canvas mid-height plus 1240 × ratio when
                        // top_bottom is 1, or minus 940 × ratio otherwise.
                        float plane_pos_y=(top_bottom == 1 ? AG.EM().SCM().canvasHeight()*0.5f + MainMenu.ref.gameRatioCalculated*1240 : AG.EM().SCM().canvasHeight()*0.5f - MainMenu.ref.gameRatioCalculated*940);

                        // Distance moved along each axis. With a ratio of 1 and a width of 1080 it
                        // is 2580, so a plane starting at x = -800 ends at 1780, which is 700 past
                        // the right edge.
                        float plane_travel=MainMenu.ref.gameRatioCalculated*1500 + AG.EM().SCM().canvasWidth();

                        AGComposedElement nube=null;

                        // Plane 0 leads. Plane 1 is shifted 180 × ratio against the horizontal
                        // travel direction, and plane 2 is shifted 180 × ratio against the
                        // vertical one. Each shadow sits at 1.2 times its plane's scale and is
                        // moved against the travel direction: (-90, -90), (-40, -90) and (-90,
                        // -40) times ratio, scaled by the direction signs.
                        switch(i){
                            case 0:
                                nube=new AGComposedElement(Tx.avion_y_estela,AG2DPoint.AG2DPointMake(plane_pos_x,plane_pos_y),MainMenu.ref.gameRatioCalculated * 1.2f);
                                AGIcon sombraAvion=new AGIcon(Tx.sombraAvion,nube.shape.center.copy(),nube.shape.size.ratio * 1.2f);
                                sombraAvion.moveCenterAndObjective(MainMenu.ref.gameRatioCalculated * -90 * horizontalDir, MainMenu.ref.gameRatioCalculated * -90 * verticalDir);
                                nube.addElement(sombraAvion);
                                break;
                            case 1:
                                nube=new AGComposedElement(Tx.avion_y_estela,AG2DPoint.AG2DPointMake(plane_pos_x-MainMenu.ref.gameRatioCalculated*180*horizontalDir,plane_pos_y),MainMenu.ref.gameRatioCalculated * 1.2f);
                                AGIcon sombraAvion2=new AGIcon(Tx.sombraAvion,nube.shape.center.copy(),nube.shape.size.ratio * 1.2f);
                                sombraAvion2.moveCenterAndObjective(MainMenu.ref.gameRatioCalculated * -40 * horizontalDir, MainMenu.ref.gameRatioCalculated * -90 * verticalDir);
                                nube.addElement(sombraAvion2);
                                break;
                            case 2:
                                nube=new AGComposedElement(Tx.avion_y_estela,AG2DPoint.AG2DPointMake(plane_pos_x,plane_pos_y-MainMenu.ref.gameRatioCalculated*180*verticalDir),MainMenu.ref.gameRatioCalculated * 1.2f);
                                AGIcon sombraAvion3=new AGIcon(Tx.sombraAvion,nube.shape.center.copy(),nube.shape.size.ratio * 1.2f);
                                sombraAvion3.moveCenterAndObjective(MainMenu.ref.gameRatioCalculated * -90 * horizontalDir, MainMenu.ref.gameRatioCalculated * -40 * verticalDir);
                                nube.addElement(sombraAvion3);
                                break;
                        }



                        // All three planes get the same speed, so they keep their offsets as they
                        // cross the screen.
                        nube.setMovementSpeed(MainMenu.ref.gameRatioCalculated * 60f);
                        // Sets a rotation of ±45 degrees by horizontal direction, then adds ±90 to
                        // the angle read back when entering from the top_bottom side. For example,
                        // left_right = 1 and top_bottom = 1 give -45 and then -135.
                        nube.setRotationAndObjective((45 * horizontalDir));
                        if(top_bottom==1) {
                            nube.setRotationAndObjective(nube.getRotationAngle()+(left_right==1 ? -90 : 90));
                        }

                        // The target is offset by plane_travel on both axes in the direction
                        // signs, so every plane moves diagonally across the canvas.
                        AGAct nube_anim1=new AGAct(AGObjective.get(AGObjective.Constants.Center),true,nube.shape.center.x + horizontalDir * plane_travel, nube.shape.center.y + verticalDir * plane_travel);
                        nube.addObjective(nube_anim1);

                        // DeleteElement is queued after the move, which removes the plane from the
                        // scene array instead of leaving it off screen.
                        nube.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                        MainMenu.ref.atlas_image_array.add(nube);
                    }

                    // The explosion is built inside one Runnable and queued 1500 ms after the
                    // planes spawn. Its inner bursts are queued again from there, so their delays
                    // count from that moment.
                    Runnable personal_circle = new Runnable() {
                        @Override
                        public void run() {
                            // The first ring at the center of the game area grows to 1.5 × ratio
                            // and fades its alpha by 255. It then runs the RemoveAllVisibleBlocks
                            // objective, grows to 3.85 × ratio, and is deleted.
                            AGIcon aro_amarillo = new AGIcon(Tx.circuloAmarillo,  AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,MainMenu.ref.gameArea.shape.center.y),  MainMenu.ref.gameRatioCalculated * 0.5f);
                            aro_amarillo.colorSpeed = 75f * 0.1f;aro_amarillo.setUpdateSpeed(22 * 5);
                            aro_amarillo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 1.5f,0));aro_amarillo.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                            aro_amarillo.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.RemoveAllVisibleBlocks)));
                            aro_amarillo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 3.85f,0));
                            aro_amarillo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                            MainMenu.ref.atlas_image_array.add(aro_amarillo);


                            // The inner sphere changes its update speed between steps: it grows to
                            // 1.0 × ratio at speed 165, fades at 77, grows to 2.65 × ratio, and is
                            // then removed.
                            AGIcon esfera_boom= new AGIcon(Tx.circuloAmarilloInterior,  AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,MainMenu.ref.gameArea.shape.center.y),  MainMenu.ref.gameRatioCalculated * 0.25f);
                            MainMenu.ref.atlas_image_array.add(esfera_boom);
                            esfera_boom.colorSpeed =  85f * 0.1f;esfera_boom.setUpdateSpeed(22 * 5);
                            esfera_boom.sizeSpeed = esfera_boom.sizeSpeed * 0.75f;
                            esfera_boom.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,33 * 5,0));
                            esfera_boom.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 1.0f,0));
                            esfera_boom.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,22 * 3.5f,0));
                            esfera_boom.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                            esfera_boom.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 2.65f,0));
                            esfera_boom.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));


                            // Five batches of 20 long particles. Their delays are i × 325 ×
                            // 0.13636364 cast to long, which gives 0, 44, 88, 132 and 177 ms.
                            for (int i=0;i<5;i++)
                            {
                                AG.worker.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j=0;j<20;j++)
                                        {
                                            // The random offsets range from about -50 to 50,
                                            // scaled by ratio. Their unit vector sets each
                                            // particle's outward direction from the center.
                                            float x_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float y_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float vectorUnitarioX=AG2DPoint.vectorUnitariXFloatsFromVector(x_a,y_a);
                                            float vectorUnitarioY=AG2DPoint.vectorUnitariYFloatsFromVector(x_a,y_a);


                                            //particula aleatoria color
                                            AGIcon particula=new AGIcon(Tx.particulaLarga,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + x_a,MainMenu.ref.gameArea.shape.center.y + y_a), MainMenu.ref.gameRatioCalculated * 1.0f);
                                            MainMenu.ref.atlas_image_array.add(particula);
                                            particula.colorSpeed = 5;
                                            particula.movementSpeed = particula.movementSpeed * 7.5f;
                                            particula.setUpdateSpeed(22 * 5);

                                            // Roughly 70% of the long particles are orange and the
                                            // rest are yellow.
                                            if(AGMath.random(0,100) < 70){particula.setColorAndObjective(AGColor.AGColorOrange);}else{particula.setColorAndObjective(AGColor.AGColorYellow);}
                                            // Rotation is 90 minus the offset vector's angle in
                                            // degrees, so each long particle's rotation follows
                                            // its outward direction.
                                            particula.setRotationAndObjective(   (float)(90.0 - AGMath.angleOfVectorInAngles(vectorUnitarioX,vectorUnitarioY))   );
                                            particula.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                            // Each long particle moves 600 × ratio outward from
                                            // its spawn point while fading, then is deleted.
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,particula.shape.center.x + vectorUnitarioX * 600 * MainMenu.ref.gameRatioCalculated, particula.shape.center.y + vectorUnitarioY * 600 * MainMenu.ref.gameRatioCalculated));
                                            particula.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

                                        }
                                    }
                                }, (long)( i * 325 * 0.13636364f), TimeUnit.MILLISECONDS);
                            }


                            // Seven batches, each with 14 brown and 24 orange spheres. Their
                            // delays are (i + 2) × 100 × 0.13636364 cast to long, which runs from
                            // 27 ms to 109 ms.
                            for (int i=0;i<7;i++)
                            {
                                AG.worker.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j=0;j<14;j++)
                                        {
                                            float x_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float y_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float vectorUnitarioX=AG2DPoint.vectorUnitariXFloatsFromVector(x_a,y_a);
                                            float vectorUnitarioY=AG2DPoint.vectorUnitariYFloatsFromVector(x_a,y_a);


                                            // The size is 0.10 to 0.60 × ratio, from random(10,60)
                                            // × 0.01.
                                            AGIcon particula=new AGIcon(Tx.esferaBlanca,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + x_a,MainMenu.ref.gameArea.shape.center.y + y_a),  MainMenu.ref.gameRatioCalculated * (AGMath.random(10,60) * 0.01f)  );
                                            MainMenu.ref.atlas_image_array.add(particula);

                                            particula.setColorAndObjective(AGColor.AGColorBrown);
                                            // The speed factor random(5,25) × 0.035 gives 0.175 to
                                            // 0.875 times the default speed. This scaled speed
                                            // also stretches the travel distance below.
                                            particula.movementSpeed = particula.movementSpeed * (AGMath.random(5,25) * 0.035f);
                                            particula.setUpdateSpeed(22 * 5);
                                            // Start alpha and target alpha are drawn independently
                                            // from 160 to 255. The fade speed follows the start
                                            // alpha: 250 / 125 = 2.0.
                                            particula.color.setAlpha(AGMath.random(160,255));particula.objectiveColor.setAlpha(AGMath.random(160,255));
                                            particula.colorSpeed = (particula.color.getAlpha()) / 125f ;

                                            particula.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                            // The size target is 1.2 to 2.0 times the current
                                            // scale, from 0.1 × random(12,20).
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),false,  particula.shape.size.ratio * (0.1f * AGMath.random(12,20))  ,0));
                                            // Travel is the unit vector × random(200,400) × ratio
                                            // × the scaled movementSpeed, drawn separately for x
                                            // and y, so the path is not exactly radial.
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,     particula.shape.center.x + vectorUnitarioX * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated * particula.movementSpeed   , particula.shape.center.y + vectorUnitarioY * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated   * particula.movementSpeed));
                                            particula.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

                                        }

                                // Orange spheres use the same recipe as the brown ones, but with a
                                // larger speed factor, 0.075 per step instead of 0.035, so they
                                // spread further.
                                for (int k=0;k<24;k++)
                                {
                                    float x_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                    float y_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                    float vectorUnitarioX=AG2DPoint.vectorUnitariXFloatsFromVector(x_a,y_a);
                                    float vectorUnitarioY=AG2DPoint.vectorUnitariYFloatsFromVector(x_a,y_a);


                                    AGIcon particula=new AGIcon(Tx.esferaBlanca,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + x_a,MainMenu.ref.gameArea.shape.center.y + y_a),  MainMenu.ref.gameRatioCalculated * (AGMath.random(10,60) * 0.01f)  );
                                    MainMenu.ref.atlas_image_array.add(particula);

                                    particula.setColorAndObjective(AGColor.AGColorOrange);
                                    particula.movementSpeed = particula.movementSpeed * (AGMath.random(5,25) * 0.075f);
                                    particula.setUpdateSpeed(22 * 5);
                                    particula.color.setAlpha(AGMath.random(160,255));particula.objectiveColor.setAlpha(AGMath.random(160,255));
                                    particula.colorSpeed = (particula.color.getAlpha()) / 125f ;

                                    particula.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                    particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),false,  particula.shape.size.ratio * (0.1f * AGMath.random(12,20))  ,0));
                                    particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,     particula.shape.center.x + vectorUnitarioX * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated * particula.movementSpeed   , particula.shape.center.y + vectorUnitarioY * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated   * particula.movementSpeed));
                                    particula.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                                }

                                    }
                                }, (long)((i+2) * 100 * 0.13636364f), TimeUnit.MILLISECONDS);
                            }

                            // Ten batches of 20 bright yellow spheres and 15 faint ones. Their
                            // delays are i × 13.636 cast to long, which runs from 0 ms to 122 ms.
                            for (int i=0;i<10;i++)
                            {
                                AG.worker.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j=0;j<20;j++)
                                        {
                                            float x_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float y_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float vectorUnitarioX=AG2DPoint.vectorUnitariXFloatsFromVector(x_a,y_a);
                                            float vectorUnitarioY=AG2DPoint.vectorUnitariYFloatsFromVector(x_a,y_a);


                                            AGIcon particula=new AGIcon(Tx.esferaBlanca,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + x_a,MainMenu.ref.gameArea.shape.center.y + y_a),  MainMenu.ref.gameRatioCalculated * (AGMath.random(10,60) * 0.01f)  );
                                            MainMenu.ref.atlas_image_array.add(particula);

                                            particula.setColorAndObjective(AGColor.AGColorYellow);
                                            particula.movementSpeed = particula.movementSpeed * (AGMath.random(5,25) * 0.15f);
                                            particula.setUpdateSpeed(22 * 5);
                                            particula.color.setAlpha(AGMath.random(160,255));particula.objectiveColor.setAlpha(AGMath.random(160,255));
                                            // This group divides alpha by 100, not 125, so these
                                            // particles fade faster than the brown and orange
                                            // ones.
                                            particula.colorSpeed = (particula.color.getAlpha()) / 100f ;

                                            particula.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),false,  particula.shape.size.ratio * (0.1f * AGMath.random(12,20))  ,0));
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,     particula.shape.center.x + vectorUnitarioX * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated * particula.movementSpeed   , particula.shape.center.y + vectorUnitarioY * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated   * particula.movementSpeed));
                                            particula.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

                                        }

                                        for (int k=0;k<15;k++)
                                        {
                                            float x_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float y_a=(AGMath.random(0,100)-50)*MainMenu.ref.gameRatioCalculated;
                                            float vectorUnitarioX=AG2DPoint.vectorUnitariXFloatsFromVector(x_a,y_a);
                                            float vectorUnitarioY=AG2DPoint.vectorUnitariYFloatsFromVector(x_a,y_a);


                                            AGIcon particula=new AGIcon(Tx.esferaBlanca,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + x_a,MainMenu.ref.gameArea.shape.center.y + y_a),  MainMenu.ref.gameRatioCalculated * (AGMath.random(10,60) * 0.01f)  );
                                            MainMenu.ref.atlas_image_array.add(particula);

                                            particula.setColorAndObjective(AGColor.AGColorYellow);
                                            particula.movementSpeed = particula.movementSpeed * (AGMath.random(5,25) * 0.1f);
                                            particula.setUpdateSpeed(22 * 5);
                                            // The faint group uses an alpha of 50 to 126 and has
                                            // no size objective, so it only drifts outward and
                                            // fades.
                                            particula.color.setAlpha(AGMath.random(50,126));particula.objectiveColor.setAlpha(AGMath.random(50,126));
                                            particula.colorSpeed = (particula.color.getAlpha()) / 125f ;

                                            particula.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                            particula.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,     particula.shape.center.x + vectorUnitarioX * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated * particula.movementSpeed   , particula.shape.center.y + vectorUnitarioY * AGMath.random(200,400) * MainMenu.ref.gameRatioCalculated   * particula.movementSpeed));
                                            particula.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                                        }

                                    }
                                }, (long)( i * 100 * 0.13636364f), TimeUnit.MILLISECONDS);
                            }

                            // Adds a second ring with the same grow, fade, grow and delete
                            // objectives as the first one, but without the RemoveAllVisibleBlocks
                            // step.
                            Runnable removeAllObstacles=new Runnable() {
                                @Override
                                public void run() {
                                    AGIcon aro_amarillo = new AGIcon(Tx.circuloAmarillo,  AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f,MainMenu.ref.gameArea.shape.center.y),  MainMenu.ref.gameRatioCalculated * 0.5f);
                                    aro_amarillo.colorSpeed = 75f * 0.1f;aro_amarillo.setUpdateSpeed(22 * 5);
                                    aro_amarillo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 1.5f,0));aro_amarillo.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0, 0, 0, -255)));
                                    aro_amarillo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,MainMenu.ref.gameRatioCalculated * 3.85f,0));
                                    aro_amarillo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                                    MainMenu.ref.atlas_image_array.add(aro_amarillo);
                                }
                            };
                            // 47.727276 is cast to 47 ms, so the second ring follows shortly after
                            // the first.
                            AG.worker.schedule(removeAllObstacles,(long) 47.727276f, TimeUnit.MILLISECONDS);

                        }
                    };
                    // The whole explosion starts 1500 ms after the raid begins.
                    AG.worker.schedule(personal_circle,1500L, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Must be called every frame. It forwards the elapsed time to every entry from 0 to limit-1.
     */
    static public void updateProps(double time)
    {
        for(int i=0;i<limit;i++)
        {
            getByNum(i).update(time);
        }
    }

    /**
     * Equals the number of real constants, 2, because LIMIT is declared last. It is initialised
     * after props, so the table is already built by the time updateProps reads it.
     */
    public static final int limit=Constants.LIMIT.value;
    /**
     * Every constant before LIMIT needs a matching entry at the same position in props; LIMIT
     * serves only as the count.
     */
    public enum Constants{
        GatlingGun_Prop,
        Air_Raid,
        LIMIT;

        public int value=ordinal();
    }
}
