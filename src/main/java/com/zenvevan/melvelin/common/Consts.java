/*
 * Holds the app's shared constants. There is one base address from which each ApiUrl entry is
 * built by string concatenation, and a parallel set of short request keys in ApiMethodName. There
 * are time spans in milliseconds and two enums that convert between integer codes and values. The
 * remaining nested interfaces hold integer or string codes for device, network, gender, sort
 * order, refresh mode and broadcast actions. Every interface and static field is a compile-time
 * constant, so code that uses them gets the values copied in when it is compiled. The enums'
 * public fields are not final, and their lookups scan values() in order and return a fallback
 * value when nothing matches.
 */
package com.zenvevan.melvelin.common;

/**
 * Acts only as a namespace: the class declares no instance members, and all of its content lives
 * in static fields and nested types.
 */
public class Consts {
    /**
     * A compile-time constant, so any branch that tests it is fixed when the calling code is
     * compiled, and changing it means rebuilding those callers too.
     */
    public static final boolean DEVELOP_MODE = true;
    /**
     * Ends with a slash, so each ApiUrl path is appended without a leading slash; Login, for
     * example, becomes this base followed directly by LoginService/Login. Being a constant
     * expression, it makes every ApiUrl field one too, and editing it moves all of them at once.
     */
    public static final String BaseHttp = "http://appservice.travel.example/";
    /**
     * A bare word with no slash; nothing in this class joins it to BaseHttp or to any path.
     */
    public static final String BaseService = "Service";

    // 主机
    public static final String Host = "appservice.travel.example";

    /**
     * A single fullwidth character rather than the halfwidth sign, so it takes the width of a CJK
     * glyph when laid out beside Chinese text.
     */
    public static final String YUAN = "￥";
    /**
     * The product is computed in int arithmetic and only then widened to long: 86,400,000 fits
     * below the int limit of 2,147,483,647. A span of 25 or more days written the same way would
     * overflow before widening.
     */
    public static final long ONE_DAY_MIllIS = 24 * 60 * 60 * 1000; // 一天的毫秒
    /**
     * Multiplies the long ONE_DAY_MIllIS, so this product is done in long arithmetic: 2 ×
     * 86,400,000 = 172,800,000.
     */
    public static final long TWO_DAY_MIllIS = 2 * ONE_DAY_MIllIS; // 两天的毫秒

    /**
     * A plain int whose name gives no unit; read as milliseconds like the spans around it, 60000
     * is one minute.
     */
    public static final int HTTP_REQUEST_TIMEOUT = 60000;

    /**
     * Typed int, unlike the day spans: 3,600,000. Multiplying it by another int stays in int and
     * overflows from 597 hours on, since 2,147,483,647 / 3,600,000 ≈ 596.5; mixing it with a long
     * promotes the result to long.
     */
    public static final int ONE_HOUR_MIllIS = 60 * 60 * 1000; // 一小时的毫秒

    /**
     * Links each leg of a trip to an integer code: GO is index 0 with flag false, and RETURN is
     * index 1 with flag true. The two static methods convert in either direction.
     */
    public enum IsRoundTrip {
        GO(false, 0), RETURN(true, 1);

        IsRoundTrip(boolean isRoundTrip, int index) {
            this.isRoundTrip = isRoundTrip;
            this.index = index;
        }

        /**
         * Public and not final, so an assignment anywhere changes what getName and get return for
         * every caller.
         */
        public boolean isRoundTrip;
        public int index;

        /**
         * Despite its name it returns the boolean flag, not a label: 0 gives false and 1 gives
         * true. Any other index, such as 2 or -1, also gives false, so an unknown code cannot be
         * told apart from GO.
         */
        public static boolean getName(int index) {
            for (IsRoundTrip status : IsRoundTrip.values()) {
                if (status.index == index) {
                    return status.isRoundTrip;
                }
            }
            return false;
        }

        /**
         * The reverse of getName: true gives 1 and false gives 0. The Boolean argument is unboxed
         * for the == comparison, so null throws NullPointerException on the first iteration
         * instead of returning -1. With two constants covering both booleans, -1 comes back only
         * if a flag field has been reassigned.
         */
        public static int get(Boolean isRoundTrip) {
            for (IsRoundTrip status : IsRoundTrip.values()) {
                if (status.isRoundTrip == isRoundTrip) {
                    return status.index;
                }
            }
            return -1;
        }
    }

