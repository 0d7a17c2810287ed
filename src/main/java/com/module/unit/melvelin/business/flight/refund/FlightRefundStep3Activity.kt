/*
 * Shows the refund-type selection step of a flight refund. The activity reads a QueryRefundBean
 * from the intent, asks the presenter for the refund type options and lists them in a RecyclerView
 * with radio-style icons. The chosen RefundTypeInfoEntity is held in refundTypeInfo, which the
 * item click handler, the adapter's icon binding, refreshExplain and nextStep all share. The
 * content and the next button stay hidden until getRefundTypeInitSuccess fills the list and both
 * explanation panels. nextStep then copies the chosen type into the bean and routes onward.
 */
package com.module.unit.melvelin.business.flight.refund

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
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
import com.module.unit.melvelin.databinding.ActyFlightRefundStep3Binding
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep3Contract
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep3Presenter
import android.widget.TextView

class FlightRefundStep3Activity : BaseMvpActy<ActyFlightRefundStep3Binding, FlightRefundStep3Presenter>(R.layout.acty_flight_refund_step_3), FlightRefundStep3Contract.View {

    /**
     * The extra is parsed once, on first access. If it is absent, a new empty QueryRefundBean is
     * used instead, and nextStep writes into and forwards that same instance.
     */
    private val queryRefund by lazy { IntentHelper.getJsonExtra<QueryRefundBean>(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean()) }

    /**
     * Stays null until the presenter result gives a default or the user taps a checkable row.
     * nextStep refuses to continue while it is null.
     */
    private var refundTypeInfo: RefundTypeInfoEntity? = null
    /**
     * The lazy block also attaches the adapter to rvType, so its first use must come after the
     * binding exists. That first use happens in getRefundTypeInitSuccess.
     */
    private val refundTypeAdapter by lazy { RefundTypeItemAdapter(arrayListOf()).apply typeAdapter@{

        setOnItemClickListener { adapter, _, position ->
            ClickDelayUtils.isFastDoubleClick {
                val tag: RefundTypeInfoEntity? = adapter.getItem(position) as RefundTypeInfoEntity?
                tag?.let {
                   // Taps on rows that are not checkable are ignored, so such rows can never
                   // become the selection.
                   if (it.isCanChecked) {
                       refundTypeInfo = it
                       // A full refresh is needed because the previously selected row must also
                       // redraw its icon. convert compares every row against refundTypeInfo.
                       this@typeAdapter.notifyDataSetChanged()
                       refreshExplain()
                   }
                }
            }
        }

           binding.rvType.apply {
               layoutManager = LinearLayoutManager(this@FlightRefundStep3Activity)
               isNestedScrollingEnabled = false
               adapter = this@typeAdapter
           }
    }}

    override fun createBinding() = ActyFlightRefundStep3Binding.inflate(layoutInflater)

    override fun isStatusBarEnabled() = true

    override fun createPresenter() = FlightRefundStep3Presenter()

    override fun initEvent() {
        super.initEvent()

        binding.run {
            // The content is made invisible, so it still takes up layout space, and the button is
            // removed. Both stay that way until the presenter reports success.
            llContainer.isInvisible = true
            tvNextStep.visibility = View.GONE
            tvNextStep.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick { nextStep() }
            }
        }
    }

    override fun initData() {
        mPresenter.getRefundTypeInit(queryRefund)
    }

    /**
     * Builds one line of explanation text. The dp sizes are converted to pixels, so setTextSize
     * uses COMPLEX_UNIT_PX. A null entry is shown as empty text.
     */
    private fun buildExplainText(explain: String?) = TextView(this).apply {
        layoutParams = LPUtil.getLP(WRAP_CONTENT, WRAP_CONTENT).apply {
            setMargins(0, SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f))
        }
        includeFontPadding = false
        setTextColor(ContextCompat.getColor(this@FlightRefundStep3Activity, com.custom.widget.R.color.color_hs_600))
        setTextSize(COMPLEX_UNIT_PX, SizeUtils.dp2px(14f).toFloat())
        text = explain ?: ""
    }

    override fun getRefundTypeInitSuccess(typeInfoResult: RefundTypeInfoResult?) {
        binding.run {
            llContainer.isVisible = true
            tvNextStep.visibility = View.VISIBLE

            // Assigned before setNewData so that the first bind already marks the default row as
            // selected.
            refundTypeInfo = typeInfoResult?.defaultRefundType
            refundTypeAdapter.setNewData(typeInfoResult?.refundTypeInfos)


            typeInfoResult?.voluntaryRefundDescItems.also {
                val items = it ?: arrayListOf()
                // Clearing first keeps repeated results from stacking duplicate lines.
                llVoluntaryExplainView.removeAllViews()
                if (items.size > 0) {
                    items.forEach { s ->
                        llVoluntaryExplainView.addView(buildExplainText(s))
                    }
                }
            }

            typeInfoResult?.nonVoluntaryRefundDescItems.also {
                val items = it ?: arrayListOf()
                llNonVoluntaryExplainView.removeAllViews()
                if (items.size > 0) {
                    items.forEach { s ->
                        llNonVoluntaryExplainView.addView(buildExplainText(s))
                    }
                }
            }

            // Runs after both panels are filled, because their visibility depends on their child
            // counts.
            refreshExplain()
        }
    }

    private fun refreshExplain() {
        binding.run {
            // refundType 0 shows the voluntary panel and 1 shows the non-voluntary panel, each
            // only if it holds at least one line. For example, type 1 with two non-voluntary lines
            // shows only llNonVoluntaryExplain. Any other type, or a null selection, hides both
            // panels.
            llVoluntaryExplain.isVisible = refundTypeInfo?.refundType == 0 && llVoluntaryExplainView.childCount > 0
            llNonVoluntaryExplain.isVisible = refundTypeInfo?.refundType == 1 && llNonVoluntaryExplainView.childCount > 0
        }
    }

    private fun nextStep() {
        if (null == refundTypeInfo) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.ReasonForTheRefundTicket)))
            return
        }
        // refundTypeInfo is non-null here, so the values written into the bean come from the
        // chosen entity.
        queryRefund.refundType = refundTypeInfo?.refundType ?: 0
        queryRefund.refundTypeName = refundTypeInfo?.refundTypeName
        RouterCenter.toQueryFlightRefund(this, queryRefund)
    }

    /**
     * Declared inner so that convert can read the activity's refundTypeInfo.
     */
    inner class RefundTypeItemAdapter(data: MutableList<RefundTypeInfoEntity>): BaseQuickAdapter<RefundTypeInfoEntity, BaseViewHolder>(R.layout.adapter_refund_change_type_item, data) {
        override fun convert(holder: BaseViewHolder, item: RefundTypeInfoEntity) {
            // The position excludes headers, so every data row but the first shows v_line.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_line, position > 0)
                    .setText(R.id.tv_type_name, item.refundTypeName)
                    .setText(R.id.tv_type_desc, item.refundTypeDesc)
                    .setTextColor(R.id.tv_type_desc, getColor(if (item.isCanChecked) com.custom.widget.R.color.color_hs_300 else com.custom.widget.R.color.color_theme_300))

            holder.getView<ImageView>(R.id.iv_select).apply {
                // The disabled icon takes priority. Any checkable row whose refundType matches the
                // selection gets the red icon, so two rows sharing a refundType would both appear
                // selected.
                if (!item.isCanChecked) {
                    setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_disabled)
                } else if (refundTypeInfo != null && item.refundType == refundTypeInfo!!.refundType)
                    setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_red)
                else
                    setImageResource(com.lib.app.core.R.mipmap.check_radio_hs_default)
            }
        }
    }
}
