/*
 * Gathers the stateless helpers that screens call directly. They store login and user fields
 * through SPUtil. They turn numeric codes for order status, travel type, route, payment and
 * business type into resource ids or localized strings. They also build hotel detail URLs and JSON
 * request bodies. Switching account, changing language with toHome, and clearing the cache all
 * reset app-wide state by emptying the activity stack through ActyCollector; the first two also
 * reopen the main screen. City history lists and city database version stamps are kept under keys
 * derived from a business type, so the setter and getter must be given the same type and isIntl
 * flag.
 */
package com.base.app.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.custom.constants.Colors
import android.widget.TextView
import app.navigation.AppNavigator
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.company.CityVersionEntity
import com.base.app.core.model.entity.company.HomeBasicInfoEntity
import com.base.app.core.model.entity.login.JPushInfoEntity
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.sp.DBConsts
import com.base.hs.net.HostUrl
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.provider.Language
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.LanguageUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.regex.RegexUtils
import java.io.File
import java.util.Calendar
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Description: 自定义封装的工具类
 */
object HsUtil {

    /**
     * 登录成功数据本地缓存
     */
    fun setLoginInfo(loginType: Int, loginInfo: LoginInfoBean?) {
        //token存入本地
        SPUtil.put("TOKEN", loginInfo?.token)
        // A null loginInfo still writes the login type, while the token, push info, login name and
        // password are passed on as null.
        SPUtil.setLoginType(loginType)
        //保存极光推送的信息
        SPUtil.put("JPushTagInfo", loginInfo?.jPushInfo)
        SPUtil.put("LoginName", loginInfo?.loginName)
        SPUtil.put("LoginPwd", loginInfo?.loginPwd)
    }

    /**
     * A null userInfo, or any null field, is stored as an empty string. setLoginInfo differs here,
     * because it passes nulls straight through to SPUtil.
     */
    fun refreshUserInfo(userInfo: UserInfoEntity?) {
        SPUtil.put("UserId", userInfo?.userID ?: "")
        SPUtil.put("CompanyCode", userInfo?.cmpID ?: "")
        SPUtil.put("MyName", userInfo?.name ?: "")
        SPUtil.put("Mobile", userInfo?.mobile ?: "")
        SPUtil.put("MobileCode", userInfo?.mobileCountryCode ?: "")
        SPUtil.put("Email", userInfo?.email ?: "")
    }

    /**
     * Updates only the two phone keys and leaves the other user keys from the overload above
     * untouched.
     */
    fun refreshUserInfo(mobile: String?, mobileCode: String?) {
        SPUtil.put("Mobile", mobile ?: "")
        SPUtil.put("MobileCode", mobileCode ?: "")
    }

    /**
     * 切换登录账号
     */
    fun switchLoginType(acty: Activity?, loginType: Int) {
        // The type is saved before the permission and settings managers refresh. Only after that
        // is the activity stack cleared, the main screen opened from acty, and acty itself
        // finished.
        SPUtil.setLoginType(loginType)

        //刷新权限管理
        PermissionsManage.getInstance().refreshData(null)
        //刷新用户管理
        SettingManage.getInstance().refreshSettings(null)
        //切换账号时，退掉所有的界面，然后进入首页
        ActyCollector.getInstance().removeAllActivity(acty)
        AppNavigator.openMain(acty)
        // Because of the safe call, a null acty skips finish.
        acty?.finish()
    }

    /**
     * 订单状态图标
     *
     * @param displayStatusValue
     */
    fun getDisplayOrderStatusIcon(displayStatusValue: Int): Int {
        // The display status selects one of three icons. 10 and 30 give type 2; 20, 70, 40 and 41
        // give type 3; any other value, 0 included, gives type 1. For example, 41 yields
        // order_status_type_3.
        return when (displayStatusValue) {
            10, 30 -> R.mipmap.order_status_type_2
            20 -> R.mipmap.order_status_type_3
            70, 40, 41 -> R.mipmap.order_status_type_3
            else -> R.mipmap.order_status_type_1
        }
    }

    /**
     * 退单状态图标
     *
     * @param displayStatusValue
     */
    fun getDisplayRefundOrderStatusIcon(displayStatusValue: Int): Int {
        // For refunds, 10 gives type 2, 20 or 30 gives type 3, and every other value gives type 1.
        return when (displayStatusValue) {
            10 -> R.mipmap.order_status_type_2
            20, 30 -> R.mipmap.order_status_type_3
            else -> R.mipmap.order_status_type_1
        }
    }

    /**
     * 签证订单状态图标
     *
     * @param displayStatusValue
     */
    fun getVisaOrderStatusIcon(displayStatusValue: Int): Int {
        // Visa codes use their own numbering: 1 and 5 give type 2, 2 gives type 3, and all others
        // give type 1.
        return when (displayStatusValue) {
            1, 5 -> R.mipmap.order_status_type_2
            2 -> R.mipmap.order_status_type_3
            else -> R.mipmap.order_status_type_1
        }
    }

