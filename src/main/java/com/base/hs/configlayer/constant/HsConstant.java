/*
 * Shared integer codes, page sizes, service identifiers, a database name and date pattern strings,
 * all implicitly public static final as interface fields. Some codes repeat: 100 is used for
 * Refresh_Cache, To_CODE, Car_Depart and Request_Hotel, 200 for Result_Refresh and Car_Arrive, and
 * 12306 for ACCOUNT_LOGIN and ACCOUNT_CODE, so branching on the number alone cannot tell those
 * apart. All four page sizes are 20. These constants are inlined into callers at compile time, so
 * a change only takes effect where callers are rebuilt.
 */
package com.base.hs.configlayer.constant;

public interface HsConstant {

    /**
     * If this is passed as the request code to startActivityForResult, Android delivers no result
     * for a negative value, so onActivityResult is not called.
     */
    public static final int REQUEST_CODE = -1;

    /**
     * om operator desc 是否刷新缓存
     */
    public static final int Refresh_Cache = 100;

    /**
     * om operator desc 刷新界面返回
     */
    public static final int Result_Refresh = 200;

    /**
     * To activity code
     */
    public static final int To_CODE = 100;

    /**
     * Car Depart
     */
    public static final int Car_Depart = 100;

    /**
     * Car Arrive
     */
    public static final int Car_Arrive = 200;

    /**
     * 火车票12306绑定账号
     */
    public static final int ACCOUNT_LOGIN = 12306;

    /**
     * 火车票12306修改密码验证账户
     */
    public static final int ACCOUNT_FORGET_PWD = 1230602;

    /**
     * 火车票12306检测账号是否正确
     */
    public static final int ACCOUNT_CHECK = 1230601;

    /**
     * 火车票12306账号
     */
    public static final int ACCOUNT_CODE = 12306;

    /**
     * Request hotel
     */
    public static final int Request_Hotel = 100;
    /**
     * 选择乘机人
     */
    public static final int PASSENGER_DETAILS_CODE = 122;
    /**
     * 选择联系人
     */
    public static final int CONTACT_DETAILS_CODE = 220;

    /**
     * 刷新返回码
     */
    public static final int RefreshData_CODE = 999;
    /**
     * 刷新返回码
     */
    public static final int TRAVELER_CARDE = 131;
    /**
     * 刷新返回码
     */
    public static final int HOTEL_CARDE = 132;

    /**
     * The value 222 appears nowhere else here, unlike 100, 200 and 12306.
     */
    public static final int REDE_CONTACT = 222;
    /**
     * 默认分页条数 20
     */
    public static final int PageSize = 20;

    /**
     * 默认分页条数 20
     */
    public static final int TravelerPageSize = 20;

    /**
     * 默认分页条数 20
     */
    public static final int OrderPageSize = 20;

    /**
     * 默认分页条数 20
     */
    public static final int PersonPageSize = 20;


    /**
     * 数据库名称
     */
    public static final String DB_NAME = "melvelin20260321";

    /**
     * 高德地图
     */
    String AMAPID = "YOUR_AMAP_KEY";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_Key = "YOUR_QQ_APP_KEY";

    //首页联系人
    public static final int CONTACT_LIST_CODE = 210;
    public static final int TRAVELER_LIST_TO_DETAILS_CODE = 121;

    //首页我的常旅客
    public static final int TRAVELER_LIST_CODE = 110;
    /**
     * List and details codes pair by tens: 110 with 120 here, 210 with 220 for contacts, and 310
     * with 320 for staff.
     */
    public static final int TRAVELER_DETAILS_CODE = 120;

    //首页发票人
    public static final int STAFF_LIST_CODE = 310;
    public static final int STAFF_DETAILS_CODE = 320;

    //首页抬头
    public static final int Invoice_Header_LIST_TO_DETAILS_CODE = 400;

