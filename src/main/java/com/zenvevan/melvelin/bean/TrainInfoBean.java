/*
 * Holds one train from a search result with its seat classes, and decides whether it passes the
 * user's filters. isScreen walks each TrainScreenBean group, picks a matcher by the group's Key
 * and stops at the first group that rejects the train. Each matcher accepts when no option in the
 * group is selected, or when a selected option matches this train. compareTo orders trains by
 * lowest price, so sorting a list puts the cheapest first.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 火车票列表
 */
public class TrainInfoBean implements Serializable, Comparable<TrainInfoBean> {

    /**
     * 出发车站代码
     */
    public String DepartStationCode;

    /**
     * 出发车站名称
     */
    public String DepartStationName;

    /**
     * 到达车站代码
     */
    public String ArrivalStationCode;

    /**
     * 到达车站名称
     */
    public String ArrivalStationName;

    /**
     * 车次代码
     */
    public String TrainCode;

    /**
     * 车次号
     */
    public String TrainNo;

    /**
     * 开始车站名称
     */
    public String StartStationName;

    /**
     * 终点站名称
     */
    public String EndStationName;

    /**
     * 经过方式，2 和 3 视为始发
     */
    public int PassByType;

    /**
     * 列车类型
     */
    public String TrainCategory;

    /**
     * 列车类型名称
     */
    public String TrainCategoryDes;

    /**
     * 出发时间
     */
    public long DepartureDateTime;

    /**
     * 到达时间
     */
    public long ArrivalDateTime;

    /**
     * 到达天数
     */
    public int ArrivalDays;

    /**
     * 运行时间 xx小时xx分钟
     */
    public String RunTime;
    /**
     * 运行时间 分钟
     */
    public String RunTimeMinute;

    /**
     * 最低价格
     */
    public double Price;

    /**
     * 是否需要通过身份证过闸
     */
    public boolean AccessByIDCard;

    /**
     * 舱位列表
     */
    public List<TrainSeatClassBean> Cabins = new ArrayList<>();

    /**
     * 出发时间段
     */
    public int DepTimePeriod;

    /**
     * 到达时间段
     */
    public int ArrTimePeriod;

    /**
     * 筛选数据
     */
    public boolean isScreen(List<TrainScreenBean> screens) {
        // At the top of each pass isCan is true, since a false value returns at once; a Key other
        // than the six listed therefore never filters a train out.
        boolean isCan = true;
        for (TrainScreenBean bean : screens) {
            if (bean.Key.equals("车次类型")) {
                isCan = isTrainCategory(bean.Values);
            } else if (bean.Key.equals("出发时段")) {
                isCan = isDepTimePeriod(bean.Values);
            } else if (bean.Key.equals("到达时段")) {
                isCan = isArrTimePeriod(bean.Values);
            } else if (bean.Key.equals("出发车站")) {
                isCan = isDepartStationCode(bean.Values);
            } else if (bean.Key.equals("到达车站")) {
                isCan = isArrivalStationCode(bean.Values);
            } else if (bean.Key.equals("始发过路")) {
                isCan = isPassByType(bean.Values);
            }
            // Groups are combined with AND: a train must pass every group, while options within
            // one group are combined with OR.
            if (!isCan)
                return false;
        }
        return true;
    }

    public boolean isTrainCategory(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            if (bean.Code.equals(TrainCategory))
                return Can;
        }
        // Reached only when no selected option matched, so the result is true only if nothing was
        // selected. With options G and D both unselected, every train passes; with only G
        // selected, a train whose TrainCategory is D is rejected.
        return i == 0;
    }

    public boolean isDepTimePeriod(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            // The int period is turned into text to compare with Code, so period 2 matches only
            // the Code "2".
            if (bean.Code.equals(DepTimePeriod + ""))
                return Can;
        }
        return i == 0;
    }

    public boolean isArrTimePeriod(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            if (bean.Code.equals(ArrTimePeriod + ""))
                return Can;
        }
        return i == 0;
    }

    public boolean isDepartStationCode(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            if (bean.Code.equals(DepartStationCode))
                return Can;
        }
        return i == 0;
    }

    public boolean isArrivalStationCode(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            if (bean.Code.equals(ArrivalStationCode))
                return Can;
        }
        return i == 0;
    }

    public boolean isPassByType(List<TrainValueBean> values) {
        boolean Can = true;
        int i = 0;
        // PassByType 2 or 3 counts as starting here (始发); any other value counts as passing
        // through (过路).
        boolean PassBy = PassByType == 2 || PassByType == 3;

        for (TrainValueBean bean : values) {
            if (!bean.isSelect)
                continue;
            i++;
            // Unlike the other matchers, this one compares the option Name, not its Code, against
            // the literal labels 始发 and 过路.
            if ((bean.Name.equals("始发") && PassBy) || (bean.Name.equals("过路") && !PassBy))
                return Can;
        }
        return i == 0;
    }

    @Override
    public int compareTo(@NonNull TrainInfoBean o) {
        // Ascending by Price; equal prices compare as 0, so a stable sort keeps their original
        // order.
        return Double.compare(Price, o.Price);
    }
}
