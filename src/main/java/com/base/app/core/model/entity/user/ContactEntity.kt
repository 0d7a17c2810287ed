package com.base.app.core.model.entity.user

import app.util.StringUtils
import app.validation.RegexValidator
import java.io.Serializable

/**
 * 联系人实体
 */
class ContactEntity : Serializable {
    var ContactUpID: String? = null
    var ID: String? = null//联系人ID
    var Name: String? = null//联系人名称
    var MobileCountryCode: String? = null//国家区号
    var Mobile: String? = null//手机号
    var Email: String? = null//邮箱
    var IsSendBookSms: Boolean = false//Boolean下单短信是否接收接收：true不接收：false
    var IsSendBookEmail: Boolean = false//下单邮件是否接收
    var IsSendBookWechat: Boolean = false//下单微信是否接收
    var IsSendIssuedSms: Boolean = false//出票短信是否接收
    var IsSendIssuedEmail: Boolean = false//出票邮件是否接收
    var IsSendIssuedWechat: Boolean = false//出票微信是否接收
    var IsSendRefundSms: Boolean = false//退款短信是否接收
    var IsSendRefundEmail: Boolean = false//退款邮件是否接收
    var IsSendRefundWechat: Boolean = false//退款微信是否接收
    var IsSendConfirmSms: Boolean = false//确认短信是否接收
    var IsSendConfirmEmail: Boolean = false//确认邮件是否接收
    var IsSendConfirmWechat: Boolean = false//确认微信是否接收
    var IsDefault: Boolean = false//是否是默认联系人
    var IsCurrentLoginUser: Boolean = false
    var SmsNoticeSwitch: Boolean = false//短信消息推送开关
    var SmsSendSwitch: Boolean = false//短信发送开关
    var SmsOutSwitch: Boolean = false//短信出行人开关
    var EmailNoticeSwitch: Boolean = false//邮箱消息推送开关
    var EmailSendSwitch: Boolean = false//邮箱消息发送开关
    var EmailOutSwitch: Boolean = false//邮箱出行人开关
    var IsHotelPriority: Boolean = false//是否酒店优先
    var canDelete: Boolean = false
    var isSelect: Boolean = false
    /**
     * A country code is joined to the number with a space, e.g. "+1" and "5550100" give "+1
     * 5550100"; an empty code shows the number alone.
     */
    fun buildDisplayMobile(): String? {
        return if (StringUtils.isNotEmpty(MobileCountryCode)) {
            MobileCountryCode + " " + Mobile
        } else {
            Mobile
        }
    }

    /**
     * Builds a new instance field by field, so every field must be listed here. A field missing
     * from this list comes back at its default in the copy.
     */
    fun copy(): ContactEntity {
        val entity = ContactEntity()
        entity.ID = this.ID
        entity.ContactUpID = this.ContactUpID
        entity.Name = this.Name
        entity.MobileCountryCode = this.MobileCountryCode
        entity.Mobile = this.Mobile
        entity.Email = this.Email
        entity.IsDefault = this.IsDefault
        entity.IsCurrentLoginUser = this.IsCurrentLoginUser
        entity.IsSendBookSms = this.IsSendBookSms//Boolean下单短信是否接收接收：true不接收：false
        entity.IsSendBookEmail = this.IsSendBookEmail//下单邮件是否接收
        entity.IsSendBookWechat = this.IsSendBookWechat//下单微信是否接收
        entity.IsSendIssuedSms = this.IsSendIssuedSms//出票短信是否接收
        entity.IsSendIssuedEmail = this.IsSendIssuedEmail//出票邮件是否接收
        entity.IsSendIssuedWechat = this.IsSendIssuedWechat//出票微信是否接收
        entity.IsSendRefundSms = this.IsSendRefundSms//退款短信是否接收
        entity.IsSendRefundEmail = this.IsSendRefundEmail//退款邮件是否接收
        entity.IsSendRefundWechat = this.IsSendRefundWechat//退款微信是否接收
        entity.IsSendConfirmSms = this.IsSendConfirmSms//确认短信是否接收
        entity.IsSendConfirmEmail = this.IsSendConfirmEmail//确认邮件是否接收
        entity.IsSendConfirmWechat = this.IsSendConfirmWechat//确认微信是否接收
        entity.SmsNoticeSwitch = this.SmsNoticeSwitch
        entity.SmsSendSwitch = this.SmsSendSwitch
        entity.SmsOutSwitch = this.SmsOutSwitch
        entity.EmailNoticeSwitch = this.EmailNoticeSwitch
        entity.EmailSendSwitch = this.EmailSendSwitch
        entity.EmailOutSwitch = this.EmailOutSwitch
        entity.canDelete = this.canDelete
        entity.isSelect = this.isSelect
        entity.IsHotelPriority = this.IsHotelPriority
        return entity
    }

