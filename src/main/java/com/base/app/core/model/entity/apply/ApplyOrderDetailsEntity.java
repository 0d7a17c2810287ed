/*
 * Extends the inherited application data with per-business order lists and display flags, and
 * turns them into lists ready for display. getSegmentList pairs each present segment or hotel from
 * the superclass with its order list. buildBookList pairs earlier book items with the matching
 * order list. getUploadAttachFileTitle returns null until initSetting has run.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.model.entity.car.CarOrderItemEntity;
import com.base.app.core.model.entity.flight.domestic.FlightOrderItemEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderItemEntity;
import com.base.app.core.model.entity.hotel.order.HotelOrderItemEntity;
import com.base.app.core.model.entity.oa.AuthOrderItemEntity;
import com.base.app.core.model.entity.oa.OAHotelEntity;
import com.base.app.core.model.entity.oa.OASegmentEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.train.order.ZalraLioItemEntity;
import com.base.app.core.model.entity.vetting.VettingHandleInfoEntity;
import com.base.app.core.model.entity.vetting.VettingRecordEntity;
import com.base.app.core.model.manage.setting.SettingEntity;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Application form details: the application itself (code, purpose, travellers, segments, status,
 * from AuthOrderItemEntity), order lists per business type, flags for the book and enquiry
 * buttons, attachments and the approval records. Order lists may be null, and getters return
 * them as stored.
 */
public class ApplyOrderDetailsEntity extends AuthOrderItemEntity {

    private int ApplicationFormType;
    private String Id;
    /**
     * Form-level flag that addSegment ANDs with every segment's own flag.
     */
    private boolean IsDisplayBookButton;
    /**
     * Read only for the international flight segment; no other segment gets an enquiry flag here.
     */
    private boolean IsDisplayEnquiryButton;
    /**
     * Passed as is into ApplyBookSegmentEntity and ApplyBookItemBean, so those constructors
     * receive null when no orders arrived.
     */
    private List<FlightOrderItemEntity> FlightOrders;
    private List<IntlFlightOrderItemEntity> IntlFlightOrders;
    private List<HotelOrderItemEntity> HotelOrders;
    /**
     * Same element type as HotelOrders; the two lists differ only in which segment or book item
     * they join.
     */
    private List<HotelOrderItemEntity> IntlHotelOrders;
    private List<ZalraLioItemEntity> TrainOrders;
    private List<CarOrderItemEntity> CarOrders;
    private List<FileEntity> AttachFiles;
    private VettingHandleInfoEntity VettingHandleInfo;
    private List<VettingRecordEntity> VettingRecordInfos;
    /**
     * Stays null until initSetting runs.
     */
    private String UploadAttachFileTitle;

    /**
     * Takes the attachment title from the trip application settings; without them it is "".
     */
    public void initSetting(SettingEntity setting) {
        UploadAttachFileTitle = setting != null && setting.getTripApplicationFormSettings() != null
                ? setting.getTripApplicationFormSettings().getUploadAttachFileTitle() : "";
    }

    /**
     * Delegates to the inherited buildNameStr.
     */
    public String getPassengerStr() {
        return buildNameStr();
    }

    /**
     * Passes the title straight to the inherited buildApplyItemList.
     */
    public List<MapApplyItemEntity> getApplyItemList(String applyCodeTitle) {
        return buildApplyItemList(applyCodeTitle);
    }

    /**
     * One segment per business the application holds (flight 1, international flight 6, hotel 2,
     * international hotel 11, train 10, car 14), each with its orders. A segment can book only
     * when the form shows its book button too; the international flight's enquiry likewise.
     */
    public List<ApplyBookSegmentEntity> getSegmentList() {
        // Segments are added in the fixed order flight, international flight, hotel, international
        // hotel, train, car, and absent ones are skipped. With only flight and train info, the
        // list holds types 1 and 10.
        List<ApplyBookSegmentEntity> list = new ArrayList<>();
        addSegment(list, 1, getFlightInfo(), FlightOrders);
        // The check is needed because addSegment returns null for a missing segment, and the
        // enquiry setter below would then throw.
        if (getIntlFlightInfo() != null) {
            ApplyBookSegmentEntity intlFlight = addSegment(list, 6, getIntlFlightInfo(), IntlFlightOrders);
            // Example: form enquiry true but segment enquiry false gives false.
            intlFlight.setIntlFlightEnquiry(IsDisplayEnquiryButton && getIntlFlightInfo().isDisplayEnquiryButton());
        }
        addSegment(list, 2, getHotelInfo(), HotelOrders);
        addSegment(list, 11, getIntlHotelInfo(), IntlHotelOrders);
        addSegment(list, 10, getTrainInfo(), TrainOrders);
        addSegment(list, 14, getCarInfo(), CarOrders);
        return list;
    }

