/*
 * Builds the price breakdown group that is shown for a flight order. getPriceGroup calls
 * buildPriceItemList to make the passenger rows, then adds an insurance row, at most one
 * preferential row, a service-fee row, and finally the total with its label. The constructor
 * copies totals and per-type OrderChargeInfoEntity values from a FlightChangeChargeResult. The
 * per-type FlightChargeInfoEntity values, the preferential data and UnDisplayAmountDesc come only
 * from setters, so they must be set before getPriceGroup if they are to appear. Categories 13 and
 * 19 count as a change throughout.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity;
import com.base.app.core.model.entity.order.price.OrderChargeInfoEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.user.InsurancesEntity;
import com.lib.app.core.tool.SettingsStore;
import com.custom.util.PreciseMath;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class FlightChargeResult {

    private FlightPreferentialInfoEntity PreferentialInfo;
    private OrderChargeInfoEntity NewPreferentialInfo;
    private List<BookingRewardEntity> BookingRewards;
    private boolean IsDisplayAmount;
    private String UnDisplayAmountDesc;
    private double ServiceCharge;
    private double TotalPrice;

    private FlightChargeInfoEntity AdultCharge;
    private FlightChargeInfoEntity ChildCharge;
    private FlightChargeInfoEntity InfantCharge;

    private OrderChargeInfoEntity AdultChargeInfo;
    private OrderChargeInfoEntity ChildChargeInfo;
    private OrderChargeInfoEntity InfantChargeInfo;


    /**
     * A null priceResult leaves every field at its default, so the amounts read 0 and
     * IsDisplayAmount reads false.
     */
    public FlightChargeResult(FlightChangeChargeResult priceResult){

        if(priceResult != null) {

            TotalPrice = priceResult.getTotalPrice();
            ServiceCharge = priceResult.getServiceCharge();
            BookingRewards = priceResult.getBookingRewards();
            IsDisplayAmount = priceResult.isDisplayAmount();
            AdultChargeInfo = priceResult.getAdultChargeInfo();
            ChildChargeInfo = priceResult.getChildChargeInfo();
            InfantChargeInfo = priceResult.getInfantChargeInfo();
        }
    }

    /**
     * 构建价格明细项
     *
     * @param segmentCount 航段数
     */
    private List<HsPriceItemEntity> buildPriceItemList(boolean isPersonal, int businessCategory, int segmentCount, List<FlightPassengerEntity> passengers){

        // For category 1, or for a change when isPersonal is false, the rows come from the
        // prebuilt OrderChargeInfoEntity values; otherwise they are built from the
        // FlightChargeInfoEntity values through getPriceItem.
        boolean isChangeBusiness = isChange(businessCategory);

        // Type codes 1, 2 and 3 in the selected passenger list give adultCount, childCount and
        // infantCount.
        int adultCount = getSelectTravelerCount(passengers, 1);
        int childCount = getSelectTravelerCount(passengers, 2);
        int infantCount = getSelectTravelerCount(passengers, 3);

        List<HsPriceItemEntity> result = new ArrayList<>();

        if(businessCategory == 1
                || (!isPersonal && isChangeBusiness)){

            // A passenger type with no selected travellers is skipped, even when charge info
            // exists for it.
            if(adultCount > 0 && AdultChargeInfo != null){

                result.add(AdultChargeInfo.getChargeInfo());
            }

            if(childCount > 0 && ChildChargeInfo != null){

                result.add(ChildChargeInfo.getChargeInfo());
            }

            if(infantCount > 0 && InfantChargeInfo != null){

                result.add(InfantChargeInfo.getChargeInfo());
            }
        }else{

            //多航段
            String multiSegmentName = "";
            // For example, segmentCount 3 outside a change appends TotalTrip_x formatted with 3 to
            // each detail title; a change or a single segment gets no suffix.
            if(segmentCount > 1 && !isChangeBusiness){

                //总X程
                multiSegmentName = ResourceHelper.formatResWithNumber(R.string.TotalTrip_x, segmentCount);
            }

            // Outside a change, a charge whose SalePrice is 0 or less is left out; for a change it
            // is included whatever its price.
            if(adultCount > 0 && AdultCharge != null && (isChangeBusiness || AdultCharge.getSalePrice() > 0)){

                result.add(AdultCharge.getPriceItem(businessCategory, ResourceHelper.getAppString(R.string.Adults), multiSegmentName, adultCount, IsDisplayAmount, UnDisplayAmountDesc));
            }

            if(childCount > 0 && ChildCharge != null && (isChangeBusiness || ChildCharge.getSalePrice() > 0)){

                result.add(ChildCharge.getPriceItem(businessCategory, ResourceHelper.getAppString(R.string.Children), multiSegmentName, childCount, IsDisplayAmount, UnDisplayAmountDesc));
            }

            if(infantCount > 0 && InfantCharge != null && (isChangeBusiness || InfantCharge.getSalePrice() > 0)){

                result.add(InfantCharge.getPriceItem(businessCategory, ResourceHelper.getAppString(R.string.Baby), multiSegmentName, infantCount, IsDisplayAmount, UnDisplayAmountDesc));
            }
        }

        return result;
    }

    /**
     * 获取选择的人数
     */
    private int getSelectTravelerCount(List<FlightPassengerEntity> selectedTravelerList, int type) {

        // Counts the passengers whose type equals the given code; a null list gives 0.
        int selectedTravelerCount = 0;

        if (selectedTravelerList != null) {
            for (FlightPassengerEntity passengerInfo : selectedTravelerList) {

                if (passengerInfo.getPassengerType() == type) {
                    selectedTravelerCount++;
                }
            }
        }
        return selectedTravelerCount;
    }

    /**
     * 预订成功后赠送
     */
    public List<HsPriceItemEntity> buildLxd(){

        List<HsPriceItemEntity> result = new ArrayList<HsPriceItemEntity>();

        // When there are no rewards the list comes back empty; otherwise an empty-titled item goes
        // first as a spacer, followed by the reward group.
        if(BookingRewards != null && BookingRewards.size() > 0){

            //空行群组
            result.add(new HsPriceItemEntity(""));

            //预订成功后赠送
            HsPriceItemEntity itemLxd = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.DeliveryAfterSuccessfulBooking));

            List<HsPriceDetailItemEntity> itemList = new ArrayList<HsPriceDetailItemEntity>();

            for (BookingRewardEntity model: BookingRewards){

                HsPriceDetailItemEntity item = new HsPriceDetailItemEntity(model.getName(), model.getValue());
                // Rewards of type 0 get item type 6; the others keep the default type of the
                // detail item.
                if(model.getBookingRewardType() == 0){

                    item.setItemType(6);
                }
                itemList.add(item);
            }

            itemLxd.setItemsDetails(itemList);
            result.add(itemLxd);
        }

        return result;
    }
    public FlightChargeInfoEntity getAdultCharge() {
        return AdultCharge;
    }
    /**
     * 成人的金额信息
     */
    public OrderChargeInfoEntity getAdultChargeInfo() {
        return AdultChargeInfo;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public FlightChargeInfoEntity getChildCharge() {
        return ChildCharge;
    }
    /**
     * 儿童的金额信息
     */
    public OrderChargeInfoEntity getChildChargeInfo() {
        return ChildChargeInfo;
    }

    public FlightChargeInfoEntity getInfantCharge() {
        return InfantCharge;
    }

    public OrderChargeInfoEntity getInfantChargeInfo() {
        return InfantChargeInfo;
    }

    /**
     * 获取保险总价
     */
    public double getInsTotalPrice(List<InsurancesEntity> insurancesSelect){

        // Adds salePrice times count for each entry; for example, entries of 30 x 2 and 20 x 1
        // give 80. A null or empty list gives 0.
        double insTotalPrice = 0.0d;

        if(insurancesSelect != null && insurancesSelect.size() > 0){

            for (InsurancesEntity ins: insurancesSelect){

                insTotalPrice = PreciseMath.add2(insTotalPrice, ins.getSalePrice() * ins.getCount());
            }
        }

        return insTotalPrice;
    }

    /**
     * 新的指定金额模块
     */
    public OrderChargeInfoEntity getNewPreferentialInfo() {
        return NewPreferentialInfo;
    }

    public FlightPreferentialInfoEntity getPreferentialInfo() {
        return PreferentialInfo;
    }

    /**
     * 获取价格群组
     */
    public HsPriceGroupEntity getPriceGroup(boolean isPersonal, int businessCategory, int segmentCount, List<FlightPassengerEntity> selectedTravelerList, List<InsurancesEntity> insurancesSelect){

        boolean isChangeBusiness = isChange(businessCategory);

        //构建价格项list
        List<HsPriceItemEntity> itemList = buildPriceItemList(isPersonal, businessCategory, segmentCount, selectedTravelerList);

        double insTotalPrice = getInsTotalPrice(insurancesSelect);

        //获取保险item
        if(insurancesSelect != null && insurancesSelect.size() > 0){

            HsPriceItemEntity insuranceItem = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.Insurers), insTotalPrice);

            List<HsPriceDetailItemEntity> insDetailItemList = new ArrayList<>();

            for (InsurancesEntity ins : insurancesSelect){

                // Each insurance detail row carries its unit price and count, while the parent
                // item shows the summed total.
                insDetailItemList.add(new HsPriceDetailItemEntity(4, ins.getInsuranceCategory(), ins.getSalePrice(), ins.getCount()));
            }

            insuranceItem.setItemsDetails(insDetailItemList);

            itemList.add(insuranceItem);
        }

        //优先取新的指定金额
        if(NewPreferentialInfo != null && NewPreferentialInfo.getTotalPrice() != 0.0d){

            itemList.add(NewPreferentialInfo.getChargeInfo());
        }else{

            if(PreferentialInfo != null && PreferentialInfo.getTotal() != 0.0d) {

                itemList.add(PreferentialInfo.getPreferentialItem());
            }
        }

        //服务费
        if(ServiceCharge > 0 || SettingsStore.isLoginTypeOne()){

            HsPriceItemEntity itemService = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.ServiceFee), ServiceCharge);

            List<HsPriceDetailItemEntity> itemDetailList = new ArrayList<>();

            itemDetailList.add(new HsPriceDetailItemEntity(ResourceHelper.getAppString(isChangeBusiness ?
                    R.string.MelvelinServiceFeeByChange : R.string.MelvelinServiceFeeByIssue), ServiceCharge));
            itemService.setItemsDetails(itemDetailList);
            itemList.add(itemService);
        }


        //总价
        HsPriceGroupEntity group = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.TotalAmount));

        // A change whose amounts are hidden shows the pending text instead of a price. Otherwise
        // the total is TotalPrice plus insurance, and the service charge and preferential rows are
        // not added to it; for example, 1200 plus 80 gives 1280.
        if(isChangeBusiness && !IsDisplayAmount){

            //改签待确定
            group.setLableType(1);
            group.setValue(ResourceHelper.getAppString(R.string.Pending_4));
        }else {

            //总价 + 保险
            double totalPrice = PreciseMath.add2(TotalPrice, insTotalPrice);

            group.setLableType(0);
            group.setPrice(totalPrice);
        }

        group.setItemList(itemList);

        return group;
    }
    public double getServiceCharge() {
        return ServiceCharge;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public String getUnDisplayAmountDesc() {
        return UnDisplayAmountDesc;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setAdultCharge(FlightChargeInfoEntity adultCharge) {
        AdultCharge = adultCharge;
    }

    public void setAdultChargeInfo(OrderChargeInfoEntity adultChargeInfo) {
        AdultChargeInfo = adultChargeInfo;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public void setChildCharge(FlightChargeInfoEntity childCharge) {
        ChildCharge = childCharge;
    }

    public void setChildChargeInfo(OrderChargeInfoEntity childChargeInfo) {
        ChildChargeInfo = childChargeInfo;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setInfantCharge(FlightChargeInfoEntity infantCharge) {
        InfantCharge = infantCharge;
    }

    public void setInfantChargeInfo(OrderChargeInfoEntity infantChargeInfo) {
        InfantChargeInfo = infantChargeInfo;
    }

    public void setNewPreferentialInfo(OrderChargeInfoEntity newPreferentialInfo) {
        NewPreferentialInfo = newPreferentialInfo;
    }

    public void setPreferentialInfo(FlightPreferentialInfoEntity preferentialInfo) {
        PreferentialInfo = preferentialInfo;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setUnDisplayAmountDesc(String unDisplayAmountDesc) {
        UnDisplayAmountDesc = unDisplayAmountDesc;
    }

    /**
     * Categories 13 and 19 are the same pair that FlightChargeInfoEntity handles with change-fee
     * rows.
     */
    private boolean isChange(int businessCategory){

        return (businessCategory == 13 || businessCategory == 19);
    }

}
