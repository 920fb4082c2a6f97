/*
 * A game mission whose progress, reward flag and evolution level are stored in
 * AGInformationManager under keys built from the mission key, and read back when it is
 * constructed. checkMissionProgress adds progress through setActualValue, which caps it at the
 * objective and saves it; crossing into completion asks AG.EM().MSM() to update the available
 * rewards. completeAndTakeReward pays coinsToReward in the primary or secondary currency and logs
 * a "missions" analytics event. It then either raises the evolution level, which scales the
 * objective and the coins, or marks the mission rewarded. The static helpers read the shared
 * GMMissions.missions array.
 */
package DalteNex;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.PelraNoStoreType;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;

import NorleTix.GMMissions;

import android.os.Bundle;

public class AGMission extends AGEnumBaseWithKey {

	/**
	 * Number of entries of GMMissions.missions that availableRewards scans, starting from index 0.
	 */
	public static int limit = GMMissions.Constants.LIMIT.value;
	public long actualLevel;
	public long objectiveLevel;
	
	public boolean objectiveVariable;
	public int evolutionLevel;
	public int evolutionLevelLimit;
	public int evolutionObjectiveLevel;
	public int evolutionReward;
	
	public String titleId;
	public String textId;
	public PelraNoStoreType rewardType;
	public boolean missionRewarded;
	public int coinsToReward;
	
	public AGMission(int aValue, String keyName, long objectiveLevel, String titleId, String text, int coins, PelraNoStoreType rewardType, boolean variable, int evolutionObjectiveLevel, int evolutionLevelLimit, int evoReward){
		super (aValue, keyName);
		// Saved progress is restored before the evolution scaling below, so it is compared against
		// the scaled objective.
		actualLevel = AGInformationManager.getLong (actualLevelKeyIdentifier(), 0);
		this.objectiveLevel = objectiveLevel;
		
		this.objectiveVariable = variable;
		this.evolutionLevel =  AGInformationManager.getInt (evolutionLevelKeyIdentifier(), 0);
		this.evolutionLevelLimit = evolutionLevelLimit;
		this.evolutionObjectiveLevel = evolutionObjectiveLevel;
		this.evolutionReward = evoReward;
		
		this.titleId = titleId;
		this.textId = text;
		this.rewardType = rewardType;
		this.missionRewarded = AGInformationManager.getBoolean (rewardedKeyIdentifier(),false);
		this.coinsToReward = coins;
		
		// Reapplies every saved evolution step to the base values. Example: objective 10,
		// evolutionObjectiveLevel 2, coins 5, evolutionReward 3 and saved level 2 give an
		// objective of 40 and 45 coins.
		if (evolutionLevel > 0) {
			for (int i = 0; i < evolutionLevel; i++) {
				this.objectiveLevel *= this.evolutionObjectiveLevel;
				this.coinsToReward *= this.evolutionReward;
			}
		}
	}
	
	/**
	 * The base class returns false, so checkMissionProgress ignores progress for any mission class
	 * that does not override this.
	 */
	public boolean isAvailable() { //To override
		return false;
	}
	
	public void setActualValue (long value) {
		this.actualLevel = value;
		// Caps progress at the objective, so isCompleted's equality test holds once progress
		// reaches or passes it.
		if (this.actualLevel > this.objectiveLevel ) {
			this.actualLevel = this.objectiveLevel;
		}
		AGInformationManager.saveLong (actualLevelKeyIdentifier(), this.actualLevel);
	}
	
	public void setMissionRewarded (boolean rewarded) {
		this.missionRewarded = rewarded;
		AGInformationManager.saveBoolean (rewardedKeyIdentifier(), this.missionRewarded);
	}
	
	/**
	 * Saved keys are "ActualLevel", "Reward" or "Evolution" prefixed to keyIdentifier, which
	 * itself is "Mission" prefixed to the key.
	 */
	public String actualLevelKeyIdentifier(){
		return AGBasicString.concatenate ("ActualLevel", keyIdentifier());
	}
	
	public String rewardedKeyIdentifier(){
		return AGBasicString.concatenate ("Reward", keyIdentifier());
	}
	
	public String evolutionLevelKeyIdentifier(){
		return AGBasicString.concatenate ("Evolution", keyIdentifier());
	}
	
	public String keyIdentifier(){
		return AGBasicString.concatenate ("Mission", key.get());
	}
	
	public void checkMissionProgress (long progress) {
		if (isAvailable()) {
			// Completion is sampled before the update, so the reward refresh fires only on the
			// call that first completes the mission.
			boolean comp = isCompleted();
			setActualValue((actualLevel+progress));
			if (isCompleted() && !comp) {
				AG.EM().MSM().updateAvailableMissionRewards();
			}
		}
	}
	
	public void restartMission() {
		setActualValue (0);
		setMissionRewarded (false);
	}
	
	public boolean hasReceivedReward () {
		return this.missionRewarded;
	}
	
	public boolean isCompleted() {
		return (actualLevel == objectiveLevel) ? true:false;
	}
	
	public void completeAndTakeReward() {
		if (!hasReceivedReward()) {
			AGCurrency o = AG.EM().MMC().primary;
			AGCurrency c = rewardType ==  PelraNoStoreType.SecondaryCurrency ? AG.EM().MMC().secondary:o;
			c.giveReward (coinsToReward, AGBasicString.format ("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("well_done")), DalneRex_2.shared().get("AchievementCompleted")), "Mission Completed", keyIdentifier(), false);
			
			Bundle meta = new Bundle();
			// Evolving missions log the key with a hyphen and the evolution level, taken before
			// any increment below.
			meta.putString ("type", (evolutionObjectiveLevel > 1) ? AGBasicString.format ("%@-%d", keyIdentifier(),evolutionLevel):keyIdentifier());
            AGAnalytics.shared().logEvent("missions", meta);
            
            // Advancing leaves actualLevel and missionRewarded untouched. Example: progress 10 of
            // 10 with a factor of 2 becomes 10 of 20, so the mission can be completed and claimed
            // again. Only at the limit, or for non-evolving missions, is the reward flagged as
            // taken for good.
            if (objectiveVariable && evolutionObjectiveLevel > 1 && evolutionLevel < evolutionLevelLimit) {
				evolutionLevel++;
                AGInformationManager.saveInt (evolutionLevelKeyIdentifier(),evolutionLevel);
                objectiveLevel *= evolutionObjectiveLevel;
				coinsToReward *= evolutionReward;
            }else{
                setMissionRewarded (true);
            }
			
			AG.EM().MSM().updateAvailableMissionRewards();
		}
	}
	
	public static AGMission get(int value) {
		return GMMissions.missions[value];
	}
	
	/**
	 * Counts missions, not coins, that are completed but not yet claimed.
	 */
	public static long availableRewards () {
		long reward = 0;
		for (int i = 0; i < limit ; i++) {
            AGMission mission = AGMission.get(i);
            if (mission.isCompleted() && !mission.hasReceivedReward()) {
                reward++;
            }
        }
		return reward;
	}

	@Override
	public void release() {
		
	}
}