    /**
     * Returns the new entity so the caller can set more on it, or returns null without adding
     * anything when the segment is missing.
     */
    private <T extends com.base.app.core.model.inf.OAOrderItemInterface> ApplyBookSegmentEntity addSegment(
            List<ApplyBookSegmentEntity> list, int businessType, OASegmentEntity segment, List<T> orders) {
        if (segment == null) return null;
        // Argument order here is type, book flag, segments, orders; the segment is wrapped in an
        // immutable one-element list.
        ApplyBookSegmentEntity entity = new ApplyBookSegmentEntity(businessType,
                IsDisplayBookButton && segment.isDisplayBookButton(), Collections.singletonList(segment), orders);
        list.add(entity);
        return entity;
    }

    /**
     * Overload resolution picks this version by the compile-time type of the info, so info typed
     * as OAHotelEntity lands here. This version passes the book flag last, unlike the segment
     * version. It also returns nothing, so a hotel segment cannot be adjusted after it is added.
     */
    private <T extends com.base.app.core.model.inf.OAOrderItemInterface> void addSegment(
            List<ApplyBookSegmentEntity> list, int businessType, OAHotelEntity hotel, List<T> orders) {
        if (hotel != null) {
            list.add(new ApplyBookSegmentEntity(businessType, Collections.singletonList(hotel), orders,
                    IsDisplayBookButton && hotel.isDisplayBookButton()));
        }
    }

    public List<FileEntity> getAttachFiles() {
        return AttachFiles;
    }

    public VettingHandleInfoEntity getVettingHandleInfo() {
        return VettingHandleInfo;
    }

    public List<VettingRecordEntity> getVettingRecordInfos() {
        return VettingRecordInfos;
    }

    public String getUploadAttachFileTitle() {
        return UploadAttachFileTitle;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public List<CarOrderItemEntity> getCarOrders() {
        return CarOrders;
    }

    public List<FlightOrderItemEntity> getFlightOrders() {
        return FlightOrders;
    }

    public List<HotelOrderItemEntity> getHotelOrders() {
        return HotelOrders;
    }

    public String getId() {
        return Id;
    }

    public List<IntlFlightOrderItemEntity> getIntlFlightOrders() {
        return IntlFlightOrders;
    }

    public List<HotelOrderItemEntity> getIntlHotelOrders() {
        return IntlHotelOrders;
    }

    public List<ZalraLioItemEntity> getTrainOrders() {
        return TrainOrders;
    }

    public boolean isDisplayBookButton() {
        return IsDisplayBookButton;
    }

    public boolean isDisplayEnquiryButton() {
        return IsDisplayEnquiryButton;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setCarOrders(List<CarOrderItemEntity> carOrders) {
        CarOrders = carOrders;
    }

    public void setDisplayBookButton(boolean displayBookButton) {
        IsDisplayBookButton = displayBookButton;
    }

    public void setDisplayEnquiryButton(boolean displayEnquiryButton) {
        IsDisplayEnquiryButton = displayEnquiryButton;
    }

    public void setFlightOrders(List<FlightOrderItemEntity> flightOrders) {
        FlightOrders = flightOrders;
    }

    public void setHotelOrders(List<HotelOrderItemEntity> hotelOrders) {
        HotelOrders = hotelOrders;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntlFlightOrders(List<IntlFlightOrderItemEntity> intlFlightOrders) {
        IntlFlightOrders = intlFlightOrders;
    }

    public void setIntlHotelOrders(List<HotelOrderItemEntity> intlHotelOrders) {
        IntlHotelOrders = intlHotelOrders;
    }

    public void setTrainOrders(List<ZalraLioItemEntity> trainOrders) {
        TrainOrders = trainOrders;
    }

    /**
     * Builds one item for each earlier book whose business type is flight, international flight,
     * hotel, international hotel, train or car, paired with that business's order list. Other
     * types are dropped, and the order of applyBooks is kept.
     */
    public List<ApplyBookItemBean> buildBookList(List<ApplyBookItemBean> applyBooks) {
        List<ApplyBookItemBean> list = new ArrayList<>();

        // Null or empty input gives an empty list, never null.
        if (applyBooks != null && applyBooks.size() > 0) {
            for (ApplyBookItemBean book : applyBooks) {
                // The checks are separate ifs, not else-ifs, so every book is tested against all
                // six types.
                if (book.getBusinessType() == BusinessOptions.Flight) {
                    // The orders list goes in as stored, so a flight book with no flight orders
                    // gets null here.
                    list.add(new ApplyBookItemBean(book, FlightOrders));
                }

                if (book.getBusinessType() == BusinessOptions.IntlFlight) {
                    list.add(new ApplyBookItemBean(book, IntlFlightOrders));
                }

                if (book.getBusinessType() == BusinessOptions.Hotel) {
                    list.add(new ApplyBookItemBean(book, HotelOrders));
                }

                if (book.getBusinessType() == BusinessOptions.IntlHotel) {
                    list.add(new ApplyBookItemBean(book, IntlHotelOrders));
                }

                if (book.getBusinessType() == BusinessOptions.Train) {
                    list.add(new ApplyBookItemBean(book, TrainOrders));
                }

                if (book.getBusinessType() == BusinessOptions.Car) {
                    list.add(new ApplyBookItemBean(book, CarOrders));
                }
            }
        }

        return list;
    }
}
