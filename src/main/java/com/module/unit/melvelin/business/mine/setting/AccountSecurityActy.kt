/*
 * Shows the account security menu as a list of typed rows and routes each tap to the matching
 * screen or web page. initData first shows default rows built from null data, and then getUserInfo
 * loads the user-center info. On success the rows are rebuilt, the phone number and country code
 * are cached in fields, and the user info is saved via TravelUtils. Any event-bus message triggers
 * the same reload. Row types are shared between buildCellItems and handleCellClick: 11 phone, 12
 * login password, 13 third-party links, 15 account cancellation and 17 booking password.
 */
package com.module.unit.melvelin.business.mine.setting

import android.content.Intent
import androidx.compose.ui.text.style.TextAlign
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog
import app.event.EventMessage
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import com.base.app.core.R.string
import com.base.app.core.model.entity.company.ReservationPasswordInfoEntity
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.menu.BasicCellInfoEntity
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.HostUrl
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.mine.adapter.BasicCellItemAdapter
import com.module.unit.melvelin.databinding.ActyAccountSecurityBinding

/**
 * 个人中心 - 安全设置页
 *
 * @see BasicCellItemAdapter
 * @see TorroTiaSetActy
 * @see ThirdPartyManageActy
 * @see ModuleNavigator
 */
class AccountSecurityActy : BaseActy<ActyAccountSecurityBinding>(R.layout.acty_account_security) {
    /**
     * Set from the last successful user-info load and empty before that. openBookingPasswordSet reads it.
     */
    private var mobileCountryCode: String = ""

    /**
     * Holds the mobile number from the last successful load, or an empty string.
     * openBookingPasswordSet requires it to be non-blank.
     */
    private var mobile: String = ""

    /**
     * 收到事件后刷新用户信息。
     */
    override fun onEventMessage(event: EventMessage?) {
        // Every message triggers a reload, whatever its content.
        super.onEventMessage(event)
        getUserInfo()
    }

    /**
     * The adapter is lazy, so the RecyclerView is configured and the adapter attached on first
     * use, which happens in initData.
     */
    private val adapter: BasicCellItemAdapter by lazy { this.createAdapter() }

    /**
     * 构建安全设置条目列表。
     *
     * @param data 个人中心初始化数据
     */
    fun buildCellItems(data: UserCenterInitEntity?): MutableList<BasicCellInfoEntity> {
        // Row order follows insertion: phone, login password, optional booking password,
        // third-party links and cancellation. With null data the phone row shows the Unbound text
        // and no booking-password row is added; this is the default list shown before loading.
        val list: MutableList<BasicCellInfoEntity> = ArrayList()

        val userInfo = if (data != null) data.userInfo else null
        val trim = userInfo?.mobile ?: ""
        val trim1 = userInfo?.mobileCountryCode ?: ""

        list.add(BasicCellInfoEntity(
                11,
                UiUtils.getStringOrEmpty(string.LinkYourCellphone)
            )
                .apply {
                isTop = true
                // A blank mobile shows the Unbound text. Otherwise the country code and the mobile
                // are joined by StringUtils.concatWithSpace.
                value =
                    if (StringUtils.hasText(trim)) StringUtils.concatWithSpace(
                        trim1,
                        trim
                    ) else UiUtils.getStringOrEmpty(string.Unbound)
            }
        )

        list.add(
                BasicCellInfoEntity(
                    12,
                    UiUtils.getStringOrEmpty(string.ChangeLoginPwd))
        )

        // 添加预订密码选项
        val reservationPasswordInfo = if (data != null) data.reservationPasswordInfo else null
        // The booking-password row appears only when this info exists and
        // IsDisplayReservationPassword is true. Its value then shows whether a password is already
        // set.
        var bookingPasswordInfo: ReservationPasswordInfoEntity? = null
        if (reservationPasswordInfo != null) {
            if (reservationPasswordInfo.IsDisplayReservationPassword) {
                bookingPasswordInfo = reservationPasswordInfo
            }
        }
        if (bookingPasswordInfo != null) {
            list.add(
                BasicCellInfoEntity(
                    17,
                    UiUtils.getStringOrEmpty(string.SetBookingPwd)
                )
                    .apply {
                    value =
                        UiUtils.getStringOrEmpty(if (bookingPasswordInfo.IsSetReservationPassword) string.AlreadySetting else string.NotSet)
                }
            )
        }

        list.add(
                BasicCellInfoEntity(
                    13,
                    UiUtils.getStringOrEmpty(string.ThirdPartyRelation))
                .apply {
                value = UiUtils.getStringOrEmpty(string.BindUnbind)
            }
        )
        list.add(
                BasicCellInfoEntity(
                    15,
                    UiUtils.getStringOrEmpty(string.AccountCancel))
                .apply {
                isTop = true
            }
        )

        return list
    }