    /**
     * 酒店详情
     *
     * @param hotelId
     * @param cityId
     * @param searchKey
     * @param longitude
     * @param latitude
     * @return
     */
    fun getHotelDetailsUrl(
        isIntl: Boolean? = false,
        hotelId: String?,
        cityId: String?,
        searchKey: String? = "",
        longitude: String? = "",
        latitude: String? = ""
    ): String {
        // A LinkedHashMap keeps insertion order, so iterating the map yields the parameters in the
        // order they are put below.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["LanguageType"] = LanguageUtil.getWebLanguageType().toString()
        map["HotelID"] = hotelId
        map["CityID"] = cityId
        map["SearchKey"] = searchKey
        // The coordinates are added only as a pair. If either one is null or empty, both are left
        // out. For example, longitude "121.4" with an empty latitude sends neither.
        if (StrJavaUtil.isNotEmpty(longitude) && StrJavaUtil.isNotEmpty(latitude)) {
            map["Longitude"] = longitude
            map["Latitude"] = latitude
        }
        // The map source from SPUtil is always appended, whether or not coordinates were given.
        map["MapSource"] = SPUtil.getMapSource()

        // isIntl is nullable, and only an explicit true takes the international path; null behaves
        // as false. The second path segment is module for unit accounts and personal otherwise.
        // The parameters follow the base URL after an & separator.
        return if (isIntl == true) {
            HostUrl.Hotel.baseHotelDetailsUrl("intlHotel", if (SPUtil.isUnit()) "module" else "personal") + "&" + StrUtil.buildMapUrl(
                map
            )
        } else {
            HostUrl.Hotel.baseHotelDetailsUrl("hotel", if (SPUtil.isUnit()) "module" else "personal") + "&" + StrUtil.buildMapUrl(
                map
            )
        }
    }

    fun copy(str: String?) {
        // The toast appears only when StrJavaUtil.copy reports success. A failed copy gives no
        // feedback.
        if (StrJavaUtil.copy(str)) {
            ToastUtils.showShort(R.string.CopySuccess)
        }
    }

    /**
     * 货币符合 + 金额 处理
     */
    @JvmStatic
    fun showPriceToStr(price: Double): String {
        // The sign follows the price itself, so a negative price is passed with the negative flag
        // set.
        return StrJavaUtil.showPriceToStr(SPUtil.getCurrencySymbol(), price, price < 0.0)
    }

    /**
     * 货币符合 + 金额 处理；isThousands 为 false 时金额不加千分位
     */
    @JvmStatic
    @JvmOverloads
    fun showPriceToStr(isThousands: Boolean, price: Double, isNegative: Boolean = price < 0.0): String {
        val symbol = SPUtil.getCurrencySymbol()
        // When isNegative is true and the price is negative, the minus goes before the symbol and
        // the absolute value is formatted. For example, symbol S and -12.5 give "-S" followed by
        // the formatted 12.5. When isNegative is false, a negative price is formatted as it is,
        // and any sign is left to doubleToStr.
        return if (isNegative && price < 0) "-" + symbol + StrJavaUtil.doubleToStr(isThousands, -price)
        else symbol + StrJavaUtil.doubleToStr(isThousands, price)
    }

    /**
     * 处理是否需要更新App
     *
     * @return true：需要更新
     */
    fun isAppUpdate(version: VersionEntity?, isAuto: Boolean = false): Boolean {
        var isUpdate = false
        // A null version never asks for an update.
        if (version == null) {
            return isUpdate
        } else {
            val appVersionNum = version.versionNumber
            // Automatic checks also need the server's remind flag, and they skip a version equal
            // to the one stored under LastAppVersion. Manual checks compare only with the running
            // version name. For example, with server 2.1, app 2.0 and a stored 2.1, auto gives
            // false and manual gives true. The comparison is string inequality, not ordering, so
            // any differing name counts.
            if (isAuto) {
                isUpdate = version.isRemind && StrJavaUtil.notEquals(
                    appVersionNum,
                    XUtils.APP_VERSION_NAME
                ) && StrJavaUtil.notEquals(appVersionNum, SPUtil.get("LastAppVersion", ""))
            } else {
                isUpdate = StrJavaUtil.notEquals(appVersionNum, XUtils.APP_VERSION_NAME)
            }
            return isUpdate
        }
    }

    /**
     * 判断时间是否为空时间
     *
     * @param ymd 年月日
     * @return 空结果
     */
    @JvmStatic
    fun isEmptyforYMD(ymd: String?): Boolean {
        // Besides null or empty text, the date 1900-01-01 also counts as empty.
        return StrJavaUtil.isEmpty(ymd) || StrJavaUtil.equals(ymd, "1900-01-01")
    }

    @JvmStatic
    fun getRequestBody(map: Map<out String?, Any?>): RequestBody {
        // Serializes the map to JSON and delegates to the String overload, so both share the same
        // JSON media type.
        return getRequestBody(JSONTools.objectToJson(map))
    }

    @JvmStatic
    fun getRequestBody(boyStr: String?): RequestBody {
        // A null string becomes an empty body with the JSON media type instead of failing.
        val requestBody = if (boyStr != null) boyStr else ""

        return requestBody.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }

    /**
     * Returns null for a null file. Otherwise the body streams the file's bytes with the media
     * type given below.
     */
    fun getRequestBody(file: File?): RequestBody? {
        var requestBody: RequestBody? = null
        if (file != null) {
            requestBody = file.asRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        }
        return requestBody
    }

    /**
     * 输入框提示样式
     *
     * @param type         视图类型 0：输入框 1：下拉选择 2：单选
     * @param isRequired   是否必填
     */
    @JvmStatic
    fun buildHintText(type: Int? = 0, isRequired: Boolean = false): String {
        // Optional fields get the optional hint whatever their type. Required fields get the
        // fill-in text for type 0 and the choose text for types 1 and 2. A null or any other type
        // gets an empty string.
        if (!isRequired) {
            return ResJavaUtils.getStr(R.string.OptionalInput)
        }
        if (type != null) {
            if (type == 0) {
                //输入框
                return ResJavaUtils.getStr(R.string.PleaseFill)
            } else if (type == 1 || type == 2) {
                //选择下拉框 或者单选框
                return ResJavaUtils.getStr(R.string.PleaseChoose)
            }
        }
        return ""
    }

