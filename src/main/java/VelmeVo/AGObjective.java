/*
 * Maps each engine objective number to the work an act does on an element and to the test for when
 * that act is done. The Constants order fixes each number, the static block builds one shared
 * AGObjective per constant, and get looks one up. When an act runs, activityObjective dispatches
 * on value, and isFinished is then asked whether the act may end. The friend-selector cases share
 * the selectingNonUsers flag with selectedFriends, and OpenMenu goes through menuOfAct. Cases that
 * cast e need an element of that type, or a ClassCastException is thrown.
 */
package VelmeVo;

import TormeNex.AGArrayList;
import TorlaNix.AGElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.AGComposedElement;
import GarraRel.GarraRel_2;
import RalnoLix.AG;
import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import QuataLin.AGMenu;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import QuataVio.AGViewScrollingElement;
import RenlaLio.AGButton;
import QualeLin.QualeLin_2;
import BraraTec.AGCurrency;
import DalneRex.DalneRex_2;
import ZaltaZa.AGInformationManager;
import EltaTia.ObjectStore;
import VeldaNo.PelraNoStore;
import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;
import ZalmeLio.AGTreasureChest;
import NorleTix.GMMissions;
import AGDailyReward.AGDailyReward;
import GameElements.LateralButton;
import PeldaVex.AGParticleExplosion;
import DallaTix.AGFB;
import EvroZo.AGConnectionStatics;
import DallaTix.AGFBRequest;
import DallaTix.DallaTixUser;
import JalraDex.AGAct;
import QualeLin.AGBasicString;
import Menus.MainMenu;
import GameManager.GM;

/** Engine objectives: what an act does when it runs (activityObjective) and when it is done (isFinished). */
public class AGObjective extends AGBasicObjective
{
    /**
     * Order matters here: value is the ordinal, so inserting a constant renumbers every constant
     * after it and every act that stores the number. Any constant placed up to Wait is followed
     * frame by frame (see the static block).
     */
    public enum Constants {
        Null, Size, SizeReferenced, Center, CenterAndObjective, CenterAdder, MoveObjectiveCenter, Rotation, RotationAndObjective,
        AddColorObjectives, ColorObjective, TextSizeObjective, SetUpdateSpeed, Wait, Hide, Show, HideUnhide, DeleteElement,
        DeleteElements, AddElements, EnableButton, UnableButton, EnmarcadoBoton, EnmarcaOnUpdate, GenerateSubView, Next, Previous,
        Reset, ChangeText, ChangeTexture, ChangeActivity, ChangeActivityInverse, SFX_Explosion, GoToMenu, OpenMenu, CloseMenu,
        RemoveAllMenus, OpenCurrencyStore, OpenMenuForNeededCurrency, OpenPromotionsMenu, OpenTreasure, ContactUsOpenMenu,
        ContactUsComposeEmail, CloseTextField, CloseApplication, ShowDynamicInfo, ChangeUpdateIfMenuSuperiorEnabled,
        UpdateLateralButtons, RemoveLateralButton, Comprar, GivePurchase, RestorePurchases, SetContextOfInAppPurchase,
        InterstitialOfInAppPurchase, AddCurrency, SpendCurrency, GiveCurrencyNormalOrVisual, AddCurrencyToAddInUpdate, SaveValue,
        AddLive, ReplenishLives, GiveMegaCofre, SetMegaCofreButtonAvailability, MissionTakeReward, AceptarDailyReward,
        DownloadAGlocalPromotionsSelected, ClearAppInfoRefs, SoldeLin, ShowInterstitial, ShowRewardedVideoAd, OpenOfferwall,
        RateGame, MoreGames, SetLanguage, ShareScreenShot, OpenGameCenterLeaderBoard, OpenGameCenterAchievements,
        FacebookLogin, FacebookLogout, FacebookAskLoginPermissions, FacebookAskPublishPermissions,
        FacebookStartServerCheckPublishPermissions, FacebookUserActiveInactiveUser, FacebookUserActiveInactiveNonUser,
        FacebookInviteFriends, FacebookSendRequest, FacebookAskForOpenGraph, FacebookSendOpenGraph, FacebookShareContent,
        MultiFriendSelectorManageMenu, MultiFriendSelectorActiveUsersSelection, MultiFriendSelectorActiveNonUsersSelection,
        MultiFriendSelectorSelectUnselectAll, RequestsAcceptRequests, RequestsActiveUnactiveRequest,
        RequestsCheckAcceptPeticionesButton, RequestsSelectUnselectAll, LIMIT;
        public int value = ordinal();
    }

