/*
 * Holds one travel application as read from a reply: its status and dates, its travellers, and one
 * optional segment per business, each of which may show a book or enquiry button. Two builder
 * methods turn the record into ordered label and value rows for display. Each row is added only
 * when its source value is non-empty. A second chain works out what can be booked: buildApplyBooks
 * picks the segments matching a selector, getBookList flattens them into bookable entries, and
 * getApplyBook returns the single entry when there is exactly one. Extension field values come
 * from the inherited getExtendField, looked up by each configured field type.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.ApplyBookEntity;
import com.base.app.core.model.entity.apply.ApplyBookItemBean;
import com.base.app.core.model.entity.apply.MapApplyItemEntity;
import com.base.app.core.model.entity.order.ButtonInfoEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;
import com.base.app.core.model.params.BaseExtendFieldOrderParams;
import com.base.app.core.util.TravelUtils;
import com.base.hs.configlayer.options.BusinessOptions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import lombok.Getter;
import lombok.Setter;

import app.util.ResourceHelper;
import app.util.StringUtils;

@Setter
@Getter
public class AuthOrderItemEntity extends BaseExtendFieldOrderParams {
    private int ApplicationFormStatus;
    /**
     * Gson fills this field from either the ApplicationFormStatusDesc key or the StatusDesc key.
     */
    @SerializedName(value = "ApplicationFormStatusDesc", alternate = { "StatusDesc" })
    private String ApplicationFormStatusDesc;
    private String AuthEndTime;
    private String AuthStartTime;
    private String BusinessDesc;
    private OASegmentEntity CarInfo;
    private List<String> Cities;
    private String CityNameStr;
    private String Code;
    private String CreateDate;
    private BusinessItemEntity CustomItem;
    private String ExpireDate;
    private OASegmentEntity FlightInfo;
    private com.base.app.core.model.entity.oa.OAHotelEntity HotelInfo;
    private com.base.app.core.model.entity.oa.OASegmentEntity IntlFlightInfo;
    private com.base.app.core.model.entity.oa.OAHotelEntity IntlHotelInfo;
    private String Message;
    private boolean isOrderMore;
    private ButtonInfoEntity PageBtnInfo;
    private List<OAPassenger> Passengers;
    private String Purpose;
    private List<OaRelationOrderEngtity> RelationOrders;
    private String Remark;
    /**
     * The budget row is shown only when this is above zero, so a zero or negative amount hides it.
     */
    private double TotalAmount;
    private OASegmentEntity TrainInfo;
    /**
     * A value of 0 hides the approval row in buildUnHandleApplyItemList, even when a description
     * is present.
     */
    private int VettingStatus;
    private String VettingStatusDesc;

    /**
     * Built from the Cities list, unlike CityNameStr, which arrives ready-joined and is the one
     * the apply rows use.
     */
    public String getCtiyStr() {
        return StringUtils.joinNonEmpty(" | ", Cities);
    }

    /**
     * Null Passengers yields an empty join rather than an exception; this differs from
     * buildNameStr only in its " | " separator, and it is the form used by the unhandled-list
     * rows.
     */
    public String getNameStr() {
        List<String> nameList = new ArrayList<>();
        if (Passengers != null) {
            for (OAPassenger passenger : Passengers) {
                nameList.add(passenger.getName());
            }
        }
        return StringUtils.joinList(" | ", nameList);
    }

    /**
     * Joins with the "、" separator; used for the traveller row in buildApplyItemList.
     */
    public String buildNameStr() {
        List<String> nameList = new ArrayList<>();
        if (Passengers != null) {
            for (OAPassenger passenger : Passengers) {
                nameList.add(passenger.getName());
            }
        }
        return StringUtils.joinList("、", nameList);
    }

    /**
     * Reformats CreateDate to minute precision; both callers check that CreateDate is non-empty
     * before calling.
     */
    public String getBookTimeYMDHM() {
        return DateHelper.formatDateString(CreateDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * Rows come in a fixed order: purpose, travel time, needs, cities, travellers, code and
     * submission time. Any empty source is skipped, so the result may be an empty list. Only the
     * code row takes its label from the caller.
     */
    public List<MapApplyItemEntity> buildApplyItemList(String applyCodeTitle) {
        List<MapApplyItemEntity> mapList = new ArrayList<>();
        if (StringUtils.isNotEmpty(Purpose)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ReasonsForBusiness), Purpose));
        }
        String applyTime = getApplyTravelTime();
        if (StringUtils.isNotEmpty(applyTime)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelTime), applyTime));
        }
        if (StringUtils.isNotEmpty(BusinessDesc)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelNeeds), BusinessDesc));
        }
        if (StringUtils.isNotEmpty(CityNameStr)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelCitys), CityNameStr));
        }
        String names = buildNameStr();
        if (StringUtils.isNotEmpty(names)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.Traveler), names));
        }
        if (StringUtils.isNotEmpty(Code)) {
            mapList.add(new MapApplyItemEntity(applyCodeTitle, Code));
        }
        if (StringUtils.isNotEmpty(CreateDate)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.SubmissionTime), getBookTimeYMDHM()));
        }
        return mapList;
    }

    /**
     * The code row comes first and carries ApplicationFormStatusDesc as its status. Then come
     * purpose, approval state, validity date, submission time, travel span with a day count,
     * budget, custom item, extension fields, remarks and travellers. baseSettings must not be
     * null, because its extension list is read unconditionally.
     */
    public List<MapApplyItemEntity> buildUnHandleApplyItemList(String title, BaseSettingsEntity baseSettings) {
        List<MapApplyItemEntity> mapList = new ArrayList<>();
        if (StringUtils.isNotEmpty(Code)) {
            MapApplyItemEntity itemEntity = new MapApplyItemEntity(title, Code);
            itemEntity.setStatus(ApplicationFormStatusDesc);
            mapList.add(itemEntity);
        }
        if (StringUtils.isNotEmpty(Purpose)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ReasonsForBusiness), Purpose));
        }
        // Both a non-zero status and a description are needed; either alone shows nothing.
        if (VettingStatus != 0 && StringUtils.isNotEmpty(VettingStatusDesc)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApprovalStatus), VettingStatusDesc));
        }
        if (StringUtils.isNotEmpty(ExpireDate)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ThePeriodOfValidity),
                    DateHelper.formatDateString(ExpireDate, "yyyy-MM-dd")));
        }
        if (StringUtils.isNotEmpty(CreateDate)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.SubmissionTime), getBookTimeYMDHM()));
        }
        // A non-empty applyTime means both AuthStartTime and AuthEndTime are set, so both can be
        // parsed for the day count.
        String applyTime = getApplyTravelTime();
        if (StringUtils.isNotEmpty(applyTime)) {
            int distanceDay = DateUtils.absDaysBetween(DateUtils.parseMillis(AuthStartTime), DateUtils.parseMillis(AuthEndTime));
            MapApplyItemEntity applyItemEntity = new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelTime), applyTime);
            // Adding one makes the count inclusive. Start and end on the same day are 0 days apart
            // and show 1; two days apart shows 3.
            applyItemEntity.setDay(distanceDay + 1);
            mapList.add(applyItemEntity);
        }
        if (TotalAmount > 0) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.TotalBudget), TravelUtils.formatPrice(TotalAmount)));
        }
        // The label comes from the settings' custom item name, and the row appears only when the
        // custom item has a non-empty name.
        String customName = CustomItem != null ? CustomItem.getName() : "";
        if (StringUtils.isNotEmpty(customName)) {
            mapList.add(new MapApplyItemEntity(baseSettings.getCustomItemName(), CustomItem != null ? CustomItem.getName() : ""));
        }
        // Adds one row per configured extension field whose value is non-empty, in the settings'
        // order and labelled with the field's own name.
        List<ExtendFieldSettingsEntity> fieldSettingsList = baseSettings.getExtendFieldSettingsList();
        if (fieldSettingsList != null && fieldSettingsList.size() > 0) {
            for (ExtendFieldSettingsEntity item : fieldSettingsList) {
                String value = getExtendField(item.getType());
                if (StringUtils.isNotEmpty(value)) {
                    mapList.add(new MapApplyItemEntity(item.getExtendFieldName(), value));
                }
            }
        }
        if (StringUtils.isNotEmpty(Remark)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.Remarks), Remark));
        }
        String names = getNameStr();
        if (StringUtils.isNotEmpty(names)) {
            mapList.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.Traveler), names));
        }
        return mapList;
    }

    /**
     * Both ends must be present. Otherwise the result is an empty string, which the row builders
     * treat as a signal to skip the row. Each end is cut to yyyy-MM-dd and placed into the
     * two-argument range resource.
     */
    public String getApplyTravelTime() {
        if (StringUtils.isNotEmpty(AuthStartTime) && StringUtils.isNotEmpty(AuthEndTime)) {
            return ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x,
                    DateHelper.formatDateString(AuthStartTime, "yyyy-MM-dd"),
                    StringUtils.concatNonEmpty(DateHelper.formatDateString(AuthEndTime, "yyyy-MM-dd")));
        } else {
            return "";
        }
    }

    /**
     * Checks the segments in turn and stops at the first one that can be acted on. An
     * international flight counts when it offers only enquiry, while the other segments count only
     * through their book button.
     */
    public boolean isBookSegment() {
        if (FlightInfo != null && FlightInfo.isDisplayBookButton()) {
            return true;
        }
        if (IntlFlightInfo != null && IntlFlightInfo.isDisplayBookButton()) {
            return true;
        }
        if (IntlFlightInfo != null && IntlFlightInfo.isDisplayEnquiryButton()) {
            return true;
        }
        if (HotelInfo != null && HotelInfo.isDisplayBookButton()) {
            return true;
        }
        if (IntlHotelInfo != null && IntlHotelInfo.isDisplayBookButton()) {
            return true;
        }
        if (TrainInfo != null && TrainInfo.isDisplayBookButton()) {
            return true;
        }
        return CarInfo != null && CarInfo.isDisplayBookButton();
    }

    /**
     * The same test, limited to one business. An international flight or hotel counts under Flight
     * or Hotel. Any businessType other than the four checked here returns false.
     */
    public boolean isBookSegment(int businessType) {
        if (businessType == BusinessOptions.Flight) {
            if (FlightInfo != null && FlightInfo.isDisplayBookButton()) {
                return true;
            }
            if (IntlFlightInfo != null && IntlFlightInfo.isDisplayBookButton()) {
                return true;
            }
            return IntlFlightInfo != null && IntlFlightInfo.isDisplayEnquiryButton();
        }
        if (businessType == BusinessOptions.Hotel) {
            if (HotelInfo != null && HotelInfo.isDisplayBookButton()) {
                return true;
            }
            return IntlHotelInfo != null && IntlHotelInfo.isDisplayBookButton();
        }
        if (businessType == BusinessOptions.Train) {
            return TrainInfo != null && TrainInfo.isDisplayBookButton();
        }
        return businessType == BusinessOptions.Car
                && CarInfo != null && CarInfo.isDisplayBookButton();
    }

    /**
     * A selector of 0 enables every business; otherwise only the one matching literal code does.
     * Each enabled segment that shows a book button adds a bean carrying a business code.
     */
    public List<ApplyBookItemBean> buildApplyBooks(int types) {
        List<ApplyBookItemBean> bookList = new ArrayList<>();
        // 0 means all business types
        boolean isFlight = types == 1 || types == 0;
        boolean isIntlFlight = types == 10006 || types == 0;
        boolean isHotel = types == 2 || types == 0;
        boolean isTrain = types == 10 || types == 0;
        boolean isConcier = types == 14 || types == 0;

        if (isFlight && FlightInfo != null && FlightInfo.isDisplayBookButton()) {
            bookList.add(new ApplyBookItemBean(1));
        }
        // International flights enter only under the flight selection (1 or 0). Selector 10006 on
        // its own adds nothing here and only affects the enquiry flag below. The bean is created
        // when the flight can be booked or enquired.
        if (isFlight && IntlFlightInfo != null) {
            if (IntlFlightInfo.isDisplayBookButton() || IntlFlightInfo.isDisplayEnquiryButton()) {
                ApplyBookItemBean intlFlight = new ApplyBookItemBean(6);
                intlFlight.setCanBook(IntlFlightInfo.isDisplayBookButton());
                // Example: with selector 1 and a flight that allows only enquiry, the bean has
                // canBook false and enquiry false, so getBookList adds nothing for it. With
                // selector 0, enquiry is true and getBookList adds -13.
                intlFlight.setIntlFlightEnquiry(isIntlFlight && IntlFlightInfo.isDisplayEnquiryButton());
                bookList.add(intlFlight);
            }
        }
        if (isHotel && HotelInfo != null && HotelInfo.isDisplayBookButton()) {
            bookList.add(new ApplyBookItemBean(2));
        }
        if (isHotel && IntlHotelInfo != null && IntlHotelInfo.isDisplayBookButton()) {
            bookList.add(new ApplyBookItemBean(11));
        }
        if (isTrain && TrainInfo != null && TrainInfo.isDisplayBookButton()) {
            bookList.add(new ApplyBookItemBean(10));
        }
        if (isConcier && CarInfo != null && CarInfo.isDisplayBookButton()) {
            bookList.add(new ApplyBookItemBean(14));
        }
        return bookList;
    }

    /**
     * The businesses that can be booked under this application, types selected as in
     * buildApplyBooks; an international flight that allows enquiry adds the enquiry (-13).
     */
    public List<ApplyBookEntity> getBookList(int types) {
        // Entries keep the order of buildApplyBooks.
        List<ApplyBookEntity> bookList = new ArrayList<>();
        for (ApplyBookItemBean book : buildApplyBooks(types)) {
            if (book.isCanBook()) bookList.add(new ApplyBookEntity(book.getBusinessType()));
            // This check is independent of the canBook check above. An international flight that
            // is both bookable and open to enquiry therefore gives two entries: its own entry
            // first, then -13.
            if (book.isIntlFlightEnquiry()) bookList.add(new ApplyBookEntity(-13));
        }
        return bookList;
    }

    /**
     * The one business to book straight away, or null when there is none or a choice to make.
     */
    public ApplyBookEntity getApplyBook(int types) {
        List<ApplyBookEntity> bookList = getBookList(types);
        // Two or more entries, such as a bookable international flight that also allows enquiry,
        // give null. So does an empty list.
        return bookList.size() == 1 ? bookList.get(0) : null;
    }
}
