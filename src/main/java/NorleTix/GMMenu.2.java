package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

public class GMMenu extends AGMenu{

    AGArrayList<TorlaNix_2> menuBoosterInfo(TorlaNix_2 referenceElement, TorlaNix_2 background, AGMenu menu){
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        // For StarMultiplier, the localised title is a format string and gets the current
        // multiplier value.
        String title = AGBasicString.capitalize(DalneRex_2.shared().get(  EnumUpgradable.selected.completeNameKey.get()));
        elements.add(
                createTitle(referenceElement,
                        background,
                        AGBasicString.capitalize(
                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),
                                        "StarMultiplier") ?
                                        AGBasicString.format(title, BoosterType.starsMultiplierValueNow()) :
                                        title)));
        // selectedEsCannon 4: the selected upgradable is a card
        if(EnumUpgradable.selectedEsCannon == 4){
            // When selectedEsCannon is 4, the selected upgradable must be a Cards instance for
            // this cast.
            Cards upgradable = (Cards)EnumUpgradable.selected;
            int level = upgradable.levelUpgrade.get();
            // The discovery message appears only for a card at level 1 holding exactly one copy.
            if(level == 1){
                if(upgradable.currentCardsCount.get() == 1){
                    AG2DPoint center = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x,  referenceElement.shape.center.y  + referenceElement.shape.size.height * 0.625f);
                    AG2DSize size = AG2DSize.AG2DSizeMake(referenceElement.shape.size.width * 0.9f, referenceElement.shape.size.height * 0.15f);
                    String text = DalneRex_2.shared().get("new_card_discovered");
                    QualeLin_2 message = new QualeLin_2(center,  size, text);
                    message.setTextSizeAndObjective(1.35f);
                    message.applyHideUnhideEffect();
                    message.setUpdateSpeed(150);
                    ((AGViewManaged)background).addExternalElement(message);
                }
            }
            UpgradeEnumButton button =  new UpgradeEnumButton(EnumUpgradable.selected, EnumUpgradable.selectedEsCannon, false, false, false, false, false);
            button.isForInformationMenu = true;
            button.initButton();
            button.setSizeAndObjective(1.3f);
            button.setCenterAndObjective(referenceElement.shape.center.x - 250f, referenceElement.shape.center.y - 33f);
            button.setCanTouch(false);
            elements.add(button);

            AG2DPoint centerTitle = AG2DPoint.AG2DPointMake(button.shape.center.x,  button.shape.center.y  - button.shape.size.height  * 0.50f - 28f);
            AG2DSize titleSize = AG2DSize.AG2DSizeMake(220, 40);
            String titleText =AGBasicString.capitalize( DalneRex_2.shared().get(upgradable.getCardType().nameKey));
            QualeLin_2 titleString = new QualeLin_2(centerTitle,  titleSize, titleText);
            titleString.haveShadow = false;
            titleString.setTextSizeAndObjective(0.90f);
            titleString.setColorAndObjective(upgradable.getCardType().topColor);
            elements.add(titleString);

            String descriptionFinal = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                    upgradable.levelUpgrade.get() <= 0 ?  upgradable.cardValues[0] : upgradable.getPercentageReward());
            AG2DPoint centerDescription = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x + 125f,  referenceElement.shape.center.y + 52f);
            AG2DSize sizeDescription = AG2DSize.AG2DSizeMake(474, 90);

            QualeLin_2 messageDescription = new QualeLin_2(centerDescription,  sizeDescription, descriptionFinal);
            messageDescription.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            messageDescription.alignment = QualeLinAlign.Izquierda;
            messageDescription.setTextSizeAndObjective(0.95f);
            messageDescription.haveShadow = false;
            messageDescription.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(messageDescription);

            // There are always five fixed rows, 40 apart, reading cardValues[0] to cardValues[4],
            // so a card needs at least five values. The row for levelUpgrade - 1 is highlighted,
            // so level 0 highlights none.
            for(int levelA = 0; levelA < 5; levelA++){

                AG2DPoint centerLevel = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x - 45f,  referenceElement.shape.center.y - 4f - levelA * 40);
                AG2DSize sizeLevel = AG2DSize.AG2DSizeMake(134, 35);
                String valueLevel = AGBasicString.format("%@ - %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), levelA + 1);

                QualeLin_2 messageLevel = new QualeLin_2(centerLevel,  sizeLevel, valueLevel);
                messageLevel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
                messageLevel.alignment = QualeLinAlign.IzquierdaCentrado;
                messageLevel.setTextSizeAndObjective(0.90f);
                messageLevel.haveShadow = false;
                messageLevel.setColorAndObjective(upgradable.levelUpgrade.get() - 1 == levelA ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
                elements.add(messageLevel);

                AG2DPoint centerValueLevel = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x + 85f,  referenceElement.shape.center.y - 4f - levelA * 40);
                AG2DSize sizeValueLevel = AG2DSize.AG2DSizeMake(114, 35);
                String valueValueLevel = AGBasicString.concatenate(AGBasicString.stringValueOfInt(upgradable.cardValues[levelA]),  "%");

                QualeLin_2 messageValueLevel = new QualeLin_2(centerValueLevel,  sizeValueLevel, valueValueLevel);
                messageValueLevel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
                messageValueLevel.alignment = QualeLinAlign.DerechaCentrado;
                messageValueLevel.setTextSizeAndObjective(0.90f);
                messageValueLevel.haveShadow = false;
                messageValueLevel.setColorAndObjective(upgradable.levelUpgrade.get() - 1 == levelA ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey);
                elements.add(messageValueLevel);
            }
        }else{

            boolean isSpecialGameDetails;
            float extraNeace;
            // Cannon-related entries get 50 extra units of layout. With it, the glow and icon move
            // up 60 (50 × 1.2), the frame grows from 144 to 249 tall, the description moves down
            // 56.25 and the button moves down 50.
            if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value)){
                isSpecialGameDetails = true;
                extraNeace = 50.0f;
            }else{
                isSpecialGameDetails = false;
                extraNeace = 0.0f;
            }

            TorlaNix_2 brighDesign = AGMenus.createBrillo( referenceElement.shape.center.x, referenceElement.shape.center.y + 100f + extraNeace * 1.2f);
            elements.add(brighDesign);

            TorlaNix_2 icon =  EnumUpgradable.selected.composeIcon( referenceElement.shape.center.x, referenceElement.shape.center.y + 100f + extraNeace * 1.2f, 1.0f);

            float valueReference = 130.0f;
            float valueImage = AGMath_2.maxFloat(icon.shape.size.width, icon.shape.size.height);

            // This scales the icon so its larger side becomes 130. For example, a 260 × 200 icon
            // gets factor 0.5.
            icon.setSizeAndObjective(valueReference / valueImage);
            elements.add(icon);

            AG2DPoint centerLevelAct = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, icon.shape.center.y - 96);
            AG2DSize sizeLevelAct = AG2DSize.AG2DSizeMake(240, 60);
            String valueLevelAct = AGBasicString.format("%@: %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), EnumUpgradable.selected.getLevelUpgrade());

            QualeLin_2 messageLevelAct = new QualeLin_2(centerLevelAct,  sizeLevelAct, valueLevelAct);
            messageLevelAct.setTextSizeAndObjective(0.775f);
            elements.add(messageLevelAct);

            AGComposedElement frame = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y -140 - 10) , 1.0f);
            frame.initWithComposedTexture(Tx.textureMenuBlueBase, frame.elements, 464, 144 + 2.1f * extraNeace, AGColor.AGColorWhite, 0.90f);
            elements.add(frame);

            String description;
            // The key checks run before the type checks below, so a matching key decides the text
            // whatever selectedEsCannon is.
            if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory"))
                description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath_2.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath_2.reduceByLetterComplete(BoosterType.maxStars()));
            else{
                if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount"))
                    description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
                else{
                    if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.starsMultiplierValueNow());
                    else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), 100 * (EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get()));
                    else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Energy"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), EnumUpgradable.selected.levelUpgrade.get() == 0 ? 10 :  AGMath_2.roundd(AGMath_2.elevarNumeroAf(10, EnumUpgradable.selected.levelUpgrade.get())));
                    else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "BlockPoints")){
                        // This sums 1 through the level, so level 4 gives 1+2+3+4 = 10. Level 0
                        // would sum to 0, so the format call shows 1 instead.
                        int value = 0;
                        for(int levelT = 0; levelT < EnumUpgradable.selected.levelUpgrade.get(); levelT++)
                            value += (levelT + 1);
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), EnumUpgradable.selected.levelUpgrade.get() == 0 ?  1 : value);
                    }else{
                        if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles"))
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), 50 *  (EnumUpgradable.selected.levelUpgrade.get() == 0 ?  1 : EnumUpgradable.selected.levelUpgrade.get()));
                        else if (EnumUpgradable.selectedEsCannon == 2){
                            Prestige up = (Prestige)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.starsMultiplier);
                        }else if (EnumUpgradable.selectedEsCannon == 3){
                            Stars up = (Stars)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.starsMultiplier);
                        }else if (EnumUpgradable.selectedEsCannon == 4){
                            Cards up = (Cards)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.getPercentageReward());
                        }
                        else
                            description = DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get());
                    }
                }
            }

            AG2DPoint centerDescription = AG2DPoint.AG2DPointMake(frame.shape.center.x,  frame.shape.center.y - 1.125f * extraNeace);
            AG2DSize sizeDescription = AG2DSize.AG2DSizeMake(440, 130);

            QualeLin_2 messageDescription = new QualeLin_2(centerDescription,  sizeDescription, description);
            messageDescription.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);

            messageDescription.setTextSizeAndObjective(0.925f);
            messageDescription.haveShadow = false;
            messageDescription.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(messageDescription);

            if(isSpecialGameDetails){

                AG2DRectTexture textural = AGConstants_2.textureNull;
                AG2DPoint centerU = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y  - 143);
                AGComposedElement frameU = new AGComposedElement(textural, centerU, 1.0f);
                // This draws a 2-unit-high dark strip that separates the description from the
                // evolution strip.
                frameU.initWithComposedTexture(Tx.textureMenuBlueBase, frameU.elements, 464, 2, AGColor.AGColorBlackTransparent25, 0.9f);
                elements.add(frameU);

                AG2DRect marginsScrollView = AG2DRect.AG2DRectMake(10, 0,  10, 0);
                // The scroll view sits 66 above the frame centre, inside the area the extra 50
                // units open up.
                AG2DPoint centerScrollView = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, frame.shape.center.y + 66);
                AG2DSize sizeScrollView = AG2DSize.AG2DSizeMake(462, 96);
                AGViewScrollingElement scrollView = new AGViewScrollingElement(centerScrollView, sizeScrollView, marginsScrollView);
                elements.add(scrollView);
                AGArrayList<TorlaNix_2> cannonElements = new AGArrayList<>();
                // This is true only for the cannon power booster. Type 1 entries also get the
                // evolution strip, but they show evolution power.
                boolean isSpecialInternalGame =   EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value;


                // Each evolution from 0 to limit - 1 gets one 74 × 96 tile, laid out in the scroll
                // view with 10 spacing.
                for (int levelT = 0; levelT < CannonEvolutions.limit; levelT++){
                    CannonEvolutions levelE = CannonEvolutions.getByNum(levelT);
                    AGComposedElement container = new AGComposedElement(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(0,0), 1.0f);
                    container.setColorAndObjective(AGColor.AGColorBlackTransparent12);
                    container.shape.size.setValues(74.0f, 96.0f, 1.0f);

                    TorlaNix_2 imageEvolutionCannon = levelE.createImage(0.0f, 4.0f, 0.75f);
                    container.addElement(imageEvolutionCannon);

                    AG2DPoint centerValuelvlElement = AG2DPoint.AG2DPointMake(0, -36.0f);
                    AG2DSize sizeValuelvlElement = AG2DSize.AG2DSizeMake(72.0f, 20.0f);
                    // Levels under 10000 are shown in full. From 10000 up, they go through
                    // reduceByLetterComplete.
                    String valuelvlElement = AGBasicString.concatenate("lvl ", levelE.levelToEvolution < 10000 ? AGBasicString.stringValueOfInt(levelE.levelToEvolution) : AGMath_2.reduceByLetterComplete(levelE.levelToEvolution));
                    QualeLin_2 messageValuelvlElement = new QualeLin_2(centerValuelvlElement,  sizeValuelvlElement, valuelvlElement);
                    messageValuelvlElement.setTextSizeAndObjective(0.5f);
                    container.addElement(messageValuelvlElement);

                    // The main cannon power booster shows each evolution's main-cannon multiplier.
                    // Other entries show the evolution's own power.
                    int valueCondition = isSpecialInternalGame ? levelE.powerMultiplierForMainCannon :  levelE.getPowerOfEvolution();
                    AG2DPoint centerValueShot = AG2DPoint.AG2DPointMake(-9.0f, 36.0f);
                    AG2DSize sizeValueShot = AG2DSize.AG2DSizeMake(46.0f, 20.0f);
                    String valueStringShot = AGBasicString.concatenate("x", valueCondition < 10000 ? AGBasicString.stringValueOfInt(valueCondition) : AGMath_2.reduceByLetterComplete(valueCondition));
                    QualeLin_2 messageValueShot = new QualeLin_2(centerValueShot,  sizeValueShot, valueStringShot);
                    messageValueShot.setTextSizeAndObjective(0.475f);
                    messageValueShot.alignment = QualeLinAlign.IzquierdaCentrado;
                    container.addElement(messageValueShot);

                    // This adds a check mark once the selected entry's cannon evolution has
                    // reached this evolution.
                    if(EnumUpgradable.selected.cannonEvolution != null && EnumUpgradable.selected.cannonEvolution.value >= levelE.value){
                        AGIcon iconPositiveG = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24.0f, 36.0f), 0.285f);
                        container.addElement(iconPositiveG);
                    }
                    // For the main cannon power booster, the check mark instead follows the
                    // evolution reached at that booster's current level.
                    if(isSpecialInternalGame && CannonEvolutions.getByLevel(BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get()).value >= levelE.value){
                        AGIcon iconPositiveG = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24.0f, 36.0f), 0.285f);
                        container.addElement(iconPositiveG);
                    }

                    cannonElements.add(container);
                }
                scrollView.addArray(cannonElements, false, true, false,10.0f);
            }
            AG2DPoint centerButton = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y - 274 - 32 - extraNeace);
            AG2DSize sizeButton = AG2DSize.AG2DSizeMake(464,  100);
            RenlaLioComposed button = new RenlaLioComposed(centerButton,  sizeButton, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

            elements.add(button);
            button.applyBright();
            QualeLin_2 stringButton;
            AGIcon image;
            AG2DPoint centerTextButton = button.shape.center.copy();
            AG2DSize sizeTextButton = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height  * 0.66f);
            // Only type 2 gets fixed text here. Other types get their text from the price string
            // or "MAX" below.
            String stringTextButton = EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(DalneRex_2.shared().get("unlock")) :  null;
            stringButton = new QualeLin_2(centerTextButton,  sizeTextButton, stringTextButton);
            stringButton.setTextSizeAndObjective(1.275f);
            stringButton.moveCenterAndObjective(0, -1f);

            configureTextForMenu2(stringButton);
            // The price string is used only below max level and never for type 2, whose text stays
            // "unlock".
            if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
                AGBasicStringNumber basicString = new AGBasicStringNumber<>(EnumUpgradable.selected.priceTotal);
                basicString.reduceWithLetters = true;
                stringButton.setBasicString(basicString);
            }
            if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
                stringButton.setText("MAX");
            else if(EnumUpgradable.selectedEsCannon == 3){
                Stars up = (Stars)EnumUpgradable.selected;
                // For type 3 below max level, this replaces the number string set a few lines
                // above.
                stringButton.setBasicString( new AGBasicStringPricePurchase(up.purchase.value));
            }

            button.addElement(stringButton);

            // Type 2 shows an open-lock icon tinted green with wider padding. Every other type
            // shows the primary currency icon.
            image = new AGIcon(EnumUpgradable.selectedEsCannon == 2  ? Tx.candadoAbiertoIcon :  AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(stringButton.shape.center.x, stringButton.shape.center.y + 2.5f), EnumUpgradable.selectedEsCannon == 2  ? 0.80f :  0.58f);
            button.addElement(image);

            float paddings;
            if(EnumUpgradable.selectedEsCannon == 2){
                image.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
                paddings = 12.0f;
            }else
                paddings = 6.0f;

            // The icon moves left by half the text width plus padding and the text moves right by
            // half the icon width plus padding, so the pair stays centred with a gap of twice the
            // padding. For example, with text 100 wide, icon 40 wide and padding 6, the icon moves
            // -56 and the text +26, leaving 12 between them.
            float desplacementText = -(stringButton.getWidth() * 0.5f) - paddings;
            float desplacementIcon = image.shape.size.width * 0.5f + paddings;
            image.moveCenterAndObjective(desplacementText, 0);
            stringButton.moveCenterAndObjective(desplacementIcon, 0);


            // The activity carries the selected entry's value and its type as floats, so the
            // upgrade handler can find the entry again.
            button.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, (float)EnumUpgradable.selected.value, (float)EnumUpgradable.selectedEsCannon));
            if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
                image.setIsHidden(true);
                // This shift is the exact opposite of the text's earlier shift, so with the icon
                // hidden, "MAX" sits back on the button centre. Touch is then turned off, although
                // the activity above is still attached.
                stringButton.moveCenterAndObjective(-(image.shape.size.width * 0.5f) - paddings, 0);
                button.setCanTouch(false);
            }

            if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
                // Type 3 shows its price through a purchase string rather than the currency icon,
                // so the icon is hidden and the text re-centred the same way as at max level.
                // Unlike max level, the button stays touchable.
                image.setIsHidden(true);
                stringButton.moveCenterAndObjective(-(image.shape.size.width * 0.5f) - paddings, 0);
            }
        }
        return elements;
    }
}
