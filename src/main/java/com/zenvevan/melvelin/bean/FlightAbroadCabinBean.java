/*
 * Describes one cabin offer on an international flight: fare type, code and names, cabin, sale and
 * settlement prices, special-fare flag and remaining tickets. The Type and StopType constructors
 * also let a list row stand for a hint before cabins, tagged with the leg of a multi-leg trip it
 * belongs to.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 国际机票舱位实体类
 */
public class FlightAbroadCabinBean implements Serializable, Comparable<FlightAbroadCabinBean> {
    public String CabinType;								//舱位类型
    public double CabinPrice;							//舱位价
    public double SalePrice;                        //销售价
    public double Discount;							//实际折扣=（销售价格+ADD）/结算价格
    public double OriginalPrice;						//	结算价
    public String CommissionId;						//产品ID
    public String IsCommision;							//是否调用佣金接口
    public boolean IsSpecial;							//是否特价
    public String CabinCode;							//舱位代码
    public String CabinName;							//舱位名称
    public String CabinFullName;                    //舱位全名
    public int TicketsCount;							//剩余票数（大于9返回99，其他情况返回实际数）

    public int Type;          //列表类型(0-舱位；1-舱位前提示)
    public int StopType;      //三段联程行程（0：为第一程或二段联程；1：为第二程；2：为第三程）

    public FlightAbroadCabinBean() {
    }

    public FlightAbroadCabinBean(int type){
        this.Type = type;
    }

    public FlightAbroadCabinBean(int type, int stopType){
        this.Type = type;
        this.StopType = stopType;
    }

    /**
     * Sorts by SalePrice ascending; Double.compare returns 0 for equal prices and puts NaN after
     * every number.
     */
    @Override
    public int compareTo(@NonNull FlightAbroadCabinBean bean) {
        return Double.compare(this.SalePrice, bean.SalePrice);
    }
}