    /**
     * Cabin codes start at 1, not 0: ALL is 1, ECONOMY 2 and BUSINESS 3, and each carries a
     * Chinese label.
     */
    public enum CabinType {
        ALL("全部舱位", 1), ECONOMY("经济舱", 2), BUSINESS("商务舱/头等舱", 3);

        CabinType(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * This public field is separate from Enum.name(): ECONOMY.name holds the Chinese label,
         * while ECONOMY.name() still returns "ECONOMY", so the two are not interchangeable.
         */
        public String name;
        public int index;

        /**
         * Scans the values in order and matches on the code: 2 yields the economy label. Any code
         * outside 1 to 3, including 0, yields null, so a caller that shows the result must handle
         * null.
         */
        public static String getName(int index) {
            for (CabinType status : CabinType.values()) {
                if (status.index == index) {
                    return status.name;
                }
            }
            return null;
        }

        /**
         * Matches the exact label text with equals, so extra whitespace or different wording gives
         * -1. A null argument also gives -1, because equals is called on the stored label, not on
         * the argument.
         */
        public static int get(String name) {
            for (CabinType status : CabinType.values()) {
                if (status.name.equals(name)) {
                    return status.index;
                }
            }
            return -1;
        }
    }

    public interface MessageWhat {
        int TokenExpired = -1;
    }

    /**
     * Each field is implicitly public static final and is built from the base plus a path. The
     * first path segment groups endpoints by server service: login, personal, flight,
     * international flight, hotel, international hotel, train, order, approval, apply, sync, pay
     * and custom.
     */
    public interface ApiUrl {
        String Login = BaseHttp + "LoginService/Login"; // 登录
        String Updatebasic = BaseHttp + "PersonalService/usercenter/userinfo/updatebasic"; // 修改基本资料
        String Updatecellcode = BaseHttp + "PersonalService/usercenter/userinfo/updatecellcode"; // 发送更换手机号短信验证码
        String Updatecellphone = BaseHttp + "PersonalService/usercenter/userinfo/updatecellphone"; // 更换手机号

        String Update = BaseHttp + "FlightService/employee/update"; // 更新个人APP信息
        /**
         * The list query ends in SearchFlightQueryNew, while PlaceOrder below ends in
         * placeordernew and SubmitFlightOrder in placeorder; these are three distinct paths
         * despite the similar wording.
         */
        String Flight = BaseHttp + "FlightService/flights/SearchFlightQueryNew"; // 国内机票列表
        String IntlFlight = BaseHttp + "IntFlightService/IntFlights/QueryFlight"; // 国际机票列表
        String IntlFlightCityInfo = BaseHttp + "IntFlightService/IntFlights/GetCityAirportByCode";// 获取国际机场信息

       //机票改签 getChangeFlightList   查找可以改签的航班 getChangeSelectInitInfo
        String GetChangeFlightList = BaseHttp + "FlightService/flights/GetChangeFlightList";// 获取改签列表
        String GetChangeSelectInitInfo = BaseHttp + "FlightService/flights/GetChangeSelectInitInfo";// 获取改签选择页面的初始化数据

        /**
         * The two payment entries share the PayService/orders prefix and differ only in their last
         * segment.
         */
        String WXPay = BaseHttp + "PayService/orders/getWXPayInfo"; // 微信支付
        String AliPay = BaseHttp + "PayService/orders/getAlipayInfo"; // 支付宝支付

