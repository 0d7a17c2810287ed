/*
 * Drives the domestic round-trip flight selection screen: the outbound list (trip type 1) and the
 * return list (trip type 2) are each handled by a FlightTripViewSectionComponent, and both report
 * back to this activity through callbacks. The query parameters are read from SettingsStore, and
 * each reset writes them back and starts a query through the presenter. The presenter answers
 * through customloading, getFlightsSuccess and getFlightsFailed. A first page of outbound flights
 * that is not empty triggers the return query, and the first return page triggers a single
 * travel-reminder request. Selection changes rebuild the bottom price and details bar. "Next step"
 * checks both selections, opens the details activity, and reloads the return list when that
 * activity returns RESULT_OK.
 */
package com.module.unit.melvelin.business.home.flight.domestic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightRoundTripFilterParams
import com.base.app.core.util.HsPriceViewFactory
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.domestic.component.FlightTripViewSectionComponent
import com.module.unit.melvelin.databinding.ActyFlightRoundTripQueryListBinding
import com.module.unit.melvelin.dialog.home.flight.FlightQueryDialog
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightRoundTripQueryListPresenter
import app.router.business.BusinessRouter
import com.module.unit.melvelin.util.JudgeUtil
import app.flight.ui.FlightViewFactory
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryListContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 机票-国内往返程航班选择界面 */
@Route(path = "/flight/roundtrip/query/list/common")
@SuppressLint("NotifyDataSetChanged")
class FlightRoundTripQueryListActivity :
    BaseMvpActy<ActyFlightRoundTripQueryListBinding, FlightRoundTripQueryListPresenter>(R.layout.acty_flight_round_trip_query_list),
    FlightRoundTripQueryListContract.View {

    // 查询参数
    private val queryInfo by lazy {
        // The stored value is read lazily under a fixed key, with an empty QueryFlightBean as the
        // default. resetQuery writes the same instance back under that key, so changes made to it
        // persist.
        SettingsStore.get(
            "FlightQueryInfoKey1",
            QueryFlightBean()
        ) as QueryFlightBean
    }

    // 提醒
    var remindResult: RemindResult? = null

    /** 去程视图管理 */
    val goSection by lazy {
        // The section is created lazily so that binding exists on first access. The lambdas route
        // paging, full reload, selection change and reset requests back into this activity for
        // trip type 1.
        FlightTripViewSectionComponent(
            context2,
            binding.includeViewGo.root,
            1,
            queryInfo,
            { tripType, pageIndex -> loadPage(tripType, pageIndex) },
            { tripType -> loadFlights(tripType) },
            { refreshSelection() },
            { resetQuery() }
        )
    }

    /** 返程视图管理 */
    val backSection by lazy {
        // The return section has the same callbacks with trip type 2 and shares the same queryInfo
        // instance as the outbound section.
        FlightTripViewSectionComponent(
            context2,
            binding.includeViewBack.root,
            2,
            queryInfo,
            { tripType, pageIndex -> loadPage(tripType, pageIndex) },
            { tripType -> loadFlights(tripType) },
            { refreshSelection() },
            { resetQuery() }
        )
    }

    /**
     * 航班详情返回后重新加载返程航班
     */
    private val flightResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the return list is reloaded and the currently selected return flight
            // number is passed as selectedFlightNo. If an outbound flight is still selected,
            // loadFlights clears only the return list.
            if (it.resultCode == Activity.RESULT_OK) {
                val fl = backSection.selectedFlight
                loadFlights(2, fl?.flightNo)
            }
        }

    override fun initEvent() {
        super.initEvent()
        binding.llRemindContainer.isVisible = false

        // 标题的条件可编辑
        val isShow = !queryInfo.isChange && queryInfo.getSegmentType() != 2
        binding.ivTitleExpend.isVisible = isShow
        binding.llTitle.setOnClickListener {
            // 点击查询条件
            ClickDebouncer.checkRapidClick {
                // 显示整体设置参数
                if (isShow) {
                    // The dialog shows the current query, and its callback opens the flight query
                    // screen through the router.
                    FlightQueryDialog(context2) {
                        BusinessRouter.openFlightQuery(context2)
                    }.bindFlightQuery(queryInfo).showDialog()
                }
            }
        }

        // 底部
        binding.bottomFlightDetails.setBottomDetailsView(binding.bottomPriceNextStep)

        // The price bar starts hidden with a "--" placeholder and no currency symbol. updatePrice
        // makes it visible once a selection changes.
        binding.bottomPriceNextStep.apply {
            isVisible = false
            setShowExtendArrow(false)
            setShowCurrencySymbol(false)
            setPriceWithPrefix("--")
            setCurrencySymbol(AppPreferences.currencySymbol)
            // The details panel is toggled before skipCabinDetail runs, so it still toggles even
            // when validation fails.
            setNextStepListener {
                // 点击下一步
                binding.bottomFlightDetails.toggleDetails(true)
                skipCabinDetail()
            }
        }
    }

    override fun initData() {
        // Any selected-flight index for segment 1 is cleared before the screen loads.
        queryInfo.removeSelectFlightIndex(1)

        // Segment 1 is the outbound segment. City index 1 fills the departure label and index 2
        // fills the arrival label.
        val segment = getQuerySegment(1)
        binding.tvDepartCity.text = segment?.getCityName(1)
        binding.tvArriveCity.text = segment?.getCityName(2)

        // 重置查询
        resetQuery()
        // resetQuery has already called setDateList above, so the date lists are requested twice
        // during initData.
        presenter.setDateList(
            getDepartDay(1),
            getDepartDay(2)
        )
    }

    override fun createBinding(): ActyFlightRoundTripQueryListBinding =
        ActyFlightRoundTripQueryListBinding.inflate(layoutInflater)

    override fun createPresenter(): FlightRoundTripQueryListPresenter =
        FlightRoundTripQueryListPresenter()

    // region【下一步】参数校验，跳转详情

    override fun skipCabinDetail() {
        // Both selections are required. The outbound check runs first, so when neither flight is
        // chosen the toast names only the outbound flight.
        val goFlightFilterBean = goSection.selectedFlight
        val backFlightFilterBean = backSection.selectedFlight
        if (goFlightFilterBean == null) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    CoreR.string.PleaseSelect_x,
                    resources.getString(CoreR.string.GoFlight)
                )
            )
            return
        }
        if (backFlightFilterBean == null) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    CoreR.string.PleaseSelect_x,
                    resources.getString(CoreR.string.BackFlight)
                )
            )
            return
        }

        // The near-departure check uses the outbound departure time, and the lambda runs only if
        // judgeNearTime calls it back.
        JudgeUtil.judgeNearTime(
            context2,
            goFlightFilterBean.departDateTime,
            {
                // 跳转至航班详情
                // 记录审批标识
                goFlightFilterBean.authorizationCode = queryInfo.oaAuthCode
                backFlightFilterBean.authorizationCode = queryInfo.oaAuthCode

                // The outbound flight is added before the return flight, so the list keeps that
                // order.
                val flightInfoSelect = FlightSelectInfoBean()
                // 去程航班
                flightInfoSelect.addFlightInfo(goFlightFilterBean)

                // 返程航班
                flightInfoSelect.addFlightInfo(backFlightFilterBean)

                // 去程查询参数
                val queryCabinInfo =
                    CabinRoundTripFilterParams(goSection.getFilterBean(), backSection.getFilterBean())
                // The search key and flight number of each chosen flight are attached to the cabin
                // query, alongside both sections' filter beans.
                queryCabinInfo.apply {
                    // 去程已选中航班的查询key
                    GoSearchKey = goFlightFilterBean.searchKey
                    // 去程已选择航班
                    GoSelectedFlightNo = goFlightFilterBean.flightNo
                    // 返程已选中航班的查询key
                    BackSearchKey = backFlightFilterBean.searchKey
                    // 返程已选择航班
                    BackSelectedFlightNo = backFlightFilterBean.flightNo
                }

                // 跳转到航班详情页面
                val openFlightDetailIntent = Intent(context2, FlightRoundTripQueryDetailsActivity::class.java)
                // Both objects are passed as JSON strings produced by toJson3, not as Parcelable
                // extras.
                openFlightDetailIntent.putExtra("flightInfoSelect", JsonUtil.toJson3(flightInfoSelect))
                openFlightDetailIntent.putExtra("queryCabinInfo", JsonUtil.toJson3(queryCabinInfo))
                // The launch goes through flightResultLauncher so that a RESULT_OK return triggers
                // the return-list reload.
                flightResultLauncher.launch(openFlightDetailIntent)
            },
            1
        )
    }

    // endregion

    override fun customloading(tripType: Int, isShow: Boolean) {
        // An outbound load shows or hides loading on both sections, because the return list
        // depends on it. When loading starts, the return section is also reset and reloaded.
        if (tripType == 1) {
            goSection.setLoadingVisible(isShow)
            backSection.setLoadingVisible(isShow)

            if (isShow) {
                backSection.resetAndReload()
            }
        } else {
            // Return-only loads affect only the return section.
            backSection.setLoadingVisible(isShow)
        }
    }

    override fun setDateSuccess(
        dateListGo: List<Long>,
        curDatePostionGo: Int,
        dateListBack: List<Long>,
        curDatePostionBack: Int
    ) {
        // The presenter's lists are copied into mutable lists for the sections.
        goSection.setDateList(dateListGo.toMutableList(), curDatePostionGo)
        backSection.setDateList(dateListBack.toMutableList(), curDatePostionBack)
    }

    //region 公共方法
    // -----------------------------------------------------------------------------------------------------------------------------------
    /** 重置查询 */
    private fun resetQuery() {
        // The current query is persisted first, and then both sections are reset. Clearing
        // remindResult lets the reminder be requested again after the next first page of return
        // results.
        SettingsStore.put("FlightQueryInfoKey1", queryInfo)
        binding.nullView.isVisible = false
        goSection.resetAndReload()
        backSection.resetAndReload()
        presenter.setDateList(
            getDepartDay(1),
            getDepartDay(2)
        )
        remindResult = null
        presenter.queryFlights(queryInfo)
    }

    /** 分页加载航班 */
    private fun loadPage(tripType: Int, pageIndex: Int) {
        // The component supplies its current page index and this method requests the next page;
        // for example, pageIndex 1 becomes a request for page 2. The selected flight number is
        // passed as an empty string.
        val queryCabinInfo =
            FlightRoundTripFilterParams(goSection.getFilterBean(), backSection.getFilterBean())
        val goFl = goSection.selectedFlight
        presenter.filterFlights(
            tripType,
            "",
            getQuerySegment(tripType),
            queryCabinInfo,
            goFl?.flightNo,
            pageIndex + 1
        )
    }

    /** 重新加载航班 */
    private fun loadFlights(tripType: Int, selectedFlightNo: String? = "") {
        binding.nullView.isVisible = false

        // If the return list is requested while an outbound flight is selected, only the return
        // list is cleared. Otherwise both lists are cleared; for example, loadFlights(2) with no
        // outbound selection empties both.
        val goFl = goSection.selectedFlight
        if (tripType != 1 && goFl != null) {
            backSection.resetList()
        } else {
            goSection.resetList()
            backSection.resetList()
        }

        val queryCabinInfo =
            FlightRoundTripFilterParams(goSection.getFilterBean(), backSection.getFilterBean())
        // The page index is not passed here, so the presenter's default page is used.
        // selectedFlightNo defaults to "".
        presenter.filterFlights(
            tripType,
            selectedFlightNo,
            getQuerySegment(tripType),
            queryCabinInfo,
            goFl?.flightNo
        )
    }

    /**
     * @description 查询航班成功，刷新列表
     */
    override fun getFlightsSuccess(
        isSearch: Boolean,
        tripType: Int,
        flightNo: String?,
        queryResult: FlightRoundTripQueryResult?,
        pageIndex: Int
    ) {
        // A null result is treated as an empty one. The return filter is refreshed from
        // BackFlightAddInfo even when an outbound page arrives.
        val qr = queryResult ?: FlightRoundTripQueryResult()
        backSection.applyFlightFilter(qr.BackFlightAddInfo)
        if (tripType == 1) {
            goSection.applyFlightFilter(qr.GoFlightAddInfo)
            goSection.bindQueryResult(flightNo, qr, pageIndex)
            val goFlightList = qr.Flights ?: arrayListOf()
            // Only outbound page 1 with at least one flight chains a return query. For example,
            // page 1 with 10 flights loads the return list, while page 2 or an empty page 1 does
            // not.
            if (pageIndex == 1 && goFlightList.size > 0) {
                loadFlights(2)
            }
        } else {
            backSection.bindQueryResult(flightNo, qr, pageIndex)
        }
        //空状态
        updateEmptyView()

        // The reminder is requested once per reset: only for return page 1 and only while
        // remindResult is null, after a 200 ms delay.
        if (remindResult == null && pageIndex == 1 && tripType == 2) {
            launch {
                delay(200)
                presenter.remindFlight(queryInfo)
            }
        }
    }

    /** 统一更新空状态视图 */
    private fun updateEmptyView() {
        // The empty view depends only on the outbound list size, so an empty return list does not
        // show it.
        binding.nullView.showWithRetry(
            2,
            ResourceHelper.getAppString(CoreR.string.NoAvailableFlight),
            ResourceHelper.getAppString(
                CoreR.string.NoAvailableFlightDesc
            )
        )
        binding.nullView.isVisible = goSection.getFlights().size == 0
    }

    /** 检测选择 */
    private fun refreshSelection() {
        // The price bar is updated before the details panel is rebuilt.
        updatePrice()
        updateSelectedFlights()
    }

    /** 更新已选航班信息 */
    private fun updateSelectedFlights() {
        // The details panel is made visible and cleared every time, but it is refilled only when
        // both flights are selected. Otherwise it stays empty.
        binding.bottomFlightDetails.isVisible = true
        val layout = binding.bottomFlightDetails.detailsShowContainer()
        layout.removeAllViews()

        val goFlightFilterBean = goSection.selectedFlight
        val backFlightFilterBean = backSection.selectedFlight
        if (goFlightFilterBean != null && backFlightFilterBean != null) {
            val goView = FlightViewFactory.createFlightDetailsView(
                context2,
                SelectedFlightBean(goFlightFilterBean, null).flightDetails,
                ResourceHelper.getAppString(CoreR.string.Going)
            )
            val goLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Each row gets 18 dp horizontal margins and no vertical margin.
            goLayoutParams.setMargins(DensityUtils.dpToPx(18f), 0, DensityUtils.dpToPx(18f), 0)
            goView.layoutParams = goLayoutParams
            layout.addView(goView)

            val backView = FlightViewFactory.createFlightDetailsView(
                context2,
                SelectedFlightBean(backFlightFilterBean, null).flightDetails,
                ResourceHelper.getAppString(CoreR.string.Return)
            )
            val backLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            backLayoutParams.setMargins(DensityUtils.dpToPx(18f), 0, DensityUtils.dpToPx(18f), 0)
            backView.layoutParams = backLayoutParams
            layout.addView(backView)
        }

        // The details state is reset after each rebuild.
        binding.bottomFlightDetails.resetDetails()
    }

    /** 更新价格 */
    private fun updatePrice() {
        binding.bottomPriceNextStep.isVisible = true
        // 返程选择航班
        val bFilterBean = backSection.selectedFlight
        // 总价格
        val totalPrice = bFilterBean?.roundTripPriceInfo?.TotalPrice

        val bottomView = binding.bottomPriceNextStep
        if (bFilterBean != null && totalPrice != null) {
            val priceList = mutableListOf<String>()
            // The child and infant display strings are collected in that order and joined with a
            // space as the title. For example, a flight carrying both gives "childrenShow
            // babyShow", and carrying neither falls back to the Total_3 text.
            if (bFilterBean.isCarryChild) {
                priceList.add(totalPrice.childrenShow)
            }
            if (bFilterBean.isCarryInfant) {
                priceList.add(totalPrice.babyShow)
            }

            bottomView.setShowExtendArrow(true)
            bottomView.setShowCurrencySymbol(true)
            // The adult amount, formatted as money, is the main price shown.
            bottomView.setPriceWithPrefix(StringUtils.formatMoney(totalPrice.Adult))
            if (priceList.size > 0) {
                bottomView.setPriceTitle(StringUtils.joinList(" ", priceList))
            } else {
                bottomView.setPriceTitle(ResourceHelper.getAppString(CoreR.string.Total_3))
            }
        } else {
            bottomView.setShowExtendArrow(false)
            bottomView.setShowCurrencySymbol(false)
            bottomView.setPriceWithPrefix("--")
            bottomView.setPriceTitle(ResourceHelper.getAppString(CoreR.string.Total_3))
        }
    }

    /** 飞行提醒 */
    override fun showRemind(result: RemindResult?) {
        // The result is stored even when it is null. A null result leaves remindResult null, so
        // the next return page 1 asks again. A non-null result blocks further requests until
        // resetQuery runs.
        remindResult = result
        val travelTips = result?.travelTips ?: arrayListOf()

        binding.llRemindContainer.removeAllViews()
        // Visibility follows the travel tips, but the head view is added in every case.
        binding.llRemindContainer.isVisible = travelTips.isNotEmpty()
        binding.llRemindContainer.addView(
            HsPriceViewFactory.createRemindHeadView(
                context2,
                result
            )
        )
    }

    /**
     * Only load-more failures refresh the affected section's empty state. Every failure
     * re-evaluates the shared empty view.
     */
    override fun getFlightsFailed(tripType: Int, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (tripType == 1) {
                goSection.refreshEmptyState()
            } else {
                backSection.refreshEmptyState()
            }
        }
        updateEmptyView()
    }

    /** 获取出发时间 */
    private fun getDepartDay(querySegment: Int): Long {
        // -1L is returned when the segment is missing.
        return getQuerySegment(querySegment)?.departDay ?: -1L
    }

    /** 获取行程信息 */
    private fun getQuerySegment(querySegment: Int): QueryFlightSegmentBean? {
        // The call delegates to queryInfo, which stays the single source of segment data for both
        // sections.
        return queryInfo.getQuerySegment(querySegment)
    }

    //endregion
}
