/*
 * Presents a full-height dialog where the user picks up to 20 alternative trains for the route
 * being booked, and hands the picks back through the listener. build stores the booking and any
 * preset routes, then shows the layout. initData refreshes the count label and calls filtTrain,
 * which queries the train list, marks the route already being booked as a fixed default, and
 * re-ticks routes whose routeID is in selectSnatchTrains. Taps on rows change selection and
 * rebuild selectSnatchTrains from the isChecked flags, while the price switch re-renders every row
 * through TrainItemAdapter. Confirm sends the checked routes to the listener and closes the
 * dialog.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * listener may be null; in that case confirm only closes the dialog without reporting anything.
 */
class TrainSnatchCodesDialog(context: Activity, private val listener: ((List<TrainBaseRouteEntity>) -> Unit)?) :
    BaseDialog(context, true) {
    /**
     * Rows of the list; replaced by the query result in filtTrain. The adapter holds a copy in the
     * same order, so a click position indexes both.
     */
    private var snatchRouteList: List<TrainLinkRouteEntity> = ArrayList()
    private var bookEditingInfo: QueryTrainBean? = null
    /**
     * Read by TrainItemAdapter.convert for each row's price container; it starts off and flips
     * each time the user taps llTicketPrice.
     */
    private var isDisplayTicketPrice = false
    /**
     * Snapshot of the checked routes, recomputed after every tap and after each query. It drives
     * the count label and the 20-route cap, and its routeIDs restore ticks when query results
     * arrive.
     */
    private var selectSnatchTrains: List<TrainBaseRouteEntity> = ArrayList()
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val llTicketPrice: LinearLayout by bindView(R.id.ll_ticket_price)
    private val ivTicketPrice: ImageView by bindView(R.id.iv_ticket_price)
    private val rvSnatchCodes: RecyclerView by bindView(R.id.rv_snatch_codes)
    private val tvSelectedCodes: TextView by bindView(R.id.tv_selected_codes)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)
    private val llDialog: LinearLayout by bindView(com.base.app.core.R.id.ll_dialog)
    private val llEmpty: LinearLayout by bindView(R.id.ll_empty)
    private val tvEmptyTitle: TextView by bindView(R.id.tv_empty_title)
    private val tvEmptyResult: TextView by bindView(R.id.tv_empty_message)
    /**
     * Created lazily, and creating it also attaches it to rvSnatchCodes, so the RecyclerView has
     * no adapter until this is first read (on a query success or a price toggle).
     */
    private val selectRouteAdapter: TrainItemAdapter by lazy {
        TrainItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    // Blocks adding a 21st route. With 20 already picked, only a tap on an already
                    // checked row gets through, so the user can still untick.
                    if (selectSnatchTrains.size >= 20 && snatchRouteList.getOrNull(position)?.isChecked != true) {
                        ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.OnlyAlternativeTrainsCanBeSelectedAtMost_x, 20))
                        return@isFastDoubleClick
                    }
                    // The bounds check guards a tap whose position has no matching row. Default
                    // rows, the route already being booked, cannot be toggled.
                    if (snatchRouteList.size > position && !snatchRouteList[position].isDefault) {
                        snatchRouteList[position].setSelected()
                        notifyItemChanged(position)
                    }
                    // Rebuilt from the isChecked flags rather than edited in place, so it always
                    // mirrors the row state.
                    selectSnatchTrains = buildSelectSnatchList()
                    showSelectedCount()
                }
            }

            rvSnatchCodes.layoutManager = LinearLayoutManager(getActivity())
            rvSnatchCodes.setHasFixedSize(true)
            rvSnatchCodes.isNestedScrollingEnabled = false
            rvSnatchCodes.adapter = this
        }
    }

    /**
     * Shows the dialog. A null route list becomes an empty list through StrUtil.buildList, and
     * filtTrain replaces the list once the query succeeds.
     */
    fun build(
        snatchRouteList: List<TrainLinkRouteEntity>?,
        bookEditingInfo: QueryTrainBean?
    ) {
        this.bookEditingInfo = bookEditingInfo
        this.snatchRouteList = StrUtil.buildList(snatchRouteList)
        this.setContentView(R.layout.p_dialog_train_snatch_codes)
        show()
    }

    /**
     * Presets the routes to re-tick and returns the dialog for chaining. Call it before build so
     * the list is in place when filtTrain reads it.
     */
    fun setSelectSnatchTrains(snatchTrainIds: List<TrainBaseRouteEntity>?): TrainSnatchCodesDialog {
        this.selectSnatchTrains = StrUtil.buildList(snatchTrainIds)
        return this
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    /**
     * Both the loading overlay llDialog and the empty view start hidden; the empty title is fixed
     * here and its message is left blank.
     */
    override fun initEvent() {
        llEmpty.visibility = View.GONE
        llDialog.visibility = View.GONE
        tvEmptyTitle.text = ResUtils.getStr(com.base.app.core.R.string.NoAvailableTrain)
        tvEmptyResult.text = ""

        topBar.setBackClickListener {
            dismiss()
        }
        ivTicketPrice.setImageResource(if (isDisplayTicketPrice) com.lib.app.core.R.mipmap.check_radio_hs_red else com.lib.app.core.R.mipmap.check_radio_hs_default)
        llTicketPrice.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                isDisplayTicketPrice = !isDisplayTicketPrice
                ivTicketPrice.setImageResource(if (isDisplayTicketPrice) com.lib.app.core.R.mipmap.check_radio_hs_red else com.lib.app.core.R.mipmap.check_radio_hs_default)
                // A full refresh, so every bound row re-evaluates its price container against the
                // new flag.
                selectRouteAdapter.notifyDataSetChanged()
            }
        }

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Builds a fresh list from the rows instead of passing selectSnatchTrains, so the
                // result always matches the current ticks.
                listener?.invoke(buildSelectSnatchList())
                dismiss()
            }
        }

    }

    /**
     * Returns the checked rows in list order. A default row is included only if its own isChecked
     * flag is set, because filtTrain sets isDefault without touching isChecked.
     */
    private fun buildSelectSnatchList(): List<TrainBaseRouteEntity> {
        val selectRouteList = ArrayList<TrainBaseRouteEntity>()
        for (snatchRoute in snatchRouteList) {
            if (snatchRoute.isChecked) {
                selectRouteList.add(snatchRoute)
            }
        }
        return selectRouteList
    }

    override fun initData() {
        // Shows the count of preset routes right away, before the query result rebuilds the
        // selection.
        showSelectedCount()

        filtTrain()
    }

    /** Shows how many trains selectSnatchTrains holds. */
    private fun showSelectedCount() {
        // The same count string is passed as the text to color, so the number inside the formatted
        // label is drawn in the theme color.
        val selectedCountStr = selectSnatchTrains.size.toString()
        TextSpanTools.create(ResUtils.getStrX(com.base.app.core.R.string.Selected_Train_codes_x, selectedCountStr))
            .setTextColorAll(selectedCountStr, Colors.color_theme_300)
            .showIn(tvSelectedCodes)
    }

    private fun filtTrain() {
        // llDialog serves as the busy overlay; it is hidden again on both success and failure.
        llDialog.visibility = View.VISIBLE
        retrofit<TrainQueryResult> {
            api {
                // The query reuses the booking being edited, together with the searchKey of its
                // outbound route selection.
                val bookTicketInfo = TrainQueryFilterParams(1, bookEditingInfo, null)
                bookTicketInfo.searchKey = bookEditingInfo?.selectedRouteGo?.searchKey
                HsUtil.getRequestBody(JSONTools.objectToJson(bookTicketInfo))
                    .let { NetHelper.getInstance().apiTrain().filtTrainRouteList(it) }
            }
            onSuccess { data ->
                launch {
                    // The marking loop runs off the main thread; the adapter and views are touched
                    // only after withContext returns.
                    withContext(Dispatchers.IO) {
                        val defaultRouteId = bookEditingInfo?.selectedRouteGo?.routeID
                        snatchRouteList = data.resultData?.routes ?: ArrayList()
                        val selectRouteIds = selectSnatchTrains.map { it.routeID }

                        // 当前已选车次标记为默认，其余车次按已选列表恢复勾选状态
                        for (snatchRoute in snatchRouteList) {
                            // Example: preset IDs [A, C] and current route B over results A, B, C,
                            // D leave B as default, A and C checked and D unchecked. A preset ID
                            // missing from the results is dropped when selectSnatchTrains is
                            // rebuilt below.
                            if (StrUtil.equals(snatchRoute.routeID, defaultRouteId)) {
                                snatchRoute.isDefault = true
                            } else {
                                snatchRoute.isChecked = selectRouteIds.contains(snatchRoute.routeID)
                            }
                        }

                    }
                    // The adapter gets its own mutable list, but it holds the same route objects,
                    // so setSelected on snatchRouteList shows up in the bound rows.
                    selectRouteAdapter.setNewData(snatchRouteList.toMutableList())
                    selectSnatchTrains = buildSelectSnatchList()
                    showSelectedCount()
                    llDialog.visibility = View.GONE
                    // The empty view appears only after a successful query that returns no routes.
                    llEmpty.visibility = if (snatchRouteList.size <= 0) View.VISIBLE else View.GONE
                }
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                // On failure only a toast is shown; the previous rows and selection stay as they
                // were.
                ToastUtils.showShort(e.message)
            }

        }
    }

    /**
     * Binds one TrainLinkRouteEntity per row. As an inner class, it reads the dialog's
     * isDisplayTicketPrice on every bind.
     */
    inner class TrainItemAdapter(list: MutableList<TrainLinkRouteEntity>) :
        BaseQuickAdapter<TrainLinkRouteEntity, BaseViewHolder>(
            R.layout.p_adapter_train_snatch_item_new, list
        ) {

        override fun convert(helper: BaseViewHolder, route: TrainLinkRouteEntity) {

            // 选择按钮
            val resId = when {
                // Default takes priority over checked, so the booked route always shows the
                // disabled tick.
                route.isDefault -> com.lib.app.core.R.mipmap.check_box_hs_type_2_red_disabled
                route.isChecked -> com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                else -> com.lib.app.core.R.mipmap.check_box_hs_type_2
            }
            helper.setImageResource(R.id.iv_select, resId)

            // 出发时间和地点
            val departTag = route.getPassByTypeTag(1)
            helper.setText(R.id.tv_depart_time, route.getTimeHM(1))
                .setText(R.id.tv_depart_station, route.departStationName)
                .setText(R.id.tv_depart_tag, departTag)
                .setGone(R.id.tv_depart_tag, StrUtil.isNotEmpty(departTag))

            // 到达时间和地点
            val arrivalTag = route.getPassByTypeTag(2)
            helper.setText(R.id.tv_arrive_time, route.getTimeHM(2))
                .setText(R.id.tv_arrive_station, route.arrivalStationName)
                .setText(R.id.tv_arrive_tag, arrivalTag)
                .setGone(R.id.tv_arrive_tag, StrUtil.isNotEmpty(arrivalTag))
                .setText(R.id.tv_day, "+${route.arrivalDays}")
                .setVisible(R.id.tv_day, route.arrivalDays > 0)
                .setText(R.id.tv_spend_time, route.runTime)

            // 车次编码
            val fl_train_no = helper.getView<FlexboxLayout>(R.id.fl_train_code)
            // Row views are recycled, so old tags are removed before the train code and each
            // trainTags entry are added again.
            fl_train_no.removeAllViews()
            val trainNo = route.trainCode
            fl_train_no.addView(bulidTag(trainNo))
            route.trainTags?.forEach {
                fl_train_no.addView(bulidTrainTag(it))
            }

            // 票区备注
            helper.setText(R.id.tv_ticket_seat_desc, route.note)
                .setGone(
                    R.id.ll_ticket_seat_desc,
                    !route.isCanBuyNow && StrUtil.isNotEmpty(route.note)
                )

            // All four seat slots are blanked first, so a route with fewer seats does not keep
            // text from a previously bound row.
            helper.setText(R.id.tv_seat_first, "")
                .setText(R.id.tv_seat_two, "")
                .setText(R.id.tv_seat_three, "")
                .setText(R.id.tv_seat_four, "")
            // Only the first four seats get a slot; for higher indexes getSeatViewId returns null
            // and the index check skips them.
            route.showSeats?.forEachIndexed { index, showSeat ->
                val viewSeat = getSeatViewId(index, helper)
                if (index < 4) {
                    buildSeatInfo(showSeat, viewSeat)
                }
            }

            // Price container visibility follows isDisplayTicketPrice. The four price fields are
            // cleared for the same recycling reason as the seat fields.
            helper.setGone(R.id.ll_price_container, isDisplayTicketPrice)
                .setText(R.id.tv_seat_price_first, "")
                .setText(R.id.tv_seat_price_two, "")
                .setText(R.id.tv_seat_price_three, "")
                .setText(R.id.tv_seat_price_four, "")

            val seatCount = route.showSeats.size
            for (index in 0 until seatCount) {
                // Stops at the first null seat, which leaves any later price slots blank.
                val seatInfo = route.showSeats[index] ?: break
                val viewSeat = getSeatPriceViewId(index, helper)
                if (index < 4) {
                    viewSeat?.text = HsUtil.showPriceToStr(seatInfo.price)
                }
            }
        }

        /**
         * Colors the whole view by availability, then appends a status after the seat type name.
         */
        private fun buildSeatInfo(
            seatInfo: TrainSeatEntity,
            seatView: TextView?,
            isSnatchTicket: Boolean = false
        ) {
            seatView?.setTextColor(
                getColor(
                    if (seatInfo.count > 0) com.custom.widget.R.color.color_text_0 else com.custom.widget.R.color.color_hs_80
                )
            )

            // Examples: a count of 12 shows the AvailableTickets text, a count of 5 shows
            // Tickets_x filled with 5, and a count of 0 shows NoTicket, or Snatch when
            // isSnatchTicket is true.
            when {
                seatInfo.count > 9 -> {
                    TextSpanTools.create(seatInfo.typeName)
                        .addSection(" ")
                        .addTextColorSection(ResUtils.getStr(com.base.app.core.R.string.AvailableTickets), Colors.color_green_300)
                        .showIn(seatView)
                }

                seatInfo.count > 0 -> {
                    TextSpanTools.create(seatInfo.typeName)
                        .addSection(" ")
                        .addTextColorSection(
                            ResUtils.getStrX(com.base.app.core.R.string.Tickets_x, seatInfo.count.toString()),
                            Colors.color_green_300
                        )
                        .showIn(seatView)
                }

                else -> {
                    TextSpanTools.create(seatInfo.typeName)
                        .addSection(" ")
                        .addTextColorSection(
                            if (isSnatchTicket) ResUtils.getStr(com.base.app.core.R.string.Snatch) else ResUtils.getStr(com.base.app.core.R.string.NoTicket),
                            Colors.color_red_300
                        )
                        .showIn(seatView)
                }
            }
        }

        /**
         * Builds a plain text chip for the train code, with a 1dp margin on each side and
         * sp_body_10 text size; the color defaults to color_hs_100.
         */
        private fun bulidTag(tagText: String, colorId: Int = com.custom.widget.R.color.color_hs_100): TextView {
            val textView = TextView(context)
            val layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = SizeUtils.dp2px(1f)
            layoutParams.setMargins(margin, margin, margin, margin)
            textView.layoutParams = layoutParams
            ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_body_10)
            textView.setTextColor(ContextCompat.getColor(context, colorId))
            textView.text = tagText
            // 取消在顶部和底部的额外填充
            textView.includeFontPadding = false
            return textView
        }

        /**
         * Each train tag gets its own inflated hs_view_train_tag view, with the text placed in
         * tv_train_tag.
         */
        private fun bulidTrainTag(tagText: String): View {
            val viewRoot = LayoutInflater.from(context).inflate(com.base.app.core.R.layout.hs_view_train_tag, null)
            viewRoot.findViewById<TextView>(com.base.app.core.R.id.tv_train_tag).text = tagText
            return viewRoot
        }

        /**
         * Maps seat indexes 0 to 3 onto the four seat slots; any other index yields null.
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
         * Uses the same mapping for the price slots, so a seat's text and its price share a
         * column.
         */
        private fun getSeatPriceViewId(type: Int, helper: BaseViewHolder): TextView? {
            return when (type) {
                0 -> helper.getView<TextView>(R.id.tv_seat_price_first)
                1 -> helper.getView<TextView>(R.id.tv_seat_price_two)
                2 -> helper.getView<TextView>(R.id.tv_seat_price_three)
                3 -> helper.getView<TextView>(R.id.tv_seat_price_four)
                else -> null
            }
        }
    }

}
