/*
 * Holds page route keys as string constants, grouped by nested interface: App for shared windows
 * such as alerts, scanning and web pages, HSU for the business screens, and Launcher for startup
 * and login. Interface fields are implicitly public static final, so these strings are constants
 * that get inlined into the code that uses them. Callers must therefore be rebuilt after a value
 * changes. Every value starts with a slash and has at least two segments, and no two constants
 * here share a value. Renaming a constant only affects code that names it, but changing its string
 * changes the key every caller passes.
 */
package com.base.hs.configlayer.config;

/**
 * 路由器控制的页面跳转
 */
public interface RouterPath {
    
    /**
     * 跳转登录、更新、连接等通用窗口
     */
    interface App {
        /**
         * XWEB and HWEB are separate keys that share the /project/web prefix, differing only in
         * the last segment.
         */
        String XWEB = "/project/web/webx";
        String HWEB = "/project/web/hweb";
        
        /**
         * The two Zxing keys sit directly under /project, one level shallower than the web and
         * alert keys.
         */
        String ZxingCapture = "/project/ZxingCapture";
        String ZxingLogin = "/project/ZxingLogin";
    
        /**登录过期*/
        String AlertLoginExpired = "/project/alert/LoginExpire";
        /**更新警告*/
        String AlertUpdateWarn = "/project/alert/UpdateWarn";
        /**安装警告*/
        String AlertInstallWarn = "/project/alert/InstallWarn";
        /**
         * Shares the /project/alert prefix with the other alert keys around it.
         */
        String AlertBackHome = "/project/alert/BackHome";
        /**已经失效*/
        String AlertBeOverdue = "/project/alert/BeOverdue";
    
        //SDK支付中心
        String SDK_PAY = "/project/sdk/paycenter";
        
    }
    
    /**
     * The largest group, which mixes keys from many first segments such as /unit, /hotel, /flight,
     * /train and /mine.
     */
    interface HSU {
        
        /**其他*/
        String Main = "/unit/Main";
        /**
         * Uses the /kefu prefix like KefuActivity and Fragmnet_Kefu further down, even though it
         * is listed among the general entries.
         */
        String ChatActivity = "/kefu/ChatActivity";
        
        // 联系人模块
        String Contact_Manage = "/unit/contact/manage";
    
        /**发票列表*/
        String InvoiceList = "/invoice/list";
        /**发票详情*/
        String InvoiceDetails = "/invoice/details";
    
        /**酒店搜索*/
        String Hotel_QueryIndex = "/hotel/query/index";
        /**酒店列表*/
        String Hotel_QueryList = "/hotel/domestic/query/list";
        /**酒店预订 详情*/
        String Hotel_QueryDetials = "/hotel/domestic/query/details";
        /**
         * Sits under /hotel but not under /hotel/domestic like the list and details keys above it.
         */
        String HotelVip = "/hotel/hotelvip/list";
    
        /**国内-机票*/
        String Flight_QueryIndex = "/flight/query/index";
        /**搜索*/
        String Flight_QueryList = "/flight/query/list/common";
        /**
         * Unlike the domestic Flight_QueryList, it has no /common suffix, so the two keys stay
         * distinct.
         */
        String IntlFlight_QueryList = "/intlflight/query/list";
        /**订单填写*/
        String Flight_Book = "/flight/roundtrip/order/book";
        /**
         * Unlike Flight_Book, this path has no /roundtrip segment.
         */
        String IntlFlight_Book = "/intlflight/order/book";
        
        //改签
        String Flight_Change_Passenger_Details = "/flight/change/passenger/details";
        //退票
        String Flight_Refund_Passenger_Details = "/flight/refund/passenger/details";
        /**
         * Shares the /flight/refund prefix with Flight_Refund_Passenger_Details and
         * Flight_RefundOrderDetails, each ending in a different last segment.
         */
        String Flight_Refund_Book = "/flight/refund/book";
        
        /**
         * Lives under /integral, the only key here with that first segment.
         */
        String IntegralQuery = "/integral/IntegralQuery";
    
        /**酒店订单列表*/
        String Hotel_OrderList = "/hotel/order/list";
        /**酒店订单详情*/
        String Hotel_OrderDetails = "/hotel/orderdetails";
        
        /**酒店退改详情*/
        String Hotel_OrderRefundDetails = "/hotel/orderrefunddetails";
        
        /**火车票搜索*/
        String Train_QueryIndex = "/train/query/index";
        /**火车票列表*/
        String Train_QueryList = "/train/query/list";
        /**火车票详情*/
        String Train_OrderDetails = "/train/orderdetails";
    
        /**火车票订单列表*/
        String Train_OrderList = "/train/order/list";
        /**国内机票 订单列表*/
        String Flight_OrderList = "/flight/order/list";
        /**国际机票 订单列表*/
        String IntlFlight_OrderList = "/intlflight/order/list";
        /**申请订单列表*/
        String Apply_OrderList = "/apply/order/list";
        
