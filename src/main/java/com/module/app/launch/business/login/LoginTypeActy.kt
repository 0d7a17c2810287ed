/*
 * Shows the list of user identities that can be logged into and starts a login for the one tapped.
 * The list comes from a "LoginInfo" object in the intent when present. Otherwise it starts empty,
 * and the presenter fetches a toggle list that arrives in getToggleUserInfoSuccess. A tap calls
 * the presenter's login with that info when it exists, or switchLogin when it does not. The
 * presenter then calls back either to open home and finish, or to clear the current configuration.
 * The adapter is created lazily, and creating it also wires the RecyclerView, so its first use in
 * initData sets up the list.
 */
package com.module.app.launch.business.login

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.app.launch.mvp.contract.LoginTypeContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.login.LoginInfoEntity
import com.base.app.core.model.entity.login.LoginResult
import com.base.app.core.model.entity.login.LoginToggleResult
import com.base.app.core.model.entity.login.LoginTypeInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.app.launch.R
import com.module.app.launch.databinding.ActyLoginTypeBinding
import com.module.app.launch.mvp.presenter.LoginTypePresenter

/**
 * 切换登录用户选择页
 */
@StabilityInferred(parameters = 0)
@Route(path = "/launcher/start/SwitchLogin")
class LoginTypeActy : BaseMvpActy<ActyLoginTypeBinding, LoginTypePresenter>(R.layout.acty_login_type),
    LoginTypeContract.View {

    /**
     * Null when the intent carries no "LoginInfo" object. That null decides both whether initData
     * fetches a list and which presenter call a tap makes.
     */
    private val loginInfo: LoginInfoEntity? by lazy { readLoginInfo() }
    /**
     * First access builds the adapter and attaches it to typeList, so it needs the binding in
     * place.
     */
    private val adapter: LoginTypeAdapter by lazy { createAdapter() }

    override fun createPresenter(): LoginTypePresenter {
        return LoginTypePresenter()
    }

    override fun createBinding(): ActyLoginTypeBinding {
        return ActyLoginTypeBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean = true

    override fun initData() {
        //切换用户列表数据
        adapter.setNewData(loginInfo?.userInfos ?: ArrayList<LoginTypeInfoEntity>())
        //切换用户列表为空
        if (loginInfo == null) {
            //需要请求新的切换用户列表数据
            presenter.getToggleUserInfo()
        }
    }


    override fun initEvent() {
        super.initEvent()
        // topBar标题右侧点击事件
        binding.topBar.setRightClickListener { onBackClick(it) }

    }


    private fun onBackClick(view: View?) {
        finish()
    }


    private fun readLoginInfo(): LoginInfoEntity? {
        return IntentExtras.getObject(intent, "LoginInfo", LoginInfoEntity::class.java, null)
    }

    // RecyclerView初始化
    private fun createAdapter(): LoginTypeAdapter {
        val adapter = LoginTypeAdapter(ArrayList())
        // The typed outer adapter is passed along so the item can be read as a
        // LoginTypeInfoEntity.
        adapter.setOnItemClickListener { adapter1, view, position ->
            onItemClick(adapter, adapter1, view, position)
        }
        binding.typeList.layoutManager = LinearLayoutManager(context)
        binding.typeList.setHasFixedSize(true)
        binding.typeList.adapter = adapter
        return adapter
    }


    private fun onItemClick(
        adapter: LoginTypeAdapter,
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Reads the tapped entry from the adapter's current data, which may be the intent list or
        // the fetched list.
        val item = adapter.getItem(position)
        //公共登录发起登录请求
        val info = loginInfo
        // With intent login info, the tap logs in using that info. Without it, the tap switches to
        // the chosen identity.
        if (info != null) {
            presenter.login(item, info)
        } else {
            presenter.switchLogin(item)
        }

    }

    override fun getToggleUserInfoSuccess(result: LoginToggleResult?) {
        //刷新数据
        adapter.setNewData(result?.userInfos)
    }

    override fun switchLoginSuccess(loginType: Int) {
        //清空原配置
        TravelUtils.exitAndClearConfig(context, loginType)
    }

    override fun loginSuccess(logginResult: LoginResult?) {
        // 登录成功，跳转到主页
        AppNavigator.openHome(context)
        finish()
    }


    /**
     * 列表-适配器-切换登录方式（用户）列表
     */
    class LoginTypeAdapter(data: MutableList<LoginTypeInfoEntity>) :
        BaseQuickAdapter<LoginTypeInfoEntity, BaseViewHolder>(
            R.layout.adapter_login_type_item,
            data
        ) {

        /**
         * Entries with userType 0 show the company placeholder and company name. Any other type
         * shows the personal placeholder and the personal workbench title.
         */
        override fun convert(holder: BaseViewHolder, item: LoginTypeInfoEntity) {
            //单位logo
            val iv_unit_logo = holder.getView<ImageView>(R.id.iv_unit_logo)
            // Loads the company logo with all corners rounded by 30, showing the type-based
            // placeholder until it arrives.
            GlideImageLoader.getInstance().withContext(context)
                .placeholder(if (item.userType == 0) R.mipmap.entry_unit else R.mipmap.entry_person)
                .roundAllCorners(30)
                .loadUrl(
                    iv_unit_logo,
                    item.companyLogoUrl
                )

            //默认登录
            holder.setGone(R.id.tv_current, item.isChoosen)
                //单位名称
                .setText(
                    R.id.tv_name,
                    if (item.userType == 0) item.companyName else ResourceHelper.getAppString(
                        BaseR.string.PersonalWorkbench
                    )
                )
                //手机号（登录账号）
                .setText(R.id.tv_desc, item.mobilePhone)
                .setGone(
                    R.id.tv_desc,
                    StringUtils.isNotEmpty(item.mobilePhone) && (item.loginType != 1)
                )

        }

    }

}
