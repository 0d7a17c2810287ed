/*
 * Gathers stateless helpers for the travel booking screens: building JSON request bodies for
 * OkHttp, turning integer product, passenger, payment, status and filter codes into localized
 * strings or drawable ids, and saving session and city-history data to SettingsStore and
 * AppPreferences. Several helpers build on each other. getHintForType delegates to three hint
 * builders, restartActivity stores a language and then runs exitToLogin, saveLoginInfo calls
 * saveToken, and logoutCleanup calls clearAppCache. saveHistoryCitys and getHistoryList share keys
 * from getHistoryKey, so a list that is written can be read back. Date helpers work either on
 * millisecond timestamps with a fixed 24-hour day or on date strings whose first ten characters
 * are the day.
 */
package com.base.app.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.company.CityVersionEntity
import com.base.app.core.model.entity.company.HomeBasicInfoEntity
import com.base.app.core.model.entity.login.JPushInfoEntity
import com.base.app.core.model.entity.login.LoginInfoBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.ApiHost
import com.base.hs.configlayer.sp.DBConsts
import com.base.hs.net.HostUrl
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.util.StringUtils as UrlParamUtils
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CryptoUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LocaleUtil
import com.lib.app.core.tool.MaskUtils
import com.lib.app.core.tool.SettingsStore
import app.util.DensityUtils
import app.util.ResourceHelper
import common.StringUtils
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.log.LogTracker
import app.navigation.AppNavigator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

/**
 * 差旅工具类
 */
object TravelUtils {

