/*
 * Holds notification switches for one booking recipient: one boolean for each message stage (book,
 * confirm, issued, refund) and channel (SMS, email, WeChat), plus a flag for showing a booking
 * message. Each setSendMessageSettings method picks the passenger or contact
 * SendMessageSettingsEntity from a product settings object. It then copies that entity's three
 * channel flags into one stage group. Hotel and car settings fill the confirm group. Domestic
 * flight and bus fill book and issued. International flight and train fill issued only, and the
 * refund methods fill refund. Null input leaves the flags unchanged.
 */
package com.base.app.core.model.entity.user;

import com.base.app.core.model.manage.setting.CarSettingsEntity;
import com.base.app.core.model.manage.setting.HotelSettingsEntity;
import com.base.app.core.model.manage.setting.common.SendMessageSettingsEntity;
import com.base.app.core.model.manage.setting.flight.BusNormalSettings;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;

import java.io.Serializable;

public class ConfigureNoticeInfo implements Serializable {
    /**
     * All flags start false, and each is written either by its plain setter or by a settings
     * method that overwrites all three channels of one stage together.
     */
    private boolean IsSendBookSms;
    private boolean IsSendBookEmail;
    private boolean IsSendBookWechat;
    private boolean IsSendConfirmSms;
    private boolean IsSendConfirmEmail;
    private boolean IsSendConfirmWechat;
    private boolean IsSendIssuedSms;
    private boolean IsSendIssuedEmail;
    private boolean IsSendIssuedWechat;
    private boolean IsSendRefundSms;
    private boolean IsSendRefundEmail;
    private boolean IsSendRefundWechat;
    /**
     * Only setDisplayBookMessage changes this flag; none of the settings methods touch it.
     */
    private boolean IsDisplayBookMessage;

    //酒店设置
    public void setSendMessageSettingsHotel(HotelSettingsEntity settings, boolean isPassenger) {
        // A null settings object is a no-op, so the confirm flags keep earlier values or their
        // false default.
        if (settings != null) {
            // isPassenger true reads the guest settings and false the contact settings; both feed
            // the same confirm fields, so one instance describes one kind of recipient.
            SendMessageSettingsEntity sendMessage = isPassenger ? settings.getGuestConfirmMessageSettings() : settings.getContactConfirmMessageSettings();
            if (sendMessage != null) {
                initSendConfirm(sendMessage);
            }
        }
    }

    //国内机票设置
    public void setSendMessageSettingsFlightForDomestic(FlightNormalSettings settings, boolean isPassenger) {
        if (settings != null) {
            // Book and issued settings are read and applied independently, so if only one of them
            // is null the other group is still updated.
            SendMessageSettingsEntity sendBook = isPassenger ? settings.getPassengerBookMessageSettings() : settings.getContactBookMessageSettings();
            SendMessageSettingsEntity sendIssued = isPassenger ? settings.getPassengerIssuedMessageSettings() : settings.getContactIssuedMessageSettings();
            if (sendBook != null) {
                initSendBook(sendBook);
            }
            if (sendIssued != null) {
                initSendIssued(sendIssued);
            }
        }
    }

    //国际机票设置(不支持预定提醒)
    public void setSendMessageSettingsFlightForIntl(FlightNormalSettings settings, boolean isPassenger) {
        if (settings != null) {
            // Only the issued group is written here; the book flags keep whatever an earlier call
            // or setter left.
            SendMessageSettingsEntity sendIssued = isPassenger ? settings.getPassengerIssuedMessageSettings() : settings.getContactIssuedMessageSettings();
            if (sendIssued != null) {
                initSendIssued(sendIssued);
            }
        }
    }

    //火车票设置
    public void setSendMessageSettingsTrain(TrainNormalSettings settings, boolean isPassenger) {
        if (settings != null) {
            // Train writes the same issued fields as the flight methods, so when both are called
            // on one instance the later call's values remain.
            SendMessageSettingsEntity sendIssued = isPassenger ? settings.getPassengerIssuedMessageSettings() : settings.getContactIssuedMessageSettings();
            if (sendIssued != null) {
                initSendIssued(sendIssued);
            }
        }
    }

