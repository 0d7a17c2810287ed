/*
 * Shows a settings screen as a list of numbered cell types (1 to 8, plus 16 for the enterprise pay
 * code) and fills in their values later from disk, preferences and network calls. Each cell is
 * found by its type number through the adapter's updateValue and removeValue, so initData, the
 * network callbacks and onCellClick must all use the same numbers. enterpriseCodePaymentInfo is
 * state shared by all three: getUserCenterInitInfo writes it, while initData and the type-16 click
 * read it. A click on a cell opens a dialog, another activity, a web page or a network call, and
 * the logout button clears local login state after the server call whether that call succeeds or
 * fails.
 */
package com.module.unit.melvelin.business.mine.setting

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.AlertContentConfig
import app.alert.HsAlertComposeDialog
import app.callback.VoidAction
import app.dialog.AlertDialog2
import app.navigation.AlertNavigator
import app.navigation.AppNavigator
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.company.EnterpriseCodePaymentInfoEntity
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HostUrl
import com.base.hs.net.base.CurrencyInfo
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CacheUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.business.mine.adapter.BasicCellItemAdapter
import com.module.unit.melvelin.databinding.ActySettingBinding
import com.module.unit.melvelin.dialog.home.alipay.code.AlipayCodeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置主页
 */
class SettingActivity : BaseActy<ActySettingBinding>(com.module.unit.melvelin.R.layout.acty_setting) {

    /**
     * Enterprise pay-code state from the last getUserCenterInitInfo response; it stays null until
     * a response arrives, and a response without this info sets it back to null.
     */
    private var enterpriseCodePaymentInfo: EnterpriseCodePaymentInfoEntity? = null

    /**
     * The first access also sets up the RecyclerView (layout manager, fixed size, no nested
     * scrolling) and attaches the adapter, so the view is set up once, the first time initData
     * calls setNewData.
     */
    private val adapter by lazy {
        BasicCellItemAdapter(arrayListOf()) { cellItem, adapter -> onCellClick(cellItem, adapter) }.also {
            binding.rvMenu.layoutManager = LinearLayoutManager(context)
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.isNestedScrollingEnabled = false
            binding.rvMenu.adapter = it
        }
    }

    override fun createBinding(): ActySettingBinding {
        return ActySettingBinding.inflate(layoutInflater)
    }

