package GameElements;

import MidaVel.AGNumber;

import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGActChangeColor;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BoosterType;
import NorleTix.CannonEvolutions;
import NorleTix.Cards;

import Menus.MainMenu;

public class Cannon extends AGComposedElement{
    
    //TIPOS DE CANON
    public static final int normalCannon = 0;
    public static final int doubleCannon = 1;
    public static final int tripleCannon = 2;
    public static final int cuadrupleCannon = 3;
    public static final int quintupleCannon = 4;
    /**
     * Count of cannon types. Type values run 0–4, and the blockColorCannon length matches.
     */
    public static final int totalCannons = 5;
    
    //ELEMENTO QUE SE MUEVE DIJAJO EN LA PARTE INFERIOR DE LA PANTALLA,
    //EL CUAL DISPARA BOLAS CON VARIOS COLORES
    //El cañón contiene tanto la base como la boca que se mueve, a donde apunte la boca es a donde
    //salen las bolas, el angulo central/default es vertical.
    
    //ELEMENTOS DEL CANON
    public AGDynamicElement baseCannon = null;
    public AGDynamicElement bocaCannon = null;
    
    //FASTER LAUNCH: LA CANTIDAD DE VELOCIDAD (EN REALIDAD EL TIEMPO ENTRE DISPAROS) ACUMULADAS EN TOTAL
    public AGNumber<Integer> fasterLaunchAcumulated = new AGNumber<>(0);
    //------------
    
    public AGNumber<Double> ballPowerGeneral;                //EL PODER DE UNA BOLA GENERADO DESDE EL CANON
    
    //TIEMPO PARA DISPARARA OTRA VEZ Y DEFINICION DE LA VELOCIDAD O TIEMPO PARA LOS DISPAROS
    public float timeToShoot;
    public float timeToShootDefault;   //CONSTANTE
    
    //...ATRIBUTOS GENERALES...
    //PODERES DEL CANNON
    public double powerCannon;
    public float timePowerBalls;       //TIEMPO PARA QUE LAS BOLAS SEAN PODEROSAS
    //TIPO DE CANNON
    public int cannonType = normalCannon;
    
    //TIEMPO QUE OCUPA PARA DISPARAR OTRA BALA
    public float timeToReproduceShoot = 0;     //al llegar a cero se reinicia con un valor aleatorio
    
    //ATRIBUTOS BALLS
    public float timeMulticolorBalls;  //TIEMPO PARA QUE LAS BOLAS SALGAN DIFERENTES COLORES
    /**
     * One color per barrel, so index 4 is read only by the quintuple cannon. setDefaultValues
     * fills all five slots with Red.
     */
    public BlockColor [] blockColorCannon = new BlockColor[5];
    
    //MOVER EL CANON DE MANERA LIBRE
    public float xObjectiveBlock = 0;     //SI ESTO CAMBIA, EL CANON AUTOMATICAMENTE SE VA A MOVER LENTAMENTE HACIA
    public float yObjectiveBlock = 0;     //UNA POSICION EN QUE XOB ES IGUAL AL X DEL CENTRO Y EL Y OBJECTIVE SE IGUALA AL Y
    /**
     * Field initializers run after the superclass constructor, so shape.center is already
     * available here.
     */
    public float xObjectiveActual = shape.center.x;
    public float yObjectiveActual = shape.center.y;
    public boolean movingCannon = false;
    
    //TIEMPO DE USO DE UNA PROPIEDAD ESPECIAL DEL CANON, QUE LO CONVIERTE BASTANTE PODEROSO
    //cuando llega a cero el canon vuelve a ser normal
    public AGNumber<Float> timeSpecialCannon = new AGNumber<>(0f);
    /**
     * True means no end flash is pending. setCannonType clears it whenever it is given a positive
     * duration.
     */
    public boolean addedEndEffectSpecial = true;    //se usa cuando el tiempo es menor a 1.75, para que aparezcan marcas
    
    //BARRA DE PROGRESO DEL ESTADO ALTERADO DEL CANON
    public AGIconSpecial alteredStateProgressBar;
    
