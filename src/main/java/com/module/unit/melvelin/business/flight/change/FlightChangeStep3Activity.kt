/*
 * Lets the user pick a flight reschedule type, then sends them on to a new flight search. On start
 * the content is hidden and the presenter is asked for type info, built from the query read from
 * the intent extra "queryRescheduledInfo". When it succeeds, getChangeTypeInitSuccess fills the
 * list, applies the default selection and builds two fee explanation lists. refreshExplain shows
 * only the list that matches the selected changeType. Tapping an enabled row replaces
 * changeTypeInfo and redraws the list. The next button copies the selection into the shared query
 * and routes to the international or domestic search.
 */
package com.module.unit.melvelin.business.flight.change

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.databinding.ActyFlightChangeStep3Binding
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep3Contract
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep3Presenter

/**
 * 功能：改签类型
 */
class FlightChangeStep3Activity :
        BaseMvpActy<ActyFlightChangeStep3Binding, FlightChangeStep3Presenter>(R.layout.acty_flight_change_step_3),
        FlightChangeStep3Contract.View {

    /**
     * Holds the current selection. It is null until the success callback supplies a default or the
     * user taps an enabled row, and nextStep refuses to continue while it is null.
     */
    var changeTypeInfo: ChangeTypeInfoEntity? = null
    /**
     * Comes from the init result and falls back to 0. It is read only when building the
     * international query, where it becomes cabinType.
     */
    private var flightClass = 0

    /**
     * Parsed once on first use, with a fresh QueryChangeBean passed as the fallback argument.
     * nextStep writes into this same instance and hands it on to the next screen.
     */
    private val queryChange: QueryChangeBean by lazy {
        IntentHelper.getJsonExtra(intent, "queryRescheduledInfo", QueryChangeBean::class.java, QueryChangeBean())
    }

    /**
     * Touching this lazy value for the first time also installs the click handler and attaches the
     * adapter to rvType. That first access happens in getChangeTypeInitSuccess, so the
     * RecyclerView is bound only once data arrives.
     */
    private val changeTypeAdapter: ChangeTypeItemAdapter by lazy {
        ChangeTypeItemAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    val entity = adapter.getItem(position) as? ChangeTypeInfoEntity ?: return@isFastDoubleClick
                    // Rows that cannot be checked are ignored, so the previous selection stays
                    // unchanged.
                    if (!entity.isCanChecked) return@isFastDoubleClick
                    changeTypeInfo = entity
                    // A full redraw is needed because the previously selected row must also swap
                    // its icon back to default.
                    notifyDataSetChanged()
                    refreshExplain()
                }
            }
            with(binding.rvType) {
                layoutManager = LinearLayoutManager(this@FlightChangeStep3Activity.context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun createBinding(): ActyFlightChangeStep3Binding {
        return ActyFlightChangeStep3Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightChangeStep3Presenter {
        return FlightChangeStep3Presenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        // INVISIBLE keeps the layout space but hides the content, and GONE removes the next
        // button. Both return only when the success callback runs, so the user cannot proceed
        // before the types load.
        binding.llContainer.visibility = View.INVISIBLE
        binding.tvNextStep.visibility = View.GONE
        binding.tvNextStep.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    override fun initData() {
        mPresenter.getChangeTypeInit(queryChange)
    }

    /**
     * 改签类型 item
     */
    private inner class ChangeTypeItemAdapter(data: MutableList<ChangeTypeInfoEntity>) :
            BaseQuickAdapter<ChangeTypeInfoEntity, BaseViewHolder>(R.layout.adapter_refund_change_type_item, data) {
        override fun convert(holder: BaseViewHolder, item: ChangeTypeInfoEntity) {
            // Subtracting the header count gives the position within the data, so every data row
            // but the first shows the v_line divider.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_line, position > 0)
                    //改签类型名称
                    .setText(R.id.tv_type_name, item.getChangeTypeName())
                    //类型说明
                    .setText(R.id.tv_type_desc, item.getChangeTypeDesc())
                    .setTextColor(
                            R.id.tv_type_desc, getColor(
                            if (item.isCanChecked) com.custom.widget.R.color.color_hs_300
                            else com.custom.widget.R.color.color_theme_300
                    )
                    )
            // Disabled wins over selected. Selection is matched by changeType, not by object
            // identity, so a default entry from the result still marks the list row with the same
            // type. For example, a default type of 1 lights the enabled row whose changeType is 1
            // in red.
            val ivSelect = holder.getView<ImageView>(R.id.iv_select)
            if (!item.isCanChecked) {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_disabled)
            } else if (changeTypeInfo?.run { item.changeType == changeType } == true) {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_red)
            } else {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_default)
            }
        }
    }

    override fun getChangeTypeInitSuccess(typeInfoResult: ChangeTypeInfoResult?) {
        flightClass = typeInfoResult?.flightClass ?: 0
        binding.llContainer.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE

        //改签类型信息
        changeTypeInfo = typeInfoResult?.defaultChangeType
        changeTypeAdapter.setNewData(typeInfoResult?.changeTypeInfos)

        //自愿改签费用说明
        val voluntaryChangeDescItems = typeInfoResult?.voluntaryChangeDescItems
                ?: mutableListOf()
        // The old lines are cleared first so a repeated success callback does not duplicate them.
        binding.llVoluntaryExplainView.removeAllViews()
        if (voluntaryChangeDescItems.size > 0) {
            voluntaryChangeDescItems.forEach {
                binding.llVoluntaryExplainView.addView(buildExplainText(it))
            }
        }

        //非自愿改签费用说明
        val nonVoluntaryChangeDescItems = typeInfoResult?.nonVoluntaryChangeDescItems
                ?: mutableListOf()
        binding.llNonVoluntaryExplainView.removeAllViews()
        if (nonVoluntaryChangeDescItems.size > 0) {
            nonVoluntaryChangeDescItems.forEach {
                binding.llNonVoluntaryExplainView.addView(buildExplainText(it))
            }
        }

        // This must run after both containers are filled, because their child counts decide
        // visibility.
        refreshExplain()
    }


    /**
     * 生成退改费用说明
     */
    private fun buildExplainText(explain: String?): TextView {
        // A null explanation still adds an empty TextView, which counts as a child in
        // refreshExplain.
        return TextView(context).apply {
            layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, SizeUtils.dp2px(4F), 0, SizeUtils.dp2px(4F))
            }
            includeFontPadding = false
            setTextColor(ContextCompat.getColor(this@FlightChangeStep3Activity.context, com.custom.widget.R.color.color_hs_600))
            // The size is set in pixels from a dp conversion, so it scales with screen density but
            // not with the system font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14F).toFloat())
            text = explain ?: ""
        }
    }


    /**
     * 刷新退改费用说明是否显示
     */
    private fun refreshExplain() {
        //自愿改签费用
        binding.llVoluntaryExplain.visibility = if (changeTypeInfo?.run {
                    // A section shows only when the selected type matches and it has at least one
                    // line. Selecting type 1 with two non-voluntary lines shows only the
                    // non-voluntary block. Any changeType other than 0 or 1 hides both.
                    changeType == 0
                } == true &&
                binding.llVoluntaryExplainView.childCount > 0
        ) View.VISIBLE else View.GONE
        //非自愿改签费用
        binding.llNonVoluntaryExplain.visibility = if (changeTypeInfo?.run {
                    changeType == 1
                } == true &&
                binding.llNonVoluntaryExplainView.childCount > 0
        ) View.VISIBLE else View.GONE
    }


    /**
     * 下一步
     */
    private fun nextStep() {
        if (changeTypeInfo == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TheRescheduleType)))
            return
        }
        queryChange.changeType = changeTypeInfo?.changeType ?: 0
        queryChange.changeTypeName = changeTypeInfo?.changeTypeName
        if (queryChange.isIntl) {   //国际
            // The adult count is the number of passenger ids, or 0 when the list is null.
            val passengerIds = queryChange.passengerIds ?: mutableListOf()
            QueryIntlBean(queryChange.travelType, queryChange.querySegmentList).apply {
                isChange = true
                queryChangeInfo = queryChange
                adultCount = passengerIds.size
                // The numeric flight class is passed as text, for example 2 becomes "2".
                cabinType = flightClass.toString()
                RouterCenter.toQueryIntlFlight(this@FlightChangeStep3Activity, this)
            }
        } else {  //国内
            // The domestic query carries only the travel type, the segments and the change info,
            // with no passenger count or cabin.
            QueryFlightBean(queryChange.travelType, queryChange.querySegmentList).apply {
                isChange = true
                queryChangeInfo = queryChange
                RouterCenter.toQueryFlight(this@FlightChangeStep3Activity, this)
            }
        }
    }

}
