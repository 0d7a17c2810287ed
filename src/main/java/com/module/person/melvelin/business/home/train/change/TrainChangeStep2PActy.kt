/*
 * Runs the second step of a train ticket change: it loads the change setup and the train city list
 * through the presenter, shows the passengers and the original trip, and lets the user pick a new
 * date, an optional new arrival city and the schedule confirmation. The setup reply fills editInit
 * and the passenger adapter, and reveals the containers that initEvent hid. The pickers,
 * refreshView and nextStep all read and change the single querySegmentGo object. nextStep checks
 * the selections, wraps that segment with the chosen passengers and the original station data, and
 * routes on to the train query.
 */
package com.module.person.melvelin.business.home.train.change

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.QueryTrainChangeBean
import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.business.home.train.adapter.TrainPsgItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainChangeStep2Binding
import com.module.person.melvelin.mvp.contract.train.change.TrainChangeStep2Contract
import com.module.person.melvelin.mvp.presenter.train.change.TrainChangeStep2Presenter
import java.util.Calendar

class TrainChangeStep2PActy :BaseMvpActy<PActyTrainChangeStep2Binding,TrainChangeStep2Presenter>(com.module.person.melvelin.R.layout.p_acty_train_change_step_2),TrainChangeStep2Contract.View {
    /**
     * Read from intent extras in initData; travelType and both IDs are passed on unchanged to the
     * presenter and the outgoing query.
     */
    private var travelType:Int = 0
    private var orderId:String? = null
    private var routeId:String? = null
    /**
     * Null until getChangeInitSuccess runs; nextStep reads it for the multi-passenger rule and the
     * original station codes.
     */
    private var editInit:TrainOperateEditInitResult? = null
    /**
     * Null until getTrainCityListSuccess; while null, chooseCity asks the presenter for the list
     * instead of opening the picker.
     */
    private var cityTrainList:List<CityMultiEntity>? = null
    /**
     * Accessing the lazy adapter for the first time also attaches it to rvPassenger, which first
     * happens in getChangeInitSuccess.
     */
    private val psgItemAdapter:TrainPsgItemPAdapter by lazy {
        TrainPsgItemPAdapter(ArrayList()).apply {
            setOnItemClickListener BaseQuickAdapter@{ adapter, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    // A null item ends the click without any change.
                    val entity = adapter.getItem(position) as TrainOperatePsgEntity? ?: return@isFastDoubleClick
                    // Only operable passengers toggle, and the whole list is redrawn so the
                    // selection marks refresh.
                    if (entity.isCanOperate) {
                        entity.setSelect()
                        notifyDataSetChanged()
                    }
                }
            }
            binding.rvPassenger.layoutManager = LinearLayoutManager(context)
            binding.rvPassenger.isNestedScrollingEnabled = false
            binding.rvPassenger.adapter = this
        }
    }
    /**
     * The one outgoing segment, starting at the current time with no cities; the date and city
     * pickers change it in place, and nextStep sends this same instance.
     */
    private val querySegmentGo:QuerySegmentBaseBean by lazy { QuerySegmentBaseBean(1, DateTools.currentTimeMillis(), null, null) }
    /**
     * Toggled by the confirmation row; nextStep refuses to continue while it is false.
     */
    private var isTripSelect:Boolean = false
    /**
     * Booking window in days, 30 until canChangeDays replaces it; it bounds the date picker and is
     * copied into the query.
     */
    private var canBookDays:Int = 30

    override fun createBinding():PActyTrainChangeStep2Binding {
        return PActyTrainChangeStep2Binding.inflate(layoutInflater)
    }

    override fun createPresenter():TrainChangeStep2Presenter= TrainChangeStep2Presenter()
    override fun initEvent() {
        super.initEvent()
        // The content, arrival row and next button stay hidden until getChangeInitSuccess shows
        // them, so nothing can be chosen before the setup loads.
        binding.llContainer.visibility=View.GONE
        binding.ibvChange.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(context as Activity,ApiHost.buildTrainBookNoticeURL()).build()
            }

        }
        binding.llTripSelect.setOnClickListener {
            // Each tap flips the flag and swaps the checkbox icon to match, with red meaning
            // selected.
            isTripSelect = !isTripSelect
            if (isTripSelect) {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            } else {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }
        binding.llArrivalStationContainer.visibility=View.GONE
        binding.llArrivalStationContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                chooseCity()
            }
        }
        binding.llDateContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                chooseDate()
            }
        }
        binding.tvNextStep.visibility=View.GONE
        binding.tvNextStep.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    private fun refreshView(){
        // Mirrors querySegmentGo on screen; a departDay of zero or less shows an empty date rather
        // than a formatted day.
        binding.tvArrivalStation.text = querySegmentGo.arriveCityInfo?.name ?: ""
        binding.tvDepartDate.text = if (querySegmentGo.departDay > 0) querySegmentGo.MDWeek else ""
    }

    override fun initData() {
        travelType = IntentHelper.getInt(intent, "travelType", 0)
        orderId = IntentHelper.getString(intent, "orderID")
        routeId = IntentHelper.getString(intent, "routeID")
        // Both requests start together, so the city list is usually loaded before the user opens
        // the arrival picker.
        mPresenter.getChangeInit(orderId,routeId)
        mPresenter.getTrainCityList()
    }
    fun chooseDate(){
        // The last bookable day is now plus canBookDays minus one days, e.g. 30 gives now + 29 ×
        // 86,400,000 = now + 2,505,600,000 ms.
        val endDate: Long = Calendar.getInstance().timeInMillis + (canBookDays - 1) * 24 * 60 * 60 * 1000L
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartDate(-1L)
            .setEndDate(endDate)
            .setCurDate(querySegmentGo.departDay)
            .setNeedPrice(false)
            .setOnCalendarItemSelectListener { calendar ->
                querySegmentGo.departDay = calendar.timeInMillis
                // The picked day is stored as millis in the shared segment, then the labels are
                // redrawn.
                refreshView()
            }
            .setTitle(getString(com.base.app.core.R.string.Calendar))
            .show(context, 3)

    }
    /**
     * With the list loaded it opens the domestic-only picker. Otherwise it requests the list with
     * the show flag, and the success callback calls back here with isShow true. If the list is
     * somehow still null then, no second request is made, so one tap causes at most one fetch.
     */
    private fun chooseCity(isShow:Boolean=false) {
        if (cityTrainList!=null) {
            PickerCity.instance.setDomesticCityList(this.cityTrainList)
                .setIntlCityList(ArrayList()).setIntlInit(false)
                .setBusinessType(10).setCityPopListener { cityInfo ->
                    querySegmentGo.arriveCityInfo=cityInfo
                    refreshView()
                }.show(context, ResUtils.getStr(com.base.app.core.R.string.ArrivalCity))
        }else if (!isShow) {
            mPresenter.getTrainCityList(true)
        }
    }

    override fun getTrainCityListSuccess(isShow: Boolean, cityList: MutableList<CityEntity>?) {
        // Converts the raw city entities into the picker's grouped form; the picker opens only
        // when this result came from a chooseCity request.
        cityTrainList = CityHandleUtil.handleDomesticCityList(cityList,0)
        if (isShow) {
            chooseCity(isShow)
        }
    }
    override fun getChangeInitSuccess(changeInit: TrainOperateEditInitResult?) {
        editInit=changeInit;
        // A missing setup or missing day count keeps the 30-day default.
        canBookDays = editInit?.canChangeDays ?: 30
        binding.llContainer.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE
        // The arrival row is shown only when the setup allows a station change; otherwise the
        // arrival city stays the original one.
        binding.llArrivalStationContainer.visibility = if (editInit?.isCanChangeStation == true) View.VISIBLE else View.GONE
        psgItemAdapter.setNewData(changeInit?.passengers)
        // Old views are cleared so that a repeated callback does not stack duplicate trip rows.
        binding.llTripView.removeAllViews()
        if (editInit?.routeInfo != null) {
            binding.llTripView.addView(bulidTripView(editInit?.routeInfo))
        }
        editInit?.routeInfo?.let {
            querySegmentGo.run {
                // The segment starts from the original route's departure day and cities, so
                // unchanged values are already selected and the date check in nextStep can pass.
                departDay=DateTools.formatGreaterThanDay(it.departureTime)
                departCityInfo=it.departCityInfo
                arriveCityInfo=it.arriveCityInfo
            }
        }
        refreshView()
    }

    private fun bulidTripView(tripItem: TrainOperateRouteInfoEntity?): View {
        // Inflating with a null parent ignores the root's layout params, and the row is added to
        // llTripView by the caller.
        val view = LayoutInflater.from(context).inflate(com.module.person.melvelin.R.layout.p_view_trip_select_info_item, null)
        val tvDepartCity = view.findViewById<TextView>(com.module.person.melvelin.R.id.tv_depart_city)
        val tvArriveCity = view.findViewById<TextView>(com.module.person.melvelin.R.id.tv_arrive_city)
        val tvTripDate = view.findViewById<TextView>(com.module.person.melvelin.R.id.tv_trip_date)
        tvDepartCity.text = tripItem?.departStationName.orEmpty()
        tvArriveCity.text = tripItem?.arrivalStationName.orEmpty()
        tvTripDate.text = tripItem?.departYMDHM
        return view
    }

    /**
     * The checks run in this order: date, at least one passenger, the multi-passenger rule, then
     * confirmation. The first failure shows a toast and stops.
     */
    fun nextStep() {
        if(querySegmentGo.departDay <= 0){
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
            return
        }
        val chooseList = psgItemAdapter.getSelectPassengers()
        if (chooseList.isEmpty()) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleWhoNeedToReschedule)))
            return
        }
        // The single-passenger limit applies only once editInit has loaded and forbids multiple
        // passengers.
        if (chooseList.size > 1 && editInit != null && !editInit!!.isCanChooseMultPassenger) {
            ToastUtils.showShort(editInit?.cannotChooseMultPassengerDesc)
            return
        }
        if (!isTripSelect) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.ChangeSchedule)))
            return
        }
        // 0 when the arrival station is unchanged, 1 when it was changed
        val best = if (StrUtil.equals(editInit?.routeInfo?.arrivalStationCode, querySegmentGo.arriveCityInfo?.code)) 0 else 1
        // The query always carries exactly one segment, the shared querySegmentGo.
        val querySegmentBaseList = arrayListOf<QuerySegmentBaseBean>().apply {
            add(querySegmentGo)
        }
        val queryTrainBean = QueryTrainBean(travelType, querySegmentBaseList)
        // Marks the query as a change and carries the same booking window the date picker used.
        queryTrainBean.canBookDays = canBookDays
        queryTrainBean.isTrainChange = true
        val queryTrainChangeBean = QueryTrainChangeBean(orderId, routeId)
        queryTrainChangeBean.setOperateType(best)
        queryTrainChangeBean.setPsgList(chooseList)
        // The station fields always come from the original route, not from the picked city; a new
        // arrival travels only inside the segment.
        queryTrainChangeBean.setDepartStationCode(editInit?.routeInfo?.departStationCode)
        queryTrainChangeBean.setDepartStationName(editInit?.routeInfo?.departStationName)
        queryTrainChangeBean.setArrivalStationCode(editInit?.routeInfo?.arrivalStationCode)
        queryTrainChangeBean.setArrivalStationName(editInit?.routeInfo?.arrivalStationName)
        queryTrainBean.queryChangeInfo = queryTrainChangeBean
        // Hands the assembled query to the train query screen; this activity does not finish
        // itself here.
        PRouterCenter.toQueryTrain(context as Activity?, queryTrainBean)
    }

    override fun isStatusBarEnabled():Boolean {
        return true
    }

}