    //XYANDLENGHTCENTRALFROMCANNON
    public float vxCentral, vyCentral;         //definen el vector del centrol del canon (que ademas es 
                                        //de donde salen las bolas
    
    //BUILDER PRINCIPAL
    public Cannon(AG2DPoint centerToCannon, AG2DRect areaLaunchBalls, float ratioChange)
    {
        super(AGConstants.textureNull, centerToCannon, 1);

        //ELEMENTOS DEL CANON
        //Base
        baseCannon = new AGDynamicElement(Tx.baseCannonGris, AG2DPoint.AG2DPointMake(areaLaunchBalls.centerX(), areaLaunchBalls.Y1() + Tx.baseCannonGris.original.size.height*ratioChange*0.5f), ratioChange);
        addElement(baseCannon);
        //Boca
        AG2DRectTexture bocaCannonUnidimensional = Tx.bocaCannonGris;
        // Gap of 3 ratio units between the base top and the mouth center.
        float sizeHeightExtraBoca = 3*ratioChange;
        // cannonType still holds its initial normalCannon here. setDefaultValues later calls
        // setCannonType, which picks the texture from owned boosters.
        if(cannonType == doubleCannon) {
            bocaCannonUnidimensional = Tx.bocaDoubleCannonGris;
        }else if(cannonType == tripleCannon) {
            bocaCannonUnidimensional = Tx.bocaTripleCannonGris;
        }else if(cannonType == cuadrupleCannon) {
            bocaCannonUnidimensional = Tx.bocaCuadrupleCannonGris;
        }else if(cannonType == quintupleCannon) {
            // Quintuple reuses the cuadruple mouth texture.
            bocaCannonUnidimensional = Tx.bocaCuadrupleCannonGris;
        }
        bocaCannon = new AGDynamicElement(bocaCannonUnidimensional, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y + baseCannon.shape.size.height*0.5f + sizeHeightExtraBoca), ratioChange);
        // Pivots around the composed cannon's center, not the mouth's own center, so the mouth
        // swings around the base.
        bocaCannon.setRotationCenter(shape.center.x, shape.center.y);
        // The mouth must exist before setDefaultValues runs, because setCannonType recolors and
        // retextures it.
        bocaCannon.setColorAndObjective(ElveVik_2.defaultCannonColor);
        addElement(bocaCannon);
        