    fun hintText(
        type: Int? = 0,
        isRequired: Boolean,
    ): String {
        if (type != null) {
            // Unlike buildHintText, the required flag here only changes the wording within each
            // type: 0 is input, 1 is select and 2 is fill-or-choose. A null or any other type
            // gives an empty hint, whatever isRequired is.
            return if (type == 0) hintInputText(isRequired) else if ((type == 1)) hintSelectText(
                isRequired
            ) else if (type == 2) hintInputOrChooseText(
                isRequired
            ) else ""
        }


        return ""
    }

    private fun hintInputOrChooseText(isRequired: Boolean): String {
        // Chooses the required or optional wording for a cell that accepts either typing or
        // picking.
        return ResJavaUtils.getStr(if (isRequired) R.string.RequiredFillPleaseFillOrChoose else R.string.NotNecessaryFillPleaseFillOrChoose)
    }

    fun hintInputText(isRequired: Boolean): String {
        // When the field is not required, this falls back to the plain PleaseFill string.
        return ResJavaUtils.getStr(if (isRequired) R.string.RequiredFillPleaseFill else R.string.PleaseFill)
    }

    fun hintSelectText(isRequired: Boolean): String {
        // When the field is not required, this falls back to the plain PleaseChoose string.
        return ResJavaUtils.getStr(if (isRequired) R.string.RequiredChoosePleaseChoose else R.string.PleaseChoose)
    }

    /** The hint of a cell that may be read-only: none unless it is editable. */
    fun hintInputText(isEdit: Boolean, isRequired: Boolean): String = if (isEdit) hintInputText(isRequired) else ""

    /**
     * A cell that is not editable gets an empty hint, just like the input variant above.
     */
    fun hintSelectText(isEdit: Boolean, isRequired: Boolean): String = if (isEdit) hintSelectText(isRequired) else ""

    /**
     * 公私差标
     */
    fun getTravelTitle(travelType: Int, title: String?): String {
        // travelType 0 formats the title into the business template. Every other value, -1
        // included, uses the personal template.
        return ResJavaUtils.getStrX(
            if (travelType == 0) R.string.Business_x else R.string.Personal_x,
            title
        )
    }

    /**
     * 获取差旅类型(公/私差)
     *
     * @param travelType 差旅类型 -1：全部 0：公差 其他：私差
     */
    @JvmStatic
    fun getTravelType(travelType: Int): String {
        // -1 is checked first so that it reads as All instead of falling into the personal branch.
        if (travelType == -1) {
            return ResJavaUtils.getStr(R.string.All)
        }
        return ResJavaUtils.getStr(
            if (travelType == 0) R.string.BusinessTrip else R.string.PersonalTrip
        )
    }

    /**
     * Gives the same mapping as getTravelType but is not annotated JvmStatic.
     */
    fun getTravelTypeStr(travelType: Int): String {
        if (travelType == -1) {
            return ResJavaUtils.getStr(R.string.All)
        }
        return ResJavaUtils.getStr(
            if (travelType == 0) R.string.BusinessTrip else R.string.PersonalTrip
        )
    }

    @JvmStatic
    fun getTravelTypeAbbr(travelType: Int): String {
        // Short labels: -1 gives All, 0 gives Business, and anything else gives Personal.
        if (travelType == -1) {
            return ResJavaUtils.getStr(R.string.All)
        }
        return ResJavaUtils.getStr(
            if (travelType == 0) R.string.Business else R.string.Personal
        )
    }

    fun getHotelPayTypeAbbr(hotelPayType: Int): String {
        // 0 gives All, 1 gives online payment, and any other value gives pay at the store.
        if (hotelPayType == 0) {
            return ResJavaUtils.getStr(R.string.All)
        }
        return ResJavaUtils.getStr(
            if (hotelPayType == 1) R.string.OnlinePayment_1 else R.string.PayAtTheStore
        )
    }

    /**
     * 通过付款方式类型 返回付款方式
     * 1：公司付款 2：个人付款 3：公司付款(预付) 4：混合付款
     */
    fun getPayType(type: Int): String {
        // Codes 1 to 4 map to payment wordings. Any other code drops through the empty else branch
        // to Unknown.
        when (type) {
            1 -> {
                return ResJavaUtils.getStr(R.string.CompanyPayment)
            }

            2 -> {
                return ResJavaUtils.getStr(R.string.PersonalPayment)
            }

            3 -> {
                return ResJavaUtils.getStr(R.string.CompanyPaymentPrepay)
            }

            4 -> {
                return ResJavaUtils.getStr(R.string.MixedPayment)
            }

            else -> {}
        }
        return ResJavaUtils.getStr(R.string.Unknown)
    }

    /**
     * 返回证件类型
     * 1：身份证 2：护照 3：学生证 4：军人证 5：回乡证 6：外国人永久居留证  7:港澳通行证 8:台湾通行证 9:国际海员证 10:台胞证
     *
     * @param type
     */
    private fun getCredentialTypeName(type: Int): String {
        // Returns fixed Chinese text instead of a localized resource for codes 1 to 10, and a
        // fixed fallback for any other code.
        return when (type) {
            1 -> "身份证"
            2 -> "护照"
            3 -> "学生证"
            4 -> "军人证"
            5 -> "回乡证"
            6 -> "外国人永久居留证"
            7 -> "港澳通行证"
            8 -> "台湾通行证"
            9 -> "国际海员证"
            10 -> "台胞证"
            else -> "其他"
        }
    }

