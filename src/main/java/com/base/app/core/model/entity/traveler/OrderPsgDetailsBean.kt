/*
 * Gathers one traveler's order details into a single bean: contact data, identity, organization
 * items, notification flags and five extended-field values. Six setOrderPsgDetails overloads fill
 * it from the flight, refund, enquiry, hotel, train and visa passenger types. Each overload first
 * runs setBaseExtendFieldOrder, so each source type is a BaseExtendFieldOrderParams, and then
 * copies only the fields that source carries. Fields a source lacks keep their earlier values, so
 * filling the same bean twice mixes both sources. The remaining methods read this state: they
 * format the phone, map a slot number to its extended value, and decide by business type whether
 * birthday and gender apply.
 */
package com.base.app.core.model.entity.traveler

import app.util.StringUtils

import com.base.app.core.model.entity.DisplayConfigEntity
import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.flight.domestic.OrderTravelCardInfoEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.train.order.TrainPassengerEntity
import com.base.app.core.model.entity.visa.VisaPassengerEntity
import com.base.app.core.model.params.BaseExtendFieldOrderParams
import com.base.hs.configlayer.options.BusinessOptions

class OrderPsgDetailsBean {
    var Name: String? = null
    var Email: String? = null
    var MobileCountryCode: String? = null
    var Mobile: String? = null
    var Birthday: String? = null
    var Nation: NationEntity? = null

    /**
     * Stays 0 unless the visa, flight, enquiry or train overload sets it; the refund and hotel
     * overloads leave it alone.
     */
    var NewGender: Int = 0

    var UpType: Int = 0

    var EmployeeNo: String? = null
    var Credential: CredentialEntity? = null

    /**
     * These are stored as BusinessItemEntity; the visa and refund overloads wrap the source's
     * plain value with an empty first constructor argument, while the other overloads copy the
     * source's object as it is.
     */
    var Department: BusinessItemEntity<*>? = null
    var CostCenter: BusinessItemEntity<*>? = null
    var BusinessUnit: BusinessItemEntity<*>? = null

    /**
     * Each overload sets only its own subset: booking and issuing for flight and enquiry, issuing
     * for train, confirm and refund for hotel, refund for flight refund, and none for visa.
     */
    var IsSendBookSms: Boolean = false
    var IsSendBookEmail: Boolean = false
    var IsSendIssuedSms: Boolean = false
    var IsSendIssuedEmail: Boolean = false
    var IsSendConfirmSms: Boolean = false
    var IsSendConfirmEmail: Boolean = false
    var IsSendRefundSms: Boolean = false
    var IsSendRefundEmail: Boolean = false
    /**
     * Written only by setBaseExtendFieldOrder and read by slot number through getExtendFieldValue.
     */
    var ExtendField1: String? = null
    var ExtendField2: String? = null
    var ExtendField3: String? = null
    var ExtendField4: String? = null
    var ExtendField5: String? = null
    var travelType: Int = 0
    var displayConfig: DisplayConfigEntity? = null
    /**
     * Copied by reference from the source passenger; buildExtendFieldSettingsList on it yields the
     * slot types used with getExtendFieldValue.
     */
    var employeeFieldSettings: EmployeeFieldSettingsEntity? = null
    var travelCards: List<OrderTravelCardInfoEntity>? = null

    /**
     * With a country code, for example "1" and Mobile "5550100", the result is "1 5550100".
     * Without a country code it returns Mobile alone, or "" when Mobile is null.
     */
    fun getDisplayMobile(): String {
        return if (StringUtils.isNotEmpty(MobileCountryCode)) {
            "${MobileCountryCode} ${Mobile}"
        } else {
            Mobile ?: ""
        }
    }

