/*
 * Settings screen: it shows the app version, cache size, current language and bound phone, and
 * sends taps on to language switching, cache clearing, version checks, privacy, about, phone
 * rebinding and logout. Click wiring happens in initEvent. Three views end up on the shared
 * onClick, and the other rows get lambdas that call small handler methods. Network actions go
 * through the retrofit DSL, where a configure method sets the request and the success and failure
 * callbacks. onResume fills the mobile fields and onClick reads them when it opens the rebinding
 * screen, so they stay empty strings until the first resume.
 */
package com.module.person.melvelin.business.mine.setting

import android.content.Intent
import android.view.View
import app.api.ApiServices
import app.dialog.AlertDialog2
import app.navigation.AlertNavigator
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.CacheUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.mine.bind.ChangeBindPhoneStep1PActy
import com.module.person.melvelin.databinding.PActySettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//设置
class SettingPActy : BaseActy<PActySettingBinding>(R.layout.p_acty_setting), View.OnClickListener {

    //选择语言
    private fun onLanguageSelected(pos: Int, item: SelectEntity<*>) {
        val type = item.type
        // Restarts using the id stored with the chosen entry (0, 1, 3, 2 or 5, as built in
        // showLanguageDialog). The label is set after the restart call returns.
        TravelUtils.restartActivity(context2, type, true)
        binding.tvLanguage.text = item.title
    }

    // ===== 版本弹窗处理 =====
    private fun checkVersion() {
        retrofit { configureCheckVersion(this) }
    }

    private fun configureCheckVersion(dsl: RetrofitDSL<VersionEntity>) {
        dsl.api {
            val body = mutableMapOf<String, Any>()
            // The request body is an empty map, so the version check sends no parameters.
            ApiServices.instance.hsService.getVersionInfo(TravelUtils.mapToJsonRequestBody(body))
        }

        dsl.onSuccess { resp ->
            handleVersionResult(resp)
        }
    }

    private fun handleVersionResult(resp: BaseResp<VersionEntity>) {
        val entity = resp.resultData

        // A null result shows nothing. A non-null one opens the update dialog when isNeedUpdate
        // reports a newer version, and otherwise shows a toast saying the app is current.
        if (entity != null && TravelUtils.isNeedUpdate(entity, false)) {
            // 新版本逻辑
            AlertNavigator.showVersionDialog(context2, entity, true)
        } else if (entity != null) {
            // 已经是最新版本
            ToastUtils.showResource(string.UsingTheLastestVersion)
        }
    }

    private fun onPrivacyClick(v: View) {
        // Rapid repeated taps are filtered out, so the privacy screen is not opened twice.
        ClickDebouncer.checkRapidClick { openPrivacySetting() }
    }

    //跳转隐私设置界面
    private fun openPrivacySetting() {
        val intent = Intent(context2, PrivacySettingPActy::class.java)
        startActivity(intent)
    }

    private fun onLanguageClick(v: View) {
        HsApplication.setActionType(1)
        showLanguageDialog()
    }

    private fun onClearCacheClick(v: View) {
        // Only the dialog's left-button callback clears the cache.
        AlertDialog2(context2, string.MakeSureToClearCache)
            .setLeftCallback { confirmClearCache() }.build()
    }

    private fun confirmClearCache() {
        clearAppCache()
    }

    private fun onVersionClick(v: View) {
        checkVersion()
    }

    // ===== 退出登录与弹窗 =====
    private fun clearLoginState() {
        TravelUtils.logoutCleanup(context2)
        AppNavigator.openLogin(context2)
    }

    private fun logout() {
        showLoading()
        // The loading indicator stays up until one of the callbacks below hides it.
        retrofit { configureLoginOut(this) }
    }

    private fun configureLoginOut(dsl: RetrofitDSL<Boolean>) {
        dsl.api {
            val body = mutableMapOf<String, Any>()
            //退出登录
            body["isConfirm"] = true
            NetHelper.getInstance().apiCore()
                .loginExit(TravelUtils.mapToJsonRequestBody(body))
        }

        dsl.onSuccess { resp ->
            onLoginOutSuccess(resp)
        }

        // A failure takes the same path as success: local login state is cleared and the login
        // screen opened, so a failed request still logs the user out on this device.
        dsl.onFailed { e, flag ->
            onLoginOutFailed(e, flag)
        }
    }

    private fun onLoginOutSuccess(resp: BaseResp<Boolean>) {
        hideLoading()
        clearLoginState()
    }

    private fun onLoginOutFailed(e: HSThrowable, flag: Boolean) {
        hideLoading()
        clearLoginState()
    }

