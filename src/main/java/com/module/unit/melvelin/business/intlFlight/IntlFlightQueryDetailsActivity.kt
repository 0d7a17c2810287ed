/*
 * Shows the fare and cabin choices for an international flight query and lets the user open a
 * fare's rules or start booking it. initData reads the stored query, asks the presenter for
 * cabins, and then touches the lazy adapter so the route header appears at once. The presenter
 * reports back through getFlightCabinsSuccess, showFlightCabinRule and customloading. Booking
 * writes the chosen fare into the shared query and stores it again under the same SPUtil key
 * before opening the next screen. The header, the empty-state view and each row's tag and cabin
 * labels are built here in code.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.params.intlflight.IntlFlightCabinParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ProductExplainOldDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyIntlFlightQueryDetailsBinding
import com.module.unit.melvelin.dialog.flight.SignLaggagePriceDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightQueryDetailsPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild

import java.util.ArrayList

class IntlFlightQueryDetailsActivity : BaseMvpActy<ActyIntlFlightQueryDetailsBinding, IntlFlightQueryDetailsPresenter>(R.layout.acty_intl_flight_query_details), View.OnClickListener, IntlFlightQueryDetailsContract.View {

    private var includedTax = false
    private var intlFlightQuery: QueryIntlBean? = null
    private var llNotCabin: LinearLayout? = null
    /**
     * Created on first access. The header is built from intlFlightQuery at that moment, so the
     * query must already be loaded; initData assigns it before anything reads this property.
     * Creating the adapter also sets up the RecyclerView, as a side effect.
     */
    private val cabinItemAdapter: CabinItemAdapter by lazy {
        val adapter = CabinItemAdapter(ArrayList())
        adapter.addHeaderView(getHeadView(intlFlightQuery))
        // Keeps the route header visible even while the fare list is still empty.
        adapter.setHeaderWithEmptyEnable(true)
        binding.rvCabins.layoutManager = LinearLayoutManager(context)
        binding.rvCabins.setHasFixedSize(true)
        binding.rvCabins.isNestedScrollingEnabled = false
        binding.rvCabins.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Only handles positions that fall inside the adapter's data before calling getItem,
            // so a click outside the data range does nothing.
            if (adapter.data.size > position) {
                val bean = adapter.getItem(position)
                when (view.id) {
                    R.id.tv_book -> {
                        // Puts the chosen fare on the shared query and stores it under the same
                        // key initData reads. The stored query then carries the selected fare.
                        intlFlightQuery?.farePrce = bean
                        SPUtil.put("IntlFlightQueryInfo", intlFlightQuery)
                        val intent = Intent()
                        // A non-empty originOrderID sends the user into the change-booking flow.
                        // Otherwise the normal booking screen opens.
                        if (StrUtil.isNotEmpty(intlFlightQuery?.originOrderID)) {
                            intent.setClass(context, IntlFlightChangeBookActivity::class.java)
                        } else {
                            intent.setClass(context, IntlFlightBookActivity::class.java)
                        }
                        startActivity(intent)
                    }
                    R.id.flex_flight_container -> {
                        // Tapping the cabin label row asks the presenter for that fare's rules.
                        // The answer comes back through showFlightCabinRule.
                        mPresenter.getFlightCabinRule(bean, IntlFlightCabinParams(intlFlightQuery))
                    }
                }
            }
        }
        adapter
    }

    override fun createBinding(): ActyIntlFlightQueryDetailsBinding = ActyIntlFlightQueryDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): IntlFlightQueryDetailsPresenter = IntlFlightQueryDetailsPresenter()

    override fun initData() {
        // Falls back to an empty QueryIntlBean when nothing is stored. This means the header and
        // the request params always get a non-null query object from here.
        intlFlightQuery = SPUtil.get("IntlFlightQueryInfo", QueryIntlBean())
        includedTax = intent.getBooleanExtra("includedTax", false)
        mPresenter.getFlightCabins(IntlFlightCabinParams(intlFlightQuery))
        // Touching the lazy adapter here attaches the header and the RecyclerView while the cabin
        // request is still pending.
        cabinItemAdapter.setNewData(ArrayList())

    }

    override fun onClick(view: View) {

    }

    private fun getHeadView(intlFlightQuery: QueryIntlBean?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_intl_query_details, null)
        val llRouteContainer = view.findViewById<LinearLayout>(R.id.ll_route_container)
        // Kept as a field so getFlightCabinsSuccess can toggle it later. It stays null until the
        // adapter, and so this header, has been created.
        llNotCabin = view.findViewById(R.id.ll_not_cabin)
        llNotCabin?.visibility = View.GONE
        // Starts from an empty container, then adds one segment view per entry in
        // querySegmentList. A null or empty list leaves the container empty.
        llRouteContainer.removeAllViews()
        if (intlFlightQuery != null && intlFlightQuery.querySegmentList != null && intlFlightQuery.querySegmentList.size > 0) {
            for (item in intlFlightQuery.querySegmentList) {
                // Only the segment with segmentIndex 2 is flagged, and only when the query is
                // marked isDifferentAirport. Every other segment gets false.
                val isAirport = (item.segmentIndex == 2 && intlFlightQuery.isDifferentAirport)
                llRouteContainer.addView(IntlFlightViewBuild.buildSegmentDetailsView(context, intlFlightQuery.segmentType, isAirport, item, true))
            }
        }
        return view
    }

    override fun getFlightCabinsSuccess(cabinList: MutableList<FareInfoEntity>) {
        cabinItemAdapter.setNewData(cabinList)
        // The not-cabin message shows only when the result has zero fares. One or more fares hide
        // it.
        llNotCabin?.visibility = if (cabinList.size == 0) View.VISIBLE else View.GONE
    }

    override fun showFlightCabinRule(fareInfo: FareInfoEntity?, ruleEntity: IntlFlightCabinRuleEntity?) {
        // If either the fare or the rule is null, no dialog is shown. The fare's freeBaggage is
        // copied onto the rule because the dialog receives only the rule entity.
        if (ruleEntity != null && fareInfo != null) {
            ruleEntity.freeBaggage = fareInfo.freeBaggage
            SignLaggagePriceDialog(context as Activity?, ruleEntity).build()
        }
    }

    override fun customloading(isShow: Boolean) {
        XGlide.getDefault().with(context).show(binding.ivLoading, com.base.app.core.R.drawable.loading_cabin_query)
        // Only the visibility follows isShow; the loading image is loaded on every call.
        binding.ivLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    inner class CabinItemAdapter(data: MutableList<FareInfoEntity>) : BaseQuickAdapter<FareInfoEntity, BaseViewHolder>(R.layout.adapter_intlflight_cabin_item, data) {
        // 6: product type code checked for booking permission
        private val canBook = HsUtil.canBook(6)

        init {
            addChildClickViewIds(R.id.flex_flight_container, R.id.tv_book)
        }

        /**
         * Binds one fare row. With includedTax set, the price shown is avgPriceWithTax and the tax
         * line is visible; without it, the price is avgPrice and the tax line is hidden. The
         * remaining-seat text is hidden when ticketCount is 1 to 8 and shown for 0 or 9 and above.
         * For example, 5 hides it and 12 shows it.
         */
        override fun convert(holder: BaseViewHolder, item: FareInfoEntity) {
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                    .setText(R.id.tv_sale_price, StrUtil.doubleToStr(if (includedTax) item.avgPriceWithTax else item.avgPrice))
                    .setText(R.id.tv_tax_price, ResUtils.getStrX(com.base.app.core.R.string.TaxPrice_x, HsUtil.showPriceToStr(item.avgTax)))
                    .setGone(R.id.tv_tax_price, !includedTax)
                    .setText(R.id.tv_negotiated_rate, item.priceSourceDesc)
                    .setGone(R.id.tv_negotiated_rate, StrUtil.isNotEmpty(item.priceSourceDesc))
                    .setText(R.id.tv_seat_count, ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketCount.toString()))
                    .setText(R.id.tv_seat_count_hide, ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.ticketCount.toString()))
                    .setGone(R.id.tv_seat_count, if (item.ticketCount == 0) false else item.ticketCount < 9)
                    .setVisible(R.id.fl_book, canBook)
            //产品标签容器
            val tagContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
            // Rows are recycled, so old tags are cleared first; otherwise tags would pile up on
            // each bind. The priceTypeDesc tag goes first and cannot be clicked. After it come
            // product tags, skipping null entries and those with an empty name.
            tagContainer.removeAllViews()
            if (StrUtil.isNotEmpty(item.priceTypeDesc)) {
                val tag: String = item.priceTypeDesc
                tagContainer.addView(bulidTag(tag))
            }
            if (item.productTags != null) {
                for (productTag in item.productTags) {
                    if (productTag != null && StrUtil.isNotEmpty(productTag.name)) {
                        // Captured for the click callback. The explain dialog opens only when this
                        // tag has a non-empty description.
                        val productTagEntity: ProductTagEntity = productTag
                        val tag: String = productTag.name
                        tagContainer.addView(bulidTag(tag, IMyCallback {
                             if (StrUtil.isNotEmpty(productTagEntity.description)) {
                                 ProductExplainOldDialog(this@IntlFlightQueryDetailsActivity.context as Activity?).build(productTagEntity)
                             }
                         }))
                    }
                }
            }
            //仓位容器
            val cabinContainer = holder.getView<FlexboxLayout>(R.id.flex_flight_container)
            // Cleared for the same recycling reason as the tag container. It then holds two
            // labels: the cabinType in gray, followed by a red restrictions label.
            cabinContainer.removeAllViews()
            val cabinName: String = item.cabinType
            cabinContainer.addView(bulidCabinName(cabinName, com.custom.widget.R.color.gray_2))
            val builder: StringBuilder = StringBuilder()
            builder.append(ResUtils.getString(com.base.app.core.R.string.TicketRestrictions))
            builder.append(" ")
            // Builds the red label text. For a free-baggage fare it reads as the
            // TicketRestrictions string, a space, the Baggage string and " >". Otherwise the
            // fare's own freeBaggage text replaces the Baggage string.
            if (item.isFreeBaggage) builder.append(ResUtils.getString(com.base.app.core.R.string.Baggage))
            else builder.append(item.freeBaggage)
            builder.append(" >")
            cabinContainer.addView(bulidCabinName(builder.toString(), com.custom.widget.R.color.red_0))
        }

        /**
         * Builds a plain label with an 8dp right margin and no bottom margin. Clicks fall through
         * to the flex_flight_container child click registered in init.
         */
        private fun bulidCabinName(canbinName: String, colorId: Int): TextView {
            val tag = TextView(context)
            val tagLp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tagLp.setMargins(0, 0, SizeUtils.dp2px(context, 8f), 0)
            tag.layoutParams = tagLp
            ResUtils.setTextSize(tag, com.custom.widget.R.dimen.sp_rem_70)
            tag.text = canbinName
            tag.includeFontPadding = false
            tag.setTextColor(ContextCompat.getColor(context, colorId))
            return tag
        }

        /**
         * Builds a yellow-bordered orange tag with no click handling. It has 8dp right and 5dp
         * bottom margins, and its padding is set in raw pixels.
         */
        private fun bulidTag(tag: String): TextView {
            val tagText = TextView(context)
            val tagLp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tagLp.setMargins(0, 0, SizeUtils.dp2px(context, 8f), SizeUtils.dp2px(context, 5f))
            tagText.layoutParams = tagLp
            tagText.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tagText, com.custom.widget.R.dimen.sp_rem_55)
            tagText.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_yellow)
            tagText.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            tagText.text = tag
            tagText.includeFontPadding = false
            return tagText
        }

        /**
         * Laid out like the yellow tag but styled blue. A click runs the callback when one is
         * given and does nothing when it is null.
         */
        private fun bulidTag(tag: String, callback: IMyCallback?): TextView {
            val tagText = TextView(context)
            val tagLp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tagLp.setMargins(0, 0, SizeUtils.dp2px(context, 8f), SizeUtils.dp2px(context, 5f))
            tagText.layoutParams = tagLp
            tagText.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tagText, com.custom.widget.R.dimen.sp_rem_55)
            tagText.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_blue)
            tagText.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_14))
            tagText.text = tag
            tagText.includeFontPadding = false
            tagText.setOnClickListener { if (callback != null) callback.callback() }
            return tagText
        }

    }

}
