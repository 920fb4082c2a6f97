package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;
import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.AGOpenGraph;

import DallaTix.AGFB;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManager;
import JalraDex.AGActMenuManagerBasic;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;
import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import GarraRel.GarraRel_2;
import VelmeVo.AGFontStyle;
import VelmeVo.QualeLinAlign;
import DallaTix.DallaTixUser;
import BrabeRix.AG2DRect;
import BrabeRix.AGColor;
import JalraDex.AGActComposed;
import QuataVio.AGViewManaged;
import NorleTix.GMFont;
import VelmeVo.AGSound;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;
import ObnoZo.ObnoZoObject;
import RenlaLio.AGButton;
import VeldaNo.PelraNoStore;
import JalraDex.AGAct;
import QualeLin.AGBasicStringNumber;
import AGDailyReward.AGDailyReward;
import ZaltaZa.AGInformationManager;
import JalraDex.AGActInformationManager;
import QuavaNo.AGAppInfo;
import VelmeVo.AGIdioma;
import DalteNex.AGMission;
import DalteNex.AGMissionBase;
import JalraDex.AGActChangeLanguage;
import JalraDex.AGActChangeView;
import NorleTix.GMIdioma;
import Menus.MainMenu;
import QuavaNo.AGAdsManager;
import QuavaNo.AGLocalPromotions;
import VelmeVo.PelraNoStoreType;
import JalraDex.AGActCompletionHandler;
import QualeLin.AGBasicStringPricePurchase;
import RenlaLio.AGIconSpecial;
import ObteBex.AGDrawableEllipse;
import ObteBex.AGDrawableSquare;
import ZalmeLio.AGTreasureChest;
import QuataVio.AGViewElement;
import ZalvoRia.AGVipLevel;
import NorleTix.GMVipUser;
import QuataVio.AGProgressBar;
import GarraRel.AGTemplateFunctions;
import BraraTec.AGCurrency;
import SolroVel.AGRelationSize;

/**
 * AGMenu subclass that supplies the concrete menu table, the size overrides and one element
 * builder per menu. The instance fields read here, such as value, useString, useValue, useTexture,
 * okButtonVariable and the information fields, are inherited from AGMenu; this class declares only
 * static fields.
 */
public class AGMenus extends AGMenu
{
	public static final String TAG = "AGMenus";
	
	/**
	 * Number of real menu constants. LIMIT is the last enum entry, so its ordinal, 54, equals the
	 * count of entries before it and the length of engineMenus.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Template menus indexed by ordinal: get() reads engineMenus[menu.value], so each row must sit
	 * at its constant's position and a new constant needs a row at the same place. Columns follow
	 * the constructor: value, freeDistribution, isHorizontal, isInfinite, isGameMenu, width,
	 * height, recreate, haveCloseButton. Every row passes true, false, false for the first three
	 * flags; isGameMenu is true only for Null, Options, Facebook and RestorePurchases, and
	 * recreate only for NeedCurrency, CurrencyStore, CurrencyRegaloBienvenida and
	 * CustomInterstitialsRewarded. height() replaces or extends the base height for five menus,
	 * and width() replaces the width for TextInput.
	 */
	public static AGMenus engineMenus[] =
	{
		new AGMenus(Constants.Null.value, true, false, false, true, 560f, 580f, false, true),
		new AGMenus(Constants.Options.value, true, false, false, true, 560f, 580f, false, true),
		new AGMenus(Constants.Facebook.value, true, false, false, true, 560f, 580f, false, true),
		new AGMenus(Constants.NoFacebookSession.value, true, false, false, false, 560f, 250f, false, true),
		new AGMenus(Constants.FBConnectionLost.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.FBConnectionOK.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.FBConnectionInProcess.value, true, false, false, false, 560f, 580f, false, false),
		new AGMenus(Constants.FBConnectionInvite.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.FBRequestLoginPermissionsExplanation.value, true, false, false, false, 560f, 580f, false, false),
		new AGMenus(Constants.FBRequestPublishPermissionsExplanation.value, true, false, false, false, 560f, 580f, false, false),
		new AGMenus(Constants.FBInviteFriends.value, true, false, false, false, 600f, 700f, false, true),
		new AGMenus(Constants.FBAskForLives.value, true, false, false, false, 600f, 700f, false, true),
		new AGMenus(Constants.FBSendLives.value, true, false, false, false, 600f, 700f, false, true),
		new AGMenus(Constants.AllFullMessagesFB.value, true, false, false, false, 500f, 260f, false, true),
		new AGMenus(Constants.PeticionesMenu.value, true, false, false, false, 560f, 700f, false, true),
		new AGMenus(Constants.RestorePurchases.value, true, false, false, true, 560f, 580f, false, true),
		new AGMenus(Constants.Waiting.value, true, false, false, false, 560f, 580f, false, false),
		new AGMenus(Constants.FailedPurchaseItem.value, true, false, false, false, 560f, 700f, false, false),
		new AGMenus(Constants.PurchasedItem.value, true, false, false, false, 560f, 700f, false, false),
		new AGMenus(Constants.BuyObjectStore.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.Reward.value, true, false, false, false, 560f, 700f, false, false),
		new AGMenus(Constants.CleanPrize.value, true, false, false, false, 560f, 830f, false, false),
		new AGMenus(Constants.NeedCurrency.value, true, false, false, false, 560f, 760f, true, true),
		new AGMenus(Constants.CurrencyStore.value, true, false, false, false, 560f, 660f, true, true),
		new AGMenus(Constants.CurrencyRegaloBienvenida.value, true, false, false, false, 560f, 780f, true, false),
		new AGMenus(Constants.LivesStore.value, true, false, false, false, 560f, 590f, false, true),
		new AGMenus(Constants.LivesStoreExpand.value, true, false, false, false, 560f, 760f, false, true),
		new AGMenus(Constants.LivesAdded.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.RateGame.value, true, false, false, false, 560f, 700f, false, false),
		new AGMenus(Constants.NoInternet.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.DailyReward.value, true, false, false, false, 760f, 820f, false, false),
		new AGMenus(Constants.Missions.value, true, false, false, false, 620f, 780f, false, true),
		new AGMenus(Constants.SelectLanguage.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.RewardedVideoAdExplanation.value, true, false, false, false, 560f, 380f, false, true),
		new AGMenus(Constants.RewardedVideoAdNoAvailable.value, true, false, false, false, 560f, 380f, false, true),
		new AGMenus(Constants.RewardedVideoAdNoCompleted.value, true, false, false, false, 560f, 380f, false, true),
		new AGMenus(Constants.RewardedVideoAdCompleted.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.CustomInterstitialsRewarded.value, true, false, false, false, 560f, 580f, true, true),
		new AGMenus(Constants.InterstitialInAppPurchase.value, true, false, false, false, 560f, 700f, false, true),
		new AGMenus(Constants.InterstitialAGLocalPromotions.value, true, false, false, false, 520f, 800f, false, true),
		new AGMenus(Constants.TutorialMainMenu.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.Information.value, true, false, false, false, 560f, 500f, false, true),
		new AGMenus(Constants.TextInput.value, true, false, false, false, 560f, 420f, false, true),
		new AGMenus(Constants.Treasures.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.RemoveADS.value, true, false, false, false, 560f, 680f, false, true),
		new AGMenus(Constants.ContactUs.value, true, false, false, false, 560f, 710f, false, true),
		new AGMenus(Constants.VipUser.value, true, false, false, false, 580f, 800f, false, true),
		new AGMenus(Constants.VipPointsExplanation.value, true, false, false, false, 560f, 500f, false, true),
		new AGMenus(Constants.VipLevelUp.value, true, false, false, false, 580f, 800f, false, true),
		new AGMenus(Constants.AdsPrivacy.value, true, false, false, false, 560f, 850f, false, false),
		new AGMenus(Constants.Reward_Purchase.value, true, false, false, false, 560f, 700f, false, false),
		new AGMenus(Constants.MegaCofre.value, true, false, false, false, 560f, 780f, false, true),
		new AGMenus(Constants.CloseApp.value, true, false, false, false, 560f, 580f, false, true),
		new AGMenus(Constants.OpenLeaderBoardOrAchievements.value, true, false, false, false, 560f, 380f, false, true),
	};
	
	/**
	 * Only the TextInput branch of height() reads this. It must be assigned before that menu is
	 * measured, or height() throws a NullPointerException.
	 *
	 * Shared by all menus. Only menuTextInput reads it, for the edit font size and placeholder.
	 */
	public static QualeLin_2 stringRef = null;
	
// METHODS
	// Access
	public static AGMenu get (Constants menu) {
		// Every constant except LIMIT maps to its own row; LIMIT's ordinal 54 is past the last
		// index 53 and throws ArrayIndexOutOfBoundsException.
		return engineMenus[menu.value];
	}
	
	/**
	 * Turns a raw menu value back into its constant by ordinal. A negative value or one above 54
	 * makes the array lookup fail, and that failure is rethrown as IllegalArgumentException with
	 * the value in the message; 54 itself returns LIMIT, which getMenuArray() treats like Null.
	 */
	public static Constants getConstant(int v) throws IllegalArgumentException
	{
		try	{
			return Constants.values()[v];
		}
		catch(ArrayIndexOutOfBoundsException exception)	{
			throw new IllegalArgumentException("Unknown enum AGMenus.Constants :"  + v);
		}
	}
	

// Constructors
	public AGMenus(int _value, boolean _freeDistribution, boolean _isHorizontal, boolean _isInfinite, boolean _isGameMenu, float _width, float _height, boolean _recreate, boolean _haveCloseButton) {
		// Every argument goes straight to AGMenu unchanged; copy() depends on reading the same
		// nine values back from the inherited fields to rebuild an equivalent template.
		super(_value, _freeDistribution, _isHorizontal, _isInfinite, _isGameMenu, _width, _height, _recreate, _haveCloseButton);
		
		// All the initialization is performed on super class
	}
	
	@Override
	public void release()
	{
		super.release();
	}
	
	@Override
	public AGMenus copy()
	{
		// Builds a new instance from this menu's nine constructor values, then lets init() carry
		// over the rest. The createInformationMenu, createMenuReward_Purchase and
		// createCleanPrizeMenuFor helpers call it on an engineMenus row and set their per-use
		// fields on the returned object.
		AGMenus newObject = new AGMenus(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		
		// init() is the step that transfers the remaining AGMenu state from this template to the
		// new object.
		newObject.init(this);
		
		return newObject;
	}
	
	public void init(AGMenus init)
	{
		super.init(init);
	}
	
	@Override
	public float width()
	{
		// Starts from AGMenu's width; only TextInput replaces it with a canvas-based value, and
		// every other menu returns the inherited width.
		float width = super.width();
		
		if (value == Constants.TextInput.value)
		{			
			// Uses the shorter canvas side so the box fits both portrait and landscape screens.
			float size = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
			
			float usingW = size * 0.7f;
			
			// Example: on a 1080 x 1920 canvas the shorter side is 1080, usingW is 756 and the
			// width returned is 822.
			return usingW + 66f;
		}
		else
			return width;
	}
	
	@Override
	public float height()
	{
		// Starts from AGMenu's height and changes it only for CurrencyStore, LivesStore,
		// Information, TextInput and InterstitialInAppPurchase; each change matches room taken by
		// optional parts in that menu's builder.
		float height = super.height();
		
		if (value == Constants.CurrencyStore.value)
		{
			// CurrencyStore height follows its product count: 4 products give 4 * 100 + 260 = 660,
			// room for the rows menuCurrencyStore stacks 99 apart.
			height = AG.EM().MMC().selected.productsSize();
			height *= 100f;
			height += 260f;
		}
		else if (value == Constants.LivesStore.value)
		{
			// Mirrors the two optional buttons of menuLivesStore: the video button needs lives to
			// buy and an available rewarded video, the buy button needs lives to buy, so 0, 90 or
			// 180 is added.
			height += AG.EM().LM().getLivesToBuy() > 0 &&
					  QuavaNo_2.shared().rewardedVideoAdAvailable() ? 90f : 0f;
			height += AG.EM().LM().getLivesToBuy() > 0 ? 90f : 0f;
			height += 0f;
		}
		else if (value == Constants.Information.value)
		{
			// Matches the OK button that menuInformation adds when okButtonVariable is set.
			if (okButtonVariable)
				height += 120f;
		}
		else if (value == Constants.TextInput.value)
		{
			// TextInput height is the edit font size times 1.6 plus 240, e.g. a font size of 50
			// gives 80 + 240 = 320.
			height = stringRef.fontEditSize() * 1.6f;
			
			height += 240f;
		}
		else if (value == Constants.InterstitialInAppPurchase.value)
		{
			// Looks up the product named by this menu's useString; a running time offer adds 80,
			// matching the countdown line and the 40-unit drop of the box and buy button in
			// menuInterstitialInAppPurchase.
			if (ObjectStore.getByID(useString.get()).timeAvailable.get().floatValue() > 0f)
				height += 80f;
		}
		
		return height;
	}
	
	@Override
	public AGArrayList<AGElement> getMenuArray(AGElement fatherElement, AGElement parentElement, AGMenu menu)
	{
		AGArrayList<AGElement> newArray = null;
		
		// The constant comes from the menu passed in, not from this instance; getConstant() throws
		// IllegalArgumentException for a value outside the enum, before any builder runs.
		Constants constant = getConstant(menu.value);
		
		switch (constant) {
			case Options:
				newArray = this.menuOptions(fatherElement, parentElement, menu);
				break;
			case Facebook:
				newArray = this.menuFacebook(fatherElement, parentElement, menu);
				break;
			case NoFacebookSession: // Sin Session Facebook
				newArray = this.menuNoFacebookSession(fatherElement, parentElement);
				break;
			case FBConnectionInProcess: // Facebook en proceso de conexion
				newArray = this.menuFBConnectionInProcess(fatherElement, parentElement, menu);
				break;
			case FBConnectionInvite: // Enviar invitaciones a amigos
				newArray = this.menuFBConnectionInvite(fatherElement, parentElement, menu);
				break;
			case FBConnectionLost: // Conexion con facebook perdida
				newArray = this.menuFBConnectionLost(fatherElement, parentElement, menu);
				break;
			case FBConnectionOK: // Conexion OK
				newArray = this.menuFBConnectionOK(fatherElement, parentElement, menu);
				break;
			case FBRequestLoginPermissionsExplanation: // Menu Solicitar iniciar sesion
				// Login and publish explanations share one builder; the boolean picks the
				// permission objective the accept button asks for and whether cancel starts the
				// server check.
				newArray = this.menuFBRequestLoginPermissionsExplanation(fatherElement, parentElement, menu, false);
				break;
			case FBRequestPublishPermissionsExplanation: // Menu Solicitar Publicar
				newArray = this.menuFBRequestLoginPermissionsExplanation(fatherElement, parentElement, menu, true);
				break;
			case FBInviteFriends: // Invitar amigos
			{
				AG2DRectTexture textureAppIcon = AGConstants.textureAppIcon;
				// The same counter is passed to friendsToInvitePrizeAmount and
				// friendsToInviteToReceivePrize, so the amount and the friend count in the text
				// are read for the same counter value.
				int prizeCounter = AGFB.sharedFB().friendsToInvitePrizeCounter();
				
                // The format fills the capitalized earn_present string, the prize amount, the
                // primary currency name for that amount, the needed friend count and the app name
                // literal; the trailing true is the only flag that differs from the two lives
                // cases, which pass false.
                newArray = this.menuFBMultiFriendSelector(fatherElement, parentElement, menu,
                        DalneRex_2.shared().get("InviteFriendsTitle"),
						DalneRex_2.shared().get("invite"),
						AGBasicString.format("%@ %d %@ %@ %d %@ %@ %@!", AGBasicString.capitalize(DalneRex_2.shared().get("earn_present")), AGFB.sharedFB().friendsToInvitePrizeAmount(prizeCounter), AG.EM().MMC().primary.name(AGFB.sharedFB().friendsToInvitePrizeAmount(prizeCounter)), DalneRex_2.shared().get("if_you_have"), AGFB.sharedFB().friendsToInviteToReceivePrize(prizeCounter), DalneRex_2.shared().get("friends"), DalneRex_2.shared().get("playing"), "Idle Bubbles Cannon"),
                        textureAppIcon,
						AG.EM().MMC().primary.texture,
                        AGActBasic.sendRequestFB(null, "Idle Bubbles Cannon", DalneRex_2.shared().get("InviteFriendsTextFb"), null, AGFBActionType.non, null), true);
			}	break;
			case FBAskForLives: // Pedir Vidas
			{
				// Lives picture depends on AG.EM().LM().charmOfLive: textureIconLives8 when it is
				// set, textureIconLives5 otherwise.
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				
				if (AG.EM().LM().charmOfLive)
					textureLive = Tx.textureIconLives8;
				
				// No description and no second texture are passed here; the action asks friends
				// through the AGOpenGraph Vida entry.
				newArray = this.menuFBMultiFriendSelector(fatherElement, parentElement, menu,
                        DalneRex_2.shared().get("asks_lives"), DalneRex_2.shared().get("send"),
						null,
						textureLive, null, AGActBasic.askforOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
				
			}	break;
			case FBSendLives: // Enviar Vidas
			{
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				
				if (AG.EM().LM().charmOfLive)
					textureLive = Tx.textureIconLives8;
				
				// Same layout and texture choice as FBAskForLives, but the action sends the Vida
				// open-graph entry instead of asking for it.
				newArray = this.menuFBMultiFriendSelector(fatherElement, parentElement, menu,
                        DalneRex_2.shared().get("help_your_friends"), DalneRex_2.shared().get("send"),
						null,
						textureLive, null, AGActBasic.sendOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
			}	break;
			case AllFullMessagesFB: // Todos los mensajes de facebook
				newArray = this.menuAllFullMessagesFB(fatherElement, parentElement, menu);
				break;
			case PeticionesMenu: // Peticiones de facebook
				newArray = this.menuPeticionesMenu(fatherElement, parentElement, menu);
				break;
			case RestorePurchases: // Recuperar compras
				newArray = this.menuRestorePurchases(fatherElement, parentElement);
				break;
			case Waiting: // Esperando
				newArray = this.menuWaiting(fatherElement, parentElement);
				break;
			case FailedPurchaseItem: // Compra Fallida
				newArray = this.menuFailedPurchaseItem(fatherElement, parentElement, menu);
				break;
			case PurchasedItem: // Compra Efectuada
				newArray = this.menuPurchasedItem(fatherElement, parentElement, menu);
				break;
			case BuyObjectStore: // Comprar ObjectStore
				newArray = this.menuBuyObjectStore(fatherElement, parentElement, menu);
				break;
			case Reward: // Premio
				newArray = this.menuReward(fatherElement, parentElement, menu);
				break;
			case CleanPrize: // Limpiar Premio
				newArray = this.menuCleanPrize(fatherElement, parentElement, menu);
				break;
			case NeedCurrency: // Necesita Currency
				newArray = this.menuNeedCurrency(fatherElement, parentElement, menu);
				break;
			case CurrencyStore: // Currency Store
				newArray = this.menuCurrencyStore(fatherElement, parentElement, menu);
				break;
			case CurrencyRegaloBienvenida: // Regalo de bienvenida
				newArray = this.menuCurrencyRegaloBienvenida(fatherElement, parentElement, menu);
				break;
			case LivesStore: // Lives Store
				newArray = this.menuLivesStore(fatherElement, parentElement, menu);
				break;
			case LivesStoreExpand: // Lives Store Expand
				newArray = this.menuLivesStoreExpand(fatherElement, parentElement, menu);
				break;
			case LivesAdded: // Vidas Añadidas
				newArray = this.menuLivesAdded(fatherElement, parentElement, menu);
				break;
			case RateGame: // Rate Game
				newArray = this.menuRateGame(fatherElement, parentElement, menu);
				break;
			case NoInternet: // No Internet
				newArray = this.menuNoInternet(fatherElement, parentElement);
				break;
			case DailyReward: // Premio diario
				newArray = this.menuDailyReward(fatherElement, parentElement, menu);
				break;
			case Missions: // Misiones
				newArray = this.menuMissions(fatherElement, parentElement);
				break;
			case SelectLanguage: // Seleccionar Idioma
				newArray = this.menuSelectLanguage(fatherElement, parentElement, menu);
				break;
			case RewardedVideoAdExplanation: // Explicación Anuncio Premiado
				newArray = this.menuRewardedVideoAdExplanation(fatherElement, parentElement, menu);
				break;
			case RewardedVideoAdNoAvailable: // Anuncio Premiado no disponible
				newArray = this.menuRewardedVideoAdNoAvailable(fatherElement, parentElement, menu);
				break;
			case RewardedVideoAdNoCompleted: // Anuncio Premiado no completado
				newArray = this.menuRewardedVideoAdNoCompleted(fatherElement, parentElement, menu);
				break;
			case RewardedVideoAdCompleted: // Anuncio Premiado completado
				newArray = this.menuRewardedVideoAdCompleted(fatherElement, parentElement, menu);
				break;
			case CustomInterstitialsRewarded: // Intersticial customizado premiado
				newArray = this.menuCustomInterstitialsRewarded(fatherElement, parentElement, menu);
				break;
			case InterstitialInAppPurchase: // Intersticial customizado de compras
				newArray = this.menuInterstitialInAppPurchase(fatherElement, parentElement, menu);
				break;
			case InterstitialAGLocalPromotions: // Intersticial customizado de promociones
				newArray = this.menuInterstitialAGLocalPromotions(fatherElement, parentElement, menu);
				break;
			case TutorialMainMenu: // Tutorial del Menú Principal.
				newArray = this.menuTutorialMainMenu(fatherElement, parentElement, menu);
				break;
			case Information: // Mostrar información
				newArray = this.menuInformation(fatherElement, parentElement, menu);
				break;
			case TextInput: // Ingreso manual de texto
				newArray = this.menuTextInput(fatherElement, parentElement, menu);
				break;
			case Treasures: // Mostrar Tesoros
				newArray = this.menuTreasures(fatherElement, parentElement, menu);
				break;
			case RemoveADS: // RemoveADS
				newArray = this.menuRemoveADS(fatherElement, parentElement, menu);
				break;
			case ContactUs: // Menú Contact Us
				newArray = this.menuContactUs(fatherElement, parentElement, menu);
				break;
			case VipUser: // Vip User
				newArray = this.menuVipUser(fatherElement, parentElement, menu, false);
				break;
			case VipPointsExplanation: // Explicación puntos VIP
				newArray = this.menuVipPointsExplanation(fatherElement, parentElement, menu);
				break;
			case VipLevelUp: // VipLevelUp
				newArray = this.menuVipUser(fatherElement, parentElement, menu, true);
				break;
			case AdsPrivacy: // AdsPrivacy
				newArray = this.menuAdsPrivacy(fatherElement, parentElement, menu);
				break;
			case Reward_Purchase: // Reward & Purchase
				newArray = this.menuReward_Purchase(fatherElement, parentElement, menu);
				break;
			case MegaCofre: // Mega Cofre
				newArray = this.menuMegaCofre(fatherElement, parentElement, menu);
				break;
			case CloseApp: // Cerrar App
				newArray = this.menuCloseApp(fatherElement, parentElement, menu);
				break;
			case OpenLeaderBoardOrAchievements: // Abrir leaderboard o achievements
				newArray = this.menuOpenLeaderBoardOrAchievements(fatherElement, parentElement, menu);
				break;
			// Null, LIMIT and any constant without a case leave newArray null, and that null is
			// what the method returns for them.
			case Null:
			default:
				break;
		}
		
		return newArray;
	}

	/**
	 * Options list: the current view adds its own rows first, then the fixed rows follow in a
	 * fixed order, all stacked inside one scroll view; the result holds only the title and that
	 * scroll view.
	 */
	public AGArrayList<AGElement> menuOptions(AGElement fatherElement, AGElement parentElement, AGMenu menu)
	{
	// Array result
		AGArrayList<AGElement> result = new AGArrayList<>();
	// Titulo Central
		result.add(this.createTitle(fatherElement, parentElement, DalneRex_2.shared().get("options")));
	// Scrolling View
		AGArrayList<AGElement> array = new AGArrayList<>();
	// Elements to fill the scrollElement
		AG.EM().VM().actualView.menuOptions(array, fatherElement, parentElement, menu);
		
		// Fixed rows use GMMenu.createOptionsMenuButton with four arguments, not this class's
		// eight-argument createOptionsMenuButton; MoreGames runs as a plain AGActBasic objective.
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants.textureIconMoreGames,
												new AGActBasic(AGObjective.get(AGObjective.Constants.MoreGames)),
												DalneRex_2.shared().get("more_games")));
		
		// Restore opens the RestorePurchases template through AGActMenuManager relative to
		// parentElement, positioned to the Right, with RenlaLioState.Previous passed as its state.
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants.textureIconRestoreSquare,
												new AGActMenuManager(AGMenus.get(Constants.RestorePurchases), parentElement, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true),
												DalneRex_2.shared().get("RestorePurchases")));
		