    private fun confirmLoginOut() {
        logout()
    }

    // ===== 初始化与通用方法 =====

    private fun showLanguageDialog() {
        // Entries are added in display order 0, 1, 3, 2, 5. Each number is the id kept in
        // AppPreferences.language and must match the cases in currentLanguageName.
        val items = ArrayList<SelectEntity<*>>()
        items.add(
            SelectEntity<Any>(
                0,
                ResourceHelper.getAppString(string.LanguageSystem)
            ) //0  1  3  2  5
        )
        items.add(SelectEntity<Any>(1, ResourceHelper.getAppString(string.LanguageZHCH)))
        items.add(SelectEntity<Any>(3, ResourceHelper.getAppString(string.LanguageZHTW)))
        items.add(SelectEntity<Any>(2, ResourceHelper.getAppString(string.LanguageENUS)))
        items.add(SelectEntity<Any>(5, ResourceHelper.getAppString(string.LanguageJAPAN)))
        BottomSelectDialog(context2) { pos, item ->
            onLanguageSelected(pos, item)
        }
            .setType(AppPreferences.language)
            .setTitleText(ResourceHelper.getAppString(string.LanguageSetting))
            .showWithItems(items)
    }

    private fun clearAppCache() {
        try {
            launch {
                // Clearing and measuring both run on the IO dispatcher. The measured size is
                // returned and written to the label back in the launching coroutine.
                val size = withContext(Dispatchers.IO) {
                    CacheUtils.clearCache(applicationContext)
                    CacheUtils.getCacheSize(context2)
                }

                binding.tvCache.text = size
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun currentLanguageName(): String {
        // Any stored value other than 1, 2, 3 or 5, including 0, shows the system-language label.
        return when (AppPreferences.language) {
            1 -> ResourceHelper.getAppString(string.LanguageZHCH)
            2 -> ResourceHelper.getAppString(string.LanguageENUS)
            3 -> ResourceHelper.getAppString(string.LanguageZHTW)
            5 -> ResourceHelper.getAppString(string.LanguageJAPAN)
            else -> ResourceHelper.getAppString(string.LanguageSystem)
        }
    }

    override fun createBinding(): PActySettingBinding =
        PActySettingBinding.inflate(layoutInflater)

    override fun initData() {
        //设置版本号
        binding.tvVersion.text = StringUtils.concat(
            ResourceHelper.getAppString(string.VersionNumber), " ",
            AppGlobals.versionName
        )

        try {
            launch {
                // This only measures the cache; clearAppCache does the clearing.
                val size = withContext(Dispatchers.IO) {
                    CacheUtils.getCacheSize(context2)
                }

                binding.tvCache.text = size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvLoginOut.setOnClickListener(this)
        binding.llBindPhone.setOnClickListener(this)
        binding.llCache.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)

        binding.llSettingPrivacy.setOnClickListener {
            onPrivacyClick(it)
        }

        // The language label is filled once here from the stored preference, and
        // onLanguageSelected updates it after a pick.
        binding.tvLanguage.text = currentLanguageName()
        binding.llLanguage.setOnClickListener {
            onLanguageClick(it)
        }

        // This replaces the listener set on this row above, so tapping it opens the clear-cache
        // confirmation instead of reaching onClick.
        binding.llCache.setOnClickListener {
            onClearCacheClick(it)
        }

        binding.llUpdateVersion.setOnClickListener {
            onVersionClick(it)
        }
    }

    /**
     * Filled from SettingsStore in onResume and passed to the rebinding screen. Both stay empty
     * strings until then.
     */
    private var mobile: String = ""
    private var mobileCode: String = ""

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_bind_phone -> {
                val intent = Intent(context2, ChangeBindPhoneStep1PActy::class.java)
                intent.putExtra("mobile", mobile)
                intent.putExtra("mobileCode", mobileCode)
                startActivity(intent)
            }

            R.id.ll_about_us -> {
                startActivity(Intent(context2, AboutPActy::class.java))
            }

            R.id.tv_login_out -> {
                // Logout starts only when the dialog's left button is pressed.
                AlertDialog2(context2, string.MakeSureToLeaveYourCurrentAccount).setLeftCallback { confirmLoginOut() }
                    .build()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        //是否绑定手机
        mobile = SettingsStore.get("Mobile", "") as String
        mobileCode = SettingsStore.get("MobileCode", "") as String
        binding.tvBindPhone.text = if (StringUtils.isNotEmpty(mobile)) {
            StringUtils.prependWithSpace(mobileCode, mobile)
        } else {
            ResourceHelper.getAppString(string.Unbound)
        }
    }


}
