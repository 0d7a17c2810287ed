/*
 * Holds the result of a travel rank check on a booking: the violation flag and title, reason
 * codes, rank info entries, and the passengers who break the rule. Those passengers are split into
 * outbound, return, guest and per-flight lists. The reader methods turn these lists into display
 * text: reasons and rank descriptions become string lists, and passenger lists become one joined
 * name string through toViolateRankNames. Null lists are treated as empty by these readers.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.model.entity.user.RankTitleEntity;
import com.base.app.core.model.entity.user.ReasonCodesEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class CheckRankResult {

    private List<RankPassengerEntity> BackPassengers;
    private List<RankPassengerEntity> GoPassengers;
    private List<RankPassengerEntity> GuestNames;
    private boolean IsDisplayOtherItem;
    private boolean IsViolate;
    private List<ReasonCodesEntity> ReasonCodes;
    private List<RankTitleEntity> ViolateRankInfos;
    private int ViolateRankResult;
    private String ViolateRankTitle;
    private String ViolationRankName;
    /**
     * Per-flight breakdown read by getViolateNameToFlights.
     */
    private List<CheckPassengerToFlightEntity> CheckPassengerToFlights;

    /**
     * Collects each passenger's Name in list order and joins them with the 、 separator. A null or
     * empty list joins an empty name list.
     */
    private String toViolateRankNames(List<RankPassengerEntity> list) {

        List<String> names = new ArrayList<>();
        if (list != null && list.size() > 0)
            for (RankPassengerEntity rank : list) names.add(rank.getName());
        return StringUtils.joinList("、", names);
    }

    private List<RankPassengerEntity> toViolateRankPassengers(List<RankPassengerEntity> list) {
        // Lets callers addAll without a null check. A non-null stored list is returned itself, not
        // a copy.
        return list == null ? new ArrayList<RankPassengerEntity>() : list;
    }

    public List<RankPassengerEntity> getBackPassengers() {
        return BackPassengers;
    }

    public List<RankPassengerEntity> getGoPassengers() {
        return GoPassengers;
    }

    public List<RankPassengerEntity> getGuestNames() {
        return GuestNames;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public List<String> getReasons() {

        List<String> list = new ArrayList<>();
        // Entries whose description isNotEmpty rejects are dropped, so the result can be shorter
        // than ReasonCodes.
        if (ReasonCodes != null && ReasonCodes.size() > 0)
            for (ReasonCodesEntity reason : ReasonCodes)
                if (StringUtils.isNotEmpty(reason.getReasonDescription()))
                    list.add(reason.getReasonDescription());
        return list;
    }

    public String getViolateName(int type) {

        List<RankPassengerEntity> list = new ArrayList<>();
        // Types 1 and 13 always give "". Types 2 and 11 read the guest list, and every other type
        // reads outbound then return passengers. Example: type 3 with GoPassengers [A] and
        // BackPassengers [B] gives A、B.
        if ((type == 1) || (type == 13)) {
            return "";
        } else if ((type == 2) || (type == 11))
            list.addAll(toViolateRankPassengers(GuestNames));
        else {
            // A passenger listed in both directions appears twice, since duplicates are not
            // removed.
            list.addAll(toViolateRankPassengers(GoPassengers));
            list.addAll(toViolateRankPassengers(BackPassengers));
        }
        return toViolateRankNames(list);
    }

    /**
     * Names of the passengers checked against the selected flight that departs on departDate,
     * joined as getViolateName joins them; "" when no flight has that date.
     */
    public String getViolateNameToFlights(String departDate) {
        List<RankPassengerEntity> list = new ArrayList<>();
        // Every entry whose selected flight matches departDate adds its passengers, so several
        // matching entries combine their names. Entries with no selected flight are skipped.
        if (CheckPassengerToFlights != null)
            for (CheckPassengerToFlightEntity flight : CheckPassengerToFlights)
                if (flight.getSelectedFlight() != null && StringUtils.equalsNullSafe(flight.getSelectedFlight().getDepartDate(), departDate))
                    list.addAll(toViolateRankPassengers(flight.getPassengers()));
        return toViolateRankNames(list);
    }

    public List<String> getViolateRankInfoList() {
        List<String> rankInfos = new ArrayList<>();
        if (ViolateRankInfos != null && ViolateRankInfos.size() > 0)
            for (RankTitleEntity rank : ViolateRankInfos) rankInfos.add(rank.getDesc());
        return rankInfos;
    }

    public List<RankTitleEntity> getViolateRankInfos() {
        return ViolateRankInfos;
    }

    public int getViolateRankResult() {
        return ViolateRankResult;
    }

    public String getViolateRankTitle() {
        return ViolateRankTitle;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public boolean isViolate() {
        return IsViolate;
    }

    public void setBackPassengers(List<RankPassengerEntity> backPassengers) {
        BackPassengers = backPassengers;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public void setGoPassengers(List<RankPassengerEntity> goPassengers) {
        GoPassengers = goPassengers;
    }

    public void setGuestNames(List<RankPassengerEntity> guestNames) {
        GuestNames = guestNames;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public void setViolate(boolean violate) {
        IsViolate = violate;
    }

    public void setViolateRankInfos(List<RankTitleEntity> violateRankInfos) {
        ViolateRankInfos = violateRankInfos;
    }

    public void setViolateRankResult(int violateRankResult) {
        ViolateRankResult = violateRankResult;
    }

    public void setViolateRankTitle(String violateRankTitle) {
        ViolateRankTitle = violateRankTitle;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }
}