    /**
     * Because LIMIT is last, limit equals the number of real objectives.
     */
    public static final int limit = Constants.LIMIT.value;

    /** Which list the friend selector shows: players (false) or friends to invite (true). */
    static boolean selectingNonUsers = false;

    /**
     * Holds one shared objective per constant, indexed by value. There is no slot for LIMIT
     * because the array has exactly limit entries.
     */
    public static AGObjective[] engineObjectives = new AGObjective[limit];
    static {
        for (Constants c : Constants.values()) {
            // LIMIT is skipped because its value equals the array length.
            if (c != Constants.LIMIT) {
                // Animations, Wait and Null (the objective of composed acts, whose steps run in their
                // update) are followed frame by frame; every other objective is done at once.
                boolean direct = c.value > Constants.Wait.value;
                // Every instance built here is marked as an engine objective.
                engineObjectives[c.value] = new AGObjective(c.value, true, direct);
            }
        }
    }

    public AGObjective(int value, boolean agEngineObjective, boolean directFinish)
    {
        super(value, agEngineObjective, directFinish);
    }

    /**
     * Returns the shared instance, so any state put on it is seen by every act that uses this
     * objective.
     */
    public static AGObjective get(Constants c)
    {
        return engineObjectives[c.value];
    }

    @Override
    public void activityObjective(AGActBasic act, AGElement e)
    {
        super.activityObjective(act, e);
        float v = act.value(), v2 = act.value2();
        // value picks the constant by position. The LIMIT position falls through to default and
        // does nothing, while a larger value throws.
        switch (Constants.values()[value]) {
            case Null: break;
            case Size: e.setObjectiveSize(v); break;
            // The act carries the element's own size; its value is the factor to reach.
            case SizeReferenced: e.setObjectiveSize(act.getSize().ratio * v); break;
            case Center: e.setObjectiveCenter(v, v2); break;
            case CenterAndObjective: e.setCenterAndObjective(v, v2); break;
            // This case offsets from where the element is now, while MoveObjectiveCenter offsets
            // from where it is heading. At centre (100,50), heading to (200,50) with v=10, this
            // aims at (110,50) and that one at (210,50).
            case CenterAdder: e.setObjectiveCenter(e.shape.center.x + v, e.shape.center.y + v2); break;
            case MoveObjectiveCenter: e.setObjectiveCenter(e.getObjectiveCenter().x + v, e.getObjectiveCenter().y + v2); break;
            case Rotation: e.setObjectiveRotationAngle(v); break;
            case RotationAndObjective: e.setRotationAndObjective(v); break;
            // Adds the act's colour components to the current objectives instead of replacing them
            // as ColorObjective does.
            case AddColorObjectives: { AGColor c = act.getColor(); e.addColorsObjectives(c.r, c.g, c.b, c.getAlpha()); break; }
            case ColorObjective: e.setObjectiveColor(act.getColor()); break;
            case TextSizeObjective: e.setTextSizeObjective(v); break;
            case SetUpdateSpeed: e.setUpdateSpeed(v); break;
            case Wait:
                // floatForUse counts the seconds waited; a finished wait starts counting again (looping acts).
                if (act.floatForUse >= v2) act.floatForUse = 0;
                // Example: with v2 = 1 and 0.4-second frames the count goes 0.4, 0.8, 1.2, so
                // isFinished reports done after the third frame. The next run resets the count to
                // 0 first.
                act.floatForUse += (float)AG.EM().FM().timeThisFrame;
                break;
            case Hide: e.setIsHidden(true); break;
            case Show: e.setIsHidden(false); break;
            // Flips the current hidden state, so two runs restore it.
            case HideUnhide: e.setIsHidden(!e.getIsHidden()); break;
            // Only marks the element; nothing is removed in this method.
            case DeleteElement: e.eliminat = true; break;
            case DeleteElements: {
                ((AGComposedElement)e).elements.deleteElements();
                break;
            }
            case AddElements: {
                AGArrayList<AGElement> list = act.getElementsToAdd();
                // The act only holds the elements (it clears its list without freeing them), so they move to the element.
                for (int i = 0; i < list.size(); i++) ((AGComposedElement)e).addElement(list.get(i));
                break;
            }
            case EnableButton: e.setCanTouch(true); break;
            case UnableButton: e.setCanTouch(false); break;
            case EnmarcadoBoton: ((AGDynamicElement)e).enmarca(); break;
            case EnmarcaOnUpdate: ((AGDynamicElement)e).enmarcaOnUpdate = act.boolForUse; break;
            case GenerateSubView:
                ((AGViewManaged)e).generateSubview(act.getMenu(), act.getMoveDirection(), act.buttonState(), act.boolForUse);
                break;
            // Scrolls by one full element width, Next to the left (negative x) and Previous to the
            // right.
            case Next: ((AGViewScrollingElement)e).scrollElements(-e.shape.size.width, 0); break;
            case Previous: ((AGViewScrollingElement)e).scrollElements(e.shape.size.width, 0); break;
            case Reset: e.reset(); break;
            case ChangeText: e.setText(act.getString().get()); break;
            case ChangeTexture: ((AGDrawableElement)e).setTexCoords(act.getTexCoords()); break;
            case ChangeActivity: ((AGButton)e).setActivity(act.getNewActivity()); break;
            // Gives the same new activity as ChangeActivity, but to the button's inverse slot.
            case ChangeActivityInverse: ((AGButton)e).setActivityInverse(act.getNewActivity()); break;
            case SFX_Explosion: {
                // Pieces fly out of the element in every direction, v..v2 fast, shrinking away within about floatForUse seconds.
                for (int i = 0; i < 8; i++) {
                    double angle = Math.random() * Math.PI * 2;
                    // speed lies in [v, v2); for example, v=100, v2=300 and a random 0.25 give
                    // 150.
                    float speed = v + (float)Math.random() * (v2 - v);
                    AGParticleExplosion p = new AGParticleExplosion(e.shape.center.copy(), act.getTexCoords(),
                            AG2DPoint.AG2DPointMake((float)Math.cos(angle) * speed, (float)Math.sin(angle) * speed), e.shape.size.ratio * 0.5f);
                    // The starting size is half the element's ratio. With ratio 0.2 and
                    // floatForUse 0.5 this gives 0.1 / 0.5 / 15 ≈ 0.0133. When floatForUse is zero
                    // or less, the particle keeps its own sizeSpeed and no division happens.
                    if (act.floatForUse > 0) p.sizeSpeed = e.shape.size.ratio * 0.5f / act.floatForUse / 15;
                    // The particles join the engine's upper element list rather than e.
                    AG.EM().AM().arrayElementosSuperiores.add(p);
                }
                break;
            }
            case GoToMenu: AG.EM().VM().changeView(act.getView()); break;
            // menuOfAct fills an Information menu from the act; any other menu is passed on as
            // stored on the act.
            case OpenMenu: AG.EM().MM().addMenu(menuOfAct(act), act.getDirect()); break;
            // Closes by the menu's value, so the act's menu only identifies which menu to close.
            case CloseMenu: AG.EM().MM().removeMenu(act.getMenu().value); break;
            case RemoveAllMenus: AG.EM().MM().removeAllMenus(); break;
            case OpenCurrencyStore: {
                // The store shows the currency of the tapped counter.
                AG.EM().MMC().selected = act.currency;
                AGMenu menu = AGMenus.get(AGMenus.Constants.CurrencyStore).copy();
                menu.selectedCurrency = act.currency;
                AG.EM().MM().addMenu(menu, true);
                break;
            }
            case OpenMenuForNeededCurrency: {
                // The menu offers the currency's smallest pack that covers what is missing (or its biggest).
                AGCurrency c = AG.EM().MMC().currencyByNum((int)v);
                // missing is zero or negative when the player already has enough; then every pack
                // covers it and the smallest one is chosen.
                long missing = (long)v2 - c.value.get();
                PelraNoStore pick = null;
                for (int i = 0; i < c.products.size(); i++) {
                    PelraNoStore p = c.products.get(i);
                    // Rewarded-video and custom interstitial products are never offered here.
                    if (p.rewardedVideoAd || p.customInterstitialRewarded) continue;
                    int q = p.getCantityByPurchase();
                    if (pick == null) { pick = p; continue; }
                    int pq = pick.getCantityByPurchase();
                    // While the pick falls short, any larger pack replaces it; once it covers,
                    // only a smaller pack that still covers does. Example: missing 150 and packs
                    // 100, 500, 200 in that order give 100, then 500, then 200.
                    if (pq < missing ? q > pq : (q >= missing && q < pq)) pick = p;
                }
                // If every product was skipped, the previously selected product stays selected.
                if (pick != null) AG.EM().MM().selectedProduct = pick;
                AG.EM().MMC().selected = c;
                AGMenu menu = AGMenus.get(AGMenus.Constants.NeedCurrency).copy();
                menu.selectedCurrency = c;
                // useValue holds the total needed (v2), not the shortfall.
                menu.useValue = (long)v2;
                menu.useString.set(act.stringForUse.get());
                AG.EM().MM().addMenu(menu, true);
                break;
            }
            case OpenPromotionsMenu: AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true); break;
            case OpenTreasure: AGTreasureChest.getByValue((int)v).openTreasure(false); break;
            case ContactUsOpenMenu: AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.ContactUs), true); break;
            case ContactUsComposeEmail: {
                // references: name, subject and message texts, then the badge shown beside each empty one
                // (the message's badge says it needs 30 characters at least).
                boolean complete = true;
                for (int i = 0; i < 3; i++) {
                    // The text is trimmed only for this check. A message of 29 letters padded with
                    // spaces still counts as empty.
                    boolean empty = ((QualeLin_2)act.references.get(i)).text.get().trim().length() < (i == 2 ? 30 : 1);
                    ((AGElement)act.references.get(i + 3)).setIsHidden(!empty);
                    // The loop keeps going after a failure so that every badge is updated in one
                    // tap.
                    if (empty) complete = false;
                }
                if (complete) {
                    String name = ((QualeLin_2)act.references.get(0)).text.get();
                    String subject = ((QualeLin_2)act.references.get(1)).text.get();
                    // The body is the name, a blank line, then the message, all sent untrimmed.
                    String body = ((QualeLin_2)act.references.get(2)).text.get();
                    // The game has no contact address configured, so the player picks the recipient in the mail app.
                    AG.EM().EMAIL().sendEmailToWithBody("", subject, name + "\n\n" + body);
                }
                break;
            }
            case CloseTextField: QualeLin_2.closeTextField(); break;
            case CloseApplication: AG.mainActivity.finish(); break;
            case ShowDynamicInfo: {
                // Builds a popup centred on the canvas, 90% of its width and 80 units tall,
                // showing stringForUse.
                QualeLin_2 info = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f),
                        AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.9f, 80), act.stringForUse.get());
                AG.EM().MM().addDynamicPopUpMenu(info);
                break;
            }
            case ChangeUpdateIfMenuSuperiorEnabled: act.elemForRef.updateIfMenuSuperiorEnabled = act.boolForUse; break;
            case UpdateLateralButtons:
                // Both sides are recomputed, true and then false, before any button is moved.
                MainMenu.ref.updateBotoneraLateral(true);
                MainMenu.ref.updateBotoneraLateral(false);
                // Without animation the buttons are put at their new places at once.
                if (!act.boolForUse) {
                    for (int side = 0; side < 2; side++) {
                        AGComposedElement panel = side == 0 ? MainMenu.ref.botonesMargenIzquierdo : MainMenu.ref.botonesMargenDerecho;
                        for (int i = 0; i < panel.elements.size(); i++) {
                            AGElement b = panel.elements.get(i);
                            // Setting the centre and the objective to the new objective removes
                            // the slide. This must come after the two updates that set those
                            // objectives.
                            b.setCenterAndObjective(b.getObjectiveCenter().x, b.getObjectiveCenter().y);
                        }
                    }
                }
                break;
            case RemoveLateralButton: ((LateralButton)act.elemForRef).deleteButtonDinamically(false); break;
            case Comprar:
                // v is the store product's number, and stringForUse is passed along with it to the
                // store.
                AG.EM().ST().purchase(ObjectStore.getByNum((int)v), act.stringForUse.get());
                break;
            case GivePurchase: {
                PelraNoStore p = ObjectStore.getByID(act.stringForUse.get());
                // Currency packs pay their amount; the first-purchase bonuses read the counter before it counts this one.
                if (p.showsCantity) AG.EM().MMC().currency(p.type).addCurrency(p.getCantityByPurchase(), true, true, true, "purchase", p.stringIDStore);
                ObjectStore.procesarCompra(act.stringForUse.get(), false);
                p.updateBoughtCounter();
                // The game is saved at once so a paid item survives a crash.
                if (act.boolForUse) {
                    // Every currency is saved, not only the one the product pays.
                    for (int i = 0; i < AG.EM().MMC().currencies.size(); i++) AG.EM().MMC().currencies.get(i).saveCurrency(true, true);
                }
                break;
            }
            case RestorePurchases: AG.EM().ST().restorePurchases(); break;
            case SetContextOfInAppPurchase: AG.EM().ST().setContextOffer(act.stringForUse.get()); break;
            case InterstitialOfInAppPurchase: {
                // The menu finds the offered product by its store id.
                AGMenu menu = AGMenus.get(AGMenus.Constants.InterstitialInAppPurchase).copy();
                menu.useValue = (long)v;
                // v serves as both the product number and useValue, and the menu keeps the
                // product's store id in useString.
                menu.useString.set(ObjectStore.getByNum((int)v).stringIDStore);
                AG.EM().MM().addMenu(menu, true);
                break;
            }
            // The amount v is truncated to whole units; the last two strings are forwarded as the
            // act carries them.
            case AddCurrency: act.currency.addCurrency((long)v, true, true, act.boolForUse, act.stringForUse.get(), act.stringForUse2.get()); break;
            // Spending means adding the negated amount, so v = 50 adds -50. The third flag is
            // false here, where AddCurrency passes true.
            case SpendCurrency: act.currency.addCurrency(-(long)v, true, false, true, act.stringForUse.get(), act.stringForUse2.get()); break;
            case GiveCurrencyNormalOrVisual: {
                // Visual when the currency's counter is on screen: the coins fly to it and are counted in on arrival;
                // otherwise the amount is added at once. permanent (boolForUse) saves it.
                AGCurrency c = AG.EM().MMC().currencyByNum((int)v);
                if (c.refObjective == null) {
                    c.addCurrency((long)v2, act.boolForUse, true, true, act.stringForUse.get(), act.stringForUse2.get());
                } else {
                    // From the reference point (or the screen centre), spread by the factor, ending at the counter's icon size.
                    AG2DPoint from = act.pointRef != null ? act.pointRef : AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f);
                    c.giveVisualReward((long)v2, true, from.x, from.y, c.refObjective.x, c.refObjective.y,
                            act.floatForUse3, c.size_dynamicAdd, act.stringForUse.get(), act.stringForUse2.get());
                }
                break;
            }
            case AddCurrencyToAddInUpdate:
                // The amount is queued on the currency with addCurrencyPendingToAdd instead of
                // being added now.
                AG.EM().MMC().currencyByNum((int)v).addCurrencyPendingToAdd((long)v2, act.boolForUse, act.stringForUse.get(), act.stringForUse2.get());
                break;
            case SaveValue: act.saveValues(); break;
            // Goes through setLives with one more than the current count rather than changing
            // lives directly.
            case AddLive: AG.EM().LM().setLives(AG.EM().LM().lives + 1); break;
            case ReplenishLives: AG.EM().LM().replenishLives(); break;
            case GiveMegaCofre: GM.G().giveMegaCofre(); break;
            // The disable flag is the inverse of boolForUse, so true makes the button available.
            case SetMegaCofreButtonAvailability: GM.G().disableButtonAvisoMegacofre = !act.boolForUse; break;
            // v indexes the missions array directly; an out-of-range value throws.
            case MissionTakeReward: GMMissions.missions[(int)v].completeAndTakeReward(); break;
            case AceptarDailyReward: AGDailyReward.acceptDailyReward(); break;
            case DownloadAGlocalPromotionsSelected: GarraRel_2.openAppInStore(AGLocalPromotions.get((int)v).packageName.get(), false); break;
            case ClearAppInfoRefs: QuavaNo_2.shared().agAds.clearPromotionsReferences(); break;
            // The act's own handler does the work.
            case SoldeLin: act.getHandler().handleActivity(); break;
            case ShowInterstitial: QuavaNo_2.shared().showInterstitial(act.stringForUse.get()); break;
            case ShowRewardedVideoAd:
                QuavaNo_2.shared().showRewardedVideo(act, e);
                break;
            case OpenOfferwall: QuavaNo_2.shared().openOfferwall(act.stringForUse.get()); break;
            case RateGame:
                // The rated flag is saved before the store opens, whether or not the player rates.
                AGInformationManager.saveBoolean("gameIsRated", true);
                GarraRel_2.openAppInStore(AG.context.getPackageName(), false);
                break;
            // The other games are the locally promoted apps not installed yet.
            case MoreGames: AGLocalPromotions.showInterstitial(true); break;
            case SetLanguage: DalneRex_2.shared().setLanguage(act.getIdioma()); break;
            // The engine has no frame capture, so the subject text is what gets shared.
            case ShareScreenShot: GarraRel_2.shareContent(act.stringForUse.get(), ""); break;
            case OpenGameCenterLeaderBoard: GM.G().showGameCenterLeaderBoard(); break;
            case OpenGameCenterAchievements: GM.G().showGameCenterAchievements(); break;
            // A request for either permission set goes through the same login call.
            case FacebookLogin: case FacebookAskLoginPermissions: case FacebookAskPublishPermissions: AGFB.sharedFB().login(); break;
            case FacebookLogout: AGFB.sharedFB().logout(); break;
            // Permissions come with the session, so checking them is checking the session.
            case FacebookStartServerCheckPublishPermissions: AGFB.sharedFB().update(); break;
            case FacebookUserActiveInactiveUser:
                // Toggles the pick. activedUser follows it so selectedFriends sees the change, and
                // the tick shows when the friend is picked.
                act.usr.selectedUser = !act.usr.selectedUser;
                act.usr.activedUser = act.usr.selectedUser;
                if (act.usr.refTickUser != null) act.usr.refTickUser.setIsHidden(!act.usr.selectedUser);
                break;
            case FacebookUserActiveInactiveNonUser:
                // Applies the same toggle to a non-player friend, using the non-player fields.
                act.usr.selectedNonUser = !act.usr.selectedNonUser;
                act.usr.activedNonUser = act.usr.selectedNonUser;
                if (act.usr.refTickNonUser != null) act.usr.refTickNonUser.setIsHidden(!act.usr.selectedNonUser);
                break;
            case FacebookInviteFriends: AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FBInviteFriends), true); break;
            case FacebookSendRequest:
                // Each optional act field falls back to null, and the recipients fall back to the
                // friends picked in the selector.
                AGConnectionStatics.requestsDialog(act.requestTitle != null ? act.requestTitle.get() : null, act.requestMessage != null ? act.requestMessage.get() : null,
                        act.usersTo != null ? act.usersTo : selectedFriends(), act.actionType, act.og != null ? act.og.object_id : null,
                        act.data != null ? act.data.get() : null, AGFB.sharedFB().RM.requestDialogCorrectCompletion, AGFB.sharedFB().RM.requestDialogErrorCompletion);
                break;
            case FacebookAskForOpenGraph:
                // The title and message are looked up as text keys of the open graph object;
                // recipients always come from the selector.
                AGConnectionStatics.requestsDialog(DalneRex_2.shared().get(act.og.requestDialogTitleAskfor), DalneRex_2.shared().get(act.og.requestDialogMessageAskfor),
                        selectedFriends(), AGFBActionType.askfor, act.og.object_id, null, AGFB.sharedFB().RM.requestDialogCorrectCompletion, AGFB.sharedFB().RM.requestDialogErrorCompletion);
                break;
            case FacebookSendOpenGraph:
                AGConnectionStatics.requestsDialog(DalneRex_2.shared().get(act.og.requestDialogTitleSend), DalneRex_2.shared().get(act.og.requestDialogMessageSend),
                        selectedFriends(), AGFBActionType.send, act.og.object_id, null, AGFB.sharedFB().RM.requestDialogCorrectCompletion, AGFB.sharedFB().RM.requestDialogErrorCompletion);
                break;
            case FacebookShareContent: {
                GarraRel_2.shareContent(act.getName().get() + " - " + act.getDescription().get(), act.getLink().get());
                // The share reward is given once per key.
                String key = act.getKeyReward().get();
                // The key is saved before the reward is given, and only when there is a reward, so
                // a zero-coin share leaves the key unset.
                if (act.getCoinsReward() > 0 && !AGInformationManager.getBoolean(key, false)) {
                    AGInformationManager.saveBoolean(key, true);
                    AG.EM().MMC().primary.giveReward(act.getCoinsReward(), null, "Facebook Share", key, false);
                }
                // The success act runs right after shareContent returns, with no check of the
                // share's outcome.
                if (act.getSucceedShareAct() != null) act.getSucceedShareAct().copy().applyModifierExtern(e);
                break;
            }
            case MultiFriendSelectorManageMenu: {
                boolean any = false, all = true;
                for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
                    DallaTixUser u = AGFB.sharedFB().friends.get(i);
                    // Skips friends outside the list on screen: with selectingNonUsers true app
                    // users are skipped, and with false non-users are.
                    if (u.app_user == selectingNonUsers) continue;
                    boolean sel = selectingNonUsers ? u.selectedNonUser : u.selectedUser;
                    if (sel) any = true; else all = false;
                }
                // The select-all tick shows only when at least one friend is listed and all are
                // picked; an empty list hides it.
                if (AGMenu.selectAllTickIconFBMultiFriendSelector != null) AGMenu.selectAllTickIconFBMultiFriendSelector.setIsHidden(!(any && all));
                if (AGMenu.sendButtonFBMultiFriendSelector != null) {
                    // The send button is at full value and touchable only when something is
                    // picked; otherwise it sits at half value.
                    AGMenu.sendButtonFBMultiFriendSelector.applyColorAndObjectiveValue(any ? 1.0f : 0.5f);
                    AGMenu.sendButtonFBMultiFriendSelector.setCanTouch(any);
                }
                break;
            }
            case MultiFriendSelectorActiveUsersSelection:
                selectingNonUsers = false;
                for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
                    DallaTixUser u = AGFB.sharedFB().friends.get(i);
                    // Clearing every non-user activation means selectedFriends returns only picked
                    // players after this.
                    u.activedNonUser = false;
                    u.activedUser = u.selectedUser;
                }
                break;
            // The non-user activation is left to AGFB; this case only switches the list that the
            // other cases read.
            case MultiFriendSelectorActiveNonUsersSelection: selectingNonUsers = true; AGFB.sharedFB().activeNonUsersSelection(); break;
            case MultiFriendSelectorSelectUnselectAll: {
                boolean all = true;
                for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
                    DallaTixUser u = AGFB.sharedFB().friends.get(i);
                    // First pass: all stays true only if every listed friend is picked, and an
                    // empty list leaves it true.
                    if (u.app_user != selectingNonUsers && !(selectingNonUsers ? u.selectedNonUser : u.selectedUser)) all = false;
                }
                for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
                    DallaTixUser u = AGFB.sharedFB().friends.get(i);
                    if (u.app_user == selectingNonUsers) continue;
                    if (selectingNonUsers) {
                        // The second pass sets every listed friend to the opposite of all. With 3
                        // listed and 2 picked, all is false, so all 3 become picked with ticks
                        // shown; pressing again unpicks them all.
                        u.selectedNonUser = u.activedNonUser = !all;
                        if (u.refTickNonUser != null) u.refTickNonUser.setIsHidden(all);
                    } else {
                        u.selectedUser = u.activedUser = !all;
                        if (u.refTickUser != null) u.refTickUser.setIsHidden(all);
                    }
                }
                break;
            }
            case RequestsAcceptRequests:
                for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++) {
                    AGFBRequest r = AGFB.sharedFB().RM.requests.get(i);
                    // Only active, unfinished requests are accepted; finished ones are left alone.
                    if (r.actived && !r.finalizada) r.acceptRequest();
                }
                break;
            case RequestsActiveUnactiveRequest: ((AGAct)act).request.activeUnactive(); break;
            case RequestsCheckAcceptPeticionesButton: AGFB.sharedFB().RM.checkAcceptPeticionesButton(); break;
            case RequestsSelectUnselectAll: {
                boolean all = true;
                for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++) {
                    AGFBRequest r = AGFB.sharedFB().RM.requests.get(i);
                    // all is true only when every unfinished request is active.
                    if (!r.finalizada && !r.actived) all = false;
                }
                for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++) {
                    AGFBRequest r = AGFB.sharedFB().RM.requests.get(i);
                    // If all are active, every one is deactivated; otherwise only the inactive
                    // ones are activated, so each touched request toggles once.
                    if (!r.finalizada && r.actived == all) {
                        // The request's button toggles its tick and the request through its own activity.
                        if (r.activityRef != null) r.activityRef.copy().applyModifierExtern(r.buttonRef);
                        else r.activeUnactive();
                    }
                }
                // The accept button is rechecked after the toggles.
                AGFB.sharedFB().RM.checkAcceptPeticionesButton();
                break;
            }
            default: break;
        }
    }

    /** The friends picked in the friend selector (players or non-players, whichever list is showing). */
    static AGArrayList<AGBasicString> selectedFriends()
    {
        // Builds a new list on each call, holding the ids of friends active in either list.
        AGArrayList<AGBasicString> users = new AGArrayList<AGBasicString>();
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser u = AGFB.sharedFB().friends.get(i);
            if (u.activedUser || u.activedNonUser) users.add(new AGBasicString(u.fb_id));
        }
        return users;
    }

    /** An information menu gets the texts, image and acts the act carries; other menus open as they are. */
    static AGMenu menuOfAct(AGActBasic act)
    {
        AGMenu menu = act.getMenu();
        // Only the Information menu is copied and filled; any other menu comes back as the act's
        // own instance.
        if (menu.value == AGMenus.Constants.Information.value) {
            menu = menu.copy();
            menu.informationImage = act.tex;
            // Optional parts are set only when the act has them; the rest keep the copied menu's
            // values.
            if (act.elemMemoryManaged != null) menu.informationImageElement = act.elemMemoryManaged.copy();
            menu.informationMenuTitle.set(act.stringForUse.get());
            if (act.requestTitle != null) menu.informationTitleKey.set(act.requestTitle.get());
            if (act.requestMessage != null) menu.informationDescriptionKey.set(act.requestMessage.get());
            menu.informationHaveCloseButton = act.boolForUse2;
            menu.actToAddInCloseActivity = act.getVideoRewardActivity();
            menu.actInAcceptButton = act.getActForUse();
        }
        return menu;
    }

    @Override
    public boolean isFinished(AGActBasic act, AGElement e)
    {
        switch (Constants.values()[value]) {
            // Each animation is done only when the current value equals its objective exactly, so
            // the element's update must land on the objective.
            case Size: case SizeReferenced: return e.shape.size.ratio == e.getObjectiveSize();
            case Center: case CenterAdder: case MoveObjectiveCenter:
                // Center, CenterAdder and MoveObjectiveCenter share this test. CenterAndObjective,
                // which sets both at once, falls to default.
                return e.shape.center.x == e.getObjectiveCenter().x && e.shape.center.y == e.getObjectiveCenter().y;
            case Rotation: return e.getRotationAngle() == e.getObjectiveRotationAngle();
            case AddColorObjectives: case ColorObjective: {
                AGColor o = e.getObjectiveColor();
                // Both colour cases compare every channel, alpha included, with the objective
                // colour.
                return e.color.r == o.r && e.color.g == o.g && e.color.b == o.b && e.color.getAlpha() == o.getAlpha();
            }
            // The text size is compared with the act's value rather than with an objective stored
            // on the element.
            case TextSizeObjective: return e.getTextSize() == act.value();
            case Wait: return act.floatForUse >= act.value2();
            // Every other case, including Null, Hide and the menu and store cases, counts as
            // finished at once.
            default: return true;
        }
    }
}
