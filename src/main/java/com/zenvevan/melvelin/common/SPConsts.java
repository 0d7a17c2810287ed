/*
 * Collects string keys for stored settings and cached search inputs, grouped as login data,
 * company configuration switches, flight, train and hotel search conditions, and values handed to
 * the flight change screen. HSAppliction reads DeviceID through SPUtil with an empty default. As
 * interface fields, every constant here is implicitly public, static and final, including MapType,
 * which leaves those modifiers off. Some names differ from their strings, for example CustID holds
 * "CustId", DeptID holds "DeptId" and HotelType holds "HotelThirdpartyInterfaceType"; the string,
 * not the constant name, is the actual key.
 */
package com.zenvevan.melvelin.common;

public interface SPConsts {
	//正在请求类型
	final static String MapType = "MapType";
	
	// 保存当前城市名
	public final static String CurrentCityName = "CurrentCityName";
	
	// 登录的用户名
	public final static String UserName = "UserName";
	// 登录的用户ID
	public final static String CustID = "CustId";
	//上次登陆的公司ID
	public final static String LastTimeCMPID="LastTimeCMPID";
	
	//上次登陆用户名
	public final static String LastTimeUserName="LastTimeUserName";
	//公司名
	public final static String CmpName="CmpName";
	//部门名
	public final static String DeptName="DeptName";
	// 公司ID
	public final static String CMPID = "CMPID";
	/**
	 * Kept separate from CMPID above: the two constants hold different strings, so a value saved
	 * under one is not found under the other.
	 */
	public final static String CompanyID = "CompanyID";
	// 部门ID
	public final static String DeptID = "DeptId";
	// 用户ID
	public final static String UID = "UID";
	// 公司名称
	public final static String CompanyName = "CompanyName";
	// 登录的用户密码
	public final static String UserPwd = "UserPwd";
	
	// 用户真名
	public final static String UserRealName = "UserRealName";
	
	// 公司配置Logo
	public final static String CompanyLogoURL = "CompanyLogoURL";

	/**
	 * The string values are what reach storage, so renaming a constant does no harm, but changing
	 * its value cuts it off from anything already saved under the old string.
	 */
	public static final String IsShowWelcomeActivity = "IsShowWelcomeActivity";
	public static final String IsReceiveMessage = "IsReceiveMessage";

	public static final String UserCellphone = "UserCellphone";
	public static final String Sex = "Sex";
	public static final String Email = "Email";
	/**
	 * Read in HSAppliction.onCreate, where a non-empty value becomes the JPush alias.
	 */
	public static final String DeviceID = "DeviceID";

	// 公司配置
	public static final String IsFlightApproveEnable = "IsFlightApproveEnable";
	public static final String IsHotelApproveEnable = "IsHotelApproveEnable";
	public static final String IsTrainApproveEnable = "IsTrainApproveEnable";
	public static final String IsIntFlightOrderEnable = "IsIntFlightOrderEnable";
	public static final String IsIntFlightApproveEnable = "IsIntFlightApproveEnable";
	public static final String IsApplicationApproveEnable = "IsApplicationApproveEnable";
	public static final String IsHaveTax = "IsHaveTax";
	public static final String IsFlightOrderEnable = "IsFlightOrderEnable";
	public static final String IsFlightRefundOrderEnable = "IsFlightRefundOrderEnable";
	public static final String IsHotelOrderEnable = "IsHotelOrderEnable";
	public static final String IsZalraLioEnable = "IsZalraLioEnable";
	public static final String IsTravelReasonRequired = "IsTravelReasonRequired";
	public static final String AirlineOrderAuth = "AirlineOrderAuth";
	/**
	 * The constant name does not match its string, so any lookup through HotelType uses the key
	 * "HotelThirdpartyInterfaceType".
	 */
	public static final String HotelType = "HotelThirdpartyInterfaceType";

	// 登录令牌
	public static final String AuthToken = "AuthToken";

	public final static String TrainGoDate="TrainGoDate";
	public final static String TrainBackDate="TrainBackDate";
	public final static String AutoLogin="AutoLogin";
	public final static String SearchName="SearchName";
	public final static String CompanyConfigSyncDate="CompanyConfigSyncDate";
	public final static String PersonalAdSyncDate="PersonalAdSyncDate";
	public final static String TravelPlansID="TravelPlansID";
	public final static String TrvID="TrvID";