    /**
     *
     * @param routeType    0：单程 1：往返 其他：多程
     * @param segmentIndex
     * @return
     */
    @JvmStatic
    fun getRouteName(
        routeType: Int,
        segmentIndex: Int = 0,
        needSingleTripTitle: Boolean = true
    ): String {
        // Route type 0 gives the one-way label, or an empty string when no title is wanted. Type 1
        // gives Going only for segmentIndex 1 and Return for any other index, including the
        // default 0. Other types number the segment; for example, index 3 is formatted into
        // NoXSegment_x.
        return when (routeType) {
            0 -> if (needSingleTripTitle) ResJavaUtils.getStr(R.string.OneWay) else ""
            1 -> ResJavaUtils.getStr(if (segmentIndex == 1) R.string.Going else R.string.Return)
            else -> ResJavaUtils.getIntX(R.string.NoXSegment_x, segmentIndex)
        }
    }

    /**
     * An order route's tag by its trip type: 0 one route (no tag), 1 going, 2 return, 3 the route
     * before a change, 4 the changed route.
     */
    fun getRouteTag(tripType: Int): String = when (tripType) {
        1 -> ResJavaUtils.getStr(R.string.Going)
        2 -> ResJavaUtils.getStr(R.string.Return)
        3 -> ResJavaUtils.getStr(R.string.OriginalSchedule)
        4 -> ResJavaUtils.getStr(R.string.ChangeSchedule)
        else -> ""
    }

    fun getRouteTag(
        routeType: Int, segmentIndex: Int
    ): String {
        // Here routeType 1 is a round trip and 2 is multi-trip. For example, (2, 3) gives "3.",
        // and (1, 1) gives the Going label passed through subColon. Any other routeType gets an
        // empty tag.
        var segmentTag = ""
        when (routeType) {
            1 -> segmentTag = ResJavaUtils.subColon(
                ResJavaUtils.getStr(
                    if (segmentIndex == 1) R.string.Going else R.string.Return
                )
            )

            2 -> segmentTag = "${segmentIndex}."
        }
        return segmentTag
    }

    fun getDefaultGoTime(goTime: Long): Long {
        // If goTime falls on a day before today, the default becomes now plus 24 hours, which is
        // tomorrow at the current clock time. A goTime of today or later is kept.
        return if (!DateTools.isGreaterThanOrEqualToDay(goTime, DateTools.currentTimeMillis())) {
            DateTools.currentTimeMillis() + 24 * 60 * 60 * 1000
        } else {
            goTime
        }
    }

    fun getDefaultBackTime(goTime: Long, backTime: Long): Long {
        // A backTime on an earlier day than goTime becomes goTime plus 24 hours. A same-day or
        // later backTime is kept, so a same-day return stays as given.
        return if (!DateTools.isGreaterThanOrEqualToDay(backTime, goTime)) {
            goTime + 24 * 60 * 60 * 1000
        } else {
            backTime
        }
    }

    /**
     * 获取日期，当年只显示月日
     */
    fun getBookDateStr(bookDate: String): String {
        // The first four characters are read as the year, and a string of four or fewer characters
        // is used whole. A date in the current year is shown as MM-dd; any other year, or a year
        // strToInt can't match, is shown as yyyy-MM-dd.
        var curYear = if (StrJavaUtil.isNotEmpty(bookDate) && bookDate.length > 4
        ) bookDate.substring(0, 4) else bookDate
        // The current year comes from the default time zone's calendar.
        val calendar = Calendar.getInstance()
        return if (StrJavaUtil.strToInt(curYear) == calendar[Calendar.YEAR]) {
            DateTools.convertForStr(bookDate, "MM-dd")
        } else {
            DateTools.convertForStr(bookDate, "yyyy-MM-dd")
        }
    }

    /**
     * 判断两个时间是否为同一个月
     */
    fun isSameMonth(time: String?, lastTime: String?): Boolean {
        // If either string is null or empty, the result is false without any parsing. Otherwise
        // both are converted to milliseconds and compared by DateTools.
        return if (StrJavaUtil.isNotEmpty(
                time
            ) && StrJavaUtil.isNotEmpty(
                lastTime
            )
        ) DateTools.isSameMonth(
            DateTools.convertToMillis(time), DateTools.convertToMillis(lastTime)
        ) else false
    }

    /**
     * 判断两个时间字符串是否为同一天
     *
     * @param bookTime     当前时间
     * @param lastBookTime 上次时间
     */
    fun isBookDateSame(
        bookTime: String,
        lastBookTime: String
    ): Boolean {
        // Only the first ten characters are compared, which is the date part for strings shaped
        // like yyyy-MM-dd HH:mm. Two times on the same day therefore match whatever their clock
        // part.
        return StrJavaUtil.equals(this.forYMD(bookTime), this.forYMD(lastBookTime))
    }

    private fun forYMD(timeDate: String?): String? {
        var timeDate = timeDate
        // Null, and strings of ten characters or fewer, come back unchanged.
        if (StrJavaUtil.isNotEmpty(timeDate) && timeDate!!.length > 10) {
            timeDate = timeDate.substring(0, 10)
        }
        return timeDate
    }

    /**
     * 底部栏的显示和隐藏
     *
     * @param view            底部要操作的view
     * @param bottomHeight    底部栏的高度
     * @param isShow          是否显示
     * @param scrollDirection 为1时不显示，为2时不隐藏
     */
    fun bootomMenu(
        view: View?, bottomHeight: Float, isShow: Boolean, scrollDirection: Int
    ) {
        // scrollDirection 1 blocks showing and 2 blocks hiding, while any other value allows both.
        // Both animations move the view by bottomHeight over 300 ms.
        if (isShow && scrollDirection != 1) {
            //显示底部栏    上升进入
            AnimUtil.doAnimEnter(view, bottomHeight, 300L)
        } else if (!isShow && scrollDirection != 2) {
            //底部栏显示是，需要隐藏    下降退出
            AnimUtil.doAnimExit(view, bottomHeight, 300L)
        }
    }

