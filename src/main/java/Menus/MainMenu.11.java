package Menus;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMGameStatistics;
import NorleTix.Prestige;

import GameManager.GM;

/**
 * Main game screen. It lays out the play area and bottom controls, starts a game, and generates
 * the rows of blocks.
 */
public class MainMenu extends AGMainViewInterface_2{
    
    //VISUALIZACIÓN DE BLOQUES
    public static float gameWidth = 660.0f;
    public boolean enmarcadoDesafio;
    /**
     * Shared instance; startGame reaches the cannon through it.
     */
    public static MainMenu ref;
    public AGComposedElement gameView;
    public AGComposedElement cardsMenu;
    public boolean gamePaused;
    public AGDrawableSquare gameArea;
    public float limitIzquierdo, limitSuperior;
    public Cannon cannon;
    public AGGameArray blockArray;
    public AGNumber<Double> score;
    /**
     * Phase marker and difficulty level for row generation (see createNewRows).
     */
    public double difficultEvolution;
    public float gameRatioCalculated;
    public int starsValueCalculated;
    public long highScore;
    public int createdRows;
    public int lastRowCreatedBooster;
    public float downAcceleration;
    public long blockLevelReached;
    public int extraStarsByPrestige;
    /**
     * Used as a divisor for the per-call star quota in createNewRows.
     */
    public float percentageReducedExtra;
    public float timeThisGame;
    public long totalStarsThisGame;
    
    //OBTENCION DE ESTRELLAS
    public AGNumber<Long> obtainedStars;
    
    public AGGameArray superiorMenusSuperiores;
    /**
     * A special rewarded block is created only when this is at most 1. Creating one resets it to
     * 90.
     */
    public float timeTillNextRewardedBlock;
    
    //AVANCE DE NIVELES
    public AGNumber<Long> nivelActual;
    
    public void startGame(){
        
        // CARGAR INFORMACIÓN PRINCIPAL
        enmarcadoDesafio = ZaltaZa_2.getBoolean("EnmarcadoDesafio", false);
        // Defaults to 1 when nothing is stored.
        blockLevelReached = ZaltaZa_2.getInt("MaxBlockLevelReached", 1);
        Prestige mPrestige = Prestige.getEnabled();
        if (mPrestige != null){
            // An enabled prestige raises the reached level to at least its base price. This must
            // happen before the stars value is derived from the level.
            if (blockLevelReached < mPrestige.priceBase){
                blockLevelReached = mPrestige.priceBase;
            }
        }
        extraStarsByPrestige = ZaltaZa_2.getInt("XtraStarsByPrestige", 0);
        starsValueCalculated = Prestige.calculateStarsValueForLevel(
            (int) blockLevelReached
        );
            
        AG.EM().FM().changeTimeSpeed(1.15f);
        
        GM.G().continuedWithVideo = false;
        score.set(0.0);
        
        // Stars start from the saved currency rather than zero, unlike the score.
        obtainedStars.set(
            ZaltaZa_2.getLong(
                "AcumulatedStarsCurrency", 
                0l
            )
        );
        
        // A result of 0 makes the first createNewRows call lay the opening rows.
        difficultEvolution = difficultEvolutionByLevel();
        createdRows = 0;
        lastRowCreatedBooster = 0;
        downAcceleration = 1.0f;
        timeThisGame = 0;
        totalStarsThisGame = 0;
        
        // Reset autocanones
        for (int i = 0; i < AutoCannon.limit; i++){
            AutoCannon.getByNum(i).prepareForGame();
        }
        
        // createNewRows below reads cannon, limitIzquierdo, limitSuperior and gameRatioCalculated,
        // so it stays after menu generation and level setup.
        generateGameMenu();
        
        setLevelOfGame(nivelActual.get().longValue());
        
        // The first rows begin at limitSuperior, and createdRows goes from 0 to 1 here.
        createNewRows(limitSuperior);
        
        //Reanimar estado de invencibilidad
        if (BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0){
            // A storm booster with time left restores the hyper state on the cannon held by ref.
            ref.cannon.enableHyperState();
        }
        
        checkStarsFactoryToOpen();
        checkPromoteInAppPurchase();
        
    }
    
