/*
 * Shows the two legs of a connecting train trip and lets the user pick one seat class per leg
 * before booking. initData reads the search key, the stored query and the route JSON extra,
 * finishing at once if the route is missing. It then builds one card per leg, with a transfer line
 * between them, and binds two four-column seat grids. Tapping a seat stores it in trainSeatOne or
 * trainSeatTwo, and RouteItemAdapter reads those fields to highlight the chosen cell. Confirm
 * requires both seats, then skipBook hands both legs, the transfer info and the incoming
 * oaAuthCode to TrainBookActivity.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainRouteEntity
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.entity.train.TrainTransferEntity
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyTrainQueryLinkRouteDetailsBinding
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog
import com.custom.widget.R as CommonR

class TrainQueryLinkRouteDetailsActivity :
    BaseActy<ActyTrainQueryLinkRouteDetailsBinding>(R.layout.acty_train_query_link_route_details) {
    /**
     * Read from SPUtil under "TrainQuery"; it sets the title city and is passed to initQueryCode
     * for both legs.
     */
    private var trainQuery: TrainQueryBean? = null
    internal var trainRouteInfo: TrainLinkRouteEntity? = null
    /**
     * Seat picked for the first leg (route flag false); trainSeatTwo holds the second leg's seat.
     * Both stay null until a cell with a count above zero is tapped.
     */
    internal var trainSeatOne: TrainSeatEntity? = null
    internal var trainSeatTwo: TrainSeatEntity? = null
    /**
     * Copied unchanged onto both route beans in skipBook.
     */
    private var searchKey = "" //列表搜索关键字

    override fun createBinding(): ActyTrainQueryLinkRouteDetailsBinding {
        return ActyTrainQueryLinkRouteDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The first seat is checked before the second, so if neither is chosen only the
                // first-seat message is shown.
                if (trainSeatOne == null) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheFirstSeat)
                } else if (trainSeatTwo == null) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheSecondSeat)
                } else {
                    // Flag false gives the first leg and true the second; each is paired with its
                    // own seat, and this order decides which bean goes out as "trainRouteGo" and
                    // which as "trainRouteBack".
                    skipBook(
                        TrainRouteBean(
                            trainRouteInfo?.getTrainRoute(false),
                            trainSeatOne
                        ),
                        TrainRouteBean(
                            trainRouteInfo?.getTrainRoute(true),
                            trainSeatTwo
                        )
                    )
                }
            }
        }
    }

    override fun initData() {
        val intent = this.intent
        searchKey = IntentHelper.getString(intent, "searchKey", "")
        // A fresh TrainQueryBean is the fallback when nothing is stored, so trainQuery is non-null
        // after this line.
        trainQuery = SPUtil.get("TrainQuery", TrainQueryBean())

        binding.topBarContainer.setTitle(trainQuery?.getTrainCity(false))
        AnimUtil.showAnim(binding.scContainer, 0.5f, 600L)

        trainRouteInfo = IntentHelper.getJsonExtra(
            intent,
            "trainRouteInfo",
            TrainLinkRouteEntity::class.java,
            null
        )
        // Without a route there is nothing to draw, and the later steps dereference it, so the
        // activity closes and returns early.
        if (trainRouteInfo == null) {
            finish()
            return
        }

        // Clearing first keeps leg cards from piling up if initData runs again.
        binding.llTrainContainer.removeAllViews()


        // 初始化联程车次数据
        trainRouteInfo?.getTrainRoute(false)?.let {
            binding.llTrainContainer.addView(buildRouteInfo(it))
        }
        // The transfer line and the second card are added only when a second leg exists, so a
        // single-leg route shows one card and no line.
        trainRouteInfo?.getTrainRoute(true)?.let {
            binding.llTrainContainer.addView(
                HsViewBuild.buildRouteLine(
                    context,
                    TrainTransferEntity(trainRouteInfo)
                )
            )
            binding.llTrainContainer.addView(buildRouteInfo(it))
        }

        //初始化价格席位
        initRouteItemAdapter(
            false,
            binding.rvRouteOne, binding.tvRouteOne,
            trainRouteInfo?.getTrainRouteSeats(false)
        )
        // Flag true makes the grid title read segment 2 and sends taps to trainSeatTwo.
        initRouteItemAdapter(
            true,
            binding.rvRouteTwo, binding.tvRouteTwo,
            trainRouteInfo?.getTrainRouteSeats(true)
        )


    }

    /*创建车次明细*/
    private fun buildRouteInfo(item: TrainRouteEntity): View {
        // Inflated with no parent; the view is attached later by addView on llTrainContainer.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_train_info, null)
        val departAddress = view.findViewById<TextView>(R.id.tv_depart_address)
        val departTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val departDate = view.findViewById<TextView>(R.id.tv_depart_date)

        val arriveAddress = view.findViewById<TextView>(R.id.tv_arrive_address)
        val arriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val arriveDate = view.findViewById<TextView>(R.id.tv_arrive_date)

        val trainCode = view.findViewById<TextView>(R.id.tv_train_code)
        val timeTable = view.findViewById<TextView>(R.id.tv_time_table)

        val runTime = view.findViewById<TextView>(R.id.tv_run_time)

        val depPassByType = view.findViewById<View>(R.id.v_start)
        val arrPassByType = view.findViewById<View>(R.id.v_end)

        val llSeatCount = view.findViewById<LinearLayout>(R.id.ll_seat_container)

        // Argument 1 selects departure fields and 2 selects arrival fields, for both date and
        // time.
        departDate.text = item.getTimeMDE(1)
        departTime.text = item.getTimeHM(1)
        departAddress.text = item.getDepartStationName()

        arriveDate.text = item.getTimeMDE(2)
        arriveTime.text = item.getTimeHM(2)
        arriveAddress.text = item.getArrivalStationName()

        runTime.text = item.getRunTime()
        trainCode.text = item.getTrainCode()

        HsUtil.setTrainStationTypeColor(depPassByType, item.getDepartPassByType())
        HsUtil.setTrainStationTypeColor(arrPassByType, item.getArrivePassByType())
        // The per-card seat row is hidden because seats are chosen in the grids below.
        llSeatCount.visibility = View.GONE

        timeTable.setOnClickListener {
            // Opens the timetable dialog for this leg only, built from this item.
            TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(item)).build()
        }

        return view
    }

    /**
     * 初始化行程数据列表
     */
    private fun initRouteItemAdapter(
        isLinkRoute: Boolean,
        rvRoute: RecyclerView?,
        tvTitle: TextView?,
        seatList: ArrayList<TrainSeatEntity>?,
    ) {
        // The title number comes from the flag: true gives 2, false gives 1.
        tvTitle?.text =
            ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x, if (isLinkRoute) 2 else 1)

        val adapter = RouteItemAdapter(isLinkRoute, seatList)
        // Four columns, so six seat types lay out as one row of 4 and a row of 2.
        rvRoute?.layoutManager = GridLayoutManager(context, 4)
        rvRoute?.setHasFixedSize(true)
        // The grid sits inside the page's scroll container, so it does not scroll on its own.
        rvRoute?.isNestedScrollingEnabled = false
        rvRoute?.adapter = adapter
        // The lambda's adapter parameter shadows the local one; both refer to the grid that was
        // tapped.
        adapter.setOnItemClickListener { adapter, _, i ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            val item = adapter.getItem(i) as TrainSeatEntity
            // Cells with a count of 0 or less ignore taps, and the earlier choice stays.
            if (item.getCount() > 0) {
                if (isLinkRoute) {
                    trainSeatTwo = item
                } else {
                    trainSeatOne = item
                }
                // Rebinding every cell lets convert clear the old highlight and mark the new one.
                // Only this leg's grid is refreshed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 预订[TrainBookActivity]
     */
    internal fun skipBook(
        infoOne: TrainRouteBean,
        infoTwo: TrainRouteBean
    ) {
        // intent1 is the outgoing intent; the unqualified intent at the oaAuthCode line is the one
        // that started this activity.
        val intent1 = Intent()
        // Both legs receive the same false flag and the same trainQuery.
        infoOne.initQueryCode(false, trainQuery)
        infoOne.setSearchKey(searchKey)

        infoTwo.initQueryCode(false, trainQuery)
        infoTwo.setSearchKey(searchKey)

        intent1.putExtra("oaAuthCode", intent.getStringExtra("oaAuthCode"))
        intent1.setClass(context, TrainBookActivity::class.java)
        intent1.putExtra("trainRouteGo", JSONTools.objectToJson(infoOne))
        intent1.putExtra("trainRouteBack", JSONTools.objectToJson(infoTwo))
        // The transfer details are rebuilt from trainRouteInfo, matching the line drawn between
        // the cards.
        intent1.putExtra("transferInfo", JSONTools.objectToJson(TrainTransferEntity(trainRouteInfo)))
        startActivity(intent1)
    }

    /**
     * Declared inner so convert can read the activity's selected seats.
     */
    private inner class RouteItemAdapter(
        private val isLinkRoute: Boolean,
        data: ArrayList<TrainSeatEntity>?
    ) :
        BaseQuickAdapter<TrainSeatEntity, BaseViewHolder>(
            R.layout.adapter_train_link_route_item,
            data
        ) {

        fun isLinkRoute(): Boolean {
            return this.isLinkRoute
        }

        override fun convert(holder: BaseViewHolder, item: TrainSeatEntity) {
            // Selection is matched by seat ID, not by object identity, so an equal ID in another
            // instance still counts as selected.
            val isSelect = if (isLinkRoute) {
                trainSeatTwo != null && StrUtil.equals(trainSeatTwo?.getSeatID(), item.getSeatID())
            } else {
                trainSeatOne != null && StrUtil.equals(trainSeatOne?.getSeatID(), item.getSeatID())
            }

            // Color priority is gray for a count of 0, then red for the selected cell, then black.
            val isNoSelect = item.getCount() == 0
            holder.getView<View>(R.id.fl_select).isSelected = isSelect
            holder
                .setGone(R.id.iv_select, isSelect)
                .setTextColor(
                    R.id.tv_route_name, getColor(
                        if (isNoSelect) CommonR.color.gray_2 else if (isSelect) CommonR.color.red_0
                        else CommonR.color.black_0
                    )
                )
                .setTextColor(
                    R.id.tv_sale_price, getColor(
                        if (isNoSelect) CommonR.color.gray_2 else if (isSelect) CommonR.color.red_0
                        else CommonR.color.black_0
                    )
                )
                .setTextColor(
                    R.id.tv_seat_count, getColor(
                        if (isNoSelect) CommonR.color.gray_2 else if (isSelect) CommonR.color.red_0
                        else CommonR.color.black_0
                    )
                )
                .setText(R.id.tv_sale_price, HsUtil.showPriceToStr(item.getPrice()))
                .setText(R.id.tv_route_name, item.getTypeName())

            val seatTxt = holder.getView<TextView>(R.id.tv_seat_count)
            // Counts of 9 or more show the generic available text and 0 shows no-ticket. Any other
            // count is formatted into Tickets_x, for example 3 becomes the string with "3".
            when {
                item.getCount() >= 9 -> seatTxt.text =
                    ResUtils.getStr(com.base.app.core.R.string.AvailableTickets)

                item.getCount() == 0 -> seatTxt.text =
                    ResUtils.getStr(com.base.app.core.R.string.NoTicket)

                else -> seatTxt.text =
                    ResUtils.getStrX(
                        com.base.app.core.R.string.Tickets_x,
                        item.getCount().toString()
                    )
            }
        }
    }

    /**
     * Turns on status bar handling for this screen.
     */
    override fun isStatusBarEnabled(): Boolean = true
}
