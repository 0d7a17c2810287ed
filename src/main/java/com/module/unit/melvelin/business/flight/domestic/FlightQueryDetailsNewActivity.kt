/*
 * Shows the cabin fares of one flight for one segment of a flight query and starts booking from a
 * chosen cabin. initData reads the segment index, the cabin query parameters and the flight from
 * the intent and draws the flight header. It then either shows the cabins the flight already
 * carries or asks the presenter for them, and the presenter answers through the contract
 * callbacks. Cabin groups become tabs, and picking a tab swaps the rows of the adapter. The
 * queryFlight record, read lazily from SPUtil, is shared by every step, and skipBook writes it
 * back before moving on to the next segment's list or to the booking screen.
 */
package com.module.unit.melvelin.business.flight.domestic

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinGroup
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.LowestPriceFlightBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ProductExplainNewDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeHsDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.domestic.FlightQueryListNewActivity
import com.module.unit.melvelin.databinding.ActyFlightQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.mvp.contract.flight.domestic.FlightQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.flight.domestic.FlightQueryDetailsPresenter
import com.module.unit.melvelin.util.view.FlightViewTools

import java.io.Serializable

/**
 * @Des 航班报价查询详情
 */
@Route(path = "/flight/query/list/details")
class FlightQueryDetailsNewActivity : BaseMvpActy<ActyFlightQueryDetailsNewBinding, FlightQueryDetailsPresenter>(R.layout.acty_flight_query_details_new), FlightQueryDetailsContract.View {
    //排次号
    private var curSegmentIndex = 0
    /**
     * Index of the selected cabin tab; it survives reloads so getFlightCabinsSuccess can reselect
     * the same tab when the new result still has that many groups.
     */
    private var curTagIndex = 0
    /**
     * These three views are looked up by id rather than through binding; initEvent hides them and
     * getFlightCabinsSuccess decides their visibility after each cabin result.
     */
    private val tvNoMoreCabin by bindView<TextView>(R.id.tv_no_more)
    private val llMoreCabin by bindView<LinearLayout>(R.id.ll_more_cabin)
    private val llNotCabin by bindView<LinearLayout>(R.id.ll_not_cabin)
    /**
     * Null only for the AI quote before the first cabin result; getFlightCabinsSuccess fills it
     * from the result's selectedFlightInfo.
     */
    private var flightInfo: FlightInfoEntity? = null
    /**
     * Parsed from the "queryCabinInfo" JSON extra with null as the default, and passed unchanged
     * to every cabin request made by loadCabins.
     */
    private var queryCabinInfo: FlightQueryCabinParams? = null
    // The AI assistant's quote (ModuleNavigator.openFlightDetails) names the flight by its number: the cabins and the flight come together
    private var aiFlightQuote = false
    /**
     * Replaced on every cabin result; the tab listener searches it by group name to find the rows
     * to show.
     */
    private var cabinGroups: List<FlightCabinGroup> = arrayListOf()

