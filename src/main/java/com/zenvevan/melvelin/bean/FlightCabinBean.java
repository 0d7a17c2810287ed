package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Domestic cabin of a FlightInfoBean. FlightBean.getTotalPrice adds its SalePrice to the flight
 * charges.
 */
public class FlightCabinBean implements Serializable, Comparable<FlightCabinBean> {
    public String CabinID;						//舱位租户一级ID
    public String CabinType;					//舱位类型（FareBasis）
    public double CabinPrice;					//	舱位价
    public String CabinCode; 					//	舱位代码
    public String CabinName;					//舱位名
    public String CabinFullName;                //舱位名全称
    public String IsCommision;					//是否调用佣金接口
    public String CommissionId;					//产品ID
    public boolean IsSpecial;					//是否特价
    public int TicketsCount;					//剩余票数（大于9返回99，其他情况返回实际数）

    public double OriginalPrice;                //结算价
    public double SalePrice;					//销售价
    public double Discount;						//	实际折扣=（销售价格+ADD）/结算价格

    /**
     * Orders cabins ascending by SalePrice. Equal prices return 0.
     */
    @Override
    public int compareTo(@NonNull FlightCabinBean bean) {
        return Double.compare(this.SalePrice, bean.SalePrice);
    }
}
