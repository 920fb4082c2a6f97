package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;
import ObteBex.AGDrawableSquare;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import EltaTia.ObjectStore;

public class GMMenu extends AGMenu{

    //region tipos de menu
    public enum Constants {

        /**
         * Menu ids come from declaration order, so a new constant shifts the id of every constant
         * after it. Add new menus just before LIMIT.
         */
        Null, // no menu, to know slipping states
        //new booster --------
        BoosterInfo,
        BoosterInfoCards,
        BoosterInfoVideo,
        StarsFactoryCollect,
        RestartGameByPrestige, // cuando se Prestigia
        LevelUp, // cuando sube de nivel...
        GiftBox, // cuando se compra una caja de regalos
        Ruleta,
        CleanPrize,
        //offers ------
        BeginnerOffer,
        EpicOffer,
        LegendaryOffer,
        //pruebas --------
        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado, // menu intermediario por si no se desea abortar el desafio o no los siguientes
        DesafioEndPreviousTime, // para cuando se tardó insertando dinero
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable, // cuando no tiene techs
        //bonification menu -------
        BonificationsMenu,
        BuySkillPoints,
        BuySkillPointsNeedCurrency,
        //technology - train with party menu
        TechnologiesMenuWelcome, //cuando aun no están desbloqueados, algo asi como un tutorial
        //maps -------------
        SelectTheme,
        //propMenu -----
        PropMenu,

        /**
         * Keep LIMIT last so it stays one past the highest real menu id.
         */
        LIMIT

        ;
        // menu ids continue after the base engine menus
        public int value = ordinal() + AGMenus.limit + 1;
    }
    //endregion

