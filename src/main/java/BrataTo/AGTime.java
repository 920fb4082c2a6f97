/*
 * Keeps the game's clock: wall-clock seconds, local hour, minute and second, a Monday-first
 * weekday, and formatters that turn a second count into clock-style or labelled strings. onResume
 * measures how long the app was away by comparing the current time with the "timeBeforePause"
 * value kept in AGInformationManager. It stores the new time and passes the non-negative gap to
 * several subsystems. onPause runs that same catch-up first, then saves session time, the pause
 * timestamp and other state, so the next onResume measures from this point. Server time arrives as
 * a string through processServerTime, which also resets the session timer.
 */
package BrataTo;

import QuavaNo.QuavaNo_2;

import EvroZo.EvroZo_2;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import VeldaNo.PelraNoStore;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import QualeLin.AGBasicString;

import ZalmeLio.AGTreasureChest;

import ElveVik.ElveVik_2;

import GameManager.GM;

import java.util.Calendar;

public class AGTime 
{
	/**
	 * Seconds in 7 days (7 × 86400); week_2_Seconds is twice that, and daySeconds is 24 × 3600.
	 */
	public static final long weekSeconds = 604800;
	public static final long week_2_Seconds = 1209600;
	public static final long daySeconds = 86400;
	
	/**
	 * Seeded from the stored "serverTime" value, or from device time in epoch seconds when none
	 * was saved; processServerTime overwrites it.
	 */
	public static double serverTime = AGInformationManager.getDouble("serverTime", System.currentTimeMillis() * 0.001);
    public static double timeFirstLoad;
	/**
	 * Read from the key "timeInvertedInApp", which differs from the field name; any write must use
	 * that same key.
	 */
	public static float timeInApp = AGInformationManager.getFloat("timeInvertedInApp", 0.0f);
	/**
	 * Set to 0 by processServerTime and written back by onPause.
	 */
	public static float timeThisSession = AGInformationManager.getFloat("timeThisSession", 0.0f);
	/**
	 * Holds the stored count as it was before returnApp incremented it.
	 */
	public static long returnedTimes;
	
	/**
	 * Weekday numbers start at Monday = 0 and end at Sunday = 6, unlike Calendar's Sunday-first
	 * constants; weekDay converts into this scheme.
	 */
	public static final int lunes 		= 0;
	public static final int martes 		= 1;
	public static final int miercoles 	= 2;
	public static final int jueves 		= 3;
	public static final int viernes 	= 4;
	public static final int sabado 		= 5;
	public static final int domingo 	= 6;
	
	
	/**
	 * In seconds: 3600 × 4 = 14400.
	 */
	public static final float timeUntilNextServerCheck = 3600 * 4; // 4 hrs
	
	/**
	 * An absent key starts from 0, so the first call stores 1 and leaves returnedTimes at 0.
	 */
	public static void returnApp()
	{
		returnedTimes = AGInformationManager.getLong("TotalGamesPlayed", 0);
		AGInformationManager.saveLong("TotalGamesPlayed",returnedTimes + 1);
	}
	
	/**
	 * Epoch seconds with a millisecond fraction; currentSecondsTimeDevice computes the same value.
	 */
	public static double currentSecondsTime()
	{
		return (double)System.currentTimeMillis() * 0.001;
	}
	
	public static double currentSecondsTimeDevice()
	{
        return (double)System.currentTimeMillis() * 0.001;
	}
	
