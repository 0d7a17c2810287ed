/*
 * Runs a car-booking query screen for trips to or from a train station, with two tabs: tab 0 picks
 * a traveller up at a station and tab 1 drops one off at a station. Each tab keeps its own
 * departure and arrival addresses, and initTab swaps the labels, hints and shown text whenever the
 * tab changes. The station end of a trip is chosen in SectionSelectDialog, and the free end comes
 * back from SearchCarActivity through onActivityResult. Presenter callbacks fill the ad banner,
 * the notice banner and the platform list, and toQuery checks the inputs before routing a
 * CarQueryBean onward.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.base.app.core.model.entity.car.CarPolicyEntity
import com.base.app.core.model.entity.car.CarQueryBean
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.NoticeNewBannerAdapter
import com.base.hs.configlayer.data.NoticeEntity
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.WebEntity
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
import com.module.unit.melvelin.databinding.ActyCarQueryTrainBinding
import com.module.unit.melvelin.dialog.common.TravelRankDialog
import com.module.unit.melvelin.dialog.home.car.BottomTimeDialog
import com.module.unit.melvelin.dialog.home.car.SectionSelectDialog
import com.module.unit.melvelin.dialog.home.car.entity.CarTimeEntity
import com.module.unit.melvelin.mvp.contract.car.CarQueryContract
import com.module.unit.melvelin.mvp.presenter.car.CarQueryPresenter
import com.youth.banner.Banner

/**
 * @describe 租车-站点查询
 */
