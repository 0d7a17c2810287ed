/*
 * Holds the string keys under which values are written and read back, loosely grouped by feature
 * comments. A writer and a reader must use the same constant, because Java string equality is
 * exact and case-sensitive. The values mix lower-camel spellings such as "orderNo" with
 * capitalized ones such as "PwdInfo", so typing a key by hand instead of using the constant easily
 * misses. Changing a value leaves anything written under the old string unreachable through the
 * new one.
 */
package com.base.hs.configlayer.kv;

public interface IntentKV {
    String K_ItemType = "itemType";
    String K_HotelCardList = "hotelCardList";
    String K_HotelVipInfo = "hotelVipInfo";
    String K_TravelCardList = "travelCardList";
    //申请key
    String K_ApplySubmitInfo = "applySubmitInfo";
    String K_QueryCabinInfo = "queryCabinInfo";
    String K_OnlineTripInfo = "onlineTripInfo";
    String K_QueryRescheduledInfo = "queryRescheduledInfo";
    String K_QueryRefundInfo = "queryRefundInfo";
    String K_HotelLowPriceInfo = "hotelLowPriceInfo";
    String K_TrainCode = "trainCode";
    String K_TrainDepartStationCode = "trainDepartStationCode";
    String K_TrainBindType = "trainBindType";

    /**
     * 申请操作
     **/
    String K_ApplyOrderInfo = "applyOrderInfo";//订单详情
    String K_QuerySource = "querySource";//0除了查看和撤回
    String K_SchemeId = "schemeId";//申请单ID
    String K_ApplyCode = "applyCode";//申请单自增id
    String K_IsCanClose = "isCanClose";//是否可以关闭详情
    String K_FromType = "fromType";
    // 发票抬头类型
    String K_CollectionType = "collectionType";
    /**
     * This key is different from K_LowPriceFlight ("lowPriceFlight"), so a value written under one
     * is not found under the other.
     */
    String K_LowPriceFlightInfo = "lowPriceFlightInfo";
    String K_TemplateID = "templateID";
    String K_AdvancePayment = "advancePayment";
    String K_ZxingUrl = "zxingUrl";
    String K_OrderNo = "orderNo";
    String K_CompanyName = "companyName";
    /**
     * The value starts with a capital letter, unlike most keys here; "orderPassengerInfo" would be
     * a different key.
     */
    String K_OrderPassengerInfo = "OrderPassengerInfo";
    String K_InvoiceHeader = "InvoiceHeader";
    String K_SelectInvoiceHeader = "SelectInvoiceHeader";

    String K_LowPriceFlight = "lowPriceFlight";
    /**
     * The list key and the single-item key K_SelectContact are separate entries, so reading one
     * where the other was written finds nothing.
     */
    String K_SelectContactList = "selectContactList";
    String K_IsVettingCustom = "isVettingCustom";
    String K_IsDepartAddress = "isDepartAddress";
    String K_ApplyType = "applyType";
    String K_QueryStructure = "queryStructure";
    String K_IsBeforeQuery = "isBeforeQuery";
    String K_IsInternational = "isInternational";

    String K_ProductDetails = "productDetails";
    String K_ReSelectCabin = "reSelectCabin";
    String K_ProductOrderId = "productOrderId";
    String K_WebData = "webData";
    /**
     * This value is capitalized like K_OrderPassengerInfo, but it is a separate key from it.
     */
    String K_PassengerInfo = "PassengerInfo";
    String K_Mobile = "mobile";
    String K_MobileCode = "mobileCode";
    /**
     * The value is capitalized, while the values of the nearby K_NewPassword and K_PwdType start
     * lower-case.
     */
    String K_PwdInfo = "PwdInfo";
    String K_NewPassword = "newPassword";
    String K_PwdType = "pwdType";
    String K_CarQuery = "carQuery";

    /**
     * The value has a capital V, but the next key's value has a lower-case v, so the two spellings
     * must not be swapped.
     */
    String K_VerificationCode = "VerificationCode";
    String K_VerificationCodeType = "verificationCodeType";
    String K_LoginInfo = "LoginInfo";
    String K_IsKefu = "isKefu";
    String K_ProductId = "productId";
    String K_IsSale = "isSale";
    String K_HotelId = "hotelId";
    /**
     * Both date keys are capitalized, unlike K_DepartDate ("departDate").
     */
    String K_CheckInDate = "CheckInDate";
    String K_CheckOutDate = "CheckOutDate";
    String K_HotelQueryDetails = "hotelQueryDetails";
    String K_HotelBookInfo = "HotelBookInfo";
    String K_HotelInfo = "hotelInfo";
    String K_IncludedTax = "includedTax";
    String K_ProductCount = "productCount";
    String K_DefaultId = "defaultId";
    String K_DefaultName = "defaultName";
    String K_UserInfo = "userInfo";
    String K_StaffId = "staffId";
    String K_ThirdPartyId = "thirdPartyId";
    String K_ThirdPartyType = "thirdPartyType";
    String K_StaffType = "staffType";
    /**
     * This is another capitalized value among lower-camel neighbours.
     */
    String K_InvitationInfo = "InvitationInfo";
    String K_SelectBindList = "selectBindList";
    String K_KefuIM = "kefuIM";
    String K_KefuType = "kefuType";

