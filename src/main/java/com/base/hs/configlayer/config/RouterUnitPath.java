/*
 * Holds navigation path strings in three nested groups: HSU for business features, App for
 * app-level prompts and tools, and Launcher for startup and login. Each is a compile-time String
 * constant, so its value is copied into every class that reads it, and a changed path only takes
 * effect in callers that are recompiled. No two constants in the three groups share a value, even
 * where names repeat: App.AlertSwitchLogin and Launcher.SwitchLogin differ by their first segment.
 * The first segment names a feature area such as flight, hotel, train, mine or unit.
 */
package com.base.hs.configlayer.config;

/**
 * hs_base_unit 访问地址
 * 命名规则 功能 + 机票/酒店/国际酒店/火车票/用车/签证 + 对应业务
 * eg:Flight_QueryIndex Flight_QueryList 等 flight表示机票功能，QueryIndex对应业务是 查询控制器
 */
public interface RouterUnitPath {

    /**
     * Feature routes. Inside an interface every field is public, static and final whether or not
     * those words are written, so the bare String declarations below behave exactly like the
     * public static final ones. Paths do not all follow one shape: flight booking is
     * /flight/roundtrip/order/book but train booking is /train/query/book, so a new path cannot be
     * derived from its neighbours and has to be written out in full.
     */
    interface HSU {
        //机票
        public static final String Flight_QueryIndex = "/flight/query/index";
        //单程
        public static final String Flight_QueryList = "/flight/query/list/common";
        //机票列表详情
        public static final String Flight_QueryDetails = "/flight/query/list/details";
        //往返程
        public static final String Flight_RoundTrip_QueryList = "/flight/roundtrip/query/list/common";
        //机票往返程预订
        public static final String Flight_Book = "/flight/roundtrip/order/book";
        //机票订单详情
        public static final String Flight_OrderDetails = "/flight/orderdetails";
        //退票订单详情
        public static final String Flight_RefundOrderDetails = "/flight/refund/orderdetails";
        //酒店
        public static final String Hotel_QueryIndex = "/hotel/query/index";
        //酒店列表
        public static final String Hotel_QueryList = "/hotel/domestic/query/list";
        //酒店详情页
        public static final String Hotel_QueryDetials = "/hotel/domestic/query/details";
        //火车票
        public static final String Train_QueryIndex = "/train/query/index";
        /**
         * Shares the /train/query prefix with Train_QueryIndex and Train_Book; only the last
         * segment tells the three apart.
         */
        public static final String Train_QueryList = "/train/query/list";
        /**
         * Books a train under the query branch, while Train_Refund_Book uses /train/refund/book;
         * the two share only the /train segment.
         */
        public static final String Train_Book = "/train/query/book";

        /**
         * 酒店订单详情
         */
        String Hotel_OrderDetails = "/hotel/orderdetails";

        /**
         * 酒店订单退订
         */
        String Hotel_OrderRefundDetails = "/hotel/orderrefunddetails";

        /**
         * 酒店PLUS会员
         */
        public static final String Hotel_Vip = "/hotel/hotelvip/list";


        /**
         * 火车票订单详情
         */
        String Train_OrderDetails = "/train/orderdetails";

        /**
         * 换乘人
         */
        String Train_Operate_Passenger_Details = "/train/operate/passenger/details";

        /**
         * 12306 登录账号
         */
        String Train_Account_Login = "/train/account/login";

        /**
         * 12306 身份核验
         */
        String Train_Account_Id_Verify = "/train/account/id/verify";

        /**
         * 12306 短信验证账户入口
         */
        String Train_Account_Check_By_SMS = "/train/account/check/by/sms";

        /**
         * 12306 证件后9位验证账户入口
         */
        String Train_Account_Check_By_ID_Num = "/train/account/check/by/lastIdNum";

        /**
         * 12306 人脸识别验证账户入口
         */
        String Train_Account_Check_By_FACE = "/train/account/check/by/face";

        /**
         * 12306 登录验证账户成功
         */
        String Train_Account_Check_Success = "/train/account/check/success";

        /**
         * 订单乘客详情
         */
        public static final String Order_Passenger_Details = "/order/psg/details";
        /**
         * 订单联系人详情
         */
        String Order_Contact_Details = "/order/contact/details";

        /**
         * 国际机票预订
         */
        public static final String IntlFlight_Book = "/intlflight/order/book";
        /**
         * 国际机票列表
         */
        public static final String IntlFlight_QueryList = "/intlflight/query/list";
        /**
         * 国际机票订单详情
         */
        public static final String IntlFlight_OrderDetails = "/intlflight/orderdetails";
        /**
         * 国际机票出票预约 index
         */
        static final public String IntlFlight_EnquiryQueryIndex = "/intlflight/enquiry/query/index";
        /**
         * Begins with /oa rather than /intlflight, unlike the other international flight enquiry
         * paths around it, so a search by the /intlflight prefix misses it.
         */
        static final public String OA_QueryIntlFlightEnquiry = "/oa/query/intlflight/enquiry";
        /**
         * 国际机票出票预约 订单详情
         */
        public static final String IntlFlight_EnquiryOrderDetails = "/intlflight/enquiry/orderdetails";

