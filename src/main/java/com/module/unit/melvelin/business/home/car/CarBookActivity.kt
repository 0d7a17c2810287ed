/*
 * Shows a car booking screen. It draws the driving route between the query's start and end points
 * on an AMap view. It also lists the car types and vendor prices loaded by the presenter, and
 * collects travelers, contacts, pay type and custom fields before ordering. The query arrives once
 * as JSON in the intent and feeds every request. carTypeList holds the car types and carPriceList
 * holds the header-plus-vendor rows of the type on display; both adapters, setNextStyle and
 * displayPriceDetails read and redraw from these shared lists. Booking runs nextAction, then the
 * reason-code check, the duplicate-order check and the submit, each step started from the previous
 * presenter callback, and ends in submitOrderSuccess.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.base.app.core.model.entity.car.CarBookInitEntity
import com.base.app.core.model.entity.car.CarPriceEntity
import com.base.app.core.model.entity.car.CarQueryBean
import com.base.app.core.model.entity.car.CarSaveResult
import com.base.app.core.model.entity.car.CarTypeEntity
import com.base.app.core.model.entity.oa.OACarQueryInit
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.car.CarOrderParams
import com.base.app.core.model.params.car.CarQueryParams
import com.base.app.core.third.map.overlay.DrivingRouteOverlay
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.components.contact.ContactSelectView
import com.module.unit.melvelin.databinding.ActyCarBookBinding
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.common.TravelRankDialog
import com.module.unit.melvelin.dialog.home.book.ReasonCodeOldDialog
import com.module.unit.melvelin.dialog.home.car.CarContactSelectDialog
import com.module.unit.melvelin.mvp.contract.car.CarBookContract
import com.module.unit.melvelin.mvp.presenter.car.CarBookPresenter

/**
 * Acts as the presenter's view and as the listener for route searches issued by routeSearch; the
 * MapView lifecycle is forwarded by hand from initCore through onDestroy, since the AMap view
 * needs each lifecycle call passed to it.
 */