		// The language row appears only when the active view's viewName equals MainMenu; picking a
		// language in menuSelectLanguage also changes the view to a new MainMenu.
		if (AGBasicString.compareStrings(AG.EM().VM().actualView.viewName.get(), "MainMenu"))
		{
			array.add(GMMenu.createOptionsMenuButton(null,
										AGConstants.textureIconSelectLanguage,
										new AGActMenuManager(AGMenus.get(Constants.SelectLanguage), parentElement, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true),
										DalneRex_2.shared().get("lang")));
		}
		
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants.textureIconContactUs,
												new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsOpenMenu)),
												DalneRex_2.shared().get("contact_us")));
		
		// The privacy row exists only when AGAdsPrivacy.affectedByDataRegulations() is true; it
		// opens the AdsPrivacy template through AGActMenuManagerBasic.
		if(AGAdsPrivacy.affectedByDataRegulations())
		{
			array.add(GMMenu.createOptionsMenuButton(null,
					AGConstants.textureIconCandadoCerrado,
					new AGActMenuManagerBasic(AGMenus.get(Constants.AdsPrivacy), true),
					DalneRex_2.shared().get("privacy")));
		}
		
	// Agregar el ScrollingView al array de Tween Elements
		AGViewScrollingElement scrollingView = new AGViewScrollingElement(
				AG2DPoint.AG2DPointMake(fatherElement.shape.center.x, fatherElement.shape.center.y - fatherElement.shape.size.height * 0.0815f),
				AG2DSize.AG2DSizeMake(520f, 482f), GM.G().margenMenusConScrollingView);
		
        // Rows are stacked with 6 units between them; the scroll view sits 8.15% of the anchor
        // height below its center and is 520 x 482.
        scrollingView.addArray(array, false, false, false, 6f);
		result.add(scrollingView);
		
	// Acomodar a la relación de aspecto de la pantalla.
		AGMenus.applySize(result, parentElement.shape.size.ratio);
		
		return result;
	}

	/**
	 * Login or logout popup: headline, button title, icons and button actions all branch on
	 * AGFB.sharedFB().isConnected(), which is read separately at each of the four branches.
	 */
	public AGArrayList<AGElement> menuFacebook(AGElement anchor, AGElement parent, AGMenu ref){
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		array.add(this.createTitle(anchor, parent, "Facebook"));
		
		// titulo
		QualeLin_2 text;
		// Headline sits 23.25% of the anchor height above its center; the button sits 37.25%
		// below.
		AG2DPoint start = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + anchor.shape.size.height*0.2325f);
		if(AGFB.sharedFB().isConnected() == false){
			text = new QualeLin_2(start, AG2DSize.AG2DSizeMake(522, 80), DalneRex_2.shared().get("ConnectFB"));
		} 
		else{
			text = new QualeLin_2(start, AG2DSize.AG2DSizeMake(522, 80), DalneRex_2.shared().get("LogoutFB"));
		}
		text.haveShadow = false;
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setColorAndObjective(AGColor.AGColorTextBase);
		text.setTextSizeAndObjective(1.0f);
		array.add(text);
		
		
		// boton de login/logout
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.3725f), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		
		// titulo del boton 
		QualeLin_2 title;
		if(AGFB.sharedFB().isConnected() == false){
			// Button title is offset 20 right of the button center, leaving the left part for the
			// Facebook icon placed 40% of the button width left of center.
			title = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 20, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f, button.shape.size.height*0.6f), DalneRex_2.shared().get("Connect"));
		}
		else{
			title = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x + 20, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.66f, button.shape.size.height*0.6f), DalneRex_2.shared().get("Logout"));
		}				
		title.setTextSizeAndObjective(1.05f);
		GMMenu.configureTextForMenu(title);
		button.addElement(title);
		
		// icono de facebook
		AGDynamicElement icon = new AGDynamicElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.40f, button.shape.center.y), 0.92f);
		icon.setRotationAndObjective(-10);
		button.addElement(icon);
		
		if(AGFB.sharedFB().isConnected() == false){
			// Disconnected layout: a Facebook icon and a positive icon sit 80 ratio-scaled units
			// either side of center, with a reward line under them.
			AGIcon iconLogin = new AGIcon(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*6), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(anchor.shape.center.x + parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*6), 1.8f);
			array.add(positive);
			
			// Reward line is the capitalized get string followed by a fixed 5, shown next to the
			// primary currency icon.
			QualeLin_2 getText = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.25f), AG2DSize.AG2DSizeMake(420, 64), AGBasicString.format("%@ %d", AGBasicString.capitalize(DalneRex_2.shared().get("get")), 5));
			getText.haveShadow = false;
			getText.setColorAndObjective(AGColor.AGColorTextBase);
			getText.setTextSizeAndObjective(0.75f);
			array.add(getText);

			AG2DRectTexture txcash;
			txcash = AG.EM().MMC().primary.texture;
			 
			// Currency icon starts centered on the text's right edge; the text width is multiplied
			// by the parent ratio like the other offsets.
			AGIcon cashIcon = new AGIcon(txcash, AG2DPoint.AG2DPointMake(getText.shape.center.x + getText.getWidth()*0.5f*parent.shape.size.ratio, getText.shape.center.y), 0.45f);
			array.add(cashIcon);
			
			// halfsize is half the icon width plus a 6 gap, scaled by the ratio; icon and text
			// each move half of it apart so the pair stays centred. Example: a 40-wide icon at
			// ratio 1 gives 26, so the icon moves 13 right and the text 13 left.
			float halfsize = (cashIcon.shape.size.width*0.5f + 6)*parent.shape.size.ratio;
			
			cashIcon.moveCenterAndObjective(halfsize*0.5f, 0);
			
			getText.moveCenterAndObjective(-halfsize*0.5f, 0);
			
		}
		else{
			{
				// Connected layout shows the negative icon instead of the positive one, and both
				// icons sit 24 ratio-units below center rather than 6.
				AGIcon iconLogin = new AGIcon(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*24), 1.8f);
				array.add(iconLogin);		
				
				AGIcon positive = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(anchor.shape.center.x + parent.shape.size.ratio*80, anchor.shape.center.y - parent.shape.size.ratio*24), 1.8f);
				array.add(positive);
			}
		}
		
		//////////////////////
		// asignar la accion
		
		if(AGFB.sharedFB().isConnected() == false){
			// Disconnected: the main activity starts the Facebook login and the inverse activity
			// deletes the parent element.
			AGActBasic remove = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
			remove.setElement(parent);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogin)));
			button.setActivityInverse(remove);
		}
		else{
			
			// Connected: the button logs out, and its inverse action depends on the parent's
			// managed state below.
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogout)));
			
			// When parent is not an AGViewManaged no inverse action is set at all.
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
				
		// Scales with the parent ratio after every element, the title included, has been added.
		this.applySize(array, parent.shape.size.ratio);
		
		return array;
		
	}
	
	/**
	 * Title and one text block 40 below center only; no button is built and nothing is scaled with
	 * applySize.
	 */
	public AGArrayList<AGElement> menuNoFacebookSession(AGElement anchor, AGElement parent){
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("NoFBSessionTitle")));
		
		QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 40), AG2DSize.AG2DSizeMake(480, 130), DalneRex_2.shared().get("NoFBSessionText"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		array.add(text);
		
		return array;
		
	}
	
	/**
	 * Shows the Facebook icon beside a negative icon, a message on a blue base and one OK button
	 * that runs closeMenuFunction.
	 */
	public AGArrayList<AGElement> menuFBConnectionLost(AGElement anchor, AGElement parent, AGMenu ref){
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("NoConnected")));
		
		// facebook icons
		{
			// login
			AGIcon iconLogin = new AGIcon(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 100, anchor.shape.center.y + 84), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 100, anchor.shape.center.y + 84), 1.8f);
			array.add(positive);
		}
		
		// The blue base is composed 480 x 120 at 90% scale inside a null-texture holder; the
		// message text is centred on a copy of its center.
		AGComposedElement back = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 82), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("NoConnectedText"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		// boton de cerrar
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 204), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// The close action is set before applyBright and before the OK title is added inside the
		// button.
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
	
	/**
	 * Same layout as menuFBConnectionLost with a positive icon, a 150-high base centred 12 lower,
	 * and the OK button 21 lower at 225 below center.
	 */
	public AGArrayList<AGElement> menuFBConnectionOK(AGElement anchor, AGElement parent, AGMenu ref){
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("Connected")));
		
		// facebook icons
		{
			// login
			AGIcon iconLogin = new AGIcon(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x - 100, anchor.shape.center.y + 84), 1.8f);
			array.add(iconLogin);		
			
			AGIcon positive = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 100, anchor.shape.center.y + 84), 1.8f);
			array.add(positive);
		}
		
		AGComposedElement back = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 94), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 150, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		// Text area is 95% by 78% of the composed base, so it follows the base's size.
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(back.shape.size.width*0.95f, back.shape.size.height*0.78f), DalneRex_2.shared().get("ConnectedTextNoSync"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		// boton de cerrar
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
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
	
	/**
	 * Spinner and a rotated Facebook icon share the same point 18 above center, and the message
	 * box sits 190 below; no button is built, and the FBConnectionInProcess table row also has
	 * haveCloseButton false.
	 */
	public AGArrayList<AGElement> menuFBConnectionInProcess(AGElement anchor, AGElement parent, AGMenu ref){
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();

		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("Connecting")));
		
		{
			AG2DPoint pos = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 18);
			array.add(GarraRel_2.generateWaiter(pos, 1.05f, AGConstants.ballBlack));
		}
		
		AGIcon icon = new AGIcon(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 18), 1.0f);
		icon.setRotationAndObjective(-15);
		array.add(icon);
		
		AGComposedElement back = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 190), 1.0f);
		back.initWithComposedTexture(Tx.textureMenuBlueBase, back.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		array.add(back);
		
		QualeLin_2 text = new QualeLin_2(back.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("ConnectingText"));
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorBlueText);
		array.add(text);
		
		return array;
	}
	
	/**
	 * Returns an empty list, so this popup contains no elements of its own.
	 */
	public AGArrayList<AGElement> menuFBConnectionInvite(AGElement anchor, AGElement parent, AGMenu ref){
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		return array;
	}
	
	
	/**
	 * publish false asks for login permissions and true for publish permissions; both buttons
	 * finish by running closeMenuFunction.
	 */
	public AGArrayList<AGElement> menuFBRequestLoginPermissionsExplanation(AGElement anchor, AGElement parent, AGMenu ref, boolean publish){
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		array.add(this.createTitle(anchor, parent, DalneRex_2.shared().get("fb_permissions_title")));
		
		String txt = DalneRex_2.shared().get("fb_permissions_text");
		AG2DPoint start = AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 0);
		AG2DSize bounds = AG2DSize.AG2DSizeMake(480, 200);
		
		QualeLin_2 text = new QualeLin_2(start, bounds, txt);
		text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		text.setTextSizeAndObjective(1.0f);
		text.haveShadow = false;
		text.setColorAndObjective(AGColor.AGColorTextBase);
		array.add(text);
		
		// boton de aceptar
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 120 + 12, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360 - 106, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		
		// Accept runs the permission request first and the close action second, within one
		// AGActComposed.
		AGActComposed actions = new AGActComposed(false);
		if(publish){
			actions.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions)));
		}
		else{
			actions.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions)));
		}
		actions.addObjective(this.closeMenuFunction(ref, parent));
		
		button.setActivity(actions);
		array.add(button);
		
		button.applyBright();
		// titulo del boton
		QualeLin_2 title = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		title.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(title);
		button.addElement(title);
		
		// Cancel mirrors accept on the left, 132 from center, both 254 wide (360 - 106) and 225
		// below center.
		AGComposedButton cancel = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 120 - 12, anchor.shape.center.y - 204 - 21), AG2DSize.AG2DSizeMake(360 - 106, 92), Tx.textureMenuRed, AGColor.AGColorWhite, 0.85f);
		AGActComposed actionsCancel = new AGActComposed(false);
		// Declining login still adds FacebookStartServerCheckPublishPermissions before closing;
		// declining publish only closes.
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
	
	
	
	/**
	 * Builds a scroll view of friends whose app_user equals appUser. offset moves the view and
	 * shrinks it by twice its absolute value: offset 30 or -30 both give height 400 - 60 = 340,
	 * with the center 30 higher or lower.
	 */
	public static AGViewScrollingElement createUsersScrollingMenu(AGElement anchor, boolean appUser, float offset){
		AGViewScrollingElement scrollingView = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - anchor.shape.size.height*0.05f + offset), AG2DSize.AG2DSizeMake(576, 400 - (offset >= 0 ? offset : -offset)*2), AG2DRect.AG2DRectNull);
		
		// crear el menu y asignarlo como elemento principal del scrolling view
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		
		// Every friend gets selectedNonUser and activedNonUser cleared; only matching friends get
		// their flags set and a row built.
		for(int i=0; i<AGFB.sharedFB().friends.size(); i++){
			
			DallaTixUser user = AGFB.sharedFB().friends.get(i);
			user.selectedNonUser = false;
			user.activedNonUser = false;
			
			// checar si ambos son iguales
			if(user.app_user == appUser){
				// Matching friends start selected and active; their tick reference is cleared here
				// and reassigned below once the tick icon exists.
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
				AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(270, 76), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.80f);
				// Rows are created around the origin, and child positions are offsets from
				// button.shape.center; the list is handed to the scroll view's addArray with no
				// gap.
				array.add(button);
				
				// foto
				AGDrawableElement photox = new AGDrawableElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.5f + user.userImage.original.size.width*0.5f*0.9f + button.shape.size.width*0.25f, 0), 0.8f);
				// photox x starts at the button's left edge (-135), then adds 90% of half the user
				// image width and a quarter of the button width (67.5).
				button.addElement(photox);
				
				AGComposedElement frame = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
				// The frame uses textureOnline as its reference texture, and the user picture icon
				// is placed inside it at photox's center.
				frame.elements.refTexture = AG.EM().TM().textureOnline;
				button.addElement(frame);
				
				AGIcon icon = new AGIcon(user.userImage, photox.shape.center.copy(), 0.9f);
				frame.addElement(icon);
				
				// tilde
				AGDrawableElement rect = new AGDrawableElement(AGConstants.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width*0.5f + 22.5f + button.shape.size.width*0.05f, 0), 0.55f);
				// Grey tick background is narrowed to 90% of its width after being built at 0.55
				// scale.
				rect.shape.size.width = rect.shape.size.width*0.9f;
				button.addElement(rect);
				
				// palomita
				AGIcon ico = new AGIcon(Tx.textureIconPositive, rect.shape.center.copy(), 0.6f);
				button.addElement(ico);
				
				if(appUser){
					// The tick icon is stored on the user as refTickUser or refTickNonUser,
					// matching the list being built.
					user.refTickUser = ico;
				}
				else{
					user.refTickNonUser = ico;
				}
				
				// accion 
				AGActComposed act = new AGActComposed(false);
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
				// Name is left-aligned in the right 53% of the row, 22% of the button width right
				// of center.
				nombre.alignment = QualeLinAlign.IzquierdaCentrado;
				nombre.setTextSizeAndObjective(0.80f);
				button.addElement(nombre);
			}
		}
		
		scrollingView.addArray(array, false, false, false, 0);
		
		return scrollingView;
	}

	// Menu builders that each return the list of elements making up one popup.


	public AGArrayList<AGElement> menuAllFullMessagesFB(AGElement element, AGElement destElement, AGMenu destMenu) {
		// Title plus one message sized 86% by 50% of the anchor and placed 16% of its height below
		// center; no button.
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("all_full"));
		elements.add(title);
		
		
		QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-element.shape.size.height*0.16f), AG2DSize.AG2DSizeMake(element.shape.size.width*0.86f, element.shape.size.height*0.5f), DalneRex_2.shared().get("all_full_message"));
		stringElement.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		stringElement.setTextSizeAndObjective(1);
		stringElement.haveShadow = false;

		
		elements.add(stringElement);
		
		
		return elements;
	}
	
	
	
	/**
	 * Two layouts depending on whether AGFB.sharedFB().RM has requests: an invite prompt, or a
	 * scrolled list with accept and select-all controls.
	 */
	public  AGArrayList<AGElement> menuPeticionesMenu(AGElement element, AGElement destElement, AGMenu destMenu) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();

		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("PeticionesTitle"));
		elements.add(title);
		
		// Empty case: a message 40 above center and an InviteFriends button that starts
		// FacebookInviteFriends.
		if (!AGFB.sharedFB().RM.haveRequests()) {
			QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+40), AG2DSize.AG2DSizeMake(element.shape.size.width-192, 80), DalneRex_2.shared().get("textNoMsg"));
			stringElement.setTextSizeAndObjective(1.4f);
			stringElement.strokeSize = 1.0f;
			stringElement.shadowOffset.setValues(2, -3);
			
			elements.add(stringElement);
			
			AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-120), AG2DSize.AG2DSizeMake(380, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
			
			QualeLin_2 inviteFriends = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x+25, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.7f, button.shape.size.height*0.64f), DalneRex_2.shared().get("InviteFriends"));
			inviteFriends.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(inviteFriends);
			
			
			button.addElement(inviteFriends);
			
			AGDynamicElement iconFacebookPequeno = new AGDynamicElement(AGConstants.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(button.shape.center.x-148, button.shape.center.y), 1.05f);
			iconFacebookPequeno.setRotationAndObjective(-10);
			
			button.addElement(iconFacebookPequeno);
			
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));

			
			elements.add(button);
		} else {
			// Each request gets one AGFBRequestButton, 500 x 115; the request's activityRef and
			// buttonRef are cleared before the button is built with it.
			AGArrayList<AGElement> requestButtons = new AGArrayList<AGElement>();
			for (int i=0; i<AGFB.sharedFB().RM.requests.size(); i++) {
				AGFBRequest request = AGFB.sharedFB().RM.requests.get(i);
				
				request.activityRef = null;
				request.buttonRef = null;
				
				AGFBRequestButton button = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(500, 115), request);
				
				requestButtons.add(button);
			}
			
			// Requests scroll in a 520 x 480 area centred 1% of the anchor height above its
			// center, 6 units apart.
			AGViewScrollingElement scrollEl = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+element.shape.size.height*0.01f), AG2DSize.AG2DSizeMake(520, 480), AG2DRect.AG2DRectNull);
			scrollEl.addArray(requestButtons, false, false, false, 6.0f);
			
			elements.add(scrollEl);
			
			
			//Create button accept
			AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x-100, element.shape.center.y-285), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			
			QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), AG2DSize.AG2DSizeMake(button.shape.size.width*0.75f, button.shape.size.height*0.75f), DalneRex_2.shared().get("accept"));
			stringElement.haveShadow = false;
			stringElement.alignment = QualeLinAlign.Center;
			stringElement.setTextSizeAndObjective(1.15f);
			stringElement.strokeSize = 1.0f;
			stringElement.setColorAndObjective(AGColor.AGColorWhite);
			
			button.addElement(stringElement);
			
			// Accept starts with colour value 0.5 and touch disabled, and is stored in the static
			// AGFBRequestsManager.acceptPeticionesButtonRef.
			button.applyColorAndObjectiveValue(0.5f);
			button.setCanTouch(false);
			
			AGFBRequestsManager.acceptPeticionesButtonRef = button;
			
			// Accepting plays PopupClick, runs RequestsAcceptRequests and then closes with
			// closeMenuFunction.
			AGActComposed activity = new AGActComposed(false);
			activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
			activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			activity.addObjective(closeMenuFunction(destMenu, destElement));
			
			
			button.setActivity(activity);
			elements.add(button);
			
			
			// Create a button SelectAll
			AGComposedButton selectAll = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-286), AG2DSize.AG2DSizeMake(200, 88), null, AGColor.AGColorWhite, 1.0f);
			// SelectAll is built with a null texture; the white box and tick icon are its
			// children, and its label is a separate list element below it.
			elements.add(selectAll);
			
			QualeLin_2 stringSelectAll = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-310), AG2DSize.AG2DSizeMake(190, 54), DalneRex_2.shared().get("SelectAll"));
			stringSelectAll.haveShadow = false;
			stringSelectAll.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			stringSelectAll.setTextSizeAndObjective(0.90f);
			elements.add(stringSelectAll);
			
			AGComposedButton tickSelectAll = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x+157, element.shape.center.y-264), AG2DSize.AG2DSizeMake(45, 45), Tx.textureMenuWhite, AGColor.AGColorWhite,  0.85f);
			selectAll.addElement(tickSelectAll);
			tickSelectAll.setCanTouch(false);
			
			AGIcon tickIcon = new AGIcon(Tx.textureIconPositive, tickSelectAll.shape.center.copy(), 0.6f);
			
			selectAll.addElement(tickIcon);
			// The tick icon is stored in the static AGFBRequestsManager.tickToHide.
			AGFBRequestsManager.tickToHide = tickIcon;
			
			AGActComposed activ2 = new AGActComposed(false);
			activ2.setSound(AGSound.get(AGSound.Constants.PopupClick));
			activ2.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			
			selectAll.setActivity(activ2);
			
			// Called last, after acceptPeticionesButtonRef and tickToHide are assigned, so the
			// check works on the references of this build.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		}
		
		return elements;
	}
	


	/**
	 * Text and a Restore button; applySize runs before the title is appended, so the title keeps
	 * its own size.
	 */
	public AGArrayList<AGElement> menuRestorePurchases(AGElement element, AGElement destElement) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		QualeLin_2 stringElement = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+element.shape.size.height*0.0275f), AG2DSize.AG2DSizeMake(526, 180), DalneRex_2.shared().get("RestoreWording"));
		stringElement.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		stringElement.setTextSizeAndObjective(1);
		stringElement.setColorAndObjective(AGColor.AGColorTextBase);
		stringElement.haveShadow = false;
		
		elements.add(stringElement);
		
		AG2DPoint position = AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-element.shape.size.height*0.32f );
		// Restore button sits 32% of the anchor height below center and runs the RestorePurchases
		// objective.
		AGComposedButton buttonRestore = new AGComposedButton(position, AG2DSize.AG2DSizeMake(390, 90), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
		
		QualeLin_2 stringButton = new QualeLin_2(buttonRestore.shape.center.copy(), buttonRestore.shape.size.copy(), DalneRex_2.shared().get("Restore"));
		stringButton.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(stringButton);
		
		
		buttonRestore.addElement(stringButton);
		buttonRestore.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));
		
		elements.add(buttonRestore);
		
	
		applySize(elements, destElement.shape.size.ratio);

		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("RestorePurchases"));
		elements.add(title);
		
		return elements;
	}
	
	
	
	
	/**
	 * Title and a waiter 40 below center; no button, and the Waiting table row has haveCloseButton
	 * false.
	 */
	public AGArrayList<AGElement> menuWaiting(AGElement element, AGElement destElement) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("Waiting"));
		elements.add(title);
		
		AGElement waiter = GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-40), 1.2f, AGConstants.ballBlack);
		
		elements.add(waiter);
		
		return elements;
	}
	
	/**
	 * Product picture in a 150-180 box 86 above center with a glow behind, a message on a blue
	 * base and an OK button that closes.
	 */
	public AGArrayList<AGElement> menuFailedPurchaseItem(AGElement element, AGElement destElement, AGMenu currentMenu) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("FailedGoldBuy"));
		elements.add(title);

		
		AGElement brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+86);
		elements.add(brilloPicture);
		
		// The last four numbers, 150, 150, 180 and 180, are the same ones the other product icons
		// in this file use.
		AGElement picture = AG.EM().ST().getRef().icon(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+86), 150, 150, 180, 180);

		elements.add(picture);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-140), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 464, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("FailedPurchase"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		AGComposedButton next = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-274), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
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
	 * Same layout as menuFailedPurchaseItem, but the picture is a copy of currentMenu.useElement,
	 * so the caller must set useElement before the menu is built.
	 */
	public AGArrayList<AGElement> menuPurchasedItem(AGElement element, AGElement destElement, AGMenu currentMenu) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get("SuccessfulPurchase"));
		elements.add(title);

		AGElement brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+86);
		elements.add(brilloPicture);
		
		// Only the copy is added and recentred; the caller's element is not put in this list.
		AGElement imagePurchased = currentMenu.useElement.copy();
		imagePurchased.setCenterAndObjective(element.shape.center.x, element.shape.center.y+86);
		
		elements.add(imagePurchased);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-140), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 464, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("PurchaseCompleted"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(0.95f);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		AGComposedButton next = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-274), AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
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
	 * Reads AG.EM().MM().selectedProduct for the title key, picture, description key, purchase
	 * number and store ID.
	 */
	public AGArrayList<AGElement> menuBuyObjectStore(AGElement element, AGElement destElement, AGMenu currentMenu) {
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		
		AGElement title = createTitle(element, destElement, DalneRex_2.shared().get(AG.EM().MM().selectedProduct.stringIDStore));
		elements.add(title);

		
		AGElement brilloPicture = createBrillo(element.shape.center.x, element.shape.center.y+70);
		elements.add(brilloPicture);
		 
		
		AGElement picture = AG.EM().MM().selectedProduct.icon(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y+70), 150, 150, 180, 180);
		elements.add(picture);
		
		AGComposedElement messageHome = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-110), 1.0f);
		messageHome.initWithComposedTexture(Tx.textureMenuBlueBase, messageHome.elements, 480, 120, AGColor.AGColorWhite, 0.90f);
		
		elements.add(messageHome);
		
		QualeLin_2 message = new QualeLin_2(messageHome.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get(AG.EM().MM().selectedProduct.description));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.haveShadow = false;
		message.setColorAndObjective(AGColor.AGColorBlueText);
		
		elements.add(message);
		
		AGComposedButton next = new AGComposedButton(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		AGActComposed activiti = new AGActComposed(false);
		// The purchase objective runs before the close action.
		activiti.addObjective(AGActBasic.compraInAppPurchaseByNum(AG.EM().MM().selectedProduct.value, "Menu Buy Object Store"));
		activiti.addObjective(closeMenuFunction(currentMenu, destElement));
		next.setActivity(activiti);
		elements.add(next);
		
		next.applyBright();
		
		
		// Button text is the store price when getObject finds the product, otherwise the Buy
		// string.
		ObnoZoObject buyObject = AG.EM().ST().getObject(AG.EM().MM().selectedProduct.stringIDStore);
		String stringBuy = DalneRex_2.shared().get("Buy");
		if (buyObject != null) {
			stringBuy = buyObject.price.get();
		} 
		
		QualeLin_2 conti = new QualeLin_2(next.shape.center.copy(), AG2DSize.AG2DSizeMake(next.shape.size.width*0.8f, next.shape.size.height*0.56f), stringBuy);
		GMMenu.configureTextForMenu2(conti);		
		next.addElement(conti);
		
		return elements;
	}



    /**
     * Shows parent.useTexture with amount parent.useValue. OK grants the amount in the selected
     * currency; with duplicateByVideo a second button grants double after a rewarded video.
     */
    public AGArrayList<AGElement> menuReward(AGElement anchor, AGElement panel, AGMenu parent) {
        AGArrayList<AGElement> output = new AGArrayList<>();
        // Overwrites the shared selected currency with the menu's currency before anything below
        // reads AG.EM().MMC().selected.
        AG.EM().MMC().selected = parent.selectedCurrency;
        AGElement title = createTitle(anchor, panel,
                DalneRex_2.shared().get("YourReward"));
        output.add(title);
        AGElement brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 90);
        output.add(brillo);
        AGIcon icon = new AGIcon(parent.useTexture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 90), 2.0f);
        // Icon starts at scale 2 and is capped at 180: a 120-wide texture is 240 at scale 2, so
        // its scale becomes 180 / 120 = 1.5; the height check then runs against the new size.
        if (icon.shape.size.width > 180)
            icon.setSizeAndObjective(180 / icon.texCoords.original.size.width);
        if (icon.shape.size.height > 180)
            icon.setSizeAndObjective(180 / icon.texCoords.original.size.height);
        output.add(icon);
        // Amount label sits 94 right of and 40 below the icon center, left-aligned.
        QualeLin_2 cantity = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 94, anchor.shape.center.y + 50),
                AG2DSize.AG2DSizeMake(100, 60), AGBasicString.format("x" + "%ld", parent.useValue));
        GM.G().configureSubtitleInformationMenu(cantity);
        cantity.alignment = QualeLinAlign.IzquierdaCentrado;
        cantity.setTextSizeAndObjective(1.25f);
        output.add(cantity);
        AGComposedElement frameBack = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 150), 1.0f);
        frameBack.initWithComposedTexture(Tx.textureMenuBlueBase, frameBack.elements, 516, 160, AGColor.AGColorWhite, 0.9f);
        output.add(frameBack);
        QualeLin_2 description = new QualeLin_2(frameBack.shape.center.copy(), AG2DSize.AG2DSizeMake(496, 130), parent.useString.get());
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        output.add(description);
        // Video option: a 250-wide green button 133 right of center, 284 below.
        if (parent.duplicateByVideo) {
            AGComposedButton buttonVideo = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 133, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(250, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
            buttonVideo.setSizeToAdd(0);
            output.add(buttonVideo);
            buttonVideo.applyBright();
            buttonVideo.canTouchByRewardedVideo = true;
            AGActBasic act = AGActBasic.showRewardedVideo("Reward Menu", "X2 Reward");
            AGActComposed uniqueAct = new AGActComposed(false);
            // After the video the grant is twice useValue, passing the canvas center and 17.5% of
            // the canvas width, with useString2 and useString3 as the two trailing strings.
            uniqueAct.addObjective(AGActBasic.giveCurrencyNormalOrVisual(parent.useValue * 2, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.500f, AG.EM().SCM().canvasHeight() * 0.500f, AG.EM().SCM().canvasWidth() * 0.175f, parent.useString2.get(), parent.useString3.get()));
            uniqueAct.addObjective(closeMenuFunction(parent, panel));
            // The grant and close are attached with setVideoRewardActivity, not as the button's
            // tap activity.
            act.setVideoRewardActivity(uniqueAct);
            buttonVideo.setActivity(act);
            QualeLin_2 text = new QualeLin_2(buttonVideo.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width * 0.80f, buttonVideo.shape.size.height * 0.66f),
                    "x2");
            text.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(text);
            buttonVideo.addElement(text);
            // When haveFreeVideos() is false a video icon is added and the icon and x2 text are
            // pushed apart by a quarter icon width plus 8 each.
            if (QuavaNo_2.haveFreeVideos() == false) {
                AGIcon video = new AGIcon(AGConstants.textureIconVideo,
                        AG2DPoint.AG2DPointMake(text.shape.center.x - text.getWidth() * 0.5f, text.shape.center.y), 1.25f);
                buttonVideo.addElement(video);
                video.moveCenterAndObjective(-(video.shape.size.width * 0.25f) - 8, 0);
                text.moveCenterAndObjective(video.shape.size.width * 0.25f + 8, 0);
            }
        }
        AGComposedButton button;
        // With the video option the normal button shrinks to 250 and moves 133 left; otherwise one
        // 516-wide green button fills the row.
        if (parent.duplicateByVideo)
            button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 133, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(250, 92), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 0.85f);
        else
            button = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(516, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        button.setSizeToAdd(0);
        output.add(button);
        button.applyBright();
        AGActComposed unique = new AGActComposed(false);
        // Normal grant of useValue, then close.
        unique.addObjective(AGActBasic.giveCurrencyNormalOrVisual(parent.useValue, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.500f, AG.EM().SCM().canvasHeight() * 0.500f, AG.EM().SCM().canvasWidth() * 0.175f, parent.useString2.get(), parent.useString3.get()));
        unique.addObjective(closeMenuFunction(parent, panel));
        button.setActivity(unique);
        QualeLin_2 text = new QualeLin_2(button.shape.center.copy(),
                AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f),
                parent.duplicateByVideo ? "x1" : DalneRex_2.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        // Text style follows the texture: configureTextForMenu for the blue x1 button,
        // configureTextForMenu2 for the green OK.
        if (parent.duplicateByVideo)
            GMMenu.configureTextForMenu(text);
        else
            GMMenu.configureTextForMenu2(text);
        button.addElement(text);
        return output;
    }

    /**
     * No title or button: a full-canvas invisible AGButton collects the prize on a tap anywhere.
     */
    public AGArrayList<AGElement> menuCleanPrize(AGElement anchor, AGElement panel, AGMenu parent) {
        AGArrayList<AGElement> output = new AGArrayList<>();
        // Same overwrite of the selected currency as menuReward, before the texture and type are
        // read.
        AG.EM().MMC().selected = parent.selectedCurrency;
        AGElement brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 100);
        brillo.setSizeAndObjective(1.4f);
        output.add(brillo);
        AGIcon icon = new AGIcon(AG.EM().MMC().selected.texture,
                AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 100), 2.1f);
        output.add(icon);
        // Amount text is a plus sign followed by AGMath.reduceByLetterComplete(useValue).
        QualeLin_2 cantity = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 15),
                AG2DSize.AG2DSizeMake(240, 80), AGBasicString.format("+%@", AGMath.reduceByLetterComplete(
                parent.useValue)));
        // Colour pair depends on isHardCurrency: White_DarkBlue for hard, Yellow_Brown otherwise.
        cantity.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue
                : AGColor.Constants.Yellow_Brown);
        cantity.setTextSizeAndObjective(1.4f);
        output.add(cantity);
        // Click area is centred on the anchor and sized to the whole canvas.
        AGButton clickArea = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y));
        clickArea.shape.size.width = AG.EM().SCM().canvasWidth();
        clickArea.shape.size.height = AG.EM().SCM().canvasHeight();
        output.add(clickArea);
        AGActComposed unique = new AGActComposed(false);
        // Visual grant starts from the icon's center with 13.5% of the canvas width;
        // clean_menu_reward is passed for both trailing strings.
        unique.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(parent.useValue, AG.EM().MMC().selected.currencyType, false, icon.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "clean_menu_reward", "clean_menu_reward"));
        unique.addObjective(closeMenuFunction(parent, panel));
        clickArea.setActivity(unique);
        return output;
    }

    /**
     * Offer for the selected currency: up to three product rows, a free row when a video or
     * promotion product can be used, the selected product's row and the currency's special offer
     * row.
     */
    public AGArrayList<AGElement> menuNeedCurrency(AGElement anchor, AGElement panel, AGMenu parent) {
        AGArrayList<AGElement> output = new AGArrayList<>();
        // special is true while the double offer timer is above zero; it changes the title and is
        // passed as showBonusLabel for the two paid rows.
        boolean special = AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0;
        String base = AGBasicString.format("%@ %@!", DalneRex_2.shared().get("need"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        AGElement title = createTitle(anchor, panel,
                AGBasicString.capitalize(special ? AGBasicString.format("%@ %@!", AG.EM().MMC().selected.name(2), "+10%") : base));
        output.add(title);
        base = AGBasicString.format("%@ %@ %@ %@!", DalneRex_2.shared().get("needCurrencyText1"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()),
                DalneRex_2.shared().get("needCurrencyText2"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        QualeLin_2 description = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 178),
                AG2DSize.AG2DSizeMake(480, 130),
                base);
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorTextBase);
        output.add(description);
        PelraNoStore video = null;
        boolean foundVideoOffer = false;
        // Picks the free row: a rewarded-video product counts only while video ads are available
        // and none was found yet, while each customInterstitialRewarded product with apps to
        // promote replaces it, so the last such product in the list wins.
        for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++) {
            PelraNoStore product = AG.EM().MMC().selected.products.get(i);
            if (product.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable() && !foundVideoOffer) {
                video = product;
                foundVideoOffer = true;
            }
            if (product.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()) {
                video = product;
                foundVideoOffer = true;
            }
        }
        // Vertical layout of the product rows: starting offset and spacing depend on whether a free offer row is shown
        float step;
        float top;
        // With a free row: top -10, step 148, rows at -10, -158 and -306. Without: top 170, step
        // 220, rows at -50 and -270.
        if (foundVideoOffer) {
            // Free row uses smallObjectStore true and no bonus label, 160 left as icon offset.
            createObjectStoreInfo(video, anchor, panel, output, -160, -10, DalneRex_2.shared().get("Free"), parent, false, foundVideoOffer, false);
            step = 148;
            top = -10;
        } else {
            step = 220;
            top = 170;
        }
        String text = DalneRex_2.shared().get("BasicPackage");
        // Label for the selected product's row is Free when it is itself a video or interstitial
        // reward, otherwise BasicPackage.
        base = AG.EM().MM().selectedProduct.customInterstitialRewarded || AG.EM().MM().selectedProduct.rewardedVideoAd ? DalneRex_2.shared().get("Free") : text;
        createObjectStoreInfo(AG.EM().MM().selectedProduct, anchor, panel, output, -160, top - step, base, parent, false, foundVideoOffer, special);
        // Special row appears only when offerProduct is not the Null product; it carries the
        // special-offer tag.
        if (AG.EM().MMC().selected.offerProduct.value != ObjectStore.Constants.Null.value) {
            createObjectStoreInfo(AG.EM().MMC().selected.offerProduct, anchor, panel, output, -160, top - step * 2, DalneRex_2.shared().get("special"), parent, true, foundVideoOffer, special);
        }
        return output;
    }

    /**
     * Currency store for AG.EM().MMC().selected: a title, a total bar with the current amount, an
     * optional offer countdown, then one row per usable product.
     */
    public AGArrayList<AGElement> menuCurrencyStore(AGElement anchor, AGElement anchorCustomTitle, AGMenu nonCreatedMenuThatCallThisFunction) {
        AGArrayList<AGElement> elementsToReturn = new AGArrayList<>();

        // === TITLE ===
        String currencyName = AGBasicString.capitalize(DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        String textTitle;
        // Title gets +10% while the double offer timer is above zero.
        if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0) {
            textTitle = AGBasicString.format("%@ %@!", currencyName, "+10%");
        } else {
            textTitle = currencyName;
        }
        elementsToReturn.add(createTitle(anchor, anchorCustomTitle, textTitle));

        // === BACKGROUND POPUP ===
        float productssize = AG.EM().MMC().selected.productsSize() * 50.0f;
        float posYBackground = -44 + productssize;

        AGComposedElement backgroundPopup = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + posYBackground), 1);
        backgroundPopup.initWithComposedTexture(Tx.textureMenuBlack, backgroundPopup.elements, 380, 60, AGColor.AGColorWhite, 1);

        elementsToReturn.add(backgroundPopup);

        // === TOTAL ===
        QualeLin_2 textTotal = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(backgroundPopup.shape.size.width * 0.4f, backgroundPopup.shape.size.height), DalneRex_2.shared().get("Total"));
        textTotal.setCenterAndObjective(backgroundPopup.shape.center.x - backgroundPopup.shape.size.width * 0.5f + textTotal.getWidth() * 0.5f + 18.f, backgroundPopup.shape.center.y);
        elementsToReturn.add(textTotal);

        // === ICON TOTAL ===
        AGIcon iconTotal = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + backgroundPopup.shape.size.width * 0.5f - AG.EM().MMC().selected.texture.original.size.width * 0.5f * 1, backgroundPopup.shape.center.y), 1);
        elementsToReturn.add(iconTotal);

        QualeLin_2 MMTextValueCurrency = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + 42, backgroundPopup.shape.center.y + 1), AG2DSize.AG2DSizeMake(backgroundPopup.shape.size.width * 0.3f, backgroundPopup.shape.size.height), null);
        // Value text is bound to selected.value through AGBasicStringNumber instead of a fixed
        // string.
        MMTextValueCurrency.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        MMTextValueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        elementsToReturn.add(MMTextValueCurrency);

        // Offer layout: the total block moves 17 up and a two-part countdown line goes 57 below
        // the moved bar.
        if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0) {
            float arriba = 17;
            backgroundPopup.moveCenterAndObjective(0, arriba);//TOP
            textTotal.moveCenterAndObjective(0, arriba);//TOP
            iconTotal.moveCenterAndObjective(0, arriba);//TOP
            MMTextValueCurrency.moveCenterAndObjective(0, arriba);//TOP

            QualeLin_2 text3 = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x - 140 - 6, backgroundPopup.shape.center.y - (arriba + 40)), AG2DSize.AG2DSizeMake(280, 46), DalneRex_2.shared().get("offer_ends_in"));
            text3.haveShadow = false;
            text3.setTextSizeAndObjective(0.6f);
            text3.alignment = QualeLinAlign.DerechaCentrado;
            text3.setColorAndObjective(AGColor.AGColorTextBase);
            elementsToReturn.add(text3);

            QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + 60 + 6, text3.shape.center.y), AG2DSize.AG2DSizeMake(120, 46), null);
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.6f);
            text.alignment = QualeLinAlign.IzquierdaCentrado;
            text.setColorAndObjective(AGColor.AGColorTextBase);
            // Countdown is bound to timeDoubleOffer with the time, two-value and letter flags set.
            AGBasicStringNumber basicStringOffer = new AGBasicStringNumber<>(AG.EM().MMC().selected.timeDoubleOffer);
            basicStringOffer.isTimeNumber = true;
            basicStringOffer.twoValues = true;
            basicStringOffer.letters = true;
            text.setBasicString(basicStringOffer);
            elementsToReturn.add(text);

            // Center both offer texts horizontally as one block
            float widthTexts = text3.shape.center.x + text3.shape.size.width * 0.5f - text3.getWidth();
            float totalWidth = AG.EM().SCM().canvasWidth() - (text.shape.center.x - text.shape.size.width * 0.5f) + text.getWidth() + 17;
            float newPosX = (AG.EM().SCM().canvasWidth() - (totalWidth - widthTexts)) * 0.5f - widthTexts;
            text3.moveCenterAndObjective(newPosX, 0);
            text.moveCenterAndObjective(newPosX, 0);
        }

        // === PRODUCTS ===
        int count = 0;

        for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++) {

            PelraNoStore product = AG.EM().MMC().selected.products.get(i);

            // A row is skipped when its video or promotion source is unavailable or isAvailable()
            // is false; count grows only for shown rows, so skipped ones leave no gap.
            boolean enabled = true;

            if (product.rewardedVideoAd) {
                if (QuavaNo_2.shared().rewardedVideoAdAvailable() == false) {
                    enabled = false;
                }
            }

            if (product.customInterstitialRewarded) {
                if (QuavaNo_2.shared().agAds.haveAppsToPromote() == false) {
                    enabled = false;
                }
            }

            if (product.isAvailable() == false) {
                enabled = false;
            }

            if (enabled) {

                // Rows go down 99 per shown product from -158 + productssize, each 520 x 90.
                AGComposedButton menuButton1 = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - count * 99 + (-158 + productssize)), AG2DSize.AG2DSizeMake(520, 90), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
                menuButton1.setSizeToAdd(0);
                menuButton1.canModifyColor = false;
                // Both the whole row and the small green button trigger Comprar with
                // product.value; only the small one sets the PopupClick sound.
                menuButton1.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0));
                elementsToReturn.add(menuButton1);

                // Video rows show AGConstants.videoReward(), others coinsValueCalculated();
                // unlimited products show the infinity sign instead.
                String textNumber = AGBasicString.stringValueOfInt(product.rewardedVideoAd ? AGConstants.videoReward() : product.coinsValueCalculated());
                if (product.isUnlimited) {
                    textNumber = "\u221e";
                }
                QualeLin_2 menuText1 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x - menuButton1.shape.size.width * 0.4f, menuButton1.shape.center.y), AG2DSize.AG2DSizeMake(106, menuButton1.shape.size.height), textNumber);
                menuText1.alignment = QualeLinAlign.DerechaCentrado;
                menuText1.setTextSizeAndObjective(0.85f);
                GM.G().configureTextBuyButtonsCurrencyStore(menuText1);
                elementsToReturn.add(menuText1);

                // +10% tag only on paid rows while the offer runs.
                if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0 && (product.rewardedVideoAd == false) && (product.customInterstitialRewarded == false)) {
                    QualeLin_2 menuText4 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x - menuButton1.shape.size.width * 0.26f, menuButton1.shape.center.y + 16), AG2DSize.AG2DSizeMake(50, 40), "+10%");
                    menuText4.alignment = QualeLinAlign.IzquierdaCentrado;
                    menuText4.setTextSizeAndObjective(0.7f);
                    menuText4.colorize(AGColor.Constants.Yellow_Brown);
                    elementsToReturn.add(menuText4);
                }

                AG2DSize sizeBt2 = AG2DSize.AG2DSizeMake(76, 76);
                AGComposedButton menuButton2 = new AGComposedButton(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + menuButton1.shape.size.width * 0.5f - sizeBt2.width * 0.5f - 6, menuButton1.shape.center.y + 1), sizeBt2, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                elementsToReturn.add(menuButton2);
                AGAct menuActionButton2 = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0);
                menuActionButton2.setSound(AGSound.get(AGSound.Constants.PopupClick));
                menuButton2.setActivity(menuActionButton2);

                AG2DRectTexture textIcon = Tx.textureIconCarroCompra;
                float escala = 0.85f;
                // Video rows use the video icon at 1.25, others the cart icon at 0.85.
                if (product.rewardedVideoAd) {
                    textIcon = AGConstants.textureIconVideo;
                    escala = 1.25f;
                }

                AGIcon menuImg2 = new AGIcon(textIcon, AG2DPoint.AG2DPointMake(menuButton2.shape.center.x, menuButton2.shape.center.y), escala);
                menuButton2.addElement(menuImg2);

                // Product icon sits 142 right of the amount text, limited to the box 75, 66, 100
                // and 75% of the row height.
                elementsToReturn.add(product.icon(AG2DPoint.AG2DPointMake(menuText1.shape.center.x + 142, menuButton1.shape.center.y), 75, 66, 100, (menuButton1.shape.size.height * 0.75f)));

                String price = AG.EM().ST().getPrice(product.stringIDStore);
                // Video and interstitial rows show the Free string instead of the store price.
                if (product.customInterstitialRewarded || product.rewardedVideoAd) {
                    price = DalneRex_2.shared().get("Free");
                }

                // While the video cooldown runs, the row shows a countdown that changes to the
                // price text at zero.
                if (product.rewardedVideoAd && QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() > 0) {
                    QualeLin_2 menuText2 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + 38, menuButton1.shape.center.y + 1), AG2DSize.AG2DSizeMake(200, menuButton1.shape.size.height), null);
                    AGBasicStringNumber basicStringforTextButton = new AGBasicStringNumber<>(QuavaNo_2.shared().timeToEnableVideoAgain);
                    basicStringforTextButton.isTimeNumber = true;
                    basicStringforTextButton.setChangeWhenTimeIs0(price);
                    menuText2.setBasicString(basicStringforTextButton);
                    menuText2.alignment = QualeLinAlign.DerechaCentrado;
                    menuText2.setTextSizeAndObjective(0.84f);
                    GM.G().configureTextBuyButtonsCurrencyStore(menuText2);
                    elementsToReturn.add(menuText2);
                } else {
                    QualeLin_2 menuText2 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + 38, menuButton1.shape.center.y + 1), AG2DSize.AG2DSizeMake(200, menuButton1.shape.size.height), price);
                    menuText2.alignment = QualeLinAlign.DerechaCentrado;
                    menuText2.setTextSizeAndObjective(0.84f);
                    GM.G().configureTextBuyButtonsCurrencyStore(menuText2);
                    elementsToReturn.add(menuText2);
                }

                count++;
            }
        }

        return elementsToReturn;
    }

    /**
     * Welcome gift popup; building it also grants the gift, so the returned list describes an
     * amount already added.
     */
    public AGArrayList<AGElement> menuCurrencyRegaloBienvenida(AGElement anchor, AGElement anchorCustomTitle, AGMenu nonCreatedMenuThatCallThisFunction) {
        AGArrayList<AGElement> elementsToReturn = new AGArrayList<>();

        // === TITLE ===
        elementsToReturn.add(createTitle(anchor, anchorCustomTitle, AGBasicString.capitalize(DalneRex_2.shared().get("enhorabuena"))));

        // The gift text is formatted with cantidadRegaloBienvenida and the selected currency name
        // for that amount.
        QualeLin_2 text1 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 180), AG2DSize.AG2DSizeMake(400, 120), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("gift_currency_bienvenida"), AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida))));
        text1.haveShadow = false;
        text1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text1.setTextSizeAndObjective(1);
        text1.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(text1);

        QualeLin_2 MG96text2 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 120, anchor.shape.center.y + 33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("gift")), ":"));
        MG96text2.alignment = QualeLinAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(MG96text2);
        MG96text2.setTextSizeAndObjective(1.2f);
        elementsToReturn.add(MG96text2);

        AGIcon MG96icon2 = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 37, anchor.shape.center.y + 33), 1.25f);
        elementsToReturn.add(MG96icon2);

        QualeLin_2 MG96text11 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 140, anchor.shape.center.y + 33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        MG96text11.alignment = QualeLinAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(MG96text11);
        MG96text11.setTextSizeAndObjective(1.2f);
        elementsToReturn.add(MG96text11);

        QualeLin_2 MG96text31 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        MG96text31.haveShadow = false;
        MG96text31.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        MG96text31.setTextSizeAndObjective(1);
        MG96text31.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(MG96text31);

        QualeLin_2 MG96text32 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 190), AG2DSize.AG2DSizeMake(480, 110), DalneRex_2.shared().get("currency_use"));
        MG96text32.haveShadow = false;
        MG96text32.alignment = QualeLinAlign.SuperiorCentrado;
        MG96text32.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        MG96text32.setTextSizeAndObjective(1);
        MG96text32.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(MG96text32);

        // OK only closes; the grant has already happened below when the list was built.
        AGComposedButton MG96button1 = new AGComposedButton(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        MG96button1.setActivity(closeMenuFunction(nonCreatedMenuThatCallThisFunction, anchorCustomTitle));
        elementsToReturn.add(MG96button1);
        MG96button1.applyBright();

        QualeLin_2 text4 = new QualeLin_2(MG96button1.shape.center.copy(), AG2DSize.AG2DSizeMake(MG96button1.shape.size.width * 0.80f, MG96button1.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        text4.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text4);
        MG96button1.addElement(text4);
        
        // The grant happens while the menu is built, before OK is tapped; the amount is then
        // zeroed, so building this menu again shows and grants 0.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true, false, "Welcome Gift Menu", "Welcome Gift");
        AG.EM().MMC().selected.cantidadRegaloBienvenida = 0;

        return elementsToReturn;
    }

/**
 * Layout depends on menuType: 0 when there are no lives to buy, 1 when lives can be bought with
 * coins, 2 when a rewarded video is also available.
 */
public AGArrayList<AGElement> menuLivesStore( AGElement menu, AGElement hookElement, AGMenu hookMenu) {
	AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
	int menuType = 0;
	
	// 1: lives can be bought, 2: lives can also be earned with a rewarded video
	if(AG.EM().LM().getLivesToBuy() > 0){
		menuType = 1;
		if(QuavaNo_2.shared().rewardedVideoAdAvailable())
			menuType = 2;
	}
	
	// Vertical offsets are fractions of the anchor height; index 0 is the buy button and index 1
	// the video button.
	float[] offsetVerticalElements=new float[3];
	for(int i=0;i<3;i++)
		offsetVerticalElements[i]=0;
	
	float totalOffset;
	float iconOffset;
	float titleOffset;
	
	// Example for menuType 1 on an anchor 680 high: total bar at +197.2, lives icon at +40.8, text
	// panel at -136 and buy button at -258.4.
	if(menuType==1){
		offsetVerticalElements[0]=-0.38f;
		totalOffset = 0.29f;
		iconOffset = 0.06f;
		titleOffset = -0.2f;
	}else if(menuType==2){
		offsetVerticalElements[0]=-0.275f;
		offsetVerticalElements[1]=-0.41f;
		totalOffset = 0.32f;
		iconOffset = 0.12f;
		titleOffset = -0.12f;
	}else if(menuType==3){
		offsetVerticalElements[0]=-0.18f;
		offsetVerticalElements[1]=-0.3f;
		offsetVerticalElements[2]=-0.42f;
		totalOffset = 0.34f;
		iconOffset = 0.16f;
		titleOffset = -0.04f;
	}
	else{
		offsetVerticalElements[0]=0f;
		totalOffset = 0.25f;
		iconOffset = -0.03f;
		titleOffset = -0.34f;
	}

	// Title
	elements.add(createTitle(menu, hookElement, DalneRex_2.shared().get("GetMoreLives")));
	
	// Total Bar
	AGComposedElement totalBar=new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*totalOffset),1);
	totalBar.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
	totalBar.initWithSquareRounded(totalBar.elements, 380, 60, 0.12f);
	elements.add(totalBar);
	
	// Total Text
	QualeLin_2 totalText=new QualeLin_2( AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake( totalBar.shape.size.width*0.4f, totalBar.shape.size.height), DalneRex_2.shared().get("Total"));
	// Total text is placed 10 units in from the bar's left edge, with bar width, text width and
	// gap all multiplied by the hook element's ratio.
	totalText.setCenterAndObjective(totalBar.shape.center.x - totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio + totalText.getWidth() *0.5f *hookElement.shape.size.ratio+10*hookElement.shape.size.ratio, totalBar.shape.center.y);
	elements.add(totalText);
	
	// Coins icon and value
	AGIcon coinsIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake( totalBar.shape.center.x + totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width * 0.5f * 1 * hookElement.shape.size.ratio, totalBar.shape.center.y), 1);
	elements.add(coinsIcon);
	QualeLin_2 coinsValue=new QualeLin_2(AG2DPoint.AG2DPointMake(totalBar.shape.center.x+32, totalBar.shape.center.y), AG2DSize.AG2DSizeMake(totalBar.shape.size.width*0.4f, totalBar.shape.size.height), null);
	coinsValue.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
	coinsValue.alignment=QualeLinAlign.DerechaCentrado;
	elements.add(coinsValue);
	
	// Lives
	AGComposedElement livesIcon=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*iconOffset),1);
	AG2DRectTexture textureIcon5=Tx.textureIconLives5;
	AG2DRectTexture textureIcon8=Tx.textureIconLives8;
	AG2DRectTexture textureIconSelected=textureIcon5;
	// Lives icon uses textureIconLives8 when haveCharmOfLive() is true, textureIconLives5
	// otherwise.
	if(AG.EM().LM().haveCharmOfLive())
		textureIconSelected=textureIcon8;
	livesIcon.addElement(new AGIcon(textureIconSelected,AG2DPoint.AG2DPointMake(livesIcon.shape.center.x,livesIcon.shape.center.y),1.5f));
	elements.add(createBrillo(livesIcon.shape.center.x,livesIcon.shape.center.y));
	elements.add(livesIcon);
	// Amount label xN of getLivesToBuy(), 14% of the width right and 7.7% of the height below the
	// icon.
	if(AG.EM().LM().getLivesToBuy() > 0){
		QualeLin_2 livesLabel=new QualeLin_2(livesIcon.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));
	 	livesLabel.setCenterAndObjective(livesIcon.shape.center.x + menu.shape.size.width *0.1f *1.4f, livesIcon.shape.center.y - menu.shape.size.height * 0.055f * 1.4f);
	 	livesLabel.colorize(AGColor.Constants.White_DarkBlue);
	 	livesLabel.setTextSizeAndObjective(1.26f);
	 	elements.add(livesLabel);
	}
		
	 	
	 // GetLivesText
	 AGComposedElement labelPanel = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y + menu.shape.size.height*titleOffset),1);
	 labelPanel.initWithComposedTexture(Tx.textureMenuBlueBase, labelPanel.elements,480,115, AGColor.AGColorWhite,1);
	 QualeLin_2 getLivesText=new QualeLin_2(labelPanel.shape.center.copy(), AG2DSize.AG2DSizeMake(labelPanel.shape.size.width*0.9f, labelPanel.shape.size.height*0.9f), DalneRex_2.shared().get("GetLives"));
	 getLivesText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
	 getLivesText.haveShadow = false;
	 getLivesText.setColorAndObjective(AGColor.AGColorBlueText);
	 getLivesText.setTextSizeAndObjective( 0.95f);
	 labelPanel.addElement(getLivesText);
	 elements.add(labelPanel);
	 
	// Buy lives with coins
	AGColor.AGColorMake(255,255,255,120);
	 // The buy button, and the video button nested in this block, exist only when lives can be
	 // bought, matching height().
	 if(AG.EM().LM().getLivesToBuy() > 0){
	 	AG2DPoint center=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*offsetVerticalElements[0]);
		AG2DSize buttonBuyLives=AG2DSize.AG2DSizeMake(400, 92);
		AGComposedButton buyLivesWithCoins=new AGComposedButton(center,buttonBuyLives,Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
		buyLivesWithCoins.applyBright();
 		
 		AGActComposed buyLivesActivity = new AGActComposed(false);
 		buyLivesActivity.setSound( AGSound.get(AGSound.Constants.PopupClick));
 		
		// ReplenishLives runs with hookElement as its element; the label shows the Pack_Lives
		// coinsValueCalculated() price.
		buyLivesActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
		buyLivesActivity.setElement(hookElement);
		buyLivesWithCoins.setActivity(buyLivesActivity);
		
		elements.add(buyLivesWithCoins);
 		buyLivesWithCoins.addElement(new AGIcon(AGConstants.texturePrimaryCurrency,AG2DPoint.AG2DPointMake(center.x+buyLivesWithCoins.shape.size.width*0.2f,center.y),0.75f));
 		
 		AG2DSize s2=AG2DSize.AG2DSizeMake(buyLivesWithCoins.shape.size.width*0.8f,buyLivesWithCoins.shape.size.height*0.8f);
 		QualeLin_2 buyLives=new QualeLin_2(AG2DPoint.AG2DPointMake(buyLivesWithCoins.shape.center.x, buyLivesWithCoins.shape.center.y), s2, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated()));
 		GMMenu.configureTextForMenu2(buyLives);
		buyLives.setTextSizeAndObjective(1.1f);
		buyLivesWithCoins.addElement(buyLives);
	 
	 //VideoButton
	 if(QuavaNo_2.shared().rewardedVideoAdAvailable()){
		// Video button uses offset index 1; its gloss strip is 93% wide and 40% high, centred 17%
		// of the button height above its middle.
		AG2DPoint lifeVideoButtonCenter=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*offsetVerticalElements[1]);
		AG2DSize lifeVideoButtonSize = AG2DSize.AG2DSizeMake(400, 92);
		AGComposedButton lifeVideoButton = new AGComposedButton(lifeVideoButtonCenter, lifeVideoButtonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		AGComposedElement gloss;
		gloss = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x, lifeVideoButton.shape.center.y + lifeVideoButton.shape.size.height * 0.42f - lifeVideoButton.shape.size.height * 0.5f * 0.5f), 1);
		gloss.setColorAndObjective(AGColor.AGColorTransparent25);
		gloss.initWithSquareRounded(gloss.elements, lifeVideoButton.shape.size.width * 0.93f, lifeVideoButton.shape.size.height * 0.4f, 0.11f);
		lifeVideoButton.addElement(gloss);
		
			QualeLin_2 textFree=new QualeLin_2(AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x+130, lifeVideoButton.shape.center.y+1),
					AG2DSize.AG2DSizeMake(lifeVideoButton.shape.size.width*0.9f,lifeVideoButton.shape.size.height*0.3f),DalneRex_2.shared().get("Free") );
			GMMenu.configureTextForMenu2(textFree);
			textFree.alignment=QualeLinAlign.IzquierdaCentrado;
			textFree.setTextSizeAndObjective(0.95f);
			lifeVideoButton.addElement(textFree);
			lifeVideoButton.addElement(new AGIcon(AGConstants.textureIconVideo,AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x-100, lifeVideoButton.shape.center.y),1.25f));
		// Tapping shows a rewarded video labelled for the lives store; the lives steps run only as
		// its reward activity.
		AGActBasic lifeVideoButtonActivity = AGActBasic.showRewardedVideo("Lives Store Menu","1 live");
		lifeVideoButtonActivity.setSound( AGSound.get(AGSound.Constants.PopupClick));
		// After the video: AddLive, UnableButton, open LivesAdded, then DeleteElement on
		// hookElement, in that order.
		AGActComposed videoActivity =new AGActComposed(false);
		videoActivity.setElement(hookElement);
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		videoActivity.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		lifeVideoButtonActivity.setVideoRewardActivity(videoActivity);
		lifeVideoButton.setActivity(lifeVideoButtonActivity);
		elements.add(lifeVideoButton);
	 }
	 }
	 
	// Arrow if player doesn't have charm
	if(!AG.EM().LM().haveCharmOfLive()){
			// hookElement must be an AGViewManaged when the charm is missing, otherwise this cast
			// throws ClassCastException.
			AGViewManaged hookElementViewManaged = (AGViewManaged) hookElement;
		
			// Arrows sit just outside the hook's left and right edges; the right one is mirrored
			// and both open LivesStoreExpand with RenlaLioState.Close.
			AG2DPoint pointRight = AG2DPoint.AG2DPointMake(hookElement.shape.center.x + hookElement.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
			AGButton arrowRight = new AGButton(Tx.textureButtonArrow, pointRight);
			arrowRight.invertedH = true;
			AGActMenuManager openRight = new AGActMenuManager(get(Constants.LivesStoreExpand),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Right),true);
			arrowRight.setActivity(openRight);
			
			AG2DPoint pointLeft = AG2DPoint.AG2DPointMake(hookElement.shape.center.x - hookElement.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
			AGButton arrowLeft = new AGButton(Tx.textureButtonArrow, pointLeft);
			AGActMenuManager openLeft = new AGActMenuManager(get(Constants.LivesStoreExpand),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Left),true);
			arrowLeft.setActivity(openLeft);
			
			hookElementViewManaged.setArrowIzquierda(arrowLeft);
			hookElementViewManaged.setArrowDerecha(arrowRight);
	}
	 	
	 // Scaling covers every element added above, title included.
	 applySize(elements, hookElement.shape.size.ratio);
	 return elements;
}	