    /**
     * 打开预订密码设置页。
     */
    private fun openBookingPasswordSet() {
        // A blank mobile shows a warning dialog instead of opening the setting screen. That screen
        // receives the cached mobile and country code under the keys mobile and mobileCode.
        if (StringUtils.isBlankOrNull(mobile)) {
            showNoBindPhoneTip()
            return
        }
        val intent = Intent(
                this.context2,
                TorroTiaSetActy::class.java
            )
            .putExtra("mobile", mobile)
            .putExtra("mobileCode", mobileCountryCode)
        startActivity(intent)
    }

    /**
     * 创建列表配置。
     */
    private fun createAdapter(): BasicCellItemAdapter {
        val basicCellItemAdapter = BasicCellItemAdapter(
                ArrayList<BasicCellInfoEntity>()
            ) { item: BasicCellInfoEntity, adapter: BasicCellItemAdapter ->
            this.handleCellClick(
                item,
                adapter
            )
        }
        binding.rvMenu.setLayoutManager(LinearLayoutManager(this.context2))
        binding.rvMenu.setHasFixedSize(true)
        // Fixed size skips relayout when items change, and disabling nested scrolling stops the
        // list from dispatching nested scroll events to a parent.
        binding.rvMenu.setNestedScrollingEnabled(false)
        binding.rvMenu.setAdapter(basicCellItemAdapter)
        return basicCellItemAdapter
    }

    override fun createBinding(): ActyAccountSecurityBinding {
        return ActyAccountSecurityBinding.inflate(getLayoutInflater())
    }

    /**
     * 处理各安全设置条目点击事件。
     *
     * @param item 条目信息
     * @param adapter 列表适配器
     */
    private fun handleCellClick(item: BasicCellInfoEntity, adapter: BasicCellItemAdapter?) {
        // Any type without a branch is ignored.
        when (item.type) {
            12 -> {
                // 修改登录密码
                ModuleNavigator.openModifyPassword()
            }
            11 -> {
                // 绑定手机号
                AppNavigator.openWebIntercept(HostUrl.getResetLinkCellPhoneUrl())
            }
            13 -> {
                // 第三方关联管理
                startActivity(
                        Intent(this.context2, ThirdPartyManageActy::class.java)
                    )
            }
            15 -> {
                // 账户注销
                startActivity(
                        Intent(this.context2, AccountCancelActy::class.java)
                    )
            }
            17 -> {
                // 预订密码设置
                openBookingPasswordSet()
            }
        }
    }

    /**
     * 未绑定手机号提示。
     */
    private fun showNoBindPhoneTip() {
        (HsAlertWarnComposeDialog(
            this,
            content = AlertContentConfig(
                textAlign =TextAlign.Center,
                title =UiUtils.getStringOrEmpty(string.Tips_2),
                builderContent = UiUtils.getStringOrEmpty(string.NoBindPhoneTip)
            ),
            btn = AlertSingleBtnConfig(
                btnText = UiUtils.getStringOrEmpty(string.OK)
            )
        )).show()
    }

    /**
     * 配置用户信息请求。
     */
    private fun configureUserInfoRequest(retrofit: RetrofitDSL<UserCenterInitEntity?>) {
        // api supplies the call, and onSuccess and onFailed route the response to the handlers
        // below. The boolean passed to the failure callback is ignored.
        retrofit.api { NetHelper.getInstance().apiKt().getUserCenterInitInfo() }
        retrofit.onSuccess { data: BaseResp<UserCenterInitEntity?> -> this.onUserInfoSuccess(data) }
        retrofit.onFailed { e: HSThrowable, _: Boolean -> this.onUserInfoError(e) }
    }

    /**
     * 加载用户信息并刷新页面。
     */
    private fun getUserInfo() {
        // The loading indicator is shown here and hidden by whichever of onUserInfoSuccess or
        // onUserInfoError runs.
        showLoading()
        retrofit {
            this@AccountSecurityActy.configureUserInfoRequest(
                this
            )
        }
    }

    /**
     * 刷新安全设置条目。
     *
     * @param data 个人中心初始化数据
     */
    private fun onUserInfoSuccess(data: BaseResp<UserCenterInitEntity?>) {
        hideLoading()
        val userCenterData = data.resultData
        // Both fields are overwritten before the null check, so a response without data clears
        // them while the list keeps its previous rows.
        mobile = userCenterData?.userInfo?.mobile ?: ""
        mobileCountryCode = userCenterData?.userInfo?.mobileCountryCode ?: ""
        if (userCenterData != null) {
            // Rows are rebuilt from scratch with setNewData, and the user info is saved only when
            // data is present.
            adapter.setNewData(buildCellItems(userCenterData))
            TravelUtils.saveUserInfo(userCenterData.userInfo)
        }
    }

    /**
     * 加载失败提示。
     */
    private fun onUserInfoError(e: HSThrowable) {
        hideLoading()
        // The error message is shown as a toast, and the list keeps its current rows.
        ToastUtils.showText(e.message)
    }

    override fun initData() {
        // 先显示默认项，再加载用户信息
        adapter.setNewData(buildCellItems(null))
        getUserInfo()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }
}
