/*
 * Carries the setup for refunding an international flight ticket: order identifiers, tips, notes,
 * refund reasons, the original order segments, the passengers and the refund settings. initSetting
 * loads the settings and then pushes the passenger message settings into each passenger and builds
 * the contact message configuration, so Passengers must be set before it runs. The helper methods
 * flatten notes and legs for display and choose how the refund reason field is shown from the
 * settings and reasons.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightBookRefundInitEntity extends BaseBookInitEntity {

    private String RecordNumber; //退票订单id
    private String Tip; //退票提示
    private List<String> Notes;
    private List<String> Reasons; //退票原因提示
    private String ItktID;
    private String AuthorizationCode;
    private String PnrID;
    private double RefundServicePrice = 0;
    private List<IntlFlightOriginOrderSegmentEntity> OriginOrders;
    private List<FlightRefundPassengerEntity> Passengers;
    private FlightRefundSettings refundSettings;


    public FlightRefundSettings getSetting() {
        // Falls back to a new default settings object, not stored, so callers can read options
        // before setup; getRefundSettings returns the raw field instead.
        return refundSettings == null ? new FlightRefundSettings() : refundSettings;
    }

    /**
     * 初始化页面设置信息
     *
     * @param settingEntity 总设定
     */
    public void initSetting(SettingEntity settingEntity, int serializableType) {
        // Mode 0 with settings loads the international refund settings and base settings; mode 1
        // resets both to defaults. Other cases keep refundSettings as it was, which may be null.
        if (settingEntity != null && serializableType == 0) {
            refundSettings = settingEntity.getIntlFlightRefundSettings();
            super.setBaseBookSettings(settingEntity);
        } else if (serializableType == 1) {
            refundSettings = new FlightRefundSettings();
            super.setBaseBookSettings(null);
        }

        // With no refund settings, an empty message settings object is used so every passenger
        // still gets initialised.
        SendMessageSettingsEntity passengerEntity = refundSettings != null ? refundSettings.getPassengerRefundMessageSettings() : new SendMessageSettingsEntity();

        //设置短信发送设定
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightRefundPassengerEntity entity : Passengers) {
                entity.initSendMessage(passengerEntity);
            }
        }

        // Contact message settings follow the same null fallback as the passenger settings above.
        SendMessageSettingsEntity contactEntity = refundSettings != null ? refundSettings.getContactRefundMessageSettings() : new SendMessageSettingsEntity();
        ConfigureNoticeInfo configureNoticeInfo = new ConfigureNoticeInfo();
        configureNoticeInfo.setSendMessageSettingsFlightRefund(contactEntity);
        setSendMessageSettingContact(configureNoticeInfo);
    }

    public String getNote() {
        // Joins the notes with a newline between items, so ["a", "b"] becomes "a\nb"; a null or
        // empty list gives an empty string.
        StringBuilder note = new StringBuilder();
        if (Notes != null && Notes.size() > 0) {
            for (int i = 0; i < Notes.size(); i++) {
                if (i > 0) note.append("\n");
                note.append(Notes.get(i));
            }
        }
        return note.toString();
    }

    //获取退票所有行程
    public List<OrderLegEntity> getSegmentAll() {
        // Appends the legs of each original order in list order into one new list; with no orders
        // the list is empty.
        List<OrderLegEntity> list = new ArrayList<>();
        if (OriginOrders != null && OriginOrders.size() > 0) {
            for (IntlFlightOriginOrderSegmentEntity entity : OriginOrders) {
                list.addAll(entity.getLegs());
            }
        }
        return list;
    }

    /*2:下拉类型 0、文本框输入 1、显示“--”线条信息 */
    public int getReasonFieldType() {
        // Reasons only produce the dropdown when the settings allow the extra item; with no
        // reasons the same setting gives a text box, and otherwise a dash is shown.
        if (getSetting().isDisplayOtherItem() && Reasons != null && Reasons.size() > 0) {//存在下拉数据则进行显示
            return 2;
        } else if (getSetting().isDisplayOtherItem()) {//存在文本框配置项则进行文本输入
            return 0;
        } else {//都不存在，则展示“--”
            return 1;
        }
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

    public List<IntlFlightOriginOrderSegmentEntity> getOriginOrders() {
        // The list is created and stored on first read, so it is never null.
        if (OriginOrders == null) OriginOrders = new ArrayList<>();
        return OriginOrders;
    }

    public void setOriginOrders(List<IntlFlightOriginOrderSegmentEntity> originOrders) {
        OriginOrders = originOrders;
    }

    public FlightRefundSettings getRefundSettings() {
        // May be null before initSetting runs; use getSetting when a non-null value is needed.
        return refundSettings;
    }

    public String getItktID() {
        return ItktID;
    }

    public void setItktID(String itktID) {
        ItktID = itktID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String pnrID) {
        PnrID = pnrID;
    }

    public void setRefundSettings(FlightRefundSettings refundSettings) {
        this.refundSettings = refundSettings;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        // May be null; initSetting skips passenger message setup in that case.
        return Passengers;
    }

    public void setPassengers(List<FlightRefundPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public double getRefundServicePrice() {
        return RefundServicePrice;
    }

    public void setRefundServicePrice(double refundServicePrice) {
        RefundServicePrice = refundServicePrice;
    }

    public List<String> getNotes() {
        return Notes;
    }

    public void setNotes(List<String> notes) {
        Notes = notes;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
