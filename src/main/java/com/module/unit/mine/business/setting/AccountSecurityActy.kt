/*
 * Shows the account-security settings screen as a list of menu rows, each keyed by an integer type
 * from 11 to 15, and opens the matching screen when a row is tapped. initData builds the rows,
 * passes them to the lazily created adapter and then calls getUserInfo. getUserInfo fetches
 * permissions and user-center info at the same time, writes the phone number into row 11 and
 * caches name and phone through SPUtil. Because the event bus is enabled, every received
 * MessageEvent repeats that refresh.
 */
package com.module.unit.mine.business.setting

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.api.NetHelper
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.SPUtil
import com.module.unit.mine.business.setting.adapter.BasicCellItemAdapter
import com.module.unit.mine.databinding.MineActyAccountSecurityBinding
import kotlinx.coroutines.async

class AccountSecurityActy : BaseActy<MineActyAccountSecurityBinding>(com.module.unit.mine.R.layout.mine_acty_account_security) {

    /** 菜单信息 */
    val basicInfoAdapter: BasicCellItemAdapter by lazy {
        // The first access to this property, from initData, also sets up rvMenu's layout manager
        // and adapter as a side effect.
        BasicCellItemAdapter(ArrayList(), ::operationMenuInfo).apply {
            binding.rvMenu.layoutManager = LinearLayoutManager(this@AccountSecurityActy.context)
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.isNestedScrollingEnabled = false
            binding.rvMenu.adapter = this
        }
    }

    override fun initData() {
        // These type numbers must match the branches in operationMenuInfo and the updateValue(11,
        // …) call in getUserInfo.
        val menuList = ArrayList<BasicCellInfoEntity>()
        //关联手机号
        menuList.add(BasicCellInfoEntity(11, ResUtils.getStr(R.string.LinkYourCellphone)).apply { top = true })
        //更改密码
        menuList.add(BasicCellInfoEntity(12, ResUtils.getStr(R.string.ChangePassword)))
        //第三方关联
        menuList.add(BasicCellInfoEntity(13, ResUtils.getStr(R.string.ThirdPartyRelation)).apply { value = ResUtils.getStr(R.string.BindUnbind) })
        //TouchID验证
        if (FingerprintUtils.canAuthenticate(context)) {
            // The fingerprint row is added only when the device can authenticate, so it is the
            // only row that may be absent.
            menuList.add(BasicCellInfoEntity(14, ResUtils.getStr(R.string.TouchIDLogin)))
        }
        //账号注销
        menuList.add(BasicCellInfoEntity(15, ResUtils.getStr(R.string.AccountCancel)).apply { top = true })
        basicInfoAdapter.setNewData(menuList)
        getUserInfo()
    }

    private fun getUserInfo() {
        showLoading()

        retrofit<UserCenterInitEntity?> {
            api {
                // Load permissions and user center info in parallel
                val permissions = async { NetHelper.getInstance().apiKt().getPermissions() }
                val userInfo = async { NetHelper.getInstance().apiKt().getUserCenterInitInfo() }
                // Both requests were already started by async, so awaiting userInfo first does not
                // make them run one after the other.
                val userResult = userInfo.await()
                // Permissions are stored before the block returns, so this happens before
                // onSuccess runs.
                PermissionsManage.getInstance().refreshData(permissions.await())
                userResult
            }
            onSuccess { resultEntity ->
                hideLoading()
                val entity = resultEntity.resultData
                val userInfoEntity = entity?.userInfo
                val mobile = userInfoEntity?.mobile ?: ""
                val countryCode = userInfoEntity?.mobileCountryCode ?: ""
                // An empty mobile shows the Unbound text; otherwise the number is formatted
                // together with its country code.
                basicInfoAdapter.updateValue(11, if (StrUtil.isNotEmpty(mobile)) StrUtil.getDisplayMobile(countryCode, mobile) else ResUtils.getStr(R.string.Unbound))

                // These values are written whenever the call succeeds, as empty strings if
                // userInfo is null.
                SPUtil.put("MyName", userInfoEntity?.name ?: "")
                SPUtil.put("Mobile", mobile)
                SPUtil.put("MobileCode", countryCode)
            }
            onFailed { throwable, code ->
                hideLoading()
                // On failure, row 11 keeps whatever value it showed before.
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /** 菜单信息的点击事件 */
    fun operationMenuInfo(entity: BasicCellInfoEntity, adapter: BasicCellItemAdapter) {
        // A type with no branch here does nothing.
        when (entity.type) {
            11 -> ARouterCenter.APP.toWebUrl(HostUrl.getResetLinkCellPhoneUrl())
            12 -> ARouterCenter.HSU.toModifyPassword(0)
            13 -> startActivity(Intent(context, ThirdPartyManageActy::class.java))
            14 -> startActivity(Intent(context, SecurityManageActivity::class.java))
            15 -> startActivity(Intent(context, AccountCancelActy::class.java))
        }
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // The event's content is not checked; any message triggers a reload.
        getUserInfo()
    }

    override fun createBinding(): MineActyAccountSecurityBinding = MineActyAccountSecurityBinding.inflate(layoutInflater)

    override fun isEventBusEnable() = true

}