    String K_Id = "id";
    String K_Name = "name";
    String K_Title = "title";
    String K_Url = "url";
    String K_H5Url = "h5Url";
    String K_FileUrl = "fileUrl";
    /**
     * The stored key is exactly "noticeTypies", so any reader must use this constant or that exact
     * spelling.
     */
    String K_NoticeTypies = "noticeTypies";
    String K_ConfigureInfo = "configureInfo";
    String K_ConfigureNoticeInfo = "configureNoticeInfo";

    //ZalraLio
    String K_TrainRouteInfo = "trainRouteInfo";
    String K_Position = "position";

    //Initail Staff Details
    String K_InitStaffDetails = "initStaffDetails";
    /**
     * The value is the single capitalized word "Update".
     */
    String K_Update = "Update";

    /**
     * The value begins with a capital E, while K_EvnoFenCheck's value begins lower-case; the two
     * keys are independent.
     */
    String K_EvnoFenInfo = "EvnoFenInfo";
    String K_BusinessType = "businessType";
    String K_Remark = "remark";
    String K_BookType = "bookType";
    String K_IsDelete = "isDelete";
    String K_ConfirmInfo = "confirmInfo";
    /**
     * Like K_LoginInfo and K_LoginType, this value begins with a capital letter.
     */
    String K_LoginName = "LoginName";
    String K_ParentId = "parentId";
    String K_BindType = "bindType";
    String K_EmployeeUpId = "employeeUpId";

    String K_ForgetType = "forgetType";

    //Flight
    String K_SearchKey = "searchKey";
    String K_SearchType = "searchType";
    String K_IsCollection = "isCollection";
    String K_LastSelectedFlight = "lastSelectedFlight";
    String K_IsAdd = "isAdd";
    String K_SegmentIndex = "segmentIndex";
    /**
     * Order info and submit info for international flights use two separate keys.
     */
    String K_IntlFlightOrderInfo = "intlFlightOrderInfo";
    String K_IntlFlightSubmitInfo = "intlFlightSubmitInfo";

    //Staff
    String K_SelectTravelerList = "selectTravelerList";
    String K_SelectTraveler = "selectTraveler";
    String K_SelectContact = "selectContact";

    //Others
    String K_BookSuccess = "bookSuccess";
    String K_RouteID = "routeID";
    /**
     * This key is distinct from K_OrderNo ("orderNo") and K_ProductOrderId, and each of them names
     * its own entry.
     */
    String K_OrderID = "orderID";
    String K_OrderIDList = "orderIDList";
    String K_SerialNo = "serialNo";
    String K_PayResult = "payResult";
    String K_PayCenterInfo = "payCenterInfo";
    String K_LoginType = "LoginType";
    //OrderList
    String K_SourceType = "sourceType";
    String K_ReadOnly = "readOnly";
    String K_FlightInfo = "flightInfo";
    //FlightOrder
    String K_CredentialInfo = "credentialInfo";//证件信息
    String K_ContactInfo = "contactInfo";//联系人信息
    String K_TravelerInfo = "travelerInfo";//出行人信息
    //FlightSelect
    String K_LimitCondition = "limitCondition";

    //FlightFilter
    String K_FlightInfoSelect = "flightInfoSelect";
    String K_InventoryTotal = "inventoryTotal";

    //TrainFilter
    String K_LimitCount = "limitCount";

    //TrainDetail
    String K_CompanyNameAbbr = "companyNameAbbr";
    String K_CompanyCode = "companyCode";
    String K_VettingBusinessDesc = "vettingBusinessDesc";
    String K_VettingBusinessType = "vettingBusinessType";
    /**
     * The constant name and its value differ: the stored key is "evnoFenCheckInfo", not the
     * constant's name.
     */
    String K_EvnoFenCheck = "evnoFenCheckInfo";
    String K_TrainRefundInfo = "trainRefundInfo";
    String K_DepartDate = "departDate";
    String K_IsRefund = "isRefund";
    /**
     * The value carries an "is" prefix that the constant's name lacks.
     */
    String K_BeOverdue = "isBeOverdue";
    String K_CodeInfo = "codeInfo";
    /**
     * The prefix is spelled "oA" here but "oa" in the values of K_OASkipType and K_OAauthCode, so
     * these keys cannot be rebuilt from one shared prefix.
     */
    String K_OARouteId = "oARouteId";
    String K_TravelType = "travelType";
    String K_DisplayConfig = "displayConfig";
    String K_OASkipType = "oaSkipType";
    String K_Identity = "identity";

    String K_CompanyLogUrl = "companyLogUrl";//公司logo地址
    String K_LogoUrl = "logoUrl";
    String K_IsDisplayNickName = "isDisplayNickName";//是否显示联系方式
    String K_RankTypes = "rankTypes";//排序类型 1.加入时间；2.距离最近
    /**
     * This is the singular counterpart of K_RankTypes; the two are separate keys.
     */
    String K_RankType = "rankType";
    String K_NeedBackRefresh = "needBackRefresh";//返回是否刷新
    String K_IsPointAddress = "isPointAddress";//是否是指定地址
    String K_Address = "address";
    String K_CurCityName = "curCityName";
    String K_RcTypes = "rcTypes";//标签类型 1.工作地点；2.出差地点；3.外出办公点；
    String K_IsOrderBefore = "isOrderBefore";//是否能提前预约 false不能；true可以；
    String K_OAauthCode = "oaAuthCode";

    //scene
    String K_OrderType = "orderType";

    //Launch
    String K_IntervalSeconds = "IntervalSeconds";

    //oa


    String K_UploadAttachFile = "uploadAttachFile";
}
