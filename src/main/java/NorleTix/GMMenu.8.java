package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu {

  /**
   * Each constant's value comes from its ordinal, so inserting, removing or reordering entries
   * shifts the value of every later menu. For example, if AGMenus.limit were 50, Null would be 51,
   * BoosterInfo 52, and so on.
   */
  public enum Constants {
    Null,
    BoosterInfo,
    BoosterInfoCards,
    BoosterInfoVideo,

    StarsFactoryCollect,
    RestartGameByPrestige,
    LevelUp,
    GiftBox,
    Ruleta,
    CleanPrize,
    BeginnerOffer,
    EpicOffer,
    LegendaryOffer,

    DesafioPreviousStart,
    DesafioStart,
    DesafioIniciado,
    DesafioEndPreviousTime,
    DesafioEndResultados,
    InsigniasDesafio,
    DesafioNoActivable,

    BonificationsMenu,
    BuySkillPoints,
    BuySkillPointsNeedCurrency,

    TechnologiesMenuWelcome,

    SelectTheme,
    PropMenu,
    LIMIT;

    // Values continue after the engine's own menu constants
    public int value = ordinal() + AGMenus.limit + 1;
  }


  /**
   * Builds the challenge intro menu. It shows a fixed table of the first four prestiges and a
   * button that opens the DesafioStart menu.
   */
  AGArrayList<TorlaNix_2> menuDesafioPreviousStart(TorlaNix_2 fullFrame, TorlaNix_2 trackableElementToUncover, AGMenu menu) {
    AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 265), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_description"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Objective text
    QualeLin_2 strObjective = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 102), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("badge_objective"));
    strObjective.haveShadow = false;
    strObjective.setTextSizeAndObjective(0.8f);
    elements.add(strObjective);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -154), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    // Overrides the icon size. A 460x320 box centred 154 below the frame centre spans 314 below to
    // 6 above, which covers the header row at -35 and the four table rows from -105 to -270.
    blackBG.shape.size.setValues(460, 320, 1);
    elements.add(blackBG);

    // Labels
    // Block lvl
    QualeLin_2 strBlockLvlLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -100, fullFrame.shape.center.y - 35), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strBlockLvlLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    elements.add(strBlockLvlLabel);

    // Achievements label
    AGIcon achievementsLabel = new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +66, fullFrame.shape.center.y - 35), 0.9775f);
    elements.add(achievementsLabel);

    // Bonification table label
    AGIcon bonificationLabel = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +168, fullFrame.shape.center.y - 35), 0.74749994f);
    elements.add(bonificationLabel);

    // Shows one row for each of the first four prestiges, spaced 55 apart: at -105, -160, -215 and
    // -270 from the centre.
    for (int i=0; i<4; i++) {
      Prestige prestige = Prestige.getByNum(i);

      // Block lvl to reach this prestige
      QualeLin_2 strBlockLvlNumberCur = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -92, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(154, 50), AGBasicString.stringValueOfLong(prestige.priceBase));

      strBlockLvlNumberCur.alignment = QualeLinAlign.IzquierdaCentrado;
      elements.add(strBlockLvlNumberCur);

      // Achievements for this prestige
      QualeLin_2 strLvlCur = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(80, 50), AGBasicString.stringValueOfInt(i+1));
      strLvlCur.haveShadow = false;
      strLvlCur.setColorAndObjective(AGColor.AGColorCyan);
      elements.add(strLvlCur);

      // Bonification for this prestige
      QualeLin_2 strBonCur = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(80, 50), AGBasicString.stringValueOfInt((i+1)*5));
      strBonCur.haveShadow = false;
      strBonCur.setColorAndObjective(AGColor.AGColorCyan);
      elements.add(strBonCur);
    }

    // Button Desafio start
    RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
    elements.add(btn);
    AGActComposed actComp = new AGActComposed(false);
    // One press queues the DesafioStart menu and also closes this menu with the same uncover
    // target.
    actComp.addObjective(new AGActMenuManagerBasic(get(Constants.DesafioStart), true));
    actComp.addObjective(AGMenus.closeMenuFunction(menu, trackableElementToUncover));
    btn.setActivity(actComp);
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.8f, btn.shape.size.height*0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("start")));
    configureTextForMenu2(btnStr);
    btnStr.setTextSizeAndObjective(1.15f);
    btn.addElement(btnStr);

    return elements;
  }


  /**
   * Builds the challenge confirmation menu. It compares the current stars multiplier with the one
   * that follows the challenge.
   */
  AGArrayList<TorlaNix_2> menuDesafioStart(TorlaNix_2 fullFrame, TorlaNix_2 trackableElementToUncover, AGMenu menu) {
    AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 265), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_objective"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Conserva text
    QualeLin_2 strConserva = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 102), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_conserva"));
    strConserva.haveShadow = false;
    strConserva.setTextSizeAndObjective(0.8f);
    elements.add(strConserva);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -134), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    // A 460x280 box centred 134 below the frame centre spans 274 below to 6 above, enclosing the
    // block icons at -145 and the counts 66 below them.
    blackBG.shape.size.setValues(460, 280, 1);
    elements.add(blackBG);

    // Blocks texts
    QualeLin_2 strBlocks = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -140, fullFrame.shape.center.y - 40), AG2DSize.AG2DSizeMake(300, 50), "Block lvl");
    strBlocks.haveShadow = false;
    strBlocks.setTextSizeAndObjective(0.8f);
    strBlocks.alignment = QualeLinAlign.DerechaCentrado;
    elements.add(strBlocks);

    // Blocks icons
    AGIcon blockLeft = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -120, fullFrame.shape.center.y -145), 0.8f);
    elements.add(blockLeft);

    AGIcon blockRight = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +120, fullFrame.shape.center.y -145), 1.08f);
    elements.add(blockRight);

    // Arrow icons
    for (int i=0; i<3; i++) {
      // Three arrows between the two block icons, at x offsets -32, 0 and +32.
      AGIcon arrow = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -32+(i*32), fullFrame.shape.center.y -145), 0.7f);
      elements.add(arrow);
    }

    // Current lvl number
    QualeLin_2 strSpecialPoints = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlocks.shape.center.x +strBlocks.shape.size.width*0.685f, strBlocks.shape.center.y),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strSpecialPoints.haveShadow = false;
    strSpecialPoints.setColorAndObjective(AGColor.AGColorCyan);
    strSpecialPoints.setTextSizeAndObjective(0.8f);
    elements.add(strSpecialPoints);
    // The text is created null. What it shows comes from the number object bound here to
    // nivelActual.
    strSpecialPoints.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Multiplier texts
    QualeLin_2 strCountLeft = new QualeLin_2(AG2DPoint.AG2DPointMake(blockLeft.shape.center.x, blockLeft.shape.center.y -66),
      AG2DSize.AG2DSizeMake(110, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(MainMenu.ref.starsValueCalculated)));
    strCountLeft.haveShadow = false;
    strCountLeft.setColorAndObjective(AGColor.AGColorCyan);
    strCountLeft.setTextSizeAndObjective(0.85f);
    elements.add(strCountLeft);

    QualeLin_2 strCountRight = new QualeLin_2(AG2DPoint.AG2DPointMake(blockRight.shape.center.x, blockRight.shape.center.y -66),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strCountRight.haveShadow = false;
    strCountRight.setColorAndObjective(AGColor.AGColorCyan);
    strCountRight.setTextSizeAndObjective(1.0625f);
    elements.add(strCountRight);
    // The right multiplier is bound to nextStarsValueCalculated rather than copied into a string.
    // The "x" prefix keeps its format the same as the left side's.
    AGBasicStringNumber strBasicNextStarsCalc = new AGBasicStringNumber<>(MainMenu.ref.nextStarsValueCalculated);

    strBasicNextStarsCalc.preText.set("x");
    strCountRight.setBasicString(strBasicNextStarsCalc);

    // Button Desafio start
    RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
    elements.add(btn);
    // This button runs the StartDesafio objective directly, with no closeMenuFunction added.
    btn.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.9f, btn.shape.size.height*0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("start_challenge")));
    configureTextForMenu2(btnStr);
    btnStr.setTextSizeAndObjective(1.1f);
    btn.addElement(btnStr);

    return elements;
  }


  /**
   * Builds the menu shown while a challenge is running. It shows the current block level, the
   * remaining time, and a current/next comparison of prestige rewards.
   */
  AGArrayList<TorlaNix_2> menuDesafioIniciado(TorlaNix_2 fullFrame, TorlaNix_2 trackableElementToUncover, AGMenu menu) {
    AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 235), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_playing"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Block lvl Label
    QualeLin_2 strLevelLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -120, fullFrame.shape.center.y + 100), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strLevelLabel.setTextSizeAndObjective(0.85f);
    elements.add(strLevelLabel);
    QualeLin_2 strBlockValue = new QualeLin_2(AG2DPoint.AG2DPointMake(strLevelLabel.shape.center.x, strLevelLabel.shape.center.y -52), AG2DSize.AG2DSizeMake(110, 50), null);
    strBlockValue.haveShadow = false;
    strBlockValue.setColorAndObjective(AGColor.AGColorCyan);
    strBlockValue.setTextSizeAndObjective(0.85f);
    elements.add(strBlockValue);
    strBlockValue.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Tiempo restante label
    QualeLin_2 strTimeRemainingLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +120, fullFrame.shape.center.y + 100),
      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(DalneRex_2.shared().get("remaining_time")));
    strTimeRemainingLabel.setTextSizeAndObjective(0.85f);
    elements.add(strTimeRemainingLabel);
    QualeLin_2 strTimeRemaingValue = new QualeLin_2(AG2DPoint.AG2DPointMake(strTimeRemainingLabel.shape.center.x, strTimeRemainingLabel.shape.center.y -52),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strTimeRemaingValue.haveShadow = false;
    strTimeRemaingValue.setColorAndObjective(AGColor.AGColorCyan);
    strTimeRemaingValue.setTextSizeAndObjective(0.85f);
    elements.add(strTimeRemaingValue);
    // The remaining time is bound as a time number. A value of 0 shows "-" instead of a zero time.
    AGBasicStringNumber strBasicNumberTimeRemaining = new AGBasicStringNumber<>(MainMenu.ref.tiempoRestanteDesafio);
    strBasicNumberTimeRemaining.stringWhenValueIs0.set("-");
    strBasicNumberTimeRemaining.isTimeNumber = true;
    strBasicNumberTimeRemaining.letters = false;
    strBasicNumberTimeRemaining.twoValues = false;
    strTimeRemaingValue.setBasicString(strBasicNumberTimeRemaining);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -134), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    // A 530x200 box centred 134 below the frame centre spans 234 below to 34 below, enclosing the
    // header row at -70 and the rows at -132 and -190.
    blackBG.shape.size.setValues(530, 200, 1);
    elements.add(blackBG);

    // Labels
    // Block lvl
    QualeLin_2 strBlockLvlLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -57, fullFrame.shape.center.y - 70), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strBlockLvlLabel.alignment = QualeLinAlign.DerechaCentrado;
    strBlockLvlLabel.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlLabel);

    // Achievements label
    AGIcon achievementsLabel = new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +123, fullFrame.shape.center.y - 70), 0.9775f);
    elements.add(achievementsLabel);

    // Bonification table label
    AGIcon bonificationLabel = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +210, fullFrame.shape.center.y - 70), 0.74749994f);
    elements.add(bonificationLabel);

    // Texts to left for rows (current and next)
    QualeLin_2 strCurrentLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -157, fullFrame.shape.center.y - 132), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(DalneRex_2.shared().get("current")));
    strCurrentLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    strCurrentLabel.setTextSizeAndObjective(0.85f);
    strCurrentLabel.haveShadow = false;
    elements.add(strCurrentLabel);
    QualeLin_2 strNextLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -157, fullFrame.shape.center.y - 190), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(DalneRex_2.shared().get("next")));
    strNextLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    strNextLabel.setTextSizeAndObjective(0.85f);
    strNextLabel.haveShadow = false;
    elements.add(strNextLabel);

    // Current lvl number
    QualeLin_2 strBlockLvlNumberCur = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlockLvlLabel.shape.center.x +56, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), null);
    strBlockLvlNumberCur.haveShadow = false;
    strBlockLvlNumberCur.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlNumberCur);
    strBlockLvlNumberCur.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Calculation
    Prestige prestige = Prestige.prestigeByLevel(MainMenu.ref.nivelActual.get().intValue());
    // With no current prestige, "next" falls back to prestige 0.
    Prestige prestigeNext = Prestige.getByNum(0);
    if (prestige != null) {
      // Only a prestige below the last one has a successor. At the last one (value == limit-1),
      // the next row repeats the current prestige. For example, with limit 4, value 3 keeps next
      // equal to current.
      if (prestige.value < Prestige.limit -1 ) {
        prestigeNext = Prestige.getByNum(prestige.value +1);
      }
      else {
        prestigeNext = prestige;
      }
    }
    // Shows 0 achievements when no prestige is reached yet, otherwise value+1. For example,
    // prestige value 1 gives 2 current and 3 next.
    int achievementsCur = prestige != null ? prestige.value+1 : 0;
    // Here prestige may still be null at this point.
    int bonificationsCur = Prestige.gemsChallengeReward(prestige);
    int achievementsNext = prestigeNext.value +1;
    int bonificationsNext = Prestige.gemsChallengeReward(prestigeNext);
    // The next row's block level is that prestige's priceBase, the same figure listed per row in
    // the intro table.
    long priceNext = prestigeNext.priceBase;

    // Block lvl number to next level
    QualeLin_2 strBlockLvlNumberNext = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlockLvlNumberCur.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfLong(priceNext));
    strBlockLvlNumberNext.haveShadow = false;
    strBlockLvlNumberNext.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlNumberNext);

    // Achievements for current level
    QualeLin_2 strLvlCur = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(achievementsCur));
    strLvlCur.haveShadow = false;
    strLvlCur.setColorAndObjective(AGColor.AGColorCyan);
    strLvlCur.setTextSizeAndObjective(0.85f);
    elements.add(strLvlCur);

    // Bonification for current level
    QualeLin_2 strBonCur = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(bonificationsCur));
    strBonCur.haveShadow = false;
    strBonCur.setColorAndObjective(AGColor.AGColorCyan);
    strBonCur.setTextSizeAndObjective(0.85f);
    elements.add(strBonCur);

    // Achievements for next level
    QualeLin_2 strLevelNext = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(achievementsNext));
    strLevelNext.haveShadow = false;
    strLevelNext.setColorAndObjective(AGColor.AGColorCyan);
    strLevelNext.setTextSizeAndObjective(0.85f);
    elements.add(strLevelNext);

    // Bonification for next level
    QualeLin_2 strBonNext = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(bonificationsNext));
    strBonNext.haveShadow = false;
    strBonNext.setColorAndObjective(AGColor.AGColorCyan);
    strBonNext.setTextSizeAndObjective(0.85f);
    elements.add(strBonNext);

    // Button Desafio end
    RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
    elements.add(btn);
    AGActComposed actComp = new AGActComposed(false);
    // Ending goes through the DesafioEndPreviousTime menu first and closes this one in the same
    // press.
    actComp.addObjective(new AGActMenuManagerBasic(get(Constants.DesafioEndPreviousTime), true));
    actComp.addObjective(AGMenus.closeMenuFunction(menu, trackableElementToUncover));
    btn.setActivity(actComp);
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.9f, btn.shape.size.height*0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("end_challenge")));
    configureTextForMenu3(btnStr);
    btnStr.setTextSizeAndObjective(1.1f);
    btn.addElement(btnStr);

    return elements;
  }


}