    /**
     * Builds a UTF-8 JSON body. A null content becomes an empty body instead of throwing, so
     * callers can pass nullable JSON straight through.
     */
    @JvmStatic
    fun toJsonRequestBody(content: String?): RequestBody {
        return (content ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /** The name most callers use for [toJsonRequestBody]. */
    @JvmStatic
    fun createRequestBody(content: String?): RequestBody = toJsonRequestBody(content)

    /**
     * Serializes the map with JsonUtil.toJson3 and wraps the result through toJsonRequestBody, so
     * a null string from the serializer also ends up as an empty body.
     */
    @JvmStatic
    fun mapToJsonRequestBody(map: Map<*, *>?): RequestBody {
        return toJsonRequestBody(JsonUtil.toJson3(map))
    }

    /**
     * Type 1 is a two-leg trip: index 1 gets the outbound label and any other index gets the
     * return label. Type 0 gives the one-way label, or an empty string when includeOneWay is
     * false. Any other type is numbered, so type 2 with index 3 formats NoXSegment_x with 3.
     */
    @JvmStatic
    fun getSegmentTypeText(type: Int, index: Int = 0, includeOneWay: Boolean = true): String {
        return when (type) {
            1 -> if (index == 1) ResourceHelper.getStr(R.string.Going) else ResourceHelper.getStr(R.string.Return)
            0 -> if (includeOneWay) ResourceHelper.getStr(R.string.OneWay) else ""
            else -> ResourceHelper.formatResWithNumber(R.string.NoXSegment_x, index)
        }
    }

    @JvmStatic
    fun getTripType(segments: List<QuerySegmentBaseBean>?): Int {
        return when {
            // Exactly two segments whose city codes mirror each other (segment 0's code 1 equals
            // segment 1's code 2 and the reverse) give 1. Any other list with more than one
            // segment, including two non-mirrored legs, gives 2. A null, empty or single-segment
            // list gives 0.
            segments?.size == 2 &&
                StringUtils.equalsNullSafe(segments[0].getCityCode(1), segments[1].getCityCode(2)) &&
                StringUtils.equalsNullSafe(segments[0].getCityCode(2), segments[1].getCityCode(1)) -> 1
            (segments?.size ?: 0) > 1 -> 2
            else -> 0
        }
    }

    /**
     * -1 gives All, 0 gives business, and every other value falls to personal.
     */
    @JvmStatic
    fun getTripTypeName(type: Int): String = if (type == -1) {
        ResourceHelper.getStr(R.string.All)
    } else {
        ResourceHelper.getStr(if (type == 0) R.string.BusinessTrip else R.string.PersonalTrip)
    }

    /**
     * A null entity never needs an update. A cache check also requires the remind flag and a
     * remote version newer than both the installed version and the stored LastAppVersion, so a
     * version not newer than that stored one is not reported. A normal check compares only against
     * the installed version.
     */
    fun isNeedUpdate(entity: VersionEntity?, isCacheCheck: Boolean = false): Boolean {
        val remoteVersion = entity?.versionNumber
        return if (entity == null) {
            false
        } else if (isCacheCheck) {
            entity.isRemind &&
                StringUtils.isNewerVersion(remoteVersion, AppGlobals.APP_VERSION_NAME) &&
                StringUtils.isNewerVersion(remoteVersion, SettingsStore.get("LastAppVersion", "") as String)
        } else {
            StringUtils.isNewerVersion(remoteVersion, AppGlobals.APP_VERSION_NAME)
        }
    }

    /**
     * A null or empty value and the fixed placeholder date string are both treated as no date.
     */
    @JvmStatic
    fun isEmptyOrDefaultDate(value: String?): Boolean = StringUtils.isEmpty(value) || StringUtils.equalsNullSafe(value, "1900-01-01")

    /**
     * A field that is not required always gets the optional hint, whatever its type. For required
     * fields, type 0 asks to fill, 1 or 2 asks to choose, and null or any other type gives an
     * empty string.
     */
    @JvmStatic
    fun getOptionalHint(type: Int?, isRequired: Boolean): String = when {
        !isRequired -> ResourceHelper.getStr(R.string.OptionalInput)
        type == 0 -> ResourceHelper.getStr(R.string.PleaseFill)
        type == 1 || type == 2 -> ResourceHelper.getStr(R.string.PleaseChoose)
        else -> ""
    }

    /**
     * Adds the tel: scheme to the number. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * the dialer. A null context does nothing, while an empty number shows the format toast.
     */
    @JvmStatic
    fun dialPhone(context: Context?, phone: String?) {
        if (StringUtils.isNotEmpty(phone)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(intent)
        } else {
            ToastUtils.showResource(R.string.PhoneNumberFormatIsIncorrect)
        }
    }

    /**
     * Joins the credential name and the masked number with a space. A null entity yields an empty
     * string.
     */
    @JvmStatic
    fun getCredentialDisplay(entity: CredentialEntity?): String {
        return entity?.let {
            StringUtils.concatNonEmpty(it.credentialName, " ", MaskUtils.maskOrBlank(it.credentialNo))
        } ?: ""
    }

    /**
     * Passes price < 0 as a flag so the shared formatter can treat negative amounts differently.
     * The currency symbol comes from AppPreferences.
     */
    @JvmStatic
    fun formatPrice(price: Double): String {
        return StringUtils.showPriceToStr(AppPreferences.currencySymbol, price, price < 0)
    }

    /**
     * Codes 11–13 are domestic flight booking, change and refund, and 41–43 are the international
     * counterparts. 31/32 and 51/52 each share one label. Unknown codes give an empty string.
     */
    @JvmStatic
    fun getProductTypeName(type: Int): String = when (type) {
        21 -> ResourceHelper.getStr(R.string.DomesticHotel)
        61 -> ResourceHelper.getStr(R.string.Car)
        31, 32 -> ResourceHelper.getStr(R.string.TrainTicket)
        51, 52 -> ResourceHelper.getStr(R.string.IntlHotel)
        11, 12, 13 -> if (type == 11) {
            ResourceHelper.getStr(R.string.DomesticFlights)
        } else if (type == 12) {
            ResourceHelper.getStr(R.string.DomesticTicketChange)
        } else {
            ResourceHelper.getStr(R.string.FlightsRefunds)
        }
        41, 42, 43 -> if (type == 41) {
            ResourceHelper.getStr(R.string.IntlFlights)
        } else if (type == 42) {
            ResourceHelper.getStr(R.string.IntlFlightsChange)
        } else {
            ResourceHelper.getStr(R.string.IntlFlightsRefund)
        }
        else -> ""
    }

    /**
     * Several passenger codes share a label, for example 1, 6 and 16 all give PassengerFlight.
     * Unlisted codes fall back to the generic Passenger label.
     */
    @JvmStatic
    fun getPassengerTypeName(type: Int): String = when (type) {
        12, 13, 1, 6, 16, 19 -> ResourceHelper.getStr(R.string.PassengerFlight)
        2, 11 -> ResourceHelper.getStr(R.string.Roomer)
        10, 18 -> ResourceHelper.getStr(R.string.PassengerVehicle)
        15 -> ResourceHelper.getStr(R.string.Diner)
        17 -> ResourceHelper.getStr(R.string.Traveler)
        else -> ResourceHelper.getStr(R.string.Passenger)
    }

    /**
     * Option ids skip 4, so distance sorting uses id 5. A new mutable list is built on every call,
     * so callers may change it.
     */
    fun getSortOptions(): MutableList<SelectEntity<Any?>> = mutableListOf(
        SelectEntity(0, ResourceHelper.getResString(R.string.Recommended)),
        SelectEntity(1, ResourceHelper.getResString(R.string.PriorityLowPrice)),
        SelectEntity(2, ResourceHelper.getResString(R.string.PriorityHighPrice)),
        SelectEntity(3, ResourceHelper.getResString(R.string.PriorityHighRating)),
        SelectEntity(5, ResourceHelper.getResString(R.string.DistanceLowToHigh))
    )

    /**
     * Codes 1–4 map to payment modes and anything else gives Unknown.
     */
    fun getPaymentTypeName(type: Int): String = when (type) {
        1 -> ResourceHelper.getStr(R.string.CompanyPayment)
        2 -> ResourceHelper.getStr(R.string.PersonalPayment)
        3 -> ResourceHelper.getStr(R.string.CompanyPaymentPrepay)
        4 -> ResourceHelper.getStr(R.string.MixedPayment)
        else -> ResourceHelper.getStr(R.string.Unknown)
    }

    /**
     * Type 1 gives a colon-formatted going or return label, type 2 gives a plain number such as
     * "3.", and other types give an empty string.
     */
    fun getSegmentLabel(type: Int, index: Int): String = when (type) {
        1 -> ResourceHelper.formatColonLabel(
            if (index == 1) ResourceHelper.getStr(R.string.Going) else ResourceHelper.getStr(R.string.Return)
        )
        2 -> "$index."
        else -> ""
    }

    /**
     * Type 0 uses the business template; any other type uses the personal one, with name formatted
     * in.
     */
    fun getTripTypeWithName(type: Int, name: String): String =
        ResourceHelper.getStrX(if (type == 0) R.string.Business_x else R.string.Personal_x, name)

    /**
     * Uses the same -1, 0 and other branching as getTripTypeName.
     */
    fun getTripFilterName(type: Int): String = if (type == -1) {
        ResourceHelper.getStr(R.string.All)
    } else {
        ResourceHelper.getStr(if (type == 0) R.string.BusinessTrip else R.string.PersonalTrip)
    }

    /**
     * A fixed translation between two code sets, for example 17 → 1 and 10 → 9. Any code not
     * listed returns -1.
     */
    fun getStatusCode(type: Int): Int = when (type) {
        17 -> 1
        1 -> 2
        6 -> 3
        2 -> 4
        11 -> 5
        13 -> 10
        12 -> 11
        19 -> 12
        16 -> 13
        10 -> 9
        else -> -1
    }

    /**
     * Status 2 uses icon type_3, 1 and 5 use type_2, and everything else uses type_1.
     */
    fun getOrderStatusIcon(status: Int): Int = when (status) {
        2 -> R.mipmap.order_status_type_3
        1, 5 -> R.mipmap.order_status_type_2
        else -> R.mipmap.order_status_type_1
    }

    /**
     * Only type 0 is visible; every other type is GONE rather than INVISIBLE, so it takes no
     * layout space.
     */
    fun getVisibilityFromType(type: Int): Int = if (type == 0) View.VISIBLE else View.GONE

    fun getVisibility(hasCode: Boolean): Int = if (hasCode) View.VISIBLE else View.GONE

    fun getFillHint(isRequired: Boolean): String = ResourceHelper.getStr(
        if (isRequired) R.string.RequiredFillPleaseFillOrChoose else R.string.NotNecessaryFillPleaseFillOrChoose
    )

    fun getFillHintShort(isRequired: Boolean): String = ResourceHelper.getStr(
        if (isRequired) R.string.RequiredFillPleaseFill else R.string.PleaseFill
    )

    fun getChooseHint(isRequired: Boolean): String = ResourceHelper.getStr(
        if (isRequired) R.string.RequiredChoosePleaseChoose else R.string.PleaseChoose
    )

    /**
     * Unlike getOptionalHint, a field that is not required still gets a type-specific hint here.
     * Type 2 uses the longer fill-or-choose wording.
     */
    fun getHintForType(type: Int?, isRequired: Boolean): String = when (type) {
        0 -> getFillHintShort(isRequired)
        1 -> getChooseHint(isRequired)
        2 -> getFillHint(isRequired)
        else -> ""
    }

    /**
     * Compares only the first ten characters, so two values with the same date but different time
     * parts are the same day. Values of ten characters or fewer are compared whole, and two nulls
     * compare through equalsNullSafe.
     */
    fun isSameDay(bookTime: String, lastBookTime: String): Boolean {
        fun normalize(date: String?): String? = if (StringUtils.isNotEmpty(date) && date!!.length > 10) {
            date.substring(0, 10)
        } else {
            date
        }
        return StringUtils.equalsNullSafe(normalize(bookTime), normalize(lastBookTime))
    }

    /**
     * A null user writes empty strings to every key, which clears the previous user's values
     * instead of leaving them in place.
     */
    fun saveUserInfo(user: UserInfoEntity?) {
        SettingsStore.put("UserId", user?.userID ?: "")
        SettingsStore.put("CompanyCode", user?.cmpID ?: "")
        SettingsStore.put("MyName", user?.name ?: "")
        SettingsStore.put("Mobile", user?.mobile ?: "")
        SettingsStore.put("MobileCode", user?.mobileCountryCode ?: "")
        SettingsStore.put("Email", user?.email ?: "")
    }

    /**
     * Writes the same Mobile and MobileCode keys as saveUserInfo, so the later call wins.
     */
    fun saveMobileInfo(mobile: String?, code: String?) {
        SettingsStore.put("Mobile", mobile ?: "")
        SettingsStore.put("MobileCode", code ?: "")
    }

    /**
     * Opens an SMS compose screen with a preset body. Any exception, such as no app handling
     * SENDTO, is caught and only printed.
     */
    fun callTicketService(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:12306")).apply {
                    putExtra("sms_body", "666")
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The locale is applied to both the activity and the application context. When exiting, other
     * activities are finished before main is opened, so the new main screen is not among those
     * finished. The current activity is finished last.
     */
    fun exitToLogin(activity: Activity, isNeedExit: Boolean) {
        LocaleUtil.applyLocale(activity)
        LocaleUtil.applyLocale(AppGlobals.getAppContext())
        if (isNeedExit) {
            ActivityStack.getInstance().finishOthers(activity)
            AppNavigator.openMain(activity)
            activity.finish()
        }
    }

    /**
     * Each stored version is "prefix_V1_" plus the server value, so with the default prefix a
     * flight version of 5 is stored as "Unit_V1_5". The nation version also includes the current
     * language, so a language change produces a different stored value. A null config stores
     * nothing.
     */
    fun saveCityVersions(config: CityVersionEntity?, prefix: String = "Unit") {
        config?.let {
            val versionPrefix = "${prefix}_V1_"
            SettingsStore.put(DBConsts.curFlightVersion, "$versionPrefix${it.flightCityVersion}")
            SettingsStore.put(DBConsts.curIntlFlightVersion, "$versionPrefix${it.intlFlightCityVersion}")
            SettingsStore.put(DBConsts.curHotelVersion, "$versionPrefix${it.hotelCityVersion}")
            SettingsStore.put(DBConsts.curIntlHotelVersion, "$versionPrefix${it.intlHotelCityVersionV2}")
            SettingsStore.put(DBConsts.curTrainVersion, "$versionPrefix${it.trainCityVersion}")
            SettingsStore.put(DBConsts.curCarVersion, "$versionPrefix${it.carVersion}")
            SettingsStore.put(DBConsts.curApplyVersion, "$versionPrefix${it.tripApplicationFromVersion}")
            SettingsStore.put(DBConsts.curIntlApplyVersion, "$versionPrefix${it.tripApplicationFromInterVersion}")
            SettingsStore.put(DBConsts.curNationVersion, "$versionPrefix${SettingsStore.getLanguage()}_${it.nationVersion}")
            SettingsStore.put(DBConsts.curBusVersion, "$versionPrefix${it.busVersion}")
        }
    }

    /**
     * Many-to-one mapping: 10 and -16 both give 5, and 6 and 10006 both give 2. Any unlisted code
     * gives 0.
     */
    fun mapCodeToType(code: Int): Int = when (code) {
        17 -> 13
        16 -> 12
        14 -> 6
        10, -16 -> 5
        18 -> 8
        15 -> 7
        19 -> 11
        12 -> 10
        13 -> 9
        6, 10006 -> 2
        1 -> 1
        2 -> 3
        11 -> 4
        else -> 0
    }

    /**
     * A null TextView returns early. setCompoundDrawables uses the drawable's existing bounds, so
     * the 12dp square bounds must be set first. The call also clears any left, top and bottom
     * drawables.
     */
    fun setArrowDrawable(context: Context, textView: TextView?, isReverse: Boolean) {
        textView ?: return
        val drawableId = if (isReverse) {
            com.lib.app.core.R.mipmap.arrow_bottom_center_select
        } else {
            com.lib.app.core.R.mipmap.arrow_bottom_center
        }
        ContextCompat.getDrawable(context, drawableId)?.run {
            val size = DensityUtils.dpToPxWithContext(context, 12f)
            setBounds(0, 0, size, size)
            textView.setCompoundDrawables(null, null, this, null)
        }
    }

    /**
     * Product types without a history key map to an empty key, and nothing is stored for them.
     */
    fun saveHistoryCitys(productType: Int, historyCitys: List<*>, isInternational: Boolean) {
        val key = getHistoryKey(productType, isInternational)
        if (StringUtils.isNotEmpty(key)) {
            SettingsStore.put(key, historyCitys)
        }
    }

    /**
     * Unlike dialPhone, the string is parsed as given with no tel: prefix, so the caller must
     * supply a full URI.
     */
    fun dialPhoneDirect(context: Context?, phone: String?) {
        if (StringUtils.isNotEmpty(phone)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(intent)
        } else {
            ToastUtils.showResource(R.string.PhoneNumberFormatIsIncorrect)
        }
    }

    /**
     * Stores the language first, then runs exitToLogin, which applies the locale and optionally
     * restarts at main.
     */
    fun restartActivity(activity: Activity, language: Int, isNeedExit: Boolean) {
        AppPreferences.setLanguage(language)
        exitToLogin(activity, isNeedExit)
    }

    /**
     * Only the user token is cleared here; other stored settings stay.
     */
    fun clearAppCache() {
        AppPreferences.clearUserToken()
    }

    /**
     * Resets LogTracker first, then stores the token, the login type, the push tag info, the login
     * name and the password. A null loginInfo stores nulls for the last four values.
     */
    fun saveLoginInfo(tokenKey: Int, loginInfo: LoginInfoBean?) {
        LogTracker.reset()
        saveToken(loginInfo?.token)
        SettingsStore.setLoginType(tokenKey)
        SettingsStore.put("JPushTagInfo", loginInfo?.jPushInfo)
        SettingsStore.put("LoginName", loginInfo?.loginName)
        SettingsStore.put("LoginPwd", loginInfo?.loginPwd)
    }

    /**
     * Resets app state (token, current index 1, an empty low-price list, an empty push-info
     * entity), then removes the JPush alias and tags and clears notifications through the
     * application context. One try block covers all steps, so an exception skips every step after
     * it.
     */
    fun logoutCleanup(context: Context) {
        try {
            clearAppCache()
            HsApplication.setCurrent(1)
            HsApplication.setLowPriceMap(ArrayList())
            SettingsStore.put("JPushTagInfo", JPushInfoEntity())
            val appContext = context.applicationContext
            JPushInterface.deleteAlias(appContext, 1)
            JPushInterface.cleanTags(appContext, 2)
            JPushInterface.clearAllNotifications(appContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The success toast appears only when the copy reports true.
     */
    fun copyToClipboard(text: String?) {
        if (StringUtils.copyToClipboard(text)) {
            ToastUtils.showResource(R.string.CopySuccess)
        }
    }

    /**
     * A missing number is shown as "--". When the name is missing, the number is ignored and the
     * generic Credential label with "--" is returned. For example, a name with no number gives
     * "Name --".
     */
    fun getCredentialText(entity: CredentialEntity?): String {
        val maskedNo = if (StringUtils.isNotEmpty(entity?.credentialNo)) {
            MaskUtils.maskOrBlank(entity?.credentialNo)
        } else {
            "--"
        }
        return if (StringUtils.isNotEmpty(entity?.credentialName)) {
            StringUtils.concatNonEmpty(entity?.credentialName, " ", maskedNo)
        } else {
            StringUtils.concatNonEmpty(ResourceHelper.getStr(R.string.Credential), " ", "--")
        }
    }

    /**
     * Returns a string resource id, not text; the caller resolves it.
     */
    fun getSubmitOrderMessage(isPayment: Boolean): Int = if (isPayment) {
        R.string.AreYouSureToSubmitAndPayForTheOrder
    } else {
        R.string.AreYouSureToSubmitYourOrder
    }

    /**
     * Null or empty input returns an empty string without calling crypto. Otherwise the value goes
     * through CryptoUtils.rsaEncrypt with the ApiHost.isFat flag, and on any exception the
     * original input is returned unchanged.
     */
    fun decodeServerValue(value: String?): String {
        val source = value.orEmpty()
        return when {
            source.isEmpty() -> ""
            else -> {
                try {
                    CryptoUtils.rsaEncrypt(source, ApiHost.isFat())
                } catch (e: Exception) {
                    e.printStackTrace()
                    source
                }
            }
        }
    }

    /**
     * The login type is stored and the config cleared before navigating. A null activity skips
     * finishing, but openMain is still called with null.
     */
    fun exitAndClearConfig(activity: Activity?, loginType: Int) {
        SettingsStore.setLoginType(loginType)
        ConfigResp.clearData()
        activity?.let { ActivityStack.getInstance().finishOthers(it) }
        AppNavigator.openMain(activity)
        activity?.finish()
    }

    /**
     * Same ten-character cut as isSameDay; null or short strings are returned as they are.
     */
    fun truncateToDate(date: String?): String? = if (StringUtils.isNotEmpty(date) && date!!.length > 10) {
        date.substring(0, 10)
    } else {
        date
    }

    fun saveToken(token: String?) {
        AppPreferences.setUserToken(token)
    }

    /**
     * Takes the first four characters as the year. If they match the current year the date is
     * shown as MM-dd, otherwise as yyyy-MM-dd. A string of four or fewer characters is parsed
     * whole.
     */
    fun formatBookDate(bookDate: String): String {
        var compareDate = bookDate
        if (StringUtils.isNotEmpty(bookDate) && bookDate.length > 4) {
            compareDate = bookDate.substring(0, 4)
        }
        return if (StringUtils.parseIntSafe(compareDate) == Calendar.getInstance().get(Calendar.YEAR)) {
            DateHelper.formatDateString(bookDate, "MM-dd")
        } else {
            DateHelper.formatDateString(bookDate, "yyyy-MM-dd")
        }
    }

    /**
     * Server titles exist only for products 1, 5, 2, 71 and 81. An empty or missing title falls
     * back to a localized description. -100 only ever gets the fallback, and an unknown product
     * returns null.
     */
    fun getHomeTitle(productType: Int, entity: HomeBasicInfoEntity?): String? {
        var title = entity?.let {
            when (productType) {
                1 -> it.flightTitle
                5 -> it.trainTitle
                2 -> it.hotelTitle
                71 -> it.carTitle
                81 -> it.travelConferenceTitle
                else -> null
            }
        }
        if (StringUtils.isEmpty(title)) {
            title = when (productType) {
                -100 -> ResourceHelper.getStr(R.string.VisaDes)
                5 -> ResourceHelper.getStr(R.string.TrainsDes)
                81 -> ResourceHelper.getStr(R.string.TourismConferenceDesc)
                71 -> ResourceHelper.getStr(R.string.CarDes)
                1 -> ResourceHelper.getStr(R.string.FlightsDes)
                2 -> ResourceHelper.getStr(R.string.HotelDes)
                else -> null
            }
        }
        return title
    }

    /**
     * Product 11 always uses the international hotel key, the same key product 2 uses when
     * international. Unknown products give an empty key, which both save and load check for.
     */
    fun getHistoryKey(productType: Int, isInternational: Boolean): String = when (productType) {
        2 -> if (isInternational) "HistoryIntlHotelKey1" else "HistoryHotelKey1"
        11 -> "HistoryIntlHotelKey1"
        1 -> if (isInternational) "HistoryIntlFlightKey1" else "HistoryFlightKey1"
        10 -> "HistoryTrainKey1"
        14 -> "HistoryCarKey1"
        18 -> "HistoryBusKey1"
        17 -> if (isInternational) "HistoryIntlApplyKey1" else "HistoryApplyKey1"
        else -> ""
    }

    /**
     * If the current day is not before the departure day, current is returned; otherwise departure
     * plus one day. For example, a departure the day after today returns that departure plus
     * 86,400,000 ms.
     */
    fun getNextValidDate(departDate: Long, currentDate: Long): Long = if (DateHelper.isDayNotBefore(currentDate, departDate)) {
        currentDate
    } else {
        departDate + 86400000L
    }

    /**
     * Dates from today onward are kept; an earlier date becomes now plus 24 hours, not midnight
     * tomorrow.
     */
    fun getTodayOrTomorrow(date: Long): Long = if (DateHelper.isDayNotBefore(date, DateUtils.currentMillis())) {
        date
    } else {
        DateUtils.currentMillis() + 86400000L
    }

    /**
     * The Long literal makes the multiplication Long, so large day counts do not overflow Int. For
     * example, 3 days adds 259,200,000 ms.
     */
    fun addDaysMillis(days: Int, date: Long): Long = date + days * 86400000L

    /**
     * Statuses 20, 70, 31, 40 and 41 share icon type_3, 30 and 10 use type_2, and all others use
     * type_1.
     */
    fun getStatusIconLarge(status: Int): Int = when (status) {
        20, 70 -> R.mipmap.order_status_type_3
        30, 10 -> R.mipmap.order_status_type_2
        31, 40, 41 -> R.mipmap.order_status_type_3
        else -> R.mipmap.order_status_type_1
    }

    /**
     * Here 30 maps to type_3, unlike in getStatusIconLarge.
     */
    fun getStatusIconSmall(status: Int): Int = when (status) {
        10 -> R.mipmap.order_status_type_2
        20, 30 -> R.mipmap.order_status_type_3
        else -> R.mipmap.order_status_type_1
    }

    /**
     * Types 1–10 each have an icon, -1 is history, and anything unmatched uses the search icon.
     */
    fun getHotelFilterIcon(type: Int): Int = when (type) {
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
        -1 -> R.mipmap.hotel_filter_history
        else -> R.mipmap.hotel_filter_search
    }

    /**
     * Only type 1 uses the hotel icon; every other type uses the library's search icon.
     */
    fun getSearchIcon(type: Int): Int = if (type == 1) {
        R.mipmap.search_hotel
    } else {
        com.lib.app.core.R.mipmap.search_hs
    }

    /**
     * Copies the stored list into a new mutable list, so changes do not touch the stored object.
     * The stored value is cast to List<CityEntity>, and an unknown product returns an empty list.
     */
    fun getHistoryList(productType: Int, isInternational: Boolean): MutableList<CityEntity> {
        val key = getHistoryKey(productType, isInternational)
        return if (StringUtils.isNotEmpty(key)) {
            mutableListOf<CityEntity>().apply {
                addAll(SettingsStore.get(key, ArrayList<CityEntity>()) as List<CityEntity>)
            }
        } else {
            ArrayList()
        }
    }

    fun buildHotelDetailUrl(
        isIntl: Boolean? = false,
        hotelId: String?,
        cityId: String?,
        placeId: String? = "",
        longitude: String? = "",
        latitude: String? = ""
    ): String {
        // LinkedHashMap keeps insertion order, so query parameters appear in the order they are
        // added. Longitude and latitude are added only when both are non-empty. The platform
        // segment depends on the login type, and the parameters are appended to the base URL after
        // "&".
        val params = LinkedHashMap<String, String?>()
        params["LanguageType"] = LocaleUtil.getLanguageCodeForApi().toString()
        params["HotelID"] = hotelId
        params["CityID"] = cityId
        params["SearchKey"] = placeId
        if (StringUtils.isNotEmpty(longitude) && StringUtils.isNotEmpty(latitude)) {
            params["Longitude"] = longitude
            params["Latitude"] = latitude
        }
        params["MapSource"] = SettingsStore.getMapSource().toString()
        val platform = if (SettingsStore.isLoginTypeOne()) "module" else "personal"
        return if (isIntl == true) {
            "${HostUrl.Hotel.baseHotelDetailsUrl("intlHotel", platform)}&${UrlParamUtils.buildQueryString(params)}"
        } else {
            "${HostUrl.Hotel.baseHotelDetailsUrl("hotel", platform)}&${UrlParamUtils.buildQueryString(params)}"
        }
    }
}