        /**
         * Sits under SyncService rather than HotelService, as do HotelCustomer and the city and
         * employee lists further down.
         */
        String HotelCity = BaseHttp + "SyncService/hotelcityinfos"; // 酒店城市列表
        String Hotel = BaseHttp + "HotelService/hotels/list"; // 酒店列表
        String HotelDetailInfo = BaseHttp + "HotelService/hotel/detail"; // 酒店详情
        /**
         * Ends in employee/update like Update above but under a different service segment, so the
         * two are separate endpoints.
         */
        String HotelUpdateCustomerInfo = BaseHttp + "HotelService/employee/update"; // 更新客户信息
        String HotelCustomer = BaseHttp + "SyncService/hotel/employeeinfos";//获取客户信息
        String HotelGuarantee = BaseHttp + "HotelService/hotel/guaranteerules"; // 获取担保规则
        String HotelGetApprovalInfo = BaseHttp + "HotelService/hotel/approvalinfo"; // 获取审批单信息
        String HotelGetReasonCode = BaseHttp + "HotelService/hotel/reasoncode"; // 获取代订原因
        String HotelPlaceOrder = BaseHttp + "HotelService/hotel/placeorder"; // 保存订单
        String HotelFilterinfos = BaseHttp + "HotelService/hotel/filterinfos"; //查询酒店的过滤参数
        String FlightHint = BaseHttp + "SyncService/disclaimerinfos"; //预定须知
        /**
         * Like HotelReVetting and the flight, international flight and train entries below, this
         * ends in ReVettingStart. Only the service and middle segments set them apart, and the
         * train entry writes that segment in lower case.
         */
        String ApplyReVetting = BaseHttp + "HotelService/applications/ReVettingStart"; //审核通过提交
        String HotelReVetting = BaseHttp + "HotelService/hotel/ReVettingStart"; //代订提交到审核
        String Systemmessage = BaseHttp + "PersonalService/usercenter/systemmessage"; //系统消息

        String Cabinpolicies = BaseHttp + "FlightService/cabinpolicies"; // 舱位政策
        String FlightServiceCharge = BaseHttp + "FlightService/flights/GetServiceCharge"; // 获取机票的服务费
        String Frequentflyercards = BaseHttp + "FlightService/user/frequentflyercards"; // 获取常旅客乘机者信息
        String Hasnewrecords = BaseHttp + "LoginService/user/modules/hasnewrecords"; // 获取是否有新消息
        String SubmitFlightOrder = BaseHttp + "FlightService/flights/placeorder"; // 提交订单
        String FlightIsCanBook = BaseHttp + "FlightService/flights/IsCanBook"; // 验证是否可以预定
        /**
         * The field name says service charge but the path ends in GetBookInfo; the two do not
         * match by text.
         */
        String IntlFlightServiceCharge = BaseHttp + "IntFlightService/IntFlights/GetBookInfo"; // 获取机票的服务费
        String IntlFlightGetRules = BaseHttp + "IntFlightService/IntFlights/GetIntRule"; //查询国际机票的改签规则
        String GetFlightChangeBookInitInfo = BaseHttp + "FlightService/flights/GetFlightChangeBookInitInfo"; // 机票改签初始化数据
        String SaveChangeOrder = BaseHttp + "FlightService/flights/saveChangeOrder"; //改签提交到审核

        String CitySearchInfo = BaseHttp + "SyncService/SearchAirPortCityCode"; // 出差城市搜索
        String CityInfo = BaseHttp + "SyncService/GetCities"; // 出差城市
        String TrainCity = BaseHttp + "SyncService/traincityinfos"; // 二级城市列表
        /**
         * Holds exactly the same string as TrainStopInfo on the next line. Anything that looks an
         * endpoint up by address alone cannot tell the two apart; only their ApiMethodName keys
         * differ.
         */
        String TrainList = BaseHttp + "TrainService/train"; // 火车票列表
        String TrainStopInfo = BaseHttp + "TrainService/train"; //获取该车次停靠地名称
        /**
         * Identical string to UpdatePeopleInfo on the next line, so both names reach one address.
         */
        String UpdateEmployeeInfo = BaseHttp + "SyncService/employeeinfos"; // 获取员工信息
        String UpdatePeopleInfo = BaseHttp + "SyncService/employeeinfos"; // 更新乘机人信息
        String UpdateCityInfo = BaseHttp + "SyncService/cityinfos"; // 更新城市信息
        String ApprovalApplication = BaseHttp + "ApprovalService/approvals/applications"; //出差审批列表
        /**
         * Ends in applications/view like ApplicatiionDetail below, but under ApprovalService
         * instead of ApplyService.
         */
        String ApprovalApplicationDetail = BaseHttp + "ApprovalService/applications/view"; //出差审批单详情
        String ApprovalHotel = BaseHttp + "ApprovalService/approvals/hotels"; //酒店订单审批列表
        String CompanyConfig = BaseHttp + "SyncService/companyConfig"; // 是否预审
        String Versioninfo = BaseHttp + "PersonalService/usercenter/versioninfo"; //app版本信息
        String GetCostCenter = BaseHttp + "SyncService/costcenterInfo/GetCostCenterRecursion"; // 获取成本中心
        String AddCustomization = BaseHttp + "SyncService/customization/AddCustomization";//添加定制化字段
        String AddCostCenter = BaseHttp + "SyncService/costcenter/AddCostCenter";//添加成本中心
        String IntlFlightReVetting = BaseHttp + "IntFlightService/IntFlights/ReVettingStart"; //国际机票审核
        String OrderHotelDetail = BaseHttp + "OrderService/orders/hotel/detail"; //酒店订单详情
        String TourismTravelPostApi = BaseHttp + "CustomService/preservation/travel";// 旅游报批
        String TourismConferencePostApi = BaseHttp + "CustomService/preservation/conference";// 会议报批
        /**
         * CheapAds and AllAds both end in ads/all but sit under LoginService and PersonalService
         * respectively.
         */
        String CheapAds = BaseHttp + "LoginService/user/ads/all"; //轮播动画
        String AllAds  = BaseHttp + "PersonalService/usercenter/ads/all"; // 跳转到登录界面的Ad
        String OrderTrainCancel = BaseHttp + "TrainService/train/cancel"; //取消火车票订单
        String ValidMessage = BaseHttp + "LoginService/ValidMessage"; //判断验证码是否正确
        String ForgetPassword = BaseHttp + "LoginService/user/smsvalcode"; //忘记密码，获取密码
        String ChangePassword = BaseHttp + "LoginService/UpdatePassword"; //修改密码
        String ResetPassword = BaseHttp + "LoginService/RetrievePassWord"; //重设密码
        String LogOut = BaseHttp + "PersonalService/user/logout"; //注销用户

