/*
 * Lets a user set up an airport car trip in one of two modes chosen by a tab: tab 0 is a pick-up
 * after a flight lands, and tab 1 is a drop-off at an airport. Each mode keeps its own address and
 * time fields, so switching tabs brings back what was already chosen, and initTab redraws the form
 * from those fields. Picks come back through dialog callbacks and through onActivityResult from
 * SearchCarActivity, using request codes 100 and 200. initData starts presenter requests whose
 * callbacks fill the ad banner, the notice banner and the platform list. toQuery checks the
 * current mode's fields, builds a CarQueryBean and hands it to RouterCenter.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.base.app.core.model.entity.car.CarFlightEntity
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.base.app.core.model.entity.car.CarQueryBean
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.hs.configlayer.data.NoticeEntity
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.WebEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.ViewTabHelper
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.home.car.adapter.CarPlatformAdapter
import com.module.unit.melvelin.databinding.ActyCarQueryFlightBinding
import com.module.unit.melvelin.dialog.common.TravelRankDialog
import com.module.unit.melvelin.dialog.home.car.BottomTimeDialog
import com.module.unit.melvelin.dialog.home.car.CarFlightQueryDialog
import com.module.unit.melvelin.dialog.home.car.SectionSelectDialog
import com.module.unit.melvelin.dialog.home.car.entity.CarTimeEntity
import com.module.unit.melvelin.mvp.contract.car.CarQueryContract
import com.module.unit.melvelin.mvp.presenter.car.CarQueryPresenter
import com.youth.banner.Banner

class CarQueryFlightActivity :
    BaseMvpActy<ActyCarQueryFlightBinding, CarQueryPresenter>(R.layout.acty_car_query_flight),
    View.OnClickListener,
    CarQueryContract.View {


    override fun isStatusBarEnabled(): Boolean {
        return true
    }
    /**
     * Current mode: 0 for pick-up, 1 for drop-off. Only initTab sets it, and onClick and toQuery
     * read it to decide which fields to use.
     */
    private var tabPostion = 0
    /**
     * Pick-up time offset, shown in the flight-time row. It starts as value 30 with the
     * thirty-minute label, and toQuery passes it to flightInfo.getYMDHMS.
     */
    private var delayTimeFlight: SelectEntity<*>? =
        SelectEntity<Int>(30, ResUtils.getStr(com.base.app.core.R.string.PickUpUserCarTimeThirtyMinute))
    /**
     * Starts as the server's default platform from getCarSettingSuccess and is replaced when a
     * platform is tapped. It goes into the query in both modes and may stay null.
     */
    private var selectPlatform: CarPlatformEntity? = null
    private var platformList: MutableList<CarPlatformEntity>? = null

    /**
     * Read from the launching intent in initData and passed to SectionSelectDialog when picking
     * the drop-off airport.
     */
    private var curCityName: String? = null

    /**
     * Pick-up (tab 0) start and end. receiveDepart is built from the chosen flight's arrival
     * airport, and its otherInfo holds the formatted arrival time.
     */
    private var receiveDepart: MapAddressEntity? = null
    private var receiveArrive: MapAddressEntity? = null
    /**
     * Drop-off (tab 1) start and end. Switching tabs never clears either pair.
     */
    private var sendDepart: MapAddressEntity? = null
    private var sendArrive: MapAddressEntity? = null
    /**
     * Drop-off service time. Only tab 1 shows it and requires it.
     */
    private var sendCarTime: CarTimeEntity? = null
    /**
     * Last flight picked in the flight dialog. Its arrival time and flight number feed the tab-0
     * query.
     */
    private var flightInfo: CarFlightEntity? = null
    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val llNotice by bindView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by bindView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(
        R.id.banner_notice
    )
    private val llTabLayer by bindView<LinearLayout>(com.lib.app.core.R.id.ll_tab_layer)

    override fun createBinding(): ActyCarQueryFlightBinding {
        return ActyCarQueryFlightBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarQueryPresenter {
        return CarQueryPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.llDepartAddress.setOnClickListener(this)
        binding.llArriveAddress.setOnClickListener(this)
        binding.llTimeCar.setOnClickListener(this)
        binding.llFlightTimeCar.setOnClickListener(this)
        binding.llPlatform.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        // Asks the presenter for the car travel standard; the result arrives in
        // getCarTravelStandardSuccess.
        binding.topBarContainer.setRightClickListener {
            mPresenter.getCarTravelStandard(
                RankTravelerParams(2, "")
            )
        }
        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 25)
        // Stays hidden until getNoticeListSuccess receives at least one notice.
        llNotice.visibility = View.GONE
        val helper = ViewTabHelper(llTabLayer, 2f)
        // A tab change both moves the tab indicator and redraws the form for the new mode.
        binding.tlTabs.setTabSelected { tab ->
            helper.startAnimation(tab.getPosition())
            initTab(tab.getPosition())
        }
    }

    override fun initData() {
        curCityName = IntentHelper.getString(intent, "curCityName")
        // Draws the form for whichever tab is already selected, so labels and hints are correct
        // before the first tap.
        initTab(binding.tlTabs.getSelectedTabPosition())
        // These three requests answer asynchronously through the get...Success callbacks below.
        mPresenter.getAdImgList(23)
        mPresenter.getNoticeList()
        mPresenter.getCarSetting("")
    }


    // Tab 0: pick-up from the airport; tab 1: drop-off at the airport
    private fun initTab(tabPostion: Int) {
        // Stored first because onClick and toQuery use this field later to pick the mode's data.
        this.tabPostion = tabPostion
        if (tabPostion == 0) {
            binding.tvDepartTitle.text = ResUtils.getStr(com.base.app.core.R.string.Airport)
            binding.tvDepartAddress.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                    com.base.app.core.R.string.Airport
                )
            )
            // Restores the pick-up airport from the saved field, or shows an empty text (so the
            // hint appears) when nothing is picked yet.
            binding.tvDepartAddress.text = if (receiveDepart != null) receiveDepart!!.address else ""
            binding.tvFlightInfo.text =
                if (receiveDepart != null) receiveDepart!!.otherInfo else ""
            // Reads back the text just set, so the flight-time line shows only once an airport has
            // been chosen.
            binding.tvFlightInfo.visibility =
                if (StrUtil.isNotEmpty(binding.tvDepartAddress.text.toString())) View.VISIBLE else View.GONE
            binding.tvArriveTitle.text = ResUtils.getStr(com.base.app.core.R.string.Arrive)
            binding.tvArriveAddress.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                    com.base.app.core.R.string.PlaceOfService
                )
            )
            binding.tvArriveAddress.text =
                if (receiveArrive != null) receiveArrive!!.address else ""
        } else {
            binding.tvDepartTitle.text = ResUtils.getStr(com.base.app.core.R.string.Departure)
            binding.tvDepartAddress.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                    com.base.app.core.R.string.PlaceOfDeparture
                )
            )
            binding.tvDepartAddress.text = if (sendDepart != null) sendDepart!!.address else ""
            // Drop-off has no flight, so the flight line is cleared and hidden.
            binding.tvFlightInfo.text = ""
            binding.tvFlightInfo.visibility = View.GONE
            binding.tvArriveTitle.text = ResUtils.getStr(com.base.app.core.R.string.Airport)
            binding.tvArriveAddress.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                    com.base.app.core.R.string.Airport
                )
            )
            binding.tvArriveAddress.text = if (sendArrive != null) sendArrive!!.address else ""
        }
        // Tab 0 shows the flight-offset row and hides the service-time row; tab 1 does the
        // opposite.
        binding.llTimeCar.setVisibility(if (tabPostion == 0) View.GONE else View.VISIBLE)
        binding.tvTimeCar.hint = ResUtils.getStrX(
            com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                com.base.app.core.R.string.CarServiceTime
            )
        )
        binding.tvTimeCar.text = if (sendCarTime != null) sendCarTime!!.getYMDHHMIN() else ""
        binding.llFlightTimeCar.setVisibility(if (tabPostion == 0) View.VISIBLE else View.GONE)
        binding.tvFlightTimeCar.hint = ResUtils.getStrX(
            com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                com.base.app.core.R.string.CarServiceTime
            )
        )
        binding.tvFlightTimeCar.text = if (delayTimeFlight != null) delayTimeFlight!!.title else null
    }

    override fun onClick(v: View) {
        // Drops taps that come too soon after the last one, so a dialog or screen is not opened
        // twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.ll_depart_address) {
            if (tabPostion == 0) {
                // In pick-up mode the start point comes from a flight search: the flight's arrival
                // airport becomes the start address.
                CarFlightQueryDialog(context as Activity).setListener { mapAddressEntity: CarFlightEntity? ->
                    flightInfo = mapAddressEntity
                    val address = MapAddressEntity(false)
                    address.cityName = mapAddressEntity!!.arrivalCityName
                    // Address and detail both join the arrival airport name and terminal with a
                    // space.
                    address.address = StrUtil.appendTo(mapAddressEntity.arrivalAirportName, " ", mapAddressEntity.arrivalTerminal)
                    address.addressDetail = StrUtil.appendTo(mapAddressEntity.arrivalAirportName, " ", mapAddressEntity.arrivalTerminal)
                    address.latitude = mapAddressEntity.arrivalLatitude
                    address.longitude = mapAddressEntity.arrivalLongitude
                    // The flight's arrival time is formatted for display and kept in otherInfo,
                    // which initTab shows again after a tab switch.
                    address.otherInfo = DateTools.convertForStr(
                        mapAddressEntity.arrivalReadyTime,
                        "MM月dd日 HH:mm"
                    )
                    // flightInfo and receiveDepart are set in the same callback, so whenever
                    // toQuery sees a pick-up start, the flight data is there too.
                    receiveDepart = address
                    binding.tvDepartAddress.text = receiveDepart!!.address
                    binding.tvFlightInfo.text = receiveDepart!!.otherInfo
                    binding.tvFlightInfo.visibility = View.VISIBLE
                }.build()
            } else {
                // In drop-off mode the start address comes from SearchCarActivity. The current
                // pick is sent as JSON, and request code 100 routes the result to sendDepart.
                val intent = Intent(context, SearchCarActivity::class.java)
                intent.putExtra("address", JSONTools.objectToJson(sendDepart))
                intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.Departure_1))
                intent.putExtra("isDepartAddress", true)
                startActivityForResult(intent, 100)
            }
        } else if (v.id == R.id.ll_arrive_address) {
            if (tabPostion == 0) {
                // Pick-up destination also uses SearchCarActivity, but with request code 200,
                // which routes the result to receiveArrive.
                val intent = Intent(context, SearchCarActivity::class.java)
                intent.putExtra("address", JSONTools.objectToJson(receiveArrive))
                intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.ArriveAddress))
                startActivityForResult(intent, 200)
            } else {
                // Drop-off destination is an airport picked with SectionSelectDialog, given the
                // current city. A null pick keeps the previous value.
                SectionSelectDialog(context as Activity) { mapAddressEntity: MapAddressEntity? ->
                    if (mapAddressEntity != null) {
                        sendArrive = mapAddressEntity
                        binding.tvArriveAddress.text = sendArrive!!.address
                    }
                }.setDepartAddress(false)
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.Airport))
                    .setCityName(curCityName)
                    .build(1)
            }
        } else if (v.id == R.id.ll_time_car) {
            // Service-time picker opens on the time already chosen, if any.
            BottomTimeDialog(context as Activity) { entity: CarTimeEntity? ->
                sendCarTime = entity
                binding.tvTimeCar.text = sendCarTime!!.getYMDHHMIN()
            }.setDefault(sendCarTime).build()
        } else if (v.id == R.id.ll_flight_time_car) {
            // The list position is ignored; the chosen entity replaces the offset, and the dialog
            // preselects the entry whose title matches the current one.
            BottomSelectDialog(context as Activity) { position: Int, entity: SelectEntity<*> ->
                delayTimeFlight = entity
                binding.tvFlightTimeCar.text = delayTimeFlight?.title
            }.setDefault(delayTimeFlight?.title)
                .build(HsUtil.getFlightTimeList() as List<SelectEntity<Any>>?)
        } else if (v.id == R.id.tv_search) {
            toQuery()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only when they carry an "address" extra, so closing the search screen
        // without a pick keeps the previous address.
        if (requestCode == 100 && data != null && data.hasExtra("address")) {
            // Default is null, so the safe calls below handle a missing value.
            sendDepart = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvDepartAddress.text = sendDepart?.address
            // The start address here belongs to drop-off mode, which has no flight line.
            binding.tvFlightInfo.text = ""
            binding.tvFlightInfo.visibility = View.GONE
        } else if (requestCode == 200 && data != null && data.hasExtra("address")) {
            receiveArrive = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvArriveAddress.text = receiveArrive?.address
        }
    }

    override fun getAdImgListSuccess(list: MutableList<AdImgEntity>?) {
        // The lifecycle observer ties the banner's auto-play to this activity. A tap opens the ad
        // entity itself as a web page.
        mBanner.setAdapter(AdImgBannerAdapter(list))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { data, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnBannerListener
            }
            ARouterCenter.APP.toWeb(data)
        }
    }

    override fun skipCarWebUrlSuccess(orderNo: String?, url: String?) {}
    override fun getCarProgressInfoSuccess(info: CarTravelingOrderEntity?) {}
    override fun getCarTravelStandardSuccess(travelRankResult: TravelRankResult?) {
        // No dialog opens when the result is null.
        if (travelRankResult != null) {
            TravelRankDialog(context as Activity, travelRankResult).build(4)
        }
    }

    override fun getCarSettingSuccess(bean: CarQueryInitEntity?) {
        // With a null bean, policy is null: the platform row is hidden, nothing is selected and
        // the list is empty.
        val policy = bean?.getCarPolicys(3)
        selectPlatform = policy?.defaultCarPlatform
        platformList = policy?.supportPlatforms ?: ArrayList()
        binding.llPlatform.setVisibility(if (policy?.isShowPlatform == true) View.VISIBLE else View.GONE)
        // This is the first access to platformAdapter, so the lazy block runs here and attaches
        // the adapter to the RecyclerView before the data is set.
        platformAdapter.setSelectPlatform(selectPlatform)
        platformAdapter.setNewData(platformList)
    }

    /**
     * Built on first use, with platformList or an empty list. In a row, tapping the container
     * selects that platform, and tapping the warning icon shows the platform's description in a
     * dialog.
     */
    private val platformAdapter by lazy {
        val adapter: CarPlatformAdapter = CarPlatformAdapter(
            platformList ?: ArrayList()
        )
        // Rows that return no item are ignored.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View, i: Int ->
            val entity = adapter1.getItem(i) as CarPlatformEntity?
                ?: return@OnItemChildClickListener
            if (view1.id == R.id.ll_platform_container) {
                selectPlatform = entity
                adapter.setSelectPlatform(entity)
            } else if (view1.id == R.id.iv_warning) {
                HsAlertWarnDialog(context as Activity, entity.description).build()
            }
        })
        // A flexbox layout lets platform chips wrap across lines; nested scrolling is off, so the
        // list scrolls with the page.
        binding.rvPlatform.setLayoutManager(FlexboxLayoutManager(context))
        binding.rvPlatform.setHasFixedSize(true)
        binding.rvPlatform.setNestedScrollingEnabled(false)
        binding.rvPlatform.setAdapter(adapter)
        adapter
    }
    override fun getNoticeListSuccess(notice: NoticeResult?) {
        if (notice != null) {
            // Notices scroll vertically and change every 6000 ms.
            bannerNotice.setAdapter(NoticeNewBannerAdapter(notice.notices))
            bannerNotice.setOrientation(Banner.VERTICAL)
            bannerNotice.setLoopTime(6000)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnBannerListener
                }
                // The web page title is the notice tag, or the generic announcement string when
                // the tag is empty; the notice title goes in as the description.
                val webEntity = WebEntity(data.noticeDetailUrl)
                webEntity.title =
                    if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                webEntity.desc = data.title
                webEntity.shareType = data.shareType
                ARouterCenter.APP.toWeb(webEntity)
                // Logs the notice tap as an "Announcement" click event after opening the page.
                EventUtils.clickEvent(context, "Announcement")
            }
        }
        // Also runs when notice is null, so the notice area stays hidden when there are no
        // notices.
        llNotice.visibility = if (notice != null && notice.notices.size > 0) View.VISIBLE else View.GONE
    }

    private fun toQuery() {
        // Checks run in order and stop at the first missing field with a toast. For example, tab 1
        // with both addresses but no service time shows the service-time prompt.
        if (tabPostion == 0 && receiveDepart == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                        com.base.app.core.R.string.Airport
                    )
                )
            )
            return
        } else if (tabPostion == 0 && receiveArrive == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                        com.base.app.core.R.string.PlaceOfService
                    )
                )
            )
            return
        } else if (tabPostion == 1 && sendDepart == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                        com.base.app.core.R.string.PlaceOfDeparture
                    )
                )
            )
            return
        } else if (tabPostion == 1 && sendArrive == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                        com.base.app.core.R.string.Airport
                    )
                )
            )
            return
        } else if (tabPostion == 1 && sendCarTime == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(
                        com.base.app.core.R.string.CarServiceTime
                    )
                )
            )
            return
        }
        var queryBean: CarQueryBean? = null
        // Pick-up time is computed from the flight and the chosen offset, and the flight date and
        // number go along with it. Drop-off uses the picked service time directly.
        if (tabPostion == 0) {
            queryBean = CarQueryBean(receiveDepart, receiveArrive)
            queryBean.departureTime = flightInfo?.getYMDHMS(delayTimeFlight)
            queryBean.flightDate = flightInfo?.arrivalReadyTime
            queryBean.flightNo = flightInfo?.flightNo
        } else {
            queryBean = CarQueryBean(sendDepart, sendArrive)
            queryBean.departureTime = sendCarTime?.getYMDHMS()
        }
        queryBean.selectPlatform = selectPlatform
        // Pick-up sends order type 3 and drop-off sends 4.
        queryBean.orderType = if (tabPostion == 0) 3 else 4
        // The auth code is forwarded unchanged from the launching intent and may be null.
        queryBean.oaAuthCode = IntentHelper.getString(intent, "oaAuthCode")
        RouterCenter.toQueryCar(context as Activity, queryBean)
    }

    override fun searchFenceSuccess(mapAddressEntity: MapAddressEntity?) {}
    override fun getPermissionSuccess(permissionsEntity: PermissionsEntity?) {}
}
