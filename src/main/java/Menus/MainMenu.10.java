package Menus;

import MidaVel.AGNumber;

import AGMainViewInterface.AGMainViewInterface_2;
import NorleTix.Prestige;

/**
 * Holds the current level and derives the difficulty multiplier from it and from prestige.
 */
public class MainMenu extends AGMainViewInterface_2 {

    /**
     * Must hold a non-null value before difficultEvolutionByLevel() is called, because that method
     * reads it without checks. It is read many times in one call, so changing it during a call can
     * make different comparisons see different levels.
     */
    public AGNumber<Long> nivelActual;

    /**
     * Calcula el factor de evolución de dificultad según el nivel actual.
     * Cada franja de niveles tiene asignado un multiplicador que se aplica
     * al propio nivel.
     * Posteriormente, modifica el resultado aplicando una bonificación según el
     * nivel de prestigio.
     *
     * @return multiplicador final de evolución de dificultad.
     */
    public double difficultEvolutionByLevel() {
        // Bands are half-open [low, high) and are tested top-down, so the first match wins. Each
        // ">= low" test only repeats what the failed earlier test already implies. Reordering
        // bands, or moving one bound without its neighbour, leaves a gap or an overlap. Anything
        // below 5, including zero and negative levels, takes 2.5, and every level from 2800 up
        // takes the final constant. Band widths are not uniform: 6 from 330 to 570, 10 from 570 to
        // 990, 20 from 990 to 1600, 25 from 1600 to 1875, then 50, 40 and 35, then 50 up to 2800.
        // Levels 1530 to 1599 all get the same value. Because the factor is later multiplied by
        // the level, band boundaries give steep steps: level 19 yields 7.0 * 19 = 133, while level
        // 20 yields 28.0 * 20 = 560. get() is unboxed in every comparison, so a null value throws
        // NullPointerException, and a high level runs through every earlier test before it reaches
        // its band. Values above 2^53 are not exact integers as doubles, so the long digit tails
        // are only approximate.
        double nivelAcumulado = nivelActual.get() < 5
                ? 2.5
                : nivelActual.get() >= 5 && nivelActual.get() < 8
                ? 3.0
                : nivelActual.get() >= 8 && nivelActual.get() < 12
                ? 4.0
                : nivelActual.get() >= 12 && nivelActual.get() < 16
                ? 5.5
                : nivelActual.get() >= 16 && nivelActual.get() < 20
                ? 7.0

                : nivelActual.get() >= 20 && nivelActual.get() < 30
                ? 28.0
                : nivelActual.get() >= 30 && nivelActual.get() < 35
                ? 31.0
                : nivelActual.get() >= 35 && nivelActual.get() < 40
                ? 34.0
                : nivelActual.get() >= 40 && nivelActual.get() < 50
                ? 62.0
                : nivelActual.get() >= 50 && nivelActual.get() < 55
                ? 66.0
                : nivelActual.get() >= 55 && nivelActual.get() < 60
                ? 70.0

                : nivelActual.get() >= 60 && nivelActual.get() < 70
                ? 130.0
                : nivelActual.get() >= 70 && nivelActual.get() < 75
                ? 150.0
                : nivelActual.get() >= 75 && nivelActual.get() < 80
                ? 170.0
                : nivelActual.get() >= 80 && nivelActual.get() < 90
                ? 280.0
                : nivelActual.get() >= 90 && nivelActual.get() < 95
                ? 320.0
                : nivelActual.get() >= 95 && nivelActual.get() < 100
                ? 360.0

                : nivelActual.get() >= 100 && nivelActual.get() < 115
                ? 540.0
                : nivelActual.get() >= 115 && nivelActual.get() < 120
                ? 660.0
                : nivelActual.get() >= 120 && nivelActual.get() < 125
                ? 810.0
                : nivelActual.get() >= 125 && nivelActual.get() < 135
                ? 1388.0
                : nivelActual.get() >= 135 && nivelActual.get() < 145
                ? 1510.0
                : nivelActual.get() >= 145 && nivelActual.get() < 150
                ? 1750.0

                : nivelActual.get() >= 150 && nivelActual.get() < 155
                ? 2550.0
                : nivelActual.get() >= 155 && nivelActual.get() < 160
                ? 3150.0
                : nivelActual.get() >= 160 && nivelActual.get() < 170
                ? 3500.0
                : nivelActual.get() >= 170 && nivelActual.get() < 175
                ? 4350.0
                : nivelActual.get() >= 175 && nivelActual.get() < 185
                ? 6200.0
                : nivelActual.get() >= 185 && nivelActual.get() < 193
                ? 6980.0
                : nivelActual.get() >= 193 && nivelActual.get() < 200
                ? 8180.0

                : nivelActual.get() >= 200 && nivelActual.get() < 210
                ? 11550.0
                : nivelActual.get() >= 210 && nivelActual.get() < 220
                ? 12350.0
                : nivelActual.get() >= 220 && nivelActual.get() < 225
                ? 14050.0
                : nivelActual.get() >= 225 && nivelActual.get() < 230
                ? 25200.0
                : nivelActual.get() >= 230 && nivelActual.get() < 235
                ? 27300.0
                : nivelActual.get() >= 235 && nivelActual.get() < 242
                ? 30400.0
                : nivelActual.get() >= 242 && nivelActual.get() < 250
                ? 36550.0

                : nivelActual.get() >= 250 && nivelActual.get() < 260
                ? 66350.0
                : nivelActual.get() >= 260 && nivelActual.get() < 270
                ? 70850.0
                : nivelActual.get() >= 270 && nivelActual.get() < 275
                ? 87100.0
                : nivelActual.get() >= 275 && nivelActual.get() < 280
                ? 300350.0
                : nivelActual.get() >= 280 && nivelActual.get() < 290
                ? 360850.0
                : nivelActual.get() >= 290 && nivelActual.get() < 300
                ? 415100.0
                : nivelActual.get() >= 300 && nivelActual.get() < 310
                ? 1740000.0
                : nivelActual.get() >= 310 && nivelActual.get() < 320
                ? 2518000.0
                : nivelActual.get() >= 320 && nivelActual.get() < 325
                ? 3350000.0
                : nivelActual.get() >= 325 && nivelActual.get() < 330
                ? 4650000.0

                : nivelActual.get() >= 330 && nivelActual.get() < 336
                ? 12650000.0
                : nivelActual.get() >= 336 && nivelActual.get() < 342
                ? 12950000.0
                : nivelActual.get() >= 342 && nivelActual.get() < 348
                ? 13550000.0
                : nivelActual.get() >= 348 && nivelActual.get() < 354
                ? 14050000.0
                : nivelActual.get() >= 354 && nivelActual.get() < 360
                ? 15250000.0
                : nivelActual.get() >= 360 && nivelActual.get() < 366
                ? 42250000.0
                : nivelActual.get() >= 366 && nivelActual.get() < 372
                ? 45250000.0
                : nivelActual.get() >= 372 && nivelActual.get() < 378
                ? 47250000.0
                : nivelActual.get() >= 378 && nivelActual.get() < 384
                ? 50250000.0
                : nivelActual.get() >= 384 && nivelActual.get() < 390
                ? 56250000.0
                : nivelActual.get() >= 390 && nivelActual.get() < 396
                ? (1.825E8)
                : nivelActual.get() >= 396 && nivelActual.get() < 402
                ? (2.0525E8)
                : nivelActual.get() >= 402 && nivelActual.get() < 408
                ? (2.3025E8)
                : nivelActual.get() >= 408 && nivelActual.get() < 414
                ? (2.5525E8)
                : nivelActual.get() >= 414 && nivelActual.get() < 420
                ? (2.8025E8)
                : nivelActual.get() >= 420 && nivelActual.get() < 426
                ? (9.4025E8)
                : nivelActual.get() >= 426 && nivelActual.get() < 432
                ? (1.01025E9)
                : nivelActual.get() >= 432 && nivelActual.get() < 438
                ? (1.06025E9)
                : nivelActual.get() >= 438 && nivelActual.get() < 444
                ? (1.12025E9)
                : nivelActual.get() >= 444 && nivelActual.get() < 450
                ? (1.20025E9)
                : nivelActual.get() >= 450 && nivelActual.get() < 456
                ? (3.45025E9)
                : nivelActual.get() >= 456 && nivelActual.get() < 462
                ? (3.78025E9)
                : nivelActual.get() >= 462 && nivelActual.get() < 468
                ? (3.95025E9)
                : nivelActual.get() >= 468 && nivelActual.get() < 474
                ? (4.15025E9)
                : nivelActual.get() >= 474 && nivelActual.get() < 480
                ? (4.31025E9)
                : nivelActual.get() >= 480 && nivelActual.get() < 486
                ? (9.25025E9)
                : nivelActual.get() >= 486 && nivelActual.get() < 492
                ? (9.45025E9)
                : nivelActual.get() >= 492 && nivelActual.get() < 498
                ? (9.85025E9)
                : nivelActual.get() >= 498 && nivelActual.get() < 504
                ? (1.005025E10)
                : nivelActual.get() >= 504 && nivelActual.get() < 510
                ? (1.015025E10)
                : nivelActual.get() >= 510 && nivelActual.get() < 516
                ? (3.565025E10)
                : nivelActual.get() >= 516 && nivelActual.get() < 522
                ? (3.605025E10)
                : nivelActual.get() >= 522 && nivelActual.get() < 528
                ? (3.635025E10)
                : nivelActual.get() >= 528 && nivelActual.get() < 534
                ? (3.675025E10)
                : nivelActual.get() >= 534 && nivelActual.get() < 540
                ? (3.705025E10)
                : nivelActual.get() >= 540 && nivelActual.get() < 546
                ? (1.0205025E11)
                : nivelActual.get() >= 546 && nivelActual.get() < 552
                ? (1.0805025E11)
                : nivelActual.get() >= 552 && nivelActual.get() < 558
                ? (1.1605025E11)
                : nivelActual.get() >= 558 && nivelActual.get() < 564
                ? (1.2805025E11)
                : nivelActual.get() >= 564 && nivelActual.get() < 570
                ? (1.4005025E11)
                : nivelActual.get() >= 570 && nivelActual.get() < 580
                ? (4.0205025E11)
                : nivelActual.get() >= 580 && nivelActual.get() < 590
                ? (4.2805025E11)
                : nivelActual.get() >= 590 && nivelActual.get() < 600
                ? (4.5605025E11)
                : nivelActual.get() >= 600 && nivelActual.get() < 610
                ? (1.35605025E12)
                : nivelActual.get() >= 610 && nivelActual.get() < 620
                ? (1.45605025E12)
                : nivelActual.get() >= 620 && nivelActual.get() < 630
                ? (1.55605025E12)
                : nivelActual.get() >= 630 && nivelActual.get() < 640
                ? (4.55605025E12)
                : nivelActual.get() >= 640 && nivelActual.get() < 650
                ? (4.85605025E12)
                : nivelActual.get() >= 650 && nivelActual.get() < 660
                ? (5.25605025E12)
                : nivelActual.get() >= 660 && nivelActual.get() < 670
                ? (1.455605025E13)
                : nivelActual.get() >= 670 && nivelActual.get() < 680
                ? (1.555605025E13)
                : nivelActual.get() >= 680 && nivelActual.get() < 690
                ? (1.655605025E13)
                : nivelActual.get() >= 690 && nivelActual.get() < 700
                ? (4.655605025E13)
                : nivelActual.get() >= 700 && nivelActual.get() < 710
                ? (5.155605025E13)
                : nivelActual.get() >= 710 && nivelActual.get() < 720
                ? (5.655605025E13)
                : nivelActual.get() >= 720 && nivelActual.get() < 730
                ? (1.6455605025E14)
                : nivelActual.get() >= 730 && nivelActual.get() < 740
                ? (1.7955605025E14)
                : nivelActual.get() >= 740 && nivelActual.get() < 750
                ? (1.9255605025E14)
                : nivelActual.get() >= 750 && nivelActual.get() < 760
                ? (7.6255605025E14)
                : nivelActual.get() >= 760 && nivelActual.get() < 770
                ? (8.0255605025E14)
                : nivelActual.get() >= 770 && nivelActual.get() < 780
                ? (8.5255605025E14)
                : nivelActual.get() >= 780 && nivelActual.get() < 790
                ? (1.45255605025E15)
                : nivelActual.get() >= 790 && nivelActual.get() < 800
                ? (1.65255605025E15)
                : nivelActual.get() >= 800 && nivelActual.get() < 810
                ? (1.85255605025E15)
                : nivelActual.get() >= 810 && nivelActual.get() < 820
                ? (3.45255605025E15)
                : nivelActual.get() >= 820 && nivelActual.get() < 830
                ? (3.65255605025E15)
                : nivelActual.get() >= 830 && nivelActual.get() < 840
                ? (3.85255605025E15)
                : nivelActual.get() >= 840 && nivelActual.get() < 850
                ? (8.05255605025E15)
                : nivelActual.get() >= 850 && nivelActual.get() < 860
                ? (8.15255605025E15)
                : nivelActual.get() >= 860 && nivelActual.get() < 870
                ? (8.35255605025E15)
                : nivelActual.get() >= 870 && nivelActual.get() < 880
                ? (1.635255605025E16)
                : nivelActual.get() >= 880 && nivelActual.get() < 890
                ? (1.735255605025E16)
                : nivelActual.get() >= 890 && nivelActual.get() < 900
                ? (1.835255605025E16)
                : nivelActual.get() >= 900 && nivelActual.get() < 910
                ? (3.735255605025E16)
                : nivelActual.get() >= 910 && nivelActual.get() < 920
                ? (3.935255605025E16)
                : nivelActual.get() >= 920 && nivelActual.get() < 930
                ? (4.035255605025E16)
                : nivelActual.get() >= 930 && nivelActual.get() < 940
                ? (8.035255605025E16)
                : nivelActual.get() >= 940 && nivelActual.get() < 950
                ? (8.335255605025E16)
                : nivelActual.get() >= 950 && nivelActual.get() < 960
                ? (8.635255605025E16)
                : nivelActual.get() >= 960 && nivelActual.get() < 970
                ? (1.8635255605025E17)
                : nivelActual.get() >= 970 && nivelActual.get() < 980
                ? (1.9635255605025E17)
                : nivelActual.get() >= 980 && nivelActual.get() < 990
                ? (2.1635255605025E17)
                : nivelActual.get() >= 990 && nivelActual.get() < 1010
                ? (6.1635255605025E17)
                : nivelActual.get() >= 1010 && nivelActual.get() < 1030
                ? (7.4635255605025E17)
                : nivelActual.get() >= 1030 && nivelActual.get() < 1050
                ? (2.24635255605025E18)
                : nivelActual.get() >= 1050 && nivelActual.get() < 1070
                ? (2.64635255605025E18)
                : nivelActual.get() >= 1070 && nivelActual.get() < 1090
                ? (7.64635255605025E18)
                : nivelActual.get() >= 1090 && nivelActual.get() < 1110
                ? (8.64635255605025E18)
                : nivelActual.get() >= 1110 && nivelActual.get() < 1130
                ? (2.464635255605025E19)
                : nivelActual.get() >= 1130 && nivelActual.get() < 1150
                ? (2.864635255605025E19)
                : nivelActual.get() >= 1150 && nivelActual.get() < 1170
                ? (7.864635255605025E19)
                : nivelActual.get() >= 1170 && nivelActual.get() < 1190
                ? (8.464635255605025E19)
                : nivelActual.get() >= 1190 && nivelActual.get() < 1210
                ? (2.4464635255605025E20)
                : nivelActual.get() >= 1210 && nivelActual.get() < 1230
                ? (2.8464635255605025E20)
                : nivelActual.get() >= 1230 && nivelActual.get() < 1250
                ? (7.846463525560502E20)
                : nivelActual.get() >= 1250 && nivelActual.get() < 1270
                ? (8.346463525560502E20)
                : nivelActual.get() >= 1270 && nivelActual.get() < 1290
                ? (2.43464635255605E21)
                : nivelActual.get() >= 1290 && nivelActual.get() < 1310
                ? (2.83464635255605E21)
                : nivelActual.get() >= 1310 && nivelActual.get() < 1330
                ? (7.43464635255605E21)
                : nivelActual.get() >= 1330 && nivelActual.get() < 1350
                ? (7.83464635255605E21)
                : nivelActual.get() >= 1350 && nivelActual.get() < 1370 ?
                (2.383464635255605E22)
                : nivelActual.get() >= 1370 && nivelActual.get() < 1390
                ? (2.783464635255605E22)
                : nivelActual.get() >= 1390 && nivelActual.get() < 1410
                ? (6.783464635255605E22)
                : nivelActual.get() >= 1410 && nivelActual.get() < 1430
                ? (7.483464635255605E22)
                : nivelActual.get() >= 1430 && nivelActual.get() < 1450
                ? (2.1483464635255604E23)
                : nivelActual.get() >= 1450 && nivelActual.get() < 1470
                ? (2.5483464635255606E23)
                : nivelActual.get() >= 1470 && nivelActual.get() < 1490
                ? (7.148346463525561E23)
                : nivelActual.get() >= 1490 && nivelActual.get() < 1510
                ? (7.64834646352556E23)
                : nivelActual.get() >= 1510 && nivelActual.get() < 1530
                ? (8.648346463525561E23)
                : nivelActual.get() >= 1530 && nivelActual.get() < 1550
                ? (3.2648346463525563E24) :
                nivelActual.get() >= 1550 && nivelActual.get() < 1570
                ? (3.2648346463525563E24)
                : nivelActual.get() >= 1570 && nivelActual.get() < 1600
                ? (3.2648346463525563E24)
                : nivelActual.get() >= 1600 && nivelActual.get() < 1625
                ? (1.5264834646352556E25)
                : nivelActual.get() >= 1625 && nivelActual.get() < 1650
                ? (2.5264834646352555E25)
                : nivelActual.get() >= 1650 && nivelActual.get() < 1675
                ? (1.0526483464635255E26)
                : nivelActual.get() >= 1675 && nivelActual.get() < 1700
                ? (2.0526483464635255E26)
                : nivelActual.get() >= 1700 && nivelActual.get() < 1725
                ? (9.052648346463526E26)
                : nivelActual.get() >= 1725 && nivelActual.get() < 1750
                ? (1.8052648346463525E27)
                : nivelActual.get() >= 1750 && nivelActual.get() < 1775
                ? (1.0805264834646353E28)
                : nivelActual.get() >= 1775 && nivelActual.get() < 1800
                ? (2.3805264834646352E28)
                : nivelActual.get() >= 1800 && nivelActual.get() < 1825
                ? (9.980526483464635E28)
                : nivelActual.get() >= 1825 && nivelActual.get() < 1850
                ? (1.9980526483464634E29)
                : nivelActual.get() >= 1850 && nivelActual.get() < 1875
                ? (9.998052648346463E29)
                : nivelActual.get() >= 1875 && nivelActual.get() < 1925
                ? (1.9998052648346462E30)
                : nivelActual.get() >= 1925 && nivelActual.get() < 1965
                ? (8.999805264834646E30)
                : nivelActual.get() >= 1965 && nivelActual.get() < 2000
                ? (1.8999805264834647E31)
                : nivelActual.get() >= 2000 && nivelActual.get() < 2050
                ? (9.899980526483465E31)
                : nivelActual.get() >= 2050 && nivelActual.get() < 2100
                ? (2.9899980526483464E32)
                : nivelActual.get() >= 2100 && nivelActual.get() < 2150
                ? (6.989998052648347E32)
                : nivelActual.get() >= 2150 && nivelActual.get() < 2200
                ? (1.6989998052648348E33)
                : nivelActual.get() >= 2200 && nivelActual.get() < 2250
                ? (6.698999805264835E33)
                : nivelActual.get() >= 2250 && nivelActual.get() < 2300
                ? (1.6698999805264835E34)
                : nivelActual.get() >= 2300 && nivelActual.get() < 2350
                ? (7.669899980526484E34)
                : nivelActual.get() >= 2350 && nivelActual.get() < 2400
                ? (2.7669899980526485E35)
                : nivelActual.get() >= 2400 && nivelActual.get() < 2450
                ? (1.2766989998052648E36)
                : nivelActual.get() >= 2450 && nivelActual.get() < 2500
                ? (3.276698999805265E36)
                : nivelActual.get() >= 2500 && nivelActual.get() < 2550
                ? (1.6276698999805265E37)
                : nivelActual.get() >= 2550 && nivelActual.get() < 2600
                ? (4.627669899980526E37)
                : nivelActual.get() >= 2600 && nivelActual.get() < 2650
                ? (3.5627669899980524E38)
                : nivelActual.get() >= 2650 && nivelActual.get() < 2700
                ? (9.562766989998052E38)
                : nivelActual.get() >= 2700 && nivelActual.get() < 2750
                ? (5.956276698999806E39)
                : nivelActual.get() >= 2750 && nivelActual.get() < 2800
                ? (1.5956276698999806E40)
                : (1.059562766989998E41);

        // The band factor is multiplied by the level itself, so the result grows faster than the
        // table alone suggests. A negative level gives a negative result.
        double bonificadorPorNivel = nivelAcumulado * nivelActual.get();
        // Each unit of the chosen prestige adds 1.1 to the final factor.
        double multiplicadorAcumulableXscience = 1.1;

        // intValue() narrows the long, so a level above Integer.MAX_VALUE wraps before this
        // lookup, while the band chain above used the full value.
        Prestige nivelPrestigio = Prestige.prestigeByLevel(nivelActual.get().intValue());
        // Takes no level argument. Its result competes with nivel, and only the larger of the two
        // is used.
        int prestigeLevel = Prestige.prestigeLevel();
        // A null lookup counts as 0. Otherwise the value is used plus 1, so a prestige whose value
        // is 0 still contributes 1 to the maximum below.
        int nivel = nivelPrestigio != null ? nivelPrestigio.value + 1 : 0;

        // The prestige term is the larger of Prestige.prestigeLevel() and nivel, times 1.1, plus
        // 1.0. The +1.0 keeps the result equal to bonificadorPorNivel when that maximum is 0,
        // instead of zeroing it. Example: level 10 gives 4.0 * 10 = 40, and with a maximum of 2
        // the result is 40 * (2 * 1.1 + 1.0) = 128. A level of 0 returns 0 whatever the prestige.
        // No long level can overflow the double here: the largest factor, about 1.06E41, times
        // Long.MAX_VALUE stays near 1E60.
        return bonificadorPorNivel * ((prestigeLevel < nivel
                ? nivel
                : prestigeLevel) * multiplicadorAcumulableXscience + 1.0);
    }

}
