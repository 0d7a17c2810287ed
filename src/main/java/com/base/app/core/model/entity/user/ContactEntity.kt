/*
 * Holds one contact's name, phone, email and per-event notification flags, with Gson keys set by
 * SerializedName and JvmName accessors giving Java the getIs/setIs names. isIncompleteInformation
 * checks the contact before use: it requires a mobile or email through needSms and needEmail, and
 * format-checks each non-empty value. copy makes a separate instance field by field, and
 * isUpdateData compares one contact with another, such as one made by copy, over a subset of
 * fields. setNotice overwrites the twelve book/issued/refund/confirm flags from a
 * ConfigureNoticeInfo. buildDisplayMobile and getMobileKey turn the country code and mobile into
 * display text or a key.
 */
package com.base.app.core.model.entity.user

import app.util.StringUtils
import app.validation.RegexValidator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 联系人实体
 */
class ContactEntity : Serializable {
    @SerializedName("ContactUpID")
    var contactUpID: String? = null
    /**
     * Without SerializedName, Gson uses the property names ID, CHName and EName as they stand for
     * the JSON keys.
     */
    var ID: String? = null//联系人ID
    @SerializedName("Name")
    var name: String? = null//联系人名称
    var CHName: String? = null//中文名 (set from the employee when a contact is added from the employee list)
    var EName: String? = null//英文名
    @SerializedName("MobileCountryCode")
    var mobileCountryCode: String? = null//国家区号
    @SerializedName("Mobile")
    var mobile: String? = null//手机号
    @SerializedName("Email")
    var email: String? = null//邮箱
    /**
     * Without this JvmName pair, Kotlin would name the getter isSendBookSms and the setter
     * setSendBookSms. Each is-prefixed flag below carries the same pair, so Java callers keep
     * getIsX/setIsX.
     */
    @SerializedName("IsSendBookSms")
    @get:JvmName("getIsSendBookSms") @set:JvmName("setIsSendBookSms")
    var isSendBookSms: Boolean = false//Boolean下单短信是否接收接收：true不接收：false
    @SerializedName("IsSendBookEmail")
    @get:JvmName("getIsSendBookEmail") @set:JvmName("setIsSendBookEmail")
    var isSendBookEmail: Boolean = false//下单邮件是否接收
    @SerializedName("IsSendBookWechat")
    @get:JvmName("getIsSendBookWechat") @set:JvmName("setIsSendBookWechat")
    var isSendBookWechat: Boolean = false//下单微信是否接收
    @SerializedName("IsSendIssuedSms")
    @get:JvmName("getIsSendIssuedSms") @set:JvmName("setIsSendIssuedSms")
    var isSendIssuedSms: Boolean = false//出票短信是否接收
    @SerializedName("IsSendIssuedEmail")
    @get:JvmName("getIsSendIssuedEmail") @set:JvmName("setIsSendIssuedEmail")
    var isSendIssuedEmail: Boolean = false//出票邮件是否接收
    @SerializedName("IsSendIssuedWechat")
    @get:JvmName("getIsSendIssuedWechat") @set:JvmName("setIsSendIssuedWechat")
    var isSendIssuedWechat: Boolean = false//出票微信是否接收
    @SerializedName("IsSendRefundSms")
    @get:JvmName("getIsSendRefundSms") @set:JvmName("setIsSendRefundSms")
    var isSendRefundSms: Boolean = false//退款短信是否接收
    @SerializedName("IsSendRefundEmail")
    @get:JvmName("getIsSendRefundEmail") @set:JvmName("setIsSendRefundEmail")
    var isSendRefundEmail: Boolean = false//退款邮件是否接收
    @SerializedName("IsSendRefundWechat")
    @get:JvmName("getIsSendRefundWechat") @set:JvmName("setIsSendRefundWechat")
    var isSendRefundWechat: Boolean = false//退款微信是否接收
    @SerializedName("IsSendConfirmSms")
    @get:JvmName("getIsSendConfirmSms") @set:JvmName("setIsSendConfirmSms")
    var isSendConfirmSms: Boolean = false//确认短信是否接收
    @SerializedName("IsSendConfirmEmail")
    @get:JvmName("getIsSendConfirmEmail") @set:JvmName("setIsSendConfirmEmail")
    var isSendConfirmEmail: Boolean = false//确认邮件是否接收
    @SerializedName("IsSendConfirmWechat")
    @get:JvmName("getIsSendConfirmWechat") @set:JvmName("setIsSendConfirmWechat")
    var isSendConfirmWechat: Boolean = false//确认微信是否接收
    @SerializedName("IsDefault")
    @get:JvmName("getIsDefault") @set:JvmName("setIsDefault")
    var isDefault: Boolean = false//是否是默认联系人
    @SerializedName("IsCurrentLoginUser")
    @get:JvmName("getIsCurrentLoginUser") @set:JvmName("setIsCurrentLoginUser")
    var isCurrentLoginUser: Boolean = false
    /**
     * copy carries over the six switches below, but setNotice never sets them and isUpdateData
     * never compares them.
     */
    @SerializedName("SmsNoticeSwitch")
    var smsNoticeSwitch: Boolean = false//短信消息推送开关
    @SerializedName("SmsSendSwitch")
    var smsSendSwitch: Boolean = false//短信发送开关
    @SerializedName("SmsOutSwitch")
    var smsOutSwitch: Boolean = false//短信出行人开关
    @SerializedName("EmailNoticeSwitch")
    var emailNoticeSwitch: Boolean = false//邮箱消息推送开关
    @SerializedName("EmailSendSwitch")
    var emailSendSwitch: Boolean = false//邮箱消息发送开关
    @SerializedName("EmailOutSwitch")
    var emailOutSwitch: Boolean = false//邮箱出行人开关
    @SerializedName("IsHotelPriority")
    @get:JvmName("getIsHotelPriority") @set:JvmName("setIsHotelPriority")
    var isHotelPriority: Boolean = false//是否酒店优先
    /**
     * canDelete and isSelect have no SerializedName, so Gson maps them by their own names;
     * toggleSelect flips isSelect.
     */
    var canDelete: Boolean = false
    var isSelect: Boolean = false
    /**
     * Joins code and number with a space, e.g. "+86" and "12345" give "+86 12345"; with an empty
     * code it returns the bare mobile, which may be null.
     */
    fun buildDisplayMobile(): String? {
        return if (StringUtils.isNotEmpty(mobileCountryCode)) {
            mobileCountryCode + " " + mobile
        } else {
            mobile
        }
    }