/**
 * Charm purchase page; its own arrows always lead back to LivesStore.
 */
public AGArrayList<AGElement> menuLivesStoreExpand( AGElement menu, AGElement hookElement, AGMenu hookMenu) {
	AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
	
	elements.add(createTitle(menu, hookElement, DalneRex_2.shared().get("EnergyCharm")));
	
	// Total Bar
	AGComposedElement totalBar=new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*0.315f),1);
	totalBar.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
	totalBar.initWithSquareRounded(totalBar.elements, 380, 60, 0.12f);
	elements.add(totalBar);
	
	// Total Text
	QualeLin_2 totalText=new QualeLin_2( AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake( totalBar.shape.size.width*0.4f, totalBar.shape.size.height), DalneRex_2.shared().get("Total"));
	totalText.setCenterAndObjective(totalBar.shape.center.x - totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio + totalText.getWidth() *0.5f *hookElement.shape.size.ratio+10*hookElement.shape.size.ratio, totalBar.shape.center.y);
	elements.add(totalText);
	
	// Coins icon and value
	AGIcon coinsIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake( totalBar.shape.center.x + totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width * 0.5f * 1 * hookElement.shape.size.ratio, totalBar.shape.center.y), 1);
	elements.add(coinsIcon);
	QualeLin_2 coinsValue=new QualeLin_2(AG2DPoint.AG2DPointMake(totalBar.shape.center.x+32, totalBar.shape.center.y), AG2DSize.AG2DSizeMake(totalBar.shape.size.width*0.4f, totalBar.shape.size.height), null);
	coinsValue.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
	coinsValue.alignment=QualeLinAlign.DerechaCentrado;
	elements.add(coinsValue);
	
	//Energy Charm
	AGComposedElement charmEnergy=new AGComposedElement(Tx.textureIconLives8, menu.shape.center.copy(),1.65f);
	charmEnergy.setCenterAndObjective(menu.shape.center.x,menu.shape.center.y+menu.shape.size.height*0.114f);
	elements.add(createBrillo(charmEnergy.shape.center.x,charmEnergy.shape.center.y));
	elements.add(charmEnergy);
	
	//Description
	AGComposedElement DescriptionText = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y - menu.shape.size.height*0.18f),1);
	 DescriptionText.initWithComposedTexture(Tx.textureMenuBlueBase, DescriptionText.elements,480,220, AGColor.AGColorWhite,1);
	 elements.add(DescriptionText);
	
	// Description text uses the Expand_lives product's description key.
	QualeLin_2 Description = new QualeLin_2(AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x, DescriptionText.shape.center.y+menu.shape.size.height*0.075f), AG2DSize.AG2DSizeMake(432, 99), DalneRex_2.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
	Description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
	Description.haveShadow = false;
	Description.setColorAndObjective(AGColor.AGColorBlueText);
	Description.setTextSizeAndObjective( 0.9f);
	elements.add(Description);
	
	
	//IconArrows
	AGIcon x5 = new AGIcon(Tx.textureIconLives5, AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x-menu.shape.size.width*0.2f, DescriptionText.shape.center.y-menu.shape.size.height*0.05f),0.9f);
	elements.add(x5);
	QualeLin_2 Lives5=new QualeLin_2(AG2DPoint.AG2DPointMake(x5.shape.center.x+menu.shape.size.width*0.005f, x5.shape.center.y-menu.shape.size.height*0.0225f), x5.shape.size.copy(), "5");
 	Lives5.haveShadow=false;
 	Lives5.strokeSize = 1;
 	Lives5.setTextSizeAndObjective(1.2f);
 	elements.add(Lives5);
 	
 	AGIcon x8 = new AGIcon(Tx.textureIconLives8, AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x+menu.shape.size.width*0.2f, DescriptionText.shape.center.y-menu.shape.size.height*0.05f),1.1f);
	elements.add(x8);
	QualeLin_2 Lives8=new QualeLin_2(AG2DPoint.AG2DPointMake(x8.shape.center.x+menu.shape.size.width*0.005f, x8.shape.center.y-menu.shape.size.height*0.0225f), x8.shape.size.copy(), "8");
 	Lives8.haveShadow=false;
 	Lives8.strokeSize = 1;
 	Lives8.setTextSizeAndObjective(1.2f);
 	elements.add(Lives8);
 	
	QualeLin_2 Symbol = new QualeLin_2(AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x, DescriptionText.shape.center.y-menu.shape.size.height*0.05f), AG2DSize.AG2DSizeMake(menu.shape.size.width * 0.2f, menu.shape.size.height * 0.2f), ">>>");
	Symbol.haveShadow = false;
	Symbol.setColorAndObjective(AGColor.AGColorBlueText);
	Symbol.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
	elements.add(Symbol);
	
	//Buy Button
	 float offsetVertical=menu.shape.size.height*0.385f;
 	 AG2DPoint center=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y - offsetVertical);
	 AG2DSize buttonBuyLives=AG2DSize.AG2DSizeMake(360, 92);
	 AGComposedButton buyLivesWithCoins=new AGComposedButton(center,buttonBuyLives,Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
	 buyLivesWithCoins.applyBright();
	 
	 AGActComposed buyLivesActivity = new AGActComposed(false);

	// In-app purchase of Expand_lives, then close.
	buyLivesActivity.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.Expand_lives, "Expand Lives Menu"));
	buyLivesActivity.addObjective(closeMenuFunction(hookMenu, hookElement));
	
	buyLivesWithCoins.setActivity(buyLivesActivity);
	
	elements.add(buyLivesWithCoins);
	
	// Button text is the store price when the object is found, else the Buy string.
	ObnoZoObject storeObj = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
	
	// Store price when known, otherwise the generic "Buy" label
	String priceString = DalneRex_2.shared().get("Buy");
	if(storeObj != null)
		priceString = storeObj.price.get();
	
	AG2DSize s2=AG2DSize.AG2DSizeMake(buyLivesWithCoins.shape.size.width*0.8f,buyLivesWithCoins.shape.size.height*0.8f);
	QualeLin_2 buyLives=new QualeLin_2(AG2DPoint.AG2DPointMake(buyLivesWithCoins.shape.center.x, buyLivesWithCoins.shape.center.y-1), s2, priceString);
	buyLives.setTextSizeAndObjective(1.1f);
	GMMenu.configureTextForMenu2(buyLives);
	buyLivesWithCoins.addElement(buyLives);
	 
	
	// Arrows back to the lives store
	AGViewManaged hookElementViewManaged = (AGViewManaged) hookElement;
	
		
	// Here the cast is unconditional, so hookElement must always be an AGViewManaged for this
	// menu.
	AG2DPoint pointRight = AG2DPoint.AG2DPointMake(hookElement.shape.center.x + hookElement.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
	AGButton arrowRight = new AGButton(Tx.textureButtonArrow, pointRight);
	arrowRight.invertedH = true;
	AGActMenuManager openRight = new AGActMenuManager(get(Constants.LivesStore),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Right),true);
	arrowRight.setActivity(openRight);
		
	AG2DPoint pointLeft = AG2DPoint.AG2DPointMake(hookElement.shape.center.x - hookElement.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
	AGButton arrowLeft = new AGButton(Tx.textureButtonArrow, pointLeft);
	AGActMenuManager openLeft = new AGActMenuManager(get(Constants.LivesStore),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Left),true);
	arrowLeft.setActivity(openLeft);
		
		
	hookElementViewManaged.setArrowIzquierda(arrowLeft);
	hookElementViewManaged.setArrowDerecha(arrowRight);

	 applySize(elements, hookElement.shape.size.ratio);
	 return elements;
}	



    /**
     * Shows AG.EM().LM().livesAdded with singular or plural text and an OK button that closes.
     */
    public AGArrayList<AGElement> menuLivesAdded(AGElement currentWindow, AGElement elementToShowWindow, AGMenu menu) {
        AGArrayList<AGElement> menuManager = new AGArrayList<>();
        AGElement element;
        QualeLin_2 textLabel;
        AG2DRectTexture tempTexture;
        AGComposedElement composedElement;

        menuManager.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("LivesAdded")));

        tempTexture = AGConstants.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y), 1.f);

        tempTexture = Tx.textureIconLives5;
        if (AG.EM().LM().haveCharmOfLive()) {
            tempTexture = Tx.textureIconLives8;
        }
        composedElement.addElement(new AGIcon(tempTexture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y), 1.5f));
        // Icon holder is built at the center and then moved 66 up, before the glow is created at
        // its new center.
        composedElement.setCenterAndObjective(currentWindow.shape.center.x, currentWindow.shape.center.y + 66.f);
        menuManager.add(createBrillo(composedElement.shape.center.x, composedElement.shape.center.y));
        menuManager.add(composedElement);

        element = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(120.f, 120.f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
        ((QualeLin_2) element).setCenterAndObjective(composedElement.shape.center.x + currentWindow.shape.size.width * 0.1f * 1.4f, composedElement.shape.center.y - currentWindow.shape.size.height * 0.055f * 1.4f);
        ((QualeLin_2) element).strokeSize = 2.f;
        ((QualeLin_2) element).setStrokeColorAndObjective(AGColor.AGColorBlueText);
        ((QualeLin_2) element).setTextSizeAndObjective(1.26f);
        ((QualeLin_2) element).haveShadow = false;
        menuManager.add(element);

        tempTexture = AGConstants.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 110.f), 1.f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 480.f, 120.f, AGColor.AGColorWhite, 0.9f);
        menuManager.add(composedElement);

        // Plural key is used only when livesAdded is above 1, so 0 and 1 use the singular key.
        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(440.f, 130.f), AGBasicString.format("%d %@", new Object[]{(AG.EM().LM().livesAdded), (AG.EM().LM().livesAdded > 1) ? (DalneRex_2.shared().get("lives_added_plural")) : (DalneRex_2.shared().get("lives_added"))}));
        textLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textLabel.haveShadow = false;

        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        menuManager.add(textLabel);

        element = new AGComposedButton(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 225.f), AG2DSize.AG2DSizeMake(360.f, 92.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        ((AGComposedButton) element).setActivity(closeMenuFunction(menu, elementToShowWindow));
        menuManager.add(element);
        ((AGComposedButton) element).applyBright();

        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        textLabel.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(textLabel);
        ((AGComposedButton) element).addElement(textLabel);

        return menuManager;
    }

    /**
     * Rating prompt: six pulsing stars around the app icon, a message and three buttons.
     */
    public AGArrayList<AGElement> menuRateGame(AGElement currentWindow, AGElement elementToShowWindow, AGMenu menu) {
        AGArrayList<AGElement> arrayList = new AGArrayList<>();
        AGElement element;
        QualeLin_2 textLabel;
        AGActComposed actComposed;
        AGComposedElement composedElement;
        AGIcon icon;
        AG2DRectTexture tempTexture;

        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("RateTitle")));

        arrayList.add(createBrillo(currentWindow.shape.center.x, currentWindow.shape.center.y + 110.f));

        // Each star gets an AGActComposed built with true whose two Size steps alternate between a
        // larger and a smaller scale, e.g. 1.25 and 0.8 for the first star, which starts at 0.8.
        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.8f, 0.f));

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 170.f, currentWindow.shape.center.y + 120.f), 0.8f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(-10.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.6f, 0.f));

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 159.f, currentWindow.shape.center.y + 87.f), 0.6f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(15.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 110.f, currentWindow.shape.center.y + 58.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(-15.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 108.f, currentWindow.shape.center.y + 152.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(4.f);
        ((AGDynamicElement) element).setRotationAndObjective(30.f);
        arrayList.add(element);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 88.f, currentWindow.shape.center.y + 36.f), 1.1f);
        ((AGDynamicElement) element).setUpdateSpeed(3.f);
        ((AGDynamicElement) element).setRotationAndObjective(10.f);
        arrayList.add(element);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 96.f, currentWindow.shape.center.y + 184.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(3.f);
        ((AGDynamicElement) element).setRotationAndObjective(-8.f);
        arrayList.add(element);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        // App icon sits on the glow at 110 above center, tilted 10 degrees.
        icon = new AGIcon(AGConstants.textureAppIcon, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 110.f), 1.5f);
        icon.setRotationAndObjective(10.f);
        arrayList.add(icon);

        tempTexture = AGConstants.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 114.f), 1.f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 520.f, 160.f, AGColor.AGColorWhite, 1.f);
        arrayList.add(composedElement);

        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(composedElement.shape.size.width * 0.9f, composedElement.shape.size.height * 0.76f), DalneRex_2.shared().get("RateGame"));
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        textLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(0.95f);
        arrayList.add(textLabel);

        element = new AGComposedButton(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 184.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(150.f, 112.f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.f);

        // No: sets gameIsRated true through AGActInformationManager and closes.
        actComposed = new AGActComposed(false);
        AGActInformationManager act = new AGActInformationManager();

        act.setBool(true, "gameIsRated");
        actComposed.addObjective(act);
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));
        ((AGComposedButton) element).setActivity(actComposed);
        arrayList.add(element);

        ((AGComposedButton) element).applyBright();
        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(textLabel);
        ((AGComposedButton) element).addElement(textLabel);

        element = new AGComposedButton(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 26.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(150.f, 112.f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.f);

        // Later: stores 1 under rateGameLater and closes.
        actComposed = new AGActComposed(false);

        act = new AGActInformationManager();
        act.setInt(1, "rateGameLater");
        actComposed.addObjective(act);
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));

        ((AGComposedButton) element).setActivity(actComposed);
        arrayList.add(element);
        ((AGComposedButton) element).applyBright();

        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("Later"));
        GMMenu.configureTextForMenu(textLabel);
        ((AGComposedButton) element).addElement(textLabel);

        element = new AGComposedButton(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 160.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(210.f, 112.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.f);

        // Yes: sets gameIsRated before running RateGame, then closes.
        actComposed = new AGActComposed(false);

        act = new AGActInformationManager();
        act.setBool(true, "gameIsRated");
        actComposed.addObjective(act);
        actComposed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));

        ((AGComposedButton) element).setActivity(actComposed);
        arrayList.add(element);
        ((AGComposedButton) element).applyBright();

        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(textLabel);
        ((AGComposedButton) element).addElement(textLabel);

        return arrayList;
    }

    /**
     * Icon and message only; no button is built.
     */
    public AGArrayList<AGElement> menuNoInternet(AGElement currentWindow, AGElement elementToShowWindow) {
        AGArrayList<AGElement> arrayList = new AGArrayList<>();
        AGIcon element;
        QualeLin_2 textLabel;
        AGComposedElement composedElement;

        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("NoNetwork")));

        composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y), 1.f);
        element = new AGIcon(AGConstants.textureIconNoInternet, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 30.f), 2.5f);
        composedElement.addElement(element);
        arrayList.add(composedElement);

        composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 176.f), 1.f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 480.f, 136.f, AGColor.AGColorWhite, 0.9f);
        arrayList.add(composedElement);

        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(440.f, 100.f), DalneRex_2.shared().get("NoNetworkText"));
        textLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(0.95f);
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        arrayList.add(textLabel);

        return arrayList;
    }

    /**
     * Daily reward calendar: a scroll strip of ten day cells, the current reward below and an OK
     * button.
     */
    public AGArrayList<AGElement> menuDailyReward(AGElement currentWindow, AGElement elementToShowWindow, AGMenu menu) {
        AGArrayList<AGElement> arrayList = new AGArrayList<>();
        AGComposedElement composedElement;
        AGIcon icon;
        AGElement element;
        QualeLin_2 textLabel;
        AGArrayList<AGElement> scrollingArray;
        AG2DRect inset;
        AGViewScrollingElement viewScrollingElement;


        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("DailyRewardTitle")));

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 232.f), AG2DSize.AG2DSizeMake(680.f, 130.f), DalneRex_2.shared().get("more_rewards_daily_reward"));
        textLabel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(1.2f);
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorTextBase);
        arrayList.add(textLabel);

        // Cyan panel for the day strip, composed straight into arrayList.
        GarraRel_2.composeWithTexture(currentWindow.shape.center.x, currentWindow.shape.center.y + 20.f, Tx.textureMenuCyanDark, arrayList, 670.f, 246.f, AGColor.AGColorWhite, 1.f);

        // 13-unit inset on every side of the scroll view.
        inset = AG2DRect.AG2DRectMake(13, 13, 13, 13);

        viewScrollingElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 20.f), AG2DSize.AG2DSizeMake(660.f, 240.f), inset);
        arrayList.add(viewScrollingElement);
        scrollingArray = new AGArrayList<>();
        for (int i = 0; i < 10; i++) {

            // Ten cells 144 apart; the saved dailyDayKey is a 0-based index, so cell i shows day i
            // + 1.
            composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 286.f + i * 144.f, currentWindow.shape.center.y + 212.f), 1.f);
            composedElement.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, composedElement.elements, 176.f, 204.f, AGColor.AGColorWhite, 1.65f);
            scrollingArray.add(composedElement);

            textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y + 72.f), AG2DSize.AG2DSizeMake(120.f, 60.f), AGBasicString.concatenate(DalneRex_2.shared().get("Day"), AGBasicString.concatenate(" ", AGBasicString.format("%d", new Object[]{(i + 1)}))));
            textLabel.setTextSizeAndObjective(1.05f);

            GMMenu.configureTextForMenu(textLabel);
            composedElement.addElement(textLabel);

            // GMMenu.createIconDailyReward adds day i's reward into the cell's elements.
            GMMenu.createIconDailyReward(i, composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);

            // Mark the current day with a check icon
            if (i == AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0)) {
                icon = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width * 0.25f, composedElement.shape.center.y - composedElement.shape.size.height * 0.25f), 0.7f);
                composedElement.addElement(icon);
            }
        }
        viewScrollingElement.addArray(scrollingArray, false, true, false, 13.f);
        // Scroll start from the saved day: capped at 11 - 3.28 = 7.72, then 150 left past day
        // index 1 and 189 more per index past 2. Day 5 scrolls -150 + 3 * -189 = -717; day 9 is
        // capped and scrolls about -1231.
        float cameraResultX = (float) AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0);


        if (cameraResultX > (11 - 3.28f)) {
            cameraResultX = 11 - 3.28f;
        }

        // Scroll so that the current day is visible
        if (cameraResultX > 1) {
            viewScrollingElement.scrollElements(-(161.f - 11.f), 0.f);
        }
        if (cameraResultX > 2) {
            viewScrollingElement.scrollElements((cameraResultX - 2) * -(161 + 28.f), 0.f);
        }


        GarraRel_2.composeWithTexture(currentWindow.shape.center.x, currentWindow.shape.center.y - 250.f, Tx.textureMenuCyanDark, arrayList, 670.f, 260.f, AGColor.AGColorWhite, 1.f);

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 155.f), AG2DSize.AG2DSizeMake(480.f, 130.f), DalneRex_2.shared().get("DailyRewardTodayText"));
        GM.G().configureSubtitleInformationMenu(textLabel);
        textLabel.setTextSizeAndObjective(1.1f);
        arrayList.add(textLabel);


        element = createBrillo(currentWindow.shape.center.x - 200.f, currentWindow.shape.center.y - 260.f);
        arrayList.add(element);

        // Today's reward icon at 1.5 scale beside the OK button, in a full-area holder.
        composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 200.f, currentWindow.shape.center.y - 224.f), 1.f);
        composedElement.fullArea = true;
        arrayList.add(composedElement);
        GMMenu.createIconDailyReward(AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0), composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);
        composedElement.setSizeAndObjective(1.5f);

        // OK closes; closeMenuFunction adds AceptarDailyReward for this menu.
        element = new AGComposedButton(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 124.f, currentWindow.shape.center.y - 288.f), AG2DSize.AG2DSizeMake(308.f, 98.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        arrayList.add(element);
        ((AGComposedButton) element).setActivity(closeMenuFunction(menu, elementToShowWindow));

        ((AGComposedButton) element).applyBright();

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        textLabel.setTextSizeAndObjective(1.4f);
        GMMenu.configureTextForMenu2(textLabel);
        ((AGComposedButton) element).addElement(textLabel);

        return arrayList;
    }


	
	/**
	 * One AGMissionBase per available mission in a 590 x 565 scroll view 16 above center.
	 */
	public AGArrayList<AGElement>  menuMissions (AGElement element, AGElement parentElement) {
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(element, parentElement, DalneRex_2.shared().get("Missions")));
		AGArrayList<AGElement> elementsArray = new AGArrayList<AGElement>();
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 39 + 55), AG2DSize.AG2DSizeMake(590, 565), AG2DRect.AG2DRectNull);
		
		for (int i = 0; i < AGMission.limit; i++) {
			AGMission p = AGMission.get(i);
			if (p.isAvailable()) {
				p.isCompleted();
				elementsArray.add(new AGMissionBase(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1, p));
			}
		}
		scrolling.addArray(elementsArray, false, false, false, 6f);
		array.add(scrolling);
		
		// Footer box 320 below center with the CompleteMissionsText string.
		AGComposedElement label = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-320), 1.0f);
		label.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 100));
		label.initWithSquareRounded(label.elements, 578, 100, 0.065f);
		array.add(label);
		
		QualeLin_2 s = new QualeLin_2(label.shape.center.copy(), AG2DSize.AG2DSizeMake(label.shape.size.width * 0.9f, label.shape.size.height * 0.86f), DalneRex_2.shared().get("CompleteMissionsText"));
		s.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		s.haveShadow = false;
		s.setTextSizeAndObjective(1);
		array.add(s);
		
		return array;
	}
	
	/**
	 * One row per language up to GMIdioma.limit; choosing one changes the language, switches to a
	 * new MainMenu and closes.
	 */
	public AGArrayList<AGElement>  menuSelectLanguage	(AGElement element, AGElement parentElement, AGMenu menu) {
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(element, parentElement, DalneRex_2.shared().get("language")));
		AGArrayList<AGElement> elementsArray = new AGArrayList<AGElement>();
		for (int i = 0; i < GMIdioma.limit; i++) {
			AGIdioma language = AGIdioma.getByNum(i);
			
			AGActComposed action = new AGActComposed(false);
			action.addObjective(new AGActChangeLanguage(language));
			action.addObjective(new AGActChangeView(new MainMenu()));
			action.addObjective(closeMenuFunction(menu, parentElement));
			
			AGComposedButton button = GMMenu.createOptionsMenuButton(null, null, action, language.name);
			QualeLin_2 idiomaBtnString = null;
			// Finds the row child whose text equals the language name and recentres it at size
			// 0.7; if none matches the row keeps its default layout.
			for (int j = 0; j < button.elements.size(); j++) {
				AGElement e = button.elements.get(j);
				if (e instanceof QualeLin_2) {
					QualeLin_2 s = (QualeLin_2) e;
					if (AGBasicString.compareStrings(language.name, s.getText())) {
						idiomaBtnString = s;
					}
				}
			}
			if (idiomaBtnString != null) {
				idiomaBtnString.setTextSizeAndObjective(0.7f);
				idiomaBtnString.setCenterAndObjective(button.shape.center.x, button.shape.center.y);
			}
			
			elementsArray.add(button);
		}
		// Same scroll placement and size as the options list.
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - element.shape.size.height*0.0815f), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
		scrolling.addArray(elementsArray, false, false, false, 6);
		array.add(scrolling);
		
		applySize(array, parentElement.shape.size.ratio);
		return array;
	}
	
	/**
	 * Prompt to watch a rewarded video for the selected currency.
	 */
	public AGArrayList<AGElement> menuRewardedVideoAdExplanation(AGElement panel, AGElement parentPanel, AGMenu menu) {
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())))));
		
		String explanation = AGBasicString.format("%@ %@ %@!",
												  DalneRex_2.shared().get("rewarded_video_ad_explanation"),
												  AGBasicString.minimize(DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())),
												  DalneRex_2.shared().get("for_free"));
		
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), explanation);
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = new AGActComposed(false);
		
		// Video source labels use Hard or Soft from isHardCurrency.
		AGActBasic showRVA = AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", AG.EM().MMC().selected.isHardCurrency ? "Hard" : "Soft"), AGBasicString.format("Add %@ currency", AG.EM().MMC().selected.isHardCurrency ? "hard" : "soft"));
		useButtonActivity.addObjective(showRVA);
		
		useButtonActivity.addObjective(closeMenuFunction(menu, parentPanel));
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("watch") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		
		return array;
	}
	
	/**
	 * Message and an OK button that only closes.
	 */
	public AGArrayList<AGElement> menuRewardedVideoAdNoAvailable (AGElement panel, AGElement parentPanel, AGMenu menu) {
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(DalneRex_2.shared().get("no_videos_title"))));
	
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("no_videos_text"));
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = closeMenuFunction(menu, parentPanel);
		// Replaces the PopupCancel sound that closeMenuFunction sets with PopupClick.
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("Ok") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		return array;
	}
	
	/**
	 * Same layout as menuRewardedVideoAdNoAvailable with the unrewarded texts.
	 */
	public AGArrayList<AGElement> menuRewardedVideoAdNoCompleted (AGElement panel, AGElement parentPanel, AGMenu menu) {
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(DalneRex_2.shared().get("unrewarded"))));
	
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("unrewarded_video_explanation"));
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = closeMenuFunction(menu, parentPanel);
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("Ok") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		
		return array;
	}
	
	
	
	/**
	 * Shows the new total, the reward just earned, and offers another video for the same amount.
	 */
	public AGArrayList<AGElement> menuRewardedVideoAdCompleted (AGElement panel, AGElement parentPanel, AGMenu menu) {
		
		AGArrayList<AGElement> array = new AGArrayList<AGElement>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())))));
		
		AGComposedElement totalBox = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+140), 1);
		totalBox.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
		totalBox.initWithComposedTexture(Tx.textureMenuBlack, totalBox.elements, 380, 60, AGColor.AGColorWhite, 1);
		array.add(totalBox);

		QualeLin_2 totalString = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(totalBox.shape.size.width*0.4f, totalBox.shape.size.height), DalneRex_2.shared().get("Total"));
		totalString.setCenterAndObjective(totalBox.shape.center.x - totalBox.shape.size.width*0.5f + totalString.getWidth()*0.5f + 18, totalBox.shape.center.y);
		array.add(totalString);
		
		AGIcon image = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(totalBox.shape.center.x + totalBox.shape.size.width*0.5f - AG.EM().MMC().selected.texture.original.size.width*0.5f*1, totalBox.shape.center.y), 1);
		array.add(image);
		
		QualeLin_2 totalPrimario = new QualeLin_2(AG2DPoint.AG2DPointMake(totalBox.shape.center.x, totalBox.shape.center.y), AG2DSize.AG2DSizeMake(totalBox.shape.size.width*0.4f, totalBox.shape.size.height), null);
		totalPrimario.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
		totalPrimario.alignment = QualeLinAlign.DerechaCentrado;
		array.add(totalPrimario);
		
		// Text reads earned N currency, then the video reward line with N again and the more
		// string; N is AGConstants.videoReward() each time.
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(DalneRex_2.shared().get("earned")),AGConstants.videoReward(),AG.EM().MMC().selected.name(AGConstants.videoReward()),DalneRex_2.shared().get("daily_reward_video_reward"),AGConstants.videoReward(),AG.EM().MMC().selected.name(AGConstants.videoReward()),DalneRex_2.shared().get("more") ));
		leyenda.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1);
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.haveShadow = false;
		array.add(leyenda);

		QualeLin_2 dailyRewardTots = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x+37, panel.shape.center.y-130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants.videoReward()));
		dailyRewardTots.setTextSizeAndObjective(1.35f);
		GM.G().configureSubtitleInformationMenu(dailyRewardTots);
		array.add(dailyRewardTots);
		
		AGIcon dailyRewardIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(panel.shape.center.x - 44, panel.shape.center.y-130), 1);
		array.add(dailyRewardIcon);
		
		AGComposedButton videoButton = new AGComposedButton(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		
		AGActComposed action = new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupClick));
		
		AGActBasic showRVA = AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", AG.EM().MMC().selected.isHardCurrency ? "Hard" : "Soft"), AGBasicString.format("Add %@ currency", AG.EM().MMC().selected.isHardCurrency ? "hard" : "soft"));
		action.addObjective(showRVA);
		
		action.addObjective(closeMenuFunction(menu, parentPanel));
		// Unlike the explanation menu, the action's element is set to parentPanel.
		action.setElement(parentPanel);
		videoButton.setActivity(action);
		array.add(videoButton);
		videoButton.applyBright();
		
		AGIcon videoIcon = new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(videoButton.shape.center.x - 66, videoButton.shape.center.y), 1.5f);
		videoButton.addElement(videoIcon);
		
		QualeLin_2 videoString = new QualeLin_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x + 156, videoButton.shape.center.y), AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.8f, videoButton.shape.size.height*0.66f),DalneRex_2.shared().get("Free") );
		videoString.alignment = QualeLinAlign.IzquierdaCentrado;
		videoString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(videoString);
		videoButton.addElement(videoString);
		
		return array;
	}
	
	/**
	 * Builds one 520 x 180 promotion card around the origin; every child offset is relative to
	 * 0,0, so the card moves as one unit.
	 */
	public static AGComposedElement buttonCustomInterstitialMenu(AGAppInfo appInfo, String title, String description,  String buttonTitle, int primaryBonus, AGActBasic pressActivity, String miniLetter) {
		AGComposedElement result = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
		
		float width = 520;
		float height = 180;
		result.initWithComposedTexture(Tx.textureMenuCyanDark, result.elements, width, height, AGColor.AGColorWhite, 0.6f);

		float panelI1Size = 86;
		float panelI1X = -208;
		float panelI1Y = 38;
		
		// Small icon panel at -208, 38; menuCustomInterstitialsRewarded puts the app icon at the
		// same point.
		AGComposedElement panelI1 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelI1X, panelI1Y), 1);
		panelI1.initWithComposedTexture(Tx.textureMenuBlue, panelI1.elements, panelI1Size, panelI1Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI1);
		
		float leyendaI1Width = 270;
		float leyendaI1Height = 46;
		float leyendaI1X = -20;
		float leyendaI1Y = 58;
		
		QualeLin_2 leyendaI1 = new QualeLin_2(AG2DPoint.AG2DPointMake(leyendaI1X, leyendaI1Y), AG2DSize.AG2DSizeMake(leyendaI1Width, leyendaI1Height), title);
		leyendaI1.alignment = QualeLinAlign.IzquierdaCentrado;
		GMMenu.configureTextForMenu(leyendaI1);
		result.addElement(leyendaI1);
		
		QualeLin_2 leyenda2 = new QualeLin_2(AG2DPoint.AG2DPointMake(leyendaI1X, leyendaI1Y - 40), AG2DSize.AG2DSizeMake(leyendaI1Width, leyendaI1Height), description);
		leyenda2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda2.setColorAndObjective(AGColor.AGColorBlueText);
		leyenda2.alignment = QualeLinAlign.IzquierdaCentrado;
		leyenda2.haveShadow = false;
		leyenda2.setTextSizeAndObjective(0.8f);
		result.addElement(leyenda2);
		
		float boton1Width = 126;
		float boton1Height = 86;
		float boton1X = 190;
		float boton1Y = panelI1Y;
		
		// Green action button at 190, 38 runs pressActivity.
		AGComposedButton boton1 = new AGComposedButton(AG2DPoint.AG2DPointMake(boton1X, boton1Y), AG2DSize.AG2DSizeMake(boton1Width, boton1Height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.50f);
		result.addElement(boton1);
		boton1.setActivity(pressActivity);
		
		QualeLin_2 leyenda1 = new QualeLin_2(AG2DPoint.AG2DPointMake(boton1X-2, boton1Y -21), AG2DSize.AG2DSizeMake(boton1Width-16, 40), buttonTitle);
		leyenda1.haveShadow = false;
		leyenda1.setColorAndObjective(AGColor.AGColorBlueText);
		leyenda1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda1.setTextSizeAndObjective(0.8f);
		boton1.addElement(leyenda1);
		
		
		// Shows +primaryBonus with the primary currency icon above the button title.
		AGIcon b1Icon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(boton1X + 27, boton1Y + 17), 0.6f);
		boton1.addElement(b1Icon);
		
		QualeLin_2 b1Leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(boton1X - 25, boton1Y + 17), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@", AGBasicString.stringValueOfInt(primaryBonus)) );
		b1Leyenda.setTextSizeAndObjective(0.8f);
		GMMenu.configureTextForMenu2(b1Leyenda);
		boton1.addElement(b1Leyenda);
		
		float panelI2Size = 66;
		float panelI2X = 10;
		float panelI2Y = -44;
		AGComposedElement panelI2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelI2X, panelI2Y), 1);
		panelI2.initWithComposedTexture(Tx.textureMenuBlue, panelI2.elements, 486, panelI2Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI2);
		
		AGComposedElement panelI3 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelI2X - 228, panelI2Y), 1);
		panelI3.initWithComposedTexture(Tx.textureMenuBlue, panelI3.elements, panelI2Size, panelI2Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI3);
		
		// Info glyph drawn over the small left panel
		QualeLin_2 i = new QualeLin_2(panelI3.shape.center.copy(), panelI3.shape.size.copy(), "í");
		result.addElement(i);
		
		QualeLin_2 leyenda3 = new QualeLin_2( AG2DPoint.AG2DPointMake(panelI2X + 23, panelI2Y), AG2DSize.AG2DSizeMake(436, 52), miniLetter);
		leyenda3.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		leyenda3.setTextSizeAndObjective(0.65f);
		leyenda3.haveShadow = false;
		result.addElement(leyenda3);
		
		// When an AGAppInfo is given, its explanation, button and action text point at this card's
		// elements; a null appInfo leaves them unset.
		if (appInfo != null) {
			appInfo.explanation = leyenda2;
			appInfo.activityButton = boton1;
			appInfo.actionText = leyenda1;
		}
		
		return result;
	}

    /**
     * Promotion list for the selected currency: one card per app that can be promoted, in a scroll
     * view.
     */
    public AGArrayList<AGElement> menuCustomInterstitialsRewarded(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        String text = AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        String titleText = AGBasicString.capitalize(text);
        AGElement title = createTitle(elementRef, elementCloseButton, titleText);
        agArrayListRes.add(title);
        AGAdsManager agAds = QuavaNo_2.shared().agAds;
        AGArrayList<AGElement> box = new AGArrayList<>();
        // The video re-enable time is read but its value is not used here
        QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue();
        if (QuavaNo_2.shared().agAds.promotionsEnabled) {
            int indexAppToShow = 0;
            // Clears the three references of every app, promoted or not, before cards are built
            // only for those whose canPromote() is true.
            while (indexAppToShow < agAds.getAppsToPromote().size()) {
                AGAppInfo app = (AGAppInfo) agAds.getAppsToPromote().get(indexAppToShow);
                app.explanation = null;
                app.activityButton = null;
                app.actionText = null;
                if (app.canPromote()) {
                    String text3 = DalneRex_2.shared().get("collect_reward");
                    String freeText = text3;
                    // Not-installed apps get Free | Install application as the description;
                    // installed ones get collect_reward.
                    if (!app.isInstalled()) {
                        String text4 = AGBasicString.format("%@ | %@ %@", DalneRex_2.shared().get("Free"), AGBasicString.capitalize(DalneRex_2.shared().get("install")), DalneRex_2.shared().get("application"));
                        freeText = text4;
                    }
                    String installButtonText = "install";
                    // Button says collect only for an installed app not yet rewarded; otherwise
                    // install.
                    if (app.isInstalled() && !app.isRewarded()) {
                        installButtonText = "collect";
                    }
                    String cross = "same_device_promotion_1";
                    String crossDos;
                    // iOS and Android promotions keep same_device_promotion_1 with their own
                    // second key; Facebook swaps both keys; any other uses
                    // same_device_promotion_2.
                    if (app.iOSPromotoion) {
                        crossDos = "cross_promotion_ios";
                    } else if (app.FacebookPromotion) {
                        cross = "cross_promotion_facebook_1";
                        crossDos = "cross_promotion_facebook_2";
                    } else {
                        crossDos = app.androidPromotion ? "cross_promotion_android" : "same_device_promotion_2";
                    }
                    String combinado = AGBasicString.format("%@ %@ %@", DalneRex_2.shared().get(cross), app.name.get(), DalneRex_2.shared().get(crossDos));
                    // Fixed bonus 100; AGActCompletionHandler gets the app as the press action.
                    AGComposedElement element = buttonCustomInterstitialMenu(app, app.name.get(), freeText, AGBasicString.capitalize(DalneRex_2.shared().get(installButtonText)), 100, new AGActCompletionHandler(app), combinado);
                    AGComposedElement letras = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-208.0f, 38.0f), 1.0f);
                    letras.elements.refTexture = AG.EM().TM().textureOnline;
                    element.addElement(letras);
                    // Icon texture is inset by 1 on each side: a 100 x 100 rectangle at 10, 20
                    // becomes 98 x 98 at 11, 21.
                    AG2DRectTexture rectTextureIcon = AG2DRectTexture.AG2DRectTextureMake(app.texture.original.origin.x + 1.0f, app.texture.original.origin.y + 1.0f, app.texture.original.size.width - 2.0f, app.texture.original.size.height - 2.0f, app.texture.originalWidth, app.texture.originalHeight);
                    letras.addElement(new AGIcon(rectTextureIcon, letras.shape.center.copy(), 1.5f));
                    box.add(element);
                }
                indexAppToShow++;
            }
        }
        // With promotions off the scroll view is still added, holding an empty list.
        AGViewScrollingElement scrollingViewWithObject = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - (elementRef.shape.size.height * 0.0815f)), AG2DSize.AG2DSizeMake(520.0f, 482.0f), GM.G().margenMenusConScrollingView);
        AGViewScrollingElement scrollingView = scrollingViewWithObject;
        scrollingView.addArray(box, false, false, false, 6.0f);
        agArrayListRes.add(scrollingView);
        return agArrayListRes;
    }

    /**
     * Offer popup for the product named by inMenu.useString, with an optional countdown and a buy
     * button.
     */
    public AGArrayList<AGElement> menuInterstitialInAppPurchase(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        boolean conTiempo = false;
        String tituloString = DalneRex_2.shared().get("special");
        AGElement tituloElement = createTitle(elementRef, elementCloseButton, tituloString);
        agArrayListRes.add(tituloElement);
        agArrayListRes.add(createBrillo(elementRef.shape.center.x, elementRef.shape.center.y + 86.0f));
        // The caller must set useString; getByID resolves it.
        PelraNoStore objectStore = ObjectStore.getByID(inMenu.useString.get());
        PelraNoStore objectStore2 = objectStore;
        // With time left a countdown at -86 reads offer_ends_in, the time and a period, and
        // changes to finished at zero; conTiempo then lowers the box and button by 40.
        if (objectStore2.timeAvailable.get().floatValue() > 0.0f) {
            QualeLin_2 timeTitle = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 86.0f), AG2DSize.AG2DSizeMake(420.0f, 46.0f), null);
            timeTitle.haveShadow = false;
            timeTitle.setTextSizeAndObjective(0.6f);
            timeTitle.alignment = QualeLinAlign.Center;
            timeTitle.setColorAndObjective(AGColor.AGColorTextBase);
            AGBasicStringNumber objectStoreStringNumber = new AGBasicStringNumber<>(objectStore2.timeAvailable);
            objectStoreStringNumber.isTimeNumber = true;
            objectStoreStringNumber.twoValues = true;
            objectStoreStringNumber.letters = true;
            AGBasicStringNumber numberTime = objectStoreStringNumber;
            String timeText = AGBasicString.concatenate(DalneRex_2.shared().get("offer_ends_in"), "  ");
            numberTime.preText.set(timeText);
            numberTime.append.set(".");
            numberTime.setChangeWhenTimeIs0(DalneRex_2.shared().get("finished"));
            timeTitle.setBasicString(numberTime);
            agArrayListRes.add(timeTitle);
            conTiempo = true;
        }
        agArrayListRes.add(objectStore2.icon(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y + 86.0f), 150.0f, 150.0f, 180.0f, 180.0f));
        AGComposedElement theString = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 140.0f - (conTiempo ? 40 : 0)), 1.0f);
        theString.initWithComposedTexture(Tx.textureMenuBlueBase, theString.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
        agArrayListRes.add(theString);
        String text = "";
        // RemoveADS and currency packs get a message; any other product leaves the text empty.
        if (objectStore2.value == ObjectStore.Constants.RemoveADS.value) {
            text = DalneRex_2.shared().get("remove_ads");
        } else if (objectStore2.type == PelraNoStoreType.PrimaryCurrency || objectStore2.type == PelraNoStoreType.SecondaryCurrency) {
            String text2 = DalneRex_2.shared().get("earn_present");
            int value = objectStore2.coinsValueCalculated();
            // Currency name comes from primary or secondary by type, for the pack's value.
            String moneda = (objectStore2.type == PelraNoStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary).name(value);
            text = AGBasicString.format("%@ %d %@.", AGBasicString.capitalize(text2), Integer.valueOf(value), moneda);
        }
        QualeLin_2 textoGanas = new QualeLin_2(theString.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), text);
        textoGanas.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textoGanas.setTextSizeAndObjective(1.0f);
        textoGanas.haveShadow = false;
        textoGanas.setColorAndObjective(AGColor.AGColorBlueText);
        agArrayListRes.add(textoGanas);
        AGComposedButton bottomButton = new AGComposedButton(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 274.0f - (conTiempo ? 40 : 0)), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        agArrayListRes.add(bottomButton);
        AGActComposed buttonAct = new AGActComposed(false);
        // Comprar with the product value, then close.
        AGAct buyAction = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, objectStore2.value, 0.0f);
        buttonAct.addObjective(buyAction);
        AGActComposed buttonAct2 = buttonAct;
        buttonAct2.addObjective(closeMenuFunction(inMenu, elementCloseButton));
        bottomButton.setActivity(buttonAct2);
        bottomButton.applyBright();
        AG2DPoint center = bottomButton.shape.center.copy();
        float width = bottomButton.shape.size.width * 0.8f;
        float height = bottomButton.shape.size.height * 0.66f;
        AG2DSize size2 = AG2DSize.AG2DSizeMake(width, height);
        QualeLin_2 backText = new QualeLin_2(center, size2, null);
        backText.setTextSizeAndObjective(1.15f);
        // Price text bound through AGBasicStringPricePurchase for the product value.
        AGBasicStringPricePurchase pricePurcharse = new AGBasicStringPricePurchase(ObjectStore.getByID(inMenu.useString.get()).value);
        backText.setBasicString(pricePurcharse);
        GMMenu.configureTextForMenu2(backText);
        bottomButton.addElement(backText);
        return agArrayListRes;
    }

    /**
     * Reads AGLocalPromotions.selected for name, banner and value, so it must be set before the
     * build.
     */
    public AGArrayList<AGElement> menuInterstitialAGLocalPromotions(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        String text = AGLocalPromotions.selected.appName.get();
        AGElement title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        AGComposedElement background = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y), 1.0f);
        // Background uses AG.EM().TM().localPromotions as its reference texture.
        background.elements.refTexture = AG.EM().TM().localPromotions;
        agArrayListRes.add(background);
        AGIcon icon = new AGIcon(AGLocalPromotions.selected.interstitialBanner, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y + 10.0f), 1.85f);
        background.addElement(icon);
        AGComposedButton bottomButton = new AGComposedButton(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 328.0f), AG2DSize.AG2DSizeMake(450.08002f, 97.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        // Download objective with the promotion's value as its number.
        AGAct downloadAct = new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, AGLocalPromotions.selected.value, 0.0f);
        bottomButton.setActivity(downloadAct);
        agArrayListRes.add(bottomButton);
        bottomButton.applyBright();
        AG2DPoint center = bottomButton.shape.center.copy();
        float width = bottomButton.shape.size.width * 0.8f;
        float height = bottomButton.shape.size.height * 0.66f;
        AG2DSize size = AG2DSize.AG2DSizeMake(width, height);
        QualeLin_2 backText = new QualeLin_2(center, size, DalneRex_2.shared().get("download"));
        backText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(backText);
        bottomButton.addElement(backText);
        return agArrayListRes;
    }

    /**
     * GMMenu.menuHowPlayMainMenu adds the content after the title; applySize then scales them all.
     */
    public AGArrayList<AGElement> menuTutorialMainMenu(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        String text = DalneRex_2.shared().get("How_to_play");
        AGElement title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        GMMenu.menuHowPlayMainMenu(agArrayListRes, elementRef, elementCloseButton);
        applySize(agArrayListRes, elementCloseButton.shape.size.ratio);
        return agArrayListRes;
    }

    /**
     * Shortcut that passes null as the accept action.
     */
    public static void createInformationMenu(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, AGActBasic actToAddInCloseActivity) {
        createInformationMenuWithAcceptAct(agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, actToAddInCloseActivity, null);
    }

    /**
     * Shortcut that passes informationHaveCloseButton true.
     */
    public static void createInformationMenuWithAcceptAct(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        createInformationMenuWithAcceptActAndClose(agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, true, actToAddInCloseActivity, actInAcceptButton);
    }

    /**
     * Shortcut that passes a null image element.
     */
    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, boolean informationHaveCloseButton, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        AGElement agg2DRectTextureInformation_null = null;
        createInformationMenuWithAcceptActAndCloseAndElement(agg2DRectTextureInformation_null, agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, informationHaveCloseButton, actToAddInCloseActivity, actInAcceptButton);
    }

    /**
     * Copies the Information template, stores every argument on the copy and adds it with
     * AG.EM().MM().addMenu; menuInformation, height() and createMenu read these fields.
     */
    public static void createInformationMenuWithAcceptActAndCloseAndElement(AGElement agg2DRectTextureInformationElement, AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, boolean informationHaveCloseButton, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        AGMenu menu = get(Constants.Information).copy();
        menu.informationImageElement = agg2DRectTextureInformationElement;
        menu.informationImage = agg2DRectTextureInformation;
        menu.informationTitleKey.set(informationTitle);
        menu.informationDescriptionKey.set(informationDescription);
        menu.informationMenuTitle.set(tituloMenu);
        menu.actToAddInCloseActivity = actToAddInCloseActivity;
        menu.actInAcceptButton = actInAcceptButton;
        // okButtonVariable also drives height() and the 48-unit shift in menuInformation.
        menu.okButtonVariable = buttonOkShow;
        menu.informationHaveCloseButton = informationHaveCloseButton;
        AG.EM().MM().addMenu(menu, animated);
    }

    /**
     * Information popup built from fields set by createInformationMenu: title, optional image,
     * text and optional OK button.
     */
    public AGArrayList<AGElement> menuInformation(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        String titulo = inMenu.informationMenuTitle.get();
        // A null menu title falls back to the capitalized information string.
        if (titulo == null) {
            titulo = AGBasicString.capitalize(DalneRex_2.shared().get("information"));
        }
        agArrayListRes.add(createTitle(elementRef, elementCloseButton, titulo));
        float sizeCasilla = 0.0f;
        // With an OK button the texts move 48 up to make room for it.
        if (inMenu.okButtonVariable) {
            sizeCasilla = 48.0f;
        }
        // Title box grows 140 wide without an image and 160 high without a description, so neither
        // gives 430 x 240. A null title key shows an empty string.
        QualeLin_2 textCasillaInformation = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x + 10.0f, (elementRef.shape.center.y + 62.0f) + sizeCasilla), AG2DSize.AG2DSizeMake(290 + (inMenu.informationImage == null && inMenu.informationImageElement == null ? 140 : 0), 80 + (inMenu.informationDescriptionKey.get() != null ? 0 : 160)), inMenu.informationTitleKey.get() != null ? inMenu.informationTitleKey.get() : "");
        textCasillaInformation.setTextSizeAndObjective(1.075f);
        GM.G().configureSubtitleInformationMenu(textCasillaInformation);
        agArrayListRes.add(textCasillaInformation);
        if (inMenu.informationImage != null || inMenu.informationImageElement != null) {
            AGElement imageInformation;
            // A texture image is scaled so its longer side is 76, e.g. 152 x 100 gets 0.5; an
            // element image is copied as is.
            if (inMenu.informationImageElement == null) {
                AGIcon nuevo = new AGIcon(inMenu.informationImage, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f);
                float maxSizeImagenInformation = 76.0f;
                nuevo.setSizeAndObjective(maxSizeImagenInformation / AGMath.maxFloat(nuevo.shape.size.width, nuevo.shape.size.height));
                imageInformation = nuevo;
            } else {
                imageInformation = inMenu.informationImageElement.copy();
            }
            imageInformation.setCenterAndObjective(textCasillaInformation.shape.center.x, textCasillaInformation.shape.center.y);
            agArrayListRes.add(imageInformation);
            // With a title, the image moves left by half the text width plus half its own, then 2
            // right while the text moves 24 right, leaving a gap.
            if (inMenu.informationTitleKey.get() != null) {
                AG2DRect rectImageInformation = imageInformation.getArea();
                imageInformation.moveCenterAndObjective(-((textCasillaInformation.getWidth() * 0.5f) + (rectImageInformation.size.width * 0.5f)), 0.0f);
                textCasillaInformation.moveCenterAndObjective(24.0f, 0.0f);
                imageInformation.moveCenterAndObjective(2.0f, 0.0f);
            }
        }
        if (inMenu.informationDescriptionKey.get() != null) {
            QualeLin_2 textDescriptionInformation = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, (elementRef.shape.center.y - 90.0f) + sizeCasilla), AG2DSize.AG2DSizeMake(elementRef.shape.size.width * 0.84f, 192.0f), inMenu.informationDescriptionKey.get());
            textDescriptionInformation.haveShadow = false;
            textDescriptionInformation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textDescriptionInformation.setTextSizeAndObjective(0.9f);
            textDescriptionInformation.setColorAndObjective(AGColor.AGColorTextBase);
            agArrayListRes.add(textDescriptionInformation);
        } else {
            // Without a description the title text moves 90 down and takes the plain description
            // style.
            textCasillaInformation.moveCenterAndObjective(0.0f, -90.0f);
            textCasillaInformation.haveShadow = false;
            textCasillaInformation.strokeSize = 0.0f;
            textCasillaInformation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textCasillaInformation.setTextSizeAndObjective(0.9f);
            textCasillaInformation.setColorAndObjective(AGColor.AGColorTextBase);
        }
        if (inMenu.okButtonVariable) {
            AGComposedButton botonDown = new AGComposedButton(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 196.0f), AG2DSize.AG2DSizeMake(380.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            AGActComposed buttonAct2 = new AGActComposed(false);
            // The caller's accept action is copied for this button and runs before close.
            if (inMenu.actInAcceptButton != null) {
                buttonAct2.addObjective((AGActBasic) inMenu.actInAcceptButton.copy());
            }
            buttonAct2.addObjective(closeMenuFunction(inMenu, elementCloseButton));
            botonDown.setActivity(buttonAct2);
            agArrayListRes.add(botonDown);
            botonDown.applyBright();
            AG2DPoint center = botonDown.shape.center.copy();
            float width = botonDown.shape.size.width * 0.8f;
            float height = botonDown.shape.size.height * 0.56f;
            AG2DSize size = AG2DSize.AG2DSizeMake(width, height);
            QualeLin_2 str = new QualeLin_2(center, size, DalneRex_2.shared().get("Ok"));
            GMMenu.configureTextForMenu2(str);
            botonDown.addElement(str);
        }
        return agArrayListRes;
    }

    /**
     * Text entry caption from stringRef.
     */
    public AGArrayList<AGElement> menuTextInput(AGElement elementRef, AGElement elementCloseButton, AGMenu inMenu) {
        AGArrayList<AGElement> agArrayListRes = new AGArrayList<>();
        String text = AGBasicString.capitalize(DalneRex_2.shared().get("write"));
        AGElement title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        // Caption goes between a line at 71.15% of the canvas height plus half the edit font size
        // and the title area's Y1, 45% of the way. Example: canvas 1000, font 40, Y1 900 gives
        // 731.5 + 0.45 * 168.5 = 807.3.
        float topPart = stringRef.fontEditSize();
        float bottomPart = AG.EM().SCM().canvasHeight() * 0.7115f;
        float bottom = bottomPart + (topPart * 0.5f);
        float top = title.getArea().Y1();
        QualeLin_2 ingresarBandeja = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, bottom + ((top - bottom) * 0.45f)), AG2DSize.AG2DSizeMake(elementRef.shape.size.width * 0.8f, elementRef.shape.size.height * 0.15f), AGBasicString.format("%@:", stringRef.placeHolder.get()));
        ingresarBandeja.haveShadow = false;
        ingresarBandeja.setColorAndObjective(AGColor.AGColorTextBase);
        ingresarBandeja.setTextSizeAndObjective(0.8f);
        agArrayListRes.add(ingresarBandeja);
        return agArrayListRes;
    }

    /**
     * One row per treasure chest in a scroll view, each with a countdown and a key button.
     */
    public AGArrayList<AGElement> menuTreasures(AGElement elementToPlaceInside, AGElement baseElement, AGMenu menu) {
        AGArrayList<AGElement> elementsList = new AGArrayList();
        AGElement elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("treasures")));
        elementsList.add(elementTitle);
        AGArrayList<AGElement> buttons = new AGArrayList();
        for (int i = 0; i < AGTreasureChest.limit; i++) {
            float sp = 148;
            float xVal = 104;
            // Rows go 148 down from 104 above center: 104, -44, -192 and so on.
            float y = elementToPlaceInside.shape.center.y + (xVal) - (i * sp);
            float x = elementToPlaceInside.shape.center.x;
            AGTreasureChest treasure = AGTreasureChest.getByValue(i);
            // updateTime() runs before currentTime is bound below.
            treasure.updateTime();
            float tamLetra = 0.90f;
            AGColor fcmb = AGColor.AGColorWhite;
            AGComposedButton cellTreasure = new AGComposedButton(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(520, 134), Tx.textureMenuCyanDark, fcmb, tamLetra);
            cellTreasure.setSizeToAdd(0);
            buttons.add(cellTreasure);
            // Both the row and its key button open the chest with OpenTreasure and treasure.value.
            AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0);
            cellTreasure.setActivity(act);

            float dx = -192;
            float tam = 96;
            float opa = 0.6f;
            AGColor col = AGColor.AGColorWhite;
            GarraRel_2.composeWithTexture(x + dx, y, Tx.textureMenuBlack, cellTreasure.elements, tam, tam, col, opa);
            AGIcon icon = new AGIcon(treasure.texture, AG2DPoint.AG2DPointMake(x + dx, y), 1.75f);
            cellTreasure.addElement(icon);
            
            String nextString = AGBasicString.concatenate(DalneRex_2.shared().get("next"), ":");
            QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(x + 0, y + 34), AG2DSize.AG2DSizeMake(260, 50), nextString);
            next.alignment = QualeLinAlign.IzquierdaCentrado;
            GM.G().configureTextTreasuresChest(next);
            next.setTextSizeAndObjective(0.80f);
            cellTreasure.addElement(next);
            
            QualeLin_2 textInCell = new QualeLin_2(AG2DPoint.AG2DPointMake(x, y - 20), AG2DSize.AG2DSizeMake(280, 50), null);
            // Countdown on currentTime that changes to the open string at zero.
            AGBasicStringNumber stringToGive = new AGBasicStringNumber(treasure.currentTime);
            stringToGive.isTimeNumber = true;
            stringToGive.twoValues = true;
            stringToGive.letters = true;
            stringToGive.setChangeWhenTimeIs0(AGBasicString.capitalize(DalneRex_2.shared().get("open")));
            textInCell.setBasicString(stringToGive);
            
            GM.G().configureTextTreasuresChest(textInCell);
            textInCell.setSizeAndObjective(0.90f);
            cellTreasure.addElement(textInCell);
            
            AGComposedButton buttonKey = new AGComposedButton(AG2DPoint.AG2DPointMake(x + 192, y), AG2DSize.AG2DSizeMake(96, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.80f);
            cellTreasure.addElement(buttonKey);
            AGAct action = new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0);
            buttonKey.setActivity(action);
            AGIconSpecial icKey = new AGIconSpecial(AGConstants.textureIconLlaves, AG2DPoint.AG2DPointMake(x + 192, y), 1.75f);
            // Key and lock icons are both bound to currentTime: the key with 0 and a maximum of
            // 0.10, the lock with 0.10.
            icKey.setDrawAtScoreFloat(treasure.currentTime, 0);
            icKey.setDrawAtScoreMaxFloat(0.10f);
            buttonKey.addElement(icKey);
            
            AGIconSpecial icCheck = new AGIconSpecial(AGConstants.textureIconCandadoCerrado, AG2DPoint.AG2DPointMake(x + 192, y), 1.5f);
            icCheck.setDrawAtScoreFloat(treasure.currentTime, 0.10f);
            buttonKey.addElement(icCheck);
        }

        // Scroll view placed like the options list: 8.15% of the height below center, 520 x 482.
        float heightOffsetPositionView = elementToPlaceInside.shape.size.height * 0.0815f;
        float heightView = 482;
        AG2DRect scrollSize = GM.G().margenMenusConScrollingView;
        AGViewScrollingElement scrollingElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - (heightOffsetPositionView)), AG2DSize.AG2DSizeMake(520, heightView), scrollSize);
        scrollingElement.addArray(buttons, false, false, false, 6);
        elementsList.add(scrollingElement);
        return elementsList;
    }

    /**
     * Icon, text between two separator lines, and a buy button; applySize runs before the title is
     * appended.
     */
    public AGArrayList<AGElement> menuRemoveADS(AGElement elementToPlaceInside, AGElement baseElement, AGMenu menu) {
        AGArrayList<AGElement> elementsList = new AGArrayList();
        AGElement ico = ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + 130), 120, 120, 130, 130);
        elementsList.add(ico);
        AGDrawableSquare sq = new AGDrawableSquare(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + 20), AG2DSize.AG2DSizeMake(460, 2), AGColor.AGColorBlackTransparent25);
        elementsList.add(sq);

        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 66), AG2DSize.AG2DSizeMake(460, 120), DalneRex_2.shared().get("remove_ads_free_videos"));
        text.setTextSizeAndObjective(0.90f);
        text.haveShadow = false;
        elementsList.add(text);

        AGDrawableSquare sq1 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 153), AG2DSize.AG2DSizeMake(460, 2), AGColor.AGColorBlackTransparent25);
        elementsList.add(sq1);

        AGComposedButton button = new AGComposedButton(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 246), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        elementsList.add(button);

        // Price from the store object when found, otherwise Buy.
        ObnoZoObject objectFromStore = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        String priceString = DalneRex_2.shared().get("Buy");
        if (objectFromStore != null) {
            priceString = objectFromStore.price.get();
        }
        QualeLin_2 textoEnBoboton = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), priceString);
        textoEnBoboton.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(textoEnBoboton);
        button.addElement(textoEnBoboton);
        AGActComposed actionBoboton = new AGActComposed(false);
        // In-app purchase of RemoveADS, then close.
        actionBoboton.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.RemoveADS, "Menu Remove ADS"));
        actionBoboton.addObjective(closeMenuFunction(menu, baseElement));

        button.setActivity(actionBoboton);

        applySize(elementsList, baseElement.shape.size.ratio);
        AGElement elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("remove_ads")));
        elementsList.add(elementTitle);
        return elementsList;
    }

    
    /**
     * Three input fields (name up to 25 characters, subject up to 100, message up to 2000), each
     * followed by a hidden red badge, then a send button.
     */
    public AGArrayList<AGElement> menuContactUs(AGElement elementToPlaceInside, AGElement baseElement, AGMenu menu) {
        AGArrayList<AGElement> elementsList = new AGArrayList();
        AGElement elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("contact_us")));
        elementsList.add(elementTitle);
        float sepH = -55;
        float height = 80;
        QualeLin_2 texto;
        float sepY = 252;
        AGButton b;
        AGComposedElement element;
        AGDrawableEllipse en;
        AGColor col = AGColor.AGColorRedMidDark;
        AGDrawableSquare sq;

        sepY = 252;
        // Field rows sit at sepY + sepH: 197, 97 and -75 from center, the last 220 high.
        b = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height, 0.05f);
        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        // excludedCharacters is set for name and subject but not for the message field.
        texto.excludedCharacters.set(";_");
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(AGBasicString.capitalize(DalneRex_2.shared().get("your_name")), 25, null);
        elementsList.add(texto);

        // Red cross badge at the right end of the field, starts hidden
        float sepX = 15;
        // Badge center is 41 inside the field's right edge (26 + 15).
        element = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y), 1.0f);
        elementsList.add(element);
        AGActBasic hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        // The field's activity hides its badge, which starts hidden.
        texto.setActivity(hide);
        element.setIsHidden(true);

        // Red 24-sided circle crossed by two white bars at +45 and -45 degrees.
        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        float fg = 45;
        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        sepY = 152;
        b = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height, 0.05f);

        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        texto.excludedCharacters.set(";_");
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(AGBasicString.capitalize(DalneRex_2.shared().get("subject")), 100, null);
        elementsList.add(texto);

        sepX = 15;
        element = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y), 1.0f);
        elementsList.add(element);

        hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        texto.setActivity(hide);
        element.setIsHidden(true);

        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        sepY = -20;
        b = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height + 140, 0.05f);

        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, 140 + height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(DalneRex_2.shared().get("contact_explain"), 2000, null);
        elementsList.add(texto);

        // Badge at the top right corner of the message field
        sepX = 15;
        // Message badge goes to the top right corner, 41 in from both edges.
        element = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y + (b.shape.size.height * 0.5f) - 26 - sepX), 1.0f);
        elementsList.add(element);

        hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        texto.setActivity(hide);
        element.setIsHidden(true);

        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        // Minimum-length hint, formatted with 30, is added inside the message badge rather than
        // the list.
        texto = new QualeLin_2(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x - 32, element.shape.center.y), AG2DSize.AG2DSizeMake((height * 0.5f) * 10, 56), AGBasicString.format(AGBasicString.capitalize(DalneRex_2.shared().get("min_of_x_characters")), 30));
        texto.setColorAndObjective(col);
        texto.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(0.90f);
        texto.haveShadow = false;

        element.addElement(texto);

        sepY = -210;
        height = 110;
        AGActBasic action;
        AGComposedButton bn = new AGComposedButton(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 58, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        bn.sizeToAdd = -0.05f;
        elementsList.add(bn);
        bn.applyBright();
        texto = new QualeLin_2(bn.shape.center.copy(), AG2DSize.AG2DSizeMake(bn.shape.size.width * 0.80f, bn.shape.size.height * 0.56f), AGBasicString.capitalize(DalneRex_2.shared().get("send")));
        GMMenu.configureTextForMenu2(texto);

        bn.addElement(texto);

        // The three input fields, then their three badges
        action = new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsComposeEmail));
        // Indices follow the add order above: 0 title, 1 name box, 2 name field, 3 name badge, 4
        // to 6 subject, 7 to 9 message; adding or removing any earlier element shifts these
        // references.
        action.references.add(elementsList.get(2));
        action.references.add(elementsList.get(5));
        action.references.add(elementsList.get(8));
        action.references.add(elementsList.get(3));
        action.references.add(elementsList.get(6));
        action.references.add(elementsList.get(9));

        bn.setActivity(action);

        return elementsList;
    }

	/**
	 * VIP benefits: current level display, progress bar to the next level, and one scroll page per
	 * level listing its benefits.
	 */
	public AGArrayList<AGElement> menuVipUser(AGElement blackStripe,AGElement windowAnchor,AGMenu backwardMenu,boolean appearsAfterLevelUp)
	{
		float heightVipDisplay;
		
		AGArrayList<AGElement> arrayElementsHere=new AGArrayList<AGElement>();
		
 		// Título en si.
		arrayElementsHere.add(createTitle(blackStripe,windowAnchor,DalneRex_2.shared().get("vip_benefits")));
		
		// Altura del bloque que muestra el nivel VIP.
		heightVipDisplay=214;
		
		// Points now and the target for the next level; at level 10 or more the target stays
		// upgradePoints[9] and the next label reads MAX.
		long currentPoints=AGVipLevel.calculateVipPoints();
				
		boolean max;
		if (AGVipLevel.vipUserLevel>=10)
		{
			max=true;
		}
		else 
		{
			max=false;
		}
		
		
		long nextPoints;
		if (max)
		{
			nextPoints=GMVipUser.upgradePoints[9];
		}
		else
		{
			nextPoints=GMVipUser.upgradePoints[AGVipLevel.vipUserLevel];
		}
				
		// Level 0 outside a level-up shows how many points are missing to reach upgradePoints[0].
		if ((AGVipLevel.vipUserLevel<=0) && (!appearsAfterLevelUp))
		{
			// Si es el nivel 0, o directamente no se tienen aún.
			QualeLin_2 pointsVip=new QualeLin_2
			(
			 	AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay),
				AG2DSize.AG2DSizeMake(180, 44), 
				AGBasicString.format("%@ %ld",AGBasicString.capitalize(DalneRex_2.shared().get("just")),GMVipUser.upgradePoints[0]-currentPoints)
			);
			pointsVip.setTextSizeAndObjective(0.85F);
    		pointsVip.setColorAndObjective(AGColor.AGColorTextBase);
						
    		AGIcon coronaIcon;
			coronaIcon=new AGIcon(AGConstants.textureVipPointCorona,AG2DPoint.AG2DPointMake(pointsVip.shape.center.x+pointsVip.getWidth()*0.5F, pointsVip.shape.center.y),1.0F);						
			coronaIcon.moveCenterAndObjective(coronaIcon.shape.size.width*0.5F+8,2);
			
			QualeLin_2 necessaryAnimos;
			necessaryAnimos=new QualeLin_2
			(
			 	AG2DPoint.AG2DPointMake
			 	(
			 		coronaIcon.shape.center.x+coronaIcon.shape.size.width*0.5F+130+14,pointsVip.shape.center.y+2
			 	), 
				AG2DSize.AG2DSizeMake(260,44), 
				DalneRex_2.shared().get("animos_vip")
			);
			necessaryAnimos.alignment=QualeLinAlign.IzquierdaCentrado;
			necessaryAnimos.setTextSizeAndObjective(0.85F);
    		necessaryAnimos.setColorAndObjective(AGColor.AGColorTextBase);
			
			// Group width is text, hint, crown and 20; displace moves the group so it is centred.
			// Example: widths 100, 200 and 40 give 360, and the back rectangle 444.
			float anchuraRectanguloFondo=pointsVip.getWidth()+necessaryAnimos.getWidth()+coronaIcon.shape.size.width+20;
									
			float displace;
			displace=(blackStripe.shape.center.x-anchuraRectanguloFondo*0.5F)-(pointsVip.shape.center.x-pointsVip.getWidth()*0.5F);
			
			pointsVip.moveCenterAndObjective(displace,0);
			necessaryAnimos.moveCenterAndObjective(displace,0);
			coronaIcon.moveCenterAndObjective(displace,0);
						
     		AGComposedElement backRectangleFullVip;
    		backRectangleFullVip=new AGComposedElement
    				(
    						AGConstants.textureNull,
    						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, pointsVip.shape.center.y+1),
							1.0F
    				);
    		backRectangleFullVip.setColorAndObjective(AGColor.AGColorMake(255,255,255,20));
    		backRectangleFullVip.initWithSquareRounded
    		(
    				backRectangleFullVip.elements,
    				anchuraRectanguloFondo+84,
    				88,
    				0.05F
    		);
    		
    		// Luego, los de dentro...
    		arrayElementsHere.add(backRectangleFullVip);
    										
			arrayElementsHere.add(pointsVip);
    		arrayElementsHere.add(coronaIcon);			
    		arrayElementsHere.add(necessaryAnimos);	
    		
    	}				
			else
		{
			// Si ya tiene el nivel 1.
			
			AGComposedElement backRectangleVipDisplay;
			// From level 1 a box with crown, VIP and the level number.
			backRectangleVipDisplay=new AGComposedElement
			(
				AGConstants.textureNull,
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay),
				1.0F
			);
			backRectangleVipDisplay.setColorAndObjective(AGColor.AGColorMake(255,255,255,20));
			backRectangleVipDisplay.initWithSquareRounded
			(
				backRectangleVipDisplay.elements,
				320,
				88,
				0.05F
			);
			arrayElementsHere.add(backRectangleVipDisplay);
			
			// Corona.
			AGIcon coronaVip;
			coronaVip=new AGIcon
			(
				AGConstants.textureVipPointCorona,
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x-84+18, backRectangleVipDisplay.shape.center.y),
				1.4F
			);
			arrayElementsHere.add(coronaVip);
			
			// "VIP"...
			QualeLin_2 VipString;
			VipString=new QualeLin_2
			(
					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+18, coronaVip.shape.center.y-3),
					AG2DSize.AG2DSizeMake(120, 64), 
					"VIP"
			);
			VipString.colorize(AGColor.Constants.White_DarkBlue);
			VipString.setTextSizeAndObjective(1.1F);
			arrayElementsHere.add(VipString);
			
			// Número...
			QualeLin_2 levelVip;
    		levelVip=new QualeLin_2
    		(
    				AG2DPoint.AG2DPointMake(VipString.shape.center.x+VipString.getWidth()*0.5F, VipString.shape.center.y),
    				AG2DSize.AG2DSizeMake(120, 64), 
    				AGBasicString.stringValueOfInt(AGVipLevel.vipUserLevel)
    		);
    		levelVip.moveCenterAndObjective(levelVip.getWidth()*0.5F+14, 0);
    		levelVip.colorize(AGColor.Constants.White_DarkBlue);
    		levelVip.setTextSizeAndObjective(1.1F);
    		arrayElementsHere.add(levelVip);
    		
    		// Levels above 9 shift the three parts 4 to 5 left.
    		if (AGVipLevel.vipUserLevel>9)
    		{
    			coronaVip.moveCenterAndObjective(-4, 0);
    			VipString.moveCenterAndObjective(-5, 0);
    			levelVip.moveCenterAndObjective(-5, 0);
    		}
    				
    		// After a level-up the new_vip_level line with applyHideUnhideEffect goes on top and
    		// the display drops 68.
    		if (appearsAfterLevelUp)
    		{
    			// "Nuevo nivel VIP".
				QualeLin_2 newLevelAvailableString;
				newLevelAvailableString=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay+26),
						AG2DSize.AG2DSizeMake(450, 64), 
						AGBasicString.capitalize(DalneRex_2.shared().get("new_vip_level"))
				);
				newLevelAvailableString.colorize(AGColor.Constants.White_DarkBlue);
				newLevelAvailableString.setTextSizeAndObjective(1.1F);
				newLevelAvailableString.applyHideUnhideEffect();
				arrayElementsHere.add(newLevelAvailableString);
				
				backRectangleVipDisplay.moveCenterAndObjective(0, -68);
				coronaVip.moveCenterAndObjective(0, -68);
				VipString.moveCenterAndObjective(0, -68);
	    		levelVip.moveCenterAndObjective(0, -68);				

    		}		
		}
								
		// Crear el fondo más abajo...
		AGComposedButton backProgress;
		backProgress=new AGComposedButton
		(
				 AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+86),
				 AG2DSize.AG2DSizeMake(492, 40), 
				 AGConstants.textureSquareRoundedBlackTransparentVIP, 
				 AGColor.AGColorWhite, 
				 0.375F
		);		
		// The whole progress part is hidden after a level-up.
		backProgress.setCanTouch(false);
		backProgress.fullArea=true;
		backProgress.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(backProgress);
		
		// Rectángulo que representa los puntos recogidos hasta el momento.
		float currentWidth;
    	// Bar width is the share of the target reached times 492, left-aligned at -246: 150 of 300
    	// gives 246, centred at -123.
    	currentWidth=(float)(AGMath.rounddf(currentPoints)/AGMath.rounddf(nextPoints)*(492));
    	
    	AGViewElement displayActualPointsCurrentBar;
    	displayActualPointsCurrentBar=new AGViewElement
    			(
    					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+(-246+currentWidth*0.5F),backProgress.shape.center.y),
    					AG2DSize.AG2DSizeMake(currentWidth,40)
    			);
    	displayActualPointsCurrentBar.showBase=false;
    	displayActualPointsCurrentBar.setIsHidden(appearsAfterLevelUp);
    	arrayElementsHere.add(displayActualPointsCurrentBar);
    				
		AGComposedButton insideLittleRectangle;
		insideLittleRectangle=new AGComposedButton
		(
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, backProgress.shape.center.y),
				AG2DSize.AG2DSizeMake(488, 36), 
				AGConstants.textureSquareRoundedWhiteVIP, 
				AGColor.AGColorBlue_120_181_226, 
				0.375F
		);		
		insideLittleRectangle.setCanTouch(false);
		insideLittleRectangle.fullArea=true;
		displayActualPointsCurrentBar.addElement(insideLittleRectangle);
		
		// Texto que marca los puntos...
		QualeLin_2 pointsString;
    	pointsString=new QualeLin_2
		(
		 		AG2DPoint.AG2DPointMake(backProgress.shape.center.x,backProgress.shape.center.y-1),
				AG2DSize.AG2DSizeMake(492, 40), 
				AGBasicString.format("%ld / %ld",currentPoints,nextPoints)
		);
    	pointsString.colorize(AGColor.Constants.White_DarkBlue);
		pointsString.setTextSizeAndObjective(0.75F);
		pointsString.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(pointsString);
		
		// Corona.
		AGIcon coronaAside;
		coronaAside=new AGIcon(AGConstants.textureVipPointCorona,AG2DPoint.AG2DPointMake(pointsString.shape.center.x+pointsString.getWidth()*0.5F, pointsString.shape.center.y+1),0.835F);
		coronaAside.moveCenterAndObjective(coronaAside.shape.size.width*0.5F+12, 0);
		coronaAside.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(coronaAside);
				
    	// Texto que marca "nivel x"...
    	QualeLin_2 stringLevelCurrent;
    	stringLevelCurrent=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x-backProgress.shape.size.width*0.5F,backProgress.shape.center.y+backProgress.shape.size.height*0.5F+18),
				AG2DSize.AG2DSizeMake(60, 40), 
				AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(AGVipLevel.vipUserLevel))
		);
    	stringLevelCurrent.moveCenterAndObjective(stringLevelCurrent.getWidth()*0.5F,0);
    	stringLevelCurrent.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
    	stringLevelCurrent.setTextSizeAndObjective(0.90F);
    	stringLevelCurrent.haveShadow=false;
    	stringLevelCurrent.setColorAndObjective(AGColor.AGColorTextBase);
    	stringLevelCurrent.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(stringLevelCurrent);
		
		QualeLin_2 stringLevelNext;
    	stringLevelNext=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x+backProgress.shape.size.width*0.5F,backProgress.shape.center.y+backProgress.shape.size.height*0.5F+18),
				AG2DSize.AG2DSizeMake(60, 40), 
				max ? "MAX" : AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(AGVipLevel.vipUserLevel+1))
		);
    	stringLevelNext.moveCenterAndObjective(-stringLevelNext.getWidth()*0.5F,0);
    	stringLevelNext.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
    	stringLevelNext.setTextSizeAndObjective(0.90F);
    	stringLevelNext.haveShadow=false;
    	stringLevelNext.setColorAndObjective(AGColor.AGColorTextBase);
    	stringLevelNext.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(stringLevelNext);

		// Texto que explica cómo se consiguen los puntos VIP.
		QualeLin_2 explain;
		explain=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x-41,backProgress.shape.center.y-54),
				AG2DSize.AG2DSizeMake(408, 24), 
				DalneRex_2.shared().get("explanation_how_get_vip_points")
		);
		explain.alignment=QualeLinAlign.IzquierdaCentrado;
		explain.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
		explain.setTextSizeAndObjective(0.675F);
		GM.G().configureSubtitleInformationMenu(explain);
		arrayElementsHere.add(explain);
		
		AGIcon vipPointsIcon;
		// Crown icon sized from the explanation text size, placed 10 past its end.
		vipPointsIcon=new AGIcon(AGConstants.textureVipPointCorona,AG2DPoint.AG2DPointMake(explain.getArea().X1()+explain.getWidth(),explain.shape.center.y),explain.getTextSize()*1.05F);
		vipPointsIcon.moveCenterAndObjective(vipPointsIcon.shape.size.width*0.5F+10, 0);
		arrayElementsHere.add(vipPointsIcon);
		
		// Question button near the right of the progress area opens VipPointsExplanation.
		AGComposedButton botonQuestion=new AGComposedButton
		(
				 AG2DPoint.AG2DPointMake(backProgress.getArea().X2(), vipPointsIcon.shape.center.y),
				 AG2DSize.AG2DSizeMake(38,38), 
				 Tx.textureMenuBlueButtonGradient, 
				 AGColor.AGColorWhite, 
				 0.5F
		);
		botonQuestion.moveCenterAndObjective(-botonQuestion.shape.size.width*0.5F-2,0);
		arrayElementsHere.add(botonQuestion);
		botonQuestion.setActivity(new AGActMenuManagerBasic(get(Constants.VipPointsExplanation),true));
		
		QualeLin_2 question=new QualeLin_2
		(
				 AG2DPoint.AG2DPointMake(botonQuestion.shape.center.x, botonQuestion.shape.center.y),
				 botonQuestion.shape.size.copy(), 
				 "?"
		);			
		question.colorize(AGColor.Constants.White_DarkBlue);
		question.setTextSizeAndObjective(0.70F);
		botonQuestion.addElement(question);
						
		// Se crea y añade el elemento "scrolling" para todos los niveles VIP.
		AG2DRect areaTempScrolling;
		areaTempScrolling=AG2DRect.AG2DRectMake(0,0,0,0);
		
		AGViewScrollingElement scrollingVip;
		// Horizontal pages, one per level, with index points 192 below and 26 apart.
		scrollingVip=new AGViewScrollingElement
				(
						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x,blackStripe.shape.center.y-179),
						AG2DSize.AG2DSizeMake(blackStripe.shape.size.width, 350),
						areaTempScrolling
				);
		
		arrayElementsHere.add(scrollingVip);
		scrollingVip.showIndexPoints=true;
		scrollingVip.autoAdjustToCenter=true;
		scrollingVip.pointsCenterDisplace.setValues(0, -192);
		scrollingVip.pointsSeparation.setValues(26, 0);
				
		AGArrayList<AGElement> arrayScrolling;
		arrayScrolling=new AGArrayList<AGElement>();
		
		AGComposedElement vipLevel;
		int indexLevel;
		// El índice se incrementa dentro del bucle, al formatear el título del nivel.
		for (indexLevel=0; indexLevel<10; )
		{
			// Each page is 512 to the right of the previous one; indexLevel is still 0-based here.
			vipLevel=new AGComposedElement
			(
					AGConstants.textureNull,
					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+indexLevel*512, scrollingVip.shape.center.y),
					1.0F
			);
			vipLevel.fullArea=true;
			arrayScrolling.add(vipLevel);
			vipLevel.checksIfIsInScreen=true;
			
			AGComposedElement parteBlanca;
			parteBlanca=new AGComposedElement
					(
							AGConstants.textureNull,
							AG2DPoint.AG2DPointMake(vipLevel.shape.center.x,vipLevel.shape.center.y+140),
							1.0F
					);
			parteBlanca.setColorAndObjective(AGColor.AGColorMake(33, 36, 49, 150));
			parteBlanca.initWithSquareRoundedBordeInferiorRecto
			(
					 parteBlanca.elements,
					 492,
					 52,
					 0.035F
			);
			vipLevel.addElement(parteBlanca);

			AGComposedElement parteAzul;
			parteAzul=new AGComposedElement
					(
							AGConstants.textureNull,
							AG2DPoint.AG2DPointMake(vipLevel.shape.center.x,parteBlanca.shape.center.y-parteBlanca.shape.size.height*0.5F-140),
							1.0F
					);
			parteAzul.setColorAndObjective(AGColor.AGColorMake(87, 98, 120, 150));
			parteAzul.initWithSquareRoundedBordeSuperiorRecto
			(
					 parteAzul.elements,
					 492,
					 280,
					 0.035F
			);
			vipLevel.addElement(parteAzul);
		
			AG2DRect rectanguloParteAzul=parteAzul.getArea();
						
			// Texto que indica "X Beneficios del nivel "N".
			QualeLin_2 tituloDialogo;
			// ++indexLevel makes every call below use the 1-based level.
			tituloDialogo=new QualeLin_2
			(
					AG2DPoint.AG2DPointMake(parteBlanca.shape.center.x,parteBlanca.shape.center.y-2),
					AG2DSize.AG2DSizeMake(parteBlanca.shape.size.width*0.75F, parteBlanca.shape.size.height*0.9F), 
					AGBasicString.format(DalneRex_2.shared().get("vip_benefits_number"), ++indexLevel)
			);
			tituloDialogo.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
			tituloDialogo.setTextSizeAndObjective(1.0F);
			tituloDialogo.colorize(AGColor.Constants.NoStrokeWhite_Grey);
			vipLevel.addElement(tituloDialogo);
			
			// Se necesitan los mejoras disponibles para ese nivel. 
			AGVipLevel.totalAvailableImprovesForLevel(indexLevel);
			
			// Line Spacing...
			int lineSpacing=0;
			int j;
			// Benefit rows for every AGVipLevel entry available at this level, 34 apart.
			for (j=0; j<(AGVipLevel.limit+GMVipUser.limit); ++j)
			{
				AGVipLevel vipUser=AGVipLevel.getByValue(j);
				
				if (!vipUser.isAvailableForLevel(indexLevel))
				{
					continue;
				}
				
				// Rombo.
				AGIcon romboPequeno;
				romboPequeno=new AGIcon(AGConstants.romboColorPeque,AG2DPoint.AG2DPointMake(rectanguloParteAzul.X1()+18,rectanguloParteAzul.Y2()-29-lineSpacing*34),1.225F);				
				vipLevel.addElement(romboPequeno);
									
				QualeLin_2 titulo;
				titulo=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(romboPequeno.shape.center.x+romboPequeno.shape.size.width*0.5F+8, romboPequeno.shape.center.y+2),
						AG2DSize.AG2DSizeMake(60,30), 
						vipUser.firstTextDescription(indexLevel)
				);
				titulo.moveCenterAndObjective(titulo.shape.size.width*0.5F,0);
				titulo.alignment=QualeLinAlign.IzquierdaCentrado;
				titulo.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				titulo.setTextSizeAndObjective(0.735F);
				titulo.colorize(AGColor.Constants.Yellow_Brown);
				vipLevel.addElement(titulo);
				
				QualeLin_2 descripcion;
				descripcion=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(titulo.getArea().X1()+titulo.getWidth()+8, romboPequeno.shape.center.y+2),
						AG2DSize.AG2DSizeMake(380,30), 
						vipUser.secondTextDescription(indexLevel)
				);
				descripcion.moveCenterAndObjective(descripcion.shape.size.width*0.5F,0);
				descripcion.alignment=QualeLinAlign.IzquierdaCentrado;
				descripcion.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
				descripcion.setTextSizeAndObjective(0.735F);
				descripcion.colorize(AGColor.Constants.NoStrokeWhite_Grey);
				vipLevel.addElement(descripcion);
				
				++lineSpacing;
			}
			
			// Page size is taken from its contents' area.
			AG2DRect rectangulo=vipLevel.getArea();
			vipLevel.shape.size.width=rectangulo.size.width;
			vipLevel.shape.size.height=rectangulo.size.height;
		}
		
		// Añadir todos los elementos anteriores que han sido "previamente" y separadamente creados...
		// Entonces, todas las vistas creadas, se añaden.
		scrollingVip.addArray(arrayScrolling,false,true,true,0.0F);
				    		
		// Arrow Left.
		AGColor arrowVipColor=AGColor.AGColorMake(208,222,246,255);
				
		AGButton arrowLeft;
		arrowLeft=new AGButton
				(
						AGConstants.textureArrowWhite,
						AG2DPoint.AG2DPointMake(scrollingVip.getArea().X1()+72,scrollingVip.getArea().Y2()-35)
				);
		arrowLeft.setSizeAndObjective(0.75F);
		arrowLeft.setColorAndObjective(arrowVipColor);
		arrowLeft.invertedH=true;
		scrollingVip.addExternalElement(arrowLeft);
		AGActBasic previousVip;
		previousVip=new AGActBasic(AGObjective.get(AGObjective.Constants.Previous));
		previousVip.setElement(scrollingVip);
		arrowLeft.setActivity(previousVip);
    		
		// Arrow Right.
		AGButton arrowRight;
		arrowRight=new AGButton
				(
						AGConstants.textureArrowWhite,
						AG2DPoint.AG2DPointMake(scrollingVip.getArea().X2()-72,scrollingVip.getArea().Y2()-35)
				);
		arrowRight.setSizeAndObjective(0.75F);
		arrowRight.setColorAndObjective(arrowVipColor);
		scrollingVip.addExternalElement(arrowRight);
		AGActBasic nextVip;
		nextVip=new AGActBasic(AGObjective.get(AGObjective.Constants.Next));
		nextVip.setElement(scrollingVip);
		arrowRight.setActivity(nextVip);
				
		// Opens on the player's level page: level 4 scrolls 3 * -512 = -1536.
		if (AGVipLevel.vipUserLevel>1)
		{
			// Autoscrolling para que quede en la página adecuada...
			scrollingVip.scrollElements((AGVipLevel.vipUserLevel-1)*-512, 0);
		}
		
		// Retornar los objetos...
		return arrayElementsHere;
	}



    /**
     * Explanation text then two lines: 1 crown per ad seen and 10 per day played.
     */
    public AGArrayList<AGElement> menuVipPointsExplanation(AGElement container, AGElement header, AGMenu menuReference) {
        AGArrayList<AGElement> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, "VIP"));

        String str = AGBasicString.format("%@ %@ %@ VIP.",
                DalneRex_2.shared().get("vip_system_explanation"),
                DalneRex_2.shared().get("explanation_how_get_vip_points"),
                DalneRex_2.shared().get("points"));
        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x,
                container.shape.center.y + 33f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.84f, 192),
                str);
        text.haveShadow = false;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 132f,
                container.shape.center.y - 100f),
                AG2DSize.AG2DSizeMake(200, 34),
                AGBasicString.format("- %@", AGBasicString.capitalize(DalneRex_2.shared().get("get"))));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);
        // both amount labels are placed after the width of this first "get" label
        QualeLin_2 firstGetText = text;


        // Amount x = center - 182 + first label width + 10, shared by both lines.
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 182f + firstGetText.getWidth() + 10f, text.shape.center.y),
                AG2DSize.AG2DSizeMake(100, 34),
                "1");
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        menuObjects.add(text);

        // Crown 23 past the end of the amount; the trailing text 145 past the crown.
        AGIcon icon = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(text.getArea().X1() + text.getWidth() + 23f, text.shape.center.y + 1f),
                0.8f);
        menuObjects.add(icon);


        text = new QualeLin_2(AG2DPoint.AG2DPointMake(icon.shape.center.x + 120f + 25f, icon.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34),
                AGBasicString.concatenate(DalneRex_2.shared().get("per_ad_seen"), "."));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);


        // left 2
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 132f,
                container.shape.center.y - 144f),
                AG2DSize.AG2DSizeMake(200, 34),
                AGBasicString.format("- %@", AGBasicString.capitalize(DalneRex_2.shared().get("get"))));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 182f + firstGetText.getWidth() + 10f, text.shape.center.y),
                AG2DSize.AG2DSizeMake(100, 34),
                "10");
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        menuObjects.add(text);

        icon = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(text.getArea().X1() + text.getWidth() + 23f, text.shape.center.y + 1f),
                0.8f);
        menuObjects.add(icon);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(icon.shape.center.x + 120f + 25f, icon.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34),
                AGBasicString.concatenate(DalneRex_2.shared().get("per_day_played"), "."));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        return menuObjects;
    }

    /**
     * Privacy text, consent text on a translucent backdrop, and an accept button.
     */
    public AGArrayList<AGElement> menuAdsPrivacy(AGElement container, AGElement header, AGMenu menuReference) {
        AGArrayList<AGElement> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("privacy")));

        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 132f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.90f, 304f),
                DalneRex_2.shared().get("ads_privacy_description_base"));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;
        text.setTextSizeAndObjective(0.55f);
        menuObjects.add(text);
        QualeLin_2 description = text;

        // translucent backdrop
        AGDrawableSquare grad = new AGDrawableSquare(
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 151f),
                AG2DSize.AG2DSizeMake(container.shape.size.width, 174f),
                AGColor.AGColorTransparent06);
        menuObjects.add(grad);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 151f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.72f, 156f),
                DalneRex_2.shared().get("ads_privacy_consent"));
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;

        // Consent text never ends up larger than the description text.
        if (text.getTextSize() > description.getTextSize()) {
            text.setTextSizeAndObjective(description.getTextSize());
        }

        menuObjects.add(text);

        AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(container.shape.center.x,
                container.shape.center.y - 331f),
                AG2DSize.AG2DSizeMake(container.shape.size.width - 58f, 110f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                1f);
        btn.sizeToAdd = -0.05f;
        // Accept only closes.
        btn.setActivity(closeMenuFunction(menuReference, header));
        menuObjects.add(btn);
        btn.applyBright();

        text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.9f),
                AGBasicString.capitalize(DalneRex_2.shared().get("accept")));
        GMMenu.configureTextForMenu2(text);
        text.setTextSizeAndObjective(1.2f);
        btn.addElement(text);

        return menuObjects;
    }

    /**
     * Purchase result popup for menuReference.useString; shows the reward or a failure title.
     */
    AGArrayList<AGElement> menuReward_Purchase(AGElement container, AGElement header, AGMenu menuReference) {
        AGArrayList<AGElement> menuObjects = new AGArrayList<>();
        boolean isCorrectReward = false;
        float offsetY = 274f;

        // button
        AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - offsetY),
                AG2DSize.AG2DSizeMake(464f, 100f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        menuObjects.add(btn);
        btn.applyBright();

        // button text
        QualeLin_2 text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        btn.addElement(text);

        String purchaseId = menuReference.useString.get();
        // A null useString or an ID resolving to the Null product leaves isCorrectReward false and
        // the failure layout.
        if (purchaseId != null) {

            // reward message
            ObjectStore content;
            content = ObjectStore.getByID(purchaseId);
            if (content.value != ObjectStore.Constants.Null.value) {

                isCorrectReward = true;
                menuObjects.add(createBrillo(container.shape.center.x, container.shape.center.y + 86f));
                menuObjects.add(content.icon(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 86f), 150f, 150f, 180f, 180f));


                // label
                AGComposedElement label = new AGComposedElement(AGConstants.textureNull,
                        AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 140f),
                        1f);
                label.initWithComposedTexture(Tx.textureMenuBlueBase, label.elements, 464f, 120f, AGColor.AGColorWhite, 0.9f);
                menuObjects.add(label);

                // purchase completed message
                text = new QualeLin_2(label.shape.center.copy(), AG2DSize.AG2DSizeMake(440f, 130f), DalneRex_2.shared().get("PurchaseCompleted"));
                text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
                text.setTextSizeAndObjective(0.95f);
                text.haveShadow = false;
                text.setColorAndObjective(AGColor.AGColorBlueText);
                menuObjects.add(text);

                // complete purchase
                AGActComposed f = new AGActComposed(false);
                // givePurchasedItem uses purchaseId and menuReference.useBoolean, then closes.
                f.addObjective(AGActBasic.givePurchasedItem(purchaseId, menuReference.useBoolean));
                f.addObjective(closeMenuFunction(menuReference, header));

                btn.setActivity(f);


                // Title added last.
                menuObjects.add(createTitle(container, header, AGBasicString.capitalize(content.purchaseName)));
            }
        }

        // Failure: OK just closes, titled with FailedGoldBuy.
        if (!isCorrectReward) {
            btn.setActivity(closeMenuFunction(menuReference, header));
            menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("FailedGoldBuy")));
        }

        return menuObjects;
    }

    /**
     * Mega chest: prizes panel, description, and either a collect button or video progress.
     */
    AGArrayList<AGElement> menuMegaCofre(AGElement container, AGElement header, AGMenu menuReference) {
        AGArrayList<AGElement> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("megacofre_nombre")));


        // prizes
        AGComposedElement prizesBase = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 98f),
                1f);
        prizesBase.initWithComposedTexture(Tx.textureMenuBlueBase,
                prizesBase.elements, 470f, 320f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(prizesBase);


        // GM.G().menuMegaCofre_Rewards adds the prize elements into menuObjects.
        GM.G().menuMegaCofre_Rewards(menuObjects, container);


        // description
        AGComposedElement descriptionBase = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 160f),
                1f);
        descriptionBase.initWithComposedTexture(Tx.textureMenuBlueBase,
                descriptionBase.elements, 470f, 120f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(descriptionBase);

        // text description
        QualeLin_2 text = new QualeLin_2(descriptionBase.shape.center.copy(), AG2DSize.AG2DSizeMake(420f, 110f),
                AGBasicString.format(DalneRex_2.shared().get("megacofre_description"),
                        GM.G().megaCofre_limitVideo));
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.65f);
        text.haveShadow = false;
        text.setColorAndObjective(AGColor.AGColorBlueText);
        menuObjects.add(text);

        // button / bottom part
        if (GM.G().isMegaCofreAvailableToCollect()) {
            // collect
            AGComposedButton collectBtn = new AGComposedButton(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(470f, 92f),
                    Tx.textureMenuGreenButtonGradient,
                    AGColor.AGColorWhite,
                    0.85f);
            // Collect: GiveMegaCofre then close.
            menuObjects.add(collectBtn);

            AGActComposed f = new AGActComposed(false);
            f.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.GiveMegaCofre)));
            f.addObjective(closeMenuFunction(menuReference, header));
            collectBtn.setActivity(f);
            collectBtn.applyBright();


            // collect button text
            text = new QualeLin_2(collectBtn.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(collectBtn.shape.size.width * 0.8f, collectBtn.shape.size.height * 0.66f),
                    AGBasicString.capitalize(DalneRex_2.shared().get("collect")));
            text.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(text);
            collectBtn.addElement(text);

        } else {

            // video progress
            AGProgressBar bar = new AGProgressBar(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(200f, 44f), null, null, 1, 1, 0);
            // Two progress bars: a full background one (1 of 1) and the real one at
            // megaCofre_currentVideo of megaCofre_limitVideo, e.g. 3 of 5 with the text 3/5.
            bar.initWithComposedTexture(AGConstants.textureCircleWhiteArray, bar.elements, 192f, 36f, AGColor.color_bara_megacofre_off, 1.05f);
            menuObjects.add(bar);

            AGProgressBar progressBar = new AGProgressBar(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(200f, 44f),
                    null, null, GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo, 0);
            progressBar.initWithComposedTexture(AGConstants.textureCircleWhiteArray, progressBar.elements, 184f, 28f, AGColor.color_bara_megacofre_on, 1.05f);
            menuObjects.add(progressBar);

            text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f - 1f),
                    AG2DSize.AG2DSizeMake(260f, 70f), AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo));
            text.setTextSizeAndObjective(0.6f);
            menuObjects.add(text);

            // video icon
            AGIcon icon = new AGIcon(AGConstants.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(bar.shape.center.x - 110f, container.shape.center.y - 302f), 1.6f);
            icon.setRotationAndObjective(-7f);
            menuObjects.add(icon);
        }



        return menuObjects;
    }

    /**
     * Continue (green, 100 below center) closes the popup; the red button at 210 below runs
     * CloseApplication.
     */
    public AGArrayList<AGElement> menuCloseApp(AGElement container, AGElement header, AGMenu menuReference) {
        AGArrayList<AGElement> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("CloseApp")));

        // base message
        AGComposedElement base = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 66f),
                1f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase,
                base.elements,
                480f, 136f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(base);

        QualeLin_2 text = new QualeLin_2(base.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440f, 100f),
                DalneRex_2.shared().get("SureClose"));
        text.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.95f);
        text.haveShadow = false;
        text.setColorAndObjective(AGColor.AGColorBlueText);
        menuObjects.add(text);

        // close button
        AGComposedButton closeBtn = new AGComposedButton(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 210f),
                AG2DSize.AG2DSizeMake(360f, 92f),
                Tx.textureMenuRed,
                AGColor.AGColorWhite,
                0.85f);
        closeBtn.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        menuObjects.add(closeBtn);
        closeBtn.applyBright();
        // close button text
        text = new QualeLin_2(closeBtn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(closeBtn.shape.size.width * 0.8f, closeBtn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("CerrarClose"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu3(text);
        closeBtn.addElement(text);

        // continue button
        AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 100f),
                AG2DSize.AG2DSizeMake(360f, 92f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        btn.setActivity(closeMenuFunction(menuReference, header));
        menuObjects.add(btn);
        btn.applyBright();
        // continue button text
        text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("ContinueClose"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        btn.addElement(text);


        return menuObjects;
    }

	/**
	 * Two square buttons 110 either side of center open the leaderboard and the achievements.
	 */
	public AGArrayList<AGElement> menuOpenLeaderBoardOrAchievements(AGElement object, AGElement objective, AGMenu menu)
	{
		AGArrayList<AGElement>elements=new AGArrayList<AGElement>();		
		AGElement element = createTitle(object, objective, AGBasicString.capitalize(DalneRex_2.shared().get("select")));		
		elements.add(element);
		{
			float leaderBoardButtonSize= 150;
			float leaderBoardButtonOffset= 110;
			AGComposedButton button= new AGComposedButton(AG2DPoint.AG2DPointMake(object.shape.center.x - leaderBoardButtonOffset,object.shape.center.y - 40),AG2DSize.AG2DSizeMake(leaderBoardButtonSize,leaderBoardButtonSize),Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,1);
			elements.add(button);
			AGIcon icon= new AGIcon(AGConstants.textureIconTrofeo,AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y),1.5f);			
			button.addElement(icon);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterLeaderBoard)));
		}
		{
			float achievementsButtonSize= 150;
			float achievementsButtonOffset= 110;
			AGComposedButton button= new AGComposedButton(AG2DPoint.AG2DPointMake(object.shape.center.x + achievementsButtonOffset,object.shape.center.y - 40),AG2DSize.AG2DSizeMake(achievementsButtonSize,achievementsButtonSize),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
			elements.add(button);
			AGIcon icon= new AGIcon(AGConstants.textureIconAchievements,AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y),1.45f);			
			button.addElement(icon);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterAchievements)));
		}		
		
		return elements;
	}
