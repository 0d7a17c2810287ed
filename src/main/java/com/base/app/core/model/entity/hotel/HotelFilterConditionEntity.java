/*
 * Carries hotel filter option lists and turns them into HotelFilterEntity groups. Every list is of
 * HotelFilterItemEntity except Facilities. getHotelFilterList checks each list in a fixed order,
 * and for each non-null, non-empty one adds a group built from a numeric type and a localized
 * label, with the list as its conditions. Facilities holds BusinessZoneEntity values and is
 * converted item by item before being added last. The setters only store references, so lists
 * changed after setting are seen by later calls.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.R;
import com.custom.util.ResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelFilterConditionEntity  implements Serializable {

    private List<HotelFilterItemEntity> CommericalInfoList;//商圈信息
    private List<HotelFilterItemEntity> DistrictInfoList;//行政区信息
    private List<HotelFilterItemEntity> RailwayAirInfoList;//飞机、高铁站信息
    private List<HotelFilterItemEntity> SubwayInfoList;//地铁信息
    private List<HotelFilterItemEntity> FacilitieInfoList;//设施信息
    private List<HotelFilterItemEntity> BrandInfoList;//品牌信息
    private List<HotelFilterItemEntity> ThemeList;//主题信息

    private List<BusinessZoneEntity> Facilities;

    /**
     * Builds a new list on every call, ordered by the checks below rather than the field order,
     * and empty when every source list is null or empty. For example, with only DistrictInfoList
     * and ThemeList filled, the result holds two groups: type 5, then type 10.
     */
    public List<HotelFilterEntity> getHotelFilterList() {
        List<HotelFilterEntity> hotelFilterList = new ArrayList<HotelFilterEntity>();
        // A null or empty list adds no group, so no empty group reaches the caller. This branch
        // reads the field directly, while the others go through getters that return the same
        // field.
        if (CommericalInfoList != null && CommericalInfoList.size() > 0){
            // The label text comes from ResUtils.getStr each time the list is built, using the
            // string resources current at that moment.
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(6, ResUtils.getStr(R.string.BusinessDistrict));
            hotelFilterEntity.setConditions(CommericalInfoList);
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getDistrictInfoList() != null && getDistrictInfoList().size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(5, ResUtils.getStr(R.string.AdministrativeDistrict));
            hotelFilterEntity.setConditions(getDistrictInfoList());
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getRailwayAirInfoList() != null && getRailwayAirInfoList().size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(3, ResUtils.getStr(R.string.AirportStation));
            hotelFilterEntity.setConditions(getRailwayAirInfoList());
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getSubwayInfoList() != null && getSubwayInfoList().size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(4, ResUtils.getStr(R.string.SubwayStation));
            hotelFilterEntity.setConditions(getSubwayInfoList());
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getFacilitieInfoList() != null && getFacilitieInfoList().size() > 0){
            // FacilitieInfoList gets type 0 and the Infrastructure label, the same pair used for
            // Facilities below. When both are filled, the result holds two groups with type 0.
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(0, ResUtils.getStr(R.string.Infrastructure));
            hotelFilterEntity.setConditions(getFacilitieInfoList());
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getBrandInfoList() != null && getBrandInfoList().size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(7, ResUtils.getStr(R.string.Brand));
            hotelFilterEntity.setConditions(getBrandInfoList());
            hotelFilterList.add(hotelFilterEntity);
        }

        if (getThemeList() != null && getThemeList().size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(10, ResUtils.getStr(R.string.Theme));
            hotelFilterEntity.setConditions(getThemeList());
            hotelFilterList.add(hotelFilterEntity);
        }

        // Facilities entries are BusinessZoneEntity, so each is mapped to a fresh
        // HotelFilterItemEntity. The mapped list keeps the source order and size.
        if (Facilities != null && Facilities.size() > 0){
            HotelFilterEntity hotelFilterEntity = new HotelFilterEntity(0, ResUtils.getStr(R.string.Infrastructure));
            List<HotelFilterItemEntity> conditions = new ArrayList<HotelFilterItemEntity>();
            for (BusinessZoneEntity businessZoneEntity : Facilities){
                HotelFilterItemEntity hotelFilterItemEntity = new HotelFilterItemEntity();
                // Both id and name come from getNameChn, so two zones with the same getNameChn
                // value yield items with equal id and name.
                hotelFilterItemEntity.setId(businessZoneEntity.getNameChn());
                hotelFilterItemEntity.setName(businessZoneEntity.getNameChn());
                conditions.add(hotelFilterItemEntity);
            }
            hotelFilterEntity.setConditions(conditions);
            hotelFilterList.add(hotelFilterEntity);
        }
        return hotelFilterList;
    }

    public List<HotelFilterItemEntity> getCommericalInfoList() {
        return CommericalInfoList;
    }

    public void setCommericalInfoList(List<HotelFilterItemEntity> commericalInfoList) {
        CommericalInfoList = commericalInfoList;
    }

    public List<HotelFilterItemEntity> getDistrictInfoList() {
        return DistrictInfoList;
    }

    public void setDistrictInfoList(List<HotelFilterItemEntity> districtInfoList) {
        DistrictInfoList = districtInfoList;
    }

    public List<HotelFilterItemEntity> getRailwayAirInfoList() {
        return RailwayAirInfoList;
    }

    public void setRailwayAirInfoList(List<HotelFilterItemEntity> railwayAirInfoList) {
        RailwayAirInfoList = railwayAirInfoList;
    }

    public List<HotelFilterItemEntity> getSubwayInfoList() {
        return SubwayInfoList;
    }

    public void setSubwayInfoList(List<HotelFilterItemEntity> subwayInfoList) {
        SubwayInfoList = subwayInfoList;
    }

    public List<HotelFilterItemEntity> getFacilitieInfoList() {
        return FacilitieInfoList;
    }

    public void setFacilitieInfoList(List<HotelFilterItemEntity> facilitieInfoList) {
        FacilitieInfoList = facilitieInfoList;
    }

    public List<HotelFilterItemEntity> getBrandInfoList() {
        return BrandInfoList;
    }

    public void setBrandInfoList(List<HotelFilterItemEntity> brandInfoList) {
        BrandInfoList = brandInfoList;
    }

    public List<HotelFilterItemEntity> getThemeList() {
        return ThemeList;
    }

    public void setThemeList(List<HotelFilterItemEntity> themeList) {
        ThemeList = themeList;
    }

    public List<BusinessZoneEntity> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<BusinessZoneEntity> facilities) {
        Facilities = facilities;
    }
}
