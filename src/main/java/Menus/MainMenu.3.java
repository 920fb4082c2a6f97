package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.RenlaLioState;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import QuataLin.AGMenu;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import RalvoTix.AGTexture;
import ElveVik.Tx;
import NorleTix.GMMenu;

public class MainMenu extends AGMainViewInterface_2 {

    public AGTexture atlas_image;
    public AGGameArray atlas_image_array;

	public AGGameArray backgroundArray;
	public AGGameArray bubblesArray;
	public AGGameArray autoCannonsArray;
	public AGGameArray blockArray;
	public AGGameArray specialEffects;

	public AGGameArray cardsMenuArray;
	public AGGameArray superiorMenusSuperiores;

	// ********************
	// AGMainView Overloads
	// ********************
	@Override
	public void initArrays() {

		backgroundArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		backgroundArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(backgroundArray);

		bubblesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		bubblesArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(bubblesArray);

		autoCannonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		autoCannonsArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(autoCannonsArray);

		blockArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		// blockArray, cardsMenuArray and superiorMenusSuperiores pass true as the first init flag,
		// while the other arrays pass false.
		blockArray.init(true, false, false, true, false, true,false);
		AG.EM().AM().addArray(blockArray);

		specialEffects = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		specialEffects.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(specialEffects);

		// Built from atlas_image, so initTextures must have run before this; otherwise this array
		// gets a null texture.
		atlas_image_array = new AGGameArray (atlas_image, true, true);
		atlas_image_array.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(atlas_image_array);

		// The six arrays above are registered in AM() before the base class's arrays, and the two
		// below after them. Moving this call changes that order.
		super.initArrays();

		cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
		cardsMenuArray.init(true, false, false,true, false, true,false);
		AG.EM().AM().addArray(cardsMenuArray);

		superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
		superiorMenusSuperiores.init(true, false, false,true, false, true,false);
		AG.EM().AM().addArray(superiorMenusSuperiores);
	}
	@Override
	public void initTextures() {

		super.initTextures();

        // Loaded after super.initTextures() and added to texturesArray next to the textures loaded
        // there.
        atlas_image = new AGTexture();
        atlas_image.loadTexture("atlas_image.png");
        AG.EM().TM().texturesArray.add(atlas_image);
	}

	@Override
	public void menuOptions(AGArrayList<TorlaNix_2> _elementsContainer, TorlaNix_2 portadaBook, TorlaNix_2 previousButton, AGMenu menuToAdd) {

		// These two buttons go into _elementsContainer before the themes button.
		soundMenuButton(_elementsContainer, portadaBook,previousButton,menuToAdd,false);
		notificationsMenuButton(_elementsContainer,portadaBook,previousButton,menuToAdd);

		// This action targets the SelectTheme menu with previousButton, the Previous state and the
		// Right position. It is attached to the themes button below.
		AGActMenuManager actionPress = new AGActMenuManager(
				GMMenu.get(GMMenu.Constants.SelectTheme),
				previousButton,
				RenlaLioState.Previous,
				AGRelationPosition.get(AGRelationPosition.Constants.Right),
				true);

		_elementsContainer.add(GMMenu.createOptionsMenuButton(
				null, Tx.iconPencil, actionPress, DalneRex_2.shared().get("themes")));


	}
}