// MARK: ESTRUCTURA BASE PARA CONSTRUIR MENUS
	public static void createMenu(AGMenu menu)//ESTRUCTURA BASE PARA CONSTRUIR MENUS
	{	
		// Height and width are read first, so the overrides above decide the container size.
		float menuHeight= menu.height();
		float menuWidth= menu.width();
		// Start point's y is replaced in both branches below.
		AG2DPoint pointInicial= AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*1.5f);
		
		if (menu.value==Constants.TextInput.value)
		{
			// TextInput y: canvas 1000, no banner, height 320 gives 700 + 160 - 96 = 764.
			pointInicial.y= ((AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio)*0.70f)+(menuHeight*0.5f)-((menuHeight-80)*0.4f);		
		}
		else
		{
			// Others are centred in the height left after the banner; when a banner is showing its
			// height is added. Canvas 1000, banner 100 showing: 450 + 100 = 550.
			pointInicial.y= (AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio)*0.5f;
			
			if (QuavaNo_2.shared().isShowingBanner)
			{
				pointInicial.y+= QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio;
			}
		}
		
		AGRelationPosition position= AGRelationPosition.get(AGRelationPosition.Constants.Top);	

		AGViewManaged menuSuperior= new AGViewManaged(pointInicial, AG2DSize.AG2DSizeMake(menuWidth, menuHeight));
		menuSuperior.setCenterAndObjective(menuSuperior.shape.center.x, menuSuperior.shape.center.y);
		menuSuperior.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));		
		menuSuperior.showBase=false;
		menuSuperior.fullArea= true;
		
		float yaxis;
		{
			float xAxis=0;
							
			AG2DPoint sizeFactor;
			
			// CleanPrize skips GMMenu.createMenuDecoration and uses 0.8 for the close-button
			// factor and 0 for the resize.
			if (menu.value!=Constants.CleanPrize.value)
			{
				sizeFactor= GMMenu.createMenuDecoration(menuSuperior, menu);
				xAxis= sizeFactor.x;
				yaxis= sizeFactor.y;
			}
			else//clean coins
			{
				sizeFactor= AG2DPoint.AG2DPointMake(0.8f, 0);				
				xAxis= 0.8f;
				yaxis= 0;
			}

			AGTemplateFunctions.Delete(sizeFactor);
			
			AGRelationPosition closeButtonPositionAux= AGRelationPosition.get(AGRelationPosition.Constants.TopRight);			
			AGRelationPosition closeButtonPosition= closeButtonPositionAux;			
			AG2DRect areaMenuInternal= menuSuperior.getArea();
			// The area for the close button is reduced by half the red button texture size times
			// xAxis.
			areaMenuInternal.size.width -= AGConstants.textureButtonRedRelieve.original.size.width*0.5f*xAxis;
			areaMenuInternal.size.height -= AGConstants.textureButtonRedRelieve.original.size.height*0.5f*xAxis;			
			// ID is the menu's numeric value as a string.
			menuSuperior.setID(AGBasicString.stringValueOfInt(menu.value));		
			
			if (menu.haveCloseButton)
			{
				// Information menus get the close button only when informationHaveCloseButton is
				// set.
				if ((menu.value!=Constants.Information.value) || (menu.informationHaveCloseButton))
				{										
					GMMenu.createCloseButton(areaMenuInternal, closeButtonPosition, xAxis, menuSuperior,menu);			
				}							
			}								
			
			// generateSubview receives the menu itself.
			menuSuperior.generateSubview(menu, AGRelationPosition.get(AGRelationPosition.Constants.Null), RenlaLioState.Close, true);
		}
		
		// A yaxis other than 0 changes the container's width and height by it.
		if (yaxis!=0)
		{
			AG2DSize.changeWidth(menuSuperior.shape.size, yaxis );
			AG2DSize.changeHeight(menuSuperior.shape.size, yaxis );
		}
			
		// Size relation MinSize scaled by GM.G().maxMenuRatio, fitted to the canvas width and the
		// height above the banner.
		menuSuperior.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));		
		menuSuperior.sizeRelation.multiplier= GM.G().maxMenuRatio;
		menuSuperior.fixRelationSize(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio, AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio);
		// Registered in AG.EM().AM().buttonsMenuSuperior.
		AG.EM().AM().buttonsMenuSuperior.add(menuSuperior);
		
	}
	
	/**
	 * Multiplies each element's current ratio by newSize, e.g. ratio 1 and 0.8 give 0.8; elements
	 * added after the call keep their size.
	 */
	public static void applySize(AGArrayList<AGElement>elements, float newSize)
	{
		for (int i=0; i < elements.size(); i++)
		{
			elements.get(i).setSizeAndObjective( elements.get(i).shape.size.ratio * newSize);
		}
	}
	
	/**
	 * Adds one product row: panel, title, icon (large rows only), price text with optional +10%,
	 * and a buy button that buys and closes; createSpecialOffer adds the Offer tag.
	 */
	public static void createObjectStoreInfo(PelraNoStore objectStore,AGElement superview,  AGElement parent, AGArrayList<AGElement>elements, float iconCenterXOffset, float menuYOffset, String title, AGMenu menu, boolean createSpecialOffer, boolean smallObjectStore, boolean showBonusLabel)
	{
		float titleYOffset;
		float priceLabelYOffset;
		float buyButtonYOffset;
		
		float textureHeight;
		
		float priceLabelXOffset;
		float buyButtonHorizontalOffset;
		
		// Small rows are 140 high and put the price left and the button right on one line; large
		// rows are 212 high with the price above the button on the right.
		if (smallObjectStore)
		{
			titleYOffset=  55;
			textureHeight= 140;
			priceLabelYOffset=  -9;
			buyButtonYOffset= -9;
			priceLabelXOffset= -135;
			buyButtonHorizontalOffset= 114;
		}
		else
		{
			titleYOffset= 90;
			textureHeight= 212;
			priceLabelYOffset= 26;
			buyButtonYOffset= -42;
			priceLabelXOffset= 98;
			buyButtonHorizontalOffset= 98;
		}

		//Fondo blanco informacio objec
		
		float sumilla= 16;
		
		// Panel 16 above menuYOffset.
		AGComposedElement elementInfoObjectStore= new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(superview.shape.center.x, superview.shape.center.y + menuYOffset+ sumilla),1);
		elementInfoObjectStore.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, elementInfoObjectStore.elements, 520, textureHeight, AGColor.AGColorWhite, 1.65f);		
		elements.add(elementInfoObjectStore);				
		
		{
			QualeLin_2 string= new QualeLin_2(AG2DPoint.AG2DPointMake(superview.shape.center.x, superview.shape.center.y + menuYOffset + titleYOffset), AG2DSize.AG2DSizeMake(340, 50), title);
			GMMenu.configureTextForMenu(string);
			string.setTextSizeAndObjective(1.10f);			
			elements.add(string);		
		}
		
		if (!smallObjectStore)
		{
	
			elements.add(objectStore.icon(AG2DPoint.AG2DPointMake(superview.shape.center.x + iconCenterXOffset + 8, superview.shape.center.y + menuYOffset -8), 100, 100, 150, 150));
		}
		
		{
			//Precio
			
			QualeLin_2 string= new QualeLin_2(AG2DPoint.AG2DPointMake(superview.shape.center.x + priceLabelXOffset,  superview.shape.center.y + menuYOffset + priceLabelYOffset), AG2DSize.AG2DSizeMake(220,40),AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(objectStore.coinsValueCalculated()), " "),AG.EM().MMC().selected.name(objectStore.coinsValueCalculated())));
			// Price text is the amount and the currency name for that amount.
			string.fontStyle= AGFontStyle.get(GMFont.Constants.Helvetica);
			string.setColorAndObjective(AGColor.AGColorBlueText);
			string.setTextSizeAndObjective(1.00f);
			string.haveShadow= false;
			elements.add(string);
			
			if (showBonusLabel)
			{
				// Bonus tag 24 left of the price for amounts above 99, 35 otherwise, 22 above it.
				QualeLin_2 bonificacion= new QualeLin_2(AG2DPoint.AG2DPointMake(string.shape.center.x- (objectStore.coinsValueCalculated()>99?24:35),string.shape.center.y+22), AG2DSize.AG2DSizeMake(50,30),"+" +"10"+"%");
				bonificacion.colorize(AGColor.Constants.Yellow_Brown);
				bonificacion.setTextSizeAndObjective(0.7f);
				elements.add(bonificacion);				
			}
		}

		
		//Boton Comprar
		{

			AGComposedButton button= new AGComposedButton(AG2DPoint.AG2DPointMake(superview.shape.center.x + buyButtonHorizontalOffset,  superview.shape.center.y + menuYOffset + buyButtonYOffset),AG2DSize.AG2DSizeMake((260),(70)),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.65f);			
			AGActComposed activity=new AGActComposed(false);
			activity.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, objectStore.value,0));
			activity.addObjective(closeMenuFunction(menu, parent));			
			button.setActivity(activity);
			elements.add(button);
			button.applyBright();
			{
				ObnoZoObject storeObject= AG.EM().ST().getObject(objectStore.stringIDStore);				
				String precioBotonComprar;
				String buy=	DalneRex_2.shared().get("Buy");
				
				String gratis= buy;
				
				// Fallback button text is Free for reward products and Buy otherwise; a store
				// object's price wins when found.
				if (objectStore.rewardedVideoAd ||objectStore.customInterstitialRewarded)
				{
					gratis=	DalneRex_2.shared().get("Free");
				}
		
				
				precioBotonComprar=(storeObject != null?storeObject.price.get(): gratis);
				QualeLin_2 string= new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width* 0.8f, button.shape.size.height*0.56f),precioBotonComprar);
				GMMenu.configureTextForMenu2(string);
				button.addElement(string);
			}

			if (createSpecialOffer)
			{
				float specialOfferSize=0.95f;
				
				// Tag at 224 left of the panel center and 50 above it.
				AGIcon iconTag= new AGIcon(Tx.textureIconSpecialOffer, AG2DPoint.AG2DPointMake(elementInfoObjectStore.shape.center.x-224, elementInfoObjectStore.shape.center.y + 33+17), specialOfferSize);
				elements.add(iconTag);
				{
					QualeLin_2 string= new QualeLin_2(iconTag.shape.center.copy(), AG2DSize.AG2DSizeMake(100, 64),DalneRex_2.shared().get("Offer"));
					string.setTextSizeAndObjective(0.7f);
					string.colorize(AGColor.Constants.White_Brown);
					elements.add(string);					

				}
					
				
			}
		}
		
	}

