/*
 * Holds the navigation path strings for the person-side screens as compile-time constants, grouped
 * by business area inside one nested object, so callers refer to them as
 * RouterPersonPath.HSP.Name. Every value begins with /person/, and its second segment names the
 * area, such as flight, intlflight, hotel, train, visa or invoice. Because they are const val,
 * each value is inlined into the code that uses it and can serve as an annotation argument, so
 * changing a string means recompiling every module that refers to it.
 */
package com.base.hs.configlayer.config

interface RouterPersonPath {
    /**
     * Each string here differs from every other; a duplicate would make two constants
     * indistinguishable wherever the path itself is compared.
     */
    object HSP {
        const val Contact_Edit_Details = "/person/contact/ContactEditDetailsPActy";
        const val Traveler_Details = "/person/traveler/TravelerDetailsNew"
        const val Traveler_Manage = "/person/traveler/manage";
        const val Order_Passenger_Details = "/person/passenger/order/details";
        const val Order_Contact_Details = "/person/contact/order/details";

        // main
        const val MainPerson = "/person/MainPerson"

        // 消息
        const val Fragmnet_Message = "/person/message"
        /**
         * Fragmnet_Home has an extra fragmnet segment in its path, while the other three sit
         * directly under /person/.
         */
        const val Fragmnet_Mine = "/person/mine"
        const val Fragmnet_Trip = "/person/trip"
        const val Fragmnet_Home = "/person/fragmnet/home"

        // flight order
        const val Flight_OrderDetails = "/person/flight/orderdetails";
        const val Flight_RefundOrderDetails = "/person/flight/refund/orderdetails";


        // flight query
        const val Flight_QueryIndex = "/person/flight/query/index";
        const val Flight_QueryList = "/person/flight/query/list/common";
        const val Flight_RoundTrip_QueryList = "/person/flight/query/roundtrip/list";
        /**
         * This path sits under the roundtrip segment, the same area word that
         * Flight_RoundTrip_QueryList uses, even though the constant name does not mention it.
         */
        const val Flight_Book = "/person/flight/roundtrip/order/book";
        const val OrderList = "/person/order/list";
        const val Flight_Change_Passenger_Details = "/person/flight/change/passenger/details";
        const val Flight_Refund_Passenger_Details = "/person/flight/refund/passenger/details";
        const val Flight_Refund_Book = "/person/flight/refund/book";

        // 国际机票
        const val IntlFlight_OrderDetails = "/person/intlflight/orderdetails"
        const val IntlFlight_QueryList = "/person/intlflight/query/list"
        const val IntlFlight_Book = "/person/intlflight/order/book"

        // 验证通过页面
        const val Train_Account_Check_Success = "/person/train/account/check/success";
        // 人脸验证页面
        const val Train_Account_Check_By_FACE = "/person/train/account/check/by/face";

        // 国际机票
        const val IntlFlight_EnquiryQueryIndex = "/person/intlflight/enquiry/query/index";
        const val IntlFlight_EnquiryOrderDetails = "/person/intlflight/enquiry/orderdetails";
        const val IntlFlight_EnquiryOrderList = "/person/intlflight/enquiry/order/list";


        // 住宿
        const val Hotel_OrderDetails = "/person/hotel/orderdetails";
        const val Hotel_OrderRefundDetails = "/person/hotel/orderrefunddetails";
        const val Hotel_QueryIndex = "/person/hotel/query/index";
        const val Hotel_QueryList = "/person/hotel/domestic/query/list";
        const val Hotel_QueryDetials = "/person/hotel/domestic/query/details";


        const val LxdDetails = "/person/lxd/LxdDetails"

        // 签证
        const val Visa_OrderDetails = "/person/visa/orderdetails";

        // 发票
        const val InvoiceList = "/person/invoice/list"
        const val InvoiceDetails = "/person/invoice/details"
        const val InvoiceHeader = "/person/invoice/InvoiceHeader"
    }
}
