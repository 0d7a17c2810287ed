/*
 * Builds one booking section of an application form for a single business type: a display name,
 * route items converted from OA segment or hotel entities, order items reduced to
 * ApplyBookOrderBean, and a can-book flag. The two constructors differ in parameter order and in
 * the source type of the routes. OASegmentEntity items are converted with the business type, so
 * the item can choose its city fields, while OAHotelEntity items use the hotel item constructor.
 * Both constructors leave segmentItemList and orderItemList non-null, and the enquiry flag is set
 * only through its setter.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;
import com.base.app.core.model.entity.oa.OAHotelEntity;
import com.base.app.core.model.entity.oa.OASegmentEntity;
import com.base.app.core.model.inf.OAOrderItemInterface;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单预订业务项
 */

public class ApplyBookSegmentEntity {

    private int businessType;
    private String businessName;
    /**
     * True only when the caller allowed booking and at least one route was supplied; a null or
     * empty route list forces false whatever the argument.
     */
    private boolean isCanBook;
    private List<ApplyBookOrderBean> orderItemList;// 申请单明细
    private List<ApplyBookSegmentItemEntity> segmentItemList;// 申请单行程
    private boolean isIntlFlightEnquiry;// 是否为国际机票询价状态

    /**
     * The business type is passed to every ApplyBookSegmentItemEntity, which uses it to choose
     * between a joined city list and separate departure and arrival cities.
     */
    public <T extends OAOrderItemInterface> ApplyBookSegmentEntity(int businessType, boolean isCanBook,
                                                                   List<OASegmentEntity> segmentItemList, List<T> orderItemList) {
        this.businessType = businessType;
        this.businessName = getBusinessTypeDesc(businessType);
        // Created even for null input, so the getter returns a list unless the setter replaces it.
        this.segmentItemList = new ArrayList<>();
        if (segmentItemList != null && segmentItemList.size() > 0) {
            for (OASegmentEntity itemEntity : segmentItemList) {
                // Conversion is one-to-one, so the route list keeps the input order and size; a
                // null element still adds an item with every field unset, because the item
                // constructor skips null.
                this.segmentItemList.add(new ApplyBookSegmentItemEntity(businessType, itemEntity));
            }
        }
        // Example: a true flag with an empty route list gives false; a true flag with two routes
        // gives true.
        this.isCanBook = isCanBook && segmentItemList != null && segmentItemList.size() > 0;
        this.orderItemList = new ArrayList<>();
        if (orderItemList != null && orderItemList.size() > 0) {
            for (T itemEntity : orderItemList) {
                // Each item is reduced to its ApplyBookOrderBean. As with segments, a null or empty
                // input gives an empty list, not null.
                this.orderItemList.add(itemEntity.getOAOrderItem());
            }
        }
    }

    /**
     * Hotel variant: the can-book flag comes last, and each route becomes an item with a joined
     * city list but no departure or arrival cities.
     */
    public <T extends OAOrderItemInterface> ApplyBookSegmentEntity(int businessType,
                                                                   List<OAHotelEntity> segmentItemList, List<T> orderItemList, boolean isCanBook) {
        this.businessType = businessType;
        this.businessName = getBusinessTypeDesc(businessType);
        this.segmentItemList = new ArrayList<>();
        if (segmentItemList != null && segmentItemList.size() > 0) {
            for (OAHotelEntity itemEntity : segmentItemList) {
                this.segmentItemList.add(new ApplyBookSegmentItemEntity(itemEntity));
            }
        }
        this.isCanBook = isCanBook && segmentItemList != null && segmentItemList.size() > 0;
        this.orderItemList = new ArrayList<>();
        if (orderItemList != null && orderItemList.size() > 0) {
            for (T itemEntity : orderItemList) {
                // Each order item contributes whatever its getOAOrderItem returns, as in the first
                // constructor.
                this.orderItemList.add(itemEntity.getOAOrderItem());
            }
        }
    }

    // 业务类型编码转显示名称
    public String getBusinessTypeDesc(int businessType) {
        // Same mapping as ApplyBookEntity.getBusinessTypeDesc, but a separate copy, so adding a
        // code to one does not change the other.
        if (businessType == BusinessOptions.Flight) {
            return ResUtils.getStr(R.string.DomesticFlights);
        } else if (businessType == BusinessOptions.IntlFlight) {
            return ResUtils.getStr(R.string.IntlFlights);
        } else if (businessType == -13) {
            return ResUtils.getStr(R.string.IntlFlightEnquiry);
        } else if (businessType == BusinessOptions.Hotel) {
            return ResUtils.getStr(R.string.DomesticHotel);
        } else if (businessType == BusinessOptions.IntlHotel) {
            return ResUtils.getStr(R.string.IntlHotel);
        } else if (businessType == BusinessOptions.Train) {
            return ResUtils.getStr(R.string.TrainTicket);
        } else if (businessType == BusinessOptions.Car) {
            return ResUtils.getStr(R.string.Car);
        }
        return "";
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public List<ApplyBookOrderBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<ApplyBookOrderBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public boolean isCanBook() {
        return isCanBook;
    }

    /**
     * Replaces the value the constructor derived without checking the route list.
     */
    public void setCanBook(boolean canBook) {
        isCanBook = canBook;
    }

    public boolean isIntlFlightEnquiry() {
        return isIntlFlightEnquiry;
    }

    public void setIntlFlightEnquiry(boolean intlFlightEnquiry) {
        isIntlFlightEnquiry = intlFlightEnquiry;
    }

    public List<ApplyBookSegmentItemEntity> getSegmentItemList() {
        return segmentItemList;
    }

    public void setSegmentItemList(List<ApplyBookSegmentItemEntity> segmentItemList) {
        this.segmentItemList = segmentItemList;
    }
}