        String AbroadHotel = BaseHttp + "InternationalHotelService/internationalhotel/QueryHotels"; //国际酒店列表
        String AbroadHotelDetailInfo = BaseHttp + "InternationalHotelService/internationalhotel/QueryHotelDetail"; //国际酒店详情
        String AbroadHotelCity = BaseHttp + "InternationalHotelService/internationalhotel/GetCityList"; //国际酒店的城市信息
        String AbroadHotelFilterinfos = BaseHttp + "InternationalHotelService/internationalhotel/GetHotelSearchParams";//酒店筛选的数据
        String IntlFlightGeneratePnr = BaseHttp + "IntFlightService/IntFlights/GeneratePnr";// 国际机票创建订单接口

        String PlaceGeneratePnr = BaseHttp + "FlightService/flights/GeneratePnr"; // 国内机票机票创建订单接口
        String PlaceVetting = BaseHttp + "FlightService/flights/VettingStart"; // 国内机票审核
        String PlaceReVetting = BaseHttp + "FlightService/flights/ReVettingStart"; // 国内机票重新提交审核
        String PlaceOrder = BaseHttp + "FlightService/flights/placeordernew"; // 助手提交订单
        String PlaceSendSmsEmail = BaseHttp + "FlightService/flights/OrderBookingInfoSendSmsEmail"; // 乘客短信,邮件信息提交

        String IntlFlightSubmitOrder = BaseHttp + "IntFlightService/IntFlights/SubmitOrder"; // 国际机票提交订单
        String AbroadHotelGetReasonCode = BaseHttp + "InternationalHotelService/internationalhotel/CheckReasonCode"; //国际酒店验证订单是否允许预定