        /**
         * 火车票退票
         */
        public static final String Train_Refund_Book = "/train/refund/book";
        //机票改签乘机人 Flight_Change_Passenger_Details
        public static final String Flight_Change_Passenger_Details = "/flight/change/psg/details";
        /**
         * 机票退票
         */
        public static final String Flight_Refund_Book = "/flight/refund/book";
        //机票退票乘机人
        public static final String Flight_Refund_Passenger_Details = "/flight/refund/psg/details";


        /**
         * 签证订单详情
         */
        public static final String Visa_OrderDetails = "/visa/orderdetails";

        //新版联系人详情
        public static final String Traveler_Details_New = "/unit/traveler/TravelerNewDetails";
        //工号邀请
        public static final String StaffInvitation = "/mine/staffInvitation";
        //旅行金详情
        public static final String LxdDetails = "/mine/LxdDetailsNew";
        //余额充值
        public static final String PrePayment = "/mine/PrePayment";
        //钱包
        public static final String WalletDetails = "/mine/wallet/WalletDetails";
        //修改密码
        public static final String ModifyPassword = "/mine/ModifyPassword";
        //余额
        public static final String FldDetails = "/mine/FldDetails";
        //发票
        public static final String InvoiceList = "/invoice/list";
        //添加抬头
        public static final String InvoiceHeader = "/invoice/InvoiceHeader";
        //添加发票
        public static final String InvoiceDetails = "/invoice/details";
        //联系人
        public static final String Contact_Manage = "/unit/contact/manage";
        /**
         * Differs from Contact_Manage only in its last segment, list instead of manage.
         */
        public static final String Contact_List = "/unit/contact/list";
        //待审核订单列表
        public static final String VettingOrderList = "/vetting/order/list";
        //订单列表
        public static final String OrderList = "/unit/order/list";
        //申请预订
        public static final String Apply_Book = "/apply/book";
        //申请订单
        public static final String Apply_OrderList = "/apply/order/list";
        //首页
        public static final String Fragmnet_Home = "/unit/fragmnet/home";
        //我的
        public static final String Fragmnet_Mine = "/mine/fragmnet";
        //行程
        public static final String Fragmnet_Trip = "/unit/trip";
        //消息
        public static final String Fragmnet_Message = "/unit/message";
        /**
         * This path and Fragmnet_Home sit under /unit, while Fragmnet_Mine is /mine/fragmnet. The
         * fragmnet segment is part of the stored value, so renaming the field leaves the path
         * unchanged, but editing the string changes it.
         */
        public static final String Fragmnet_WebView = "/unit/web";
        /**
         * Mixes case inside the path, as several other values here do. The letters are part of the
         * string, so lower-casing them yields a different value.
         */
        public static final String MainUnit = "/unit/MainUnit";

        //旅客管理
        public static final String Traveler_Manage = "/unit/traveler/manage";

        //帮助中心
        public static final String KefuActivity = "/kefu/KefuActivity";
        //守信激励
        public static final String IntegralQuery = "/integral/IntegralQuery";

        //旅行标准管理
        public static final String TravelStandardMange = "/standard/mange";

        //在线客服消息
        public static final String ChatActivity = "/kefu/ChatActivity";

        //代金券管理
        public static final String VoucherManage = "/commcom/VoucherManage";
    }

    /**
     * App-level routes, all under the /project prefix. The six alert paths share /project/alert
     * and differ only in their last segment.
     */
    interface App {
        /**
         * 专业版 web H5
         */
        public static final String HWEB = "/project/web/hweb";
        /**
         * 支付跳转
         */
        public static final String SDK_PAY = "/project/sdk/paycenter";

        /**
         * 登录过期提示
         */
        public static final String AlertLoginExpired = "/project/alert/LoginExpire";

        /**
         * 更新提示
         */
        public static final String AlertUpdateWarn = "/project/alert/UpdateWarn";

        /**
         * 安装提示
         */
        public static final String AlertInstallWarn = "/project/alert/InstallWarn";

        /**
         * 到期提示
         */
        public static final String AlertBeOverdue = "/project/alert/BeOverdue";

        /**
         * 返回主界面提示
         */
        public static final String AlertBackHome = "/project/alert/BackHome";

        /**
         * 切换登录帐号
         */
        public static final String AlertSwitchLogin = "/project/alert/SwitchLogin";

        /**
         * 二维码登录扫码
         */
        public static final String ZxingCapture = "/project/ZxingCapture";

        /**
         * 二维码登录确认
         */
        public static final String ZxingLogin = "/project/ZxingLogin";
    }

    /**
     * Startup and login routes under /launcher, split between /launcher/start and /launcher/login.
     * SwitchLogin here and App.AlertSwitchLogin end in the same segment but are separate values,
     * so picking one by its last segment alone is ambiguous.
     */
    interface Launcher {
        /**
         * 启动页
         */
        public static final String Launch = "/launcher/start/Launch";

        /**
         * 登录切换首页
         */
        public static final String SwitchLogin = "/launcher/start/SwitchLogin";

        /**
         * 登录
         */
        public static final String LoginActy = "/launcher/login/LoginHsActy";

        /**
         * 指纹登录
         */
        public static final String LoginFingerprint = "/launcher/login/LoginFingerprint";

    }

}
