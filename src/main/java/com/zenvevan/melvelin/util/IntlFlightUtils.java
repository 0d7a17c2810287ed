/*
 * Builds the filter groups for an international flight list from the search results, and removes
 * duplicate options in each group. getFilterList takes either the outbound or the return segment
 * of every flight and collects each segment's filter items into nine per-category lists. It then
 * passes each list through getFilterItems, which keeps the first item for each title and presets
 * the selection of the no-codeshare option from the company configuration. Groups are added in a
 * fixed order, and only when they have items.
 */
package com.zenvevan.melvelin.util;

import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.bean.IntlFlightFilter;
import com.zenvevan.melvelin.bean.IntlFlightFilterItem;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.bean.IntlFlightSegment;
import com.zenvevan.melvelin.common.HSAppliction;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class IntlFlightUtils {

    /**
     * 功能: 获取航班筛选数据集合
     *
     * @param  isBackTrip false代表去程筛选 true代表返程筛选
     */
    public static List<IntlFlightFilter> getFilterList(List<IntlFlightInfo> initlflightlists, boolean isBackTrip) {
        List<IntlFlightFilter> filterInfo = new ArrayList<>();
        List<IntlFlightFilterItem> filterDirectArr = new ArrayList<>();  //直飞 中转
        List<IntlFlightFilterItem> airLineArr = new ArrayList<>();  //航空公司
        List<IntlFlightFilterItem> filterDepDateArr = new ArrayList<>();  //起飞时间段
        List<IntlFlightFilterItem> filterArrDateArr = new ArrayList<>();  //降落时间段
        List<IntlFlightFilterItem> filterTransferCityArr = new ArrayList<>();  //中转城市
        List<IntlFlightFilterItem> filterTransferTimeArr = new ArrayList<>();  //中转时间段
        List<IntlFlightFilterItem> departureAirPortArr = new ArrayList<>();  //起飞机场
        List<IntlFlightFilterItem> arrivalAirPortArr = new ArrayList<>();  //降落机场
        List<IntlFlightFilterItem> shareArr = new ArrayList<>();  //共享航班
        // The segment index follows the direction: 0 for the outbound leg and 1 for the return
        // leg. Flights without that segment are skipped, so asking for return filters on one-way
        // results yields no segments and an empty list.
        int postion = 0;
        if (isBackTrip) {
            postion = 1;
        }

        List<IntlFlightSegment> segments = new ArrayList<>();
        for (IntlFlightInfo info : initlflightlists) {
            if (info.haveSegment(postion)) {
                segments.add(info.getIntFlightSegments().get(postion));
            }
        }

        MyLog.i("123", "segments=" + segments.size());

        for (int i = 0; i < segments.size(); i++) {
            IntlFlightSegment segment = segments.get(i);
            filterDirectArr.add(segment.getFilterDirectItem());
            airLineArr.add(segment.getAirLineItem());
            filterDepDateArr.add(segment.getFilterDepDateItem());
            filterArrDateArr.add(segment.getFilterArrDateItem());
            // Transfer cities come as a list per segment, so a flight with two stops can add two
            // items here. Every other group gets exactly one item per segment.
            filterTransferCityArr.addAll(segment.getFilterTransferCityItem());
            filterTransferTimeArr.add(segment.getFilterTransferTimeItem());
            departureAirPortArr.add(segment.getDepartureAirPortItem());
            arrivalAirPortArr.add(segment.getArrivalAirPortItem());
            shareArr.add(segment.getShareItem());
        }

        // Every group except transfer city has one entry per segment, so those checks all pass or
        // all fail together. The transfer-city group can be empty on its own, for example when
        // every segment is direct, and is then left out.
        if (filterDirectArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "直飞/中转", getFilterItems(filterDirectArr)));
        }
        if (airLineArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "航空公司", getFilterItems(airLineArr)));
        }
        if (filterDepDateArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "出发时间", getFilterItems(filterDepDateArr)));
        }
        if (filterArrDateArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "到达时间", getFilterItems(filterArrDateArr)));
        }
        if (filterTransferCityArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "中转城市", getFilterItems(filterTransferCityArr)));
        }
        if (filterTransferTimeArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "中转时间", getFilterItems(filterTransferTimeArr)));
        }
        if (departureAirPortArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "起飞机场", getFilterItems(departureAirPortArr)));
        }
        if (arrivalAirPortArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "到达机场", getFilterItems(arrivalAirPortArr)));
        }
        if (shareArr.size() > 0) {
            filterInfo.add(new IntlFlightFilter(1, "共享航班", getFilterItems(shareArr)));
        }
        return filterInfo;
    }

    /**
     * 功能: 去除重复数据
     *
     * @param  filterArr FlightFilterItem根据title去除重复数据
     */
    public static List<IntlFlightFilterItem> getFilterItems(List<IntlFlightFilterItem> filterArr) {

        final List<IntlFlightFilterItem> filterItems = new ArrayList<>();

        // distinct keys on the title and keeps the first item seen for each title, in input order.
        // For example, airline titles A, B, A give [A, B], and A is the first segment's object.
        // With no scheduler the subscription runs synchronously, so filterItems is complete when
        // the method returns.
        Observable.from(filterArr).distinct(new Func1<IntlFlightFilterItem, String>() {
            @Override
            public String call(IntlFlightFilterItem flightFilterItem) {
                return flightFilterItem.getTitle();
            }
        }).subscribe(new Action1<IntlFlightFilterItem>() {
            @Override
            public void call(IntlFlightFilterItem filterItem) {
                //无共享航班
                if (filterItem.getTitle().equals("无共享航班")) {
                    //公司政策是否允许乘坐共享航班 true：允许；false：不允许，不允许时默认勾选
                    filterItem.setSelect(!HSAppliction.getCompanyConfigBean().EnableSharedFlight);
                }
                // Only the title check above changes the selection; every other item keeps the
                // selection it arrived with.
                filterItems.add(filterItem);
            }
        });

        return filterItems;
    }
}
