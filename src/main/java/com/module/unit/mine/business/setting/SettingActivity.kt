/*
 * Builds a settings screen as a list of eight typed menu cells and routes each tap, by the cell's
 * type number, to another screen, a bottom picker, a confirm dialog, a web page or a version
 * check. initData fills the list, then fills in the cache size, the stored currency's name and the
 * version status later, each through the adapter's updateValue with that cell's type number. The
 * language and currency pickers save the choice through SPUtil. currencyList is shared by the
 * currency cell label and the currency picker. Logging out calls the server, then clears local
 * session data and opens login whether or not the call succeeds.
 */
package com.module.unit.mine.business.setting

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import app.navigation.AlertNavigator
import com.base.hs.net.HostUrl
import com.base.hs.net.base.CurrencyInfo
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.DataCleanManager
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.base.app.core.api.NetHelper
import com.module.unit.mine.business.setting.adapter.BasicCellItemAdapter
import com.module.unit.mine.databinding.MineActySettingBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置
 */
class SettingActivity : BaseActy<MineActySettingBinding>(com.module.unit.mine.R.layout.mine_acty_setting) {

    /**
     * The adapter attaches itself to binding.rvMenu the first time it is touched, which is the
     * setNewData call in initData. Every tap hands the cell and the adapter to operationMenuInfo.
     */
    private val basicInfoAdapter: BasicCellItemAdapter by lazy {
        BasicCellItemAdapter(ArrayList()) { cellItem: BasicCellInfoEntity, adapter: BasicCellItemAdapter -> operationMenuInfo(cellItem, adapter) }.apply {
            binding.rvMenu.layoutManager = LinearLayoutManager(context)
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.isNestedScrollingEnabled = false
            binding.rvMenu.adapter = this
        }
    }

    /**
     * Holds only non-null entries from the last successful fetch. While it is empty, a tap on the
     * currency cell fetches the list before the picker opens.
     */
    var currencyList: List<CurrencyInfo> = ArrayList()

    override fun createBinding(): MineActySettingBinding {
        return MineActySettingBinding.inflate(layoutInflater)
    }

    //操作
    private fun operationMenuInfo(cellItem: BasicCellInfoEntity, adapter: BasicCellItemAdapter) {
        // These type numbers are the ones given to the cells in initData. A cell with any other
        // type does nothing when tapped.
        when (cellItem.type) {
            1 -> {
                //账户安全
                startActivity(Intent(context, AccountSecurityActy::class.java))
            }
            2 -> {
                //语言
                HsApplication.setCurrent(1)
                changeLanguage()
            }
            3 -> {
                //货币
                HsApplication.setCurrent(1)
                // The picker opens only once currencies are present. It opens at once if they are
                // already loaded, otherwise after a successful fetch. If the fetch fails, no
                // picker appears.
                getCurrencyInfos {
                    changeCurrency()
                }
            }
            4 -> {
                //隐私设置
                startActivity(Intent(context, PrivacySettingActivity::class.java))
            }
            5 -> {
                // 清除缓存
                HsAlertDialog(context as Activity, R.string.MakeSureToClearCache)
                        .setListener {
                            // Saved search keys are removed first. Then the file cache is cleared
                            // off the main thread and the size label is refreshed.
                            clearQueryCache()
                            clearAppCache()
                        }.build()
            }
            6 -> {
                // 版本更新
                checkVersion()
            }
            7 -> {
                // 投诉建议
                ARouterCenter.APP.toWebUrl(HostUrl.getSuggestionUrl())
            }
            8 -> {
                // 关于我们
                ARouterCenter.APP.toWebUrl(HostUrl.getAboutUsUrl())
            }
        }
    }

    //语言
    private fun changeLanguage() {
        // Each id is the language type passed to HsUtil.setLanguage, and getLanguageName maps the
        // same ids back to labels. The display order differs from the id order, with 3 before 2.
        val data = arrayListOf<SelectEntity<*>>()
        data.add(SelectEntity<Any>(0, ResUtils.getStr(R.string.LanguageSystem)))
        data.add(SelectEntity<Any>(1, ResUtils.getStr(R.string.LanguageZHCH)))
        data.add(SelectEntity<Any>(3, ResUtils.getStr(R.string.LanguageZHTW)))
        data.add(SelectEntity<Any>(2, ResUtils.getStr(R.string.LanguageENUS)))
        data.add(SelectEntity<Any>(5, ResUtils.getStr(R.string.LanguageJAPAN)))
        // setType preselects the stored language type, so the dialog opens on the current choice.
        BottomSelectHsDialog(context as Activity, {
            HsUtil.setLanguage(context as Activity, it.type, true)
        })
                .setTitleText(ResUtils.getStr(R.string.LanguageSetting))
                .setType(SPUtil.getLanguageType())
                .showWithItems(data)
    }

