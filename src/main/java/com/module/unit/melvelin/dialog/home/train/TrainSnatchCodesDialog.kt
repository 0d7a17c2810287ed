/*
 * Lets the user pick alternative trains for a ticket-grabbing request in a full-height dialog that
 * slides in from the right. showWithRoutes stores the query and a copy of the routes, then shows
 * the dialog. initData requests the filtered route list and rebuilds routeList from the result:
 * the route matching the query's outbound routeID becomes the fixed default, and routes whose IDs
 * were passed through withSelectedRoutes are re-checked. selectedRoutes is recomputed from the
 * rows' isChecked flags after each change and drives the counter text, while the selectAll flag
 * controls whether the adapter shows per-seat prices.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LPUtil
import com.module.unit.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 抢票车次选择弹窗（展示可选车次列表）
 */
class TrainSnatchCodesDialog(context: Activity, val onConfirm: ((List<TrainLinkRouteEntity>) -> Unit)?) :
    BaseDialog(context, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val ticketPriceLayout by bindView<LinearLayout>(R.id.ll_ticket_price)
    private val ticketPriceIcon by bindView<ImageView>(R.id.iv_ticket_price)
    private val snatchCodesList by bindView<RecyclerView>(R.id.rv_snatch_codes)
    private val selectedCodesText by bindView<TextView>(R.id.tv_selected_codes)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)
    /**
     * Loading overlay: made visible when the filter request starts and hidden again on both
     * success and failure.
     */
    private val dialogLayout by bindView<LinearLayout>(com.base.app.core.R.id.ll_dialog)
    private val nullView by bindView<NullView>(R.id.null_view)

    /**
     * Supplies the search key and the current outbound routeID that loadFiltTrains uses to build
     * its request and to mark the default row.
     */
    private var queryBean: QueryTrainBean? = null

    /**
     * Rows shown by the adapter; it starts as a copy from showWithRoutes and is replaced by the
     * server list when loading succeeds, so item positions index into it.
     */
    private var routeList: MutableList<TrainLinkRouteEntity> = mutableListOf()
    /**
     * The IDs of these routes are matched against the loaded list to restore checks, so it must be
     * set before the load result arrives; afterwards it mirrors getCheckedRoutes.
     */
    private var selectedRoutes: List<TrainLinkRouteEntity> = mutableListOf()
    /**
     * Despite the name, this only toggles the price rows and the header radio icon; it does not
     * check any routes.
     */
    private var selectAll = false

    /**
     * Created on first use, which also attaches the layout manager and the adapter to the
     * RecyclerView. That first use is either the price toggle in initEvent or a successful load.
     */
    private val itemAdapter: TrainItemAdapter by lazy {
        TrainItemAdapter(mutableListOf()).also {
            // The position is bounds-checked against routeList before indexing, because adapter
            // positions and routeList can differ while a reload is in flight.
            it.setOnItemClickListener { _, _, position ->
                ClickDebouncer.checkRapidClick {
                    // at most 20 alternative trains
                    if (selectedRoutes.size >= 20 && routeList.size > position && !routeList[position].isChecked) {
                        ToastUtils.showText(
                            ResourceHelper.formatResWithNumber(
                                com.base.app.core.R.string.OnlyAlternativeTrainsCanBeSelectedAtMost_x,
                                20
                            )
                        )
                        return@checkRapidClick
                    }
                    // The default row is never toggled, but the count is still refreshed below.
                    if (routeList.size > position && !routeList[position].isDefault) {
                        routeList[position].setSelected()
                        it.notifyItemChanged(position)
                    }
                    selectedRoutes = getCheckedRoutes()
                    showSelectedCount()
                }
            }
            snatchCodesList.layoutManager = LinearLayoutManager(getActivity())
            snatchCodesList.setHasFixedSize(true)
            snatchCodesList.isNestedScrollingEnabled = false
            snatchCodesList.adapter = it
        }
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right

    override fun setHeight(): Int = fullHeight()


    /**
     * setContentView runs before show() so that the bound views exist when the dialog's init
     * callbacks run.
     */
    fun showWithRoutes(routes: List<TrainLinkRouteEntity>, queryBean: QueryTrainBean?) {
        this.queryBean = queryBean
        this.routeList = StringUtils.copyList(routes)
        setContentView(R.layout.u_dialog_train_snatch_codes)
        show()
    }

    /**
     * Filters the current routeList for isChecked rows. Both the counter and the confirm callback
     * use this, so rows hidden by a reload are dropped from the result.
     */
    private fun getCheckedRoutes(): List<TrainLinkRouteEntity> {
        return routeList.filter {
            it.isChecked
        }
    }

    /**
     * Posts a JSON body built from TrainQueryFilterParams with the outbound route's searchKey,
     * then rebuilds routeList from the response.
     */
    private fun loadFiltTrains() {
        dialogLayout.visibility = View.VISIBLE
        retrofit {
            api {
                TrainQueryFilterParams(1, queryBean, null).also {
                    it.searchKey = queryBean?.selectedRouteGo?.searchKey
                }.run {
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(this))
                }.run {
                    NetHelper.getInstance().apiTrain().filtTrainRouteList(this)
                }
            }
            onSuccess {
                launch {
                    // Flag marking runs on Dispatchers.Default; only the returned list is assigned
                    // back, and the adapter is updated afterwards on the launching context.
                    routeList = withContext(Dispatchers.Default) {
                        val currentRouteId = queryBean?.selectedRouteGo?.routeID
                        // A null result falls back to an empty list, which leads to the empty view
                        // being shown below.
                        val routes = it.resultData?.routes ?: arrayListOf()
                        val ids = selectedRoutes.map { entity ->
                            entity.routeID
                        }
                        routes.forEach { entity ->
                            if (StringUtils.equalsNullSafe(entity.routeID, currentRouteId)) {
                                entity.isDefault = true
                            } else {
                                entity.isChecked = ids.contains(entity.routeID)
                            }
                        }
                        routes
                    }
                    itemAdapter.setNewData(routeList)
                    // Recomputed from the fresh list, so previously selected routes that the
                    // server no longer returns drop out of the count.
                    selectedRoutes = getCheckedRoutes()
                    showSelectedCount()
                    dialogLayout.visibility = View.GONE
                    // The empty view is shown only when the loaded list has no routes.
                    nullView.visibility = if (routeList.size <= 0) View.VISIBLE else View.GONE
                    nullView.showRetry()
                }
            }
            // The loading overlay is hidden and the error message is toasted; routeList and the
            // adapter keep whatever they held before.
            onFailed { throwable, _ ->
                dialogLayout.visibility = View.GONE
                ToastUtils.showText(throwable.message)
                nullView.showRetry()
            }
        }
    }


    /**
     * Copies the list so later changes by the caller do not affect the dialog, and returns this so
     * it can be chained before showWithRoutes.
     */
    fun withSelectedRoutes(selected: List<TrainLinkRouteEntity>): TrainSnatchCodesDialog {
        this.selectedRoutes = StringUtils.copyList(selected)
        return this
    }

    override fun initData() {
        // Shows the count of the preset selection right away, before the request returns.
        showSelectedCount()

        loadFiltTrains()
    }

    /** Shows how many routes selectedRoutes holds. */
    private fun showSelectedCount() {
        // Only the number inside the formatted string is coloured; for example, 3 selected colours
        // "3" inside the Selected_Train_codes_x text.
        val countText = selectedRoutes.size.toString()
        TextSpanFactory.newBuilder(
            ResourceHelper.formatResWithString(
                com.base.app.core.R.string.Selected_Train_codes_x,
                countText
            )
        ).applyColorId(countText, ColorTokens.redDeep).applyTo(selectedCodesText)
    }

    override fun initEvent() {
        // Both views start hidden; loadFiltTrains makes the overlay visible once it begins.
        nullView.visibility = View.GONE
        dialogLayout.visibility = View.GONE

        topBar.setBackClickListener {
            dismiss()
        }

        // Sets the initial icon from selectAll, which starts false.
        ticketPriceIcon.setImageResource(
            if (selectAll) {
                com.lib.app.core.R.mipmap.check_radio_hs_red
            } else {
                com.lib.app.core.R.mipmap.check_radio_hs_default
            }
        )

        ticketPriceLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                selectAll = !selectAll
                ticketPriceIcon.setImageResource(
                    if (selectAll) {
                        com.lib.app.core.R.mipmap.check_radio_hs_red
                    } else {
                        com.lib.app.core.R.mipmap.check_radio_hs_default
                    }
                )
                // Rebinds every row so that convert re-reads selectAll and updates the price
                // container of each visible item.
                itemAdapter.notifyDataSetChanged()
            }
        }

        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Sends a freshly filtered list rather than selectedRoutes, so it reflects the
                // rows' current isChecked flags.
                onConfirm?.invoke(getCheckedRoutes())
                dismiss()
            }
        }
    }

    /**
     * Inner class so that convert can read the dialog's selectAll flag; each row shows times,
     * stations, train tags and up to four seats with optional prices.
     */
    inner class TrainItemAdapter(data: MutableList<TrainLinkRouteEntity>) :
        BaseQuickAdapter<TrainLinkRouteEntity, BaseViewHolder>(
            R.layout.u_adapter_train_snatch_item_new,
            data
        ) {

        /**
         * Maps seat positions 0 to 3 onto the four fixed seat TextViews; any other index returns
         * null, so extra seats have nowhere to render.
         */
        private fun getSeatViewId(index: Int, helper: BaseViewHolder): TextView? {
            return when (index) {
                0 -> helper.getView(R.id.tv_seat_first)
                1 -> helper.getView(R.id.tv_seat_two)
                2 -> helper.getView(R.id.tv_seat_three)
                3 -> helper.getView(R.id.tv_seat_four)
                else -> null
            }
        }

        private fun getSeatPriceViewId(index: Int, helper: BaseViewHolder): TextView? {
            return when (index) {
                0 -> helper.getView(R.id.tv_seat_price_first)
                1 -> helper.getView(R.id.tv_seat_price_two)
                2 -> helper.getView(R.id.tv_seat_price_three)
                3 -> helper.getView(R.id.tv_seat_price_four)
                else -> null
            }
        }

        /**
         * Picks the availability label from the seat count. More than 9 shows the AvailableTickets
         * text, 1 to 9 shows Tickets_x with the number (e.g. 5 gives the count "5"), and 0 shows
         * Snatch or NoTicket in red-orange.
         */
        private fun buildSeatInfo(
            seatInfo: TrainSeatEntity,
            seatView: TextView?,
            isSnatchTicket: Boolean = false
        ) {
            // The text is darker only when tickets remain; a zero count uses the lighter colour.
            seatView?.setTextColor(
                getColor(
                    if (seatInfo.count > 0) {
                        com.custom.widget.R.color.color_text_0
                    } else {
                        com.custom.widget.R.color.color_hs_80
                    }
                )
            )
            if (seatInfo.count > 9) {
                TextSpanFactory.newBuilder(seatInfo.typeName).appendText(" ")
                    .appendColorIdText(
                        ResourceHelper.getAppString(com.base.app.core.R.string.AvailableTickets),
                        ColorTokens.greenMain
                    ).applyTo(seatView)
            } else if (seatInfo.count > 0) {
                TextSpanFactory.newBuilder(seatInfo.typeName).appendText(" ").appendColorIdText(
                    ResourceHelper.formatResWithString(
                        com.base.app.core.R.string.Tickets_x,
                        seatInfo.count.toString()
                    ),
                    ColorTokens.greenMain
                ).applyTo(seatView)
            } else {
                // convert never passes isSnatchTicket, so a zero count renders NoTicket in this
                // dialog.
                TextSpanFactory.newBuilder(seatInfo.typeName).appendText(" ").appendColorIdText(
                    ResourceHelper.getAppString(
                        if (isSnatchTicket) com.base.app.core.R.string.Snatch else com.base.app.core.R.string.NoTicket
                    ),
                    ColorTokens.redOrange
                ).applyTo(seatView)
            }
        }

        /**
         * Builds a small wrap-content label with 1dp margins on every side, the sp_body_10 text
         * size and no font padding. It is used for the train code inside the flexbox.
         */
        private fun bulidTag(
            tagText: String,
            @ColorRes colorId: Int = com.custom.widget.R.color.color_hs_100
        ): TextView {
            return TextView(context).also {
                it.layoutParams =
                    LPUtil.getLP(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                        .apply {
                            val dpValue: Int = DensityUtils.dpToPx(1f)
                            setMargins(dpValue, dpValue, dpValue, dpValue)
                        }
                ResourceHelper.setTextSizeRes(it, com.custom.widget.R.dimen.sp_body_10)
                it.setTextColor(ContextCompat.getColor(context, colorId))
                it.text = tagText
                it.setIncludeFontPadding(false)
            }
        }

        /**
         * Inflated with a null parent, so the tag layout's root LayoutParams are not applied; the
         * flexbox assigns defaults when the view is added.
         */
        private fun bulidTrainTag(tagText: String): View {
            val trainTag =
                LayoutInflater.from(context).inflate(com.base.app.core.R.layout.hs_view_train_tag, null)
            val trainTagText: TextView = trainTag.findViewById(com.base.app.core.R.id.tv_train_tag)
            trainTagText.text = tagText
            return trainTag
        }

        override fun convert(holder: BaseViewHolder, item: TrainLinkRouteEntity) {
            // Default rows get the disabled red box regardless of isChecked; other rows reflect
            // isChecked.
            holder.setImageResource(
                R.id.iv_select, if (item.isDefault) {
                    com.lib.app.core.R.mipmap.check_box_hs_type_2_red_disabled
                } else {
                    if (item.isChecked) {
                        com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                    } else {
                        com.lib.app.core.R.mipmap.check_box_hs_type_2
                    }
                }
            )
            // Read at bind time, so a change only shows after the adapter is notified.
            val isShowPrice: Boolean = selectAll
            val departTag = item.getPassByTypeTag(1)
            holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
                .setText(R.id.tv_depart_station, item.departStationName)
                .setText(R.id.tv_depart_tag, departTag)
                .setGone(R.id.tv_depart_tag, StringUtils.isNotEmpty(departTag))
            val arriveTag = item.getPassByTypeTag(2)
            holder.setText(R.id.tv_arrive_time, item.getTimeHM(2))
                .setText(R.id.tv_arrive_station, item.arrivalStationName)
                .setText(R.id.tv_arrive_tag, arriveTag)
                .setGone(R.id.tv_arrive_tag, StringUtils.isNotEmpty(arriveTag))
                .setText(R.id.tv_day, "+" + item.arrivalDays)
                .setVisible(R.id.tv_day, item.arrivalDays > 0)
            holder.setText(R.id.tv_spend_time, item.runTime)

            val fl: FlexboxLayout = holder.getView(R.id.fl_train_code)
            // Rows are recycled, so the old tags are cleared before the train code and the
            // trainTags are added again.
            fl.removeAllViews()
            //车次号
            fl.addView(bulidTag(item.trainCode))
            item.trainTags?.forEach {
                fl.addView(bulidTrainTag(it))
            }

            //余票情况
            holder.setText(R.id.tv_ticket_seat_desc, item.note)
                .setGone(
                    R.id.ll_ticket_seat_desc,
                    !(item.isCanBuyNow || !StringUtils.isNotEmpty(item.note))
                )
            // All four seat texts are cleared first so that a recycled row with fewer seats does
            // not keep text from a previous item.
            holder.setText(R.id.tv_seat_first, "")
                .setText(R.id.tv_seat_two, "")
                .setText(R.id.tv_seat_three, "")
                .setText(R.id.tv_seat_four, "")
            item.showSeats?.forEachIndexed { index, seatInfo ->
                val seatView = getSeatViewId(index, holder)
                // Only the first four seats are rendered, because getSeatViewId has no view beyond
                // index 3.
                if (index < 4) {
                    buildSeatInfo(seatInfo, seatView)
                }
            }

            //价格
            holder.setGone(R.id.ll_price_container, isShowPrice)
                .setText(R.id.tv_seat_price_first, "")
                .setText(R.id.tv_seat_price_two, "")
                .setText(R.id.tv_seat_price_three, "")
                .setText(R.id.tv_seat_price_four, "")
            // The price loop stops at the first null seat entry, and like the seat loop it writes
            // at most four prices.
            val seatCount = item.showSeats.size
            for (index in 0 until seatCount) {
                val seatInfo = item.showSeats[index] ?: break
                val seatPriceView = getSeatPriceViewId(index, holder)
                if (index < 4 && seatPriceView != null) {
                    // Prices go through TravelUtils.formatPrice and are written even when the
                    // container is hidden, so toggling selectAll only needs a rebind.
                    seatPriceView.text = TravelUtils.formatPrice(seatInfo.price)
                }
            }
        }
    }
}