    public boolean inGame(){
        
        boolean enJuego;
        
        //VERIFICADOR DE INTERACTUACION JUEGO
        if (  gameView != null  &&  !gameView.getIsHidden()  &&  !AG.EM().MM().isShowingMenu  &&  cardsMenu.getIsHidden()  &&  !gamePaused){
            enJuego = true;
        }
        else{
            enJuego = false;
        }        
        superiorMenusSuperiores.isAffectedByUpdate = enJuego;
        
        // The upper menus keep updating while the cards menu is open and no other menu shows, even
        // though play is stopped.
        if (  ! cardsMenu.getIsHidden()  &&  !AG.EM().MM().isShowingMenu){
            superiorMenusSuperiores.isAffectedByUpdate = true;
        }
        
        return enJuego;
    }
    
    public void saveHighScore(long score){
        // Strictly greater, so a tie is not written to storage again.
        if (score > highScore){
            highScore = score;
            ZaltaZa_2.saveLong("HighScoreGame", highScore);
        }
        
    }
        
    public float standardBlockSize(){
        // Blocks take 95% of the game ratio.
        return gameRatioCalculated * 0.95f;
    }
     
    public float calculateGameRatio(){
        float ratioCalculated;
        // Fits a 660-wide play area whose height is 1.34 times its width. On a 1080×1920 canvas
        // the height allows 1432.8, more than the width, so the ratio is 1080 / 660 ≈ 1.64. On
        // 2048×1536 the height limits it to 1146.3 / 660 ≈ 1.74.
        if ((AG.EM().SCM().canvasHeight() / 1.34f) < AG.EM().SCM().canvasWidth()){
            ratioCalculated = (AG.EM().SCM().canvasHeight() / 1.34f) / gameWidth;
        }
        else{
            ratioCalculated = AG.EM().SCM().canvasWidth() / gameWidth;
        }
        return ratioCalculated;
    }
    
    public float bannerBottomSpace(){
        // Adding 1 keeps at least one unit of space when the margin is zero.
        return (
            (GarraRel_2.iphoneXBottomMargin() * AG.EM().SCM().screenRatio)
            + 1
        );
    }
    
    public float bottomSpace(){
        return (
            bannerBottomSpace()
            + bottomSubMenuButtonsHeight(gameArea.shape.size.width)
            + bottomButtonsHeight(gameArea.shape.size.width)
            + 1
        );
    }
    
    public float bottomButtonsHeight(float areaWidth){
        // The starting height is 0.3822 × width, capped by a share of canvas height that grows
        // with taller screens. For example, width 1000 gives 382.2; a 1080×1920 canvas (ratio
        // 1.78) caps at 0.265 × 1920 = 508.8, so 382.2 stays.
        float areaHeight = areaWidth * 0.0735f * 5.2f;
        
        float relacionCanvas = (
            AG.EM().SCM().canvasHeight() / AG.EM().SCM().canvasWidth()
        );
        
        float porcentajeCanvasEspacioInferior;
        
        // A zero canvas width gives an infinite or NaN ratio, which fails every range test and
        // takes 0.265.
        if (relacionCanvas >= 0.0f  &&  relacionCanvas <= 1.4f){
            porcentajeCanvasEspacioInferior = 0.21f;
        }
        else if (relacionCanvas > 1.4f  &&  relacionCanvas <= 1.45f){
            porcentajeCanvasEspacioInferior = 0.22f;
        }
        else if (relacionCanvas > 1.45f  &&  relacionCanvas <= 1.50f){
            porcentajeCanvasEspacioInferior = 0.23f;
        }
        else if (relacionCanvas > 1.5f  &&  relacionCanvas <= 1.55f){
            porcentajeCanvasEspacioInferior = 0.24f;
        }
        else if (relacionCanvas > 1.55f  &&  relacionCanvas <= 1.6f){
            porcentajeCanvasEspacioInferior = 0.25f;
        }
        else {
            porcentajeCanvasEspacioInferior = 0.265f;
        }
        
        if (areaHeight > (AG.EM().SCM().canvasHeight() * porcentajeCanvasEspacioInferior)){
            areaHeight = (AG.EM().SCM().canvasHeight() * porcentajeCanvasEspacioInferior);
        }
        
        return areaHeight;
    }
      
    public float bottomSpaceBetweenButtons(){
        // The gap between buttons is 1.4% of the bottom button height.
        float distance = 0.0140f * bottomButtonsHeight(gameArea.shape.size.width);
        
        return distance;
    }
    