        String OrderCancel = BaseHttp + "OrderService/orders/flight/cancel"; // 机票订单取消
        String OrderFlightDetail = BaseHttp + "OrderService/orders/flight/detail"; // 机票订单详情
        String OrderIntlFlightDetail = BaseHttp + "IntFlightService/IntFlights/GetOrderDetail"; // 国际机票订单详情
        String OrderFlight = BaseHttp + "OrderService/orders/flightsname"; // 我的国内机票
        String OrderIntlFlight = BaseHttp + "IntFlightService/IntFlights/GetIntFlightOrderList"; // 我的国际机票
        String ApprovalFlight = BaseHttp + "ApprovalService/approvals/flights"; // 机票审批单
        String ApprovalFlightDetail = BaseHttp + "ApprovalService/flights/order"; // 机票审批单详情
        String ApprovalHotelDetail = BaseHttp + "ApprovalService/hotels/order"; // 酒店审批单详情
        String ApprovalTrainList = BaseHttp + "ApprovalService/approvals/trainapprovallist"; // 火车票审批列表
        /**
         * The same string as OrderTrainDetail, so the approval entry and the order entry reach one
         * address.
         */
        String ApprovalTrainDetail = BaseHttp + "TrainService/train/detail"; // 火车票审批单详情
        String ApproveHotelRequire = BaseHttp + "ApprovalService/hotels/order/approve"; // 审核酒店订单
        String Approve = BaseHttp + "ApprovalService/applications/approve/VettingHandleBySys"; // 审核机票订单
        String ApprovalList = BaseHttp + "ApprovalService/approvals/approvalList"; //我的审批列表
        //退款接口
        String OrderFlightRefund = BaseHttp + "OrderService/orders/flight/GetRefundOrderList"; //国内机票退款订单
        String OrderIntlFlightCancel = BaseHttp + "IntFlightService/IntFlights/CancelIntFlightOrder";//取消国际机票订单
        String GetRefundInit = BaseHttp + "OrderService/orders/flight/GetRefundInitDTO"; //获取退票原因
        String CancelRefundOrder = BaseHttp + "OrderService/orders/flight/CancelRefundOrder";//取消国内机票退款
        String SaveRefundOrder = BaseHttp + "OrderService/orders/flight/SaveRefundOrder";//提交退款单
        String GetRefundOrderDetail = BaseHttp + "OrderService/orders/flight/GetRefundOrderDetail";//获取退款详细

        String OrderHotelCancel = BaseHttp + "OrderService/orders/hotel/cancel"; // 酒店订单取消
        String OrderTrain = BaseHttp + "OrderService/orders/trainorders"; // 我的火车订单
        String OrderTrainChangesTicket = BaseHttp + "TrainService/train/changesubmit"; // 火车票改签
        String OrderTrainGetChangesInfo = BaseHttp + "TrainService/train/changeddata"; // 火车票获取改签信息
        String OrderTrainGetRefundInfo = BaseHttp + "TrainService/train/refunddata"; // 火车票获取退票信息
        String OrderTrainDetail = BaseHttp + "TrainService/train/detail"; // 火车订单详情
        String OrderAbroadHotel = BaseHttp + "OrderService/orders/hotelsInternational"; // 我的国际酒店订单
        String OrderHotel = BaseHttp + "OrderService/orders/hotels"; // 我的酒店订单
        String OrderTrainRefundTicket = BaseHttp + "TrainService/train/refundsubmit"; // 火车票退票
        String TrainPassengerVerify = BaseHttp + "TrainService/train/passengerverify";//判断乘机人是否购票
        String Delay = BaseHttp + "ApplyService/applications/delay"; // 延期申请
        String TrainPlaceOrder = BaseHttp + "TrainService/train/submitorder"; // 火车票提交订单
        String TrainGetReasonCode = BaseHttp + "TrainService/train/checkreasoncode"; // 火车票获取代订原因
        String ApplyCancel = BaseHttp + "ApplyService/applications/cancel"; // 出差申请单取消
        /**
         * Its ApiMethodName counterpart is spelled ApplicationDetail, so the two fields do not
         * share a name.
         */
        String ApplicatiionDetail = BaseHttp + "ApplyService/applications/view"; // 出差申请单详情
        /**
         * The shared prefix of the ApplyService application paths: cancel, view, apply and delay
         * each add one more segment to this same string.
         */
        String Applications = BaseHttp + "ApplyService/applications"; // 获取出差申请单
        String OrderTrainFail = BaseHttp + "TrainService/train/getfailrecords"; // 获取火车票下单失败记录
        String TrainReVetting = BaseHttp + "TrainService/train/revettingstart"; //火车票审核订单重新提交

        String SubmitApplication = BaseHttp + "ApplyService/applications/apply"; // 申请出差

        String ApprovalAuth = BaseHttp + "ApprovalService/approvals/auth"; // 审批授权
    }


    /**
     * Short string keys whose field names mostly mirror ApiUrl. The values follow no single casing
     * rule (compare Login, WXPay, flightservicecharge and placesubmit), so none can be rebuilt
     * from its field name and each must be used as written.
     */
    public interface ApiMethodName {

