/*
 * Holds the settings of a ticket-snatch request: how long to keep trying, a display text for that
 * span, and lists of train codes, dates, route ids and seat type codes. The lists have no initial
 * value, so any that the caller does not set stay null.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity;

import java.util.List;

public class SnatchInfoParams {

    /**
     * 抢票时长, 单位分钟
     */
    private int SnatchDeadlineMinutes;
    private String SnatchDeadlineDesc;
    /**
     * 抢票车次
     */
    private List<String> SnatchTrainCodes;
    /**
     * 抢票车次日期
     */
    private List<String> SnatchTrainDates;
    /**
     * 抢票车次区间ID
     */
    private List<String> SnatchTrainRouteIds;
    /**
     * 抢的坐席
     */
    private List<String> SnatchSeatTypeCodes;


    public int getSnatchDeadlineMinutes() {
        return SnatchDeadlineMinutes;
    }

    public List<String> getSnatchSeatTypeCodes() {
        return SnatchSeatTypeCodes;
    }

    public List<String> getSnatchTrainCodes() {
        return SnatchTrainCodes;
    }

    public List<String> getSnatchTrainDates() {
        return SnatchTrainDates;
    }

    public List<String> getSnatchTrainRouteIds() {
        return SnatchTrainRouteIds;
    }

    public String getSnatchDeadlineDesc() {
        return SnatchDeadlineDesc;
    }

    public void setSnatchDeadlineDesc(String snatchDeadlineDesc) {
        SnatchDeadlineDesc = snatchDeadlineDesc;
    }

    /**
     * Sets the minutes and the description together from one deadline entity, and a null entity
     * gives 0 minutes and an empty description. With an entity whose minute is 30,
     * SnatchDeadlineMinutes becomes 30 and the description becomes its name.
     */
    public void setSnatchDeadlineInfo(SnatchDeadlineEntity snatchDeadlineBean) {
        this.SnatchDeadlineMinutes = (snatchDeadlineBean == null ? 0 : snatchDeadlineBean.getMinute());
        this.SnatchDeadlineDesc = (snatchDeadlineBean == null ? "" : snatchDeadlineBean.getName());
    }

    /**
     * Sets only the minutes, so the description keeps its old value.
     */
    public void setSnatchDeadlineMinutes(int snatchDeadlineMinutes) {
        SnatchDeadlineMinutes = snatchDeadlineMinutes;
    }

    public void setSnatchSeatTypeCodes(List<String> snatchSeatTypeCodes) {
        SnatchSeatTypeCodes = snatchSeatTypeCodes;
    }

    public void setSnatchTrainCodes(List<String> snatchTrainCodes) {
        SnatchTrainCodes = snatchTrainCodes;
    }

    public void setSnatchTrainDates(List<String> snatchTrainDates) {
        SnatchTrainDates = snatchTrainDates;
    }

    public void setSnatchTrainRouteIds(List<String> snatchTrainRouteIds) {
        SnatchTrainRouteIds = snatchTrainRouteIds;
    }
}
