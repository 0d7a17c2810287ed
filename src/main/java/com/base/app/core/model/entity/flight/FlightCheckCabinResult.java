/*
 * Holds the answer to a second cabin check: whether booking can go ahead, whether enough seats
 * remain, whether the lowest-fare rule is broken, and a recommended flight. initQueryCode copies
 * search context from the current selection onto the recommended flight. getLowPriceSelectedFlight
 * wraps that flight with its first cabin, and getReasons gives the reason texts to show.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.ReasonCodesEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/*再次检查舱位返回信息*/
public class FlightCheckCabinResult {
    private String Message; //异常或提示消息
    private boolean IsBookable;// 第二次校验成功
    private boolean IsHaveLeftSeat;//有足够的剩余座位
    private boolean IsViolateLowestPrice;//是否违反低价舱位规则
    private int FloorTimeRange;
    private boolean IsDisplayOtherItem;//违反规则舱站位至成功再次展示低价舱位

    private FlightInfoEntity RecommendFlightInfo;//推荐行程
    private List<ReasonCodesEntity> ReasonCodes;

    /**推荐行程（含低价舱位）*/
    public SelectedFlightBean getLowPriceSelectedFlight() {
        // Builds the bean even when there is no recommended flight, passing null for both flight
        // and cabin. Otherwise the cabin is the flight's first cabin, or null if it has none.
        FlightCabinEntity flightCabin = null;
        if (RecommendFlightInfo != null) {
            flightCabin = RecommendFlightInfo.getCabin();
        }
        return new SelectedFlightBean(RecommendFlightInfo, flightCabin);
    }

    /**初始化推荐行程的查询条件*/
    public void initQueryCode(SelectedFlightBean sf) {
        // Does nothing if either side is null. The recommended flight is changed in place, so
        // afterwards it carries the same airport codes, search key, authorization code and child
        // and baby flags as the given selection.
        if (sf != null && RecommendFlightInfo != null) {
            RecommendFlightInfo.setDepartCode(sf.getDepartCode());
            RecommendFlightInfo.setArrivalCode(sf.getArrivalCode());
            RecommendFlightInfo.setSearchKey(sf.getSearchKey());
            RecommendFlightInfo.setAuthorizationCode(sf.getAuthorizationCode());
            RecommendFlightInfo.setChildren(sf.isChildren());
            RecommendFlightInfo.setBaby(sf.isBaby());
        }
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isBookable() {
        return IsBookable;
    }

    public void setBookable(boolean bookable) {
        IsBookable = bookable;
    }

    public boolean isHaveLeftSeat() {
        return IsHaveLeftSeat;
    }

    public void setHaveLeftSeat(boolean haveLeftSeat) {
        IsHaveLeftSeat = haveLeftSeat;
    }

    public boolean isViolateLowestPrice() {
        return IsViolateLowestPrice;
    }

    public void setViolateLowestPrice(boolean violateLowestPrice) {
        IsViolateLowestPrice = violateLowestPrice;
    }

    public FlightInfoEntity getRecommendFlightInfo() {
        return RecommendFlightInfo;
    }

    public void setRecommendFlightInfo(FlightInfoEntity recommendFlightInfo) {
        RecommendFlightInfo = recommendFlightInfo;
    }

    public List<String> getReasons() {
        // Returns a new list that is never null, holding the non-empty descriptions in reason-code
        // order; empty or null descriptions are skipped.
        List<String> list = new ArrayList<>();
        if (ReasonCodes != null && ReasonCodes.size() > 0) {
            for (ReasonCodesEntity reason : ReasonCodes) {
                if (StrUtil.isNotEmpty(reason.getReasonDescription())) {
                    list.add(reason.getReasonDescription());
                }
            }
        }
        return list;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public int getFloorTimeRange() {
        return FloorTimeRange;
    }

    public void setFloorTimeRange(int floorTimeRange) {
        FloorTimeRange = floorTimeRange;
    }
}