class CarBookActivity : BaseBookNewActivity<ActyCarBookBinding, CarBookPresenter>(R.layout.acty_car_book),
    View.OnClickListener, RouteSearch.OnRouteSearchListener, CarBookContract.View {
    /**
     * Resolved on first use, so designBottomSheet must already be inflated; both delayed sheet
     * expansions in this class go through it.
     */
    private val behavior by lazy { BottomSheetBehavior.from(binding.designBottomSheet) }
    private val customContactSelect: ContactSelectView by bindView(R.id.custom_contact_select)
    /**
     * Read once, on first access, from the "carQuery" JSON extra, falling back to an empty
     * CarQueryBean; because it is lazy, later intents delivered to onNewIntent do not change it.
     * displayPriceDetails also writes the chosen car types back into it for the order.
     */
    private val bookEditingInfo: CarQueryBean by lazy {
        IntentHelper.getJsonExtra(intent, "carQuery", CarQueryBean::class.java, CarQueryBean())
    }
    /**
     * Car types from the latest book-init result, shared by the tab adapter, the price list and
     * the selection checks; the type at index 0 is checked when loaded.
     */
    private val carTypeList by lazy { arrayListOf<CarTypeEntity>() }
    /**
     * Horizontal tab strip of car types; the RecyclerView is wired up inside apply, so that only
     * happens when this lazy value is first touched, which setNextStyle does.
     */
    private val carTypeAdapter by lazy {
        object : BaseQuickAdapter<CarTypeEntity, BaseViewHolder>(R.layout.u_tab_car_type, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: CarTypeEntity) {
                // The badge shows how many prices are picked in this type and hides at zero; the
                // underline and inner container appear only for the checked tab.
                holder.setText(R.id.tv_count, item.selectCarPrice.size.toString())
                    .setVisible(R.id.tv_count, item.selectCarPrice.size > 0)
                    .setGone(R.id.v_container, !item.isCheck)
                    .setVisible(R.id.tab_item_line, item.isCheck)
                val titleTv = holder.getView<TextView>(R.id.tv_title)
                titleTv.text = item.name
                titleTv.paint.isFakeBoldText = item.isCheck //实现加粗效果
                titleTv.setTextColor(ContextCompat.getColor(context, if (item.isCheck) com.custom.widget.R.color.black_0 else com.custom.widget.R.color.gray_2))
                // A lowPrice of 0 or less prints "--" in place of a price.
                holder.getView<TextView>(R.id.tv_price_start).text = ResUtils.getStrX(com.base.app.core.R.string.YuanStart_x,
                    if (item.lowPrice > 0) HsUtil.showPriceToStr(item.lowPrice) else "--")
            }
        }.apply {
            // Tapping a tab checks only that tab, swaps the price list to a header row for it
            // followed by its vendor rows, and pulls the bottom sheet open.
            setOnItemClickListener { adapter, view, position ->
                if (position >= 0 && carTypeList.size > position) {
                    for (i in carTypeList.indices) {
                        val isCheck = i == position
                        val item = carTypeList[i]
                        item.isCheck = isCheck
                    }
                    // Rebinds all tabs so the previously checked tab loses its bold text and
                    // underline.
                    setNewData(carTypeList)

                    val item = carTypeList[position]
                    //清除之前的数据
                    carPriceList.clear()
                    carPriceList.addAll(item.vendorDetails)
                    // The header row goes in at index 0. Its isSelect is computed inside apply,
                    // before add runs, so it sees only the vendor rows. The header is checked when
                    // every one of them is selected.
                    carPriceList.add(0, CarPriceEntity(true, item.name).apply {
                        isSelect = carPriceList.all { it.isSelect }
                    })
                    carPriceAdapter.setNewData(carPriceList)

                    // Expansion waits 100 ms, giving the new price list time to lay out before the
                    // sheet opens; the timer is registered through addBeSubscribe.
                    addBeSubscribe(RxUtils.timer(100) { behavior.state = BottomSheetBehavior.STATE_EXPANDED })
                }
            }
            val linearLayoutManager1 = LinearLayoutManager(this@CarBookActivity.context)
            linearLayoutManager1.orientation = RecyclerView.HORIZONTAL
            binding.rvCarType.layoutManager = linearLayoutManager1
            binding.rvCarType.isNestedScrollingEnabled = false
            binding.rvCarType.adapter = this
        }
    }

    /**
     * Request code handed to the web view started in submitOrderSuccess; onActivityResult compares
     * the result code against this value to reload the booking data.
     */
    private val WEB_BACK_CODE = 10086
    private var aMap: AMap? = null
    private var routeSearch: RouteSearch? = null
    /**
     * Null until getBookInitSuccess; the custom-item picker, the pay-type picker and the next-step
     * button do nothing while it is null.
     */
    private var bookInit: CarBookInitEntity? = null
    /**
     * 0 means no pay type chosen; nextAction refuses to book while it stays 0, and
     * getBookInitSuccess sets it to the first offered type.
     */
    private var payType = 0
    /**
     * Set by ItemManageNewDialog and cleared by the cell's delete button; nextAction requires it
     * when bookSettings.isRequiredCustomItem is set.
     */
    private var customItem: BusinessItemEntity<*>? = null

    /**
     * Rows of the price list: one header row for the displayed car type, then its vendor rows,
     * each vendor row carrying the type name in header so rows can be matched to their header.
     */
    private val carPriceList by lazy { arrayListOf<CarPriceEntity>() }
    /**
     * Whether the full supplier list is open; toggled by the more-prices row and read in convert
     * for the arrow rotation and the button text.
     */
    private var isExpend = false
    /**
     * Section list of vendor prices; like the tab adapter, it attaches itself to rvCarPrice only
     * when first accessed.
     */
    private val carPriceAdapter by lazy {
        object : BaseSectionQuickAdapter<CarPriceEntity, BaseViewHolder>(R.layout.u_adapter_car_price_title, R.layout.u_adapter_car_price, arrayListOf()) {
            /**
             * Fixed when the adapter is created, from the query's bookType; when false the
             * checkboxes are hidden and no child clicks are registered, so the list is read-only.
             */
            private val canBook = PermissionsManage.canBookCar(bookEditingInfo.bookType)

            init {
                if (canBook)
                    addChildClickViewIds(R.id.ll_container, R.id.ll_more_price)
            }

            /**
             * Header rows show the type name and an all-select box mirroring the header's
             * isSelect.
             */
            override fun convertHeader(helper: BaseViewHolder, item: CarPriceEntity) {
                helper.setText(R.id.tv_car_type_name, item.header)
                    .setGone(R.id.v_line, helper.layoutPosition > 0)
                val cb = helper.getView<CheckBox>(R.id.cb_all_select)
                cb.isChecked = item.isSelect
                cb.visibility = if (!canBook) View.GONE else View.VISIBLE
            }

            /**
             * Vendor rows show vendor name, currency symbol, price tag and the price formatted by
             * StrUtil.doubleToStr.
             */
            override fun convert(holder: BaseViewHolder, item: CarPriceEntity) {
                holder.setText(R.id.tv_title, item.vendorName)
                    .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                    .setText(R.id.tv_price_type_tag, item.priceTypeDesc)
                    .setText(R.id.tv_price, StrUtil.doubleToStr(item.price))
                    .setGone(R.id.tv_currency, item.price > 0.0)
                    .setGone(R.id.tv_price, item.price > 0.0)
                    .setGone(R.id.v_line, holder.layoutPosition == data.size - 1)
                    .setGone(R.id.ll_container, isExpend || holder.layoutPosition <= 6)
                    .setGone(R.id.ll_more_price, data.size > 6 && holder.layoutPosition == data.size - 1)
                    .setText(R.id.tv_more, getString(if (isExpend) com.base.app.core.R.string.StowMoreSuppliers else com.base.app.core.R.string.ShowMoreSuppliers))
                // Rows whose price is exactly 0.0 get their price tag text resized through
                // ResUtils.
                if (item.price == 0.0) {
                    ResUtils.setTextSize(holder.getView<TextView>(R.id.tv_price_type_tag), com.custom.widget.R.dimen.sp_rem_100)
                }
                // The more-prices arrow is turned 180 degrees while the list is expanded.
                holder.getView<ImageView>(R.id.iv_more)
                    .rotation = if (isExpend) 180f else 0f
                val cb = holder.getView<CheckBox>(R.id.cb_select)
                cb.isChecked = item.isSelect
                cb.visibility = if (!canBook) View.GONE else View.VISIBLE

                // The vendor logo loads through XGlide from vendorImage.
                XGlide.getDefault().with(context).show(holder.getView<ImageView>(R.id.iv_img), item.vendorImage)
            }
        }.apply {
            // Handles the select row and the more-prices row; only reachable when canBook
            // registered these ids.
            setOnItemChildClickListener { adapter, view, position ->
                //@formatter:off
                if (view?.id == R.id.ll_container&&carPriceList.size>position) {
                    // The position is checked against carPriceList, the list this adapter was
                    // given, so a position past its end does nothing.
                    val item = carPriceList[position]
                    item.setSelect()
                    // After setSelect changes the tapped row, a header tap copies its new isSelect
                    // to every row with the same header, while a vendor tap rechecks the header
                    // only when all vendor rows under it are selected. Example: 3 vendor rows with
                    // 2 selected leave the header unchecked; selecting the third makes 3 == 3 and
                    // checks it.
                    if (item.isHeader) {
                        carPriceList.filter { StrUtil.equals(item.header, it.header) }
                            .forEach { it.isSelect = item.isSelect }
                    } else {
                        val sizeList = carPriceList.filter { !it.isHeader && StrUtil.equals(item.header, it.header) }
                        carPriceList.filter { it.isHeader&&StrUtil.equals(item.header, it.header) }
                            .apply {
                                // The isNotEmpty guard skips the update when no header row with
                                // this name exists.
                                if (isNotEmpty()) get(0).isSelect=sizeList.size == sizeList.filter { it.isSelect }.size
                            }
                    }
                    // Redraws all rows; setNextStyle then updates the tab badges, the price
                    // details and the next button from the new selection.
                    adapter?.notifyDataSetChanged()
                    //@formatter:on
                    setNextStyle()
                } else if (view?.id == R.id.ll_more_price) {
                    // Flips the expand state and rebinds the whole list so every row re-evaluates
                    // its visibility and the arrow.
                    isExpend = !isExpend
                    setNewData(carPriceList)
                }
            }
            binding.rvCarPrice.layoutManager = LinearLayoutManager(this@CarBookActivity.context)
            binding.rvCarPrice.isNestedScrollingEnabled = false
            binding.rvCarPrice.adapter = this
        }
    }

    override fun createBinding(): ActyCarBookBinding {
        return ActyCarBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarBookPresenter {
        return CarBookPresenter()
    }

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        // The MapView needs the saved state at creation; the resume, pause, destroy and save
        // overrides forward the rest.
        binding.gdmapView.onCreate(bundleState)
    }

    override fun initEvent() {
        super.initEvent()
        // Everything that depends on loaded data starts hidden; initCarPriceInfo and
        // onDriveRouteSearched reveal parts once results arrive.
        binding.llTitle.visibility = View.GONE
        binding.llBottomPayAndTraveler.visibility = View.GONE
        binding.designBottomSheet.visibility = View.GONE
        binding.bottomPriceNextStep.visibility = View.GONE
        binding.llNoResult.visibility = View.GONE
        binding.llLocation.visibility = View.GONE
        binding.rlActionbarBack.setOnClickListener(this)
        binding.tvBack.setOnClickListener(this)
        binding.llLocation.setOnClickListener(this)
        // Creates routeSearch; searchRoute does nothing while it is still null.
        initMap()

        // 初始化联系人
        customContactSelect.setActivityAndType(this, businessType)
        // 默认支付方式
        binding.llPayType.setOnClickListener(this)
        // The pay type text stays empty until getBookInitSuccess fills in the first offered type.
        binding.tvPayType.text = ""
        //底部弹出框
        binding.bottomTravelerDetails.setBottomDetailsView(binding.llTravelerContainer)
        // The details close only when isCompleteTravelerInfo reports nothing missing; that method
        // returns true when something is missing.
        binding.bottomTravelerDetails.setConfirmListener {
            if (!isCompleteTravelerInfo())
                binding.bottomTravelerDetails.hideDetails(false)
        }
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Deleting clears the stored item, so a required custom item again blocks nextAction.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The next step first toggles the price details panel, then runs validation and booking
        // only after the book-init data has loaded.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction()
            }
        }
    }

    /**
     * aMap is taken from the view only once, but a new RouteSearch with this activity as listener
     * is made on every call.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.gdmapView.map
            aMap?.uiSettings?.apply {
                isScrollGesturesEnabled = true//是否允许拖动手势
                isZoomGesturesEnabled = true//是否允许缩放手势
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = false
            }
        }
        // 路径规划
        routeSearch = RouteSearch(this)
        routeSearch?.setRouteSearchListener(this)
    }

    override fun initViews() {
        super.initViews()
        val oaAuthCode = bookEditingInfo.oaAuthCode
        // For OA queries the apply code comes from the query and is made non-editable.
        if (isOAQuery()) {
            customApplyCode.setApplyCode(oaAuthCode)
            customApplyCode.textNoEditing()
        }

        // A missing scene gives an empty id and name, which hides the scene row.
        val sceneId = bookEditingInfo.selectScene?.id ?: ""
        val sceneName = bookEditingInfo.selectScene?.name ?: ""

        binding.llSceneCar.visibility = if (sceneId.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSceneCar.text = sceneName
    }

    /**
     * The route search and the book-init request run independently: the route comes back in
     * onDriveRouteSearched and the car data in getBookInitSuccess or getBookInitFailure. OA
     * queries take travelers from the OA init, others from the frequent travelers.
     */
    override fun initData() {
        searchRoute()
        //初始化数据
        mPresenter.getBookInit(CarQueryParams(bookEditingInfo))//初始化车的数据
        //处理oa带过来的参数
        val authCode = bookEditingInfo.oaAuthCode
        if (isOAQuery()) {
            mPresenter.getOaCarQueryInit(authCode)
        } else {
            mPresenter.quickFrequentTraveler(travelType, businessType)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // bookEditingInfo was already read from the first intent, so this reloads the same query.
        mPresenter.getBookInit(CarQueryParams(bookEditingInfo))//初始化车的数据
    }

    private fun searchRoute() {
        // Nothing is searched unless both end points exist; the query runs asynchronously and its
        // result arrives in onDriveRouteSearched.
        if (bookEditingInfo.from != null && bookEditingInfo.to != null) {
            val fromAndTo = RouteSearch.FromAndTo(bookEditingInfo.from, bookEditingInfo.to)
            val query1 = RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "")
            routeSearch?.calculateDriveRouteAsyn(query1)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The location button, shown only after a successful route, reruns the search and
            // redraws the route.
            R.id.ll_location -> searchRoute()
            R.id.rl_actionbar_back -> isFinishOnBackPressed()
            R.id.tv_back -> finish()
            R.id.cell_small_custom_item -> {
                // The picker opens only after book-init; the chosen item is stored and its name
                // shown, a null item giving an empty value.
                if (bookInit != null) ItemManageNewDialog(context as Activity) { item ->
                    customItem = item
                    binding.cellSmallCustomItem.setValue(item?.name ?: "")
                }.setTitle(bookSettings.customItemName)
                    .setAdd(bookSettings.isAllowAddCustomItem)
                    .build(4)
            }
            R.id.ll_pay_type -> {
                // The options are the payTypes codes from book-init, named by HsUtil.getPayType,
                // with the current text preselected; the type returned by the dialog becomes
                // payType.
                val dataList = arrayListOf<SelectEntity<*>>()
                bookInit?.let {
                    it.payTypes.forEach { code ->
                        val name: String = HsUtil.getPayType(code)
                        dataList.add(SelectEntity<Any>(code, name))
                    }
                }
                if (bookInit != null) BottomSelectDialog(context as Activity) { enum, item ->
                    payType = item.type
                    binding.tvPayType.text = item.title
                }.setTitleRes(com.base.app.core.R.string.PaymentWay)
                    .setClose(true)
                    .setDefault(binding.tvPayType.text.toString().trim())
                    .build(dataList)
            }
        }
    }

    /**
     * A car type counts as chosen when its selectCarPrice list is non-empty, and each such type is
     * wrapped in a new CarTypeEntity. An empty result disables the next button and makes
     * nextAction stop.
     */
    private fun getSelectCarTypes(): List<CarTypeEntity> {
        val dataList = arrayListOf<CarTypeEntity>()
        carTypeList.forEach {
            if (it.selectCarPrice.size > 0) dataList.add(CarTypeEntity(it))
        }
        return dataList
    }

    /**
     * Refreshes the price details and the tab badges, then enables the next button with white text
     * only when some car type has a chosen price; otherwise it is disabled with gray text.
     */
    private fun setNextStyle() {
        displayPriceDetails()
        carTypeAdapter.setNewData(carTypeList)
        val carTypes = getSelectCarTypes()
        val hasPrice = carTypes.isNotEmpty()
        binding.bottomPriceNextStep.getButton().isEnabled = hasPrice
        binding.bottomPriceNextStep.getButton().setTextColor(ContextCompat.getColor(context, if (hasPrice) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_0))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.gdmapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.gdmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.gdmapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.gdmapView.onSaveInstanceState(outState)
    }

    //路线搜索结果
    override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
        // Overlays are cleared first so that repeated searches do not stack routes; on any failure
        // the map stays empty.
        aMap?.clear()// 清理地图上的所有覆盖物

        // 1000 is the AMap success code
        if (rCode == 1000) {
            // A null result, null paths or an empty path list shows the no-result toast.
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    val mDriveRouteResult = result
                    // A null first path returns with the map already cleared.
                    val drivePath = mDriveRouteResult.paths[0] ?: return
                    val drivingRouteOverlay = DrivingRouteOverlay(context, aMap, drivePath, mDriveRouteResult)
                    // Old markers and lines are removed before the new ones are added, then the
                    // camera zooms to fit the route.
                    drivingRouteOverlay.setOrderStatus(0)
                    drivingRouteOverlay.removeMarkers()
                    drivingRouteOverlay.removeLines()
                    drivingRouteOverlay.addToMarkers()
                    drivingRouteOverlay.addToMap()
                    drivingRouteOverlay.zoomToSpan()

                    // The location button appears only once a route is drawn.
                    binding.llLocation.visibility = View.VISIBLE
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.NoResult)
                }
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.NoResult)
            }
        } else {
            // Non-success codes go to ToastUtils.showMaperror with the raw code.
            ToastUtils.showMaperror(rCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen by the result code, not the request code: a result code equal to
        // businessType goes to the contact picker, and one equal to WEB_BACK_CODE reloads
        // book-init.
        if (resultCode == businessType) {
            customContactSelect.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode == WEB_BACK_CODE) {
            mPresenter.getBookInit(CarQueryParams(bookEditingInfo))//初始化车的数据
        }
    }

    private fun getSelectContactList() = customContactSelect.selectContactList

    override fun defaultApplyCode() = bookEditingInfo.oaAuthCode

    /**
     * The traveler limit comes from the query's minSeatNumber.
     */
    override val limitCount get() = bookEditingInfo.minSeatNumber

    /**
     * This is false until book-init has loaded.
     */
    override fun isIgnoreApplyCode() = bookInit?.isIgnoreTripApplicationFrom ?: false

    /**
     * Rebuilds the bottom price panel. The traveler line shows the first selected traveler's name
     * and mobile, and the query's carPriceList is replaced by the chosen types before the prices
     * are read.
     */
    override fun displayPriceDetails() {
        val travelerList = selectTravelerList
        if (travelerList.size > 0) {
            val item = travelerList[0]
            binding.tvTravelerName.text = StrUtil.appendTo(item.name, " ", item.getDisplayMobile())
        } else {
            binding.tvTravelerName.text = ""
        }
        bookEditingInfo.carPriceList = getSelectCarTypes()
        //@formatter:off
        binding.bottomPriceDetails.getShowContainer().apply {
            // Views are removed on each call, so rebuilding never duplicates entries.
            removeAllViews()
            bookInit?.let {
                // For each price group a title row with predictPrice is added, then one row per
                // charge. Example: two groups with 3 and 1 charges give 2 + 4 = 6 rows, plus a tip
                // row when the first car type has tips.
                bookEditingInfo.priceGroupsList?.apply {
                    if (size > 0) {
                        val activityContext = this@CarBookActivity.context
                        forEach { group ->
                            addView(HsViewBuild.buildPriceView(activityContext, true, group.label, group.predictPrice))
                            group.chargeList.forEach { charge ->
                                addView(HsViewBuild.buildPriceView(activityContext, false, group.label, charge))
                            }
                        }

                        // The tip always comes from the first car type, whichever tab is checked.
                        val desc = if (carTypeList.size > 0) carTypeList[0].tips else ""
                        if (StrUtil.isNotEmpty(desc)) {
                            val inflate = LayoutInflater.from(activityContext).inflate(R.layout.u_view_car_tip, null)
                            inflate.findViewById<TextView>(R.id.tv_tips).text = desc
                            addView(inflate)
                        }
                    }
                }
                // The layout refresh only happens after book-init; the title and total below are
                // set either way.
                binding.bottomPriceDetails.refreshLayout()
            }
            // The title reads as a metered estimate when isMeterPrice is set and as a plain
            // estimate otherwise; a null predictPrice shows an empty total.
            binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(if (bookEditingInfo.isMeterPrice) com.base.app.core.R.string.EstimateMeteredBilling else com.base.app.core.R.string.Estimate))
            binding.bottomPriceNextStep.setTotalPrice(bookEditingInfo.predictPrice ?: "")
        }
        //@formatter:on
    }

    /**
     * City codes of both ends are added when present; the departure date, formatted by
     * DateTools.forYMD, is set only when a start address exists.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(businessType)
        bookEditingInfo.fromAddress?.let {
            params.addCityCode(it.cityCode)
            params.setDepartDate(DateTools.forYMD(bookEditingInfo.departureTime))
        }
        bookEditingInfo.toAddress?.let {
            params.addCityCode(it.cityCode)
        }
        return params
    }

    /**
     * setNextStyle runs before the lists are cleared and again after they are filled, so the first
     * call renders the previous state.
     */
    private fun initCarPriceInfo(carPrices: List<CarTypeEntity>?) {
        setNextStyle()
        carTypeList.clear()
        carPriceList.clear()
        // A null or empty list shows the no-result view and hides the sheet, the price bar and the
        // traveler bar.
        if (carPrices != null && carPrices.isNotEmpty()) {
            carTypeList.addAll(carPrices)//添加到具体的车型里面去

            binding.llBottomPayAndTraveler.visibility = View.VISIBLE
            binding.designBottomSheet.visibility = View.VISIBLE
            // Without booking rights the lists still show, but the pay/traveler bar and the
            // next-step bar stay hidden.
            val canBook = PermissionsManage.canBookCar(bookEditingInfo.bookType)
            binding.llBottomPayAndTraveler.visibility = if (canBook) View.VISIBLE else View.GONE
            binding.bottomPriceNextStep.visibility = if (canBook) View.VISIBLE else View.GONE
            binding.llNoResult.visibility = View.GONE
            if (carTypeList.size > 0) {
                val carTypeEntity = carTypeList[0]
                binding.llTitle.visibility = View.VISIBLE
                // The title uses the first type's distance in kilometers and its duration. For
                // example, a distance of 12500 gives 12500 / 1000.0 = 12.5 before
                // StrUtil.formatDouble, and a duration of 0 shows "--".
                binding.tvTitle.text = ResUtils.getStrXX(com.base.app.core.R.string.ThJourneyIsXAndIsExpectedToTakeXMinutes_x_x,
                    StrUtil.formatDouble(carTypeEntity.distance / 1000.0),
                    if (carTypeEntity.duration > 0) "${carTypeEntity.duration}" else "--")

                //初始化车辆信息
                carTypeList.forEach {
                    // Every type's vendor rows are tagged with the type name, so a later tab
                    // switch can match rows to their header.
                    it.vendorDetails?.forEach { price ->
                        price.header = it.name
                    }
                }
                // The first tab starts checked and its prices are shown.
                carTypeEntity.isCheck = true //设置第一个为选择状态
                carTypeAdapter.setNewData(carTypeList)//先将数据添加进去

                val carType = carTypeList[0]
                carPriceList.clear()
                carPriceList.add(CarPriceEntity(true, carType.name)) //添加头部信息
                carType.vendorDetails?.forEach {
                    it.header = carType.name
                }
                // Vendor rows follow the header; when booking is allowed, the next line marks the
                // header and every vendor row as selected, so all prices of the first type start
                // chosen.
                carPriceList.addAll(carType.vendorDetails)
                //@formatter:off
                if (PermissionsManage.canBookCar(bookEditingInfo.bookType)) carPriceList.forEach { it.isSelect = true }
                //@formatter:on
                carPriceAdapter.setNewData(carPriceList)
                // The second call shows the new selection in the next button and the details.
                setNextStyle()
            }
        } else {
            binding.designBottomSheet.visibility = View.GONE
            binding.bottomPriceNextStep.visibility = View.GONE
            binding.llBottomPayAndTraveler.visibility = View.GONE
            binding.llNoResult.visibility = View.VISIBLE
        }
    }

    override fun getBookInitSuccess(bookInit: CarBookInitEntity?) {
        // Settings are read before bookInit is stored; a null bookInit is still stored but skips
        // every other step, leaving the data views hidden.
        val baseSettings: BaseSettingsEntity = SettingManage.getInstance().getBookBaseSettings(travelType, businessType)
        this.bookInit = bookInit
        bookInit?.apply {
            super.refreshSettings(baseSettings, binding.llExtendFieldContainer)
            //处理出租车的订单信息
            initCarPriceInfo(carTypes)
            // Base info shows only for travelType 0 and only when a custom item or extend fields
            // are configured.
            binding.llBaseInfoContainer.visibility = if (travelType == 0 && (baseSettings.isDisplayCustomItem || baseSettings.extendFieldSettingsList.isNotEmpty())) View.VISIBLE else View.GONE
            //@formatter:off
            if (baseSettings.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(baseSettings.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(baseSettings.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            //@formatter:on

            //默认选择支付方式
            payType = if (payTypes.size > 0) payTypes[0] else 0
            // With no payTypes, payType stays 0 and nextAction will ask for a payment way.
            binding.tvPayType.text = HsUtil.getPayType(payType)

            //初始化联系人
            val configureNoticeInfo = SettingManage.getInstance().getNoticeSetting(businessType, false)
            // The notice settings go to both the default contact and the contact picker before the
            // default contact is handed over.
            defaultContact.setNotice(configureNoticeInfo)
            customContactSelect.setSettings(configureNoticeInfo)
            customContactSelect.setDefaultContact(defaultContact)

            //构造底部弹出详情
            displayPriceDetails()
        }
    }

    /**
     * A failed init leaves nothing to book, so the screen closes.
     */
    override fun getBookInitFailure() {
        finish()
    }

    override fun getOaCarQueryInitSuccess(orQueryInit: OACarQueryInit?) {
        // Passengers from the OA init become the quick-selected travelers; a null init gives an
        // empty list.
        super.setQuickSelectedTraveler(orQueryInit?.getPassengers(SettingManage.getInstance().getNoticeSetting(businessType, true)).orEmpty())
    }

    override fun checkReasonCodeSuccess(orderParams: CarOrderParams?, rankResult: CheckRankResult?) {
        // A violation opens a reason dialog, which stores the rank name and the chosen reason on
        // orderParams before the duplicate check. Its rank link fetches the travel standard, which
        // getCarTravelStandardSuccess shows. Without a violation the duplicate check runs
        // directly.
        if (rankResult?.isViolate == true) {
            ReasonCodeOldDialog(context as Activity, { dialog, reasonCode ->
                orderParams?.violationRankName = rankResult.violationRankName
                orderParams?.violationRankReason = reasonCode
                mPresenter.checkOrderRepeat(orderParams)
            }, rankResult).setViolateRank {
                val params = RankTravelerParams(selectTravelerList)
                params.setSearchType(bookEditingInfo.sceneType)
                mPresenter.getCarTravelStandard(params)
            }.build(rankResult.isDisplayOtherItem)
        } else {
            mPresenter.checkOrderRepeat(orderParams)
        }
    }

    override fun checkOrderRepeatSuccess(orderParams: CarOrderParams?, repeatResult: CheckOrderRepeatResult?) {
        // A repeat asks for confirmation first; Continue submits anyway, otherwise nothing is
        // submitted.
        if (repeatResult != null && repeatResult.isRepeat) {
            HsAlertDialog(context as Activity, repeatResult.message).setListener {
                mPresenter.submitOrder(orderParams)
            }.setRightId(com.base.app.core.R.string.Continue).build()
        } else {
            mPresenter.submitOrder(orderParams)
        }
    }

    override fun getCarTravelStandardSuccess(travelRank: TravelRankResult?) {
        travelRank?.apply {
            val sceneId = bookEditingInfo.selectScene?.id ?: ""
            val sceneType = bookEditingInfo.sceneType
            // The rank dialog gets the scene id and a flag that is true when sceneType is 1.
            TravelRankDialog(context as Activity, travelRank).setSceneId(sceneId, sceneType == 1).build(14)
        }
    }

    //判断是否信息填写完整
    private fun isCompleteTravelerInfo(): Boolean {
        // Returns true when anything is missing: no travelers, incomplete traveler info, no
        // contacts or incomplete contacts; only the no-traveler and no-contact cases show a toast
        // here.
        if (selectTravelerList.isEmpty()) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)))
            return true
        } else if (isIncompleteInformation) {
            return true
        } else if (getSelectContactList().isEmpty()) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
            return true
        } else if (isIncompleteContact(getSelectContactList())) {
            return true
        }
        return false
    }

    //跳转并展开
    private fun anchor() {
        // Scrolls to vBottom so that the missing fields come into view, then opens the sheet after
        // 100 ms.
        binding.scContainer.smoothScrollTo(0, binding.vBottom.top)
        addBeSubscribe(RxUtils.timer(100) { behavior.state = BottomSheetBehavior.STATE_EXPANDED })
    }

    private fun nextAction() {
        // The checks run in a fixed order and stop at the first failure: a chosen price, travelers
        // and contacts, the custom item, the apply code, the extend fields, then the pay type. The
        // custom item, apply code and extend-field failures also scroll the screen through anchor.
        val applyCode = customApplyCode.getApplyCode()
        val carTypes = getSelectCarTypes()
        if (carTypes.isEmpty()) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheTravelPrice)
            return
        } else if (isCompleteTravelerInfo()) {
            binding.bottomTravelerDetails.hideDetails(false)
            return
        } else if (bookSettings.isRequiredCustomItem && customItem == null) {
            anchor()
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, bookSettings.customItemName))
            return
        } else if (isRequiredAuthorizationCode() && StrUtil.isEmpty(applyCode)) {
            anchor()
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, SettingManage.getApplyCodeTitle()))
            return
        } else if (isRequiredExtendField) {
            anchor()
            return
        } else if (payType == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        }

        // The order params start from the query, whose carPriceList displayPriceDetails last set,
        // plus the extend field settings.
        val params = CarOrderParams(bookEditingInfo, bookSettings.extendFieldSettingsList)
        params.payType = payType
        params.authorizationCode = applyCode
        params.contacts = getSelectContactList()
        params.customItem = customItem
        // With several travelers a dialog picks who rides, and the picked list replaces the
        // traveler selection before the reason-code check; a single traveler goes straight
        // through.
        if (selectTravelerList.size > 1) {
            CarContactSelectDialog(context as Activity) { list ->
                customTravelerSelect.setTravelerData(list, true, true, false)
                params.setCarPassengers(list)
                mPresenter.checkReasonCode(params)
            }.setTravelerList(selectTravelerList.toMutableList()).build(14)
        } else {
            params.setCarPassengers(selectTravelerList)
            mPresenter.checkReasonCode(params)
        }
    }

    override fun submitOrderSuccess(saveResult: CarSaveResult?) {
        // For OA queries, a result with applicationFormType 1 skips navigation and only closes.
        if (!(saveResult?.applicationFormType == 1 && isOAQuery())) {
            // jumpType 0 with an h5Url opens the web view for a result; jumpType 1 opens the map
            // drive page; anything else, including a null result, opens the order list.
            if (saveResult?.orderJumpType == 0 && StrUtil.isNotEmpty(saveResult.h5Url)) {
                startActivityForResult(Intent().apply {
                    setClass(context, CarWebViewActivity::class.java)
                    putExtra("title", "")
                    putExtra("fromType", 1)
                    putExtra("orderID", saveResult.orderNo)
                    putExtra("url", saveResult.h5Url)
                }, WEB_BACK_CODE)
            } else if (saveResult?.orderJumpType == 1) {
                RouterCenter.toMapDrive(context as Activity, saveResult.orderNo)
            } else {
                startActivity(Intent(context, CarOrderListActivity::class.java))
            }
        }
        // Closing runs after every branch, including after the web view has been started.
        closeActivity()
    }

    private fun closeActivity() {
        // Posts a new MessageEvent, removes activities down to home through ActyCollector, logs
        // the "CarOrder" click, then finishes.
        XEventBus.getDefault().post(MessageEvent())
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "CarOrder")
        finish()
    }

    /**
     * Only drive routes are requested, so the bus, ride and walk callbacks are empty.
     */
    override fun onBusRouteSearched(busRouteResult: BusRouteResult, errorCode: Int) {
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, errorCode: Int) {
    }

    /**
     * The value 14 is passed as the business type to settings, contacts and rank dialogs, and is
     * compared against result codes in onActivityResult.
     */
    override val businessType get() = 14

    override val travelType get() = 0

    override fun isStatusBarEnabled() = true
}
