/*
 * Groups three kinds of hotel filter options: keyword filters, price ranges and star levels. Each
 * list starts empty rather than null, so it can be iterated before anything is loaded.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：酒店筛选信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelFilterInfoBean implements Serializable {

	public List<HotelKeywordFilterBean> HotelKeywordFilterDto = new ArrayList<>();
	public List<HotelPriceRangeBean> HotelPriceRangeDto = new ArrayList<>();
	public List<HotelStarLevelBean> HotelStarLevelDto = new ArrayList<>();

}
