/*
 * Runs the settings screen, where each row either opens another screen or runs a local action such
 * as choosing a language or currency, clearing the cache, checking the version or logging out.
 * initEvent wires the rows, initData starts the currency request and the cache-size read, and
 * onResume re-reads the bound phone from SPUtil each time the screen resumes. The currency picker
 * depends on currencyList: getCurrencyInfos fills it and changeCurrency reads it. Language and
 * currency choices are written to SPUtil and shown in their rows at once. Logging out sends a
 * request, then clears local session data whether that request succeeds or fails.
 */
package com.module.unit.mine.business

import android.app.Activity
import android.content.Intent
import android.view.View

import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import app.navigation.AlertNavigator
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.CurrencyInfo
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.hyphenate.chat.ChatClient
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.DataCleanManager
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActySettingBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer

/**
 * Description：设置
 */
class SettingActivity : BaseActy<MineActySettingBinding>(R.layout.mine_acty_setting), View.OnClickListener {

    /**
     * Stays null until getCurrencyInfos succeeds, and is still null if the response has no
     * resultData; the currency row uses null to decide between requesting the list and opening the
     * picker.
     */
    private var currencyList: List<CurrencyInfo>? = null
    /**
     * Set in onResume from the "Mobile" key and passed on to the change-phone screen; an empty
     * value makes the row show the Unbound label.
     */
    private var mobile: String = ""
    private var mobileCode: String = ""

