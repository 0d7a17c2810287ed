/*
 * Takes a snapshot of lowest-price data from a QueryIntlBean when it is built: the floor time
 * range, the reason for not buying the lowest price, the booked segments, and the average prices
 * of the recommended fare. Two route-type methods use the same rule to classify the booked list
 * and the lowest-price list: 0 by default, 1 when there are two segments whose ends cross-match,
 * and 2 for any other list with more than one segment. LowestPriceSegements is set only through
 * its setter.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.flight.QueryIntlBean;

import java.util.List;

import app.util.StringUtils;

public class LowestPriceFlightInfoEntity {


    private double TotalPrice;
    private double SalesPrice;
    private int LowestPriceFloorTimeRange;

    private double Tax;
    private List<IntlFlightOrderSegmentEntity> LowestPriceSegements;
    private List<IntlFlightSegmentEntity> BookSegements;
    private String ViolateLowestPriceReason;


    public LowestPriceFlightInfoEntity(QueryIntlBean queryIntlBean){


        // If the bean, its recommended flight or that flight's fare is missing, the constructor
        // returns early. Every field then keeps its default, so the prices read 0 and the lists
        // and the reason read null.
        if(queryIntlBean == null || queryIntlBean.getRecommendFlight() == null
                || queryIntlBean.getRecommendFlight().getFareInfo() == null){

            return;
        }

        //最低价浮动时间
        LowestPriceFloorTimeRange = queryIntlBean.getLowPriceTimeRange();

        //未采购最低价 原因
        ViolateLowestPriceReason = queryIntlBean.getUnChoosedReason();

        //预订机票的航段
        BookSegements = queryIntlBean.getRecommendFlight().getSegments();

        FareInfoEntity fareInfo = queryIntlBean.getRecommendFlight().getFareInfo();
        // The three prices are copied as the fare's average values; they are not multiplied by any
        // count here.
        TotalPrice = fareInfo.getAvgPriceWithTax();
        SalesPrice = fareInfo.getAvgPrice();
        Tax = fareInfo.getAvgTax();
    }

    /**
     * Example: segments whose getCityName(1)/getCityName(2) values are A/B and B/A give 1. Values
     * A/B and B/C give 2, any list of three segments gives 2, and a null, empty or single-segment
     * list gives 0.
     */
    public int getBookRouteType(){

        //默认单程
        int routetType = 0;

        if(BookSegements != null && BookSegements.size() == 2) {

            String outBoundDepartCityCode = BookSegements.get(0).getCityName(1);
            String outBoundArrivalCityCode = BookSegements.get(0).getCityName(2);

            String intoBoundDepartCityCode = BookSegements.get(1).getCityName(1);
            String intoBoundArrivalCityCode = BookSegements.get(1).getCityName(2);

            if(StringUtils.equalsNullSafe(outBoundDepartCityCode, intoBoundArrivalCityCode)
                    && StringUtils.equalsNullSafe(outBoundArrivalCityCode, intoBoundDepartCityCode)){

                //往返
                return 1;
            }
        }

        // This is reached with two segments that do not cross-match, or with three or more
        // segments.
        if(BookSegements != null && BookSegements.size() > 1){

            //联程
            routetType = 2;
        }

        return routetType;
    }


    public List<IntlFlightSegmentEntity> getBookSegements() {
        return BookSegements;
    }

    public int getLowestPriceFloorTimeRange() {
        return LowestPriceFloorTimeRange;
    }

    public List<IntlFlightOrderSegmentEntity> getLowestPriceSegements() {
        return LowestPriceSegements;
    }

    /**
     * Applies the same rule as getBookRouteType, but to LowestPriceSegements; the two methods
     * should be kept in step.
     */
    public int getOrderRouteType(){

        //默认单程
        int routetType = 0;

        if(LowestPriceSegements != null && LowestPriceSegements.size() == 2) {

            String outBoundDepartCityCode = LowestPriceSegements.get(0).getCityName(1);
            String outBoundArrivalCityCode = LowestPriceSegements.get(0).getCityName(2);

            String intoBoundDepartCityCode = LowestPriceSegements.get(1).getCityName(1);
            String intoBoundArrivalCityCode = LowestPriceSegements.get(1).getCityName(2);

            if(StringUtils.equalsNullSafe(outBoundDepartCityCode, intoBoundArrivalCityCode)
                    && StringUtils.equalsNullSafe(outBoundArrivalCityCode, intoBoundDepartCityCode)){

                //往返
                return 1;
            }
        }

        if(LowestPriceSegements != null && LowestPriceSegements.size() > 1){

            //联程
            routetType = 2;
        }

        return routetType;
    }
    /**
     * 获取销售价
     */
    public double getSalesPrice(){
        return SalesPrice;
    }


    /**
     * 获取税费
     */
    public double getTax(){
        return Tax;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public String getViolateLowestPriceReason() {
        return ViolateLowestPriceReason;
    }

    public void setBookSegements(List<IntlFlightSegmentEntity> bookSegements) {
        BookSegements = bookSegements;
    }

    public void setLowestPriceFloorTimeRange(int lowestPriceFloorTimeRange) {
        LowestPriceFloorTimeRange = lowestPriceFloorTimeRange;
    }

    public void setLowestPriceSegements(List<IntlFlightOrderSegmentEntity> lowestPriceSegements) {
        LowestPriceSegements = lowestPriceSegements;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setViolateLowestPriceReason(String violateLowestPriceReason) {
        ViolateLowestPriceReason = violateLowestPriceReason;
    }
}
