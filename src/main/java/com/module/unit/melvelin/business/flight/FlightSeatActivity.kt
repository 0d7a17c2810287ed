/*
 * Runs a flight seat-selection screen. It reads an AirSeatInfo from the intent, draws the seat map
 * as a RecyclerView of rows whose seat cells are built view by view, and shows a three-column grid
 * of passengers. Both lists are mutable and shared. A seat tap flips that seat's isSelect flag,
 * dealPassenger then moves a seat onto or off a passenger, and initPassenger redraws the passenger
 * grid and the chip for the current passenger. The "selected" passenger acts as a cursor: each
 * seat assignment moves it to the next passenger, wrapping around. The complete button sends every
 * passenger who has a seat to the server after a confirm dialog.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.AirPassengersEntity
import com.base.app.core.model.entity.flight.AirSeatDetailsEntity
import com.base.app.core.model.entity.flight.AirSeatInfo
import com.base.app.core.model.entity.flight.AirSeatRowsEntity
import com.base.app.core.model.params.flight.AirSeatParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyFlightSeatBinding

class FlightSeatActivity : BaseActy<ActyFlightSeatBinding>(R.layout.acty_flight_seat), View.OnClickListener {
    /**
     * Read from the intent in initData; when it is missing the screen finishes at once, so later
     * code only sees it non-null.
     */
    private var airSeatInfo: AirSeatInfo? = null
    /**
     * Rows shown by seatAdapter. Seat isSelect flags are changed in place in these objects, and
     * the adapter is then given the same list again so every row redraws.
     */
    private var airSeatRowList: MutableList<AirSeatRowsEntity>? = null
    /**
     * The passenger whose isSelect is true receives the next seat tapped. initData and the grid
     * click each leave exactly one passenger marked.
     */
    private var passengerList: MutableList<AirPassengersEntity>? = null
    /**
     * Pixel width of one seat slot, set in initData as (screen width − 55dp) / max(8, seats in the
     * first row). Example: 1080px screen at density 3 gives (1080 − 165) / 8 = 114.
     */
    private var widthSeat: Int = 0
    /**
     * Side of a seat's square text cell, 90% of widthSeat, truncated: 114 × 0.9 = 102.6 → 102. It
     * stays 0 when there are no rows.
     */
    private var widthRow: Int = 0

    /**
     * The first access, from whichever lifecycle method touches it first, attaches the adapter and
     * a vertical layout manager to rvSeat. Nested scrolling is off so the list scrolls with its
     * parent.
     */
    private val seatAdapter: SeatAdapter by lazy {
        SeatAdapter(arrayListOf()).apply {
            binding.rvSeat.layoutManager = LinearLayoutManager(context)
            binding.rvSeat.isNestedScrollingEnabled = false
            binding.rvSeat.adapter = this
        }
    }

    private val seatPassengerAdapter: SeatPassengerAdapter by lazy {
        SeatPassengerAdapter(arrayListOf()).apply {
            // The bounds check stops a tap from reaching past the list. All flags are cleared
            // before the tapped one is set, so only one passenger stays marked.
            setOnItemClickListener { adapter, view, position ->
                if (passengerList != null && passengerList!!.size > position) {
                    passengerList?.forEach {
                        it.isSelect = false
                    }
                    passengerList!![position].isSelect = true
                    initPassenger()
                }
            }

            // Three passengers per row.
            binding.rvPassenger.layoutManager = GridLayoutManager(context, 3)
            binding.rvPassenger.adapter = this
        }
    }

    override fun createBinding(): ActyFlightSeatBinding {
        return ActyFlightSeatBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()

        binding.tvComplete.setOnClickListener(this)

        // A placeholder; initData replaces it with the rows from the intent or with a fresh empty
        // list.
        airSeatRowList = ArrayList()
        seatAdapter.addHeaderView(buildHead())
        seatAdapter.addFooterView(buildFoot())
    }

    override fun initData() {
        airSeatInfo = IntentHelper.getSerializableExtra(intent, "airSeatInfo", null)
        if (airSeatInfo == null) {
            finish()
            return
        }
        binding.tvFlightNo.text = if (airSeatInfo?.flightNo == null) "" else airSeatInfo?.flightNo
        binding.tvSeatSum.text = airSeatInfo?.seatCount.toString()
        binding.tvCabinInfo.text = StrUtil.appendTo(airSeatInfo?.planeType, airSeatInfo?.cabinCode)

        // This is the entity's own list, not a copy, so seat flag changes also show in
        // airSeatInfo.
        airSeatRowList = airSeatInfo?.airSeatRows
        if (airSeatRowList != null && airSeatRowList!!.size > 0) {
            val airSeatRows = airSeatRowList!![0]
            // The first row alone sets the column count for every row, with a floor of 8. A row of
            // 6 seats still divides by 8, and a row of 10 divides by 10.
            val seatCount = if (airSeatRows.seatDetails.size > 8) airSeatRows.seatDetails.size else 8
            widthSeat = (XUtils.getScreenWidth(1.0) - SizeUtils.dp2px(context, 55f)) / seatCount
            widthRow = (widthSeat * 0.9).toInt()

            // The legend and column-letter header is built from the first row's seats, so it lines
            // up with rows of the same length.
            seatAdapter.addHeaderView(buildHeadSeat(airSeatRows))
            seatAdapter.setNewData(airSeatRowList)
        } else {
            // An empty list lets the seat-release loops skip without null checks on the contents.
            airSeatRowList = ArrayList()
        }
        passengerList = airSeatInfo?.passengers
        passengerList?.let {
            if (it.size > 0) {
                // The first passenger starts as the cursor; every other passenger is cleared.
                for (index in it.indices) {
                    it[index].isSelect = index == 0
                }
            }
        }
        initPassenger()

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_complete -> {
                //提交
                val passengerSelect: ArrayList<AirPassengersEntity> = ArrayList()
                passengerList?.let {
                    if (it.size > 0) {
                        it.forEach { passenger ->
                            if (!passenger.isNotSeat) {
                                passengerSelect.add(passenger)
                            }
                        }
                    }
                }
                if (passengerSelect.size == 0) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectSeats)
                    return
                }

                // Submission happens only in the dialog's confirm listener.
                AlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToSeat).setListener {
                    submitChooseSeat(passengerSelect)
                }.build()
            }
        }
    }

    /**
     * Redraws both passenger views from passengerList and creates an empty list when it is null.
     * The container shows at most one chip: the first passenger who is selected and already has a
     * seat. The grid is then re-fed the same list.
     */
    private fun initPassenger() {
        if (passengerList == null) {
            passengerList = ArrayList()
        }
        binding.llPassengerContainer.removeAllViews()
        passengerList?.let {
            for (passenger in it) {
                //当前选中且已有座位的乘机人显示在容器中
                if (passenger.isSelect && !passenger.isNotSeat) {
                    binding.llPassengerContainer.addView(buildPassenger(passenger))
                    break
                }
            }
            seatPassengerAdapter.setNewData(it)
        }
    }

    //处理选择乘机人座位
    private fun dealPassenger(seatEntity: AirSeatDetailsEntity, rowNumber: String) {
        // Called after a seat cell's isSelect has already been flipped. A false flag means the tap
        // released the seat; a true flag means it should go to the cursor passenger.
        passengerList?.let {
            if (it.size > 0) {
                if (!seatEntity.isSelect) {
                    //遍历取消选择座位的人(若选择座位的人中包含取消选择座位)
                    for (passenger in it) {
                        if (passenger.isSameSeat(seatEntity, rowNumber)) {
                            passenger.rowNumber = ""
                            passenger.seatNumber = ""
                            passenger.seatPosition = ""
                            break
                        }
                    }
                } else {
                    //为当前选中的乘机人设置座位
                    for (index in it.indices) {
                        val passenger = it[index]
                        if (passenger.isSelect) {
                            //取消该乘机人上次选中的座位
                            if (!passenger.isNotSeat) {
                                // Frees the cursor passenger's previous seat by finding its row
                                // through rowNumber and its seat through seatNumber, first match
                                // only. Without this, the old seat would still look taken on the
                                // map.
                                airSeatRowList?.let { rows ->
                                    if (rows.size > 0) {
                                        for (row in rows) {
                                            if (StrUtil.equals(row.rowNumber, passenger.rowNumber) && row.seatDetails != null) {
                                                for (seat in row.seatDetails) {
                                                    if (StrUtil.equals(seat.seatNumber, passenger.seatNumber)) {
                                                        seat.isSelect = false
                                                        break
                                                    }
                                                }
                                                break
                                            }
                                        }
                                        // Re-feeding the list rebuilds every row so the freed seat
                                        // shows as choosable again.
                                        seatAdapter.setNewData(airSeatRowList)
                                    }
                                }
                            }
                            //设置选中人的座位并取消选中
                            passenger.rowNumber = rowNumber
                            passenger.seatNumber = seatEntity.seatNumber
                            passenger.seatPosition = seatEntity.seatPosition
                            // The passenger just seated stops being the cursor before the next one
                            // is marked.
                            passenger.isSelect = false

                            //下一个设置为默认选择位
                            if (index < it.size - 1) {
                                it[index + 1].isSelect = true
                            } else {
                                it[0].isSelect = true
                            }
                            break
                        }
                    }
                }
            }
        }

        // Runs on every path, including an empty list, so the grid always matches the current seat
        // fields.
        initPassenger()
    }

    private fun buildHead(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_flight_seat_head, null)
    }

    private fun buildFoot(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_flight_seat_foot, null)
    }


    /**
     * Builds the chip for one passenger with a seat. Its delete icon frees the seat on the map and
     * clears the passenger's seat fields.
     */
    private fun buildPassenger(passenger: AirPassengersEntity): View {
        return LayoutInflater.from(context).inflate(R.layout.view_air_seat_passenger_show_item, null).apply {
            val tvName: TextView = findViewById(R.id.tv_name)
            val tvSeat: TextView = findViewById(R.id.tv_seat)
            val ivDelete: ImageView = findViewById(R.id.iv_delete)

            tvName.text = passenger.name
            // Row and seat are joined with no separator: row "12" and seat "A" give "12A".
            tvSeat.text = "${passenger.rowNumber}${passenger.seatNumber}"

            // The map flag is reset only while the passenger still counts as seated. The three
            // seat fields are cleared in every case, and initPassenger then redraws.
            ivDelete.setOnClickListener {
                //释放该乘机人已选的座位
                if (!passenger.isNotSeat) {
                    airSeatRowList?.let { rows ->
                        if (rows.size > 0) {
                            for (row in rows) {
                                if (StrUtil.equals(row.rowNumber, passenger.rowNumber) && row.seatDetails != null) {
                                    for (seat in row.seatDetails) {
                                        if (StrUtil.equals(seat.seatNumber, passenger.seatNumber)) {
                                            seat.isSelect = false
                                            break
                                        }
                                    }
                                    break
                                }
                            }
                            seatAdapter.setNewData(airSeatRowList)
                        }
                    }
                }
                passenger.rowNumber = ""
                passenger.seatNumber = ""
                passenger.seatPosition = ""
                initPassenger()
            }
        }
    }

    /**
     * Builds the header row. Each cell is passed row label "-1", which makes buildSeat draw plain
     * white cells carrying the seat letters. The first cell has no seat info and serves as a blank
     * spacer above the row-number column.
     */
    private fun buildHeadSeat(seatInfo: AirSeatRowsEntity?): View {
        // Square legend cells use widthRow, so they match the size of the seat cells.
        val layoutParamsSeat = LinearLayout.LayoutParams(widthRow, widthRow)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(context, 30f))
        return LayoutInflater.from(context).inflate(R.layout.view_flight_seat_item, null).apply {
            val tvChooseSeat: TextView = findViewById(R.id.tv_choose_seat)
            tvChooseSeat.layoutParams = layoutParamsSeat
            val tvSelectSeat: TextView = findViewById(R.id.tv_select_seat)
            tvSelectSeat.layoutParams = layoutParamsSeat
            val tvOrdinarySeat: TextView = findViewById(R.id.tv_ordinary_seat)
            tvOrdinarySeat.layoutParams = layoutParamsSeat
            val tvAirExit: TextView = findViewById(R.id.tv_air_exit)
            tvAirExit.layoutParams = layoutParamsSeat

            val llSeatContainer: LinearLayout = findViewById(R.id.ll_seat_container)
            // This margin is 80 raw pixels, not converted from dp.
            layoutParams.topMargin = 80
            llSeatContainer.layoutParams = layoutParams
            llSeatContainer.removeAllViews()
            llSeatContainer.addView(buildSeat("-1", null))
            if (seatInfo != null && seatInfo.seatDetails != null && seatInfo.seatDetails.size > 0) {
                for (info in seatInfo.seatDetails) {
                    llSeatContainer.addView(buildSeat("-1", info))
                }
            }
        }
    }


    /**
     * Builds one cell. A cell with no seat info (spacer or row label) is 18dp wide; a seat is
     * widthSeat wide. The outer height is always widthSeat, and the inner square text is h by h.
     * The cell's look comes from the row label and seatStatus.
     */
    private fun buildSeat(rowNumber: String, seatInfo: AirSeatDetailsEntity?): View {
        val w: Int = if (seatInfo == null) SizeUtils.dp2px(context, 18f) else widthSeat
        val h: Int = if (seatInfo == null) SizeUtils.dp2px(context, 18f) else widthRow

        return LayoutInflater.from(context).inflate(R.layout.view_seat, null).apply {
            layoutParams = LinearLayout.LayoutParams(w, widthSeat)

            val tvSeat: TextView = findViewById(R.id.tv_seat)
            // Replaced further down only for "*" seats; every other cell does nothing when tapped.
            setOnClickListener {}
            val layoutParams = LinearLayout.LayoutParams(h, h)
            tvSeat.gravity = Gravity.CENTER
            tvSeat.layoutParams = layoutParams
            tvSeat.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.white))

            // Header mode: black text on white, showing the seat letter, or nothing for the
            // spacer.
            if (StrUtil.equals("-1", rowNumber)) {
                tvSeat.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.white))
                tvSeat.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.black_0))
                tvSeat.text = seatInfo?.seatNumber ?: ""
            } else {
                // A cell with no seat info in a real row shows the row number.
                if (seatInfo == null) {
                    tvSeat.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.white))
                    tvSeat.text = rowNumber
                    tvSeat.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.black_0))
                } else {

                    // A "=" or space status leaves a blank white slot.
                    if (StrUtil.equals("=", seatInfo.seatStatus) || StrUtil.equals(" ", seatInfo.seatStatus)) {
                        tvSeat.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.white))
                    } else {
                        // "E" and "I" statuses draw the exit icon. A "*" status is the only
                        // selectable kind; any other status draws the plain seat image and takes
                        // no taps.
                        if (StrUtil.equals("E", seatInfo.seatStatus) || StrUtil.equals("I", seatInfo.seatStatus)) {
                            tvSeat.setBackgroundResource(com.base.app.core.R.mipmap.air_exit)
                        } else if (StrUtil.equals("*", seatInfo.seatStatus)) {
                            if (seatInfo.isSelect) {
                                tvSeat.setBackgroundResource(com.base.app.core.R.mipmap.select_seat)
                            } else {
                                tvSeat.setBackgroundResource(com.base.app.core.R.mipmap.choose_seat)
                            }
                            // The flag is flipped first and the rows are redrawn, and only then
                            // does dealPassenger read the new flag to decide whether to assign or
                            // release.
                            setOnClickListener {
                                seatInfo.isSelect = !seatInfo.isSelect
                                seatAdapter.notifyDataSetChanged()
                                dealPassenger(seatInfo, rowNumber)
                            }
                        } else {
                            tvSeat.setBackgroundResource(com.base.app.core.R.mipmap.ordinary_seat)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the order ID, segment ID and the seated passengers as a JSON request body. The loading
     * indicator is hidden on both success and failure.
     */
    private fun submitChooseSeat(passengerSelect: ArrayList<AirPassengersEntity>) {
        val params = AirSeatParams(airSeatInfo?.orderID, airSeatInfo?.segmentID, passengerSelect)

        showLoading()
        addSubscribe(
                NetHelper.getInstance().api()
                .submitChooseSeat(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        hideLoading()
                        // A false result only shows a failure toast and keeps the screen open. A
                        // true result posts an empty MessageEvent, closes the screen and then
                        // shows the success toast.
                        if (data.resultData) {
                            XEventBus.getDefault().post(MessageEvent())
                            finish()
                            ToastUtils.showShort(com.base.app.core.R.string.SeatSelectionSucceed)
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.OrderSubmissionSuccessFailed)
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        // The failure message from the error is shown as is; the network-error
                        // flag is not used.
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /**
     * Each row's seat views are thrown away and rebuilt on every bind, so any redraw reads the
     * current isSelect flags. The row label comes first, then one cell per seat detail.
     */
    inner class SeatAdapter(data: MutableList<AirSeatRowsEntity>) : BaseQuickAdapter<AirSeatRowsEntity, BaseViewHolder>(R.layout.adapter_flight_seat_item, data) {

        override fun convert(baseViewHolder: BaseViewHolder, item: AirSeatRowsEntity) {
            // Rows are 1.2 × widthSeat tall: 114 × 1.2 = 136.8 → 136px.
            baseViewHolder.getView<LinearLayout>(R.id.ll_item_container).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (widthSeat * 1.2).toInt())
            val llSeatContainer: LinearLayout = baseViewHolder.getView(R.id.ll_seat_container)
            llSeatContainer.removeAllViews()
            llSeatContainer.addView(buildSeat(item.rowNumber, null))
            if (item.seatDetails != null && item.seatDetails.size > 0) {
                for (info in item.seatDetails) {
                    llSeatContainer.addView(buildSeat(item.rowNumber, info))
                }
            }
        }
    }

    /**
     * Each grid item shows the passenger's name and seat.
     */
    inner class SeatPassengerAdapter(data: MutableList<AirPassengersEntity>) :
            BaseQuickAdapter<AirPassengersEntity, BaseViewHolder>(R.layout.adapter_flight_seat_passenger_item, data) {

        /**
         * The cursor passenger has a filled red background with white text, and the others have a
         * red outline with red text. The seat text is the row joined to the seat, or a fixed
         * placeholder label when isNotSeat is true.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: AirPassengersEntity) {
            baseViewHolder
                    .setText(R.id.tv_name, item.name)
                    .setBackgroundResource(R.id.ll_name, if (item.isSelect) com.base.app.core.R.drawable.bg_red_r_6 else com.base.app.core.R.drawable.bg_border_red_r_6)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.red_0))
                    .setText(R.id.tv_seat, if (item.isNotSeat) "未选" else "${item.rowNumber}${item.seatNumber}")
                    .setTextColor(R.id.tv_seat, ContextCompat.getColor(context, if (item.isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.red_0))
        }
    }
}
