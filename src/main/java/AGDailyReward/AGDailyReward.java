package AGDailyReward;

import RalnoLix.AG;

import QuataLin.AGMenus;

import ZaltaZa.AGInformationManager;

import BrataTo.AGTime;

import ElveVik.ElveVik_2;

import BraraTec.AGCurrency;

import VelmeVo.PelraNoStoreType;

import QualeLin.AGBasicString;

// Daily reward: one gift a day from ElveVik_2.giftsArray along a ten-day strip, offered once ElveVik_2.DailyReward is set.
public class AGDailyReward
{
    // 0-based day of the strip the next claim pays
    public static String dailyDayKey = "DailyRewardDay";
    // Day number (days since epoch) of the last claim
    public static String lastClaimDayKey = "DailyRewardLastClaimDay";
    
    private static final int stripDays = 10;
    
    private static long today()
    {
        return (long) (AGTime.currentSecondsTime() / AGTime.daySeconds);
    }
    
    // Queues the daily reward menu when today's gift is still unclaimed
    public static void checkDailyReward()
    {
        if (!ElveVik_2.DailyReward)
            return;
        
        long last = AGInformationManager.getLong(lastClaimDayKey, -1L);
        long day = today();
        if (last == day)
            return;
        
        // A missed day starts the strip again
        if (last >= 0 && day - last > 1)
            AGInformationManager.saveInt(dailyDayKey, 0);
        
        if (!AG.EM().MM().menuShowingOrToCreateByNum(AGMenus.Constants.DailyReward.value))
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.DailyReward), false);
    }
    
    // Pays the gift of the stored day and moves to the next one (run when the menu is accepted)
    public static void acceptDailyReward()
    {
        if (AGInformationManager.getLong(lastClaimDayKey, -1L) == today())
            return;
        
        int day = AGInformationManager.getInt(dailyDayKey, 0);
        // Same currency as the menu icon: any other store type than primary pays the secondary currency
        AGCurrency currency = ElveVik_2.giftsArray[day].second == PelraNoStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary;
        currency.giveReward((Integer) ElveVik_2.giftsArray[day].first, null, "Daily Reward", AGBasicString.format("Day %d", new Object[]{day + 1}), false);
        
        AGInformationManager.saveLong(lastClaimDayKey, today());
        AGInformationManager.saveInt(dailyDayKey, (day + 1) % stripDays);
    }
    
    public static void onPause()
    {
        // Nothing is pending here: the day and the claim date are saved when the reward is accepted.
    }
}