        String Login = "Login"; // 登录
        String Hasnewrecords = "Hasnewrecords"; // 获取是否有新消息
        String IntlFlightCityInfo = "intlFlightCityInfo";
        String ChangePassword = "changePassword";
        String GetChangeFlightList = "getChangeFlightList";
        String GetChangeSelectInitInfo = "getChangeSelectInitInfo";

        String FlightIsCanBook = "flightIsCanBook"; // 验证是否可以预定
        String FlightServiceCharge = "flightservicecharge"; // 获取机票的服务费
        String IntlFlightServiceCharge = "intlFlightservicecharge"; // 国际机票手续费
        String IntlFlightGetRules = "intlFlightGetRules"; // 国际机票政策
        String GetFlightChangeBookInitInfo = "getFlightChangeBookInitInfo"; //获取改签信息初始化协议
        String SaveChangeOrder = "saveChangeOrder"; //改签订单提交

        String Frequentflyercards = "frequentflyercards"; // 获取常旅客乘机者信息
        String IntlFlight = "intlflights"; // 国际机票列表
        String Flight = "flights"; // 国内机票列表
        String TrainList = "trainList"; // 火车票列表
        String TrainStopInfo = "trainStopInfo";//获取火车票经停站的名称

        String HotelCity = "hotelCity"; // 酒店城市列表
        String Hotel = "hotel"; // 酒店列表
        String AbroadHotel = "abroadhotel"; // 国际酒店列表
        String AbroadHotelCity = "abroadhotelCity"; // 国际酒店城市列表
        String HotelDetailInfo = "hotelDetailInfo"; // 酒店详情
        String AbroadHotelDetailInfo = "abroadhotelDetailInfo"; // 国际酒店详情
        String HotelCustomer = "hotelCustomer"; // 获取客户信息
        String HotelUpdateCustomerInfo = "hotelUpdateCustomerInfo"; // 更新客户信息

        String HotelReVetting = "hotelReVetting"; //代订提交到审核

        String CompanyConfig = "companyConfig"; // 是否预审


        String HotelGuarantee = "hotelGuarantee"; // 获取担保规则
        String HotelGetApprovalInfo = "hotelGetApprovalInfo"; // 获取审批单信息
        String HotelGetReasonCode = "hotelGetReasonCode"; // 获取代订原因
        String HotelPlaceOrder = "hotelPlaceOrder"; // 保存订单
        String HotelFilterinfos = "hotelFilterinfos";//查询酒店的过滤参数
        String FlightHint = "flighthint"; //预定须知

        String IntlFlightGeneratePnr = "intlFlightGeneratePnr"; // 国际机票创建订单
        /**
         * The value placesubmit echoes neither the field name nor the GeneratePnr path, unlike
         * most keys here.
         */
        String PlaceGeneratePnr = "placesubmit"; // 机票创建订单
        String PlaceVetting = "placevetting"; // 审核通过提交
        /**
         * Starts with a capital letter while PlaceVetting above is lower case; the keys are
         * distinct strings, compared as written.
         */
        String PlaceReVetting = "PlaceReVetting"; // 重新提交审核
        String PlaceOrder = "placeorder"; // 机票提交订单
        String PlaceSendSmsEmail = "PlaceSendSmsEmail"; //  乘客短信,邮件信息提交

        String IntlFlightSubmitOrder = "intlFlightSubmitOrder"; // 国际机票
        String AbroadHotelCustomer = "abroadhotelCustomer"; //国际酒店的预定人的信息
        String AbroadHotelUpdateCustomerInfo = "abroadhotelUpdateCustomerInfo"; // 国际酒店更新客户信息
        String AbroadHotelGetReasonCode = "abroadhotelGetReasonCode"; //国际酒店验签
        String AbroadHotelGuarantee = "abroadhotelGuarantee"; // 国际获取担保规则
        String AbroadHotelReVetting = "abroadhotelReVetting"; //国际提交到审核
        String AbroadHotelGetApprovalInfo = "abroadhotelGetApprovalInfo"; // 国际酒店获取审批单信息
        String AbroadHotelPlaceOrder = "abroadhotelPlaceOrder"; // 保存订单
        String AbroadHotelFilterinfos = "abroadhotelFilterinfos";//查询国际酒店的过滤参数

