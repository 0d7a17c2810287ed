/*
 * Holds the search query for international hotels. The constructor reads dates, company and city
 * from SPUtil and gives paging, sort and guest count fixed starting values. setFilterInfo then
 * turns the user's filter selections into a price range and comma-joined star and facility
 * strings, and the setters let the caller change page, sort or keyword between searches.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.definition.HotelStarRateEnum;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AbroadHotelParams {

    public int QueryType;
    public String QueryText;
    public long CheckInDate;
    public long CheckOutDate;
    public String CMPID;
    public String CityID;
    public String LowRate;
    public String HighRate;
    public String StarRate;
    public int Sort;
    public int PageIndex;
    public int PageSize;
    public String Facilities;
    public int CheckInPersonAmount;


    /**
     * PageIndex starts at 1, PageSize is 20, Sort is 0 and CheckInPersonAmount is 1. CityID gets
     * "1" as its SPUtil default argument, while both dates get 0L.
     */
    public AbroadHotelParams(String inputValue) {
        /*关键字*/
        QueryText = inputValue;

        /*入住日期*/
        CheckInDate = (long) SPUtil.get("AbroadHotelCheckInDate", 0L);

        /*离店日期*/
        CheckOutDate = (long) SPUtil.get("AbroadHotelCheckOutDate", 0L);

        CMPID = SPUtil.get("CMPID", "");

        /*城市ID*/
        CityID = SPUtil.get("AbroadHotelCityID", "1");

        /*排序*/
        Sort = 0;

        /*页码*/
        PageIndex = 1;

        /*每页条数*/
        PageSize = 20;

        /*入住人人数*/
        CheckInPersonAmount = 1;
    }

    public void setFilterInfo(HotelFilterInfoBean filterData) {

        if(filterData != null){

            // Only the first selected range whose DisplayText is not "不限" is used. If none
            // matches, LowRate and HighRate keep whatever they held before, which is null on a
            // fresh object.
            for (HotelPriceRangeBean priceRangeDto : filterData.HotelPriceRangeDto){
                if(priceRangeDto.isSelected && !priceRangeDto.DisplayText.equals("不限")){
                    LowRate = priceRangeDto.PriceFrom;
                    HighRate = priceRangeDto.PriceTo;
                    break;
                }
            }

            /*设置星级*/
            List<String> starLevelDtos = new ArrayList<>();
            // Observable.from with no scheduler emits synchronously on subscribe, so the list is
            // fully filled before the join below. Each selected level is mapped through
            // HotelStarRateEnum.get and turned into a string.
            Observable.from(filterData.HotelStarLevelDto).filter(starLevelDto -> starLevelDto.isSelected).subscribe(starLevelDto -> {
                starLevelDtos.add(HotelStarRateEnum.get(starLevelDto.level) + "");
            });
            StarRate = StrUtil.joinString(",", starLevelDtos);

            /*设置设施*/
            List<String> facilities = new ArrayList<>();
            // Flattens the Value lists of every keyword filter and keeps the names of the selected
            // values, in filter order.
            Observable.from(filterData.HotelKeywordFilterDto)
                    .flatMap(filterDto -> Observable.from(filterDto.Value))
                    .filter(valueDto -> valueDto.isSelected)
                    .subscribe(valueDto -> facilities.add(valueDto.Name));
            Facilities = StrUtil.joinString(",", facilities);
        }
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setQueryText(String queryText) { QueryText = queryText; }
}
