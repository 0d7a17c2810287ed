/*
 * Plain record of a hotel brand: a numeric ID, a name and a star rate, with public fields only.
 */
package com.zenvevan.melvelin.bean;

/**
 * **********************************************************************************************
 *
 * @说明：酒店品牌实体
 * <p/>
 * *********************************************************************************************
 */
public class HotelBrandInfoBean {
	public int ID;
	public String Name;
	public int StarRate;
}
