package com.base.app.core.widget.alert

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActySwitchLoginBinding
import com.base.app.core.model.entity.login.LoginTypeInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import app.util.ResourceHelper
import app.richtext.TextSpanFactory

/**
 * 【切换登录】
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/project/alert/SwitchLogin")
class AlertSwitchLoginActy : BaseActy<HsActySwitchLoginBinding>(R.layout.hs_acty_switch_login) {

    /**
     * Set from the server response to the entry flagged isChoosen; if several are flagged, the
     * last one in the list wins. While it is still null, refreshView shows login type 1 and an
     * empty name.
     */
    var checkedEntity: LoginTypeInfoEntity? = null
    /**
     * Index into typeList, starting at 0 so the first alternative is preselected. It is changed by
     * a row click and read both when rows are bound and when the switch button is pressed.
     */
    var selectedIndex: Int = 0
    /**
     * Holds only the entries that are not the current login. A successful load appends to it
     * rather than replacing it.
     */
    var typeList: MutableList<LoginTypeInfoEntity> = mutableListOf()

    // Login type: 1 is the unit account, 2 the personal account
    val loginType: Int by lazy {
        IntentExtras.getInt(intent, "LoginType", 1)
    }

    /**
     * Created on first access, which is the first refreshView call. That access also attaches the
     * adapter and layout manager to the RecyclerView. A row click moves selectedIndex and rebinds
     * every row, so exactly one checkbox shows as checked.
     */
    val adapter: LoginTypeAdapter by lazy {
        LoginTypeAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                notifyDataSetChanged()
            }
            mBinding.rvType.layoutManager = LinearLayoutManager(context2)
            mBinding.rvType.setHasFixedSize(true)
            mBinding.rvType.isNestedScrollingEnabled = false
            mBinding.rvType.adapter = this
        }
    }
    override fun createBinding() = HsActySwitchLoginBinding.inflate(layoutInflater)
    override fun isFinishOnBackPressed() = false
    override fun isStatusBarEnabled(): Boolean = true
    override fun initData() {
        getLoginUserDetail()
    }

    override fun initEvent() {
        super.initEvent()
        // Logs out with the opposite of the launch login type: 1 gives 2, and any other value
        // gives 1.
        mBinding.titleBar.setRightClickListener {
            val type = if (loginType == 1) {
                2
            } else {
                1
            }
            TravelUtils.exitAndClearConfig(context2, type)
        }
        mBinding.tvSwitchLogin.setThrottledClick {
            // This guard makes the button do nothing when typeList is empty, for example after a
            // failed load or when the server returned only the current entry.
            if (typeList.size > selectedIndex && selectedIndex >= 0) {
                switchLogin(typeList[selectedIndex])
            }
        }
        // Runs before the response arrives, so the first render shows the defaults and hides both
        // the list and the single-type line. It runs again once the data has loaded.
        refreshView()
    }

    fun getLoginUserDetail() {
        showLoading()
        retrofit {
            api { NetHelper.getInstance().apiCore().getLoginUserDetailV2() }
            onSuccess { response ->
                hideLoading()
                // Splits the returned users into the current login and the alternatives. A null
                // result or null list leaves both unchanged.
                response.resultData?.userInfos?.let { list ->
                    for (bean in list) {
                        if (bean.isChoosen) {
                            checkedEntity = bean
                        } else {
                            typeList.add(bean)
                        }
                    }
                }
                refreshView()
            }
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun refreshView() {
        val currentType = checkedEntity?.loginType ?: 1
        val current = TextSpanFactory.newBuilder(ResourceHelper.getString(R.string.TheCurrentLogin))
            .appendText(" ")
            .appendBoldText(ResourceHelper.getString(if (currentType == 1) R.string.UnitAccount else R.string.PersonAccount), 1)
        current.appendBoldText("（${checkedEntity?.name ?: ""}）", 1)
            .applyTo(mBinding.tvCurrentLogin)
        // With exactly one alternative, it is shown as a single text line. With two or more, the
        // list is shown instead. With zero, both are hidden.
        mBinding.tvTypeName.visibility = if (typeList.size == 1) View.VISIBLE else View.GONE
        if (typeList.size == 1) {
            showTypeName(typeList[0])
        }
        mBinding.rvType.visibility = if (typeList.size > 1) View.VISIBLE else View.GONE
        adapter.setNewData(typeList)
    }

    fun showTypeName(typeInfo: LoginTypeInfoEntity) {
        val typeName = typeInfo.name
        // Unit-account entries (loginType 1) get the inflated unit tag view appended after the
        // name, the same rule convert applies to list rows. Other types show the plain name.
        if (typeInfo.loginType == 1) {
            TextSpanFactory.newBuilder(typeName)
                .appendView(createUnitTagView())
                .applyTo(mBinding.tvTypeName)
            return
        }
        mBinding.tvTypeName.text = typeName
    }

    /**
     * 切换类型Tag
     */
    fun createUnitTagView(): View {
        // Because no parent is given, the root layout parameters from the XML are not applied to
        // the returned view.
        return LayoutInflater.from(context2).inflate(R.layout.hs_view_unit_tag, null)
    }

    private fun switchLogin(typeInfo: LoginTypeInfoEntity) {
        showLoading()
        retrofit {
            api {
                // The request carries the chosen entry's CompanyCode and LoginType as a JSON body.
                val body = TravelUtils.toJsonRequestBody(
                    JsonUtil.toJson3(
                        mapOf(
                            "CompanyCode" to typeInfo.companyCode,
                            "LoginType" to typeInfo.loginType
                        )
                    )
                )
                NetHelper.getInstance().apiCore().switchLogin(body)
            }
            onSuccess {
                hideLoading()
                // After the server accepts the switch, the app exits and clears its configuration
                // using the new entry's login type, not the one the screen was opened with.
                TravelUtils.exitAndClearConfig(context2, typeInfo.loginType)
            }
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    inner class LoginTypeAdapter(data: MutableList<LoginTypeInfoEntity>?) :
        BaseQuickAdapter<LoginTypeInfoEntity, BaseViewHolder>(R.layout.hs_adapter_switch_type_item, data) {

        override fun convert(holder: BaseViewHolder, item: LoginTypeInfoEntity) {
            // Subtracting the header count turns the adapter position into a data index, so it can
            // be compared with selectedIndex.
            val position = holder.layoutPosition - headerLayoutCount
            val nameView = holder.getViewOrNull<TextView>(R.id.tv_name)
            if (item.loginType == 1) {
                TextSpanFactory.newBuilder(item.name)
                    .appendView(createUnitTagView())
                    .applyTo(nameView)
            } else {
                nameView?.text = item.name
            }
            // The checked state is set on every bind, so a recycled row never keeps the state from
            // its previous item.
            holder.getView<CheckBox>(R.id.cb_select).isChecked = position == selectedIndex
        }
    }
}