    public AGArrayList<TorlaNix_2> menuBeginnerOffer(TorlaNix_2 flowerBorder, TorlaNix_2 backButton, AGMenu menu){

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // The offer context is set before any element is built, so it applies to everything this
        // call creates, including the buy action.
        AG.EM().ST().setContextOffer("1st Purchase Menu - In Game Left Button");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("primera_compra")));

        //coins?
        float yCoins = 165;

        AGIcon coinIcon = new AGIcon(AGConstants_2.textureSecondaryCurrency,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x -68,flowerBorder.shape.center.y + yCoins), 1.75f);
        elements.add(coinIcon);

        // The amount comes from the Gems1 store entry, the same product that the buy button
        // charges for below.
        QualeLin_2 valueCoins = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + 78,flowerBorder.shape.center.y + yCoins), AG2DSize.AG2DSizeMake(180,90),AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems1).coinsValueCalculated())));
        valueCoins.colorize(AGColor.Constants.White_DarkBlue);
        valueCoins.setTextSizeAndObjective(1.6f);
        elements.add(valueCoins);

        QualeLin_2 plus = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + 55), AG2DSize.AG2DSizeMake(100,100),"+");
        plus.colorize(AGColor.Constants.White_DarkBlue);
        plus.setTextSizeAndObjective(1.8f);
        elements.add(plus);

        AGIcon card;
        int maxCards = 3;
        // This fans out three cards: x offsets -102, 0 and +102, rotations -20, 0 and +20 degrees,
        // and the two outer cards sit 20 units lower than the middle one.
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            // Each card is two icons at the same spot. The larger one (1.525) takes the card
            // type's color and the smaller one (1.4), added right after, takes its topColor, so
            // the first shows around the edge of the second.
            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y - 66 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Rare).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y - 66 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
            elements.add(card);

        }


        float yRareCard = -192;
        // The "+3" is a literal and does not follow maxCards, so change both together.
        QualeLin_2 rareCardClass = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yRareCard), AG2DSize.AG2DSizeMake(300,80),AGBasicString.format("+3 %@",AGBasicString.capitalize(DalneRex_2.shared().get(CardType.get(CardType.Constants.Rare).nameKey))));
        rareCardClass.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
        rareCardClass.setTextSizeAndObjective(1.0f);
        elements.add(rareCardClass);

        RenlaLioComposed comprarButton;
        // boton comprar
        float yComprarButton = -164-106-32;
        comprarButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // The purchase objective comes before the close-menu objective, so the buy is triggered
        // while the menu and its back button are still in place.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems1).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems1).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuEpicOffer(TorlaNix_2 flowerBorder, TorlaNix_2 backButton, AGMenu menu){

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        //categoria con title, una linea y otra categoria ...
        //carta for claim

        AG.EM().ST().setContextOffer("Epic Offer Menu");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("epic_offer")));


        AGIcon card;
        int maxCards = 3;
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            // Same fan as the beginner offer, but placed higher (+186, outer cards at +166) so the
            // contents block fits underneath.
            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Epic).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Epic).topColor);
            elements.add(card);

        }

        float yContains = 48;
        QualeLin_2 titleGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yContains), AG2DSize.AG2DSizeMake(400,60),AGBasicString.capitalize(DalneRex_2.shared().get("contains")));
        titleGems.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        titleGems.haveShadow = false;
        titleGems.setTextSizeAndObjective(1.05f);
        elements.add(titleGems);

        //linea abajo title
        AGDrawableSquare drawable = new AGDrawableSquare(AG2DPoint.AG2DPointMake(titleGems.shape.center.x,titleGems.shape.center.y - 22),AG2DSize.AG2DSizeMake(400,2), AGColor.AGColorBlackTransparent12);
        elements.add(drawable);



        float yGemas = -42;
        // This shows the coin value of Gems4, the product that this menu's buy button charges for.
        QualeLin_2 valueGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yGemas), AG2DSize.AG2DSizeMake(360,80),AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems4).coinsValueCalculated()));
        valueGems.colorize(ElveVik_2.titleColor);
        valueGems.setTextSizeAndObjective(1.4f);
        elements.add(valueGems);

        float multiplicarX = -16;
        float multiplicarY = 3;
        QualeLin_2 multiplicar = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + multiplicarX,flowerBorder.shape.center.y + yGemas + multiplicarY), AG2DSize.AG2DSizeMake(60,80),"x");
        multiplicar.colorize(ElveVik_2.titleColor);
        multiplicar.setTextSizeAndObjective(1.4f);
        elements.add(multiplicar);

        // The gem starts near the amount and is placed exactly by the moves below.
        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(valueGems.shape.center.x -10,valueGems.shape.center.y + 2), 1.1f);
        elements.add(gema);


        // Each element is moved away from the other by half of the other's width plus 27. This
        // needs the text width and gem size, so it has to run after both are created.
        gema.moveCenterAndObjective(-valueGems.getWidth()*0.5f -27,0);
        valueGems.moveCenterAndObjective(gema.shape.size.width*0.5f + 27,0);


        int purchases = ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter;
        // discount is 1 only while Gems4 has never been bought. It picks which booster is
        // advertised.
        int discount =  purchases>0?0:1;

        //button for special booster
        UpgradeEnumButton buttonUpgrade;
        AGActComposed act;
        RenlaLio_2 button;
        QualeLin_2 string;

        float xUpgradeButton = 0;
        float yUpgradeButton = -108;
        float scaleUpgradeButton = 0.425f;
        float xUpgradeMultiplicar = -16;
        float yUpgradeMultiplicar = 3;
        float xUpgradeNumero = 26;



        // The booster shown is StarsQuality4 before the first Gems4 purchase and PowerQuality4
        // after it.
        buttonUpgrade = new UpgradeEnumButton(Cards.get(discount!=0? Cards.Constants.StarsQuality4:Cards.Constants.PowerQuality4 ),4,false,false,false,true,false);
        // This flag is set before initButton and the size and position are set after it, matching
        // the order this class uses everywhere.
        buttonUpgrade.isForInformationMenu = true;
        buttonUpgrade.initButton();
        buttonUpgrade.setSizeAndObjective(scaleUpgradeButton);
        // The y of -108 is measured from the gem after the horizontal moves, so the booster sits
        // below the amount row.
        buttonUpgrade.setCenterAndObjective(gema.shape.center.x + xUpgradeButton,gema.shape.center.y + yUpgradeButton);

        act = new AGActComposed(false);
        // The booster is selected before BoosterInfo opens, so the info menu shows this card.
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        buttonUpgrade.setActivity(act);

        elements.add(buttonUpgrade);

        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeMultiplicar,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"x");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);

        // The quantity "5" is fixed text. It does not depend on the booster or the purchase count.
        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeNumero,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"5");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);


        //button for see all these boosters
        button = new RenlaLio_2(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(buttonUpgrade.shape.center.x - 75,buttonUpgrade.shape.center.y));
        button.setSizeAndObjective(0.385f);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        button.setActivity(act);

        // The label box is square, using the button width for both sides.
        string = new QualeLin_2(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width,button.shape.size.width), "i");
        string.setTextSizeAndObjective(0.75f);
        string.haveShadow = false;
        button.addElement(string);

        elements.add(button);

        //buy button

        float yComprarButton = -164-106-32;
        RenlaLioComposed comprarButton;
        comprarButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // This charges Gems4, matching the amount and booster shown above. The menu closes after
        // the purchase objective.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems4).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems4).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);



        return elements;
    }

    AGArrayList<TorlaNix_2> menuLegendaryOffer(TorlaNix_2 flowerBorder, TorlaNix_2 backButton, AGMenu menu){

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        //categoria con title, una linea y otra categoria ...
        //carta for claim

        AG.EM().ST().setContextOffer("Legendary Offer Menu");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("legendary_offer")));


        AGIcon card;
        int maxCards = 3;
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            // Same layout as the epic offer, using the Legendary card colors.
            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Legendary).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Legendary).topColor);
            elements.add(card);

        }

        float yContains = 48;
        QualeLin_2 titleGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yContains), AG2DSize.AG2DSizeMake(400,60),AGBasicString.capitalize(DalneRex_2.shared().get("contains")));
        titleGems.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        titleGems.haveShadow = false;
        titleGems.setTextSizeAndObjective(1.05f);
        elements.add(titleGems);

        //linea abajo title
        AGDrawableSquare drawable = new AGDrawableSquare(AG2DPoint.AG2DPointMake(titleGems.shape.center.x,titleGems.shape.center.y - 22),AG2DSize.AG2DSizeMake(400,2), AGColor.AGColorBlackTransparent12);
        elements.add(drawable);



        float yGemas = -42;
        // The amount and the buy action below both use Gems5, so they stay in step.
        QualeLin_2 valueGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yGemas), AG2DSize.AG2DSizeMake(360,80),AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems5).coinsValueCalculated()));
        valueGems.colorize(ElveVik_2.titleColor);
        valueGems.setTextSizeAndObjective(1.4f);
        elements.add(valueGems);

        float multiplicarX = -16;
        float multiplicarY = 3;
        QualeLin_2 multiplicar = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + multiplicarX,flowerBorder.shape.center.y + yGemas + multiplicarY), AG2DSize.AG2DSizeMake(60,80),"x");
        multiplicar.colorize(ElveVik_2.titleColor);
        multiplicar.setTextSizeAndObjective(1.4f);
        elements.add(multiplicar);

        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(valueGems.shape.center.x -10,valueGems.shape.center.y + 2), 1.1f);
        elements.add(gema);


        gema.moveCenterAndObjective(-valueGems.getWidth()*0.5f -27,0);
        valueGems.moveCenterAndObjective(gema.shape.size.width*0.5f + 27,0);

        //button for special booster
        UpgradeEnumButton buttonUpgrade;
        AGActComposed act;
        RenlaLio_2 button;
        QualeLin_2 string;

        float xUpgradeButton = 0;
        float yUpgradeButton = -108;
        float scaleUpgradeButton = 0.425f;
        float xUpgradeMultiplicar = -16;
        float yUpgradeMultiplicar = 3;
        float xUpgradeNumero = 26;



        // Unlike the epic offer, the booster here is always PowerQuality5, whatever the purchase
        // count.
        buttonUpgrade = new UpgradeEnumButton(Cards.get(Cards.Constants.PowerQuality5),4,false,false,false,true,false);
        buttonUpgrade.isForInformationMenu = true;
        buttonUpgrade.initButton();
        buttonUpgrade.setSizeAndObjective(scaleUpgradeButton);
        buttonUpgrade.setCenterAndObjective(gema.shape.center.x + xUpgradeButton,gema.shape.center.y + yUpgradeButton);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        // The selection comes before opening BoosterInfo, so the info menu gets this booster.
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        buttonUpgrade.setActivity(act);

        elements.add(buttonUpgrade);

        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeMultiplicar,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"x");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);

        // The same fixed "5" quantity as in the epic offer.
        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeNumero,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"5");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);


        //button for see all these boosters
        button = new RenlaLio_2(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(buttonUpgrade.shape.center.x - 75,buttonUpgrade.shape.center.y));
        button.setSizeAndObjective(0.385f);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        button.setActivity(act);

        string = new QualeLin_2(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width,button.shape.size.width), "i");
        string.setTextSizeAndObjective(0.75f);
        string.haveShadow = false;
        button.addElement(string);

        elements.add(button);

        //buy button

        float yComprarButton = -164-106-32;
        RenlaLioComposed comprarButton;
        comprarButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // The buy action charges Gems5, then closes the menu.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems5).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems5).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);



        return elements;
    }

}