        String ValidMessage = "validMessage"; //判断验证码是否正确
        String ForgetPassword = "forgetPassword"; //忘记密码，获取密码
        String ResetPassword = "resetPassword"; //重设密码
        String LogOut = "logOut"; //注销用户
        String SubmitFlightOrder = "submitFlightOrder"; // 提交订单

        String AliPay = "aliPay"; // 获取阿里支付需要的数据
        String WXPay = "WXPay"; // 获取微信支付需要的数据
        String TongLianPay = "tongLianPay"; // 订单查询并获取金额

        String OrderCancel = "orderCancel"; // 机票订单取消
        String OrderFlightDetail = "orderFlightDetail"; // 机票订单详情
        String OrderIntlFlightDetail = "orderIntlFlightDetail"; // 国际机票订单详情
        String OrderFlight = "orderFlight"; // 我的国内机票
        String OrderIntlFlight = "orderIntlFlight"; // 我的国际机票
        String ApprovalFlight = "approvalFlight"; // 机票审批单
        String ApprovalFlightDetail = "approvalFlightDetail"; // 机票审批单详情
        String ApprovalHotelDetail = "approvalHotelDetail"; // 酒店审批单详情
        String ApprovalHotel = "approvalHotel"; // 酒店订单审批单
        String ApprovalApplication = "approvalApplication"; // 出差审批列表
        String ApprovalApplicationDetail = "approvalApplicationDetail"; // 出差审批单详情
        String ApprovalTrainList = "approvalTrainList"; // 火车票审批列表
        String ApprovalTrainDetail = "approvalTrainDetail"; // 火车票审批单详情
        String ApproveHotelRequire = "approveHotelRequire"; // 审核酒店订单
        String Approve = "approve"; // 审核机票订单
        String ApprovalList = "approvalList"; //我的审批列表

        String OrderHotel = "orderHotel"; // 我的酒店订单
        String OrderTrain = "orderTrain"; // 我的火车订单
        /**
         * The value reads orderAbraodHotel, so code that compares keys should refer to this
         * constant rather than retype the text.
         */
        String OrderAbroadHotel = "orderAbraodHotel"; // 我的国际酒店订单
        String OrderHotelDetail = "orderHotelDetail"; // 酒店订单详情
        String OrderTrainRefundTicket = "orderTrainRefundTicket"; // 火车票退票
        String OrderTrainChangesTicket = "orderTrainChangesTicket"; // 火车票改签
        String OrderTrainGetChangesInfo = "orderTrainGetChangesInfo"; // 火车票获取改签信息
        String OrderTrainGetRefundInfo = "orderTrainGetRefundInfo"; // 火车票获取退票信息
        String OrderTrainDetail = "orderTrainDetail"; // 火车订单详情
        String OrderHotelCancel = "orderHotelCancel"; // 酒店订单取消
        String OrderTrainCancel = "orderTrainCancel"; // 取消火车票订单


        String Update = "update"; // 更新个人APP信息
        String Updatebasic = "updatebasic"; // 更新个人信息
        String Updatecellcode = "updatecellcode"; // 发送更换手机号短信验证码
        String Updatecellphone = "updatecellphone"; // 更换手机号
        String Cabinpolicies = "cabinpolicies"; // 舱位政策

        String Systemmessage = "systemmessage"; //系统消息
        /**
         * The value has an Api suffix that the field name does not.
         */
        String Versioninfo = "versioninfoApi"; //app版本信息
        String AddCostCenter = "AddCostCenter";//添加成本中心
        String AddCustomization = "AddCustomization";//添加定制化字段
        String GetCostCenter = "GetCostCenter";//获取成本中心
        String IntlFlightReVetting = "intlFlightReVetting"; //审核提交
        String ApplyReVetting = "applyReVetting";//审核通过提交到审核
        String ApprovalAuth = "approvalAuth"; //审批授权


        String SubmitApplication = "submitApplication";//申请出差
        String Applications = "applications";//出差申请单列表
        String ApplicationDetail = "applicationDetail";//出差申请单详情
        String ApplyCancel = "applyCancel";//出差申请取消
        String Delay = "delay";//延期提交
        String OrderFlightRefund = "orderFlightRefund";//国内机票退款订单
        String SaveRefundOrder = "saveRefundOrder";
        String GetRefundInit = "getRefundInit";
        String GetRefundOrderDetail = "getRefundOrderDetail";
        String CancelRefundOrder = "cancelRefundOrder";
        String OrderIntlFlightCancel = "orderIntlFlightCancel";