    //语言
    private fun getLanguageName(): String {
        val languageType = SPUtil.getLanguageType()
        // Any stored type other than 1, 2, 3 or 5, including 0, shows the system-language label.
        return when (languageType) {
            1 -> ResUtils.getStr(R.string.LanguageZHCH)
            2 -> ResUtils.getStr(R.string.LanguageENUS)
            3 -> ResUtils.getStr(R.string.LanguageZHTW)
            5 -> ResUtils.getStr(R.string.LanguageJAPAN)
            else -> ResUtils.getStr(R.string.LanguageSystem)
        }
    }

    //货币
    private fun changeCurrency() {
        val selectInfos = java.util.ArrayList<SelectEntity<*>>()
        for (item in currencyList) {
            // Each option carries its CurrencyInfo as data, so the callback can read the symbol,
            // code and name.
            selectInfos.add(SelectEntity(item.currencyType, item.currencyDesc, item))
        }
        BottomSelectHsDialog(context as Activity, {
            // If data is null, the type is still saved and the symbol and code fall back to empty
            // strings.
            val data = it.data as CurrencyInfo?
            SPUtil.setCurrencyType(it.type)
            SPUtil.setCurrencySymbol(data?.currencySymbol ?: "")
            SPUtil.setCurrencyCode(data?.currencyCode ?: "")
            // Cell 3 is the currency cell, so its value becomes the chosen currency's name.
            basicInfoAdapter.updateValue(3, data?.currency)
        })
                .setType(SPUtil.getCurrencyType())
                .setTitleText(ResUtils.getStr(R.string.CurrencySetting))
                .showWithItems(selectInfos)
    }


    override fun initEvent() {
        super.initEvent()
        //退出登录
        binding.tvLoginOut.setOnClickListener {
            // The confirm dialog is built inside the isFastDoubleClick callback, so it appears
            // only when that helper invokes the block.
            ClickDelayUtils.isFastDoubleClick{
                HsAlertDialog(context as Activity, R.string.MakeSureToLeaveYourCurrentAccount)
                        .setListener { loginOut() }.build()
            }

        }
    }