    /**
     * Slots 1–5 return that field or "" when it is null. Any other number also returns "", so an
     * unknown slot looks the same as an empty one.
     */
    fun getExtendFieldValue(extendType: Int): String {
        when (extendType) {
            1 -> {
                return ExtendField1 ?: ""
            }

            2 -> {
                return ExtendField2 ?: ""
            }

            3 -> {
                return ExtendField3 ?: ""
            }

            4 -> {
                return ExtendField4 ?: ""
            }

            5 -> {
                return ExtendField5 ?: ""
            }
        }
        return ""
    }

    /**
     * A null argument changes nothing. A non-null one overwrites all five fields, null values
     * included, so it clears values an earlier source had set.
     */
    fun setBaseExtendFieldOrder(extendField: BaseExtendFieldOrderParams?) {
        extendField?.apply {
            ExtendField1 = extendField1
            ExtendField2 = extendField2
            ExtendField3 = extendField3
            ExtendField4 = extendField4
            ExtendField5 = extendField5
        }
    }

    /**
     * True for domestic and international flight booking, change and refund, international flight
     * enquiry, and train. Any other type, for example a hotel or visa type, gives false.
     */
    fun needBirthday(businessType: Int): Boolean {
        return businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightChange || businessType == BusinessOptions.IntlFlightRefund || businessType == BusinessOptions.IntlFlightEnquiry || businessType == BusinessOptions.Train
    }

    /**
     * Unlike needBirthday, this covers visa and visa refund but leaves out flight refunds and
     * train.
     */
    fun needGender(businessType: Int): Boolean {
        return businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.IntlFlightEnquiry || businessType == BusinessOptions.Visa || businessType == BusinessOptions.VisaRefund
    }


    /**
     * The visa source has no credential, country code, birthday or nation and no notification
     * flags, so those fields keep their prior values.
     */
    fun setOrderPsgDetails(passenger: VisaPassengerEntity) {
        setBaseExtendFieldOrder(passenger)
        this.Name = passenger.name
        this.Mobile = passenger.mobile
        this.Email = passenger.email
        this.NewGender = passenger.gender
        this.CostCenter = BusinessItemEntity<Any>("", passenger.costCenter)
        this.BusinessUnit = BusinessItemEntity<Any>("", passenger.bu)
        this.Department = BusinessItemEntity<Any>("", passenger.department)
        this.EmployeeNo = passenger.employeeNo
        this.UpType = passenger.employeeType
        this.employeeFieldSettings = passenger.employeeFieldSettings
    }

    /**
     * The credential, travel cards, nation and organization items are shared by reference with the
     * flight passenger rather than rebuilt.
     */
    fun setOrderPsgDetails(passenger: FlightPassengerEntity) {
        setBaseExtendFieldOrder(passenger)
        this.Name = passenger.name
        this.Credential = passenger.credential
        this.travelCards = passenger.passengerTravelCards
        this.MobileCountryCode = passenger.mobileCountryCode
        this.Mobile = passenger.mobile
        this.Email = passenger.email
        this.Birthday = passenger.birthDay
        this.NewGender = passenger.newGender
        this.Nation = passenger.nation
        this.CostCenter = passenger.costCenter
        this.BusinessUnit = passenger.businessUnit
        this.Department = passenger.department
        this.EmployeeNo = passenger.employeeNo
        this.UpType = passenger.upType
        this.IsSendBookSms = passenger.isSendBookSms
        this.IsSendBookEmail = passenger.isSendBookEmail
        this.IsSendIssuedSms = passenger.isSendIssuedSms
        this.IsSendIssuedEmail = passenger.isSendIssuedEmail
        this.employeeFieldSettings = passenger.employeeFieldSettings
    }