	public static long currentHour()
	{
		// Local time in the default time zone, in the 24-hour range 0 to 23.
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
	
	public static long currentMinutes()
	{
		return Calendar.getInstance().get(Calendar.MINUTE);
	}
	
	public static long currentSeconds()
	{
		return Calendar.getInstance().get(Calendar.SECOND);
	}
	
	/**
	 * Counts seconds from now to the midnight that ends the given weekday (0 = Monday to 6 =
	 * Sunday), this week or next. When today is already past nextDay, the weekday is shifted down
	 * by 7 so the day difference stays positive. Example: Wednesday (2) at 10:00 with nextDay 0: 2
	 * > 0 so ret becomes -5, then 0 - (-5) = 5 days, 5 × 86400 = 432000, plus 86400 - 36000 =
	 * 50400, giving 482400. When nextDay is today, the result is only the time left until
	 * midnight.
	 */
	public static long secondsFromNowTillDay(int _nextDay)
	{
        long ret = 0;
        long seconds = 0;
        
		int nextDay = _nextDay;
        
		long h = AGTime.currentHour();
		
		
		// Hour, minute and second add up to the seconds elapsed since local midnight.
		seconds += h * 60 * 60;
		
		long m = AGTime.currentMinutes();
		
		seconds += m * 60;
		
		long s = AGTime.currentSeconds();
        
		seconds += s;
		
		// AHORA A CALCULAR LA PROXIMA VEZ DESPUES DE HOY:
		
		long seconds_in_24_hrs = 24 * 60 * 60;
		
		ret = AGTime.weekDay();
        
        if(ret > nextDay)
            ret -= 7;
		
		ret = nextDay - ret;
		
		ret *= daySeconds;
		
		ret += seconds_in_24_hrs - seconds;
        
        return ret;
	}
	
	public static String convertSecondsInTimeString(long seconds)
    {
        String strFormatted;
        // The long divisions already give whole parts: 3725 splits into 1 hour, 125 / 60 = 2
        // minutes and 5 seconds, which prints "01:02:05". A count under an hour, such as 125,
        // prints "02:05". More than 99 hours widens the hour field.
        int h = (int)(seconds/3600 - AGMath.residuo(seconds / 3600,1));
        int m = (int)((seconds % 3600)/60 - AGMath.residuo((seconds % 3600)/60,1));
        int s = (int)(AGMath.roundd((seconds % 3600) % 60));
        // The hour field appears only when at least one full hour is present.
        if(h > 0)
       		strFormatted = String.format("%02d:%02d:%02d", h, m, s);
        else
        	strFormatted = String.format("%02d:%02d", m, s);
       
        return strFormatted;
    }
    
	public static String convertSecondsInTimeStringVariable(long seconds, boolean firstElement,boolean localized)
	{
        // Fixes the minute label at 3 characters.
        return convertSecondsInTimeStringVariableDefineMinuteLength(seconds, firstElement, localized, 3);
	}
    
    /**
     * The leading value takes one digit below 10, and the values after it are always padded to
     * two. firstElement drops the seconds only when hours are shown. localized appends labels from
     * the DalneRex_2 keys "hour", "minutes" and "second"; minuteLength is the cut end for the
     * minute label, and the other labels use 1.
     */
    public static String convertSecondsInTimeStringVariableDefineMinuteLength(long seconds, boolean firstElement,boolean localized, int minuteLength)
	{
        // Splits hours, minutes and seconds the same way as convertSecondsInTimeString; the
        // branches below differ only in which parts and labels they print.
        String str = "" ;
        
        int h = (int)(seconds/3600 - AGMath.residuo(seconds / 3600,1));
        int m = (int)((seconds % 3600)/60 - AGMath.residuo((seconds % 3600)/60,1));
        int s = (int)(AGMath.roundd((seconds % 3600) % 60));
        
        if(localized)
        {
            if(h > 0)
            {
                if(firstElement)
                {
                    if(h > 9)
                        str = String.format("%02d%s %02d%s", h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength));
                    else
                        str = String.format("%01d%s %02d%s", h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m , AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength));
                }
                else
                {
                    if(h > 9)
                        str = String.format("%02d%s %02d%s %02d%s", h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                    else
                        str = String.format("%01d%s %02d%s %02d%s", h , AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                }
            }
            else
            {
                // Without hours, minutes lead and seconds always follow, whatever firstElement
                // says.
                if(m > 9)
                    str = String.format("%02d%s %02d%s", m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                else
                    str = String.format("%01d%s %02d%s", m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,minuteLength) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
            }
        }
        else
        {
            // Example: 3725 gives "1:02:05" with firstElement false and "1:02" with firstElement
            // true; 125 gives "2:05" and 725 gives "12:05".
            if(h > 0)
            {
                if(firstElement)
                {
                    if(h > 9)
                        str = String.format("%02d:%02d", h, m);
                    else
                        str = String.format("%01d:%02d", h , m );
                }
                else
                {
                    if(h > 9)
                       str = String.format("%02d:%02d:%02d", h, m, s);
                    else
                        str = String.format("%01d:%02d:%02d", h , m , s);
                }
            }
            else
            {
                if(m > 9)
                    str = String.format("%02d:%02d", m, s);
                else
                    str = String.format("%01d:%02d", m, s);
            }
        }
        
        return str;
	}
    
    
    /**
     * Works like the variable formatter with a fixed 3-character minute label, but smallestElement
     * reduces the output to the largest non-zero unit: hours if any, else minutes, else seconds.
     * smallestElement is checked before firstElement. Non-localized examples: 3725 gives "1", 125
     * gives "2", 45 gives "45", and 0 gives "0".
     */
    public static String convertSecondsInTimeStringVariableOneElement(long seconds, boolean firstElement, boolean smallestElement,boolean localized)
    {
        int h = (int)(seconds/3600 - AGMath.residuo(seconds / 3600,1));
        int m = (int)((seconds % 3600)/60 - AGMath.residuo((seconds % 3600)/60,1));
        int s = (int)(AGMath.roundd((seconds % 3600) % 60));
        
        String str = "" ;
        
        if(localized)
        {
            if(h > 0)
            {
                if(smallestElement)
                {
                    if(h > 9)
                        str = String.format("%02d%s",h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1));
                    else
                        str = String.format("%01d%s",h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1));
                }
                else
                {
                    if(firstElement)
                    {
                        if(h > 9)
                            str = String.format("%02d%s %02d%s", h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3));
                        else
                            str = String.format("%01d%s %02d%s" ,h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3));
                    }
                    else
                    {
                        if(h > 9)
                            str = String.format("%02d%s %02d%s %02d%s", h, AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3),s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                        else
                            str = String.format("%01d%s %02d%s %02d%s", h , AGBasicString.cut(DalneRex_2.shared().get("hour"),0,1) , m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3),s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                    }
                }
            }
            else
            {
                if(smallestElement)
                {
                    // In this one-unit mode the minute label is cut to 1 character instead of 3,
                    // and seconds use the key "seconds".
                    if(m > 0)
                    {
                        if(m > 9)
                            str = String.format("%02d%s",m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,1));
                        else
                            str = String.format("%01d%s",m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,1));
                    }
                    else
                    {
                        if(s > 9)
                            str = String.format("%02d%s",s, AGBasicString.cut(DalneRex_2.shared().get("seconds"),0,1));
                        else
                            str = String.format("%01d%s",s, AGBasicString.cut(DalneRex_2.shared().get("seconds"),0,1));
                            
                    }
                }
                else
                {
                    if(m > 9)
                        str = String.format("%02d%s %02d%s", m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                    else
                        str = String.format("%01d%s %02d%s", m, AGBasicString.cut(DalneRex_2.shared().get("minutes"),0,3) , s, AGBasicString.cut(DalneRex_2.shared().get("second"),0,1));
                }
            }
        }
        else
        {
            if(h > 0)
            {
                if(smallestElement)
                {
                   if(h > 9)
                       str = String.format("%02d", h);
                   else
                       str = String.format("%01d",h);
                }
                else
                {
                    if(firstElement)
                    {
                        if(h > 9)
                            str = String.format("%02d:%02d", h, m);
                        else
                            str = String.format("%01d:%02d",h, m );
                    }
                    else
                    {
                        if(h > 9)
                            str = String.format("%02d:%02d:%02d", h, m, s);
                        else
                            str = String.format("%01d:%02d:%02d", h , m , s);
                    }
                }
            }
            else
            {
                if(smallestElement)
                {
                    if(m > 0)
                    {
                        if(m > 9)
                            str = String.format("%02d",m);
                        else
                            str = String.format("%01d",m);
                    }
                    else
                    {
                        if(s > 9)
                            str = String.format("%02d",s);
                        else
                            str = String.format("%01d",s);
                    }
                }
                else
                {
                    if(m > 9)
                        str = String.format("%02d:%02d", m, s);
                    else
                        str = String.format("%01d:%02d", m, s);
                }
            }
            
        }
        
        return str;
    }
    
    public static void onResume()
    {
    	
    	// Does nothing unless the GL view reports a pause by app state or by engine, so a call
    	// while running credits no time.
    	if( AG.mainActivity.glView.pausedByAppState || AG.mainActivity.glView.pausedByEngine )
    	{
    	double oldVar;
		double variable;		
		
    	// The server time request comes before the local elapsed-time bookkeeping, and nothing
    	// below reads its result.
    	EvroZo_2.timeFromServer();// Pido el tiempo del servidor
    	
    	// cuando este pausado la aplicacion guardo la vairable con esta clave:
    	
    	oldVar = AGInformationManager.getDouble("timeBeforePause", AGTime.currentSecondsTime());
    	
    	// The new timestamp is stored before any subsystem runs, so a second call right after sees
    	// a gap of about zero instead of crediting the same time twice. A missing key defaults to
    	// now above, which makes the first gap 0.
    	AGInformationManager.saveDouble("timeBeforePause", AGTime.currentSecondsTime() );// pongo el nuevo dato
		
		variable = AGTime.currentSecondsTime() - oldVar;
		// A device clock moved backwards would give a negative gap; clamping it to 0 keeps
		// negative time away from every consumer below.
		if(variable < 0)
			variable = 0;

		// Update Videos:
		QuavaNo_2.shared().updateVideo(variable);
		// The video timer is saved right after it is advanced by the gap.
		AGInformationManager.saveFloat("timeVideosXCurrency",QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue());
		
		// ACTUALIZAR TRANSCURRIDO DE TIEMPO:
		AG.EM().MMC().update(variable);
		
		AG.EM().MMC().saveCurrenciesDoubleOffer();
		
		AG.EM().LM().onResume();

		// estadisticas -> dias demas:
		if( AGTime.currentSecondsTime() >= AGInformationManager.getDouble("DaysCounterKeyTime", AGTime.currentSecondsTime() ) + AGTime.daySeconds)
		{
			// Counts at most one played day per resume, however long the gap was. The stored time
			// then moves to now, so the next count needs another full 86400 seconds. An absent key
			// defaults to now and does not pass this test.
			AlveVan_2.get(AlveVan_2.Constants.PlayedDays).addValue(1);
			
			AGInformationManager.saveDouble("DaysCounterKeyTime", AGTime.currentSecondsTime() );
		}
		
		//Compras
		
		PelraNoStore.onResumePurchases(variable);
		
		// Actualizar:
		
		GM.G().onResume();
		// GM gets a plain onResume call first, then the gap narrowed to float.
		GM.G().onResumeElapsed((float) variable);
		
		ElveVik_2.onResume(variable);
		
		AGTreasureChest.onResume();
		
		
    	}
		
	}
	
	/**
	 * Runs onResume first so the time since the last stored pause is applied before the pause
	 * timestamp is overwritten; onResume only does this while the view reports a pause. The saves
	 * that follow give the next onResume its starting point.
	 */
	public static void onPause()
	{
		onResume();
		
		AGInformationManager.saveFloat("timeThisSession", timeThisSession);
		
		AGInformationManager.saveDouble("timeBeforePause", AGTime.currentSecondsTime());
		
		AGInformationManager.saveFloat("timeVideosXCurrency",QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue());
		
		AG.EM().MMC().saveCurrenciesDoubleOffer();
		
		PelraNoStore.onPausePurchases();
		
	}
	
	
	public void release() 
	{
        
	}
    
	/**
	 * Maps Calendar's Sunday = 1 to Saturday = 7 into the Monday = 0 scheme; MONDAY falls through
	 * to the default branch.
	 */
	public static int weekDay()// empieza con Lunes: 0
	{
		switch(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) )
		{
			case Calendar.SUNDAY:
				return AGTime.domingo;
			case Calendar.TUESDAY:
				return AGTime.martes;
			case Calendar.WEDNESDAY:
				return AGTime.miercoles;
			case Calendar.THURSDAY:
				return AGTime.jueves;
			case Calendar.FRIDAY:
				return AGTime.viernes;
			case Calendar.SATURDAY :
				return AGTime.sabado;
			default:
				return AGTime.lunes;
		}
	}
	/**
	 * True only for sabado (5) and domingo (6).
	 */
	public static boolean isWeekend()
    {
        int day = AGTime.weekDay();
        
        if(day == AGTime.sabado)
            return true;
        else if(day == AGTime.domingo)
            return true;
        else
            return false;
        
    }
    
    /**
     * Parses the string with AGBasicString and stores it under "serverTime", the key serverTime is
     * initialised from; each received server time restarts the session timer at 0.
     */
    public static void processServerTime(String serverTimeStr)
    {
        serverTime = AGBasicString.doubleValueOfString(serverTimeStr);
        
        AGInformationManager.saveDouble("serverTime", serverTime);
        
        timeThisSession = 0;
        AGInformationManager.saveFloat("timeThisSession", 0.0f);

    }
	
}