    override fun createBinding(): MineActySettingBinding = MineActySettingBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.llPersonInfo.setOnClickListener(this)
        binding.llChangePassword.setOnClickListener(this)
        binding.llSafetyManage.setOnClickListener(this)
        binding.llThirdPartyLogin.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.llBindPhone.setOnClickListener(this)
        // A later setOnClickListener on llCache in this method replaces this listener, and onClick
        // has no branch for this row, so taps go to the confirm-then-clear lambda.
        binding.llCache.setOnClickListener(this)
        binding.llFeedback.setOnClickListener(this)
        // The row is hidden when fingerprint authentication is unavailable; onClick checks the
        // same condition again before opening the security screen.
        binding.llSafetyManage.visibility = if (FingerprintUtils.canAuthenticate(context)) View.VISIBLE else View.GONE
        binding.llSettingPrivacy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val intent = Intent(context, PrivacySettingActivity::class.java)
                startActivity(intent)
            }
        }

        // 语言设置
        binding.tvLanguage.text = getLanguageName()
        binding.llLanguage.setOnClickListener {
            HsApplication.setCurrent(1)
            changeLanguage()
        }
        binding.llCurrencyType.setOnClickListener {
            HsApplication.setCurrent(1)
            // 币种未加载时先请求再弹出选择
            if (currencyList != null) {
                changeCurrency()
            } else {
                // Passing true makes getCurrencyInfos open the picker as soon as the list arrives
                // and show a toast if the request fails.
                getCurrencyInfos(true)
            }
        }

        // 清除缓存
        binding.llCache.setOnClickListener {
            // Clearing runs only from the dialog's listener, so nothing is deleted until the user
            // confirms.
            AlertDialog(context as Activity, com.base.app.core.R.string.MakeSureToClearCache).setListener {
                clearAppCache()
            }.build()
        }

        // 检测版本
        binding.llUpdateVersion.setOnClickListener {
            checkVersion()
        }
    }

    // 修改语言
    private fun changeLanguage() {
        // Each entry's type is the code stored as the language type and matched in
        // getLanguageName; the display order differs from the code order, so English (2) is listed
        // after Traditional Chinese (3). setDefault is given the stored code, not a list position.
        val beans = ArrayList<SelectEntity<Any?>>()
        beans.add(SelectEntity(0, ResUtils.getStr(com.base.app.core.R.string.LanguageSystem)))
        beans.add(SelectEntity(1, ResUtils.getStr(com.base.app.core.R.string.LanguageZHCH)))
        beans.add(SelectEntity(3, ResUtils.getStr(com.base.app.core.R.string.LanguageZHTW)))
        beans.add(SelectEntity(2, ResUtils.getStr(com.base.app.core.R.string.LanguageENUS)))
        beans.add(SelectEntity(5, ResUtils.getStr(com.base.app.core.R.string.LanguageJAPAN)))
        BottomSelectDialog(context as Activity, { _, item ->
            HsUtil.setLanguage(context as Activity, item.type, true)
            // The label takes the chosen entry's title directly instead of reading SPUtil again.
            binding.tvLanguage.text = item.title
        }).setDefault(SPUtil.getLanguageType()).setTitle(ResUtils.getStr(com.base.app.core.R.string.LanguageSetting)).build(beans)
    }

    // 获取当前语言
    private fun getLanguageName(): String {
        // Any code other than 1, 2, 3 or 5 falls to the system label, so both 0 and an unknown
        // stored value such as 4 show "system".
        return when (SPUtil.getLanguageType()) {
            1 -> {
                ResUtils.getStr(com.base.app.core.R.string.LanguageZHCH)
            }
            3 -> {
                ResUtils.getStr(com.base.app.core.R.string.LanguageZHTW)
            }
            2 -> {
                ResUtils.getStr(com.base.app.core.R.string.LanguageENUS)
            }
            5 -> {
                ResUtils.getStr(com.base.app.core.R.string.LanguageJAPAN)
            }
            else -> {
                ResUtils.getStr(com.base.app.core.R.string.LanguageSystem)
            }
        }
    }

    // 修改币种
    private fun changeCurrency() {
        // The var is copied to a local so it can be smart-cast; when the list is still null,
        // nothing opens.
        val list = currencyList
        if (list != null) {
            val beans = ArrayList<SelectEntity<Any?>>()
            for (i in list) {
                // The entry's type is the currencyType, its title is the description, and its data
                // is the whole CurrencyInfo, which the callback reads back.
                beans.add(SelectEntity(i.currencyType, i.currencyDesc, i))
            }

            // The callback stores the type, symbol and code; a missing symbol or code is stored as
            // an empty string. The row then shows the currency field rather than the description
            // used in the list.
            BottomSelectDialog(context as Activity, { _, item ->
                val currencyInfo = item.data as CurrencyInfo?
                SPUtil.setCurrencyType(item.type)
                SPUtil.setCurrencySymbol(currencyInfo?.currencySymbol ?: "")
                SPUtil.setCurrencyCode(currencyInfo?.currencyCode ?: "")
                binding.tvCurrencyType.text = currencyInfo?.currency
            }).setDefault(SPUtil.getCurrencyType()).setTitle(ResUtils.getStr(com.base.app.core.R.string.CurrencySetting)).build(beans)
        }
    }


    /**
     * false means a load here neither opens the picker nor shows a toast on failure.
     */
    override fun initData() {
        // 获取币种
        getCurrencyInfos(false)

        // Joins the localized label, a full-width colon and the app version name, for example
        // label + "：" + the version name.
        val currentVersion = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.CurrentVersion), "：", XUtils.APP_VERSION_NAME)
        binding.tvVersion.text = currentVersion

        // 获取缓存
        try {
            // The emitter computes one size string, which passes through RxUtils.rxSchedulerHelper
            // before the Consumer writes it to tvCache; addBeSubscribe keeps the subscription.
            addBeSubscribe(Observable.create(ObservableOnSubscribe<String> { t ->
                t.onNext(DataCleanManager.getTotalCacheSize(this))
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(Consumer { s ->
                binding.tvCache.text = s
            }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, so a number changed while this screen was paused shows on return;
        // the casts rely on SPUtil returning a String for these keys.
        mobile = SPUtil.get("Mobile", "") as String
        mobileCode = SPUtil.get("MobileCode", "") as String
        // A bound number is shown through getDisplayMobile together with its code; an empty number
        // shows Unbound instead.
        binding.tvBindPhone.text = if (StrUtil.isNotEmpty(mobile)) StrUtil.getDisplayMobile(mobileCode, mobile)
        else ResUtils.getStr(com.base.app.core.R.string.Unbound)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_bind_phone -> {
                // 更改绑定手机号
                val intent = Intent(context, ChangeBindPhoneStep1Activity::class.java)
                // Passes the values last read in onResume, not fresh ones from storage.
                intent.putExtra("mobile", mobile)
                intent.putExtra("mobileCode", mobileCode)
                startActivity(intent)
            }
            R.id.ll_person_info -> {
                // 个人信息
                val intent = Intent(context, PersonInfoActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_change_password -> {
                // 修改密码
                ARouterCenter.HSU.toModifyPassword(0)
            }
            R.id.ll_safety_manage -> {
                // Checked again at tap time even though initEvent already hid the row when this
                // was false.
                if (FingerprintUtils.canAuthenticate(context)) {
                    // 安全管理
                    val intent = Intent(context, SecurityManageActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ll_third_party_login -> {
                // 第三方登录
                val intent = Intent(context, ThirdPartyManageActy::class.java)
                startActivity(intent)
            }
            R.id.ll_feedback -> {
                // 意见反馈
                val intent = Intent(context, FeedbackActy::class.java)
                startActivity(intent)
            }
            R.id.tv_login_out -> {
                // 退出登录
                AlertDialog(context as Activity, com.base.app.core.R.string.MakeSureToLeaveYourCurrentAccount).setListener {
                    // 退出登录
                    loginOut()
                }.build()
            }
        }
    }

    /**
     * 退出登录
     */
    private fun loginOut() {
        showLoading()
        val params = mutableMapOf<String, Any>()
        // 是否二次确定
        params["isConfirm"] = true

        // Both callbacks hide the loader and call loginExit, so the local logout happens even on a
        // server error or a network failure.
        addSubscribe(NetHelper.instance.apiCore()
            .loginExit(HsUtil.getRequestBody(params))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<Boolean>() {
                override fun onSuccess(data: BaseResp<Boolean>) {
                    hideLoading()
                    loginExit()
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    loginExit()
                }
            })
        )
    }

    // 清除缓存
    private fun clearAppCache() {
        try {
            addBeSubscribe(Observable.create(ObservableOnSubscribe<String> { t ->
                DataCleanManager.clearAllCache(applicationContext)
                t.onNext(DataCleanManager.getTotalCacheSize(this))
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(Consumer { s -> binding.tvCache.text = s }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除数据
     */
    private fun loginExit() {
        // Order: clear cached data, blank TOKEN, reset Gender to true, log out of the chat client,
        // then open login and finish this activity so it leaves the back stack.
        HsUtil.clearCache(context as Activity)
        SPUtil.put("TOKEN", "")
        SPUtil.put("Gender", true)

        // The chat logout runs only when the chat client reports an earlier login.
        if (ChatClient.getInstance().isLoggedInBefore) {
            // 退出登录 环信
            ChatClient.getInstance().logout(true, null)
        }

        ARouterCenter.toLogin(context)
        finish()
    }

    /**
     * 检测版本
     */
    private fun checkVersion() {
        // If resultData is null nothing is shown; if HsUtil.isAppUpdate reports a newer version
        // the update dialog opens; otherwise a "latest version" toast appears.
        this.retrofit<VersionEntity> {
            api { NetHelper.instance.apiCore().getVersionInfo() }
            onSuccess {
                val entity = it.resultData
                if (entity != null && HsUtil.isAppUpdate(entity, false)) {
                    // 升级
                    AlertNavigator.openUpdateDialog(context, entity, true)
                } else {
                    if (entity != null) ToastUtils.showShort(com.base.app.core.R.string.UsingTheLastestVersion)
                }
            }
        }
    }

    /**
     * 获取币种信息
     */
    private fun getCurrencyInfos(isShow: Boolean) {
        // isShow marks a request started by a tap: only then does success open the picker and
        // failure show a toast.
        addSubscribe(NetHelper.instance.apiCore()
            .getCurrencyInfos()
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<List<CurrencyInfo>>() {
                override fun onSuccess(data: BaseResp<List<CurrencyInfo>>) {
                    // Replaces the list on every success; a null resultData leaves it null, so the
                    // next tap on the currency row requests the list again.
                    currencyList = data.resultData

                    currencyList?.let {
                        for (c in it) {
                            // The row shows the first currency whose type matches the stored type;
                            // if none matches, the label keeps its previous text.
                            if (c.currencyType == SPUtil.getCurrencyType()) {
                                binding.tvCurrencyType.text = c.currency
                                break
                            }
                        }
                    }
                    // The picker opens only after currencyList is set, so changeCurrency sees the
                    // new list.
                    if (isShow) {
                        changeCurrency()
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    // Only tell the user when they tapped the row; the next tap requests the list again.
                    if (isShow) {
                        e.message?.let { ToastUtils.showShort(it) }
                    }
                }
            }))
    }
}
