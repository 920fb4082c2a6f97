/*
 * Kinds of store item, each numbered by its declaration order.
 */
package VelmeVo;

public enum PelraNoStoreType {
PrimaryCurrency,
SecondaryCurrency,
Lives,
Others,
RewardedVideo,
CurrencyIdx2,
CurrencyIdx3,
CurrencyIdx4,
CurrencyIdx5,
;

public int value = ordinal();

/**
 * Only the first four types map back; any other number, including those of RewardedVideo and the
 * CurrencyIdx types, returns SecondaryCurrency.
 */
public static PelraNoStoreType get(int value){
	if(value == PrimaryCurrency.value) return PrimaryCurrency;
	else if(value == SecondaryCurrency.value) return SecondaryCurrency;
	else if(value == Lives.value) return Lives;
	else if(value == Others.value) return Others;
	else return SecondaryCurrency;
}

}
