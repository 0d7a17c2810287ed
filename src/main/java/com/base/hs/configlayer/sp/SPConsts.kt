/*
 * Gathers the string keys for stored login details, user profile fields, search history and saved
 * query inputs, each group in its own nested object inside an interface that extends LibSPConsts.
 * A value written under one key is read back only through the identical string, so these literals,
 * including their case and the Key1 suffix many carry, must stay unchanged or earlier saved data
 * is no longer found. HSP and HSU hold parallel sets with the same constant names, and every HSP
 * value starts with Person, which keeps each pair's strings apart.
 */
package com.base.hs.configlayer.sp

import com.lib.app.core.provider.LibSPConsts

interface SPConsts : LibSPConsts {
    /**
     * 登录的保存
     */
    object LoginInfo {
        const val LoginName = "LoginName";
        const val LoginPwd = "LoginPwd";
        const val RetryCount = "retryCount"
        const val Fingerprint = "Fingerprint";

        const val JPushTagInfo = "JPushTagInfo"
    }

    /**
     * 用户信息
     */
    object UserInfo {
        const val UserId = "UserId";
        const val CompanyCode = "CompanyCode"
        /**
         * Several constant names differ from their stored strings: MobileCode, Mobile, Email,
         * MyName and Gender. The string is what identifies the entry.
         */
        const val UserMobileCode = "MobileCode";
        const val UserMobile = "Mobile";
        const val UserEmail = "Email";
        const val UserName = "MyName";
        const val UserGender = "Gender";
    }

    /**
     * 历史记录的保存
     */
    object History {
        /**
         * Each business line has its own history key, and the international flight and hotel keys
         * differ from the domestic ones only by the Intl prefix.
         */
        const val HistoryFlight = "HistoryFlightKey1"
        const val HistoryIntlFlight = "HistoryIntlFlightKey1"

        const val HistoryHotel = "HistoryHotelKey1"
        const val HistoryIntlHotel = "HistoryIntlHotelKey1"

        const val HistoryTrain = "HistoryTrainKey1"

        const val HistoryApply = "HistoryApplyKey1"

        const val HistoryIntlApply = "HistoryIntlApplyKey1"

        const val HistoryBus = "HistoryBusKey1"

        const val HistoryCar = "HistoryCarKey1"
    }

    /**
     * 查询信息的保存
     */
    object APP {


        /**
         * 机票查询的出发地、目的地、出发时间
         */
        const val FlightQueryInfo = "FlightQueryInfoKey1"

        /**
         * 上次搜索关键字
         */
        const val LastSearchKey ="LastSearchKeyKey1"

        /**
         * 机票查询的出发地、目的地、出发时间
         */
        const val IntlFlightQueryInfo = "IntlFlightQueryInfoKey1"

        /**
         * 国际机票保存预定信息
         */
        const val IntlFlightBookInfo = "IntlFlightBookInfoKey1"

        /**
         * 住宿查询的城市、关键字、搜索时间
         */
        const val HotelQueryInfo = "HotelQueryInfoKey1"

        /**
         * This single key holds the train query inputs here, unlike the HSU group, which keeps
         * separate keys from TrainDepartCity to TrainBackDate.
         */
        const val TrainQuery = "TrainQueryKey1"
        /**
         * 入住模式是否为早场
         */
        const val CheckInIsMorning = "CheckInIsMorningKey1"
    }

    /**
     * 个人中心
     */
    object HSP {
        const val QueryMulti = "PersonQueryMultiKey1"

        /**
         * The HSU counterpart of this key uses a different word, HistorySegmentsByFlightKey1,
         * rather than only dropping the Person prefix.
         */
        const val HistoryTripsByFlight = "PersonHistoryTripsByFlightKey1"

        /**
         * 个人中心机票查询的出发地、目的地、出发时间，存储城市名称
         */
        const val FlightDepartCity = "PersonFlightDepartCityInfoKey1"
        const val FlightArriveCity = "PersonFlightArriveCityInfoKey1"
        /**
         * The date and cabin keys in this group carry no Key1 suffix, unlike the city keys beside
         * them.
         */
        const val FlightGoDate = "PersonFlightGoDate"
        const val FlightBackDate = "PersonFlightBackDate"
        const val CabinType = "PersonCabinType"

        /**
         * 个人中心国际机票舱位
         */
        const val IntlCabinType = "PersonIntlCabinType"

        /**
         * 个人中心国际住宿的城市
         */
        const val IntlCheckInCity = "PersonIntlCheckInCityNewKey1"

        /**
         * 个人中心住宿的城市
         */
        const val CheckInCity = "PersonHotelCheckInCityKey1"
        const val CheckInDate = "PersonCheckInDate"
        const val CheckOutDate = "PersonCheckOutDate"
        const val HotelHistorySearchKeys = "PersonHotelHistorySearchFilterKey1"
        const val HotelCreditCardInfo = "PersonHotelCreditCardInfo"

        /**
         * 个人中心国际住宿的历史搜索关键字
         */
        const val IntlHotelHistorySearchKeys = "PersonIntlHotelHistorySearchFilterKey1"
    }

    object HSU {
        const val QueryMulti = "QueryMultiKey1"

        const val HistoryTripsByFlight = "HistorySegmentsByFlightKey1"

        /**
         * The stored string begins with a lowercase h, as does hotelHistorySearchFilterKey1 below.
         * Lookups are case-sensitive, so the spelling must be kept exactly.
         */
        const val HistoryTripsByTrain = "historyTripsByTrainKey1"

        const val TrainDepartCity = "TrainDepartCityKey1"
        const val TrainArriveCity = "TrainArriveCityKey1"
        const val TrainGoDate = "TrainGoDate"
        const val TrainBackDate = "TrainBackDate"

        /**
         * 机票查询的出发地、目的地、出发时间，存储城市名称
         */
        const val FlightDepartCity = "FlightDepartCityInfoKey1"
        const val FlightArriveCity = "FlightArriveCityInfoKey1"
        const val FlightGoDate = "FlightGoDate"
        const val FlightBackDate = "FlightBackDate"
        const val CabinType = "CabinType"

        /**
         * 国际机票舱位
         */
        const val IntlCabinType = "IntlCabinType"

        /**
         * 国际住宿的城市
         */
        const val IntlCheckInCity = "IntlCheckInCityNewKey1"

        /**
         * 住宿的城市
         */
        const val CheckInCity = "HotelCheckInCityKey1"
        const val CheckInDate = "CheckInDate"
        const val CheckOutDate = "CheckOutDate"
        const val HotelHistorySearchKeys = "hotelHistorySearchFilterKey1"
        const val HotelCreditCardInfo = "HotelCreditCardInfo"

        /**
         * 国际住宿的历史搜索关键字
         */
        const val IntlHotelHistorySearchKeys = "IntlHotelHistorySearchFilterKey1"
    }

}