    /**
     * Builds a new credential holding only the number and name. Gender, nation, employee number
     * and UpType are not touched here.
     */
    fun setOrderPsgDetails(passenger: FlightRefundPassengerEntity) {
        setBaseExtendFieldOrder(passenger)
        this.Name = passenger.name
        this.Credential =
            CredentialEntity().apply {
                credentialNo = passenger.credentialNo
                credentialName = passenger.credentialName
            }
        this.travelCards = passenger.passengerTravelCards
        this.MobileCountryCode = passenger.mobileCountryCode
        this.Mobile = passenger.mobile
        this.Email = passenger.email
        this.Birthday = passenger.birthday
        this.CostCenter = BusinessItemEntity<Any>("", passenger.costcenter)
        this.BusinessUnit = BusinessItemEntity<Any>("", passenger.businessUnit)
        this.Department = BusinessItemEntity<Any>("", passenger.department)
        this.IsSendRefundSms = passenger.isSendRefundSms
        this.IsSendRefundEmail = passenger.isSendRefundEmail
        this.employeeFieldSettings = passenger.employeeFieldSettings
    }

    /**
     * The enquiry source uses different flag names (isSendBookingSMS, isSendIssueSMS and so on),
     * which map onto the same book and issued fields as the flight overload.
     */
    fun setOrderPsgDetails(passenger: EnquiryPassengerOrderEntity) {
        setBaseExtendFieldOrder(passenger)
        this.Name = passenger.name
        this.Credential = passenger.credential
        this.MobileCountryCode = passenger.mobileCountryCode
        this.Mobile = passenger.mobile
        this.Email = passenger.email
        this.Birthday = passenger.birthday
        this.NewGender = passenger.newGender
        this.Nation = passenger.nation
        this.CostCenter = passenger.costCenter
        this.BusinessUnit = passenger.businessUnit
        this.Department = passenger.department
        this.EmployeeNo = passenger.employeeNo
        this.UpType = passenger.upType
        this.IsSendBookSms = passenger.isSendBookingSMS
        this.IsSendBookEmail = passenger.isSendBookingEmail
        this.IsSendIssuedSms = passenger.isSendIssueSMS
        this.IsSendIssuedEmail = passenger.isSendIssueEmail
        this.employeeFieldSettings = passenger.employeeFieldSettings
    }

    /**
     * A hotel guest carries no birthday or gender, so those fields keep whatever an earlier call
     * or the default left.
     */
    fun setOrderPsgDetails(hotelGuest: HotelGuestEntity) {
        setBaseExtendFieldOrder(hotelGuest)
        this.Name = hotelGuest.name
        this.Credential = hotelGuest.credential
        this.MobileCountryCode = hotelGuest.mobileCountryCode
        this.Mobile = hotelGuest.mobile
        this.Email = hotelGuest.email
        this.Nation = hotelGuest.nation
        this.CostCenter = hotelGuest.costCenter
        this.BusinessUnit = hotelGuest.businessUnit
        this.Department = hotelGuest.department
        this.EmployeeNo = hotelGuest.employeeNo
        this.UpType = hotelGuest.upType
        this.IsSendConfirmSms = hotelGuest.isSendConfirmSms
        this.IsSendConfirmEmail = hotelGuest.isSendConfirmEmail
        this.IsSendRefundSms = hotelGuest.isSendRefundSms
        this.IsSendRefundEmail = hotelGuest.isSendRefundEmail
        this.employeeFieldSettings = hotelGuest.employeeFieldSettings
    }

    /**
     * Only the issued notification flags are copied; booking, confirm and refund flags are left as
     * they were.
     */
    fun setOrderPsgDetails(passenger: TrainPassengerEntity) {
        setBaseExtendFieldOrder(passenger)
        this.Name = passenger.name
        this.Credential = passenger.credential
        this.MobileCountryCode = passenger.mobileCountryCode
        this.Mobile = passenger.mobile
        this.Email = passenger.email
        this.Birthday = passenger.birthday
        this.NewGender = passenger.newGender
        this.Nation = passenger.nation
        this.CostCenter = passenger.costCenter
        this.BusinessUnit = passenger.businessUnit
        this.Department = passenger.department
        this.EmployeeNo = passenger.employeeNo
        this.UpType = passenger.upType
        this.IsSendIssuedSms = passenger.isSendIssuedSms
        this.IsSendIssuedEmail = passenger.isSendIssuedEmail
        this.employeeFieldSettings = passenger.employeeFieldSettings
    }


}
