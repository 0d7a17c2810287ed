/*
 * Carries the data for starting a flight refund: passengers, reasons, notes, itinerary and refund
 * settings. initSetting picks the refund settings by travel type, pushes the passenger message
 * settings into each passenger, and hands the contact message settings to the base class, so
 * Passengers should be set before it runs. getNote, getSegmentAll and getReasonFieldType then
 * derive display values from these fields.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundBookInitEntity extends BaseBookInitEntity {

    /**
     * May be null until initSetting or setRefundSettings assigns it; getSetting gives a non-null
     * view, while getRefundSettings returns the raw field.
     */
    private FlightRefundSettings refundSettings;//设置
    private String ItktID;
    private String PnrID;
    private List<FlightRefundPassengerEntity> Passengers;//乘机人信息
    private List<String> Reasons;
    private String RecordNumber;//PNR编码 航空公司编码
    private List<String> Notes;//注意事项
    private String Tip;//温馨提示
    private String AuthorizationCode;//验证码
    private List<FlightOriginOrderSegmentEntity> OriginOrders;//航程列表

    /**
     * A default FlightRefundSettings is created on each call when the field is null but is never
     * stored, so changes made to that returned object are lost.
     */
    public FlightRefundSettings getSetting() {
        return refundSettings == null ? new FlightRefundSettings() : refundSettings;
    }

    public void initSetting(SettingEntity entity, int TravelType) {
        // TravelType 0 with a non-null entity takes the refund settings from the entity. A null
        // entity with TravelType 0, or any TravelType other than 0 or 1, leaves refundSettings as
        // it was.
        if (entity != null && TravelType == 0) {
            refundSettings = entity.getFlightRefundSettings();
            super.setBaseBookSettings(entity);
        } else if (TravelType == 1) {
            refundSettings = new FlightRefundSettings();
            refundSettings.setMessageSettings(entity);
            super.setBaseBookSettings(null);
        }

        // If refundSettings is still null, an empty SendMessageSettingsEntity is used so that each
        // passenger is still initialised; a null or empty passenger list is skipped.
        SendMessageSettingsEntity passengerSendMessageSetting = refundSettings != null ? refundSettings.getPassengerRefundMessageSettings() : new SendMessageSettingsEntity();
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightRefundPassengerEntity ee : Passengers) {
                ee.initSendMessage(passengerSendMessageSetting);
            }
        }
        // The contact settings use the same null fallback and are wrapped in a new
        // ConfigureNoticeInfo, which goes to the base class on every call, whichever branch ran.
        SendMessageSettingsEntity contactSendMessageSetting = refundSettings != null ? refundSettings.getContactRefundMessageSettings() : new SendMessageSettingsEntity();
        ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
        configureNoticeInfo.setSendMessageSettingsFlightRefund(contactSendMessageSetting);

        super.setSendMessageSettingContact(configureNoticeInfo);
    }

    /**
     * Puts a newline between items and none at the end: ["A", "B"] gives A, a line break, then B.
     * A null or empty list gives an empty string.
     */
    public String getNote() {
        StringBuilder str = new StringBuilder();
        if (Notes != null && Notes.size() > 0) {
            for (int i = 0; i < Notes.size(); i++) {
                if (i > 0) {
                    str.append("\n");
                }
                str.append(Notes.get(i));
            }
        }
        return str.toString();
    }

    /**
     * Builds a new list on each call from every origin order's segments, in order. It reads the
     * field directly, so a null OriginOrders gives an empty result and leaves the field null.
     */
    public List<FlightOrderSegmentsEntity> getSegmentAll() {
        List<FlightOrderSegmentsEntity> sgg = new ArrayList<>();
        if (OriginOrders != null && OriginOrders.size() > 0) {
            for (FlightOriginOrderSegmentEntity ss : OriginOrders) {
                sgg.addAll(ss.getSegments());
            }
        }
        return sgg;
    }

    /**
     * 退票原因样式 0-原因目前不需要。  1-输入控件。  2-单选控件
     */
    public int getReasonFieldType() {
        // With isDisplayOtherItem true, at least one reason gives 2 and a null or empty list gives
        // 0. With it false the result is 1 whatever Reasons holds; for example, Reasons ["x"]
        // still gives 1.
        if (getSetting().isDisplayOtherItem() && Reasons != null && Reasons.size() > 0) {
            return 2;
        }
        if (getSetting().isDisplayOtherItem()) {
            return 0;
        }
        return 1;
    }

    public String getRecordNumber() {
        return RecordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        RecordNumber = recordNumber;
    }

    public List<String> getReasons() {
        return Reasons;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    /**
     * On the first read of a null field, an empty list is created and stored, so additions to the
     * returned list stay on this object.
     */
    public List<FlightOriginOrderSegmentEntity> getOriginOrders() {
        if (OriginOrders == null) {
            OriginOrders = new ArrayList<>();
        }
        return OriginOrders;
    }

    public void setOriginOrders(List<FlightOriginOrderSegmentEntity> originOrders) {
        OriginOrders = originOrders;
    }

    public FlightRefundSettings getRefundSettings() {
        return refundSettings;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String ItktID) {
        this.ItktID = ItktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String PnrID) {
        this.PnrID = PnrID;
    }

    public void setRefundSettings(FlightRefundSettings refundSettings) {
        this.refundSettings = refundSettings;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<FlightRefundPassengerEntity> Passengers) {
        this.Passengers = Passengers;
    }

    public List<String> getNotes() {
        return Notes;
    }

    public void setNotes(List<String> Notes) {
        this.Notes = Notes;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String AuthorizationCode) {
        this.AuthorizationCode = AuthorizationCode;
    }

}
