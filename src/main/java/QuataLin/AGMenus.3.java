package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DallaTix.AGFB;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import ObnoZo.ObnoZoObject;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

// Menu builders that each return the list of elements making up one popup.
public class AGMenus extends AGMenu {

	/**
	 * This builds the message shown when everything is full: a title and one text block below
	 * center.
	 */
	public AGArrayList<TorlaNix_2> menuAllFullMessagesFB(TorlaNix_2 element, TorlaNix_2 destElement, AGMenu destMenu) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("all_full"));
		elements.add(title);
		
		
		// For a 600-high element, the text sits 96 below center and takes 86% of the width.
		QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-element.shape.size.height*0.16f), AG2DSize.AG2DSizeMake(element.shape.size.width*0.86f, element.shape.size.height*0.5f), DalneRex_2.shared().get("all_full_message"));
		stringElement.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		stringElement.setTextSizeAndObjective(1);
		stringElement.haveShadow = false;

		
		elements.add(stringElement);
		
		
		return elements;
	}
	
	
	
	/**
	 * This builds the requests popup from the requests currently held by the shared requests
	 * manager.
	 */
	public  AGArrayList<TorlaNix_2> menuPeticionesMenu(TorlaNix_2 element, TorlaNix_2 destElement, AGMenu destMenu) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("PeticionesTitle"));
		elements.add(title);
		
		// There are two layouts. With no requests, the popup offers an invite-friends button.
		// Otherwise, it shows one button per request in a scroll view, plus accept and select-all
		// controls.
		if (!AGFB.sharedFB().RM.haveRequests()) {
			QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+40), AG2DSize.AG2DSizeMake(element.shape.size.width-192, 80), DalneRex_2.shared().get("textNoMsg"));
			stringElement.setTextSizeAndObjective(1.4f);
			stringElement.strokeSize = 1.0f;
			stringElement.shadowOffset.setValues(2, -3);
			
			elements.add(stringElement);
			
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-120), AG2DSize.AG2DSizeMake(380, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
			
			// The label is shifted right to leave room for the icon. On the 380-wide button, the
			// 266-wide text centered at +25 spans -108 to +158, and the icon sits at -148.
			QualeLin_2 inviteFriends = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x+25, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.7f, button.shape.size.height*0.64f), DalneRex_2.shared().get("InviteFriends"));
			inviteFriends.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(inviteFriends);
			
			
			button.addElement(inviteFriends);
			
			AGDynamicElement iconFacebookPequeno = new AGDynamicElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x-148, button.shape.center.y), 1.05f);
			iconFacebookPequeno.setRotationAndObjective(-10);
			
			button.addElement(iconFacebookPequeno);
			
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));

			
			elements.add(button);
		} else {
			AGArrayList<TorlaNix_2> requestButtons = new AGArrayList<TorlaNix_2>();
			for (int i=0; i<AGFB.sharedFB().RM.requests.size(); i++) {
				AGFBRequest request = AGFB.sharedFB().RM.requests.get(i);
				
				// These are cleared before a new button is built for the request, so that nothing
				// from an earlier build of this popup stays attached to it.
				request.activityRef = null;
				request.buttonRef = null;
				
				AGFBRequestButton button = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(500, 115), request);
				
				requestButtons.add(button);
			}
			
			// The view is 520 wide, which leaves 10 on each side of the 500-wide request buttons.
			AGViewScrollingElement scrollEl = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+element.shape.size.height*0.01f), AG2DSize.AG2DSizeMake(520, 480), AG2DRect.AG2DRectNull);
			scrollEl.addArray(requestButtons, false, false, false, 6.0f);
			
			elements.add(scrollEl);
			
			
			//Create button accept
			RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x-100, element.shape.center.y-285), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			
			QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.75f, button.shape.size.height*0.75f), DalneRex_2.shared().get("accept"));
			stringElement.haveShadow = false;
			stringElement.alignment = QualeLinAlign.Center;
			stringElement.setTextSizeAndObjective(1.15f);
			stringElement.strokeSize = 1.0f;
			stringElement.setColorAndObjective(AGColor.AGColorWhite);
			
			button.addElement(stringElement);
			
			// The accept button starts dimmed to half and untouchable. It is published through
			// acceptPeticionesButtonRef so the requests manager can turn it on later.
			button.applyColorAndObjectiveValue(0.5f);
			button.setCanTouch(false);
			
			AGFBRequestsManager.acceptPeticionesButtonRef = button;
			
			AGActComposed activity = new AGActComposed(false);
			activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			// Objectives run in the order added: the requests are accepted first, then the popup
			// closes.
			activity.addObjective(closeMenuFunction(destMenu, destElement));
			
			
			button.setActivity(activity);
			elements.add(button);
			
			
			// Create a button SelectAll
			RenlaLioComposed selectAll = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-286), AG2DSize.AG2DSizeMake(200, 88), null, AGColor.AGColorWhite, 1.0f);
			elements.add(selectAll);
			
			// The label is a sibling element, not a child of selectAll. Its y of center-310 and
			// the tick's center-264 both fall inside the button's 88-high span, from center-330 to
			// center-242.
			QualeLin_2 stringSelectAll = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-310), AG2DSize.AG2DSizeMake(190, 54), DalneRex_2.shared().get("SelectAll"));
			stringSelectAll.haveShadow = false;
			stringSelectAll.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
			stringSelectAll.setTextSizeAndObjective(0.90f);
			elements.add(stringSelectAll);
			
			RenlaLioComposed tickSelectAll = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-264), AG2DSize.AG2DSizeMake(45, 45), Tx.textureMenuWhite, AGColor.AGColorWhite,  0.85f);
			selectAll.addElement(tickSelectAll);
			// The tick itself takes no touches, so selectAll's activity is the one that reacts to
			// a tap there.
			tickSelectAll.setCanTouch(false);
			
			AGIcon tickIcon = new AGIcon(Tx.textureIconPositive, tickSelectAll.shape.center.copy(), 0.6f);
			
			selectAll.addElement(tickIcon);
			// Kept statically so the select or unselect-all objective can show or hide this tick.
			AGFBRequestsManager.tickToHide = tickIcon;
			
			AGActComposed activ2 = new AGActComposed(false);
			activ2.setSound(AGSound.get(AGSound.Constants.PopupClick));
			activ2.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			
			selectAll.setActivity(activ2);
			
			// This must run after acceptPeticionesButtonRef and tickToHide are assigned, because
			// it sets the starting state of the accept button from the current request selection.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		}
		
		return elements;
	}
	


	/**
	 * This builds the restore-purchases popup: explanatory text and a button that triggers
	 * RestorePurchases.
	 */
	public AGArrayList<TorlaNix_2> menuRestorePurchases(TorlaNix_2 element, TorlaNix_2 destElement) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+element.shape.size.height*0.0275f), AG2DSize.AG2DSizeMake(526, 180), DalneRex_2.shared().get("RestoreWording"));
		stringElement.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		stringElement.setTextSizeAndObjective(1);
		stringElement.setColorAndObjective(AGColor.AGColorTextBase);
		stringElement.haveShadow = false;
		
		elements.add(stringElement);
		
		AG2DPoint position = AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-element.shape.size.height*0.32f );
		RenlaLioComposed buttonRestore = new RenlaLioComposed(position, AG2DSize.AG2DSizeMake(390, 90), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		
		QualeLin_2 stringButton = new QualeLin_2(buttonRestore.shape.center.copy(), buttonRestore.shape.size.copy(), DalneRex_2.shared().get("Restore"));
		stringButton.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(stringButton);
		
		
		buttonRestore.addElement(stringButton);
		buttonRestore.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));
		
		elements.add(buttonRestore);
		
	
		// Scaling is applied before the title is added, so the title keeps its own size from
		// createTitle.
		applySize(elements, destElement.shape.size.ratio);

		
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("RestorePurchases"));
		elements.add(title);
		
		return elements;
	}
	
	
	
	
	public AGArrayList<TorlaNix_2> menuWaiting(TorlaNix_2 element, TorlaNix_2 destElement) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("Waiting"));
		elements.add(title);
		
		TorlaNix_2 waiter = GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-40), 1.2f, AGConstants_2.ballBlack);
		
		elements.add(waiter);
		
		return elements;
	}
	
	/**
	 * This builds the failed-purchase popup. The Ok button only closes currentMenu.
	 */
	public AGArrayList<TorlaNix_2> menuFailedPurchaseItem(TorlaNix_2 element, TorlaNix_2 destElement, AGMenu currentMenu) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("FailedGoldBuy"));
		elements.add(title);

		
		TorlaNix_2 brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+86);
		elements.add(brilloPicture);
		
		// The same 150 and 180 sizes are used for the product picture in menuBuyObjectStore.
		TorlaNix_2 picture = AG.EM().ST().getRef().icon(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+86), 150, 150, 180, 180);

		elements.add(picture);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-140), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 464, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("FailedPurchase"));
		message.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		RenlaLioComposed next = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-274), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		next.setActivity(closeMenuFunction(currentMenu, destElement));
		elements.add(next);
		
		next.applyBright();
		
		QualeLin_2 conti = new QualeLin_2(next.shape.center.copy(), AG2DSize.AG2DSizeMake(next.shape.size.width*0.8f, next.shape.size.height*0.66f), DalneRex_2.shared().get("Ok"));
		conti.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(conti);
		
		
		next.addElement(conti);
		
		return elements;
	}

	/**
	 * This builds the successful-purchase popup, showing a copy of the element the menu was opened
	 * for.
	 */
	public AGArrayList<TorlaNix_2> menuPurchasedItem(TorlaNix_2 element, TorlaNix_2 destElement, AGMenu currentMenu) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get("SuccessfulPurchase"));
		elements.add(title);

		TorlaNix_2 brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+86);
		elements.add(brilloPicture);
		
		// This needs currentMenu.useElement to be set. The copy is the one moved onto this popup.
		TorlaNix_2 imagePurchased = currentMenu.useElement.copy();
		imagePurchased.setCenterAndObjective(element.shape.center.x, element.shape.center.y+86);
		
		elements.add(imagePurchased);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-140), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 464, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("PurchaseCompleted"));
		message.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(0.95f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		RenlaLioComposed next = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-274), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		next.setActivity(closeMenuFunction(currentMenu, destElement));
		elements.add(next);
		
		next.applyBright();
		
		QualeLin_2 conti = new QualeLin_2(next.shape.center.copy(), AG2DSize.AG2DSizeMake(next.shape.size.width*0.8f, next.shape.size.height*0.66f), DalneRex_2.shared().get("Ok"));
		conti.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(conti);
		
		
		next.addElement(conti);
		
		return elements;
	}
	
	
	/**
	 * This builds the buy popup for AG.EM().MM().selectedProduct. Its button shows the store price
	 * when one is known.
	 */
	public AGArrayList<TorlaNix_2> menuBuyObjectStore(TorlaNix_2 element, TorlaNix_2 destElement, AGMenu currentMenu) {
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		// The product's store ID is also its language key for the title, so selectedProduct must
		// be set before this menu is built.
		TorlaNix_2 title = createTitle(element, destElement, DalneRex_2.shared().get(AG.EM().MM().selectedProduct.stringIDStore));
		elements.add(title);

		
		TorlaNix_2 brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+70);
		elements.add(brilloPicture);
		 
		
		TorlaNix_2 picture = AG.EM().MM().selectedProduct.icon(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+70), 150, 150, 180, 180);
		elements.add(picture);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-110), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get(AG.EM().MM().selectedProduct.description));
		message.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		RenlaLioComposed next = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		AGActComposed activiti = new AGActComposed(false);
		// The purchase is requested first, then the popup closes in the same tap.
		activiti.addObjective(AGActBasic.compraInAppPurchaseByNum(AG.EM().MM().selectedProduct.value, "Menu Buy Object Store"));
		activiti.addObjective(closeMenuFunction(currentMenu, destElement));
		next.setActivity(activiti);
		elements.add(next);
		
		next.applyBright();
		
		
		ObnoZoObject buyObject = AG.EM().ST().getObject(AG.EM().MM().selectedProduct.stringIDStore);
		String stringBuy = DalneRex_2.shared().get("Buy");
		// If no store object matches the product ID, the button keeps the localized "Buy" text
		// instead of a price.
		if (buyObject != null) {
			stringBuy = buyObject.price.get();
		} 
		
		QualeLin_2 conti = new QualeLin_2(next.shape.center.copy(), AG2DSize.AG2DSizeMake(next.shape.size.width*0.8f, next.shape.size.height*0.56f), stringBuy);
		GMMenu.configureTextForMenu2(conti);		
		next.addElement(conti);
		
		return elements;
	}
	
	
	
}