	//国内机票查询条件缓存
	public final static String StartCity="StartCity";
	public final static String EndCity="EndCity";
	public final static String GowayDate="GowayDate";
	public final static String BackwayDate="BackwayDate";
	/**
	 * IsTwoWay and IsRoundTrip are two distinct keys; a value stored under one is never read back
	 * through the other.
	 */
	public final static String IsTwoWay="IsTwoWay";
	public final static String IsRoundTrip="IsRoundTrip";
	public final static String FlightRange="FlightRange";
	public final static String CabinType="CabinType";
	public final static String isEnglish="isEnglish";
	
	/**
	 * The IATA codes have keys of their own beside the city keys above, so a city and its code are
	 * saved and read as two separate values.
	 */
	public final static String StartCityIATACode="StartCityIATACode";
	public final static String EndCityIATACode="EndCityIATACode";
	
	//国际机票查询条件缓存
	public final static String IntlTakeoffCity="IntlTakeoffCity";
	/**
	 * The international flight keys repeat the domestic set with an Intl prefix, so the domestic
	 * and international searches keep separate cached values.
	 */
	public final static String IntlLandingCity="IntlLandingCity";
	public final static String IntlGowayDate="IntlGowayDate";
	public final static String IntlBackwayDate="IntlBackwayDate";
	public final static String IntlIsRoundTrip="IntlIsRoundTrip";
	public final static String IntlCabinType="IntlCabinType";
	public final static String IntlAdultQuantity="IntlAdultQuantity";
	public final static String IntlChildQuantity="IntlChildQuantity";
	public final static String IntlTakeoffCityIATACode="IntlTakeoffCityIATACode";
	public final static String IntlLandingCityIATACode="IntlLandingCityIATACode";
	
	//航班改签页面，传递的参数
	public final static String FromType="FromType";
	public final static String ChangeOrderID="ChangeOrderID";
	public final static String ChangePnrID="ChangePnrID";
	public final static String ChangeSegmentIDGo="ChangeSegmentIDGo";
	public final static String ChangeSegmentIDBack="ChangeSegmentIDBack";
	
	//国内机票城市缓存
	public final static String TakeoffCityName="TakeoffCityName";
	/**
	 * These airport-level keys are distinct from StartCity and EndCity above, so both sets can
	 * hold different values at the same time.
	 */
	public final static String TakeoffCityCode="TakeoffCityCode";
	public final static String TakeoffCityAirPortName="TakeoffCityAirPortName";
	public final static String TakeoffCityAirPortCode="TakeoffCityAirPortCode";
	public final static String LandingCityName="LandingCityName";
	public final static String LandingCityCode="LandingCityCode";
	public final static String LandingCityAirPortName="LandingCityAirPortName";
	public final static String LandingCityAirPortCode="LandingCityAirPortCode";
	public final static String TakeoffIsAirport="TakeoffIsAirport";
	public final static String LandingIsAirport="LandingIsAirport";
	
	//国际酒店城市缓存
	public final static String AbroadHotelNationCode="AbroadHotelNationCode";//酒店国家代码
	public final static String AbroadHotelCityID="AbroadHotelCityID";//酒店城市ID
	public final static String AbroadHotelCityName="AbroadHotelCityName";//酒店城市名称
	public final static String AbroadHotelNationName="AbroadHotelNationName";//酒店国家名称
	public final static String AbroadHotelCheckInDate="AbroadHotelCheckInDate";//入住日期
	public final static String AbroadHotelCheckOutDate="AbroadHotelCheckOutDate";//离店日期
	public final static String AbroadHotelRoomAmount="AbroadHotelRoomAmount";//预定间数
	public final static String AbroadHotelGuestAmountPerRoom="AbroadHotelGuestAmountPerRoom";//每间人数
	
	//国内酒店城市缓存
	public final static String HotelCityID = "HotelCityID";//酒店城市ID
	/**
	 * These domestic hotel keys match the Abroad hotel keys without the prefix, so domestic and
	 * international hotel searches are cached independently.
	 */
	public final static String HotelCityName = "HotelCityName";//酒店城市名称
	public final static String HotelCheckInDate = "HotelCheckInDate";//入住日期
	public final static String HotelCheckOutDate ="HotelCheckOutDate";//离店日期
}
