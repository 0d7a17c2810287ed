/*
 * Holds a train booking's charge breakdown and turns it into display entities for the price panel.
 * buildPriceGroup puts the ticket, service-and-other and refund charge entries under a
 * total-amount header that carries TotalPrice. buildLxd turns the booking reward list into a
 * separate block of items. Both builders read the fields as the setters last left them, and each
 * call returns new lists.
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

public class TrainChargeNewResult {

    private List<BookingRewardEntity> BookingRewards;
    private OrderChargeInfoEntity RefundChargeInfo;
    private OrderChargeInfoEntity ServiceAndOtherFeeInfo;
    private OrderChargeInfoEntity TicketFeeInfo;
    private double TotalPrice;

    /**
     * Returns an empty list when BookingRewards is null or empty. Otherwise it returns exactly two
     * items: one with an empty title, then the titled reward item, whose details hold one entry
     * per reward in list order.
     */
    public List<HsPriceItemEntity> buildLxd() {
        List<HsPriceItemEntity> itemList = new ArrayList<>();
        if (BookingRewards != null && BookingRewards.size() > 0) {
            itemList.add(new HsPriceItemEntity(""));
            HsPriceItemEntity lxdItem = new HsPriceItemEntity(ResourceHelper.getAppString( R.string.DeliveryAfterSuccessfulBooking));
            List<HsPriceDetailItemEntity> detailItemList = new ArrayList<>();
            for (BookingRewardEntity reward : BookingRewards) {
                HsPriceDetailItemEntity detailItem = new HsPriceDetailItemEntity(reward.getName(), reward.getValue());
                // Rewards of type 0 get detail item type 6, and any other type keeps the detail
                // item's default type.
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
        HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString( R.string.TotalAmount));
        // Label type 0 with setPrice shows TotalPrice as a number. It is set before any entries
        // are checked, so the header keeps TotalPrice even when every charge info is null.
        priceGroup.setLableType(0);
        priceGroup.setPrice(TotalPrice);
        List<HsPriceItemEntity> priceList = new ArrayList<>();
        // Entries are appended in a fixed order: ticket, service-and-other, then refund. Each null
        // info is skipped, so with only ticket and refund set the list is ticket, the no-argument
        // item, then refund.
        if (TicketFeeInfo != null) {
            priceList.add(TicketFeeInfo.getChargeInfo());
        }
        if (ServiceAndOtherFeeInfo != null) {
            priceList.add(ServiceAndOtherFeeInfo.getChargeInfo());
        }
        if (RefundChargeInfo != null) {
            // The item built with the no-argument constructor goes in only when a refund entry
            // follows, and always directly ahead of it.
            priceList.add(new HsPriceItemEntity());
            priceList.add(RefundChargeInfo.getChargeInfo());
        }
        priceGroup.setItemList(priceList);
        return priceGroup;
    }

    public List<BookingRewardEntity> getBookingRewards() {
        return BookingRewards;
    }

    public OrderChargeInfoEntity getRefundChargeInfo() {
        return RefundChargeInfo;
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

    public void setBookingRewards(List<BookingRewardEntity> bookingRewards) {
        BookingRewards = bookingRewards;
    }

    public void setRefundChargeInfo(OrderChargeInfoEntity refundChargeInfo) {
        RefundChargeInfo = refundChargeInfo;
    }

    public void setServiceAndOtherFeeInfo(OrderChargeInfoEntity serviceAndOtherFeeInfo) {
        ServiceAndOtherFeeInfo = serviceAndOtherFeeInfo;
    }

    public void setTicketFeeInfo(OrderChargeInfoEntity ticketFeeInfo) {
        TicketFeeInfo = ticketFeeInfo;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }
}