    /**
     * Assigns all 31 properties one by one onto a new instance. Strings are immutable and the rest
     * are Booleans, so later edits to the copy never reach the original.
     */
    fun copy(): ContactEntity {
        val entity = ContactEntity()
        entity.ID = this.ID
        entity.contactUpID = this.contactUpID
        entity.name = this.name
        entity.CHName = this.CHName
        entity.EName = this.EName
        entity.mobileCountryCode = this.mobileCountryCode
        entity.mobile = this.mobile
        entity.email = this.email
        entity.isDefault = this.isDefault
        entity.isCurrentLoginUser = this.isCurrentLoginUser
        entity.isSendBookSms = this.isSendBookSms//Boolean下单短信是否接收接收：true不接收：false
        entity.isSendBookEmail = this.isSendBookEmail//下单邮件是否接收
        entity.isSendBookWechat = this.isSendBookWechat//下单微信是否接收
        entity.isSendIssuedSms = this.isSendIssuedSms//出票短信是否接收
        entity.isSendIssuedEmail = this.isSendIssuedEmail//出票邮件是否接收
        entity.isSendIssuedWechat = this.isSendIssuedWechat//出票微信是否接收
        entity.isSendRefundSms = this.isSendRefundSms//退款短信是否接收
        entity.isSendRefundEmail = this.isSendRefundEmail//退款邮件是否接收
        entity.isSendRefundWechat = this.isSendRefundWechat//退款微信是否接收
        entity.isSendConfirmSms = this.isSendConfirmSms//确认短信是否接收
        entity.isSendConfirmEmail = this.isSendConfirmEmail//确认邮件是否接收
        entity.isSendConfirmWechat = this.isSendConfirmWechat//确认微信是否接收
        entity.smsNoticeSwitch = this.smsNoticeSwitch
        entity.smsSendSwitch = this.smsSendSwitch
        entity.smsOutSwitch = this.smsOutSwitch
        entity.emailNoticeSwitch = this.emailNoticeSwitch
        entity.emailSendSwitch = this.emailSendSwitch
        entity.emailOutSwitch = this.emailOutSwitch
        entity.canDelete = this.canDelete
        entity.isSelect = this.isSelect
        entity.isHotelPriority = this.isHotelPriority
        return entity
    }

    /**
     * Unlike buildDisplayMobile there is no space, and an empty code falls back to "+86": code
     * null with mobile "12345" gives "+8612345", and code "+1" with mobile "555" gives "+1555".
     */
    fun getMobileKey(): String {
        return if (StringUtils.isEmpty(mobileCountryCode)) {
            "+86$mobile"
        } else {
            mobileCountryCode + mobile
        }
    }