        //BARRA DE ESTADO ESPECIAL
        float sizeBarraSupPorEncimaDeCentro = 2*ratioChange; float thincknessSizeOfLoadingBar = 5;
        float angleBegins = 180; float angleEnds = 0; int sides = 36;
        // Must also exist before setDefaultValues, which colors it and rebinds it to
        // timeSpecialCannon. It sits 2×ratio below the center.
        alteredStateProgressBar = new AGIconSpecial(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y - sizeBarraSupPorEncimaDeCentro), 1);
        // Half-ring arc from 180° to 0° with 36 sides. It runs from the base width to one unit
        // wider, scaled by ratio.
        alteredStateProgressBar.setAsEllipseTubular(Tx.baseCannonGris.original.size.width*ratioChange, (Tx.baseCannonGris.original.size.width +1f)*ratioChange,
                                            angleBegins, angleEnds, sides, sizeBarraSupPorEncimaDeCentro);
        alteredStateProgressBar.setDrawPartitionedFloat(timeSpecialCannon, thincknessSizeOfLoadingBar);
        addElement(alteredStateProgressBar);
        
        //XYANDLENGHTCENTRALFROMCANNON
        vxCentral = 0; vyCentral = 1;
        //TiempoParaReproducirDisparo;
        timeToReproduceShoot = 0;
        
        //PREDETERMINADAS RESTANTES
        setDefaultValues(0, 0);
        
        //PODER GENERAL DE LAS BOLAS, SE RECALCULA EN CADA UPDATE
        ballPowerGeneral = new AGNumber<>(0.0);
    }
    
    @Override
    public void release()
    {
        baseCannon = null;
        bocaCannon = null;
        
        AGTemplateFunctions.Delete(timeSpecialCannon);
        
        for(int i = 0; i < 5; i++)
            blockColorCannon[i] = null;
        
        AGTemplateFunctions.Delete(fasterLaunchAcumulated);
        AGTemplateFunctions.Delete(ballPowerGeneral);

        // Children are released by the superclass last, after the local references are dropped.
        super.release();
    }
    
    //PREDETERMINED VALUES
    public void setDefaultValues(double accumulatedDisplacement, int touchesConsecutives)
    {
        //al inicio de un juego o al inicio de una accion en que para el juego y luego se vuelve a iniciar
        //se llaman estas funciones para dejar en estado predeterminado al elemento
        
        //ANGULO DESDE EL PRINCIP SIEMPRE ES EL MISMO
        if(bocaCannon != null)  bocaCannon.setRotationAndObjective(0);

        //COLOR DE BASE SIEMPRE ES EL MISMO
        setCannonType(normalCannon, 0, ElveVik_2.defaultCannonColor);
        
        //TIEMPO DEL CANON ESPECIAL
        timeSpecialCannon.set(0f); addedEndEffectSpecial = true;
        
        //COLOR DE BOLAS REDUNDANTE
        for(int i =0; i < 5; i++)   blockColorCannon[i] = BlockColor.get(BlockColor.Constants.Red);
        
        //TIMESHOOT REDUNDANTE
        timeToShootDefault = 0.4f;
        
        //PODER DEL CANNON REDUNDANTE
        powerCannon = BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade();
        
        //TIEMPO BOLAS PODEROSAS
        timePowerBalls = 0;
        
        //TIEMPO MULTICOLOR
        timeMulticolorBalls = 0;
        
        //TIEMPO CADA CUANTO SE DEBE DISPARAR
        fasterLaunchAcumulated.set(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade());
        // Must come after timeToShootDefault and fasterLaunchAcumulated are set, because
        // getDefaultTimeToShoot reads both. With 0.4 and level 1 this gives 1.0 s.
        timeToShoot = getDefaultTimeToShoot();
        
        //XYANDLENGHTCENTRALFROMCANNON
        vxCentral = 0; vyCentral = 1;
    }
    
    public void setCannonType(int cannonT, float timeAltered, AGColor colorCannon)
    {
        // The checks run in ascending order, so the highest owned cannon booster wins. They only
        // raise the type, because each needs cannonT at or below its level. Asking for normal with
        // TripleCannon owned gives triple in that booster's color. Asking for quintuple keeps
        // quintuple and the passed color.
        if(BoosterType.get(BoosterType.Constants.DoubleCannon).levelUpgrade.get() > 0 && cannonT <= doubleCannon)
        {
            colorCannon = BoosterType.get(BoosterType.Constants.DoubleCannon).color;
            cannonT = doubleCannon;
        }
        
        if(BoosterType.get(BoosterType.Constants.TripleCannon).levelUpgrade.get() > 0 && cannonT <= tripleCannon)
        {
            colorCannon = BoosterType.get(BoosterType.Constants.TripleCannon).color;
            cannonT = tripleCannon;
        }
        
        if(BoosterType.get(BoosterType.Constants.CuadrupleCannon).levelUpgrade.get() > 0 && cannonT <= cuadrupleCannon)
        {
            colorCannon = BoosterType.get(BoosterType.Constants.CuadrupleCannon).color;
            cannonT = cuadrupleCannon;
        }
        
        if(BoosterType.get(BoosterType.Constants.QuintupleCannon).levelUpgrade.get() > 0 && cannonT <= quintupleCannon)
        {
            colorCannon = BoosterType.get(BoosterType.Constants.QuintupleCannon).color;
            cannonT = quintupleCannon;
        }
        
        this.cannonType = cannonT;
        // The special timer is only ever extended, never shortened, so a shorter new effect keeps
        // the longer remaining time.
        if(timeSpecialCannon.get() < timeAltered)   timeSpecialCannon.set(timeAltered); //para que no se pierda
                                            //tiempo de alterest cannon si ya poseia una botsta antes
        if(timeAltered > 0) { addedEndEffectSpecial = false; }
        
        bocaCannon.setColorAndObjective(colorCannon);
        alteredStateProgressBar.setColorAndObjective(colorCannon);
        alteredStateProgressBar.setDrawPartitionedFloat(timeSpecialCannon, timeAltered);
        //ASIINAR RECTANGULO A TEXTURA
        AG2DRectTexture bocaCannonUnidimensional = Tx.bocaCannonGris;
        if(cannonType == doubleCannon) { bocaCannonUnidimensional = Tx.bocaDoubleCannonGris; }
        else if(cannonType == tripleCannon) { bocaCannonUnidimensional = Tx.bocaTripleCannonGris; }
        else if(cannonType == cuadrupleCannon) { bocaCannonUnidimensional = Tx.bocaCuadrupleCannonGris; }
        else if(cannonType == quintupleCannon) { bocaCannonUnidimensional = Tx.bocaCuadrupleCannonGris; }
        bocaCannon.setTexCoords(bocaCannonUnidimensional);
    }
    public void updateAfterUpgradeAttribute()
    {
        //vuelve a leer el poder y la velocidad de disparo desde las mejoras del cañon
        powerCannon = BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade();
        // timeToShoot is not recomputed. A new launch level takes effect after the running
        // countdown ends.
        fasterLaunchAcumulated.set(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade());
    }
    
    @Override
    public void update(double tpf)
    {
        //cuando el juego no está en pausa
        if(MainMenu.ref.inGame()) {
            //actualizar el poder de las bolas de acuerdo a los factores
            float evolutionExtra = CannonEvolutions.getByLevel( (int)(BoosterType.get(BoosterType.Constants.CannonPower)).levelUpgrade.get()).powerMultiplierForMainCannon;
            // Rebuilt from scratch each frame with set(), so the factors never compound across
            // frames. Power balls give ×2. Energy above level 0 gives AGMath.elevarNumeroAf(10,
            // level). Active DoublePower gives ×3. Cuadruple gives ×8 and quintuple gives ×1000,
            // then card and evolution multipliers apply. For example, powerCannon 5 with power
            // balls and DoublePower, cards 1, evolution 1 and a normal cannon gives 30.
            ballPowerGeneral.set(powerCannon*((powerBallsEnabled())?2f:1f)*( (BoosterType.get(BoosterType.Constants.Energy).levelUpgrade.get()>0)?AGMath.elevarNumeroAf(10, BoosterType.get(BoosterType.Constants.Energy).levelUpgrade.get()):1)*(   (BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() > 0)?3f:1f  )*Cards.powerExtraByCards(true,-1)*((cannonType==cuadrupleCannon)?8f:1f) *(   (cannonType == quintupleCannon)?1000f:1  )*evolutionExtra);
            //insignia de mejora de poder
            if(BoosterType.get(BoosterType.Constants.CannonPower).insignias > 0) ballPowerGeneral.set( ballPowerGeneral.get()*( 1f + 0.20f* BoosterType.get(BoosterType.Constants.CannonPower).insignias) ); 
            
            //cada vez que se dispara una bola debe pasar cierto tiempo para poder volver a disparar,
            //ese tiempo real se define de acuerdo a las mejoras hechas
            //con esto se asegura impartir una velocidad acorde y natural entre disparos para el jugador
            
            //definimos el tiempo para disparar, ese tiempo se calculará de acuerdo al mejoramiento de velocidad
            if(timeToReproduceShoot >= 0) {
                // When this reaches zero it is reloaded. One time in five it gets 0.075 s,
                // otherwise 0.10–0.20 s. Because it starts at 0, the first in-game frame already
                // reloads it.
                timeToReproduceShoot -= tpf;
                if(timeToReproduceShoot <= 0) {
                    //un 20% de las veces el intervalo es corto
                    if(AGMath.random(0, 100) < 20 ) timeToReproduceShoot = 0.075f;
                    else timeToReproduceShoot = AGMath.random(10, 20)*0.01f;
                }
            }
            // Timers clamp at zero, so a value of 0 means off and the enabled checks stay false.
            if(timePowerBalls > 0) {
                timePowerBalls -= tpf;
                if(timePowerBalls <= 0)   timePowerBalls = 0;
            }
            
            if(timeMulticolorBalls > 0) {
                timeMulticolorBalls -= tpf;
                if(timeMulticolorBalls <= 0)   timeMulticolorBalls = 0;
            }
            
            if(timeSpecialCannon.get() > 0) {
                timeSpecialCannon.set(timeSpecialCannon.get() - (float)tpf);
                // Expiry is checked before the flash block below. If the timer hits zero while the
                // flash is still pending, both happen in the same frame.
                if(timeSpecialCannon.get() <= 0)
                {
                    timeSpecialCannon.set(0f);
                    // Asks for normal, but setCannonType lifts it back to the highest owned cannon
                    // booster.
                    setCannonType(normalCannon, 0, ElveVik_2.defaultCannonColor);
                }
                // Fires once per special period, when 1.75 s or less remain. It clears the area's
                // pending color objectives and queues seven changes to the fourth color component:
                // -55, +55, -55, +55, -55, +55, -55. The net change is -55.
                if(timeSpecialCannon.get() <= 1.75f && !addedEndEffectSpecial){
                    //efecto de fin de efecto canon especial
                    addedEndEffectSpecial = true; int ammountPartitionsEffect = 5; MainMenu.ref.gameAreaColored.objectives.clear();
                    for(int i = 0; i < ammountPartitionsEffect+1; i++) {
                        if(i == 0 || i == 2 || i == 4)
                            MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, -55)));
                        if(i == 1 || i == 3 || i == 5)
                            MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, 55)));
                    }
                    MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, -55)));
                }
            }
            
            //si se va a mover el canon, en este mismo momento
            float xy = 2.5f; if(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() <= 0) xy = 1;
            // A negative objective coordinate disables the glide. So does movingCannon being true.
            // Each step moves at movementSpeed×tpf×updateSpeed×20×gameRatioCalculated, and 2.5
            // times faster during a storm.
            if(xObjectiveBlock >= 0 && yObjectiveBlock >= 0 && !movingCannon) {
                xObjectiveActual = GarraRel_2.aproximaValorVector(xObjectiveActual, xObjectiveBlock, 
                        AG2DPoint.vectorUnitariXFloats(xObjectiveActual, yObjectiveActual, xObjectiveBlock, yObjectiveBlock), 
                        movementSpeed*tpf*updateSpeed*20.0 * xy*MainMenu.ref.gameRatioCalculated);
                yObjectiveActual = GarraRel_2.aproximaValorVector(yObjectiveActual, yObjectiveBlock, 
                        AG2DPoint.vectorUnitariYFloats(xObjectiveActual, yObjectiveActual, xObjectiveBlock, yObjectiveBlock), 
                        movementSpeed*tpf*updateSpeed*20.0 * xy*MainMenu.ref.gameRatioCalculated);
                moveCannon(xObjectiveActual, yObjectiveActual);
            }
            
            //definimos vector central (si es que han habido cambios)
            {
                // Rotation 0 gives an angle of -90°, so cos is 0 and sin is -1, and the vector is
                // (0, 1), straight up, matching the default. Rotation 70 gives about (0.94, 0.34),
                // tilted toward +x.
                float centralAngleRADIANS = (float)AGMath.angleToRadians ( -bocaCannon.getRotationAngle() - 90f );
                float vector_Xdonde_salenBolas = -AGMath.cosf(centralAngleRADIANS);
                float vector_Ydonde_salenBolas = -AGMath.sinf(centralAngleRADIANS);
                vxCentral = vector_Xdonde_salenBolas; vyCentral = vector_Ydonde_salenBolas;
            }
            
            if(timeToShoot > 0) {   //cuenta regresiva del tiempo para que el canon pueda volver a disparar
                // The countdown runs faster than real time. Multicolor gives ×1.1, storm ×2.5,
                // DoubleSpeed ×3, times the card factor. Storm plus DoubleSpeed with cards at 1
                // gives 7.5× real time.
                timeToShoot = (float)(timeToShoot - tpf*((multicolorEnabled())?1.1f:1)* ((BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() <= 0)?1:2.5f)*((BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() >  0)?3f:1f)*Cards.speedExtraByCards());
                //tratemos de que no haya "punteros" (separacion vacia entre puntos consecutivos)

                if(timeToShoot <= 0) {                                    //se puede volver a disparar

                    float timeDefault = getDefaultTimeToShoot();
                    // A frame can overshoot the interval. The overshoot, as a fraction of one
                    // interval, is added to this shot's power, and timeToShoot is brought back to
                    // exactly zero. For example, with timeDefault 0.25 and timeToShoot -0.05,
                    // extra is 0.2, the shot fires at 1.2 power, and the next countdown starts at
                    // a full 0.25. At most one shot fires per frame, and power from any skipped
                    // intervals goes into that shot.
                    float extra = 0; if(timeToShoot < 0) { extra = ((timeToShoot/(-1))/timeDefault); timeToShoot += timeDefault*extra; }
                    shoot(1+extra);
                    timeToShoot += timeDefault;
                }
            }
            { float timeDefault = getDefaultTimeToShoot();
              float actualTimeToShoot1 = getTimeToShoot(1);
            // Multiplies power by the fire-rate ratio, getTimeToShoot(1) / current interval. With
            // timeToShootDefault 0.4, fasterLaunch level 4 and extraTouch 1, the ratio is 1.0/0.25
            // = 4. DoubleSpeed adds ×3, cards add their speed factor, and storm adds ×3.5. These
            // factors and the barrel count below are applied after the shoot call above, so a shot
            // fired in this same frame does not include them.
            ballPowerGeneral.set((ballPowerGeneral.get() * (actualTimeToShoot1/timeDefault)*((BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() > 0)?3f:1f) *Cards.speedExtraByCards()*((BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() <= 0)?1:3.5f) ) ); }
            // Each barrel adds one unit: normal ×1, double ×2, up to quintuple ×5.
            ballPowerGeneral.set((ballPowerGeneral.get() * (this.cannonType+1) ) );
            
        }
    }
    
    public void shoot(float percentageSpeedShoot)
    {
        //el poder de disparo de la bola es lineal con la velocidad de disparo (velocidad 2 = poder del disparo *2)
        double blnPower = ballPowerGeneral.get().floatValue()* percentageSpeedShoot;
        // Balls are 0.45 of the base's size ratio, and 1.5 times wider with power balls or active
        // DoublePower.
        float widthBall = baseCannon.shape.size.ratio*0.45f*((powerBallsEnabled() || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() > 0)?1.5f:1);
        switch(cannonType)
        {
            case normalCannon:
            {
                // Spawns 1.15 base heights along the aim vector, at the mouth tip.
                Bubble bubble1 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f) , widthBall, vxCentral, vyCentral, blockColorCannon[0], 0, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble1);
            };break;
            case doubleCannon:
            {
                // Side barrels sit on the right perpendicular of the aim, scaled by the base's
                // size ratio. The Bubble index argument matches the blockColorCannon slot.
                float nuevoAngleSobreElMismoPunto = AG2DPoint.perpendicularDerechaX(vxCentral, vyCentral), nuevoYSobreElMismoPunto = AG2DPoint.perpendicularDerechaY(vxCentral, vyCentral);
                // Double spreads the two balls ±9 ratio units apart, and both fly parallel.
                float sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*9, sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*9f;
                float originballLADO1x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO1y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                float originballLADO2x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO2y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                Bubble bubble1 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO1x, originballLADO1y) , widthBall, vxCentral, vyCentral, blockColorCannon[0], 0, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble1);
                Bubble bubble2 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO2x, originballLADO2y) , widthBall, vxCentral, vyCentral, blockColorCannon[1], 1, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble2);
            }break;
            case tripleCannon:
            {
                float nuevoAngleSobreElMismoPunto = AG2DPoint.perpendicularDerechaX(vxCentral, vyCentral), nuevoYSobreElMismoPunto = AG2DPoint.perpendicularDerechaY(vxCentral, vyCentral);
                // Outer pair at ±13 ratio units. The center ball travels straight.
                float sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*13, sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*13f;
                float originballLADO1x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO1y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                float originballLADO2x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO2y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                    // The direction, not the position, is offset by 0.15 of the perpendicular.
                    // This splays the outer balls outward.
                    sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*0.15f; sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*0.15f;   //ABERTURA
                Bubble bubble1 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO1x, originballLADO1y) , widthBall, vxCentral+sizeAddNormalizedHeightX, vyCentral+sizeAddNormalizedHeightY, blockColorCannon[0], 0, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble1);
                Bubble bubble2 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO2x, originballLADO2y) , widthBall, vxCentral-sizeAddNormalizedHeightX, vyCentral-sizeAddNormalizedHeightY, blockColorCannon[1], 1, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble2);
                Bubble bubble3 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f) , widthBall, vxCentral, vyCentral, blockColorCannon[2], 2, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble3);
            }break;
            case cuadrupleCannon:
            {
                float nuevoAngleSobreElMismoPunto = AG2DPoint.perpendicularDerechaX(vxCentral, vyCentral), nuevoYSobreElMismoPunto = AG2DPoint.perpendicularDerechaY(vxCentral, vyCentral);
                // Inner pair at ±9, pushed 1.35 base heights forward.
                float sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*9, sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*9f;
                float originballLADO1x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.35f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO1y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.35f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                float originballLADO2x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.35f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO2y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.35f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                Bubble bubble1 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO1x, originballLADO1y) , widthBall, vxCentral, vyCentral, blockColorCannon[0], 0, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble1);
                Bubble bubble2 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO2x, originballLADO2y) , widthBall, vxCentral, vyCentral, blockColorCannon[1], 1, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble2);
                // Outer pair at ±24, back at 1.15 heights, so the four balls form a shallow V.
                sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*24; sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*24f;
                Bubble bubble3 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY) , widthBall, vxCentral, vyCentral, blockColorCannon[2], 2, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble3);
                Bubble bubble4 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY) , widthBall, vxCentral, vyCentral, blockColorCannon[3], 3, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble4);
            }break;
            case quintupleCannon:
            {
                float nuevoAngleSobreElMismoPunto = AG2DPoint.perpendicularDerechaX(vxCentral, vyCentral), nuevoYSobreElMismoPunto = AG2DPoint.perpendicularDerechaY(vxCentral, vyCentral);
                // Inner pair ±14 at 1.35, outer pair ±27 at 1.15, and the fifth ball alone at 1.45
                // in the middle.
                float sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*14, sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*14f;
                float originballLADO1x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.35f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO1y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.35f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                float originballLADO2x = shape.center.x + vxCentral*baseCannon.shape.size.height*1.35f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX;
                    float originballLADO2y = shape.center.y + vyCentral*baseCannon.shape.size.height*1.35f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY;
                Bubble bubble1 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO1x, originballLADO1y) , widthBall, vxCentral, vyCentral, blockColorCannon[0], 0, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble1);
                Bubble bubble2 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(originballLADO2x, originballLADO2y) , widthBall, vxCentral, vyCentral, blockColorCannon[1], 1, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble2);
                
                sizeAddNormalizedHeightX = nuevoAngleSobreElMismoPunto*27; sizeAddNormalizedHeightY = nuevoYSobreElMismoPunto*27f;
                Bubble bubble3 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightX, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f + baseCannon.shape.size.ratio*sizeAddNormalizedHeightY) , widthBall, vxCentral, vyCentral, blockColorCannon[2], 2, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble3);
                Bubble bubble4 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightX, shape.center.y + vyCentral*baseCannon.shape.size.height*1.15f - baseCannon.shape.size.ratio*sizeAddNormalizedHeightY) , widthBall, vxCentral, vyCentral, blockColorCannon[3], 3, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble4);
                
                Bubble bubble5 = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(shape.center.x + vxCentral*baseCannon.shape.size.height*1.45f, shape.center.y + vyCentral*baseCannon.shape.size.height*1.45f) , widthBall, vxCentral, vyCentral, blockColorCannon[4], 4, blnPower, multicolorEnabled(), BoosterType.get(BoosterType.Constants.Bullets).levelUpgrade.get()>0);
                MainMenu.ref.bubblesArray.add(bubble5);
            }break;
        }
    }
    
    public float getDefaultTimeToShoot()
    {
        // extraTouch divides again, so extraTouch 2 halves every interval.
        return getTimeToShoot(fasterLaunchAcumulated.get()) / MainMenu.ref.extraTouch;
    }
    
    public float getTimeToShoot(int launchSpeed)
    {
        // Interval shrinks in inverse proportion to the launch level. With the 0.4 default, level
        // 1 gives 0.4/(1×0.4) = 1.0 s and level 4 gives 0.25 s.
        return timeToShootDefault / (AGMath.rounddf(launchSpeed)*0.4f) ;
    }
    
    public void moveCannon(float xObjective, float yObjective)
    {
        // Does nothing outside a game, so the mouth angle is frozen while paused.
        if(MainMenu.ref.inGame()) {
            float Xc = this.shape.center.x, Yc = this.shape.center.y;
            //                        x Y xObjective yObjective, devuelve el angulo entre dos puntos en ángulos
            float newRotationAngle = (float)-AGMath.angleOfVectorInAngles(AG2DPoint.vectorUnitariXFloats(Xc, Yc, xObjective, yObjective),AG2DPoint.vectorUnitariYFloats(Xc, Yc, xObjective, yObjective)) + 90f;
            //limitador de angulo de movimiento
            float maxAngleVarToRight = 70, maxAngleVarToLeft = -70;
            // Keeps the mouth within ±70° of vertical. Results between -180 and -70 snap to -70.
            // Results above 70, or from -270 to -180 inclusive, snap to 70.
            if(newRotationAngle < maxAngleVarToLeft && newRotationAngle > -180)   newRotationAngle = maxAngleVarToLeft;
            else if(newRotationAngle > maxAngleVarToRight || (newRotationAngle <= -180 && newRotationAngle >= -270))  newRotationAngle = maxAngleVarToRight;
            
            bocaCannon.setRotationAndObjective(newRotationAngle);
        }
    }
    
    public void addFasterLaunch()
    {
        // Each pickup adds one launch level. That shortens getDefaultTimeToShoot on the next
        // reload of the countdown.
        float multiplicadorDisparoAcumuladoAgr = 1; 
        fasterLaunchAcumulated.set(fasterLaunchAcumulated.get() + (int)multiplicadorDisparoAcumuladoAgr);
    }
    
    public void enableHyperState()
    {
        float stormTime = BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get();
        if(stormTime > 0) {
            timeMulticolorBalls = stormTime; timePowerBalls = stormTime;
            // The storm raises the cannon one step above the highest owned cannon booster. A
            // normal cannon with none owned becomes double. The last matching line wins.
            int ctEfect = this.cannonType;  if(ctEfect == normalCannon) ctEfect = doubleCannon;
                if(BoosterType.get(BoosterType.Constants.DoubleCannon).levelUpgrade.get() > 0) ctEfect = tripleCannon;
                if(BoosterType.get(BoosterType.Constants.TripleCannon).levelUpgrade.get() > 0) ctEfect = cuadrupleCannon;
                if(BoosterType.get(BoosterType.Constants.CuadrupleCannon).levelUpgrade.get() > 0) ctEfect = quintupleCannon;
            // If QuintupleCannon is owned, ctEfect is quintuple and setCannonType swaps the storm
            // color for that booster's color. Otherwise the storm color stays.
            setCannonType(ctEfect, stormTime, BoosterType.get(BoosterType.Constants.EnableStorm).color);
        }
    }
    
    public int piecesTouchValue(BlockColor color)
    {
        // Every color counts as 1.
        return 1;
    }
    
    public boolean multicolorEnabled()
    {
        // Owning the booster enables the effect permanently. Otherwise only the timer does.
        return (timeMulticolorBalls > 0 || BoosterType.get(BoosterType.Constants.MultiColor).levelUpgrade.get() > 0);
    }
    public boolean powerBallsEnabled()
    {
        return (timePowerBalls > 0 || BoosterType.get(BoosterType.Constants.PowerBalls).levelUpgrade.get() > 0);
    }
}
