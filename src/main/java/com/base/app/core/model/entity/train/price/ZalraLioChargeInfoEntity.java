/*
 * Holds a train order's fee breakdown and reward list and builds display entities from them.
 * buildLxd turns BookingRewards into a block of reward items. buildPriceGroup gathers the ticket,
 * service-and-other and refund fee entries under one header priced at TotalPrice. The no-argument
 * buildPriceGroup uses the total-amount title, and passing true changes only the title to the
 * refund amount. Each call builds new lists from the fields as currently set.
 */
package com.base.app.core.model.entity.train.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.price.OrderChargeInfoEntity;
import com.base.app.core.model.entity.price.BookingRewardEntity;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class ZalraLioChargeInfoEntity {

    private OrderChargeInfoEntity TicketFeeInfo;
    private OrderChargeInfoEntity ServiceAndOtherFeeInfo;
    private OrderChargeInfoEntity RefundFeeInfo;
    private OrderChargeInfoEntity UnIssuedPriceInfo;
    private List<BookingRewardEntity> BookingRewards;
    private double TotalPrice;
    private String LxdRewardDesc;

    /**
     * Yields an empty list when the reward list is null or empty. Otherwise it yields two items: a
     * blank-titled item, then the titled item holding one detail per reward, in list order.
     */
    public List<HsPriceItemEntity> buildLxd() {
        List<HsPriceItemEntity> itemList = new ArrayList<>();
        if (BookingRewards != null && BookingRewards.size() > 0) {
            itemList.add(new HsPriceItemEntity(""));
            HsPriceItemEntity lxdItem = new HsPriceItemEntity(ResourceHelper.getAppString( R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> detailItemList = new ArrayList<>();
            for (BookingRewardEntity reward : BookingRewards) {
                HsPriceDetailItemEntity detailItem = new HsPriceDetailItemEntity(reward.getName(), reward.getValue());
                // Type 0 rewards are marked with item type 6, and other types keep the default.
                if (reward.getBookingRewardType() == 0) {
                    detailItem.setItemType(6);
                }
                detailItemList.add(detailItem);
            }
            lxdItem.setItemsDetails(detailItemList);
            itemList.add(lxdItem);
        }
        return itemList;
    }

    public HsPriceGroupEntity buildPriceGroup() {
        return buildPriceGroup(false);
    }

    public HsPriceGroupEntity buildPriceGroup(boolean isRefund) {
        // Only the title depends on isRefund: true selects the refund-amount string. Label type 0
        // and the price stay the same either way, so a refund group still shows TotalPrice.
        HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString( isRefund ? R.string.RefundAmount : R.string.TotalAmount));
        priceGroup.setLableType(0);
        priceGroup.setPrice(TotalPrice);
        List<HsPriceItemEntity> priceList = new ArrayList<>();
        // The order is ticket, service-and-other, then refund, and null infos are skipped. No
        // extra item goes before the refund entry, so ticket plus refund gives a list of two
        // entries.
        if (TicketFeeInfo != null) {
            priceList.add(TicketFeeInfo.getChargeInfo());
        }
        if (ServiceAndOtherFeeInfo != null) {
            priceList.add(ServiceAndOtherFeeInfo.getChargeInfo());
        }
        if (RefundFeeInfo != null) {
            priceList.add(RefundFeeInfo.getChargeInfo());
        }
        priceGroup.setItemList(priceList);
        return priceGroup;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public String getLxdRewardDesc() {
        return LxdRewardDesc;
    }

    public OrderChargeInfoEntity getRefundFeeInfo() {
        return RefundFeeInfo;
    }

    public OrderChargeInfoEntity getServiceAndOtherFeeInfo() {
        return ServiceAndOtherFeeInfo;
    }

    public OrderChargeInfoEntity getTicketFeeInfo() {
        return TicketFeeInfo;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public OrderChargeInfoEntity getUnIssuedPriceInfo() {
        return UnIssuedPriceInfo;
    }

    public void setBookingRewards(List<BookingRewardEntity> BookingRewards) {
        this.BookingRewards = BookingRewards;
    }

    public void setLxdRewardDesc(String lxdRewardDesc) {
        LxdRewardDesc = lxdRewardDesc;
    }

    public void setRefundFeeInfo(OrderChargeInfoEntity RefundFeeInfo) {
        this.RefundFeeInfo = RefundFeeInfo;
    }

    public void setServiceAndOtherFeeInfo(OrderChargeInfoEntity ServiceAndOtherFeeInfo) {
        this.ServiceAndOtherFeeInfo = ServiceAndOtherFeeInfo;
    }

    public void setTicketFeeInfo(OrderChargeInfoEntity TicketFeeInfo) {
        this.TicketFeeInfo = TicketFeeInfo;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public void setUnIssuedPriceInfo(OrderChargeInfoEntity unIssuedPriceInfo) {
        UnIssuedPriceInfo = unIssuedPriceInfo;
    }
}
