/*
 * Builds the game's three currencies, lets callers look one up by type number, and passes
 * per-frame update, double-offer save, objective reset and save-on-pause calls to each currency in
 * the list. The constructor creates primary, gives it one extra free pack, and calls
 * initProductsList on it. It then creates secondary and calls initProductsList on it. Last comes a
 * skill-points currency that lives only in the list, not in a field. Lookups fall back to primary
 * when no type matches. After release empties the list, the loops do nothing and currencyByNum
 * still returns primary.
 */
package BraraTec;

import TormeNex.AGArrayList;

import AGConstants.AGConstants;

import VelmeVo.PelraNoStoreType;

import VeldaNo.PelraNoStore;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import EltaTia.ObjectStore;

/**
 * Owns the currencies. The list always holds primary, secondary then skill points, and selected starts as
 * primary.
 */
public class AGMoneyManager {

	public AGCurrency primary;
	public AGCurrency secondary;
	
	public AGCurrency selected;
	public AGArrayList<AGCurrency> currencies;
	
	public AGMoneyManager(){
		
		primary = new AGCurrency(
				new AGBasicString("prefix_currency1_singular"),
				new AGBasicString("prefix_currency1"),
				new AGBasicString("currency1_singular"),
				new AGBasicString("currency1"),
				new AGBasicString("Stars"),
				6,
				AGConstants.texturePrimaryCurrency,
				ElveVik_2.primaryOfferProduct,
				PelraNoStoreType.PrimaryCurrency,
				ElveVik_2.primaryCurrencySaveOnlineField,
				false);
		
		// The pack's first argument is ObjectStore.limit+1 and it is flagged
		// customInterstitialRewarded. It is added to primary before initProductsList is called,
		// not after.
		PelraNoStore pack = new PelraNoStore(
				ObjectStore.limit+1,
				null,
				null,
				AGConstants.texturePrimaryCurrency,
				100,
				"Free",
				"Free", 
				true,
				PelraNoStoreType.PrimaryCurrency,0);
		pack.customInterstitialRewarded = true;
		
		primary.addProduct(pack);
		
		primary.initProductsList();
		
		secondary = null;
		
		secondary = new AGCurrency(
				new AGBasicString("prefix_currency2_singular"),
				new AGBasicString("prefix_currency2"),
				new AGBasicString("currency2_singular"),
				new AGBasicString("currency2"),
				new AGBasicString("COINS"),
				40,
				AGConstants.textureSecondaryCurrency,
				ElveVik_2.secondaryOfferProduct,
				PelraNoStoreType.SecondaryCurrency,
				ElveVik_2.secondaryCurrencySaveOnlineField,
				true);
		
		secondary.initProductsList();
		
		// selected starts on primary and is set back to null only by release.
		selected = primary;
		
		// currencyByNum keeps the last match while scanning, so if two entries shared a type value
		// the later one in this list would win.
		currencies = new AGArrayList<AGCurrency>();
		currencies.add(primary);
		currencies.add(secondary);
		// Skill points, the third currency (CurrencyIdx2), spent in the technologies tree
		currencies.add(new AGCurrency(
				new AGBasicString("skill_points_pack"),
				new AGBasicString("skill_points_pack"),
				new AGBasicString("skill_points_pack"),
				new AGBasicString("skill_points_pack"),
				new AGBasicString("SkillPoints"),
				0,
				Tx.relampago,
				ObjectStore.Constants.Null.value,
				PelraNoStoreType.CurrencyIdx2,
				"SkillPoints",
				false));
	}
	
	public void release(){
		
		selected = null;
		
		// The index only advances past null entries. Each removal shifts the next item into slot
		// i, which is checked again, so all non-null entries are removed and any nulls stay.
		for(int i=0; i<currencies.size(); ){
			if(currencies.get(i) != null){
				currencies.remove(i);
			}else{
				i++;
			}
		}
	}
	
	public AGCurrency currency (PelraNoStoreType currencyType){
		
		AGCurrency c = currencyByNum(currencyType.value);
		return c;
	}
	
	/**
	 * Scans the whole list with no early exit. For example, CurrencyIdx2's value returns the
	 * skill-points entry, while an unmatched value such as -1 returns primary.
	 */
	public AGCurrency currencyByNum (int currencyType){
		
		AGCurrency currencySelected = primary;
		
		for(int i=0; i<currencies.size(); i++){
			
			AGCurrency c = currencies.get(i);
			
			if(c.currencyType.value == currencyType){
				currencySelected = c;
			}
		}
		
		return currencySelected;
	}
	
	public void update(double delta){
		for(int i=0; i<currencies.size(); i++){
			
			AGCurrency c = currencies.get(i);
			if(c!=null) c.update(delta);
		}
	}
	
	public void saveCurrenciesDoubleOffer(){
		for(int i=0; i<currencies.size(); i++){
			
			AGCurrency c = currencies.get(i);
			if(c!=null) c.saveDoubleOfferInMemory();
		}
	}
	
	public void resetObjectiveCenterOfCurrencies(){
		for(int i=0; i<currencies.size(); i++){
			
			AGCurrency c = currencies.get(i);
			if(c!=null) c.refObjective = null;
		}
	}
	
	/**
	 * Each non-null currency is saved with saveCurrency(true,true), in list order.
	 */
	public void onPause(){
		for(int i=0; i<currencies.size(); i++){
			
			AGCurrency c = currencies.get(i);
			if(c!=null){
				c.saveCurrency(true,true);
			}
		}
	}
}