    fun <T> getSpanCount(quickList: List<T>?): Int {
        // A null or empty list counts as one column.
        var spanCount = if (quickList != null && quickList.size > 0) quickList.size else 1
        // 列个数，不超过3个按个数分列，等于4分2列，大于4分3列
        spanCount =
            if (spanCount > 3) if (spanCount == 4) 2 else 3 else spanCount
        // Worked values: 2 items give 2 columns, 4 items give 2, and 5 or more give 3.
        return spanCount
    }

    /**
     * @param segments
     * @param <T>
     * @return 0：单程 1：往返 2：多程
     */
    @JvmStatic
    fun <T : QuerySegmentBaseBean> getRouteType(
        segments: MutableList<T>?
    ): Int {
        // Two segments form a round trip only when each segment's code 1 equals the other
        // segment's code 2. For example, A to B then B to A gives 1, while A to B then B to C
        // falls through to 2.
        if (segments != null && segments.size == 2) {
            val goFromCode = segments[0].getCityCode(1)
            val goToCode = segments[0].getCityCode(2)
            val backFromCode = segments[1].getCityCode(1)
            val backToCode = segments[1].getCityCode(2)
            if (StrJavaUtil.equals(goFromCode, backToCode) && StrJavaUtil.equals(goToCode, backFromCode)) {
                return 1
            }
        }
        // Any other list with more than one segment is multi-trip. A null, empty or single-segment
        // list is one-way.
        if (segments != null && segments.size > 1) {
            return 2
        }
        return 0
    }