// MARK: BRILLO
	
	public static AGElement createBrillo(float xAxis, float y)
	{
		return createBrilloWithColor(xAxis, y,AGColor.AGColorWhite);
	}
	public static AGElement createBrilloWithColor(float xAxis, float y, AGColor color)
	{
		// Eight rays share the glow's center as rotation center; rays 0 to 3 start at 0, 90, 180,
		// 270 and turn with +360, rays 4 to 7 start at 30, 120, 210, 300 with -360.
		AGComposedElement brillo= new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(xAxis, y),1);
		
		float degrees=0;		
		float rotationSpeed= 4.0000f;
		
		float factorVelocidadAux=1;
		// eight rays: the first four turn one way, the last four start offset and turn the other way
		for (int i=0; i < 8; i++)
		{
			
			AGDynamicElement brilloAux= new AGDynamicElement(AGConstants.brilloBlanco, AG2DPoint.AG2DPointMake(brillo.shape.center.x, brillo.shape.center.y), 1.45f*1.0f);
			
			brilloAux.setColorAndObjective(color);
			
			// Each ray is offset down by 45% of its height, so it turns around the glow's center.
			brilloAux.setCenterAndObjective(brillo.shape.center.x, brillo.shape.center.y- (brilloAux.shape.size.height*0.45f)  );			

			brilloAux.setRotationCenter(brillo.shape.center.x, brillo.shape.center.y);
			brilloAux.setRotationAndObjective(degrees);
			brilloAux.setRotationSpeed(rotationSpeed);
			
			AGActComposed action=new AGActComposed(true);
			action.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 360.0f*factorVelocidadAux,0.0f));
			action.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0,0));			
			brilloAux.addEffect(action);
			
			brillo.addElement(brilloAux);
			
			// degrees grows before the i == 3 test, which resets it to 30 for the second set.
			degrees+=90;
			
			if (i==3)
			{
				degrees=30;
				factorVelocidadAux=-1;
			}
		}
		return brillo;		
	}

	/**
	 * Builds a 370 x 88 options row with an optional arrow, text and icon, then scales it.
	 */
	public static AGComposedButton createOptionsMenuButton(AGElement missionIcon,AG2DRectTexture icon,AGActBasic event,String missionName, float scale,float arrowSize,boolean createFrame,float optionButtonTextOffsetY)
	{
		
		AGComposedButton optionsButton=new AGComposedButton(AG2DPoint.AG2DPointMake(0,0),AG2DSize.AG2DSizeMake(370,88),Tx.textureMenuCyanDark,AGColor.AGColorWhite,scale);
		
		if (event!=null)
		{
			// Arrow added only for GenerateSubView events.
			if (event.objective.value==AGObjective.Constants.GenerateSubView.value)
			{
				AGIcon next=new AGIcon(AGConstants.textureIconArrowGrey,AG2DPoint.AG2DPointMake(optionsButton.shape.center.x+(optionsButton.shape.size.width*0.425f),optionsButton.shape.center.y+optionButtonTextOffsetY),arrowSize);
				optionsButton.addElement(next);
			}
			optionsButton.setActivity(event);
		}
		
		
		if (missionName!=null)
		{
			QualeLin_2 text= new QualeLin_2(optionsButton.shape.center.copy() ,AG2DSize.AG2DSizeMake(220,70),AGBasicString.capitalize( missionName));
			text.setCenterAndObjective(text.shape.center.x+17, text.shape.center.y+optionButtonTextOffsetY);
			text.setTextSizeAndObjective(0.7f);
			text.colorize(GM.G().optionsMenuButtonTextColor);
			optionsButton.addElement(text);
		}
		
		if ((icon!=null)||(missionIcon!=null))
		{
			if (createFrame)
			{
				AGIcon frame=new AGIcon(Tx.textureMarcoGris,AG2DPoint.AG2DPointMake(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.5f)+(Tx.textureMarcoGris.original.size.width*0.5f)+9,optionsButton.shape.center.y+optionButtonTextOffsetY),1.0f);
				optionsButton.addElement(frame);						
			}
			
			// A missing icon element is made from the texture.
			if (missionIcon==null)
			{
				missionIcon= new AGIcon(icon,AG2DPoint.AG2DPointMake(0,0),1);				
			}
			
			missionIcon.setCenterAndObjective(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.5f)+AGConstants.textureIconQuestionSquare.original.size.width*0.5f+9, optionsButton.shape.center.y+optionButtonTextOffsetY);
			
			{
				// Each side is clamped toward 57 by rescaling from the original texture size, e.g.
				// a 114-wide original gets 57 / 114 = 0.5.
				AG2DRectTexture shape= missionIcon.getTexCoords();
				
				float iconSize=57;
				
				if (missionIcon.shape.size.width<iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.width);
				}

				if (missionIcon.shape.size.height<iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.height);
				}
				
				if (missionIcon.shape.size.width>iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.width);
				}
				
				if (missionIcon.shape.size.height>iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.height);
				}

				// Portrait icons shift right by half the width difference.
				float centerOffset=0;
				if (missionIcon.shape.size.width<missionIcon.shape.size.height)
				{
					centerOffset=(missionIcon.shape.size.height-missionIcon.shape.size.width)*0.5f;
				}
				
				missionIcon.setCenterAndObjective(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.4625f)+(missionIcon.shape.size.width*0.5f)+centerOffset, missionIcon.shape.center.y);
				
				optionsButton.addElement(missionIcon);
			}
		}
		
		// Whole button scaled to GM.G().optionsMenuButtonSize.
		optionsButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		return optionsButton;
	}
	
	/**
	 * Plain close: cancel sound, UnableButton, DeleteElement on recurso, without the menu-specific
	 * steps or GMMenu wrapping of closeMenuFunction.
	 */
	public static AGActComposed closeMenuFunctionDirect(AGMenu menu,AGElement recurso)
	{
		AGActComposed action=new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		action.setElement(recurso);
		return action;
	}
	
	
	
	public static AGActComposed closeMenuFunction(AGMenu menu,AGElement recurso)
	{
		AGActComposed action=new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		// Menu-specific steps are added after UnableButton and before the GMMenu step and the
		// delete.
		if (menu.value==Constants.DailyReward.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AceptarDailyReward)));
		}	
			
		if (menu.value==Constants.CustomInterstitialsRewarded.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ClearAppInfoRefs)));
		}	
		
		if (menu.value==Constants.TextInput.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseTextField)));
		}
		
		if ((menu.value==Constants.Information.value)&&(menu.actToAddInCloseActivity !=null))
		{
			// A copy of the caller's close action is added each time a close action is built.
			action.addObjective((AGActBasic)menu.actToAddInCloseActivity.copy());			
		}
		
		// GMMenu.closeMenuFunction returns the action the delete is appended to; the element to
		// delete is set last.
		AGActComposed actResult= GMMenu.closeMenuFunction(action, menu,recurso);
		actResult.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		actResult.setElement(recurso);
		return actResult;
	}
	
	/**
	 * Copies the template, stores the product ID and flag read by menuReward_Purchase, and adds
	 * it; background is passed as addMenu's second argument.
	 */
	public static void createMenuReward_Purchase(String useString, boolean useBool,boolean background)
	{
		AGMenu menu=get(Constants.Reward_Purchase).copy();
		menu.useString.set(useString);
		menu.useBoolean=useBool;
		AG.EM().MM().addMenu(menu, background);
	}
	
	/**
	 * Same pattern for CleanPrize: currency and value read by menuCleanPrize.
	 */
	public static void createCleanPrizeMenuFor(AGCurrency currency,long value, boolean background)
	{
		AGMenu menu=get(Constants.CleanPrize).copy();
		menu.selectedCurrency=currency;
		menu.useValue=value;
		AG.EM().MM().addMenu(menu, background);
	}
	
	/**
	 * Order defines every value: engineMenus rows, getConstant() and get() all index by ordinal.
	 */
	public enum Constants
	{
		Null,
		Options,
		Facebook,
		NoFacebookSession,
		FBConnectionLost,
		FBConnectionOK,
		FBConnectionInProcess,
		FBConnectionInvite,
		FBRequestLoginPermissionsExplanation,
		FBRequestPublishPermissionsExplanation,
		FBInviteFriends,
		FBAskForLives,
		FBSendLives,
		AllFullMessagesFB,
		PeticionesMenu,
		RestorePurchases,
		Waiting,
		FailedPurchaseItem,
		PurchasedItem,
		BuyObjectStore,
		Reward,
		CleanPrize,
		NeedCurrency,
		CurrencyStore,
		CurrencyRegaloBienvenida,
		LivesStore,
		LivesStoreExpand,
		LivesAdded,
		RateGame,
		NoInternet,
		DailyReward,
		Missions,
		SelectLanguage,
		RewardedVideoAdExplanation,
		RewardedVideoAdNoAvailable,
		RewardedVideoAdNoCompleted,
		RewardedVideoAdCompleted,
		CustomInterstitialsRewarded,
		InterstitialInAppPurchase,
		InterstitialAGLocalPromotions,
		TutorialMainMenu,
		Information,
		TextInput,
		Treasures,
		RemoveADS,
		ContactUs,
		VipUser,
		VipPointsExplanation,
		VipLevelUp,
		AdsPrivacy,
		Reward_Purchase,
		MegaCofre,
		CloseApp,
		OpenLeaderBoardOrAchievements,
		/**
		 * LIMIT is the count, not a menu; get(LIMIT) is out of range.
		 */
		LIMIT;

		/**
		 * value mirrors ordinal().
		 */
		public int value = ordinal();
	}
}