    /**
     * Builds the cells in display order with placeholder values, then starts the async work that
     * replaces those values. The calls that follow only update cells already in the list, except
     * getUserCenterInitInfo, which may insert or remove cell 16.
     */
    override fun initData() {
        val list = arrayListOf<BasicCellInfoEntity>()

        val accountBasicCellInfoEntity =
            BasicCellInfoEntity(
                1,
                ResourceHelper.getAppString(R.string.AccountSecurity)
            )
        // isTop is set on cells 1, 2 and 5 only.
        accountBasicCellInfoEntity.isTop = true
        accountBasicCellInfoEntity.value =
            ResourceHelper.getAppString(R.string.AccountOperations)
        list.add(accountBasicCellInfoEntity)

        // 根据协议签约信息决定是否显示支付宝付款码配置
        enterpriseCodePaymentInfo?.takeIf { it.IsAllowEnterpriseCodePaymentSign }?.let {
            val enterpriseCodeEntity = BasicCellInfoEntity(
                16,
                ResourceHelper.getAppString(R.string.EnterpriseCodeBind)
            )
            enterpriseCodeEntity.value = if (it.IsEnterpriseCodePaymentSigned) {
                it.EnterpriseCodePaymentAccount.orEmpty()
            } else {
                UiUtils.getStringOrEmpty(R.string.GoToBind)
            }
            list.add(enterpriseCodeEntity)
        }

        val languageBasicCellInfoEntity =
            BasicCellInfoEntity(
                2,
                ResourceHelper.getAppString(R.string.Language)
            )
        languageBasicCellInfoEntity.isTop = true
        languageBasicCellInfoEntity.value = this.currentLanguageName()
        list.add(languageBasicCellInfoEntity)

        val currencyBasicCellInfoEntity =
            BasicCellInfoEntity(
                3,
                ResourceHelper.getAppString(R.string.Currency)
            )
        list.add(currencyBasicCellInfoEntity)

        val androidBasicCellInfoEntity =
            BasicCellInfoEntity(
                4,
                ResourceHelper.getAppString(R.string.AndroidSettingPrivacy)
            )
        list.add(androidBasicCellInfoEntity)

        val clearCacheEntity =
            BasicCellInfoEntity(
                5,
                ResourceHelper.getAppString(R.string.ClearCache)
            )
        clearCacheEntity.isTop = true
        // The value stays blank until the coroutine below writes the measured cache size into cell
        // 5.
        clearCacheEntity.value = ""
        list.add(clearCacheEntity)

        val versionEntity =
            BasicCellInfoEntity(
                6,
                ResourceHelper.getAppString(R.string.VersionUpdate)
            )
        // The raw version name shown here is replaced by the checkVersion callback below, either
        // with "V" plus the name or with the new-version text.
        versionEntity.value = AppGlobals.versionName
        list.add(versionEntity)

        val feedbackEntity =
            BasicCellInfoEntity(
                7,
                ResourceHelper.getAppString(R.string.Feedback)
            )
        list.add(feedbackEntity)

        val aboutUsEntity =
            BasicCellInfoEntity(
                8,
                ResourceHelper.getAppString(R.string.AboutUs)
            )
        list.add(aboutUsEntity)

        adapter.setNewData(list)

        // 异步获取缓存大小，避免阻塞主线程
        try {
            // The try only covers starting the coroutine; the size is measured on Dispatchers.IO
            // and written to cell 5 after withContext returns.
            launch {
                val cacheSize = withContext(Dispatchers.IO) {
                    CacheUtils.getCacheSize(context)
                }
                adapter.updateValue(5, cacheSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 获取货币资料
        getCurrencyInfos()
        // 检查版本
        checkVersion { isNew ->
            if (isNew) {
                adapter.updateValue(6, ResourceHelper.getAppString(R.string.DetectedNewVersion), true)
            } else {
                // 获取本地版本
                adapter.updateValue(6, "V" + AppGlobals.versionName)
            }
        }
        // 获取企业支付码状态
        getUserCenterInitInfo(isLoading = true)

    }

    /**
     * 获取企业支付码状态
     */
    fun getUserCenterInitInfo(isLoading: Boolean = false) {
        // The loading indicator is optional, but both callbacks call hideLoading, which also ends
        // a loading state started by unbindSigning before it calls this method.
        if (isLoading) {
            showLoading()
        }
        retrofit {
            api {
                NetHelper.getInstance().apiKt().getUserCenterInitInfo()
            }
            onSuccess { data ->
                hideLoading()
                val info = data.resultData
                val enterpriseInfo = info?.enterpriseCodePaymentInfo
                // Saved before the checks below so that a later type-16 click sees the same state
                // the list shows.
                enterpriseCodePaymentInfo = enterpriseInfo
                if (enterpriseInfo != null) {
                    if (enterpriseInfo.IsAllowEnterpriseCodePaymentSign) {
                        val accountText = if (enterpriseInfo.IsEnterpriseCodePaymentSigned) {
                            enterpriseInfo.EnterpriseCodePaymentAccount.orEmpty()
                        } else {
                            UiUtils.getStringOrEmpty(R.string.GoToBind)
                        }
                        val items = adapter.data
                        // If cell 16 is already present, only its text changes. Otherwise it goes
                        // right after the type-1 cell, or first if that cell is missing; for
                        // example, types [1, 2, 3] become [1, 16, 2, 3].
                        if (items.any { it.type == 16 }) {
                            adapter.updateValue(16, accountText)
                        } else {
                            // The rows are copied into a new list and handed to setNewData rather
                            // than changed in place.
                            val newList = items.toMutableList()
                            val vipIndex = newList.indexOfFirst { it.type == 1 }
                            val enterpriseCodeEntity = BasicCellInfoEntity(
                                16,
                                ResourceHelper.getAppString(R.string.EnterpriseCodeBind)
                            )
                            enterpriseCodeEntity.value = accountText
                            if (vipIndex != -1) {
                                newList.add(vipIndex + 1, enterpriseCodeEntity)
                            } else {
                                newList.add(0, enterpriseCodeEntity)
                            }
                            adapter.setNewData(newList)
                        }
                    } else {
                        // When signing is not allowed, cell 16 is removed; when the info is null,
                        // the list is left as it is.
                        adapter.removeValue(16)
                    }
                }
            }
            // On failure only the loading state ends; the cells and the saved info keep their
            // earlier values.
            onFailed { e, _ ->
                hideLoading()
            }
        }
    }

    /**
     * 解绑企业付款码
     */
    fun unbindSigning() {
        // Sends an empty JSON object as the body. On success the loading shown here stays up until
        // the getUserCenterInitInfo refresh hides it in its own callbacks.
        showLoading()
        retrofit {
            api {
                val params = LinkedHashMap<String, Any>()
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                NetHelper.getInstance().apiAlipayCode().unbindSigning(body)
            }
            onSuccess { data ->
                // 重新获取企业支付码状态
                getUserCenterInitInfo()
            }
            onFailed { e, _ ->
                hideLoading()
            }
        }
    }

    /**
     * 当前语言名称
     */
    private fun currentLanguageName(): String {
        // Maps the stored language code to its name: 1, 2, 3 and 5 have their own names, and any
        // other value, including the 0 that languageDialog uses, falls back to the system-language
        // text.
        return when (AppPreferences.language) {
            1 -> ResourceHelper.getAppString(R.string.LanguageZHCH)
            2 -> ResourceHelper.getAppString(R.string.LanguageENUS)
            3 -> ResourceHelper.getAppString(R.string.LanguageZHTW)
            5 -> ResourceHelper.getAppString(R.string.LanguageJAPAN)
            else -> ResourceHelper.getAppString(R.string.LanguageSystem)
        }
    }

    private fun onCellClick(cellItem: BasicCellInfoEntity, adapter: BasicCellItemAdapter) {
        // Sends each click to its action by cell type; a type with no branch does nothing.
        when (cellItem.type) {
            16 -> {
                val currentInfo = enterpriseCodePaymentInfo
                // With no info yet, or an account already signed, the click asks to confirm
                // unbinding; otherwise it opens the signing dialog. Its result refreshes the
                // state, and the loading indicator is shown only when isSigned is true.
                if (currentInfo == null || currentInfo.IsEnterpriseCodePaymentSigned) {
                    HsAlertComposeDialog(
                        context,
                        AlertContentConfig(
                            title = UiUtils.getStringOrEmpty(R.string.UnbindTitle),
                            builderContent = UiUtils.getStringOrEmpty(R.string.ConfirmUnbindEnterpriseCode)
                        ),
                        onConfirm = { unbindSigning() }
                    ).show()
                } else {
                    AlipayCodeDialog(
                        context,
                        onResult = { isSigned ->
                            getUserCenterInitInfo(isLoading = isSigned)
                        }
                    ).show()
                }
            }

            1 -> startActivity(Intent(context, AccountSecurityActy::class.java))
            2 -> {
                // The refresh type is set before the dialog opens, so it is set even if the user
                // cancels.
                HsApplication.setRefreshType(1)
                languageDialog()
            }
            3 -> {
                HsApplication.setRefreshType(1)
                // The currency list is fetched first only when it is empty, so the dialog always
                // has options to build from.
                getCurrencyInfos {
                    currencyDialog()
                }
            }

            4 -> startActivity(Intent(context, PrivacySettingActivity::class.java))
            5 ->
                AlertDialog2(context, R.string.MakeSureToClearCache)
                    .setLeftCallback {
                        // Runs when the confirm dialog's left button is pressed: it first removes
                        // the saved search keys, then clears the app cache and refreshes the size
                        // shown on cell 5.
                        clearLocalCache()
                        clearAppCache()
                    }.build()

            // Called without a listener, so a newer version opens the update dialog and the latest
            // version shows a toast.
            6 -> checkVersion()
            7 ->
                AppNavigator.openWebUrl(HostUrl.getSuggestionUrl())

            8 ->
                AppNavigator.openWebUrl(HostUrl.getAboutUsUrl())
        }
    }

    /**
     * 缓存清理
     */
    fun clearLocalCache() {
        // Deletes a fixed set of saved search entries (flight, hotel and train cities, dates,
        // cabin types, history, filters and hotel card info); other stored settings are kept.
        SettingsStore.delete("FlightDepartCityInfoKey1")
        SettingsStore.delete("FlightArriveCityInfoKey1")
        SettingsStore.delete("FlightGoDate")
        SettingsStore.delete("FlightBackDate")
        SettingsStore.delete("CabinType")

        SettingsStore.delete("IntlCabinType")

        SettingsStore.delete("HistorySegmentsByFlightKey1") //搜索分段航程
        SettingsStore.delete("HotelCheckInCityKey1")
        SettingsStore.delete("CheckInDate")
        SettingsStore.delete("CheckOutDate")
        SettingsStore.delete("hotelHistorySearchFilterKey1") //酒店历史搜索过滤条件
        SettingsStore.delete("HotelCreditCardInfo") //酒店信用卡信息
        SettingsStore.delete("IntlCheckInCityNewKey1")
        SettingsStore.delete("IntlHotelHistorySearchFilterKey1") //国际酒店历史搜索过滤条件
        SettingsStore.delete("TrainDepartCityKey1")
        SettingsStore.delete("TrainArriveCityKey1")
        SettingsStore.delete("TrainGoDate")
        SettingsStore.delete("TrainBackDate")
        SettingsStore.delete("historyTripsByTrainKey1") //火车历史行程
    }

    /**
     * 清除app内部缓存
     */
    private fun clearAppCache() {
        try {
            launch {
                val cacheSize = withContext(Dispatchers.IO) {
                    // Clearing and then measuring in the same IO block means cell 5 shows the size
                    // left after clearing.
                    CacheUtils.clearCache(this@SettingActivity.applicationContext)
                    CacheUtils.getCacheSize(this@SettingActivity.context)
                }
                adapter.updateValue(5, cacheSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun languageDialog() {
        // The display order (system, simplified Chinese, traditional Chinese, English, Japanese)
        // differs from the numeric codes; each option's type is the same code that
        // currentLanguageName reads. Choosing an option restarts the activity with that code, and
        // setType marks the stored language as selected.
        val list = java.util.ArrayList<SelectEntity<*>>()
        list.add(SelectEntity<Any>(0, ResourceHelper.getAppString(R.string.LanguageSystem)))
        list.add(SelectEntity<Any>(1, ResourceHelper.getAppString(R.string.LanguageZHCH)))
        list.add(SelectEntity<Any>(3, ResourceHelper.getAppString(R.string.LanguageZHTW)))
        list.add(SelectEntity<Any>(2, ResourceHelper.getAppString(R.string.LanguageENUS)))
        list.add(SelectEntity<Any>(5, ResourceHelper.getAppString(R.string.LanguageJAPAN)))
        BottomSelectHsDialog(context) {
            TravelUtils.restartActivity(context, it.type, true)
        }
            .setTitleText(ResourceHelper.getAppString(R.string.LanguageSetting))
            .setType(AppPreferences.language)
            .showWithItems(list)
    }

    /**
     * Cached currency options; empty until the first successful getCurrencyInfos.
     */
    var currencyList: List<CurrencyInfo> = arrayListOf()

    fun getCurrencyInfos(listener: VoidAction? = null) {
        // The network call is skipped only when the list is already filled and a listener is
        // waiting; any call without a listener fetches again.
        if (currencyList.size > 0 && listener != null) {
            listener.invoke()
        } else {
            retrofit {
                api {
                    NetHelper.getInstance().apiCore().getCurrencyInfos()
                }
                onSuccess { data ->
                    currencyList = data.resultData?.filterNotNull() ?: arrayListOf()
                    // Shows the first currency whose currencyType equals the stored currencyInt on
                    // cell 3; if none match, cell 3 keeps its old value.
                    for (currencyInfo in currencyList) {
                        if (currencyInfo.currencyType == AppPreferences.currencyInt) {
                            adapter.updateValue(3, currencyInfo.currency)
                            break
                        }
                    }
                    // The listener runs after currencyList is replaced, so currencyDialog builds
                    // from the new data. There is no failure handler, so the listener runs only
                    // when the call succeeds.
                    listener?.invoke()
                }
            }
        }
    }

    fun currencyDialog() {
        val list = java.util.ArrayList<SelectEntity<*>>()
        for (currencyInfo in currencyList) {
            // Each option is keyed by currencyType and carries its CurrencyInfo, which the
            // selection callback reads back.
            list.add(SelectEntity(currencyInfo.currencyType, currencyInfo.currencyDesc, currencyInfo))
        }
        BottomSelectHsDialog(context) {
            // Saves the chosen type along with its code and symbol (null if no data is attached),
            // then shows the currency name on cell 3.
            val info = it.data as CurrencyInfo?
            AppPreferences.setCurrency(it.type, info?.currencyCode, info?.currencySymbol)
            adapter.updateValue(3, info?.currency)
        }
            .setType(AppPreferences.currencyInt)
            .setTitleText(ResourceHelper.getAppString(R.string.CurrencySetting))
            .showWithItems(list)
    }

    /**
     * After the version check the result is handled in this order: a listener, if given, gets the
     * flag; otherwise a newer version opens the update dialog; otherwise a non-null result shows
     * the latest-version toast. A null result with no listener does nothing.
     */
    fun checkVersion(listener: ((Boolean) -> Unit)? = null) {
        retrofit {
            api {
                NetHelper.getInstance().apiCore().getVersionInfo()
            }
            onSuccess { data ->
                val versionEntity = data.resultData
                val isNewVersion = TravelUtils.isNeedUpdate(data.resultData)
                when {
                    listener != null -> listener.invoke(isNewVersion)
                    isNewVersion -> AlertNavigator.openUpdateDialog(context, versionEntity, true)
                    versionEntity != null -> ToastUtils.showResource(R.string.UsingTheLastestVersion)
                }
            }
        }
    }

    /**退出登录*/
    private fun loginOut() {
        showLoading()
        retrofit {
            api {
                val splashModel = LinkedHashMap<String, Any?>()
                // The request body is a JSON object with isConfirm set to true.
                splashModel["isConfirm"] = true
                NetHelper.getInstance().apiCore().loginExit(TravelUtils.mapToJsonRequestBody(splashModel))
            }
            onSuccess { data ->
                hideLoading()
                // 使用统一的登出清理函数
                logoutLocal()
            }
            // Failure runs the same local cleanup as success, so the user is logged out on the
            // device even when the server call fails.
            onFailed { e, _ ->
                hideLoading()
                // 同样执行登出清理
                logoutLocal()
            }
        }
    }

    /** 统一的本地登出清理逻辑，供成功和失败路径共用 */
    private fun logoutLocal() {
        // Cleans up the login data first, then stores true under "Gender", then opens the login
        // screen.
        TravelUtils.logoutCleanup(context)
        SettingsStore.put("Gender", true)
        AppNavigator.openLogin(context)
    }

    override fun initEvent() {
        super.initEvent()
        // ClickDebouncer filters out repeated taps; only the left button of the confirm dialog
        // starts loginOut.
        binding.tvLoginOut.setOnClickListener {
            ClickDebouncer.checkRapidClick { // 防止多次点击
                // 退出账号
                AlertDialog2(context, R.string.MakeSureToLeaveYourCurrentAccount)
                    .setLeftCallback { loginOut() }.build()
            }
        }
    }
}
