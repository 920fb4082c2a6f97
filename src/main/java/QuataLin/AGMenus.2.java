package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

public class AGMenus extends AGMenu
{
	
	/**
	 * Returns the title first and the login/logout button last.
	 */
	public AGArrayList<TorlaNix_2> menuFacebook(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref){
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		array.add(this.createTitle(anchor, parent, "Facebook"));
		
		// titulo
		QualeLin_2 text;
		AG2DPoint start = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + anchor.shape.size.height*0.2325f);
		// The connected state is read again at each step that depends on it: the label, the button
		// title, the icons and the attached action.
		if(AGFB.sharedFB().isConnected() == false){
			text = new QualeLin_2(start, AG2DSize.AG2DSizeMake(522, 80), DalneRex_2.shared().get("ConnectFB"));
		} 
		else{
			text = new QualeLin_2(start, AG2DSize.AG2DSizeMake(522, 80), DalneRex_2.shared().get("LogoutFB"));
		}
		text.haveShadow = false;
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setColorAndObjective(AGColor.AGColorTextBase);
		text.setTextSizeAndObjective(1.0f);
		array.add(text);
		
		
		// boton de login/logout
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.3725f), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		
		// titulo del boton 
		QualeLin_2 title;
		if(AGFB.sharedFB().isConnected() == false){
			title = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 20, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f, button.shape.size.height*0.6f), DalneRex_2.shared().get("Connect"));
		}
		else{
			title = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 20, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f, button.shape.size.height*0.6f), DalneRex_2.shared().get("Logout"));
		}				
		title.setTextSizeAndObjective(1.05f);
		GMMenu.configureTextForMenu(title);
		button.addElement(title);
		
		// icono de facebook
		AGDynamicElement icon = new AGDynamicElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.40f, button.shape.center.y), 0.92f);
		icon.setRotationAndObjective(-10);
		button.addElement(icon);
		
		if(AGFB.sharedFB().isConnected() == false){
			// These offsets are multiplied by the parent ratio before applySize runs. The
			// connected branch uses a vertical offset of 24 instead of 6.
			AGIcon iconLogin = new AGIcon(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*6), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(anchor.shape.center.x + parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*6), 1.8f);
			array.add(positive);
			
			// The amount shown is the fixed number 5, appended after the capitalized "get" string.
			QualeLin_2 getText = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.25f), AG2DSize.AG2DSizeMake(420, 64), AGBasicString.format("%@ %d", AGBasicString.capitalize(DalneRex_2.shared().get("get")), 5));
			getText.haveShadow = false;
			getText.setColorAndObjective(AGColor.AGColorTextBase);
			getText.setTextSizeAndObjective(0.75f);
			array.add(getText);

			AG2DRectTexture txcash;
			txcash = AG.EM().MMC().primary.texture;
			 
			// The icon starts at the text's right edge: half the text width, scaled by the parent
			// ratio, from the text center.
			AGIcon cashIcon = new AGIcon(txcash, AG2DPoint.AG2DPointMake(getText.shape.center.x + getText.getWidth()*0.5f*parent.shape.size.ratio, getText.shape.center.y), 0.45f);
			array.add(cashIcon);
			
			// Half the cash icon's width plus a 6-unit margin, scaled by the parent ratio. For
			// example, an icon width of 40 and a ratio of 1 gives (20 + 6) * 1 = 26.
			float halfsize = (cashIcon.shape.size.width*0.5f + 6)*parent.shape.size.ratio;
			
			// The icon and the text each move half of halfsize in opposite directions. This keeps
			// the pair centered on the anchor, with the icon right of the text.
			cashIcon.moveCenterAndObjective(halfsize*0.5f, 0);
			
			getText.moveCenterAndObjective(-halfsize*0.5f, 0);
			
		}
		else{
			{
				AGIcon iconLogin = new AGIcon(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*24), 1.8f);
				array.add(iconLogin);		
				
				AGIcon positive = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(anchor.shape.center.x + parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*24), 1.8f);
				array.add(positive);
			}
		}
		
		//////////////////////
		// asignar la accion
		
		if(AGFB.sharedFB().isConnected() == false){
			AGActBasic remove = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
			remove.setElement(parent);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogin)));
			// While disconnected, the button's inverse activity deletes the parent element.
			button.setActivityInverse(remove);
		}
		else{
			
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogout)));
			
			// The inverse activity is attached only when the parent is an AGViewManaged. For any
			// other parent, the logout button has no inverse activity.
			if(parent instanceof AGViewManaged){
				AGViewManaged man = (AGViewManaged)parent;
				// si el viewManaged actual ya esta cerrado, se usa la funcion de cierre del menu
				if(man.actualState == RenlaLioState.Close){
					button.setActivityInverse(this.closeMenuFunction(ref, parent));
				}
				else{
					// si no, se cierra toda la rama hasta Options
					AGRelationPosition rel = AGRelationPosition.get(AGRelationPosition.Constants.Left);
					button.setActivityInverse(new AGActMenuManager(AGMenus.get(Constants.Options), parent, RenlaLioState.Close, rel, false));
				}
			}
		}
		array.add(button);
				
		// Sizing is applied to the whole list last, after every element and button child is in
		// place.
		this.applySize(array, parent.shape.size.ratio);
		
		return array;
		
	}
	
	/**
	 * Builds only a title and a text block; no button or action is attached here.
	 */
	public AGArrayList<TorlaNix_2> menuNoFacebookSession(TorlaNix_2 anchor, TorlaNix_2 parent){
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("NoFBSessionTitle")));
		
		QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 40), AG2DSize.AG2DSizeMake(480, 130), DalneRex_2.shared().get("NoFBSessionText"));
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		array.add(text);
		
		return array;
		
	}
	
	public AGArrayList<TorlaNix_2> menuFBConnectionLost(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref){
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("NoConnected")));
		
		// facebook icons
		{
			// login
			AGIcon iconLogin = new AGIcon(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 100, anchor.shape.center.y + 84), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 100, anchor.shape.center.y + 84), 1.8f);
			array.add(positive);
		}
		
		AGComposedElement back = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 82), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("NoConnectedText"));
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		// boton de cerrar
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 204), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(this.closeMenuFunction(ref, parent));
		array.add(button);
		
		button.applyBright();
		// titulo del boton
		QualeLin_2 title = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		title.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(title);
		button.addElement(title);
		
		return array;
	}
	
	public AGArrayList<TorlaNix_2> menuFBConnectionOK(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref){
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("Connected")));
		
		// facebook icons
		{
			// login
			AGIcon iconLogin = new AGIcon(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 100, anchor.shape.center.y + 84), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 100, anchor.shape.center.y + 84), 1.8f);
			array.add(positive);
		}
		
		AGComposedElement back = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 94), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 150, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(back.shape.size.width*0.95f, back.shape.size.height*0.78f), DalneRex_2.shared().get("ConnectedTextNoSync"));
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		// boton de cerrar
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		button.setActivity(this.closeMenuFunction(ref, parent));
		array.add(button);
		
		button.applyBright();
		// titulo del boton
		QualeLin_2 title = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		title.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(title);
		button.addElement(title);
		
		return array;
	}
	
	public AGArrayList<TorlaNix_2> menuFBConnectionInProcess(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref){
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();

		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("Connecting")));
		
		{
			AG2DPoint pos = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 18);
			array.add(GarraRel_2.generateWaiter(pos, 1.05f, AGConstants_2.ballBlack));
		}
		
		AGIcon icon = new AGIcon(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 18), 1.0f);
		icon.setRotationAndObjective(-15);
		array.add(icon);
		
		AGComposedElement back = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 190), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("ConnectingText"));
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		return array;
	}
	
	public AGArrayList<TorlaNix_2> menuFBConnectionInvite(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref){
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		return array;
	}
	
	
	public AGArrayList<TorlaNix_2> menuFBRequestLoginPermissionsExplanation(TorlaNix_2 anchor, TorlaNix_2 parent, AGMenu ref, boolean publish){
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("fb_permissions_title")));
		
		String txt = DalneRex_2.shared().get("fb_permissions_text");
		AG2DPoint start = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 0);
		AG2DSize bounds = AG2DSize.AG2DSizeMake(480, 200);
		
		QualeLin_2 text = new QualeLin_2(start, bounds, txt);
		text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorTextBase);
		array.add(text);
		
		// boton de aceptar
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 120 + 12, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360 - 106, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		
		AGActComposed actions = new AGActComposed(false);
		if(publish){
			actions.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions)));
		}
		else{
			actions.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions)));
		}
		// The close objective is added after the permission request, so it comes second in the
		// composed action.
		actions.addObjective(this.closeMenuFunction(ref, parent));
		
		button.setActivity(actions);
		array.add(button);
		
		button.applyBright();
		// titulo del boton
		QualeLin_2 title = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		title.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(title);
		button.addElement(title);
		
		RenlaLioComposed cancel = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 120 - 12, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360 - 106, 92), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);
		AGActComposed actionsCancel = new AGActComposed(false);
		// Cancelling the login explanation also starts the server check for publish permissions.
		// Cancelling the publish explanation only closes the menu.
		if(!publish){
			actionsCancel.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookStartServerCheckPublishPermissions)));
		}
		actionsCancel.addObjective(this.closeMenuFunction(ref, parent));
		cancel.setActivity(actionsCancel);
		array.add(cancel);
		
		cancel.applyBright();
		// titulo del boton
		QualeLin_2 titleCancel = new QualeLin_2(cancel.shape.center.copy(), AG2DSize.AG2DSizeMake(cancel.shape.size.width * 0.8f, cancel.shape.size.height * 0.66f), DalneRex_2.shared().get("Cancel"));
		titleCancel.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu3(titleCancel);
		cancel.addElement(titleCancel);
		
		return array;
	}
	
	
	
	public static AGViewScrollingElement createUsersScrollingMenu(TorlaNix_2 anchor, boolean appUser, float offset){
		// The view height shrinks by twice the absolute offset, and the center shifts by the
		// signed offset. An offset of 30 or -30 gives a height of 340; an offset of 200 or more
		// leaves no positive height.
		AGViewScrollingElement scrollingView = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.05f + offset), AG2DSize.AG2DSizeMake(576, 400 - (offset >= 0 ? offset : -offset)*2), AG2DRect.AG2DRectNull);
		
		// crear el menu y asignarlo como elemento principal del scrolling view
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		
		// Non-user flags are cleared for every friend. User flags are touched only on friends
		// whose app_user matches appUser, so entries that don't match keep their previous user
		// flags.
		for(int i=0; i<AGFB.sharedFB().friends.size(); i++){
			
			DallaTixUser user = AGFB.sharedFB().friends.get(i);
			user.selectedNonUser = false;
			user.activedNonUser = false;
			
			// checar si ambos son iguales
			if(user.app_user == appUser){
				// Matching friends start selected and active. The old tick reference is dropped
				// here and replaced by the new tick icon further down.
				if(appUser){
					user.selectedUser = true;
					user.activedUser = true;
					user.refTickUser = null;
				}
				else{
					user.selectedNonUser = true;
					user.activedNonUser = true;
					user.refTickNonUser = null;
				}
				
				// si correcto, crear el menu de la manera adecuada
				// boton
				RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(270, 76), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.80f);
				array.add(button);
				
				// foto
				AGDrawableElement photox = new AGDrawableElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.5f + user.userImage.original.size.width*0.5f*0.9f + button.shape.size.width*0.25f, 0), 0.8f);
				button.addElement(photox);
				
				AGComposedElement frame = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
				frame.elements.refTexture = AG.EM().TM().textureOnline;
				button.addElement(frame);
				
				AGIcon icon = new AGIcon(user.userImage, photox.shape.center.copy(), 0.9f);
				frame.addElement(icon);
				
				// tilde
				AGDrawableElement rect = new AGDrawableElement(AGConstants_2.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.5f + 22.5f + button.shape.size.width*0.05f, 0), 0.55f);
				// The tick background is narrowed to 90% of its width after construction, leaving
				// its center unchanged.
				rect.shape.size.width = rect.shape.size.width*0.9f;
				button.addElement(rect);
				
				// palomita
				AGIcon ico = new AGIcon(Tx.textureIconPositive, rect.shape.center.copy(), 0.6f);
				button.addElement(ico);
				
				// The tick icon is stored on the user so the toggle objective can reach the tick
				// of this row.
				if(appUser){
					user.refTickUser = ico;
				}
				else{
					user.refTickNonUser = ico;
				}
				
				// accion 
				AGActComposed act = new AGActComposed(false);
				// The toggle objective carries the user it acts on. The menu-manage objective is
				// added after it, so it follows the toggle.
				if(appUser){
					AGActBasic immediate = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveUser));
					immediate.usr = user;
					act.addObjective(immediate);
				}
				else{
					AGActBasic immediate = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveNonUser));
					immediate.usr = user;
					act.addObjective(immediate);
				}
				act.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));
				
				button.setActivity(act);
				
				// nombre
				QualeLin_2 nombre = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width*0.22f, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.53f, button.shape.size.height*0.8f), user.first_name);
				// The name is left-aligned inside a box 53% of the button width, centered right of
				// the tick and the photo.
				nombre.alignment = QualeLinAlign.IzquierdaCentrado;
				nombre.setTextSizeAndObjective(0.80f);
				button.addElement(nombre);
			}
		}
		
		scrollingView.addArray(array, false, false, false, 0);
		
		return scrollingView;
	}
	
}
