package com.zenvevan.melvelin.definition;

/**
 * 类名说明： 支付方式
 */

public interface PayType {

    /**
     * -1 selects all. Hotel codes 3 and 4 have no name constant.
     */
    int all = -1;//全部

    int payCompany = 1;//公司支付

    int payPersonal = 2;//个人支付

    int hotelPrePay = 3;//预付

    int hotelOneselfPay = 4;//担保

    String payCompanyName = "公司支付";
    String payPersonalName = "个人支付";

}