    //汽车票设置
    public void setSendMessageSettingsBus(BusNormalSettings settings, boolean isPassenger) {
        if (settings != null) {
            // Follows the domestic flight pattern: the book and issued groups are each updated
            // only when their own settings entity is non-null.
            SendMessageSettingsEntity sendBook = isPassenger ? settings.getPassengerBookMessageSettings() : settings.getContactBookMessageSettings();
            SendMessageSettingsEntity sendIssued = isPassenger ? settings.getPassengerIssuedMessageSettings() : settings.getContactIssuedMessageSettings();
            if (sendBook != null) {
                initSendBook(sendBook);
            }
            if (sendIssued != null) {
                initSendIssued(sendIssued);
            }
        }
    }

    //用车设置
    public void setSendMessageSettingsCar(CarSettingsEntity settings, boolean isPassenger) {
        if (settings != null) {
            // The passenger or contact confirm settings land in the same confirm group as the
            // hotel method, so a later call of either replaces the other's values.
            SendMessageSettingsEntity sendMessage = isPassenger ? settings.getPassengerConfirmMessageSettings() : settings.getContactConfirmMessageSettings();
            if (sendMessage != null) {
                initSendConfirm(sendMessage);
            }
        }
    }

    //退票设置（已选好的短信设置）
    public void setSendMessageSettingsFlightRefund(SendMessageSettingsEntity sendMessage) {
        // Takes an already chosen settings entity and skips the passenger/contact choice; a null
        // argument leaves the refund flags unchanged.
        if (sendMessage != null) {
            IsSendRefundSms = sendMessage.isSendSms();
            IsSendRefundEmail = sendMessage.isSendEmail();
            IsSendRefundWechat = sendMessage.isSendWechat();
        }
    }

    //退票设置
    public void setSendMessageSettingsFlightForRefund(FlightRefundSettings refundSettings, boolean isPassenger) {
        if (refundSettings != null) {
            // Picks the passenger or contact refund settings, then copies them the same way as
            // setSendMessageSettingsFlightRefund does.
            SendMessageSettingsEntity sendMessage = isPassenger ? refundSettings.getPassengerRefundMessageSettings() : refundSettings.getContactRefundMessageSettings();
            if (sendMessage != null) {
                IsSendRefundSms = sendMessage.isSendSms();
                IsSendRefundEmail = sendMessage.isSendEmail();
                IsSendRefundWechat = sendMessage.isSendWechat();
            }
        }
    }

    /**
     * Every caller already checks for null before calling, and this second check also makes a
     * direct null call a no-op.
     */
    private void initSendBook(SendMessageSettingsEntity sendBook) {
        if (sendBook != null) {
            // All three channels are copied from the same entity in one step, so the book stage's
            // SMS, email and WeChat flags always come from one source.
            IsSendBookSms = sendBook.isSendSms();
            IsSendBookEmail = sendBook.isSendEmail();
            IsSendBookWechat = sendBook.isSendWechat();
        }
    }

    private void initSendConfirm(SendMessageSettingsEntity sendMessage) {
        if (sendMessage != null) {
            // Written by both the hotel and car methods, so these fields hold whichever of the two
            // ran last.
            IsSendConfirmSms = sendMessage.isSendSms();
            IsSendConfirmEmail = sendMessage.isSendEmail();
            IsSendConfirmWechat = sendMessage.isSendWechat();
        }
    }

    private void initSendIssued(SendMessageSettingsEntity sendIssued) {
        if (sendIssued != null) {
            // Written by the domestic flight, international flight, train and bus methods, so
            // these fields hold whichever of them ran last.
            IsSendIssuedSms = sendIssued.isSendSms();
            IsSendIssuedEmail = sendIssued.isSendEmail();
            IsSendIssuedWechat = sendIssued.isSendWechat();
        }
    }

    public boolean isDisplayBookMessage() {
        return IsDisplayBookMessage;
    }

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public boolean isSendRefundEmail() {
        return IsSendRefundEmail;
    }

    public boolean isSendRefundSms() {
        return IsSendRefundSms;
    }

    public boolean isSendRefundWechat() {
        return IsSendRefundWechat;
    }

    public void setDisplayBookMessage(boolean displayBookMessage) {
        IsDisplayBookMessage = displayBookMessage;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public void setSendRefundEmail(boolean sendRefundEmail) {
        IsSendRefundEmail = sendRefundEmail;
    }

    public void setSendRefundSms(boolean sendRefundSms) {
        IsSendRefundSms = sendRefundSms;
    }

    public void setSendRefundWechat(boolean sendRefundWechat) {
        IsSendRefundWechat = sendRefundWechat;
    }
}