        /**旅客信息*/
        String Traveler_Details = "/unit/traveler/TravelerDetails";
        /**
         * Traveler_Manage and Traveler_Manage_Details share the /unit/traveler prefix with
         * Traveler_Details, so all three differ only in the final segment.
         */
        String Traveler_Manage = "/unit/traveler/manage";
        String Traveler_Manage_Details = "/unit/traveler/TravelerManageDetails";
        
        /**发票抬头*/
        String InvoiceHeader = "/unit/invoice/InvoiceHeader";
    
        /**提单成功*/
        String OrderSuccess = "/unit/order/success";
        /**
         * Extends the OrderSuccess path with a /recommend segment before /success.
         */
        String RecommendOrderSuccess = "/unit/order/recommend/success";
        
        
        
        /**订单乘客详情*/
        String Order_Passenger_Details = "/order/passenger/details";
        
        
        /**OA提单 - 火车票查询*/
        String OA_QueryTrain = "/oa/query/train";
        
        /**
         * OA_QueryTrain and this key both sit under /oa/query.
         */
        String OA_QueryIntlFlightEnquiry = "/oa/query/intlflight/enquiry";
        
        //WebView页面
        String Fragmnet_WebView = "/melvelin/web";
    
    
        /**火车票账号登录*/
        String Train_Account_Login = "/train/account/login";
    
    
        //优惠券
        String VoucherManage = "/commcom/VoucherManage";
    
        //员工邀请
        String StaffInvitation = "/mine/staffInvitation";
    
        //审批管理
        String VettingMange = "/mine/mange";
    
        //预支付
        String PrePayment = "/mine/PrePayment";
    
        //我的钱包-资金明细
        String WalletDetails = "/mine/wallet/WalletDetails";
    
    
        /**订餐订单列表*/
        String Meals_OrderList = "/meals/order/list";
        /**
         * Meals_Web and Meals_OrderDetails go with Meals_OrderList. The details key uses the
         * /meals/orderdetails shape that the hotel, train and car details keys also follow.
         */
        String Meals_Web = "/meals/order/web";
        String Meals_OrderDetails = "/meals/orderdetails";
        
        //修改密码
        String ModifyPassword = "/mine/ModifyPassword";
        
        /*用车*/
        String Car_QueryIndex = "/car/query/index";
        /**
         * Car_Book uses the /car/query prefix like Car_QueryIndex, while the map key uses
         * /car/map.
         */
        String Car_Book = "/car/query/book";
        String Car_MapDrive = "/car/map/drive";
        /**
         * Car_OrderList and Car_OrderDetails follow the same list and details pattern as the other
         * order keys.
         */
        String Car_OrderList = "/car/order/list";
        String Car_OrderDetails = "/car/orderdetails";
        
        /*申请单*/
        String Apply_OrderDetails = "/apply/order/details";
    
        /*机票订单详情*/
        String Flight_OrderDetails = "/flight/orderdetails";
        /*机票退票详情*/
        String Flight_RefundOrderDetails = "/flight/refund/orderdetails";
    
        /*国际机票订单详情*/
        String IntlFlight_OrderDetails = "/intlflight/orderdetails";
        /*国际机票 询价单列表*/
        String IntlFlight_EnquiryOrderList = "/intlflight/enquiry/order/list";
        /*国际机票 询价单详情*/
        String IntlFlight_EnquiryOrderDetails = "/intlflight/enquiry/orderdetails";
        /*国际机票 询价搜索首页*/
        String IntlFlight_EnquiryQueryIndex = "/intlflight/enquiry/query/index";
        
        /*汽车票退票详情*/
        String Bus_RefundOrderDetails = "/bus/refund/orderdetails";
    
        /*汽车票搜索*/
        String Bus_QueryIndex = "/bus/query/index";
        /*汽车票结果*/
        String Bus_QueryList = "/bus/query/list";
        //客服
        String KefuActivity = "/kefu/KefuActivity";
    
        //汽车票订单
        String Bus_OrderList = "/bus/order/list";
        /**
         * Matches the /bus/orderdetails shape, next to Bus_RefundOrderDetails under /bus/refund.
         */
        String Bus_OrderDetails = "/bus/orderdetails";
        
        //lxd
        String LxdDetails = "/mine/LxdDetails";
    
        /**
         * The Fragmnet_ keys have mixed prefixes. Home and Message sit under /melvelin like
         * Fragmnet_WebView, while Manage, Trip and Mine use their own module name first.
         */
        String Fragmnet_Home = "/melvelin/fragmnet/home";
        String Fragmnet_Message = "/melvelin/message";
        String Fragmnet_Manage = "/manage/fragmnet";
        String Fragmnet_Trip = "/trip/fragmnet";
        String Fragmnet_Mine = "/mine/fragmnet";
    
        //客户服务
        String Fragmnet_Kefu = "/kefu/fragmnet";
    }
    
    /**
     * 启动过程-启动页、登录方式选择、指纹登录
     */
    interface Launcher {
        /**
         * All three launcher keys start with /launcher, then use start or login as the second
         * segment.
         */
        String Launch = "/launcher/start/Launch";    //启动
        String LoginActy = "/launcher/login/LoginActy";    //登录
        String LoginFingerprint = "/launcher/login/LoginFingerprint";    //指纹登录
    }
}
