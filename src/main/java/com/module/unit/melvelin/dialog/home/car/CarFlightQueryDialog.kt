/*
 * Lets the user look up a flight for a car booking, either by departure and arrival city (tab 0)
 * or by flight number (tab 1), together with a departure date. Typing in the flight-number field
 * triggers a debounced suggestion lookup (queryFlightNo), which fills the suggestion list through
 * initFlightNoAdapter. City picking loads the domestic city list once, from the local table or
 * else from the network, and keeps it in domesticCityList for later picks. Search checks the
 * fields for the active tab, then queryCarFlight opens a CarFlightDialog. The flight picked there
 * goes to listener, and this dialog is dismissed.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.car.CarFlightEntity
import com.base.app.core.model.entity.car.CarFlightNoEntity
import com.base.app.core.model.entity.city.CityFlightResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarFlightQueryDialog(context: Activity) : BaseDialog(context, true) {

    /**
     * Called with the flight picked in CarFlightDialog; when null, a pick only dismisses this
     * dialog.
     */
    private var listener: ((CarFlightEntity) -> Unit)? = null
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val tlTabs: MyTabLayout by bindView(R.id.tl_tabs)
    private val tvFromCity: TextView by bindView(R.id.tv_from_city)
    private val llFromCity: LinearLayout by bindView(R.id.ll_from_city)
    private val tvToCity: TextView by bindView(R.id.tv_to_city)
    private val llToCity: LinearLayout by bindView(R.id.ll_to_city)
    private val ivChangeFlight: ImageView by bindView(R.id.iv_change_flight)

    //city
    private val llFlightCityContainer: LinearLayout by bindView(R.id.ll_flight_city_container)

    //flight no
    val etFlightNo: EditText by bindView(R.id.et_flight_no)

    private val llFlightNoContainer: LinearLayout by bindView(R.id.ll_flight_no_container)

    private val llFlightNo: LinearLayout by bindView(R.id.ll_flight_no)
    private val rvFlightNo: RecyclerView by bindView(R.id.rv_flight_no)

    //public
    private val tvDepartDate: TextView by bindView(R.id.tv_depart_date)
    private val llDateContainer: LinearLayout by bindView(R.id.ll_date_container)

    private val tvSearch: TextView by bindView(R.id.tv_search)

    //Param
    internal var tabPostion = 0
    internal var departCity: CityEntity? = null
    internal var arriveCity: CityEntity? = null
    internal var timeDate: Long = 0

    internal var domesticCityList: List<CityMultiEntity>? = null

    fun build() {
        setContentView(R.layout.u_dialog_car_flight_query)
        show()
    }

    /**
     * Returns this so calls can be chained, e.g. CarFlightQueryDialog(activity).setListener { ...
     * }.build().
     */
    fun setListener(listener: ((CarFlightEntity) -> Unit)?): CarFlightQueryDialog {
        this.listener = listener
        return this
    }

    override fun initView() {
        super.initView()
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        // Each of these clicks is handled in onClick, which picks the action by view id.
        ivChangeFlight.setOnClickListener(this)
        llFromCity.setOnClickListener(this)
        llToCity.setOnClickListener(this)
        llDateContainer.setOnClickListener(this)
        tvSearch.setOnClickListener(this)

        // Each tab change re-runs initTab with the new position, which toggles the city and
        // flight-number inputs.
        tlTabs.setTabSelected {
            initTab(it.position)
        }

        //输入航班
        val ac1 = (etFlightNo).textChanges()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .map { obj: String -> obj.trim() }
            .subscribe { s: String ->
                if (StrUtil.isNotEmpty(s)
                    && StrUtil.notEquals(flightNo, s)
                ) {
                    queryFlightNo(s)
                } else {
                    initFlightNoAdapter(ArrayList())
                }
            }
        addSubscribe(ac1)

    }

    /**
     * Flight number last chosen from the suggestions. Typing does not clear it, so typing that
     * exact number again brings no suggestions.
     */
    private var flightNo: String? = null

    /**
     * Position 0 shows only the city inputs and 1 shows only the flight-number input; any other
     * value hides both. The suggestion list is hidden on every switch.
     */
    private fun initTab(position: Int) {
        tabPostion = position

        llFlightNo.visibility = View.GONE
        llFlightCityContainer.visibility = if (tabPostion == 0) View.VISIBLE else View.GONE
        llFlightNoContainer.visibility = if (tabPostion == 1) View.VISIBLE else View.GONE
    }

    override fun initData() {
        etFlightNo.hint = ResUtils.getStrX(
            BaseR.string.PleaseFill_x,
            getString(BaseR.string.FlightNo)
        )

        // Starts on the city tab so the correct container is visible before the first tab event.
        initTab(0)
    }


    override fun onClick(v: View) {
        // Drops a click that follows another too quickly, so pickers and requests are not opened
        // twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.iv_change_flight -> exchangeAction(ivChangeFlight)
            R.id.ll_from_city -> selectCity(true)
            R.id.ll_to_city -> selectCity(false)
            R.id.ll_date_container -> selectDate()
            R.id.tv_search -> searchAction()
        }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom_enter
    }

    /**
     * A null city clears the text, so after a one-sided swap the emptied side shows blank.
     */
    private fun initCityInfo(tvCityName: TextView?, cityInfo: CityEntity?) {
        if (cityInfo != null) {
            tvCityName?.text = cityInfo.displayName
        } else {
            tvCityName?.text = ""
        }
    }

    /**
     * The picker opens on timeDate, which stays 0 until a date is picked. A pick stores the millis
     * and fills tvDepartDate, whose text searchAction requires.
     */
    private fun selectDate() {
        val picker = CalendarPicker.getInstance().initCalendar()
            .setStartDate(-1)
            .setCurDate(timeDate)
            .setOnCalendarItemSelectListener {
                timeDate = it.timeInMillis
                tvDepartDate.text = DateTools.convertToStr(timeDate, "yyyy年MM月dd日")
            }
            .setTitle(getString(BaseR.string.Calendar))
            .setLeaveDate(0)
            .setRoundTrip(false)
        picker.show(getActivity() as FragmentActivity, 1)
    }

    /**
     * Decides by the displayed city text, not the fields. If only the from side is filled, its
     * city moves to the to side, and the other way round. If both are filled they swap; if both
     * are empty nothing moves. Both labels are then redrawn.
     */
    private fun exchangeAction(iv: ImageView) {
        AnimUtil.startAnimRotate(getActivity(), iv)


        if (StrUtil.isNotEmpty(tvFromCity.text.toString()) && StrUtil.isEmpty(tvToCity.text.toString())) {
            arriveCity = departCity
            departCity = null
        } else if (StrUtil.isEmpty(tvFromCity.text.toString()) && StrUtil.isNotEmpty(tvToCity.text.toString())) {
            departCity = arriveCity
            arriveCity = null
        } else if (StrUtil.isNotEmpty(tvFromCity.text.toString()) && StrUtil.isNotEmpty(tvToCity.text.toString())
        ) {
            val departInfoTemp = departCity
            departCity = arriveCity
            arriveCity = departInfoTemp
        }
        initCityInfo(tvFromCity, departCity)
        initCityInfo(tvToCity, arriveCity)
    }

    /**
     * With no cached list, this loads one, and the loader calls selectCity again once
     * domesticCityList is set. The chosen city is written to departCity or arriveCity according to
     * isDepart.
     */
    internal fun selectCity(isDepart: Boolean) {
        if (domesticCityList != null) {
            val city = PickerCity.instance.setDomesticCityList(domesticCityList)
                .setIntlCityList(ArrayList())
                .setIntlInit(false)
                .setBusinessType(1)
                .setCityPopListener { cityInfo ->
                    if (isDepart) {
                        departCity = cityInfo
                        initCityInfo(tvFromCity, departCity)
                    } else {
                        arriveCity = cityInfo
                        initCityInfo(tvToCity, arriveCity)
                    }
                }
            city.show(
                getActivity() as FragmentActivity,
                if (isDepart) getString(BaseR.string.DepartureCity) else getString(BaseR.string.ArrivalCity)
            )
        } else {
            getDomesticCityList(isDepart)
        }
    }

    /**
     * 获取国内城市信息
     */
    private fun getDomesticCityList(isDepart: Boolean) {
        // Runs the table query on the IO dispatcher, and the result is handled back on the
        // coroutine's own context. Rows are converted and cached, then selectCity is called again
        // and now finds the list.
        launch {
            val list =
                withContext(Dispatchers.IO) { CityTableUtils.query(1) }
            if (list != null && list.size > 0) {
                domesticCityList = CityHandleUtil.handleDomesticCityList(list, 0)
                selectCity(isDepart)
            } else {
                // A null or empty local result falls through to the network request.
                getNetDomesticCityList(isDepart)   // 本地没有缓存，再去接口找
            }
        }
    }

    // 本地缓存没有缓存，从接口上找
    private fun getNetDomesticCityList(isDepart: Boolean) {
        // The loading indicator shown here is hidden in both the success and failure callbacks.
        showLoading()
        retrofit<List<CityFlightResult>> {
            api {
                NetHelper.getInstance().apiCity().getFlightCityListNew()
            }
            onSuccess {
                hideLoading()
                // The network result is converted to the same domestic form and cached, so later
                // picks skip the network. On failure domesticCityList stays null, and the next tap
                // tries again.
                val list = CityHandleUtil.handleFlightCityList(false, it.resultData)
                domesticCityList = CityHandleUtil.handleDomesticCityList(list, 0)
                selectCity(isDepart)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)

            }
        }
    }

    //Car Flight
    private fun queryFlightNo(searchKey: String) {
        // Sends the typed key and the current timeDate formatted by DateTools.forYMD; the returned
        // matches become the suggestion list.
        retrofit<MutableList<CarFlightNoEntity>> {
            api {
                val params = LinkedHashMap<String, Any?>()
                params["FlightNo"] = searchKey
                params["FlightDate"] = DateTools.forYMD(timeDate)

                NetHelper.getInstance().apiKt()
                    .queryCarFlightNo(HsUtil.getRequestBody(params))
            }
            onSuccess {
                hideLoading()
                initFlightNoAdapter(it.resultData)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * A null result is treated as empty, and the list is visible only when it has items. Each call
     * builds a new adapter and layout manager for the RecyclerView.
     */
    internal fun initFlightNoAdapter(carFlightNolist: MutableList<CarFlightNoEntity>?) {
        val list: MutableList<CarFlightNoEntity> = carFlightNolist ?: ArrayList()
        llFlightNo.visibility = if (list.size > 0) View.VISIBLE else View.GONE

        val adapter = ItemAdapter(list)
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, _: View?, i: Int ->
            if (adapter1.data.size > i && adapter1.data[i] is CarFlightNoEntity) {
                val info = adapter1.data[i] as CarFlightNoEntity
                // flightNo is set before setText so that the text change this causes matches it
                // and does not start another lookup.
                flightNo = info.flightNo
                etFlightNo.setText(info.flightNo)
                llFlightNo.visibility = View.GONE
            }
        }
        rvFlightNo.layoutManager = LinearLayoutManager(getActivity())
        rvFlightNo.adapter = adapter
    }

    /**
     * City mode (any tab but 1) needs both cities, set in the field and shown in the label, with
     * different names. Flight-number mode needs non-blank trimmed text. Both modes need a
     * departure date before querying.
     */
    private fun searchAction() {
        if (tabPostion != 1) {
            if (departCity == null || StrUtil.isEmpty(tvFromCity.text.toString())) {
                ToastUtils.showShort(BaseR.string.PleaseSelectTheDepartureCity)
                return
            }

            if (arriveCity == null || StrUtil.isEmpty(tvToCity.text.toString())) {
                ToastUtils.showShort(BaseR.string.PleaseSelectArrivalCity)
                return
            }

            if (arriveCity == null) {
                ToastUtils.showShort(BaseR.string.DepartureCityAndArrivalCityCannotBeSame)
                return
            }

            if (departCity == null) {
                ToastUtils.showShort(BaseR.string.DepartureCityAndArrivalCityCannotBeSame)
                return
            }

            // Compares display names, not codes, so two cities shown with the same name are
            // rejected even if their codes differ.
            if (StrUtil.equals(
                    departCity?.cityNameShow,
                    arriveCity?.cityNameShow
                )
            ) {
                ToastUtils.showShort(BaseR.string.DepartureCityAndArrivalCityCannotBeSame)
                return
            }
        } else {
            if (StrUtil.isEmpty(etFlightNo.text.toString().trim())) {
                ToastUtils.showShort(
                    ResUtils.getStrX(
                        BaseR.string.PleaseFill_x,
                        getString(BaseR.string.FlightNo)
                    )
                )
                return
            }
        }

        if (StrUtil.isEmpty(tvDepartDate.text.toString())) {
            ToastUtils.showShort(BaseR.string.PleaseSelectADepartureDate)
            return
        }

        queryCarFlight()
    }

    /**
     * The parameters depend on the tab: the trimmed flight number, or the two city codes.
     * QueryType 1, FlightDate and an empty AirPortName are always sent.
     */
    private fun queryCarFlight() {
        showLoading()
        retrofit<MutableList<CarFlightEntity>> {
            api {
                val params = LinkedHashMap<String, Any?>()
                if (tabPostion == 1) {
                    params["FlightNo"] = etFlightNo.text.toString().trim()
                } else {
                    params["DepartureCity"] = departCity?.cityCode
                    params["ArriveCity"] = arriveCity?.cityCode
                }
                params["QueryType"] = 1
                params["FlightDate"] = DateTools.forYMD(timeDate)
                params["AirPortName"] = ""

                NetHelper.getInstance().apiKt()
                    .queryCarFlight(HsUtil.getRequestBody(params))
            }
            onSuccess {
                hideLoading()
                // An empty or null result only hides the loading indicator; no dialog or message
                // is shown.
                if ((it.resultData?.size ?: 0) > 0) {
                    // The title is the flight number, or the city names joined by a dash, e.g.
                    // departure Shanghai and arrival Beijing give "Shanghai-Beijing".
                    val title = if (tabPostion == 1) {
                        etFlightNo.text.toString().trim()
                    } else {
                        "${departCity?.cityName}-${arriveCity?.cityName}"
                    }
                    // A pick in CarFlightDialog is passed to listener, and then this query dialog
                    // closes.
                    CarFlightDialog(getActivity()) { flightInfo ->
                        listener?.invoke(flightInfo)
                        dismiss()
                    }.setTitle(title, timeDate)
                        .build(it.resultData)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)

            }
        }
    }

    /**
     * Shows each suggestion as the flight number and its title separated by a space.
     */
    private class ItemAdapter(data: MutableList<CarFlightNoEntity>) :
        BaseQuickAdapter<CarFlightNoEntity, BaseViewHolder>(BaseR.layout.hs_adapter_bottom_choose_item, data) {
        override fun convert(holder: BaseViewHolder, item: CarFlightNoEntity) {
            holder.setText(R.id.tv_title, item.flightNo + " " + item.title)
        }
    }
}