    //舱位适配器
    private val cabinItemAdapter by lazy {
        // Built on first access, and that first access also attaches it to rvCabins, so the list
        // has no adapter until something touches cabinItemAdapter.
        CabinItemAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener;
                }
                val cabinItem = adapter.getItem(position) as FlightCabinEntity
                when (view.id) {
                    // Fetches the refund and change rules for this cabin; the presenter answers
                    // through showFlightCabinRule.
                    R.id.ll_withdrawal_policy -> mPresenter.getFlightCabinRule(queryFlight, SelectedFlightBean(flightInfo, cabinItem))
                    R.id.ll_book -> {
                        // skipFlightQueryDetails puts the previous flight under this key when it
                        // opens a recommended flight. When the extra is absent, or is not a
                        // SelectedBaseFlightParams, the safe cast yields null.
                        val lastSelectedFlightParams = IntentHelper.getSerializableExtra(intent, "lastSelectedFlight", null) as? SelectedBaseFlightParams
                        mPresenter.checkLeftSeat(queryFlight, SelectedFlightBean(flightInfo, cabinItem), lastSelectedFlightParams);
                    }
                }
            }

            binding.rvCabins.layoutManager = LinearLayoutManager(this@FlightQueryDetailsNewActivity.context)
            binding.rvCabins.setHasFixedSize(true)
            binding.rvCabins.isNestedScrollingEnabled = false
            binding.rvCabins.adapter = this
        }
    }
    //订票名称
    private var bookTitle = ResUtils.getStr(com.base.app.core.R.string.Booking)
    //机票实体
    internal val queryFlight by lazy {
        // Loaded once, with an empty QueryFlightBean as the default. skipBook mutates this same
        // instance and writes it back under the same key.
        SPUtil.get("FlightQueryInfoKey1", QueryFlightBean())
    }

    override fun createBinding(): ActyFlightQueryDetailsNewBinding {
        return ActyFlightQueryDetailsNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightQueryDetailsPresenter {
        return FlightQueryDetailsPresenter()
    }

    override fun customloading(isShow: Boolean) {
        // Switches only the screen's own loading view.
        binding.loading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        binding.travelStandardBtn.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                mPresenter.getFlightTravelStandard(queryFlight)
            }
        }
        // Every optional section starts hidden; initData and getFlightCabinsSuccess turn on the
        // ones that apply.
        binding.llFlightLowPriceView.visibility = View.GONE
        binding.flightInfoType1View.visibility = View.GONE
        binding.flightInfoType2View.visibility = View.GONE
        binding.vCabinType.visibility = View.GONE
        llNotCabin.visibility = View.GONE
        llMoreCabin.visibility = View.GONE
        tvNoMoreCabin.visibility = View.GONE
        binding.tlCabinType.visibility = View.GONE
        binding.tlCabinType.setTabSelected { selectedTab ->
            curTagIndex = selectedTab.position
            // A tab label may hold several parts joined by "|", and only the first part is matched
            // against the group name. For example, "A|B" is matched as "A".
            val tabTitle = StrUtil.splitStr("|", selectedTab.text?.toString());
            val tab = if (tabTitle.size > 0) tabTitle[0] else selectedTab.text?.toString();
            // If no group name matches the tab, the list keeps the rows it already had.
            if (cabinGroups.size > 0) {
                for (group in cabinGroups) {
                    if (StrUtil.equals(tab, group.name)) {
                        cabinItemAdapter.setNewData(group.cabinList)
                        break
                    }
                }
            }
        }

        // Asks for the further cabins; the result arrives with isMore true, which hides this
        // button.
        llMoreCabin.setOnClickListener {
            loadCabins(true)
        }
    }

    override fun initData() {
        val intent = intent;
        // Defaults to 1 when the extra is absent; skipBook passes this value plus one to the next
        // segment's list.
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1)
        val segmentType = queryFlight.getSegmentType()

        //航线
        binding.tvTagTitle.text = HsUtil.getRouteTag(segmentType, curSegmentIndex)
        // Route tag is shown only when the segment type is not 0.
        binding.tvTagTitle.visibility = if (segmentType == 0) View.GONE else View.VISIBLE

        val segmentBean = queryFlight.getQuerySegment(curSegmentIndex)
        binding.tvDepartCity.text = segmentBean?.getCityName(1);
        // Any changeTitleKey text is appended after the arrival city name.
        binding.tvArriveCity.text = StrUtil.appendTo(segmentBean?.getCityName(2), queryFlight.changeTitleKey)

        binding.travelStandardBtn.visibility = HsUtil.getVisibility(queryFlight.travelType)
        val segmentCount = queryFlight.segmentCount
        // Label for the book button. A change query gives Rescheduled. When segments remain, it
        // gives Choose: with segmentCount 2, index 1 gives Choose and index 2 gives Booking. A
        // single-segment trip always gives Booking.
        bookTitle = when {
            queryFlight.isChange -> ResUtils.getStr(com.base.app.core.R.string.Rescheduled)
            segmentCount > 1 && segmentCount > curSegmentIndex -> ResUtils.getStr(com.base.app.core.R.string.Choose)
            else -> ResUtils.getStr(com.base.app.core.R.string.Booking)
        }


        queryCabinInfo = IntentHelper.getJsonExtra(intent, "queryCabinInfo", FlightQueryCabinParams::class.java, null)
        flightInfo = IntentHelper.getJsonExtra(intent, "flightInfo", FlightInfoEntity::class.java, null)
        aiFlightQuote = intent.getBooleanExtra("aiFlightQuote", false)
        // Everything below needs flightInfo (or, for the AI quote, the flight that the cabins bring), so the screen closes without it.
        if (flightInfo == null && !aiFlightQuote) {
            finish();
            return;
        }
        // Clears any earlier content of both header containers before the header is drawn.
        binding.llFlightLowPriceView.removeAllViews()
        binding.flightInfoType2View.removeAllViews()

        // The header starts in the first container; getFlightCabinsSuccess moves it to the second
        // when a cheaper flight is recommended.
        binding.flightInfoType1View.visibility = View.VISIBLE
        binding.flightInfoType1View.removeAllViews()
        // For the AI quote flightInfo may still be null here, and the header is drawn later from
        // the cabin result.
        flightInfo?.let { showFlight(it) }

        if (intent.getBooleanExtra("lowPriceFlight", false)) {
            // Screens opened for a recommended flight show the cabins that flight already carries,
            // with no request. Passing isMore true hides the "more" button, and the next line then
            // hides the no-more note.
            getFlightCabinsSuccess(FlightCabinResult(if (flightInfo?.cabins != null) flightInfo?.cabins else null), true)
            tvNoMoreCabin.visibility = View.GONE
            customloading(false)
        } else
            loadCabins(false)
    }

    private fun showFlight(flight: FlightInfoEntity) {
        // Appends to flightInfoType1View without clearing it, so callers clear the container
        // first.
        val routeName = HsUtil.getRouteName(queryFlight.getSegmentType(), curSegmentIndex)
        binding.flightInfoType1View.addView(FlightViewTools.buildFlightInfoDetailsView(context as Activity, SelectedFlightBean(flight, null).getFlightDetails(), routeName))
    }

    private fun loadCabins(isMore: Boolean) {
        // The AI quote asks by flight number with a page flag (1 for more, 0 for first). Other
        // queries pass the shared record and the isMore flag.
        if (aiFlightQuote) mPresenter.getCabinsByFlightNo(queryCabinInfo, if (isMore) 1 else 0)
        else mPresenter.getFlightCabins(queryFlight, queryCabinInfo, isMore)
    }

    /**
     * 违反最低价政策，选择原因后继续预订
     */
    private fun showLowPrice(selectedFlight: SelectedFlightBean?, cabinResult: FlightCheckCabinResult) {
        // The reason dialog lists the reasons from the check result. Once one is chosen, the
        // recommended flight, that reason and floorTimeRange are bundled and booking continues
        // through skipBook.
        val recommendFlightInfo = cabinResult.lowPriceSelectedFlight
        ReasonCodeHsDialog(context as Activity, cabinResult.reasons) { dialog, reasonCodeInfo ->
            val lowestPriceFlight = LowestPriceFlightBean(recommendFlightInfo, reasonCodeInfo, cabinResult.floorTimeRange)
            skipBook(selectedFlight, lowestPriceFlight)
        }.setBookName(resources.getString(com.base.app.core.R.string.ContinueBooking))
                .setReasonTitle(resources.getString(com.base.app.core.R.string.AccordingToYourCompanysTravelPolicy)).build(cabinResult.isDisplayOtherItem);
    }

    override fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean) {
        // The AI quote gets its flight from the first result. The header is drawn once, because
        // flightInfo is no longer null afterwards.
        if (flightInfo == null) cabinResult?.selectedFlightInfo?.let { flightInfo = it; showFlight(it) }
        // After a first load the "more" button is offered; after a "more" load it is hidden.
        llMoreCabin.visibility = if (isMore) View.GONE else View.VISIBLE
        binding.llFlightLowPriceView.removeAllViews()
        binding.llFlightLowPriceView.visibility = if (cabinResult?.recommendFlightInfo != null) View.VISIBLE else View.GONE
        // When a cheaper flight is recommended, a banner links to it, and this flight's header is
        // redrawn in the second container instead of the first.
        if (cabinResult?.recommendFlightInfo != null) {
            // initQueryCode is given the current flight before the banner is built.
            cabinResult.initQueryCode(flightInfo)
            val recommendFlightInfo = cabinResult.recommendFlightInfo
            binding.llFlightLowPriceView.addView(FlightViewTools.buildQueryDetailsLowPriceView(context, cabinResult.recommendFlightTitle, recommendFlightInfo) {
                // Tapping the banner opens another instance of this screen for the recommended
                // flight.
                skipFlightQueryDetails(recommendFlightInfo)
            })

            val segmentType = queryFlight.getSegmentType()
            binding.flightInfoType1View.visibility = View.GONE
            binding.flightInfoType1View.removeAllViews()
            binding.flightInfoType2View.visibility = View.VISIBLE
            binding.flightInfoType2View.removeAllViews()
            val routeName = HsUtil.getRouteName(segmentType, curSegmentIndex)
            binding.flightInfoType2View.addView(FlightViewTools.buildFlightInfoDetailsView(context as Activity, SelectedFlightBean(flightInfo, null).getFlightDetails(), routeName))
        }

        // A null result or missing groups gives an empty list, which clears the rows and shows the
        // empty-state view.
        cabinGroups = cabinResult?.cabinCategorys ?: arrayListOf()
        binding.tlCabinType.removeAllTabs()
        if (cabinGroups.size > 0) {
            // Keeps the previous tab when it still exists, otherwise falls back to 0. For example,
            // a previous index of 2 with only 2 groups gives 0.
            val tag = if (cabinGroups.size > curTagIndex) curTagIndex else 0;
            cabinGroups.forEach {
                binding.tlCabinType.addTabWithText(it.title)
            }
            // This branch never sets rows directly; the list is filled only by the tab listener
            // from initEvent.
            binding.tlCabinType.setDefaultSelect(tag)
        } else {
            cabinItemAdapter.setNewData(arrayListOf())
        }

        binding.vCabinType.visibility = if (cabinResult?.recommendFlightInfo != null) View.VISIBLE else View.GONE
        // The tab bar appears only when there are at least two groups; a single group is shown
        // without tabs.
        binding.tlCabinType.visibility = if (cabinGroups.size > 1) View.VISIBLE else View.GONE
        llNotCabin.visibility = if (cabinGroups.size > 0) View.GONE else View.VISIBLE

        // The no-more note is shown only after a "more" load that returned at least one group.
        tvNoMoreCabin.visibility = if (isMore && cabinGroups.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * 跳转航班详情界面
     */
    private fun skipFlightQueryDetails(flightInfo: FlightInfoEntity) {
        // Re-parses the raw extra, so setting flightNo below changes that parsed object and not
        // this screen's queryCabinInfo. If the parse yields null, nothing opens.
        val queryFlightParams = JSONTools.jsonToBean(intent.getStringExtra("queryCabinInfo"), FlightQueryCabinParams::class.java)
        if (queryFlightParams != null) {
            queryFlightParams.flightNo = flightInfo.flightNo
            val intent = Intent(context, FlightQueryDetailsNewActivity::class.java)
            intent.putExtra("flightInfo", JSONTools.objectToJson(flightInfo))
            intent.putExtra("queryCabinInfo", JSONTools.objectToJson(queryFlightParams))
            intent.putExtra("segmentIndex", curSegmentIndex)
            // Makes the new screen show the recommended flight's own cabins without a request,
            // while the current flight travels as lastSelectedFlight.
            intent.putExtra("lowPriceFlight", true)
            intent.putExtra("lastSelectedFlight", SelectedBaseFlightParams(this.flightInfo, "") as Serializable)
            startActivity(intent)
        }
    }

    /**
     * 渲染舱位适配器
     */
    private inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>?) : BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(R.layout.adapter_cabin_item_new, data) {
        //是否可预订
        private val canBook = PermissionsManage.canBook(1, queryFlight.travelType)

        init {
            // Registers the two child views whose taps reach the click listener set where the
            // adapter is created.
            addChildClickViewIds(R.id.ll_withdrawal_policy, R.id.ll_book);
        }

        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            // The book button is shown only when the permission check for this travel type allows
            // booking.
            holder.setVisible(R.id.ll_book, canBook);
            (holder.setText(R.id.tv_book, if (StrUtil.isNotEmpty(bookTitle)) bookTitle else ResUtils.getStr(com.base.app.core.R.string.Booking)))
                    .setGone(R.id.tv_seat_count, StrUtil.isNotEmpty(item.ticketsCount) && StrUtil.strToInt(item.ticketsCount) < 9)
                    .setText(R.id.tv_seat_count, ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketsCount))

            //渲染价格
            val flexPriceView = holder.getView<FlexboxLayout>(R.id.flex_price_view)
            // Rows are recycled, so both flexboxes are emptied before they are refilled.
            flexPriceView.removeAllViews()
            flexPriceView.addView(bulidPrice(item))
            //渲染标签
            val flexTagView = holder.getView<FlexboxLayout>(R.id.flex_tag_view)
            flexTagView.removeAllViews()

            // Tags of type 1 sit beside the price and tags of type 2 go in the tag row; other
            // types and empty names are skipped. Tapping a tag opens its explanation only when it
            // has a description.
            item?.getTagInfos()?.forEach { tagInfo ->
                if (tagInfo.tagType == 1) {
                    if (StrUtil.isNotEmpty(tagInfo.tagName)) {
                        flexPriceView.addView(TextUtil.buildTag(context, tagInfo.tagName) {
                            if (StrUtil.isNotEmpty(tagInfo?.tagDesc)) {
                                ProductExplainNewDialog(this@FlightQueryDetailsNewActivity.context as Activity).build(tagInfo)
                            }
                        }.apply {
                            setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                            setTextColor(Color.parseColor(Colors.color_text_20))
                        })
                    }
                } else if (tagInfo.tagType == 2 && StrUtil.isNotEmpty(tagInfo.tagName)) {
                    flexTagView.addView(TextUtil.buildTag(context, tagInfo.tagName, bottom = 4f) {
                        if (StrUtil.isNotEmpty(tagInfo?.tagDesc)) {
                            ProductExplainNewDialog(this@FlightQueryDetailsNewActivity.context as Activity).build(tagInfo)
                        }
                    }.apply {
                        setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_3)
                        setTextColor(Color.parseColor(Colors.color_orange_300))
                    })
                }
            }

            // A savings tag is added only when the policy's eco adult price is above zero, and it
            // shows that amount.
            val priceOldTotal = item?.getPolicyInfo()?.getEcoPrice()?.adult ?: 0.0
            // 节省价格
            if (priceOldTotal > 0.0) {
                flexPriceView.addView(TextUtil.buildTag(context, StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Save_1), HsUtil.showPriceToStr(priceOldTotal))).apply {
                    setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_5)
                    setTextColor(Color.parseColor(Colors.color_white))
                })
            }

            // 儿童/婴儿价格
            val hasChildren = flightInfo?.isCarryChild ?: false
            val hasInfants = flightInfo?.isCarryInfant ?: false
            // Builds the child and infant price text from the carry flags of the current flight,
            // which count as false while the flight is null.
            val childrenAndBabyPriceShow = item.getChildrenAndBabyPriceShow(hasChildren, hasInfants)
            holder.setText(R.id.tv_children_boby_price, childrenAndBabyPriceShow)
                    .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childrenAndBabyPriceShow))

            holder.setText(R.id.tv_cabin_name, item.getCabinName());
            //退改签状态
            holder.setText(R.id.tv_withdrawal_policy, item.getWithdrawalPolicyStr())
            //预定要求
            holder.setGone(R.id.ll_tips, item.getViolateRankItemDescs() != null && item.getViolateRankItemDescs().size > 0).setText(R.id.tv_tips, item.buildViolateRankDescs())
        }

        /**
         * 创建舱位价格
         */
        private fun bulidPrice(item: FlightCabinEntity): View {
            // Inflated with no parent, because the caller adds it to the price flexbox.
            val v = LayoutInflater.from(context).inflate(R.layout.view_cabin_price, null)
            val tvCurrency = v.findViewById<TextView>(R.id.tv_currency)
            val tvPrice = v.findViewById<TextView>(R.id.tv_price)
            val tvOriginPrice = v.findViewById<TextView>(R.id.tv_origin_price)
            val tvTaxPrice = v.findViewById<TextView>(R.id.tv_tax_price)

            tvCurrency.text = SPUtil.getCurrencySymbol()
            tvPrice.text = StrUtil.doubleToStr(item.getSalePrice())
            tvTaxPrice.visibility = View.GONE

            // Uses the same eco adult price test as the savings tag in convert, so the
            // struck-through origin price appears only together with that tag.
            val priceOldTotal = item.getPolicyInfo()?.getEcoPrice()?.adult ?: 0.0
            tvOriginPrice.text = HsUtil.showPriceToStr(item.originPrice)
            // OR keeps the paint's existing flags and adds the strike-through.
            tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginPrice.visibility = if (priceOldTotal > 0.0) View.VISIBLE else View.GONE

            return v
        }
    }

    /**
     * 查询机票标准结果
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        // Shows the travel standard dialog for the loaded result.
        TravelRankNewDialog(context as Activity, travelRank).showForType(1)
    }

    /**
     * 退改签政策
     */
    override fun showFlightCabinRule(ruleResult: FlightCabinRuleResult) {
        FlightCabinRuleNewDialog(context as Activity, ruleResult).build();
    }

    /**
     * 验证仓位
     */
    override fun checkLeftSeatSuccess(selectedFlight: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?) {
        // A missing check result or no seats left ends here, and the dialog's listener closes this
        // screen.
        if (cabinResult == null || !cabinResult.isHaveLeftSeat) {
            HsAlertWarnDialog(context as Activity, com.base.app.core.R.string.InsufficientRemainingTicketsChooseOtherFlight)
                    .setListener { finish() }.build()
            return
        }
        // For a cabin that cannot be booked, the message is shown, and the dialog's listener
        // reloads the first page of cabins.
        if (!cabinResult.isBookable) {
            HsAlertDialog(context as Activity, cabinResult.message)
                    .setLeftId(com.base.app.core.R.string.ReElection)
                    .setRightId(com.base.app.core.R.string.RefreshFlight)
                    .setListener {
                        loadCabins(false)
                    }
                    .build()
            return
        }
        // The low-price reason step runs only when a violation is reported and a recommended
        // flight exists; otherwise booking goes straight on with no lowest-price data.
        if (cabinResult.isViolateLowestPrice && cabinResult.recommendFlightInfo != null) {
            cabinResult.initQueryCode(flightInfo)
            showLowPrice(selectedFlight, cabinResult)
        } else
            skipBook(selectedFlight, null)
    }

    /**
     * 页面跳转
     */
    internal fun skipBook(selectedFlight: SelectedFlightBean?, lowestPriceFlight: LowestPriceFlightBean?) {
        // Order matters: the selection is stored in queryFlight and written back under
        // "FlightQueryInfoKey1" before the next screen starts, because that shared record is what
        // later screens read.
        val intent = Intent()
        // Attaches the lowest-price choice (null when there was no violation) before the selection
        // is stored.
        selectedFlight?.setLowestPriceFlightInfo(lowestPriceFlight)
        queryFlight?.setSelectFlightIndex(selectedFlight, curSegmentIndex);
        SPUtil.put("FlightQueryInfoKey1", queryFlight);
        // If another segment follows, the next segment's flight list opens with the index advanced
        // by one; otherwise the booking screen opens.
        if (queryFlight != null && queryFlight.isNext(curSegmentIndex)) {
            intent.setClass(context, FlightQueryListNewActivity::class.java)
            //排次号
            intent.putExtra("segmentIndex", curSegmentIndex + 1);
        } else {
            intent.setClass(context, FlightBookNewActivity::class.java);
        }
        startActivity(intent);
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