    /**
     * Computed in int arithmetic: 24*60*60*1000 = 86,400,000, which fits below Integer.MAX_VALUE
     * and is then widened to long. Writing 30*24*60*60*1000 without a long operand would overflow,
     * because the result, 2,592,000,000, exceeds the int range.
     */
    public static final long ONE_DAY_MIllIS = 24 * 60 * 60 * 1000;

    public static final int IMAGE_OPEN_CODE = 510;// 拍照
    public static final int IMAGE_PICK_CODE = 520;// 相册
    public static final int IMAGE_CROP_CODE = 530; // 裁剪
    public static final int FILE_OPEN_CODE = 540;//文件

    String Ding_APP_ID = "YOUR_DING_APP_ID";

    /**
     * If passed to FileProvider.getUriForFile, this must equal the authority declared for the
     * provider in the manifest, or the call throws IllegalArgumentException.
     */
    public static final String FileProvider = "com.soldelio.melvelinLive.fileprovider";

    String UmengKey = "YOUR_UMENG_KEY";

    /**
     * 话务中心
     */
    String KefuIM = "YOUR_KEFU_IM_ID";
    /**
     * 用车
     */
    String KefuIM_Car = "YOUR_KEFU_IM_CAR_ID";
    /**
     * 机票
     */
    String KefuIM_Flight = "YOUR_KEFU_IM_FLIGHT_ID";
    /**
     * 酒店
     */
    String KefuIM_Hotel = "YOUR_KEFU_IM_HOTEL_ID";
    /**
     * 火车票
     */
    String KefuIM_Train = "YOUR_KEFU_IM_TRAIN_ID";

    /**
     * 签证
     */
    String KefuIM_Visa = "YOUR_KEFU_IM_VISA_ID";

    /**
     * 旅客
     */
    String KefuIM_Traveler = "YOUR_KEFU_IM_TRAVELER_ID";

    /**
     * 待审核订单
     */
    String KefuIM_Vetting = "YOUR_KEFU_IM_VETTING_ID";

    /**
     * 国际机票
     */
    String KefuIM_IntlFlight = "YOUR_KEFU_IM_INTL_FLIGHT_ID";
    /**
     * 其他
     */
    String KefuIM_Other = "YOUR_KEFU_IM_OTHER_ID";

    /**
     * 国际酒店
     */
    String KefuIM_IntlHotel = "YOUR_KEFU_IM_INTL_HOTEL_ID";

    String KefuAppkey = "YOUR_KEFU_APP_KEY";

    String KefuTenantId = "YOUR_KEFU_TENANT_ID";

    /**
     * Patterns use the letters shared by SimpleDateFormat and DateTimeFormatter: MM is a two-digit
     * month (3 becomes 03), MMM is a locale-dependent short month name, dd is the day and yyyy is
     * the year.
     */
    String YMD = "yyyy-MM-dd";
    String YMDSlash = "yyyy/MM/dd";
    String YMDCH = "yyyy年MM月dd日";
    String YMCH = "yyyy年MM月";
    String YMEn = "MMM, yyyy";
    String YMDEn = "MMM dd, yyyy";

    /**
     * HH is the 24-hour hour from 00 to 23, so an afternoon time prints as 15:00, not 03:00.
     */
    String dateFORMAT = "yyyy-MM-dd HH:mm";
    String dateFORMATEn = "MMM dd, yyyy HH:mm";
    String dateMMdd = "MM-dd";
    String dateMMddEn = "MMM dd";
    String dateMMddHHmm = "MM月dd日 HH:mm";
    String dateMDHM = "MM-dd HH:mm";
    String dateMDHMEn = "MMM dd HH:mm";
    String dateHHMM = "HH:mm";
    String dateCMMdd = "MM月dd日";
    /**
     * EE prints the short weekday name, whose text depends on the formatter's Locale.
     */
    String dateCMMddEE = "MM月dd日(EE)";
    String dateCMMddEEEn = "MMM dd(EE)";
}