        String UpdatePeopleInfo = "updatePeopleInfo"; //更改乘机人
        String CitySearchInfo = "citySearchInfo";
        String CityInfo = "cityInfo";
        String TrainCity = "trainCity";
        String UpdateCityInfo = "updateCityInfo";
        String UpdateEmployeeInfo = "UpdateEmployeeInfo"; //更新员工信息

        String TourismTravelPostApi = "tourismTravelPostApi"; //旅游报批
        String TourismConferencePostApi = "tourismConferencePostApi"; //会议报批
        String AllAds = "allAds";
        String CheapAds = "CheapAds";

        String OrderTrainFail = "orderTrainFail"; //火车票下单失败记录
        String TrainReVetting = "trainReVetting"; //火车票重新提交
        String TrainGetReasonCode = "trainGetReasonCode"; // 火车票获取代订原因
        String TrainPassengerVerify = "trainPassengerVerify";//判断乘机人是否购票
        String TrainPlaceOrder = "trainPlaceOrder"; // 火车票提交订单

    }

    /**
     * Three reason codes numbered from 1; no constant here is defined for 0.
     */
    public interface GroupTypeFillReason {

        public final static int LowestPrice = 1; // 最低价
        public static final int AllowedCabin = 2; // 舱位受限
        public final static int MinDiscount = 3; // 折扣率最低
    }

    /**
     * 设备类型
     */
    public static interface DeviceType {

        /**
         * Android is 0 and iOS is 1, so an int field left at its default of 0 reads as Android.
         */
        public final static int Android = 0;

        public final static int iOS = 1;
    }

    /**
     * Three distinct codes; an int left at its default of 0 falls on Default.
     */
    public interface RefreshType {

        public static final int Default = 0;

        public static final int onRefresh = 1;

        public static final int loadMore = 2;
    }

    /**
     * NetworkType_Non is 0, so a default-valued int reads as no network, and 2G and 3G share the
     * single code 2.
     */
    public interface NetworkType {

        public static final int NetworkType_Non = 0;

        public static final int NetworkType_Wifi = 1;

        public static final int NetworkType_2G3G = 2;
    }

    /**
     * Codes start at 1, so 0 matches neither constant, and an int left at its default is neither
     * Male nor Female.
     */
    public interface Gender {

        public static final int Male = 1;

        public static final int Female = 2;
    }

    /**
     * High is +1 and Low is -1, so multiplying a value by Low flips its sign while High leaves it
     * unchanged.
     */
    public interface Sort {
        public static final int High = 1;

        public static final int Low = -1;
    }
    /**
     * 请求方法
     */
    public interface RequestMethod {

        public static final String GET = "GET";

        public static final String POST = "POST";
    }

    public interface QueryType {
        public static final String Default = "default";
        public static final String All = "all";
        public static final String Xieyi = "xieyi";
    }

    /**
     * A charset name in the form taken by Charset.forName and String.getBytes(String).
     */
    public interface CharsetName {

        public static final String UTF8 = "UTF-8";
    }
    /**
     * Keyword is capitalised in its value while price and star are lower case, so the three
     * strings differ in case as well as text.
     */
    public interface KeywordFilter{
        public static final String Keyword = "Keyword";
        public static final String Price = "price";
        public static final String Star = "star";
    }

    /**
     * BroadCast Action类型
     */
    public interface IntentAction {

        /**
         * Each action string starts with the app's package prefix. A receiver gets the broadcast
         * only if it registers the exact same string, so senders and receivers should both refer
         * to these constants.
         */
        public static final String UpdateFlightInfo = "com.zenvevan.melvelin.UpdateFlightInfo";// 机票信息更新

        public static final String UpdateTrainInfo= "com.zenvevan.melvelin.UpdateTrainInfo";// 火车票信息更新

        public static final String UpdateHotelInfo = "com.zenvevan.melvelin.UpdateHotelInfo";// 酒店信息更新

        public static final String UpdateChange = "com.zenvevan.melvelin.UpdateChange";// 机票订单改签成功

        public static final String UpdateRefund = "com.zenvevan.melvelin.UpdateRefund";// 机票订单退票成功
    }
}
