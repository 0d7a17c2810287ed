/*
 * Lets the user pick up to ten alternative trains for a snatch order and hands their codes back to
 * the calling screen. initData asks the presenter to query with the TrainQueryParams extra, and
 * queryTrainSuccess fills TrainItemAdapter with the routes it returns. Each route entity's
 * isSelect flag is the only selection state: row taps toggle it, the row counter reads it, and the
 * confirm button collects it. Confirming writes the flagged codes into the intent and finishes
 * with RESULT_OK. Each row shows times, stations, train code, run time and up to four seat type
 * names.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.lib.app.core.tool.JSONTools
import com.base.app.core.model.entity.train.TrainRouteEntity
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyTrainAlternativeTrainQueryBinding
import com.module.unit.melvelin.mvp.contract.train.TrainSnatchContract
import com.module.unit.melvelin.mvp.presenter.train.TrainSnatchPresenter

import java.io.Serializable

/**
 *  @desc: 查询预定路线
 */
class TrainSnatchTrainQueryActivity : BaseMvpActy<ActyTrainAlternativeTrainQueryBinding, TrainSnatchPresenter>(R.layout.acty_train_alternative_train_query),
    View.OnClickListener, TrainSnatchContract.View {
    /**
     * Parsed lazily from the JSON extra, with null as the fallback, and passed unchanged to the
     * presenter.
     */
    private val queryParams by lazy { IntentHelper.getJsonExtra(intent, "TrainQueryParams", TrainQueryParams::class.java, null) }
    /**
     * Codes chosen on an earlier visit; used only to preselect matching rows.
     */
    private val snatchTrainCodes by lazy { IntentHelper.getStringArrayListExtra(intent, "TrainSnatchTrainCodes") }
    private val snatchTrainCode by lazy { IntentHelper.getString(intent, "TrainSnatchTrainCode") }
    private lateinit var llEmpty: LinearLayout

    override fun createBinding() = ActyTrainAlternativeTrainQueryBinding.inflate(layoutInflater)

    override fun createPresenter() = TrainSnatchPresenter()

    override fun initEvent() {
        super.initEvent()
        // The empty view is found by id rather than through binding, and stays hidden until the
        // first result arrives.
        llEmpty = findViewById(R.id.ll_empty)
        llEmpty.visibility = View.GONE
        binding.rvTrains.layoutManager = LinearLayoutManager(context)
        binding.rvTrains.isNestedScrollingEnabled = false
        binding.rvTrains.adapter = trainItemAdapter
        binding.tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The starting intent itself is returned, so the caller gets back its own extras
                // with TrainSnatchTrainCodes replaced by the codes of the flagged rows, in list
                // order. An empty selection still returns RESULT_OK with an empty list.
                intent?.putExtra("TrainSnatchTrainCodes",
                        trainItemAdapter.data.filter { (it as TrainRouteEntity).isSelect }
                                .map { it.trainCode } as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        // The query outcome comes back through queryTrainSuccess, which builds the list.
        mPresenter.filtTrain(queryParams)
    }

    override fun onClick(view: View) {

    }

    override fun queryTrainSuccess(trainResult: TrainQueryResult?) {
        trainResult?.run {
            val routeList = mutableListOf<TrainLinkRouteEntity>()
            // The train being snatched is left out of the list. Rows whose code was passed in
            // "TrainSnatchTrainCodes" start selected. If routes is null, the list ends up empty
            // and the empty view is shown.
            // The routes are read into the route entity this screen marks.
            val routes = JSONTools.jsonToList(JSONTools.objectToJson(routes), Array<TrainLinkRouteEntity>::class.java)
            // For routes G1, G2 and G3, with snatchTrainCode G2 and passed codes [G3], the list
            // becomes G1 unselected and G3 selected.
            routes?.filter { it.trainCode != snatchTrainCode }?.forEach {
                it.isSelect = snatchTrainCodes.contains(it.trainCode)
                routeList.add(it)
            }
            trainItemAdapter.setNewData(routeList)
            // Footers are cleared first so that repeated results do not stack several NoMore
            // footers. The footer is only added when at least one row exists.
            trainItemAdapter.removeAllFooterView()
            if (trainItemAdapter.data.isNotEmpty()) {
                trainItemAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoMore)))
            }
            llEmpty.visibility = HsUtil.getVisibility(trainItemAdapter.data.size == 0)
        }
    }

    /**
     * Scans all rows on every tap rather than keeping a running count.
     */
    private fun getSelectRouteCount(): Int {
        return trainItemAdapter.data.filter { (it as TrainRouteEntity).isSelect }.size
    }

    private val trainItemAdapter by lazy {
        TrainItemAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.apply {
                    //最多选择10个备选班次
                    if (!isSelect && getSelectRouteCount() >= 10) {
                        // At ten selected rows, tapping an unselected row only shows the toast and
                        // returns from the listener, which skips the refresh. Tapping a selected
                        // row always deselects it, so ten drops to nine.
                        ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.OnlyAlternativeTrainsCanBeSelectedAtMost_x, 10))
                        return@setOnItemClickListener
                    }
                    isSelect = !isSelect
                }
                // Redraws every row so the tapped checkbox reflects the flipped flag.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Inner class so that convert can compare each row against snatchTrainCode.
     */
    inner class TrainItemAdapter(list: MutableList<TrainLinkRouteEntity>) : BaseQuickAdapter<TrainLinkRouteEntity, BaseViewHolder>(R.layout.adapter_train_snatch_item, list) {
        override fun convert(holder: BaseViewHolder, item: TrainLinkRouteEntity) {
            item.run {
                val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
                // The snatched train's row gets the disabled drawable, and its checked state is
                // left untouched. Every other row mirrors isSelect.
                if (trainCode == snatchTrainCode) {
                    cbSelect.setBackgroundResource(com.lib.app.core.R.mipmap.check_box_old_disabled)
                } else {
                    cbSelect.setBackgroundResource(com.lib.app.core.R.drawable.selector_checkbox_old)
                    cbSelect.isChecked = isSelect
                }
                //发站时间
                holder.setText(R.id.tv_depart_time, getTimeHM(1))
                        .setText(R.id.tv_depart_address, departStationName)
                        .setText(R.id.tv_start_sale, note)
                        .setGone(R.id.tv_start_sale, !isCanBuyNow && StrUtil.isNotEmpty(note))
                //到站时间
                holder.setText(R.id.tv_arrive_time, getTimeHM(2))
                        .setText(R.id.tv_arrive_address, arrivalStationName)
                        .setText(R.id.tv_day, "+$arrivalDays")
                        .setVisible(R.id.tv_day, arrivalDays > 0)
                //运行时间
                holder.setText(R.id.tv_train_code, trainCode)
                        .setText(R.id.tv_run_time, runTime)
                //座席信息
                holder.setText(R.id.tv_seat_first, "")
                        .setText(R.id.tv_seat_two, "")
                        .setText(R.id.tv_seat_three, "")
                        .setText(R.id.tv_seat_four, "")
                // The four seat views are blanked first because view holders are reused. The loop
                // fills them in order and stops at the first null entry, so seats [A, B, null, C]
                // fill only two views. Indices from 4 upward get no view.
                for ((i, s) in showSeats.withIndex()) {
                    s?.let { seat ->
                        val tvSeat = getSeatViewId(i, holder)
                        if (i < 4 && tvSeat != null) {
                            tvSeat.text = StrUtil.appendTo(seat.typeName, " *")
                        }
                    }?: break
                }
            }
        }

        /**
         * Maps seat indices 0–3 to their TextViews. Any other index gives null, which the caller
         * skips.
         */
        private fun getSeatViewId(type: Int, helper: BaseViewHolder): TextView? {
            return when (type) {
                0 -> helper.getView<TextView>(R.id.tv_seat_first)
                1 -> helper.getView<TextView>(R.id.tv_seat_two)
                2 -> helper.getView<TextView>(R.id.tv_seat_three)
                3 -> helper.getView<TextView>(R.id.tv_seat_four)
                else -> null
            }
        }

        /**
         * A count of 12 gives the TrainAvailable text, 5 gives "5", and 0 or a negative count
         * gives TrainUnavailable.
         */
        private fun seatCount(count: Int): String {
            return if (count > 9) {
                ResUtils.getStr(com.base.app.core.R.string.TrainAvailable)
            } else if (count > 0) {
                count.toString()
            } else {
                ResUtils.getStr(com.base.app.core.R.string.TrainUnavailable)
            }
        }

        /**
         * Uses the same thresholds as seatCount, so text and color agree: above 9 is black, 1–9 is
         * red, and anything else is gray.
         */
        private fun seatColor(count: Int): Int {
            return if (count > 9) {
                com.custom.widget.R.color.black_0
            } else if (count > 0) {
                com.custom.widget.R.color.red_0
            } else {
                com.custom.widget.R.color.gray_2
            }
        }

    }
}