class CarQueryTrainActivity : BaseMvpActy<ActyCarQueryTrainBinding, CarQueryPresenter>(R.layout.acty_car_query_train),
    View.OnClickListener, CarQueryContract.View {

    private val mBanner by bindView<Banner<AdImgEntity, AdImgBannerAdapter>>(R.id.banner)
    private val llNotice by bindView<LinearLayout>(R.id.ll_notice)
    private val bannerNotice by bindView<Banner<NoticeEntity, NoticeNewBannerAdapter>>(R.id.banner_notice)
    private val llTabLayer by bindView<LinearLayout>(com.lib.app.core.R.id.ll_tab_layer)

    /**
     * Holds 0 for pickup or 1 for drop-off; onClick and toQuery read it to decide which address
     * pair and which picker apply.
     */
    private var tabPostion = 0//tab位置
    private var curCityName: String? = null//当前城市
    private var curCarTime: CarTimeEntity? = null//租车日期时间
    /**
     * The drop-off departure arrives from SearchCarActivity under request code 100; the drop-off
     * arrival comes from SectionSelectDialog.
     */
    private var sendDepart: MapAddressEntity? = null//出发地-送站
    private var sendArrive: MapAddressEntity? = null//目的地-送站

    /**
     * The pickup station comes from SectionSelectDialog; the pickup destination arrives from
     * SearchCarActivity under request code 200.
     */
    private var receiveDepart: MapAddressEntity? = null//出发地-接站
    private var receiveArrive: MapAddressEntity? = null//目的地-接站
    /**
     * Replaced as a whole in getCarSettingSuccess, and never empty-null after that call because it
     * falls back to an empty list.
     */
    private var platformList: MutableList<CarPlatformEntity>? = null
    /**
     * Starts as the policy's default platform and changes when an item is tapped; toQuery copies
     * it into the query bean.
     */
    private var selectPlatform: CarPlatformEntity? = null

    /**
     * The lazy block first runs inside getCarSettingSuccess after platformList has been assigned,
     * so the adapter starts with that list and is attached to rvPlatform at the same moment.
     */
    private val platformAdapter: CarPlatformAdapter by lazy {
        val adapter = CarPlatformAdapter(platformList ?: arrayListOf())
        adapter.setOnItemChildClickListener { mAdapter, view, position ->
            val platform = mAdapter.getItem(position) as CarPlatformEntity? ?: return@setOnItemChildClickListener
            when (view.id) {
                // Updates the field and the adapter's highlight together, so the bean built later
                // matches what the list shows.
                R.id.ll_platform_container -> adapter.setSelectPlatform(platform.also { selectPlatform = it })
                R.id.iv_warning -> HsAlertWarnDialog(context as Activity, platform.description).build()
            }
        }
        // The flexbox layout wraps platform chips across rows, and with nested scrolling off the
        // list moves with the page instead of scrolling by itself.
        val layoutManager = FlexboxLayoutManager(context)
        binding.rvPlatform.layoutManager = layoutManager
        binding.rvPlatform.setHasFixedSize(true)
        binding.rvPlatform.isNestedScrollingEnabled = false
        binding.rvPlatform.adapter = adapter
        return@lazy adapter
    }

    override fun createBinding(): ActyCarQueryTrainBinding {
        return ActyCarQueryTrainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarQueryPresenter {
        return CarQueryPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.llDepartAddress.setOnClickListener(this)//出发地
        binding.llArriveAddress.setOnClickListener(this)//目的地
        binding.llTimeCar.setOnClickListener(this)//租车日期
        binding.tvSearch.setOnClickListener(this)//搜索
        binding.topBarContainer.setRightClickListener {
            // The presenter fetches the travel standard, and the answer is shown by
            // getCarTravelStandardSuccess.
            ClickDelayUtils.isFastDoubleClick { mPresenter.getCarTravelStandard(RankTravelerParams(2, "")) }
        }

        ResUtils.initBannerWidth(mBanner)
        ResUtils.initBannerWidth(binding.vBg, 25)
        // The notice strip stays hidden until getNoticeListSuccess finds at least one notice.
        llNotice.visibility = View.GONE

        val helper = ViewTabHelper(llTabLayer, 2F)
        // A tab change slides the indicator and relabels the address rows through initTab.
        binding.tlTabs.setTabSelected { tab ->
            helper.startAnimation(tab.position)
            initTab(tab.position)
        }
    }

    override fun initData() {
        // The city name is only used to scope the station list in SectionSelectDialog.
        curCityName = IntentHelper.getString(intent, "curCityName")//当前城市
        // Sets the labels for whichever tab the layout opens on, since the tab listener does not
        // fire for the initial selection.
        initTab(binding.tlTabs.selectedTabPosition)
        // These three requests run independently, and each result is handled by its own success
        // callback below.
        mPresenter.getAdImgList(24)
        mPresenter.getNoticeList()
        mPresenter.getCarSetting("")
    }

    /**
     * The parameter shadows the field and is copied into it first. Because each tab reads its own
     * pair, switching tabs never loses the other tab's selections.
     */
    private fun initTab(tabPostion: Int) {
        this.tabPostion = tabPostion
        if (tabPostion == 0) {
            binding.tvDepartTitle.text = ResUtils.getStr(com.base.app.core.R.string.TrainStation)//出发地
            binding.tvDepartAddress.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TrainStation))
            // A null address sets the text to null, which leaves the hint visible.
            binding.tvDepartAddress.text = receiveDepart?.address
            binding.tvArriveTitle.text = ResUtils.getStr(com.base.app.core.R.string.Arrive)//目的地
            binding.tvArriveAddress.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PlaceOfService))
            binding.tvArriveAddress.text = receiveArrive?.address
        } else {
            binding.tvDepartTitle.text = ResUtils.getStr(com.base.app.core.R.string.Departure)//出发地
            binding.tvDepartAddress.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PlaceOfDeparture))
            binding.tvDepartAddress.text = sendDepart?.address
            binding.tvArriveTitle.text = ResUtils.getStr(com.base.app.core.R.string.TrainStation)//目的地
            binding.tvArriveAddress.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TrainStation))
            binding.tvArriveAddress.text = sendArrive?.address
        }

        binding.tvTimeCar.hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.CarServiceTime))
        // Unlike the addresses, the service time is shared by both tabs.
        binding.tvTimeCar.text = curCarTime?.ymdhhmin
    }

    override fun onClick(v: View) {
        // One throttle check guards every click handled here, including search.
        if (ClickDelayUtils.isFastDoubleClick()) return

        when (v.id) {
            R.id.ll_depart_address -> {//出发地
                // On the pickup tab the departure is the station, so it comes from the station
                // dialog; on the drop-off tab it is a free address searched for in
                // SearchCarActivity.
                if (tabPostion == 0) {
                    SectionSelectDialog(
                        context as Activity,
                        { address: MapAddressEntity? -> if (address != null) binding.tvDepartAddress.text = address.also { receiveDepart = it }.address },
                    ).setDepartAddress(true).setTitle(ResUtils.getStr(com.base.app.core.R.string.TrainStation)).setCityName(curCityName).build(10)
                } else
                    startActivityForResult(Intent(context, SearchCarActivity::class.java).apply {
                        // The current address is passed as JSON so the search screen can start
                        // from it; it is null when nothing has been chosen yet.
                        putExtra("address", JSONTools.objectToJson(sendDepart))
                        putExtra("title", ResUtils.getStr(com.base.app.core.R.string.Departure_1))//出发地
                        putExtra("isDepartAddress", true)
                    }, 100)
            }

            R.id.ll_arrive_address -> {//到达地
                if (tabPostion == 0) {
                    // On the pickup tab the arrival is a free address, and its result returns
                    // under code 200.
                    startActivityForResult(Intent(context, SearchCarActivity::class.java).apply {
                        putExtra("address", JSONTools.objectToJson(receiveArrive))
                        putExtra("title", ResUtils.getStr(com.base.app.core.R.string.ArriveAddress))//目的地
                    }, 200)

                } else {
                    SectionSelectDialog(
                        context as Activity,
                        { address: MapAddressEntity? -> if (address != null) binding.tvArriveAddress.text = address.also { sendArrive = it }.address },
                    ).setDepartAddress(false).setTitle(ResUtils.getStr(com.base.app.core.R.string.TrainStation)).setCityName(curCityName).build(10)
                }
            }

            R.id.ll_time_car -> {//租车日期
                // The dialog opens preset to the current time. Its callback assigns whatever it
                // returns, so a null result clears the chosen time.
                BottomTimeDialog(context as Activity) { carTime: CarTimeEntity? ->
                    curCarTime = carTime
                    binding.tvTimeCar.text = carTime?.ymdhhmin
                }.setDefault(curCarTime).build()
            }

            R.id.tv_search -> {//搜索
                toQuery()
            }
        }
    }

    /**
     * A result is applied only when the returned intent carries an "address" extra. Code 100 fills
     * the drop-off departure and code 200 fills the pickup destination.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null && data.hasExtra("address")) {
            // A JSON value that cannot be read yields the null default, which clears the shown
            // text.
            sendDepart = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvDepartAddress.text = sendDepart?.address
        } else if (requestCode == 200 && data != null && data.hasExtra("address")) {
            receiveArrive = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvArriveAddress.text = receiveArrive?.address
        }
    }


    /**
     * Registering the lifecycle observer lets the banner library pause and resume autoplay with
     * this activity. A tap opens the ad entity in the web screen.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        mBanner.setAdapter(AdImgBannerAdapter(adImgList))
        mBanner.addBannerLifecycleObserver(this)
        mBanner.setIndicator(BannerCustomIndicator(context))
        mBanner.setOnBannerListener { data: AdImgEntity?, _: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
            ARouterCenter.APP.toWeb(data)
        }
    }

    override fun getCarTravelStandardSuccess(travelRankResult: TravelRankResult?) {
        // The dialog opens only when a result arrived; a null result shows nothing.
        if (travelRankResult != null) TravelRankDialog(context as Activity, travelRankResult).build(4)
    }

    override fun getCarSettingSuccess(queryInit: CarQueryInitEntity?) {
        // A null queryInit leads to no default platform, an empty list and a hidden platform
        // section.
        val carPolicys: CarPolicyEntity? = queryInit?.getCarPolicys(4)

        selectPlatform = carPolicys?.defaultCarPlatform
        platformList = carPolicys?.supportPlatforms ?: arrayListOf()
        binding.llPlatform.visibility = if (carPolicys?.isShowPlatform == true) View.VISIBLE else View.GONE

        // The selection is set before the data, so the first draw of the new list already shows
        // the highlight.
        platformAdapter.setSelectPlatform(selectPlatform)
        platformAdapter.setNewData(platformList)
    }

    override fun getCarProgressInfoSuccess(carTraveling: CarTravelingOrderEntity?) {

    }

    override fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?) {

    }

    override fun searchFenceSuccess(mapAddress: MapAddressEntity?) {

    }

    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
        if (noticeResult != null) {
            bannerNotice.setAdapter(NoticeNewBannerAdapter(noticeResult.notices))
            // The notices scroll vertically and advance every 6000 ms.
            bannerNotice.setOrientation(Banner.VERTICAL)
            bannerNotice.setLoopTime(6000)
            bannerNotice.addBannerLifecycleObserver(this)
            bannerNotice.setOnBannerListener { data: NoticeEntity, _: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                val entity = WebEntity(data.noticeDetailUrl)
                // Falls back to the generic announcement title when the notice has no tag.
                entity.title = if (StrUtil.isNotEmpty(data.tag)) data.tag else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                entity.desc = data.title
                entity.shareType = data.shareType
                ARouterCenter.APP.toWeb(entity)
                // Each notice tap is also logged as an "Announcement" click event.
                EventUtils.clickEvent(context, "Announcement")
            }
        }

        // For example, a non-null result with zero notices still hides the strip, even though the
        // banner was set up.
        llNotice.visibility = if (noticeResult != null && noticeResult.notices.size > 0) View.VISIBLE else View.GONE
    }

    override fun getPermissionSuccess(permissions: PermissionsEntity?) {

    }

    /**********************************************/
    private fun toQuery() {
        // The checks run in order, and the first missing input shows a toast and stops the query.
        // For example, on tab 1 with sendDepart set but sendArrive null, the toast asks for a
        // train station. The time check applies to both tabs.
        if (tabPostion == 0 && receiveDepart == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TrainStation)))//接站
            return
        } else if (tabPostion == 0 && receiveArrive == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PlaceOfService)))//目的地
            return
        } else if (tabPostion == 1 && sendDepart == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PlaceOfDeparture)))//出发地
            return
        } else if (tabPostion == 1 && sendArrive == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.TrainStation)))//接站
            return
        } else if (curCarTime == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.CarServiceTime)))//租车日期
            return
        }

        /**********************************************/
        val bean =
            if (tabPostion == 0) CarQueryBean(receiveDepart, receiveArrive) //接站服务
            else CarQueryBean(sendDepart, sendArrive)//送站服务
        // The bean holds only the active tab's pair, so addresses left on the other tab are not
        // sent.
        bean.setSelectPlatform(selectPlatform)
        // Past the checks curCarTime is non-null; the query uses its ymdhms form, while the screen
        // shows ymdhhmin.
        bean.setDepartureTime(curCarTime?.ymdhms)
        // Order type 5 marks pickup service and 6 marks drop-off service.
        bean.setOrderType(if (tabPostion == 0) 5 else 6)//（5：接站服务，6：送站服务）
        // The OA authorisation code is passed through from the launching intent without any
        // change.
        bean.setOaAuthCode(IntentHelper.getString(intent, "oaAuthCode"))
        RouterCenter.toQueryCar(context as Activity?, bean)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