    /**
     * 清空app数据和缓存
     *
     * @param context
     */
    @JvmStatic
    fun clearCache(context: Activity?) {
        // All the steps share one try block, so an exception at any step skips the remaining steps
        // and is only printed.
        try {
            ActyCollector.getInstance().removeAllActivity(context)
            // Resets the shared fields held on HsApplication: the current index goes back to 1 and
            // the low-price list is replaced with an empty one.
            HsApplication.current = 1
            HsApplication.lowPriceMap = ArrayList()
            // 清空JpusInfo缓存
            SPUtil.put("JPushTagInfo", JPushInfoEntity())
            // The integers passed to deleteAlias and cleanTags are the push library's sequence
            // numbers, which it returns in its result callbacks.
            JPushInterface.deleteAlias(context, 0x0001)
            JPushInterface.cleanTags(context, 0x0002)
            JPushInterface.clearAllNotifications(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun callPhone(context: Context?, cellPhone: String?) {
        // Only emptiness is checked, and the number is appended to tel: unchanged. ACTION_DIAL
        // opens the dialer without placing the call, and NEW_TASK lets a non-activity context
        // start it. A null context with a number does nothing and shows no toast.
        if (StrJavaUtil.isNotEmpty(cellPhone)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cellPhone))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (context != null) {
                context.startActivity(intent)
            }
        } else {
            ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
        }
    }

    fun callWebPhone(context: Context?, url: String?) {
        // The url is parsed as it is, so it must already carry its scheme, such as a tel: link.
        if (StrJavaUtil.isNotEmpty(url)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (context != null) {
                context.startActivity(intent)
            }
        } else {
            ToastUtils.showShort(R.string.PhoneNumberFormatIsIncorrect)
        }
    }

    fun sendSms12306(activity: Activity) {
        // Any failure to start the SMS screen, such as no app handling SENDTO, is caught and
        // printed.
        try {
            val smsToUri = Uri.parse("smsto:12306");
            val intent = Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", "666");
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun sendSMS(context: Context, phoneNumber: String, message: String?) {
        // Nothing happens when the number fails the regex check. The intent carries no NEW_TASK
        // flag, so the context passed in should be an Activity.
        if (RegexUtils.checkNumber(phoneNumber)) {
            // 第二个参数 要求按照此格式  smsto:10086
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
            // 设置短信的内容   默认有内容的  可以设置为null
            intent.putExtra("sms_body", message)
            // 跳转到发送短信的系统界面
            context.startActivity(intent)
        }
    }

    /**
     * 切换语言
     *
     * @param languageType 语言类型
     * @param toHome       是否跳转到首页
     */
    fun setLanguage(
        activity: Activity,
        @Language languageType: Int,
        toHome: Boolean
    ) {
        // The language is saved first and then applied to both the activity and the application,
        // so resources fetched from either afterwards use it.
        SPUtil.setLanguageType(languageType)
        LanguageUtil.setLanguage(activity)
        LanguageUtil.setLanguage(XUtils.getMyApp())
        // Without toHome, the existing screens are left in place by this method.
        if (toHome) {
            //跳转到首页
            ActyCollector.getInstance().removeAllActivity(activity)
            AppNavigator.openMain(activity)
            activity.finish()
        }
    }

    /**
     * 设置底部的小箭头
     *
     * @param tv
     * @param isSelect
     */
    fun setCompoundDrawables(
        context: Context,
        tv: TextView?,
        isSelect: Boolean
    ) {
        // Returns without any change when the view is missing or the drawable can't be loaded.
        if (tv == null) return
        val drawable = ContextCompat.getDrawable(
            context,
            if (isSelect) com.lib.app.core.R.mipmap.arrow_bottom_center_select else com.lib.app.core.R.mipmap.arrow_bottom_center
        ) ?: return
        // 这一步必须要做,否则不会显示.
        val dp12 = SizeJavaUtils.dp2px(context, 12f)
        // The drawable is sized to 12 dp square in pixels, placed on the right, and the other
        // three sides are cleared.
        drawable.setBounds(0, 0, dp12, dp12)
        tv.setCompoundDrawables(null, null, drawable, null)
    }

    @JvmStatic
    fun showCredentialInfo(credential: CredentialEntity?): String {
        // A null credential gives an empty string. Otherwise the name and the masked number are
        // joined with a space.
        var credentialStr = ""
        if (credential != null) {
            credentialStr = StrJavaUtil.appendTo(
                credential.credentialName, " ",
                CodeUtil.idCardMask(credential.credentialNo)
            )
        }
        return credentialStr
    }

    /**
     * 显示 证件信息
     *
     * @param credential 证件信息
     * @return 显示退证件信息
     */
    fun dispalyCredentialInfo(credential: CredentialEntity?): String {
        // A missing or empty number shows as "--". A missing name replaces the whole result with
        // the generic credential label followed by "--", even when a number exists.
        val credentialMask = if (StrJavaUtil.isNotEmpty(credential?.credentialNo)) CodeUtil.idCardMask(
            credential?.credentialNo
        ) else "--"
        val credentialStr = if (StrJavaUtil.isNotEmpty(credential?.credentialName)) {
            StrJavaUtil.appendTo(
                if (credential != null) credential.credentialName else null,
                " ",
                credentialMask
            )
        } else {

            StrJavaUtil.appendTo(ResJavaUtils.getStr(R.string.Credential), " ", "--")
        }
        return credentialStr
    }

    /**
     * 提交弹出框
     *
     * @param isPayRemind
     * @return
     */
    fun submitAlert(isPayRemind: Boolean): Int {
        // Returns a string resource id, not text, so callers resolve it themselves.
        return if (isPayRemind) R.string.AreYouSureToSubmitAndPayForTheOrder else R.string.AreYouSureToSubmitYourOrder
    }

    /** 计算距离 单位有自定义处理   */
    fun calculateMapDistance(
        startPoint: DPoint?,
        endPoint: DPoint?
    ): String {
        // If either point is null, the result is an empty string.
        var distanceStr = ""
        if (startPoint != null && endPoint != null) {
            // Distances under 1000 m are rounded to whole metres; for example, 856.4 gives 856m.
            // From 1000 m on, the value is divided by 1000, formatted and suffixed with km, so
            // 2345 becomes the formatted 2.345 followed by km.
            val distance = CoordinateConverter.calculateLineDistance(
                startPoint, endPoint
            )
            //一公里(m)以下，单位换成非公里
            distanceStr = if (distance < 1000) {
                "${Math.round(distance)}m"
            } else {
                "${StrJavaUtil.formatDecimal(distance / 1000)}km"
            }
        }
        return distanceStr
    }

    /**
     * 获取预订模块的描述
     *
     * @param menuType
     * @param homeInit
     * @return
     */
    fun getBookDesc(menuType: Int, homeInit: HomeBasicInfoEntity?): String? {
        // Titles from the home info take precedence. Menu types 1, 2, 5, 71 and 81 each read one
        // title, and any other type starts from null.
        var bookTitle = when (menuType) {
            1 -> homeInit?.flightTitle
            2 -> homeInit?.hotelTitle
            5 -> homeInit?.trainTitle
            71 -> homeInit?.carTitle
            81 -> homeInit?.travelConferenceTitle
            else -> null
        }
        // An empty or missing title falls back to a local description. -100 has only a local text,
        // and unknown types stay null.
        if (StrJavaUtil.isEmpty(bookTitle)) {
            bookTitle = when (menuType) {
                1 -> ResJavaUtils.getStr(R.string.FlightsDes)
                2 -> ResJavaUtils.getStr(R.string.HotelDes)
                5 -> ResJavaUtils.getStr(R.string.TrainsDes)
                71 -> ResJavaUtils.getStr(R.string.CarDes)
                -100 -> ResJavaUtils.getStr(R.string.VisaDes)
                81 -> ResJavaUtils.getStr(R.string.TourismConferenceDesc)
                else -> bookTitle
            }
        }
        return bookTitle
    }

    /**
     * The hotel list's title: the city's name before the word for hotels, or that word alone.
     */
    fun getHotelTitle(cityName: String?, hotelTitle: String): String {
        // A null city is treated as empty.
        return StrUtil.appendTo(cityName ?: "", hotelTitle)
    }

    /**
     * 国际酒店筛选排序列表
     *
     * @return
     */
    fun getIntlHotelSortList(): MutableList<SelectEntity<*>> {
        // The ids 0 to 3 and 5 are the values given back on selection; there is no entry with id
        // 4.
        val list: MutableList<SelectEntity<*>> = java.util.ArrayList()
        list.add(SelectEntity<Any?>(0, ResJavaUtils.getString(R.string.Recommended)))
        list.add(SelectEntity<Any?>(1, ResJavaUtils.getString(R.string.PriorityLowPrice)))
        list.add(SelectEntity<Any?>(2, ResJavaUtils.getString(R.string.PriorityHighPrice)))
        list.add(SelectEntity<Any?>(3, ResJavaUtils.getString(R.string.PriorityHighRating)))
        list.add(
            SelectEntity<Any?>(
                5,
                ResJavaUtils.getString(R.string.DistanceLowToHigh)
            )
        )
        return list
    }

    /**
     * Each id is the minute count named by its label's resource, running from 10 to 60 in steps of
     * 10.
     */
    fun getFlightTimeList(): MutableList<SelectEntity<*>> {
        val list: MutableList<SelectEntity<*>> = ArrayList()
        list.add(SelectEntity<Any?>(10, ResJavaUtils.getStr(R.string.PickUpUseCarTimeTenMinute)))
        list.add(SelectEntity<Any?>(20, ResJavaUtils.getStr(R.string.PickUpUserCarTimeTwentyMinute)))
        list.add(
            SelectEntity<Any?>(
                30,
                ResJavaUtils.getStr(R.string.PickUpUserCarTimeThirtyMinute)
            )
        )
        list.add(SelectEntity<Any?>(40, ResJavaUtils.getStr(R.string.PickUpUserCarTimeFourtyMinute)))
        list.add(SelectEntity<Any?>(50, ResJavaUtils.getStr(R.string.PickUpUserCarTimeFiftyMinute)))
        list.add(SelectEntity<Any?>(60, ResJavaUtils.getStr(R.string.PickUpUserCarTimeSixtyMinute)))
        return list
    }

    /**
     * @param businessType
     * @return
     */
    @JvmStatic
    fun getBusinessName(businessType: Int): String {
        // Unlisted codes give an empty string. 51 and 52 share the international hotel name, and
        // 31 and 32 share the train ticket name.
        when (businessType) {
            11 -> return ResJavaUtils.getStr(R.string.DomesticFlights)

            12 -> return ResJavaUtils.getStr(R.string.DomesticTicketChange)

            13 -> return ResJavaUtils.getStr(R.string.FlightsRefunds)

            41 -> return ResJavaUtils.getStr(R.string.IntlFlights)

            42 -> return ResJavaUtils.getStr(R.string.IntlFlightsChange)

            43 -> return ResJavaUtils.getStr(R.string.IntlFlightsRefund)

            21 -> return ResJavaUtils.getStr(R.string.DomesticHotel)

            51, 52 -> return ResJavaUtils.getStr(R.string.IntlHotel)

            61 -> return ResJavaUtils.getStr(R.string.Car)

            31, 32 -> return ResJavaUtils.getStr(R.string.TrainTicket)
        }
        return ""
    }

    /**   通过预定模块类型获取相对就的名字   */
    @JvmStatic
    fun getBusinessTravelerTitle(businessType: Int): String {
        // Unlisted types fall back to the generic passenger label.
        when (businessType) {
            1, 6, 12, 13, 16, 19 -> return ResJavaUtils.getStr(R.string.PassengerFlight)
            2, 11 -> return ResJavaUtils.getStr(R.string.Roomer)
            15 -> return ResJavaUtils.getStr(R.string.Diner)
            17 -> return ResJavaUtils.getStr(R.string.Traveler)
            10, 18 -> return ResJavaUtils.getStr(R.string.PassengerVehicle)

        }
        return ResJavaUtils.getStr(R.string.Passenger)
    }

    /** The analytics key of a manage tab's menu item, named by its type. */
    fun getEventKey(type: Int): String = "Manage_Goto_$type"

    fun getFilterTypeIcon(type: Int): Int {
        // -1 gives the history icon, and unlisted types, 0 included, give the search icon.
        return when (type) {
            -1 -> R.mipmap.hotel_filter_history
            1 -> R.mipmap.hotel_filter
            2 -> R.mipmap.hotel_filter_location
            3 -> R.mipmap.hotel_filter_airport
            4 -> R.mipmap.hotel_filter_metro
            5 -> R.mipmap.hotel_filter_district
            6 -> R.mipmap.hotel_filter_zoom
            7 -> R.mipmap.hotel_filter_brand
            8 -> R.mipmap.hotel_filter_company
            9 -> R.mipmap.hotel_filter_type
            10 -> R.mipmap.hotel_filter_theme
            else -> R.mipmap.hotel_filter_search
        }
    }

    /** The icon of an approval business (1 application, 2 flight, 3 international flight, 4 hotel, 5 international hotel, 9 train, 10 flight change, 11 flight refund, 13 car). */
    fun getApprovalBusinessImg(vettingBusinessType: Int): Int {
        // Type 2 and any unlisted value fall to the flight icon through else.
        return when (vettingBusinessType) {
            1 -> R.mipmap.order_hs_apply
            3 -> R.mipmap.order_hs_intlplane
            4 -> R.mipmap.order_hs_hotel
            5 -> R.mipmap.order_hs_intlhotel
            9 -> R.mipmap.order_hs_train
            10 -> R.mipmap.mine_order_plane_change
            11 -> R.mipmap.mine_order_plane_refund
            13 -> R.mipmap.order_hs_car
            else -> R.mipmap.order_hs_plane
        }
    }

    fun getFilterTypeIconHs(type: Int): Int {
        // Only type 1 has its own icon. Every other type uses the shared search icon from the
        // library module's resources.
        return when (type) {
            1 -> R.mipmap.search_hotel
            else -> com.lib.app.core.R.mipmap.search_hs
        }
    }

    /**
     * 获取历史城市Key
     */
    private fun getCityHistotyKey(businessType: Int, isIntl: Boolean = false): String {
        // Builds one key per business type and scope. Types 10, 11, 14 and 18 ignore isIntl, and
        // 11 shares the key that type 2 uses with isIntl. Unknown types give an empty key.
        return when (businessType) {
            1 -> if (isIntl) "HistoryIntlFlightKey1" else "HistoryFlightKey1"
            2 -> if (isIntl) "HistoryIntlHotelKey1" else "HistoryHotelKey1"
            11 -> "HistoryIntlHotelKey1"
            10 -> "HistoryTrainKey1"
            17 -> if (isIntl) "HistoryIntlApplyKey1" else "HistoryApplyKey1"
            14 -> "HistoryCarKey1"
            18 -> "HistoryBusKey1"
            else -> ""
        }
    }

    /**
     * 设置历史城市
     */
    fun setHistoryCitys(businessType: Int, historyCitys: MutableList<CityEntity> = mutableListOf(), isIntl: Boolean = false) {
        // For an unknown type the empty key makes this a no-op. Otherwise the list replaces
        // whatever is stored under the key.
        val key = getCityHistotyKey(businessType, isIntl)
        if (StrJavaUtil.isNotEmpty(key)) {
            SPUtil.put(key, historyCitys)
        }
    }

    /**
     * 获取历史城市
     */
    fun getHistoryCitys(businessType: Int, isIntl: Boolean = false): MutableList<CityEntity> {
        val key = getCityHistotyKey(businessType, isIntl)
        if (StrJavaUtil.isNotEmpty(key)) {
            val cityEntities = mutableListOf<CityEntity>()
            // The stored value is cast to a collection of CityEntity and copied into a fresh list.
            // Edits to the returned list are only kept if the list is passed back to
            // setHistoryCitys.
            val historyCitys =
                SPUtil.get(key, mutableListOf<CityEntity>())
            cityEntities.addAll(historyCitys as MutableCollection<out CityEntity>)
            return cityEntities
        }
        // Unknown types read as an empty list.
        return mutableListOf()
    }

    /**
     * 保存城市库版本
     */
    fun setCityDBVersion(cityVersion: CityVersionEntity?, type: String? = "Unit") {
        // A null entity leaves every stored version unchanged. Each version is prefixed with the
        // type and the V1 marker; for example, type Unit and flight version 8 store Unit_V1_8. The
        // same server version under another type therefore stores a different value.
        cityVersion?.let {
            val key = "${type}_V1_"
            SPUtil.put(DBConsts.curFlightVersion, "${key}${cityVersion.flightCityVersion}")//国内航班版本更新时，需要更新
            SPUtil.put(DBConsts.curIntlFlightVersion, "${key}${cityVersion.intlFlightCityVersion}")//国际航班版本更新时，需要更新
            SPUtil.put(DBConsts.curHotelVersion, "${key}${cityVersion.hotelCityVersion}")//国内酒店版本更新时，需要更新
            SPUtil.put(DBConsts.curIntlHotelVersion, "${key}${cityVersion.intlHotelCityVersionV2}")//国际酒店版本更新时，需要更新
            SPUtil.put(DBConsts.curTrainVersion, "${key}${cityVersion.trainCityVersion}")//火车版本更新的时候，需要更新
            SPUtil.put(DBConsts.curCarVersion, "${key}${cityVersion.carVersion}")//用车版本更新的时候，需要更新
            SPUtil.put(DBConsts.curApplyVersion, "${key}${cityVersion.tripApplicationFromVersion}")//事由版本更新的时候，需要更新
            SPUtil.put(DBConsts.curIntlApplyVersion, "${key}${cityVersion.tripApplicationFromInterVersion}")//国际事由版本更新的时候，需要更新
            // The dictionary version also embeds the language name, so a language change alone
            // changes the stored value.
            SPUtil.put(DBConsts.curNationVersion, "${key}${SPUtil.getLanguageName()}_${cityVersion.nationVersion}")//数据字典版本更新的时候，需要更新
            SPUtil.put(DBConsts.curBusVersion, "${key}${cityVersion.busVersion}") //汽车票版本更新是需要更新
        }
    }

    /**
     * 拿到默认多程的时间
     */
    fun getDefaultMultiTime(index: Int, firstGoTime: Long): Long {
        // Segment index i starts 3·i days after the first departure; for example, index 2 gives
        // firstGoTime plus 6 days. index * 3 is an Int, which is then multiplied by the Long day
        // length, so the product is Long.
        val time = 1000 * 60 * 60 * 24L
        return firstGoTime + index * 3 * time
    }

    @JvmStatic
    fun getExtendBusinessType(businessType: Int): Int {
        // Translates a business type into a second numbering. Both 6 and 10006 map to 2, and
        // unlisted types map to 0.
        when (businessType) {
            1 -> return 1
            2 -> return 3
            6, 10006 -> return 2
            10 -> return 5
            11 -> return 4
            12 -> return 10
            13 -> return 9
            14 -> return 6
            15 -> return 7
            16 -> return 12
            17 -> return 13
            18 -> return 8
            19 -> return 11
        }
        return 0
    }

    fun getVettingBusinessType(orderBusinessType: Int): Int {
        // Maps order business types to approval types. For example, 2 gives 4, which
        // getApprovalBusinessImg maps to its hotel icon. Unlisted types give -1.
        when (orderBusinessType) {
            1 -> return 2
            2 -> return 4
            6 -> return 3
            19 -> return 12
            16 -> return 13
            17 -> return 1
            10 -> return 9
            11 -> return 5
            12 -> return 11
            13 -> return 10
        }
        return -1
    }

    /**
     * 展示隐藏
     *
     * @param travelType
     * @return
     */
    fun getVisibility(travelType: Int): Int {
        // Visible only for travel type 0. Other types use GONE rather than INVISIBLE, so the
        // hidden view takes no space.
        return if (travelType == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 车站类型颜色: 出发站(2) green, 到达站(3) orange, 经停站(1) and unknown gray
     */
    fun setTrainStationTypeColor(view: View?, stationType: Int) {
        // Stations of type 2 are green and type 3 orange; 1 and any other value use the text
        // color. The value is parsed with Color.parseColor, so each Colors entry must be a string
        // it accepts. A null view is left untouched.
        val color = when (stationType) {
            2 -> Colors.color_green_300
            3 -> Colors.color_orange_300
            else -> Colors.color_text_2
        }
        view?.setBackgroundColor(android.graphics.Color.parseColor(color))
    }

    /**
     * Uses GONE rather than INVISIBLE, as the Int overload does.
     */
    fun getVisibility(show: Boolean): Int {
        return if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
