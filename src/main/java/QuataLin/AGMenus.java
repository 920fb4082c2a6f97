package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants_2;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.AGOpenGraph;

import DallaTix.AGFB;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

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

public class AGMenus extends AGMenu
{
	public static final String TAG = "AGMenus";
	
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Menus are looked up by position. get() indexes this array with a constant's value, so entry
	 * N must be built with the constant whose value is N. Inserting or reordering entries without
	 * matching the constants hands out the wrong menu. The arguments, in order, are: value,
	 * freeDistribution, isHorizontal, isInfinite, isGameMenu, width, height, recreate and
	 * haveCloseButton.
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
	 */
	public static QualeLin_2 stringRef = null;
	
// METHODS
	// Access
	public static AGMenu get (Constants menu) {
		return engineMenus[menu.value];
	}
	
	/**
	 * This assumes each constant's value equals its ordinal. Any index outside values(), negative
	 * ones included, is rethrown as IllegalArgumentException so callers see one exception type.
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
		// The constructor only copies the layout configuration. init() then copies the remaining
		// state, so both steps are needed for a full copy.
		AGMenus newObject = new AGMenus(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		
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
		float width = super.width();
		
		// TextInput ignores the configured width and sizes itself from the smaller canvas side.
		// For example, a 1080 x 1920 canvas gives 1080 * 0.7 + 66 = 822.
		if (value == Constants.TextInput.value)
		{			
			float size = AGMath_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
			
			float usingW = size * 0.7f;
			
			return usingW + 66f;
		}
		else
			return width;
	}
	
	@Override
	public float height()
	{
		float height = super.height();
		
		// CurrencyStore replaces the configured height with 100 per product plus 260. Four
		// products give 4 * 100 + 260 = 660, which matches the table entry. Other product counts
		// grow or shrink the panel.
		if (value == Constants.CurrencyStore.value)
		{
			height = AG.EM().MMC().selected.productsSize();
			height *= 100f;
			height += 260f;
		}
		else if (value == Constants.LivesStore.value)
		{
			// LivesStore adds one 90-unit row when lives can be bought and a rewarded video is
			// available, and a second row whenever lives can be bought. Starting from 590, that
			// gives 770 with both rows, 680 without the video, and 590 when nothing is for sale.
			height += AG.EM().LM().getLivesToBuy() > 0 &&
					  QuavaNo_2.shared().rewardedVideoAdAvailable() ? 90f : 0f;
			height += AG.EM().LM().getLivesToBuy() > 0 ? 90f : 0f;
			height += 0f;
		}
		else if (value == Constants.Information.value)
		{
			// The extra 120 leaves room for the OK button, and only when okButtonVariable is set.
			if (okButtonVariable)
				height += 120f;
		}
		else if (value == Constants.TextInput.value)
		{
			// The configured height is discarded and recomputed from the edit font size. A font
			// size of 50 gives 50 * 1.6 + 240 = 320.
			height = stringRef.fontEditSize() * 1.6f;
			
			height += 240f;
		}
		else if (value == Constants.InterstitialInAppPurchase.value)
		{
			// The store item is looked up by the ID held in useString. The panel grows by 80 only
			// while that item's timeAvailable is above zero.
			if (ObjectStore.getByID(useString.get()).timeAvailable.get().floatValue() > 0f)
				height += 80f;
		}
		
		return height;
	}
	
	@Override
	public AGArrayList<TorlaNix_2> getMenuArray(TorlaNix_2 fatherElement, TorlaNix_2 parentElement, AGMenu menu)
	{
		// This stays null for Null and for any constant without a case below, and callers receive
		// that null.
		AGArrayList<TorlaNix_2> newArray = null;
		
		// The dispatch uses the value of the menu argument, not this instance's value. An
		// out-of-range value throws IllegalArgumentException here.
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
				// Login and publish explanations share one builder. The final flag is false for
				// login and true for publish.
				newArray = this.menuFBRequestLoginPermissionsExplanation(fatherElement, parentElement, menu, false);
				break;
			case FBRequestPublishPermissionsExplanation: // Menu Solicitar Publicar
				newArray = this.menuFBRequestLoginPermissionsExplanation(fatherElement, parentElement, menu, true);
				break;
			case FBInviteFriends: // Invitar amigos
			{
				AG2DRectTexture textureAppIcon = AGConstants_2.textureAppIcon;
				// The counter is read once so the prize amount, the currency name and the friend
				// count all come from the same prize tier.
				int prizeCounter = AGFB.sharedFB().friendsToInvitePrizeCounter();
				
                // The format has eight placeholders: %@ takes strings and %d takes integers.
                // Arguments are consumed in order, so any reordering must keep each type on its
                // matching placeholder.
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
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				
				// When charmOfLive is set, the Lives8 icon replaces Lives5. The same swap is
				// repeated for sending lives.
				if (AG.EM().LM().charmOfLive)
					textureLive = Tx.textureIconLives8;
				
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
			// Null deliberately builds nothing.
			case Null:
			default:
				break;
		}
		
		return newArray;
	}

	/**
	 * Builds the options panel: a title plus one scrolling list. The current view fills the list
	 * first, so its own entries always appear above the engine buttons appended after it.
	 */
	public AGArrayList<TorlaNix_2> menuOptions(TorlaNix_2 fatherElement, TorlaNix_2 parentElement, AGMenu menu)
	{
	// Array result
		AGArrayList<TorlaNix_2> result = new AGArrayList<>();
	// Titulo Central
		result.add(this.createTitle(fatherElement, parentElement, DalneRex_2.shared().get("options")));
	// Scrolling View
		AGArrayList<TorlaNix_2> array = new AGArrayList<>();
	// Elements to fill the scrollElement
		AG.EM().VM().actualView.menuOptions(array, fatherElement, parentElement, menu);
		
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants_2.textureIconMoreGames,
												new AGActBasic(AGObjective.get(AGObjective.Constants.MoreGames)),
												DalneRex_2.shared().get("more_games")));
		
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants_2.textureIconRestoreSquare,
												new AGActMenuManager(AGMenus.get(Constants.RestorePurchases), parentElement, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true),
												DalneRex_2.shared().get("RestorePurchases")));
		
		// Language selection is offered only while the current view is named "MainMenu".
		if (AGBasicString.compareStrings(AG.EM().VM().actualView.viewName.get(), "MainMenu"))
		{
			array.add(GMMenu.createOptionsMenuButton(null,
										AGConstants_2.textureIconSelectLanguage,
										new AGActMenuManager(AGMenus.get(Constants.SelectLanguage), parentElement, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true),
										DalneRex_2.shared().get("lang")));
		}
		
		array.add(GMMenu.createOptionsMenuButton(null,
												AGConstants_2.textureIconContactUs,
												new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsOpenMenu)),
												DalneRex_2.shared().get("contact_us")));
		
		// The privacy entry appears only when data regulations apply to the user.
		if(AGAdsPrivacy.affectedByDataRegulations())
		{
			array.add(GMMenu.createOptionsMenuButton(null,
					AGConstants_2.textureIconCandadoCerrado,
					new AGActMenuManagerBasic(AGMenus.get(Constants.AdsPrivacy), true),
					DalneRex_2.shared().get("privacy")));
		}
		
	// Agregar el ScrollingView al array de Tween Elements
		AGViewScrollingElement scrollingView = new AGViewScrollingElement(
				AG2DPoint.AG2DPointMake(fatherElement.shape.center.x, fatherElement.shape.center.y - fatherElement.shape.size.height * 0.0815f),
				AG2DSize.AG2DSizeMake(520f, 482f), GM.G().margenMenusConScrollingView);
		
        // The list must be complete before it is handed to the scrolling view. Buttons added to
        // the array afterwards would not be part of it.
        scrollingView.addArray(array, false, false, false, 6f);
		// The scrolling view is centred horizontally on the father element, with its y moved by
		// minus 8.15% of the father's height. For a father 580 high that is about 47.3 units. Its
		// size is fixed at 520 x 482 before applySize scales the result.
		result.add(scrollingView);
		
	// Acomodar a la relación de aspecto de la pantalla.
		AGMenus.applySize(result, parentElement.shape.size.ratio);
		
		return result;
	}
}
