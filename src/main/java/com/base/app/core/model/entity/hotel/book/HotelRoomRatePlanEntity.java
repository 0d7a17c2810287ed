/*
 * Describes one rate plan of a room: bed, window, area and occupancy data, BreadFast values,
 * cancel and confirm rules, facility groups, payment type, price, remaining count, source and
 * tags. The two buildRateInfo overloads join a subset of these into one space-separated line of
 * display text, each with its own field order and its own occupancy string resource, and both drop
 * empty fields. The other members only store and return values. Unlike HotelRoomInfoEntity, this
 * class creates no lists on demand, so getTags and getFacilityGroups return null when unset.
 */
package com.base.app.core.model.entity.hotel.book;

import com.base.app.core.R;
import com.base.app.core.model.entity.hotel.other.HotelTagEntity;
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HotelRoomRatePlanEntity implements Serializable {
    private String Area;
    private String BedType;
    private int BreadFastCount;
    private String BreadFastDesc;
    private HotelCancelRulePolicyEntity CancelRuleV2;
    private HotelConfirmRuleEntity ConfirmRule;
    private List<HotelRatePlanFacilityGroupEntity> FacilityGroups;
    private String Floor;
    private boolean IsSale;
    private int MaxOccupancy;
    private String Name;
    private int PaymentType;
    private String PriceDesc;
    private HotelPriceInfoEntity PriceInfo;
    private String RatePlanID;
    private int RemainingCount;
    private String SourceName;
    private String SourcePictureUrl;
    private List<HotelTagEntity> Tags;
    private int WindowType;
    private String WindowTypeDesc;
    /**
     * Starts at -1 and, like cachedOffset below (which starts false), is only stored and returned
     * by this class.
     */
    private int cachedTargetViewId = -1;
    private boolean cachedOffset = false;

    /**
     * Builds the line as Name, BedType, WindowTypeDesc, Area and then an occupancy text from
     * R.string.PeopleStaying_x. Name is left out when it is empty or equals str apart from
     * whitespace, so passing the room's own name keeps it from being printed twice.
     */
    public String buildRateInfo(String str) {
        ArrayList arrayList = new ArrayList();
        if (StringUtils.isNotEmpty(this.Name) && !StringUtils.equalsIgnoreWhitespace(this.Name, str)) {
            arrayList.add(this.Name);
        }
        if (StringUtils.isNotEmpty(this.BedType)) {
            arrayList.add(this.BedType);
        }
        if (StringUtils.isNotEmpty(this.WindowTypeDesc)) {
            arrayList.add(this.WindowTypeDesc);
        }
        if (StringUtils.isNotEmpty(this.Area)) {
            arrayList.add(this.Area);
        }
        int maxOccupancy = this.MaxOccupancy;
        // Zero or negative occupancy adds nothing; a value such as 2 is formatted into the
        // resource string with that number filled in.
        if (maxOccupancy > 0) {
            arrayList.add(ResourceHelper.formatResWithNumber(R.string.PeopleStaying_x, maxOccupancy));
        }
        return StringUtils.joinNonEmpty(" ", arrayList);
    }

    public String getArea() {
        return this.Area;
    }

    public String getBedType() {
        return this.BedType;
    }

    public int getBreadFastCount() {
        return this.BreadFastCount;
    }

    public String getBreadFastDesc() {
        return this.BreadFastDesc;
    }

    public int getCachedTargetViewId() {
        return this.cachedTargetViewId;
    }

    public HotelCancelRulePolicyEntity getCancelRuleV2() {
        return this.CancelRuleV2;
    }

    public HotelConfirmRuleEntity getConfirmRule() {
        return this.ConfirmRule;
    }

    /**
     * May be null; nothing in this class creates an empty list for it.
     */
    public List<HotelRatePlanFacilityGroupEntity> getFacilityGroups() {
        return this.FacilityGroups;
    }

    public String getFloor() {
        return this.Floor;
    }

    public int getMaxOccupancy() {
        return this.MaxOccupancy;
    }

    public String getName() {
        return this.Name;
    }

    public int getPaymentType() {
        return this.PaymentType;
    }

    public String getPriceDesc() {
        return this.PriceDesc;
    }

    public HotelPriceInfoEntity getPriceInfo() {
        return this.PriceInfo;
    }

    public String getRatePlanID() {
        return this.RatePlanID;
    }

    public int getRemainingCount() {
        return this.RemainingCount;
    }

    public String getSourceName() {
        return this.SourceName;
    }

    public String getSourcePictureUrl() {
        return this.SourcePictureUrl;
    }

    /**
     * Returns null when no tags were set, so callers must check before iterating.
     */
    public List<HotelTagEntity> getTags() {
        return this.Tags;
    }

    public int getWindowType() {
        return this.WindowType;
    }

    public String getWindowTypeDesc() {
        return this.WindowTypeDesc;
    }

    public boolean isCachedOffset() {
        return this.cachedOffset;
    }

    public boolean isSale() {
        return this.IsSale;
    }

    public void setArea(String str) {
        this.Area = str;
    }

    public void setBedType(String str) {
        this.BedType = str;
    }

    public void setBreadFastCount(int breadFastCount) {
        this.BreadFastCount = breadFastCount;
    }

    public void setBreadFastDesc(String str) {
        this.BreadFastDesc = str;
    }

    public void setCachedOffset(boolean cachedOffset) {
        this.cachedOffset = cachedOffset;
    }

    public void setCachedTargetViewId(int cachedTargetViewId) {
        this.cachedTargetViewId = cachedTargetViewId;
    }

    public void setCancelRuleV2(HotelCancelRulePolicyEntity hotelCancelRulePolicyEntity) {
        this.CancelRuleV2 = hotelCancelRulePolicyEntity;
    }

    public void setConfirmRule(HotelConfirmRuleEntity hotelConfirmRuleEntity) {
        this.ConfirmRule = hotelConfirmRuleEntity;
    }

    public void setFacilityGroups(List<HotelRatePlanFacilityGroupEntity> list) {
        this.FacilityGroups = list;
    }

    public void setFloor(String str) {
        this.Floor = str;
    }

    public void setMaxOccupancy(int maxOccupancy) {
        this.MaxOccupancy = maxOccupancy;
    }

    public void setName(String str) {
        this.Name = str;
    }

    public void setPaymentType(int paymentType) {
        this.PaymentType = paymentType;
    }

    public void setPriceDesc(String str) {
        this.PriceDesc = str;
    }

    public void setPriceInfo(HotelPriceInfoEntity hotelPriceInfoEntity) {
        this.PriceInfo = hotelPriceInfoEntity;
    }

    public void setRatePlanID(String str) {
        this.RatePlanID = str;
    }

    public void setRemainingCount(int remainingCount) {
        this.RemainingCount = remainingCount;
    }

    public void setSale(boolean sale) {
        this.IsSale = sale;
    }

    public void setSourceName(String str) {
        this.SourceName = str;
    }

    public void setSourcePictureUrl(String str) {
        this.SourcePictureUrl = str;
    }

    public void setTags(List<HotelTagEntity> list) {
        this.Tags = list;
    }

    public void setWindowType(int windowType) {
        this.WindowType = windowType;
    }

    public void setWindowTypeDesc(String str) {
        this.WindowTypeDesc = str;
    }

    /**
     * A shorter variant that leaves out Name and BedType and starts with BreadFastDesc, then
     * WindowTypeDesc and Area. It uses R.string.CanPeopleStaying_x instead of PeopleStaying_x, so
     * the two overloads word the same MaxOccupancy differently.
     */
    public String buildRateInfo() {
        ArrayList arrayList = new ArrayList();
        if (StringUtils.isNotEmpty(this.BreadFastDesc)) {
            arrayList.add(this.BreadFastDesc);
        }
        if (StringUtils.isNotEmpty(this.WindowTypeDesc)) {
            arrayList.add(this.WindowTypeDesc);
        }
        if (StringUtils.isNotEmpty(this.Area)) {
            arrayList.add(this.Area);
        }
        int maxOccupancy = this.MaxOccupancy;
        // As in the other overload, only a positive MaxOccupancy adds occupancy text.
        if (maxOccupancy > 0) {
            arrayList.add(ResourceHelper.formatResWithNumber(R.string.CanPeopleStaying_x, maxOccupancy));
        }
        return StringUtils.joinNonEmpty(" ", arrayList);
    }
}