    /**
     * An empty country code falls back to "+86". The parts are joined with no space, e.g. null and
     * "13800000000" give "+8613800000000", and "+1" and "5550100" give "+15550100".
     */
    fun getMobileKey(): String? {
        return if (StringUtils.isEmpty(MobileCountryCode)) {
            "+86$Mobile"
        } else {
            MobileCountryCode + Mobile
        }
    }

    /**
     * Name is always required. Mobile and Email are required only when some SMS or email flag is
     * set. A non-empty value must still pass its format check even when no flag needs it. WeChat
     * flags add no requirement.
     */
    fun isIncompleteInformation(): Boolean {
        if (StringUtils.isEmpty(Name)) {
            return true
        } else if (StringUtils.isEmpty(Mobile) && needSms()) {
            return true
        } else if (StringUtils.isNotEmpty(Mobile) && !RegexValidator.isValidPhoneWithRegex(
                MobileCountryCode,
                Mobile
            )
        ) {
            return true
        } else if (StringUtils.isEmpty(Email) && needEmail()) {
            return true
        } else if (StringUtils.isNotEmpty(Email) && !RegexValidator.isValidEmail(Email)) {
            return true
        }
        return false
    }

    /**
     * A null previous contact counts as unchanged. Only the four text fields and the book, issued
     * and confirm SMS and email flags are compared. The refund and WeChat flags, the switches,
     * IsDefault and IsHotelPriority are not checked.
     */
    fun isUpdateData(oldContact: ContactEntity?): Boolean {
        if (oldContact == null) {
            return false
        } else if (com.custom.util.StringUtils.isDifferent(Name, oldContact.Name)) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(
                MobileCountryCode,
                oldContact.MobileCountryCode
            )
        ) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(Mobile, oldContact.Mobile)) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(Email, oldContact.Email)) {
            return true
        } else if (IsSendBookSms != oldContact.IsSendBookSms) {
            return true
        } else if (IsSendBookEmail != oldContact.IsSendBookEmail) {
            return true
        } else if (IsSendIssuedSms != oldContact.IsSendIssuedSms) {
            return true
        } else if (IsSendIssuedEmail != oldContact.IsSendIssuedEmail) {
            return true
        } else if (IsSendConfirmSms != oldContact.IsSendConfirmSms) {
            return true
        } else if (IsSendConfirmEmail != oldContact.IsSendConfirmEmail) {
            return true
        }
        return false
    }

    fun needEmail(): Boolean {
        // True if any of the book, issued, confirm or refund email flags is set.
        // isIncompleteInformation uses this to require Email.
        return IsSendBookEmail || IsSendIssuedEmail || IsSendConfirmEmail || IsSendRefundEmail
    }

    fun needSms(): Boolean {
        // SMS counterpart of needEmail; isIncompleteInformation uses this to require Mobile.
        return IsSendBookSms || IsSendIssuedSms || IsSendConfirmSms || IsSendRefundSms
    }

    fun setNotice(notice: ConfigureNoticeInfo?) {
        // A null notice leaves every flag as it was. Otherwise all twelve send flags are
        // overwritten, while the switches and other fields are kept.
        if (notice != null) {
            IsSendBookSms = notice.isSendBookSms//Boolean下单短信是否接收接收：true不接收：false
            IsSendBookEmail = notice.isSendBookEmail//下单邮件是否接收
            IsSendBookWechat = notice.isSendBookWechat//下单微信是否接收
            IsSendIssuedSms = notice.isSendIssuedSms//出票短信是否接收
            IsSendIssuedEmail = notice.isSendIssuedEmail//出票邮件是否接收
            IsSendIssuedWechat = notice.isSendIssuedWechat//出票微信是否接收
            IsSendRefundSms = notice.isSendRefundSms//退款短信是否接收
            IsSendRefundEmail = notice.isSendRefundEmail//退款邮件是否接收
            IsSendRefundWechat = notice.isSendRefundWechat//退款微信是否接收
            IsSendConfirmSms = notice.isSendConfirmSms//确认短信是否接收
            IsSendConfirmEmail = notice.isSendConfirmEmail//确认邮件是否接收
            IsSendConfirmWechat = notice.isSendConfirmWechat//确认微信是否接收
        }
    }

    fun toggleIsHotelPriority() {
        this.IsHotelPriority = !IsHotelPriority
    }

    fun toggleSelect() {
        this.isSelect = !isSelect
    }
}