    override fun initData() {
        // The cache cell starts blank and the version cell starts with the raw version name. The
        // coroutine and the version check below replace both values.
        val data = ArrayList<BasicCellInfoEntity>()
        //账户安全
        data.add(BasicCellInfoEntity(1, ResUtils.getStr(R.string.AccountSecurity)).apply {
            top = true
            value = ResUtils.getStr(R.string.AccountOperations)
        })
        //语言
        data.add(BasicCellInfoEntity(2, ResUtils.getStr(R.string.Language)).apply {
            top = true
            value = getLanguageName()
        })
        //货币
        data.add(BasicCellInfoEntity(3, ResUtils.getStr(R.string.Currency)))
        //隐私设置
        data.add(BasicCellInfoEntity(4, ResUtils.getStr(R.string.AndroidSettingPrivacy)))
        //清理缓存
        data.add(BasicCellInfoEntity(5, ResUtils.getStr(R.string.ClearCache)).apply {
            top = true
            value = ""
        })
        //版本更新
        data.add(BasicCellInfoEntity(6, ResUtils.getStr(R.string.VersionUpdate)).apply {
            value = XUtils.APP_VERSION_NAME
        })
        //投诉建议
        data.add(BasicCellInfoEntity(7, ResUtils.getStr(R.string.Feedback)))
        //关于我们
        data.add(BasicCellInfoEntity(8, ResUtils.getStr(R.string.AboutUs)))
        // The updateValue calls that follow address cells by the type numbers set here, so the
        // list must be set before them.
        basicInfoAdapter.setNewData(data)

        try {
            launch {
                // The size is measured on Dispatchers.IO, and the cell is updated after control
                // returns to the launching context.
                val totalCacheSize = withContext(Dispatchers.IO) {
                    DataCleanManager.getTotalCacheSize(context)
                }
                basicInfoAdapter.updateValue(5, totalCacheSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Called without a listener, so it always fetches and only updates the currency label.
        getCurrencyInfos()
        // With a listener, checkVersion just reports the result and shows no dialog or toast. With
        // no update and a version name of 2.3.1, the cell reads "V2.3.1". If the request fails,
        // the initial value stays.
        checkVersion {
            if (it) {
                basicInfoAdapter.updateValue(6,
                        ResUtils.getStr(R.string.DetectedNewVersion),
                        true)
            } else {
                basicInfoAdapter.updateValue(6, "V${XUtils.APP_VERSION_NAME}")
            }
        }
    }

    //退出登录
    fun loginOut() {
        showLoading()
        retrofit<Boolean> {
            api {
                LinkedHashMap<String, Any>().run {
                    // The request body is a JSON-style map carrying only isConfirm = true.
                    this["isConfirm"] = true
                    NetHelper.getInstance().apiCore().loginExit(HsUtil.getRequestBody(this))
                }
            }
            onSuccess {
                hideLoading()
                loginExit()
            }
            // The failure path also runs loginExit, so the user is logged out locally even when
            // the server call fails.
            onFailed { _, _ ->
                hideLoading()
                loginExit()
            }
        }
    }


    //清除查询缓存
    private fun clearQueryCache() {
        SPUtil.delete("FlightDepartCityInfo")
        SPUtil.delete("FlightArriveCityInfo")
        SPUtil.delete("FlightGoDate")
        SPUtil.delete("FlightBackDate")
        SPUtil.delete("CabinType")
        SPUtil.delete("IntlCabinType")
        SPUtil.delete("HistorySegmentsByFlight")
        SPUtil.delete("HotelCheckInCity")
        SPUtil.delete("CheckInDate")
        SPUtil.delete("CheckOutDate")
        SPUtil.delete("hotelHistorySearchFilter")
        SPUtil.delete("HotelCreditCardInfo")
        SPUtil.delete("IntlCheckInCityNew")
        SPUtil.delete("IntlHotelHistorySearchFilter")
        SPUtil.delete("TrainDepartCity")
        SPUtil.delete("TrainArriveCity")
        SPUtil.delete("TrainGoDate")
        SPUtil.delete("TrainBackDate")
        SPUtil.delete("historyTripsByTrain")
    }

    //清除缓存
    private fun clearAppCache() {
        try {
            launch {
                val totalCacheSize = withContext(Dispatchers.IO) {
                    // Clearing and re-measuring happen in one IO block, so the label shows what
                    // remains after clearing.
                    DataCleanManager.clearAllCache(applicationContext)
                    DataCleanManager.getTotalCacheSize(context)
                }
                basicInfoAdapter.updateValue(5, totalCacheSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //退出登录
    fun loginExit() {
        // Local session data is reset before login opens. finish then removes this screen from the
        // back stack.
        HsUtil.clearCache(context as Activity)
        SPUtil.put("TOKEN", "")
        SPUtil.put("Gender", true)
        ARouterCenter.APP.toLogin(context)
        finish()
    }

    //版本更新
    private fun checkVersion(listener: ((isUpdate: Boolean) -> Unit)? = null) {
        retrofit<VersionEntity> {
            api {
                NetHelper.getInstance().apiCore().getVersionInfo()
            }
            onSuccess {
                val resultData = it.resultData
                // Used by the manual check from the menu when no listener is given. If there is no
                // update and resultData is null, neither the dialog nor the toast appears. No
                // failure handler is set, so a failed request shows nothing.
                val isUpdate = HsUtil.isAppUpdate(it.resultData)
                if (listener != null) {
                    listener.invoke(isUpdate)
                } else {
                    if (isUpdate) {
                        AlertNavigator.openUpdateDialog(context, resultData, true)
                    } else if (resultData != null) {
                        // 当前已是最新版本
                        ToastUtils.showShort(R.string.UsingTheLastestVersion)
                    }

                }
            }
        }
    }

    private fun getCurrencyInfos(listener: (() -> Unit)? = null) {
        // The cached list is reused only when a listener is passed. The listener-free call from
        // initData always fetches again.
        if (currencyList.size > 0 && listener != null) {
            listener.invoke()
        } else {
                retrofit<List<CurrencyInfo?>> {
                api {
                    NetHelper.getInstance().apiCore().getCurrencyInfos()
                }
                onSuccess {
                    // A null result becomes an empty list, so the next tap on the currency cell
                    // fetches again.
                    currencyList = it.resultData?.filterNotNull() ?: ArrayList()
                    for (item in currencyList) {
                        // The first currency whose type equals the stored type sets the label. If
                        // none matches, the cell keeps its current value.
                        if (item.currencyType == SPUtil.getCurrencyType()) {
                            basicInfoAdapter.updateValue(3, item.currency)
                            break
                        }
                    }
                    listener?.invoke()
                }
            }
        }
    }
}
