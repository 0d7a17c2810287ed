/*
 * Supplies Comparator factories for sorting domestic flights, trains, international flights, hotel
 * orders and applications by price or time. Each comparator that takes highOrlow returns it when
 * the first value is smaller, returns its negation when the first is larger, and returns 0 when
 * they are equal. The sign of highOrlow therefore picks the direction. The hotel comparator has a
 * fixed newest-first order.
 */
package com.zenvevan.melvelin.util;

import com.zenvevan.melvelin.bean.FlightInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.bean.OrderApplyBean;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;

import java.util.Comparator;

public class SortHelper {

    /**
     * 功能: 航班按价格排序
     * @param  highOrlow 升序降序
     */
    public static Comparator<FlightInfoBean> sortByPrice(final int highOrlow) {
        return new Comparator<FlightInfoBean>() {
            @Override
            public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                int result = highOrlow;
                // With highOrlow = -1, prices 300 and 500 give -1, so 300 sorts first (ascending).
                // With highOrlow = 1 the same pair gives 1, so 500 sorts first (descending). A
                // value of 0 makes every pair compare equal.
                if (o1.Price < o2.Price) {
                    result = highOrlow;
                } else if (o1.Price == o2.Price) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }
    /**
     * 功能: 航班按起飞时间
     * @param  highOrlow 升序降序
     */
    public static Comparator<FlightInfoBean> sortByTime(final int highOrlow) {
        return new Comparator<FlightInfoBean>() {
            @Override
            public int compare(FlightInfoBean o1, FlightInfoBean o2) {
                int result = highOrlow;
                // Applies the same sign rule to takeoff time: -1 puts earlier flights first, and 1
                // puts later ones first.
                if (o1.TakeoffTime < o2.TakeoffTime) {
                    result = highOrlow;
                } else if (o1.TakeoffTime == o2.TakeoffTime) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }

    /**
     * 功能: 火车票按价格排序
     * @param  highOrlow 升序降序
     */
    public static Comparator<TrainInfoBean> sortByTrainPrice(final int highOrlow) {
        return new Comparator<TrainInfoBean>() {
            @Override
            public int compare(TrainInfoBean o1, TrainInfoBean o2) {
                int result = highOrlow;
                // Applies the same sign rule to train price: -1 puts the cheapest train first, and
                // 1 the dearest.
                if (o1.Price < o2.Price) {
                    result = highOrlow;
                } else if (o1.Price == o2.Price) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }

    /**
     * 功能: 火车票按出发时间
     * @param  highOrlow 升序降序
     */
    public static Comparator<TrainInfoBean> sortByTrainTime(final int highOrlow) {
        return new Comparator<TrainInfoBean>() {
            @Override
            public int compare(TrainInfoBean o1, TrainInfoBean o2) {
                int result = highOrlow;
                // Applies the same sign rule to departure time: -1 puts the earliest train first.
                if (o1.DepartureDateTime < o2.DepartureDateTime) {
                    result = highOrlow;
                } else if (o1.DepartureDateTime == o2.DepartureDateTime) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }

    /**
     * 功能: 酒店订单按照BookDate从大到小排序
     */
    public static Comparator<OrderHotelBean> sortOrderHotelByTime() {
        return new Comparator<OrderHotelBean>() {
            @Override
            public int compare(OrderHotelBean o1, OrderHotelBean o2) {
                // Both BookDate strings are converted with the same pattern and flag, so the order
                // follows those long values.
                long bookdata1= DateUtil.convertToLong(o1.BookDate, "yyyy-MM-dd", 1);
                long bookdata2= DateUtil.convertToLong(o2.BookDate, "yyyy-MM-dd", 1);
               //日期较大的排在前面
                int result = 1;
                // A larger converted date returns -1 and sorts before a smaller one; equal values
                // give 0, and any other case gives 1.
                if (bookdata1>bookdata2){
                    result = -1;
                }else if (bookdata1==bookdata2){
                    result = 0;
                }
                return result;
            }
        };
    }



    /**
     * 功能: 按最后更新时间
     * @param  highOrlow 升序降序
     */
    public static Comparator<OrderApplyBean> sortApplyApplicationByTime(final int highOrlow) {
        return new Comparator<OrderApplyBean>() {
            @Override
            public int compare(OrderApplyBean o1, OrderApplyBean o2) {
                int result = highOrlow;
                // Applies the same sign rule to LastUpdateDate: 1 puts the most recently updated
                // application first.
                if (o1.LastUpdateDate < o2.LastUpdateDate) {
                    result = highOrlow;
                } else if (o1.LastUpdateDate == o2.LastUpdateDate) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }



    /**
     * 功能: 国际航班按价格排序
     * @param  highOrlow 升序降序
     */
    public static Comparator<IntlFlightInfo> sortByIntlPrice(final int highOrlow) {
        return new Comparator<IntlFlightInfo>() {
            @Override
            public int compare(IntlFlightInfo o1, IntlFlightInfo o2) {
                int result = highOrlow;
                // International flights compare by getMinPrice under the same sign rule, so -1
                // lists the lowest fare first.
                if (o1.getMinPrice() < o2.getMinPrice()) {
                    result = highOrlow;
                } else if (o1.getMinPrice() == o2.getMinPrice()) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }

    /**
     * 功能: 国际航班按起飞时间
     * @param  highOrlow 升序降序
     */
    public static Comparator<IntlFlightInfo> sortByIntlTime(final int highOrlow) {
        return new Comparator<IntlFlightInfo>() {
            @Override
            public int compare(IntlFlightInfo o1, IntlFlightInfo o2) {
                int result = highOrlow;
                // Compares getDepartureDate values under the same rule; -1 puts the earliest
                // departure first.
                if (o1.getDepartureDate() < o2.getDepartureDate()) {
                    result = highOrlow;
                } else if (o1.getDepartureDate() == o2.getDepartureDate()) {
                    result = 0;
                } else {
                    result = -highOrlow;
                }
                return result;
            }
        };
    }
}
