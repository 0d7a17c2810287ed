/*
 * Carries a cabin lookup result: the cabins in groups, a recommended and a selected flight, and a
 * search key. The constructor or setter fills the groups, initQueryCode copies query details from
 * an earlier flight into the recommended flight, and isDelay looks at the group sizes.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

public class FlightCabinResult {
    private List<FlightCabinGroup> CabinCategorys;
    private FlightInfoEntity RecommendFlightInfo;
    private String RecommendFlightTitle;
    private String SearchKey;
    private FlightInfoEntity SelectedFlightInfo;

    /**
     * Puts all the given cabins into one group with an empty name, so getTitle on that group
     * returns "" unless LowPrice is positive.
     */
    public FlightCabinResult(List<FlightCabinEntity> cabinList) {
        CabinCategorys = new ArrayList<>();
        CabinCategorys.add(new FlightCabinGroup("", cabinList));
    }

    public List<FlightCabinGroup> getCabinCategorys() {
        return CabinCategorys;
    }

    public FlightInfoEntity getRecommendFlightInfo() {
        return RecommendFlightInfo;
    }

    public String getRecommendFlightTitle() {
        return RecommendFlightTitle;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public FlightInfoEntity getSelectedFlightInfo() {
        return SelectedFlightInfo;
    }

    /**
     * 把之前初始查出来的值 和 获取舱位时候的 匹配上
     *
     * @param flightInfoEntity 之前的航班信息
     */
    public void initQueryCode(FlightInfoEntity flightInfoEntity) {
        // Does nothing when either flight is null. Only the codes, search key, authorization code
        // and the child and infant flags are copied; the other recommended-flight fields keep
        // their lookup values.
        if (flightInfoEntity != null && RecommendFlightInfo != null) {
            RecommendFlightInfo.setDepartCode(flightInfoEntity.getDepartCode());
            RecommendFlightInfo.setArrivalCode(flightInfoEntity.getArrivalCode());
            RecommendFlightInfo.setSearchKey(flightInfoEntity.getSearchKey());
            RecommendFlightInfo.setAuthorizationCode(flightInfoEntity.getAuthorizationCode());
            RecommendFlightInfo.setCarryChild(flightInfoEntity.isCarryChild());
            RecommendFlightInfo.setCarryInfant(flightInfoEntity.isCarryInfant());
        }
    }

    //是否有分组超过 10种价格
    public boolean isDelay() {
        // The limit is strictly more than 10, so a group of 11 cabins returns true and a group of
        // 10 does not. getCabinList never returns null, so the null check inside the loop cannot
        // fail.
        if (CabinCategorys != null && CabinCategorys.size() > 0) {
            for (FlightCabinGroup group : CabinCategorys) {
                if (group.getCabinList() != null && group.getCabinList().size() > 10)
                    return true;
            }
        }
        return false;
    }

    public void setCabinCategorys(List<FlightCabinGroup> cabinCategorys) {
        CabinCategorys = cabinCategorys;
    }

    public void setRecommendFlightInfo(FlightInfoEntity recommendFlightInfo) {
        RecommendFlightInfo = recommendFlightInfo;
    }

    public void setRecommendFlightTitle(String recommendFlightTitle) {
        RecommendFlightTitle = recommendFlightTitle;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSelectedFlightInfo(FlightInfoEntity selectedFlightInfo) {
        SelectedFlightInfo = selectedFlightInfo;
    }
}
