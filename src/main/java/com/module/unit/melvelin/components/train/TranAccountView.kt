/*
 * Shows the train booking account on file and lets the user log in or switch it through a separate
 * login screen. bindAccount must run first: it stores the activity and callback and resets the
 * view to the empty prompt state. startLogin sends the current account data to the router.
 * onActivityResult then reads the returned account, redraws the view, and notifies callBack first
 * and listener second. The account fields are private and change only through setAccountInfo,
 * which also keeps the three labels in step with them.
 */
package com.module.unit.melvelin.components.train

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.booking.ui.ActivityResultListener
import app.callback.VoidAction
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R

class TranAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {
    private var activity: Activity? = null
    private var accountId: String? = null
    private var accountName: String? = null
    private var accountPwd: String? = null
    /**
     * Each child view is found on first access, after initView has inflated the layout.
     */
    private val llEvnoFenContainer: LinearLayout by lazyFindView(R.id.ll_train_account_container)
    private val tvAccountDesc: TextView by lazyFindView(R.id.tv_account_desc)
    private val tvAccountName: TextView by lazyFindView(R.id.tv_account_name)
    private val tvLoginAccount: TextView by lazyFindView(R.id.tv_login_account)
    var listener: VoidAction? = null
    var defaultBindType = 0
    var orderId: String? = null
    var validateOrderType = 0
    // 支持跳过验证
    var supportSkip = false

    var callBack:((data: EvnoFenEntity?)->Unit)? = null

    init {
        initView(context, attrs)
    }

    // 延迟查找子视图
    private fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * These three getters return "" instead of null, so callers never see a missing field.
     */
    fun getAccountId(): String = accountId ?: ""

    fun getAccountName(): String = accountName ?: ""

    fun getAccountPwd(): String = accountPwd ?: ""

    fun buildAccountEntity(): EvnoFenEntity? {
        // There is no entity without an account name; an id or password alone gives null.
        return if (StringUtils.isNotEmpty(accountName)) {
            EvnoFenEntity(accountId, accountName, accountPwd)
        } else null
    }

    fun bindAccount(activity: Activity?, isLogin: Boolean = false, bindType: Int = 0, callBack:((data: EvnoFenEntity?)->Unit)?=null) {
        this.callBack = callBack
        this.activity = activity
        defaultBindType = bindType
        // bindAccount resets supportSkip to false, so a caller that allows skipping must set it
        // after binding.
        supportSkip = false

        tvLoginAccount.visibility = if (isLogin) View.VISIBLE else View.GONE
        tvLoginAccount.setOnClickListener {
            startLogin(defaultBindType)
        }

        setAccountInfo("", "", "")
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_train_account, this)
    }

    fun startLogin(bindType: Int = 0, listener: VoidAction? = null) {
        // The listener is replaced on every call, and calling with none clears an earlier one.
        this.listener = listener
        // The entity carries the order id and validation type, so the login screen receives the
        // order context with the account.
        val accountData = EvnoFenEntity(accountId, accountName, accountPwd)
        accountData.validateOrderType = validateOrderType
        accountData.orderId = orderId
        BusinessRouter.openEvnoFenLogin(activity, accountData, bindType, supportSkip)
    }

    fun setAccount(officialUser: EvnoFenEntity?) {
        officialUser?.let {
            setAccountInfo(it.accountId, it.accountName, it.accountPwd)
        }
    }

    fun setOfficialUser(officialUser: TrainOfficialUserEntity?) {
        officialUser?.let {
            // An official user has no password, so any stored password is cleared.
            setAccountInfo(officialUser.id, officialUser.officialUsername, null)
        }
    }

    fun setAccountInfo(accountId: String? = null, accountName: String? = null, accountPwd: String? = null) {
        this.accountId = accountId
        this.accountName = accountName
        this.accountPwd = accountPwd
        // With no name, the view shows the login prompt and the go-login label; with a name, it
        // shows the name and the switch-account label.
        if (StringUtils.isEmpty(accountName)) {
            tvAccountName.text = ResourceHelper.getAppString(string.Login12306Account)
            tvAccountDesc.text = ResourceHelper.getAppString(string.Login12306AccountDesc_1)
            tvLoginAccount.text = ResourceHelper.getAppString(string.GoLogin)
        } else {
            tvAccountName.text = accountName
            tvAccountDesc.text = ResourceHelper.getAppString(string.Login12306AccountDesc_2)
            tvLoginAccount.text = ResourceHelper.getAppString(string.SwitchAccount)
        }

        // When the bind type is 3, the go-login label is used even if an account is shown.
        if (defaultBindType == 3) {
            tvLoginAccount.text = ResourceHelper.getAppString(string.GoLogin)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.ACCOUNT_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // If the result has no "EvnoFenInfo" extra, every field is cleared and callBack
                // receives null.
                val accountEntity: EvnoFenEntity? = IntentExtras.getObject(data, "EvnoFenInfo", EvnoFenEntity::class.java, null)

                setAccountInfo(accountEntity?.accountId, accountEntity?.accountName, accountEntity?.accountPwd)

                callBack?.invoke(buildAccountEntity())
                listener?.invoke()
            }
        }
    }

}