    public void createNewRows(float limitInicial){
        float squareSize = standardBlockSize();
        float marginToNext;
        
        Block newBlock;
        
        createdRows++;
        
        // CREACION DE BLOQUES
        
        if (difficultEvolution == 0){
            // Moved to 1 before the loops, so this call lays only the opening rows and the
            // following call takes the second phase.
            difficultEvolution = 1;
            // Opening rows go below limitInicial because the y terms are subtracted here. Every
            // later phase stacks above it instead.
            for (int row = 0; row < 2; row++) {
                for (int column = 0; column < 7; column++) {
                    marginToNext = 4 * squareSize;
                    BlockColor colorGenerated = BlockColor.get(BlockColor.Constants.Red);
                    BlockType typeGenerated = BlockType.get(BlockType.Constants.Square); 
                    // x = limitIzquierdo + 6s + 4s·column + frameWidth·s·(column + 0.5). For
                    // example, with s = 1 and a frame width of 20, column 2 sits 6 + 8 + 50 = 64
                    // units right of limitIzquierdo.
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext
                                 )
                                + limitIzquierdo
                                + (((float)Tx.blockSquareWhite.original.size.width * 0.5f) * squareSize)
                                + column * (float)Tx.blockSquareWhite.original.size.width * squareSize
                            ),
                            (
                                limitInicial
                                - (6.0f * squareSize)
                                - (row * marginToNext) 
                                - (((float)Tx.blockSquareWhite.original.size.height * 0.5f) * squareSize)
                                - (row * (float)Tx.blockSquareWhite.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),
                        colorGenerated
                    );
                    
                    // Elegir bloques con boosters
                    if (
                        (
                            (column == 0) && (row == 0)
                        )
                        || (
                            (column == 6) && (row == 0)
                        )
                    ){
                        // Both ends of the first row carry a star.
                        newBlock.boosterType = BoosterType.get(
                            BoosterType.Constants.Star
                        );
                    } 
                    
                    blockArray.add(newBlock);
                }
            }
            
        }
        
        else if (difficultEvolution == 1){
            for (int row = 0; row < 2; row++) {
                // Only columns 1 to 5 are used, so both edge columns stay empty in this phase.
                for (int column = 1; column < 6; column++) {
                    // With the level at 1 this draws between 1.5 and 2 times the red touch value,
                    // then scales by 1.2 and rounds. A touch value of 10 gives 18 to 24.
                    double valueBlock = AGMath_2.rounddd(
                        AGMath_2.randomd(
                            cannon.piecesTouchValue(
                                BlockColor.get(BlockColor.Constants.Red)
                            ) + (
                                (double)0.50 * difficultEvolution * 
                                cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                )
                            ),
                            cannon.piecesTouchValue(
                                BlockColor.get(BlockColor.Constants.Red)
                            ) + (
                                difficultEvolution * 
                                cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                )
                            )
                        ) * (double) 1.2
                    );
                    marginToNext = 4 * squareSize;
                    BlockColor colorGenerated = BlockColor.get(BlockColor.Constants.Red);
                    
                    BlockType typeGenerated = BlockType.get(BlockType.Constants.Square);
                    if (
                        (column == 3) && (row == 0)
                    ){
                        typeGenerated = BlockType.get(BlockType.Constants.Circle);
                    }
                    
                    // y = limitInicial + (row + 1)·(4s + frameHeight·s). Every later phase uses
                    // this same layout, so rows stack upward from limitInicial one frame plus 4s
                    // apart.
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext
                                 )
                                + limitIzquierdo
                                + (
                                    ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                )
                                + column * (float)typeGenerated.marco.original.size.width * squareSize
                            ),
                            (
                                limitInicial +
                                marginToNext * (row + 1) +
                                typeGenerated.marco.original.size.height * squareSize +
                                (row * typeGenerated.marco.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        valueBlock,
                        colorGenerated
                    );
                    
                    // Elegir bloques con boosters
                    if (
                        (
                            (column == 5) && (row == 0)
                        )
                    ){
                        newBlock.boosterType = BoosterType.get(
                            BoosterType.Constants.Star
                        );
                    } 
                    
                    if (
                        (
                            (column == 2) && (row == 0)
                        )
                        || (
                            (column == 5) && (row == 0)
                        )
                        || (
                            (column == 3) && (row == 1)
                        )
                    ){
                        // Rotating blocks are shrunk to 0.75 of the game ratio, below the 0.95
                        // standard size, and their direction is picked at random.
                        newBlock.rotate = true;
                        newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                        newBlock.rotateDirection = AGMath_2.random(0, 1) != 0;
                    }
                    
                    blockArray.add(newBlock);
                    
                }
            }
                
            difficultEvolution = 2;
            
        }
        
        else if (
                (
                    (difficultEvolution == 2)
                    || (difficultEvolution == 2.5)
                ) && (
                    AlveVan_2.get(
                        AlveVan_2.Constants.InitiatedGames
                    ).actualValue.get().longValue() <= 2
                )
            ){
            
            // This phase runs only while the InitiatedGames statistic is at most 2. Later, a level
            // of 2 falls through to the random patterns and rises by 2 from there, so 2.5 is never
            // reached.
            Prestige prestigeActual = Prestige.getEnabled();
            
            // At level 2, columns 0 to 3 are green and 4 to 6 yellow. At 2.5 the whole set stays
            // blue, since the reset inside the loop only runs at 2.
            BlockColor color = BlockColor.get(BlockColor.Constants.Green);
            if (difficultEvolution == 2.5){
                color = BlockColor.get(BlockColor.Constants.Blue);
            }
            for (int row = 0; row < 2; row++) {
                for (int column = 0; column < 7; column++) {
                    if (difficultEvolution == 2){
                        if (column <= 3){
                            color = BlockColor.get(BlockColor.Constants.Green);
                        }
                        else{
                            color = BlockColor.get(BlockColor.Constants.Yellow);
                        }
                    }
                    
                    marginToNext = 4 * squareSize;
                    
                    // The shape is chosen at random, but x is still laid out from the white square
                    // texture width, while y follows the chosen shape's frame height.
                    BlockType typeGenerated = BlockType.get(
                        (AGMath_2.random(0, 10) < 5) ?
                        BlockType.Constants.Square :
                        BlockType.Constants.Circle
                    );
                    
                    // Every block here is worth four times the red touch value, whatever its
                    // color. A touch value of 10 gives 40.
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext 
                                 )
                                + limitIzquierdo
                                + (((float)Tx.blockSquareWhite.original.size.width * 0.5f) * squareSize)
                                + column * (float)Tx.blockSquareWhite.original.size.width * squareSize
                            ),
                            (
                                limitInicial +
                                marginToNext * (row + 1) +
                                typeGenerated.marco.original.size.height * squareSize +
                                (row * typeGenerated.marco.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        cannon.piecesTouchValue(
                            BlockColor.get(BlockColor.Constants.Red)
                        ) + (
                            cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                ) * 3
                        ),
                        color
                    );
                    
                    // Elegir bloques con boosters
                    if (difficultEvolution == 2.5){
                        if (
                            (
                                (column == 0) && (row == 0)
                            )
                            || (
                                (column == 6) && (row == 0)
                            )
                            || (
                                (column == 3) && (row == 1)
                            )
                        ){
                            newBlock.boosterType = BoosterType.get(
                                BoosterType.Constants.Star
                            );
                        }
                    }
                    
                    // With a prestige enabled, stars go in a checkerboard: even columns in the
                    // first row and odd columns in the second. This already covers the three fixed
                    // star slots of the 2.5 set.
                    if (prestigeActual != null){
                        if (row == 0){
                            if (column % 2 == 0){
                                newBlock.boosterType = BoosterType.get(
                                    BoosterType.Constants.Star
                                );
                            }
                        }
                        else{
                            if (column % 2 == 1){
                                newBlock.boosterType = BoosterType.get(
                                    BoosterType.Constants.Star
                                );
                            }
                        }
                    }
                    
                    blockArray.add(newBlock);
                }
            }
            // The level goes from 2 to 2.5 and then to 3, so at most two scripted sets are laid
            // before the random patterns take over.
            difficultEvolution += 0.5;
        }
        
        
        else{
            
            int selectedPattern;
            
            // The draw picks the pattern. Up to 6 gives a dense two-row fill, 7 to 12 a sparser
            // two-row fill, and above 12 three rows limited to a column pattern.
            int selection = AGMath_2.random(0, 15);
            // Star quota per call: round(1 / percentageReducedExtra), plus 2 when the fraction is
            // below 1, and never under 2. For example, 0.5 gives 2 + 2 = 4, 0.25 gives 6, and 1.0
            // falls to the floor of 2.
            int numberOfAwardedBlocks = AGMath_2.roundd(1f / percentageReducedExtra);
            if (percentageReducedExtra < 1){
                numberOfAwardedBlocks += 2;
            }
            if (numberOfAwardedBlocks < 2){
                numberOfAwardedBlocks = 2;
            }
            
            int blocksAwardedCreated = 0;
            
            if (selection <= 6){
                
                //FILAS LLENAS TOTAL DE 2 FILAS
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 7; column++) {

                        BlockColor colorGenerated;
                        BlockType typeGenerated;
                        double numeroValor;
                        
                        int numberOfProbabilityToTest;
                        // A cell is filled only if a draw passes a threshold of 5 or 8, chosen per
                        // cell, so rows come out with gaps.
                        if (AGMath_2.random(0, 10) <= 5){
                            numberOfProbabilityToTest = 5;
                        }
                        else{
                            numberOfProbabilityToTest = 8;
                        }

                        if (AGMath_2.random(0, 10) <= numberOfProbabilityToTest){
                            colorGenerated = BlockColor.getByNum(
                                AGMath_2.random(0, BlockColor.limit - 1)
                            );

                            // The value spans base·(1 + 0.05·level) to base·(1 + level), using the
                            // touch value of the block's own color.
                            numeroValor = AGMath_2.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath_2.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );
                            
                            //BLOQUES CON EXTRAS
                            if (AGMath_2.random(0, 10) <= 2){
                                // Only blocks with a square collision shape rotate; circles keep
                                // their size.
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath_2.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }
                            
                            // Elegir bloques con boosters
                            if (AGMath_2.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 2 : 1) * 22){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                                
                            }
                            
                            //recompensas obligatorias
                            if (row >= 0){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath_2.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin un bloque
                    }//fin una columna
                }//fin filas llenas
                
            }
            else if ((selection > 6) && (selection <= 12)){
                // FILAS LLENAS TOTAL 2 FILAS
                
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 7; column++) {

                        BlockColor colorGenerated;
                        BlockType typeGenerated;
                        double numeroValor;

                        int numberOfProbabilityToTest;
                        // Lower fill thresholds of 4 or 5 make this pattern sparser than the first
                        // one.
                        if (AGMath_2.random(0, 10) <= 5){
                            numberOfProbabilityToTest = 4;
                        }
                        else{
                            numberOfProbabilityToTest = 5;
                        }

                        if (AGMath_2.random(0, 10) <= numberOfProbabilityToTest){
                            colorGenerated = BlockColor.getByNum(
                                AGMath_2.random(0, BlockColor.limit - 1)
                            );

                            numeroValor = AGMath_2.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath_2.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );
                            
                            //BLOQUES CON EXTRAS
                            if (AGMath_2.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath_2.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            //GENERADOR DE BOOSTERS EN BLOQUES NUMEROS
                            if (AGMath_2.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 3 : 1) * 18){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                            }

                            //recompensas obligatorias
                            if (row >= 0){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath_2.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin 1 bloque
                    }//fin una columna
                }//fin filas llenas
            }
            else{
                //TIPO 3 FILAS CON PATRON DE COLUMNAS
                selectedPattern = AGMath_2.random(0, 2);
                
                
                
                for (int row = 0; row < 3; row++) {
                    for (int column = 0; column < 7; column++) {

                        // A cell is filled when a draw passes a threshold of 6 or 8, and only in
                        // the columns the pattern allows.
                        if (  (AGMath_2.random(0, 10) <= ((AGMath_2.random(0, 10) <= 5) ? 6 : 8))  &&  
                            (
                                    (
                                        (selectedPattern == 0) &&
                                        (column >= 3)


                                    ) || (
                                        (selectedPattern == 1) &&
                                        ( (column > 4) || (column < 2) )

                                    )|| (
                                        (selectedPattern == 2) &&
                                        (column <= 3)
                                    )
                            )
                        ){

                            BlockColor colorGenerated;
                            BlockType typeGenerated;
                            double numeroValor;

                            colorGenerated = BlockColor.getByNum(
                                AGMath_2.random(0, BlockColor.limit - 1)
                            );

                            numeroValor = AGMath_2.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath_2.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );

                            //BLOQUES CON EXTRAS
                            if (AGMath_2.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath_2.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            if (AGMath_2.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 2 : 1) * 29){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                            }

                            //recompensas obligatorias
                            if (row >= 1){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath_2.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin un bloque pequeño

                        
                        //INICIA CREACION DE BLOQUES DE PREMIO GRANDE
                        
                        if (  (selectedPattern == 0) && (column == 1) && (row == 1)  ||
                                (selectedPattern == 1) && (column == 3) && (row == 1)  ||
                                (selectedPattern == 2) && (column == 5) && (row == 1) ){
                            
                            BlockColor colorGenerated;
                            BlockType typeGenerated;
                            long numeroValor;
                            
                            colorGenerated = BlockColor.getByNum(
                                AGMath_2.random(0, BlockColor.limit - 1)
                            );

                            // Only the extra term is scaled by 4.5: base + 0.55·level·base·4.5,
                            // rounded. A base of 10 at level 3 gives 10 + 74.25, stored as 84.
                            numeroValor = AGMath_2.roundl(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.55f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ) * 4.5
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath_2.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            // The block is drawn at twice the standard size but positioned with
                            // the same single-cell formula.
                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize * 2.00f,
                                numeroValor,
                                colorGenerated
                            );

                            //BLOQUES CON EXTRAS
                            if (AGMath_2.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    // A rotating big block is shrunk to 0.75 × 2.25 ≈ 1.69 of the
                                    // game ratio, against 2 × 0.95 = 1.9 when it does not rotate.
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f * 2.25f);
                                    if (AGMath_2.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            
                            newBlock.boosterType = BoosterType.get(
                                BoosterType.Constants.BigStar
                            );
                            
                            // Every big block carries a big star. The checks below may also turn
                            // it into a special block.
                            long nuevoValorPartidasJugadas = AlveVan_2.get(
                                AlveVan_2.Constants.PlayedTime
                            ).actualValue.get().longValue();
                            long valorYaGenerado = GMGameStatistics.get(
                                GMGameStatistics.Constants.RewardedBlocksCreated
                            ).actualValue.get().longValue();
                            
                            // The block becomes special only when three conditions hold.
                            // PlayedTime must be at least 3 times the number already created, or 4
                            // times with free videos. The cooldown must be at most 1. A video must
                            // be available, unless none has been created yet. For example, after 2
                            // created, PlayedTime must reach 6 or 8.
                            if (
                                (
                                    (nuevoValorPartidasJugadas) >= (valorYaGenerado * (
                                        QuavaNo_2.shared().haveFreeVideos() ? 4 : 3
                                    ))
                                )
                                &&
                                (timeTillNextRewardedBlock <= 1)
                                && (
                                    QuavaNo_2.haveFreeVideos() ||
                                    QuavaNo_2.shared().rewardedVideoAdAvailable() ||
                                    GMGameStatistics.get(
                                        GMGameStatistics.Constants.RewardedBlocksCreated
                                    ).actualValue.get().longValue() < 1
                                )
                            ){
                                
                                // The cooldown restarts at 90 so another special block cannot
                                // follow right away.
                                timeTillNextRewardedBlock = 90;
                                
                                boolean thisAfter5RewardedBlocks = false;
                                
                                // This flags a milestone when residuo of the count by 5 is zero
                                // and more than one has been created, which rules out a count of
                                // 0.
                                if (
                                    AGMath_2.residuo(
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue(), 
                                        5.0
                                    ) == 0
                                    && (
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue() > 1
                                    )
                                ){
                                    thisAfter5RewardedBlocks = true;
                                }
                                
                                // True only for the very first special block, since the counter is
                                // raised after the conversion below.
                                boolean isTheFirstRewardedBlockWinned = (
                                    !thisAfter5RewardedBlocks
                                    && (
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue() < 1
                                    )
                                );
                                
                                // Milestones offer 4 plus random(0, 1). Others offer twice the
                                // current screen-gift price, rounded.
                                long flotaPropuesta = 0;
                                if (thisAfter5RewardedBlocks){
                                    flotaPropuesta = 4 + AGMath_2.random(0, 1);
                                }
                                else{
                                    flotaPropuesta = AGMath_2.roundl(currentPriceForRegaloFlotaPantalla() * 2.0f);
                                }
                                
                                newBlock.convertToSpecialBlock(
                                    flotaPropuesta, 
                                    isTheFirstRewardedBlockWinned,
                                    thisAfter5RewardedBlocks
                                );
                                
                                // The counter is raised last, so the checks above read the count
                                // from before this block.
                                GMGameStatistics.get(
                                    GMGameStatistics.Constants.RewardedBlocksCreated
                                ).addValue(1L);
                            }
                            
                            blockArray.add(newBlock);
                        }
                        
                    }//fin una columna
                }//fin las 3 filas
                
            }
            // Once past the opening phases, every call raises the level by 2, so value ranges keep
            // widening. With a touch value of 10 and a level of 3, a block lies between 11.5 and
            // 40; on the next call it lies between 12.5 and 60.
            difficultEvolution += 2;
        }
    }
    
    
}
