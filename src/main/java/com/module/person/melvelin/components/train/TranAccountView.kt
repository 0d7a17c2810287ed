/*
 * Shows the 12306 train account the user is logged into, or a prompt to log in, and keeps that
 * account's id, name and password in this view. The host calls init first to set the activity, the
 * callback and the bind type. Login is started either by tapping the login label or through
 * nextStep, and both open the login screen through PRouterCenter. The result comes back through
 * onActivityResult, which stores the returned account, refreshes the labels and then notifies the
 * callback and any pending nextStep listener.
 */
package com.module.person.melvelin.components.train

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.IntentHelper
import com.module.person.melvelin.R
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.components.listener.IEvnoFenSelect

/**
 *Describe: 火车票选择登录12306-view 封装
 */
class TranAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
    IEvnoFenSelect {
    /**
     * Each lookup is lazy, so findViewById runs on first access, after the init block has inflated
     * the layout into this view.
     */
    private val llEvnoFenContainer by bindView<LinearLayout>(R.id.ll_train_account_container)
    private val tvAccountName by bindView<TextView>(R.id.tv_account_name)
    private val tvAccountDesc by bindView<TextView>(R.id.tv_account_desc)
    private val tvLoginAccount by bindView<TextView>(R.id.tv_login_account)

    private var callBack: ((EvnoFenEntity?) -> Unit)? = null
    /**
     * This is a one-shot action set by nextStep and run after a successful login result; tapping
     * the label clears it, so a manual switch never triggers it.
     */
    private var listener: (() -> Unit)? = null
    private var _accountId: String? = null
    private var _accountName: String? = null
    private var _accountPwd: String? = null
    private var activity: Activity? = null
    private var bindType = 0
    /**
     * These getters return an empty string instead of null, so callers never need null checks.
     */
    val accountId: String
        get() = _accountId ?: ""
    val accountName: String
        get() = _accountName ?: ""
    val accountPwd: String
        get() = _accountPwd ?: ""

    init {
        loadView(context, attrs)
    }

    private fun <V : View> bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_train_account, this)
    }

    fun init(activity: Activity?, isLogin: Boolean = false, defaultBindType: Int = 0, callBack: ((accountEntity: EvnoFenEntity?) -> Unit)? = null) {
        this.callBack = callBack
        this.activity = activity
        this.bindType = defaultBindType
        tvLoginAccount.isVisible = isLogin
        // This handler reads the stored bindType at click time, so later refreshBindType or
        // setChangeLogin calls change which login mode opens.
        tvLoginAccount.setOnClickListener {
            this@TranAccountView.listener = null
            PRouterCenter.toLoginTrainAccout(
                activity, EvnoFenEntity(_accountId, _accountName, _accountPwd),
                bindType
            )
        }
        // This starts in the empty state, showing the login prompt texts with no stored account.
        refreshAccountData("", "", "")
    }

    /**
     * The bindType argument goes only to the router and does not replace the stored bindType used
     * for the label.
     */
    fun nextStep(bindType: Int = 0, listener: (() -> Unit)? = null) {
        this.listener = listener
        PRouterCenter.toLoginTrainAccout(activity, EvnoFenEntity(_accountId, _accountName, _accountPwd), bindType)
    }

    fun refreshBindType(defaultBindType: Int) {
        this.bindType = defaultBindType
    }

    fun refreshAccountData(officialUser: EvnoFenEntity?) {
        if (null != officialUser)
            refreshAccountData(officialUser.accountId, officialUser.accountName, officialUser.accountPwd)
    }

    fun refreshAccountData(officialUser: TrainOfficialUserEntity?) {
        officialUser?.let {
            // This entity carries no password, so the stored password is cleared.
            refreshAccountData(it.id, it.officialUsername, null)
        }
    }

    fun refreshAccountData(_accountId: String? = null, _accountName: String? = null, _accountPwd: String? = null) {
        this._accountId = _accountId
        this._accountName = _accountName
        this._accountPwd = _accountPwd

        // With no name, the view shows the prompt texts; with a name, it shows that name and a
        // switch-account label.
        if (StrUtil.isEmpty(_accountName)) {
            tvAccountName.text = ResUtils.getStr(com.base.app.core.R.string.Login12306Account)
            tvAccountDesc.text = ResUtils.getStr(com.base.app.core.R.string.Login12306AccountDesc_1)
            tvLoginAccount.text = ResUtils.getStr(com.base.app.core.R.string.GoLogin)
        } else {
            tvAccountName.text = _accountName
            tvAccountDesc.text = ResUtils.getStr(com.base.app.core.R.string.Login12306AccountDesc_2)
            tvLoginAccount.text = ResUtils.getStr(com.base.app.core.R.string.SwitchAccount)
        }

        // Bind type 3 always forces the go-login label. For example, name "abc" with bindType 3
        // still shows GoLogin.
        if (bindType == 3) {
            tvLoginAccount.text = ResUtils.getStr(com.base.app.core.R.string.GoLogin)
        }
    }

    fun setChangeLogin(isLogin: Boolean, officialUser: TrainOfficialUserEntity? = null, bindType: Int = 0) {
        this.bindType = bindType
        tvLoginAccount.isVisible = isLogin
        tvLoginAccount.text = ResUtils.getStr(com.base.app.core.R.string.GoLogin)
        // The stored account changes only when the label is visible and a username is present;
        // otherwise the earlier account stays while the label text is reset.
        if (isLogin && StrUtil.isNotEmpty(officialUser?.officialUsername)) {
            refreshAccountData(officialUser?.id, officialUser?.officialUsername, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.ACCOUNT_LOGIN && resultCode == Activity.RESULT_OK) {
            // If the extra is missing, accountInfo is null, so the view resets to the prompt and
            // the callback receives null.
            val accountInfo = IntentHelper.getJsonExtra(data, "EvnoFenInfo", EvnoFenEntity::class.java, null)
            refreshAccountData(accountInfo?.accountId, accountInfo?.accountName, accountInfo?.accountPwd)
            callBack?.invoke(buildAccountInfo())
            listener?.invoke()
        }
    }

    private fun getPriceType(): Int {
        // This returns 1 when an account name is stored, otherwise 2.
        return if (StrUtil.isNotEmpty(_accountName)) {
            1
        } else 2
    }

    fun buildAccountInfo(): EvnoFenEntity? {
        // An account with an id but an empty name counts as no account and yields null.
        return if (StrUtil.isNotEmpty(_accountName)) {
            EvnoFenEntity(_accountId, _accountName, _accountPwd)
        } else null
    }
}
