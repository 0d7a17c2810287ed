/*
 * Turns a flight pricing result into a price group for display: passenger-type charges, insurance,
 * discount and service fee as item rows under a total row. getPriceGroup first counts the selected
 * passengers of each type, then takes charges from one of two sources. For BusinessOptions.Flight
 * the OrderChargeInfoEntity fields supply ready-made items; for other business types the
 * FlightChargeInfoEntity fields build items from the business type, a trip label and the counts.
 * Insurance is listed and also added into the total through getInsTotalPrice. buildLxd separately
 * returns booking-reward rows.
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
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightChargeNewResult {

    /**
     * These three charges are read only for business types other than BusinessOptions.Flight.
     */
    private FlightChargeInfoEntity AdultCharge;
    private FlightChargeInfoEntity ChildCharge;
    private FlightChargeInfoEntity InfantCharge;
    private OrderChargeInfoEntity AdultChargeInfo;//成人Charge
    private OrderChargeInfoEntity ChildChargeInfo;//儿童Charge
    private OrderChargeInfoEntity InfantChargeInfo;//婴儿Charge
    private FlightPreferentialInfoEntity PreferentialInfo;
    private List<BookingRewardEntity> BookingRewards;
    /**
     * Base of the total row; getPriceGroup adds the insurance sum to it.
     */
    private double TotalPrice;
    /**
     * Shown as its own row; getPriceGroup does not add it into the total.
     */
    private double ServiceCharge;
    private boolean IsDisplayAmount;//是否显示订单总额
    private String UnDisplayAmountDesc;//不显示订单总额的描述

    /**
     * 获取选中的客人类
     *
     * @param psgList
     * @param travelerType 1: ADT  2: CHD  3: INF
     * @return
     */
    private int getSelectTravelerCount(List<FlightPassengerEntity> psgList, int travelerType) {
        // A null or empty list gives 0. For example, passenger types [1, 1, 3] give 2 for type 1
        // and 0 for type 2.
        int count = 0;
        if (psgList != null && psgList.size() > 0) {
            for (FlightPassengerEntity entity : psgList) {
                if (entity.getPassengerType() == travelerType) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * psgList decides which passenger types get a row at all, totalTrip above 1 adds a trip-count
     * label outside change flows, and insurancesList adds an insurance row that is also counted in
     * the total.
     */
    public HsPriceGroupEntity getPriceGroup(int businessType, int totalTrip, List<FlightPassengerEntity> psgList, List<InsurancesEntity> insurancesList) {
        // business types 13 and 19 are handled as refund/change charges
        boolean isSaleFlag = (businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlightChange);
        int adultCount = getSelectTravelerCount(psgList, 1) ;
        int childCount = getSelectTravelerCount(psgList, 2) ;
        int infCount = getSelectTravelerCount(psgList, 3) ;
        // For example, totalTrip 2 on a booking gives TotalTrip_x filled with 2, while a single
        // trip or a change gives an empty string.
        String ticketInfo = totalTrip > 1 && !isSaleFlag ? ResUtils.getIntX(R.string.TotalTrip_x, totalTrip) : "";
        //计算各种旅客费用
        // 准备所有钱项目对象
        List<HsPriceItemEntity> priceItemEntityList = new ArrayList<>();
        // For plain flight bookings, a passenger type gets a row only if at least one such
        // passenger is selected and its charge info has a positive total.
        if (businessType == BusinessOptions.Flight) {
            if(adultCount != 0){
                if (AdultChargeInfo != null && AdultChargeInfo.getTotalPrice() > 0) {
                    priceItemEntityList.add(AdultChargeInfo.getChargeInfo());
                }
            }
            if(childCount != 0){
                if (ChildChargeInfo != null && ChildChargeInfo.getTotalPrice() > 0) {
                    priceItemEntityList.add(ChildChargeInfo.getChargeInfo());
                }
            }
            if(infCount != 0){
                if (InfantChargeInfo != null && InfantChargeInfo.getTotalPrice() > 0) {
                    priceItemEntityList.add(InfantChargeInfo.getChargeInfo());
                }
            }
        } else {
            // In change flows a row is added whatever the sale price, so a change charge of 0 is
            // still listed; elsewhere the sale price must be above 0.
            if (adultCount != 0 && AdultCharge != null && (isSaleFlag || AdultCharge.getSalePrice() > 0)) {
                priceItemEntityList.add(AdultCharge.getPriceItem(businessType, ResUtils.getStr(R.string.Adults), ticketInfo, adultCount, IsDisplayAmount,UnDisplayAmountDesc));
            }

            if (childCount != 0 && ChildCharge != null && (isSaleFlag || ChildCharge.getSalePrice() > 0)) {
                priceItemEntityList.add(ChildCharge.getPriceItem(businessType, ResUtils.getStr(R.string.Children), ticketInfo, childCount, IsDisplayAmount,UnDisplayAmountDesc));
            }

            if (infCount != 0 && InfantCharge != null && (isSaleFlag || InfantCharge.getSalePrice() > 0)) {
                priceItemEntityList.add(InfantCharge.getPriceItem(businessType, ResUtils.getStr(R.string.Baby), ticketInfo, infCount, IsDisplayAmount,UnDisplayAmountDesc));
            }
        }

        // Computed before the null check so the total row can use it; with no insurance it is 0.
        double insTotalPrice = getInsTotalPrice(insurancesList);
        if (insurancesList != null && insurancesList.size() > 0) {
            HsPriceItemEntity insItem = new HsPriceItemEntity(ResUtils.getStr(R.string.Insurers),insTotalPrice);
            List<HsPriceDetailItemEntity> insItemDetailEntityList = new ArrayList<>();
            for (InsurancesEntity ins : insurancesList) {
                // Each detail takes a fixed first argument of 4, the category, the unit sale price
                // and the count; the parent item holds the summed amount.
                insItemDetailEntityList.add(new HsPriceDetailItemEntity(4,ins.getInsuranceCategory(),ins.getSalePrice(),ins.getCount()));
            }
            insItem.setItemsDetails(insItemDetailEntityList);
            priceItemEntityList.add(insItem);
        }

        // Any non-zero total is listed, negative ones included.
        if (PreferentialInfo != null && PreferentialInfo.getTotal() != 0) {
            priceItemEntityList.add(PreferentialInfo.getPreferentialItem());
        }

        // When SPUtil.isUnit() is true, the row is listed even for a fee of 0.
        if (ServiceCharge > 0 || SPUtil.isUnit()) {
            HsPriceItemEntity serviceChargeItem = new HsPriceItemEntity(ResUtils.getStr(R.string.ServiceFee),ServiceCharge);
            List<HsPriceDetailItemEntity> insItemDetailEntityList = new ArrayList<>();
            // The detail wording differs between change fees and issue fees, chosen by isSaleFlag.
            insItemDetailEntityList.add(new HsPriceDetailItemEntity(isSaleFlag ? ResUtils.getStr(R.string.MelvelinServiceFeeByChange) : ResUtils.getStr(R.string.MelvelinServiceFeeByIssue), ServiceCharge));
            serviceChargeItem.setItemsDetails(insItemDetailEntityList);
            priceItemEntityList.add(serviceChargeItem);
        }
        HsPriceGroupEntity priceGroupEntity = new HsPriceGroupEntity(ResUtils.getStr(R.string.TotalAmount));
        // Only change flows with IsDisplayAmount false hide the amount and show label type 1 with
        // the Pending_4 text; every other case uses label type 0 with a price.
        if (isSaleFlag && !IsDisplayAmount) {
            priceGroupEntity.setLableType(1);
            priceGroupEntity.setValue(ResUtils.getStr(R.string.Pending_4));
        } else {
            // Only TotalPrice and insurance are summed here. For example, TotalPrice 1000 plus two
            // insurances at 30 each gives 1060; the service fee and discount rows are not added.
            double totalAmout = BigDecimalUtils.addDouble(TotalPrice, insTotalPrice);
            priceGroupEntity.setLableType(0);
            priceGroupEntity.setPrice(totalAmout);
        }
        // Items are attached in both total modes, so change flows that hide the amount still list
        // their rows.
        priceGroupEntity.setItemList(priceItemEntityList);
        return priceGroupEntity;
    }

    /**
     * Multiplies the sale price by the count for each insurance and adds the products through
     * BigDecimalUtils.addDouble. For example, 30×2 plus 15×1 gives 75; a null or empty list
     * returns 0.
     */
    public double getInsTotalPrice(List<InsurancesEntity> insurancesList) {
        double totalPrice = 0;
        if (insurancesList != null && insurancesList.size() > 0) {
            for (InsurancesEntity ins : insurancesList) {
                totalPrice = BigDecimalUtils.addDouble(totalPrice, ins.getSalePrice() * ins.getCount());
            }
        }
        return totalPrice;
    }

    /**
     * Returns an empty list when there are no rewards; otherwise an item with an empty title comes
     * first, then one item whose details are the rewards.
     */
    public List<HsPriceItemEntity> buildLxd() {
        List<HsPriceItemEntity> priceItemEntityList = new ArrayList<>();
        if (BookingRewards != null && BookingRewards.size() > 0) {
            priceItemEntityList.add(new HsPriceItemEntity(""));
            HsPriceItemEntity bookingRewardItem = new HsPriceItemEntity(ResUtils.getStr(R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> bookingRewardDetailEntityList = new ArrayList<>();
            for (BookingRewardEntity reward : BookingRewards) {
                // Each reward becomes one detail line with its name and value.
                bookingRewardDetailEntityList.add(new HsPriceDetailItemEntity(reward.getName(), reward.getValue()));
            }
            bookingRewardItem.setItemsDetails(bookingRewardDetailEntityList);
            priceItemEntityList.add(bookingRewardItem);
        }
        return priceItemEntityList;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public FlightChargeInfoEntity getAdultCharge() {
        return AdultCharge;
    }

    public void setAdultCharge(FlightChargeInfoEntity adultCharge) {
        AdultCharge = adultCharge;
    }

    public FlightChargeInfoEntity getChildCharge() {
        return ChildCharge;
    }

    public void setChildCharge(FlightChargeInfoEntity childCharge) {
        ChildCharge = childCharge;
    }

    public FlightChargeInfoEntity getInfantCharge() {
        return InfantCharge;
    }

    public void setInfantCharge(FlightChargeInfoEntity infantCharge) {
        InfantCharge = infantCharge;
    }

    public FlightPreferentialInfoEntity getPreferentialInfo() {
        return PreferentialInfo;
    }

    public void setPreferentialInfo(FlightPreferentialInfoEntity preferentialInfo) {
        PreferentialInfo = preferentialInfo;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public String getUnDisplayAmountDesc() {
        return UnDisplayAmountDesc;
    }

    public void setUnDisplayAmountDesc(String unDisplayAmountDesc) {
        UnDisplayAmountDesc = unDisplayAmountDesc;
    }

    public OrderChargeInfoEntity getAdultChargeInfo() {
        return AdultChargeInfo;
    }

    public void setAdultChargeInfo(OrderChargeInfoEntity adultChargeInfo) {
        AdultChargeInfo = adultChargeInfo;
    }

    public OrderChargeInfoEntity getChildChargeInfo() {
        return ChildChargeInfo;
    }

    public void setChildChargeInfo(OrderChargeInfoEntity childChargeInfo) {
        ChildChargeInfo = childChargeInfo;
    }

    public OrderChargeInfoEntity getInfantChargeInfo() {
        return InfantChargeInfo;
    }

    public void setInfantChargeInfo(OrderChargeInfoEntity infantChargeInfo) {
        InfantChargeInfo = infantChargeInfo;
    }
}