    /**
     * name is always required. mobile and email are required only when some SMS or email flag is
     * set. A non-empty value must still pass its format check even when no flag needs it. WeChat
     * flags add no requirement.
     */
    fun isIncompleteInformation(): Boolean {
        // The checks run in order and the first one that fails returns true. For example, name
        // "A", an empty email and isSendBookEmail set passes the mobile checks and stops at the
        // email requirement.
        if (StringUtils.isEmpty(name)) {
            return true
        } else if (StringUtils.isEmpty(mobile) && needSms()) {
            // needSms also counts the refund SMS flag, so a contact with only isSendRefundSms set
            // and no mobile is incomplete.
            return true
        } else if (StringUtils.isNotEmpty(mobile) && !RegexValidator.isValidPhoneWithRegex(
                mobileCountryCode,
                mobile
            )
        ) {
            // The country code goes to the validator with the number, so the same mobile can pass
            // or fail depending on mobileCountryCode.
            return true
        } else if (StringUtils.isEmpty(email) && needEmail()) {
            return true
        } else if (StringUtils.isNotEmpty(email) && !RegexValidator.isValidEmail(email)) {
            return true
        }
        // Reached only when name is set and every present or required mobile and email passed.
        return false
    }

    /**
     * A null previous contact counts as unchanged. Only the four text fields and the book, issued
     * and confirm SMS and email flags are compared. The refund and WeChat flags, the switches,
     * isDefault and isHotelPriority are not checked.
     */
    fun isUpdateData(oldContact: ContactEntity?): Boolean {
        if (oldContact == null) {
            return false
        } else if (com.custom.util.StringUtils.isDifferent(name, oldContact.name)) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(
                mobileCountryCode,
                oldContact.mobileCountryCode
            )
        ) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(mobile, oldContact.mobile)) {
            return true
        } else if (com.custom.util.StringUtils.isDifferent(email, oldContact.email)) {
            return true
        } else if (isSendBookSms != oldContact.isSendBookSms) {
            return true
        } else if (isSendBookEmail != oldContact.isSendBookEmail) {
            return true
        } else if (isSendIssuedSms != oldContact.isSendIssuedSms) {
            return true
        } else if (isSendIssuedEmail != oldContact.isSendIssuedEmail) {
            return true
        } else if (isSendConfirmSms != oldContact.isSendConfirmSms) {
            return true
        } else if (isSendConfirmEmail != oldContact.isSendConfirmEmail) {
            return true
        }
        return false
    }

    fun needEmail(): Boolean {
        // True if any of the book, issued, confirm or refund email flags is set.
        // isIncompleteInformation uses this to require email.
        return isSendBookEmail || isSendIssuedEmail || isSendConfirmEmail || isSendRefundEmail
    }

    fun needSms(): Boolean {
        // SMS counterpart of needEmail; isIncompleteInformation uses this to require mobile.
        return isSendBookSms || isSendIssuedSms || isSendConfirmSms || isSendRefundSms
    }

    /**
     * A null notice leaves every flag as it was. Otherwise all twelve SMS, email and WeChat flags
     * are replaced, while the switches, isDefault and isHotelPriority keep their values.
     */
    fun setNotice(notice: ConfigureNoticeInfo?) {
        if (notice != null) {
            isSendBookSms = notice.isSendBookSms//Boolean下单短信是否接收接收：true不接收：false
            isSendBookEmail = notice.isSendBookEmail//下单邮件是否接收
            isSendBookWechat = notice.isSendBookWechat//下单微信是否接收
            isSendIssuedSms = notice.isSendIssuedSms//出票短信是否接收
            isSendIssuedEmail = notice.isSendIssuedEmail//出票邮件是否接收
            isSendIssuedWechat = notice.isSendIssuedWechat//出票微信是否接收
            isSendRefundSms = notice.isSendRefundSms//退款短信是否接收
            isSendRefundEmail = notice.isSendRefundEmail//退款邮件是否接收
            isSendRefundWechat = notice.isSendRefundWechat//退款微信是否接收
            isSendConfirmSms = notice.isSendConfirmSms//确认短信是否接收
            isSendConfirmEmail = notice.isSendConfirmEmail//确认邮件是否接收
            isSendConfirmWechat = notice.isSendConfirmWechat//确认微信是否接收
        }
    }

    /**
     * Flips the flag in place on this instance; a copy made earlier keeps the old value.
     */
    fun toggleIsHotelPriority() {
        this.isHotelPriority = !isHotelPriority
    }

    fun toggleSelect() {
        this.isSelect = !isSelect
    }
}
