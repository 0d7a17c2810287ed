/*
 * Holds the initial data for a car query: whether a platform choice is shown, the available rank
 * scenes and the car policies, plus a lookup of one policy by its type.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.model.entity.rank.TravelRankSceneEntity;

import java.util.List;

public class CarQueryInitEntity {

    private boolean IsShowPlatform;
    private List<TravelRankSceneEntity> CarRanks; //场景
    private List<CarPolicyEntity> CarPolicys; //政策

    public List<TravelRankSceneEntity> getCarRanks() {
        return CarRanks;
    }

    public void setCarRanks(List<TravelRankSceneEntity> carRanks) {
        CarRanks = carRanks;
    }

    public List<CarPolicyEntity> getCarPolicys() {
        return CarPolicys;
    }

    public void setCarPolicys(List<CarPolicyEntity> carPolicys) {
        CarPolicys = carPolicys;
    }

    /**
     * Returns the first policy whose type matches, after calling setDefaultCarPlatform on it, so
     * the lookup changes the stored policy. Returns null when the list is null or empty, or when
     * no policy matches.
     */
    public CarPolicyEntity getCarPolicys(int policyType) {
        if (CarPolicys != null) {
            if (CarPolicys.size() > 0) {
                for (CarPolicyEntity policy : CarPolicys) {
                    if (policy.getPolicyType() == policyType) {
                        policy.setDefaultCarPlatform();
                        return policy;
                    }
                }
            }
        }
        return null;
    }


    public boolean isShowPlatform() {
        return IsShowPlatform;
    }

    public void setShowPlatform(boolean showPlatform) {
        IsShowPlatform = showPlatform;
    }
}
