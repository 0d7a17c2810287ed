/*
 * Shows travel-policy rules for one business type at a time, with a horizontal row of type chips
 * above a numbered list of policy items. initData builds the chips from the cached business
 * permission, selects the first one, and renders before any result exists; it then asks the
 * presenter for permissions and for the policy. The shared state is businessType and rankResult.
 * The callbacks refreshFilter and getTravelPolicyMangeSuccess, and any chip tap, all re-render
 * through showRankByBusinessType, which fills the tip rows, the list and the empty view from
 * rankResult. Tip rows that carry city entries open a city dialog when tapped.
 */
package com.module.unit.melvelin.business.common.standard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.invoice.InvoiceItemEntity
import com.base.app.core.model.entity.standard.MelvelinRankItemEntity
import com.base.app.core.model.entity.standard.MelvelinRankResult
import com.base.app.core.model.entity.standard.StandardFilterEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.home.BusinessPermissionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyTravelPolicyManageBinding
import com.module.unit.melvelin.dialog.common.TravelPolicyCityDialog
import com.module.unit.melvelin.mvp.presenter.standard.StandardPresenter
import com.module.unit.melvelin.mvp.contract.standard.StandardContract
import router.OrderNavigator
import app.util.ResourceHelper

/**
 * 差旅差标
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/standard/mange")
class TravelPolicyMangeActy :
    BaseMvpActy<ActyTravelPolicyManageBinding, StandardPresenter>(R.layout.acty_travel_policy_manage),
    StandardContract.View {
    /**
     * Selected business type. refreshFilter sets it to the first chip, or 0 when there are no
     * chips, and chip taps change it.
     */
    private var businessType = 0

    /**
     * Last result given to getTravelPolicyMangeSuccess. While it is null, showRankByBusinessType
     * renders no tips and an empty list.
     */
    private var rankResult : MelvelinRankResult? = null

    override fun createPresenter(): StandardPresenter {
        return StandardPresenter()
    }

    override fun createBinding(): ActyTravelPolicyManageBinding {
        return ActyTravelPolicyManageBinding.inflate(layoutInflater)
    }

    //快捷筛选
    private val quickFilterAdapter: StandardQuickFilterAdapter by lazy {
        // The lazy block also sets up the horizontal RecyclerView and attaches this adapter to it.
        // Its first access, in refreshFilter, is what wires the chip list.
        StandardQuickFilterAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val currentType = getItem(position)?.businessType ?: businessType
                // The field must be updated before notifyDataSetChanged, because convert compares
                // each chip with it to choose the highlight. A null item keeps the current type.
                businessType = currentType
                this.notifyDataSetChanged()
                //加载数据
                showRankByBusinessType(currentType)
            }
            binding.quickFilterList.layoutManager = LinearLayoutManager(context2).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.quickFilterList.setHasFixedSize(true)
            binding.quickFilterList.isNestedScrollingEnabled = false
            binding.quickFilterList.adapter = this
        }
    }

    private val nullView: NullView by bindView(R.id.null_view)

    private val travelPolicyItemAdapter: TravelPolicyItemAdapter by lazy {
        // Lazy in the same way as the chip adapter. Its first access in showRankByBusinessType
        // attaches it to the policy list.
        TravelPolicyItemAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnItemChildClickListener
                val entity: InvoiceItemEntity = adapter.getItem(position) as? InvoiceItemEntity ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_container -> OrderNavigator.openOrderDetail(
                        -15,
                        entity.orderNo,
                        entity.businessType
                    )
                }
            }
            binding.travelPolicyList.layoutManager = LinearLayoutManager(context2)
            binding.travelPolicyList.adapter = this
        }
    }

    //差标
    private fun showRankByBusinessType(businessType: Int){
        // Storing the type here keeps the chip highlight and later result arrivals in step with
        // what is shown.
        this.businessType = businessType
        val melvelinRankItem = rankResult?.getMelvelinRankItem(businessType)
        val rankDescs = melvelinRankItem?.rankDescs ?: ArrayList()
        // The tip rows are rebuilt from scratch, so repeated renders do not stack old rows.
        binding.tipContainer.removeAllViews()
        for (item in rankDescs){
            binding.tipContainer.addView(buildTipView(item))
        }
        val rankCities = melvelinRankItem?.rankCityItems ?: ArrayList()
        // After the description rows, one extra city row is added only when the item has city
        // entries. For example, 2 descriptions plus cities give 3 rows.
        if (rankCities.size > 0){
            binding.tipContainer.addView(buildTipView(tip = ResourceHelper.getAppString(string.UrbanCivision), rankCityItems = rankCities))
        }
        binding.tipContainer.isVisible = rankDescs.size > 0 || rankCities.size > 0
        val rankItems = melvelinRankItem?.rankItems ?: ArrayList()
        travelPolicyItemAdapter.setNewData(rankItems)
        // The empty view shows whenever there are no rank items. That includes no result yet, or
        // no item for this type.
        nullView.isVisible = rankItems.size == 0
        nullView.showRetry()
    }

    /**
     * Builds one bulleted tip row. A null city list counts as empty. The arrow icon shows only
     * when there are cities.
     */
    private fun buildTipView(
        tip: String, rankCityItems: List<MelvelinRankItemEntity>? = ArrayList()
    ): View{
        val tipView = LayoutInflater.from(context2).inflate(R.layout.u_view_tip_type_1, null)
        val tvTip = tipView.findViewById<TextView>(R.id.tv_tip)
        val ivTip = tipView.findViewById<ImageView>(R.id.iv_tip)
        tvTip.text = "·$tip"
        val rankCitys: List<MelvelinRankItemEntity> = rankCityItems ?: ArrayList()
        ivTip.isVisible = rankCitys.size > 0
        // The listener is set on every row, but the dialog opens only when the row has cities.
        tipView.setOnClickListener {
            if (rankCitys.size > 0){
                TravelPolicyCityDialog(context2).showCities(rankCitys.toMutableList())
            }
        }
        return tipView
    }

    override fun initData() {
        // Chips come from cached permissions first, so a type is selected before either request
        // returns.
        refreshFilter(PermissionsManage.getInstance().businessPermission)
        presenter.getPermissions()
        presenter.getTravelPolicyMange()
    }

    override fun getTravelPolicyMangeSuccess(melvelinRankResult: MelvelinRankResult?) {
        rankResult = melvelinRankResult
        // Renders the result for whichever type is selected now, so a chip picked before the data
        // arrived is kept.
        showRankByBusinessType(businessType)
    }

    override fun initEvent() {
        super.initEvent()
        // Starts hidden until a render decides whether it should show.
        nullView.isGone = true
    }

    override fun refreshFilter(myPermission: BusinessPermissionEntity?) {
        // One chip per enabled permission, in a fixed order. A null permission gives no chips,
        // which leaves businessType at 0.
        val quickFilter = ArrayList<StandardFilterEntity>()
        if (myPermission != null && myPermission.isEnableBookFlight) {
            quickFilter.add(
                StandardFilterEntity(
                    1, ResourceHelper.getAppString(string.DomesticFlights)
                )
            )
        }
        if (myPermission != null && myPermission.isEnableBookIntlFlight) {
            quickFilter.add(
                StandardFilterEntity(
                    6, ResourceHelper.getAppString(string.IntlFlights)
                )
            )
        }
        if (myPermission != null && myPermission.isEnableBookHotel) {
            quickFilter.add(
                StandardFilterEntity(
                    2, ResourceHelper.getAppString(string.DomesticHotel)
                )
            )
        }
        if (myPermission != null && myPermission.isEnableBookIntlHotel) {
            quickFilter.add(
                StandardFilterEntity(
                    11, ResourceHelper.getAppString(string.IntlHotel)
                )
            )
        }
        if (myPermission != null && myPermission.isEnableBookTrain) {
            quickFilter.add(
                StandardFilterEntity(
                    10, ResourceHelper.getAppString(string.TrainTicket)
                )
            )
        }
        if (myPermission != null && myPermission.carPermission?.isEnable == true) {
            quickFilter.add(
                StandardFilterEntity(
                    14, ResourceHelper.getAppString(string.Car)
                )
            )
        }
        // Selects the first chip. For example, if only hotel and train are enabled, the chips are
        // [2, 10] and businessType becomes 2. Each call resets any earlier chip choice.
        businessType = if (quickFilter.size > 0) quickFilter[0].businessType else 0
        this.quickFilterAdapter.setNewData(quickFilter)
        this.showRankByBusinessType(businessType)
        // This hides the empty view while no result has been loaded, so it only appears once
        // onRankResultLoaded renders a result.
        if (rankResult == null) nullView.isGone = true
    }

    //差标显示
    private inner class TravelPolicyItemAdapter(data: MutableList<MelvelinRankItemEntity>) :
        LoadMoreAdapter<MelvelinRankItemEntity, BaseViewHolder>(
            R.layout.u_adapter_travel_policy_item_type_2, data
        ) {
        @SuppressLint("SetTextI18n")
        private fun buildRankView(rankItem: String = "", count: Int = 0): View{
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_travel_policy_item, null)
            val tvRankItem = view.findViewById<TextView>(R.id.tv_rank_item)
            if (count > 1) tvRankItem.text = "·$rankItem" else tvRankItem.text = rankItem
            return view
        }
        override fun convert(holder: BaseViewHolder, item: MelvelinRankItemEntity) {
            // Subtracting the header count makes the first data row number 1 whether or not
            // headers exist. For example, with one header, layoutPosition 1 gives 1.
            val i = holder.layoutPosition - headerLayoutCount + 1
            holder.setText(R.id.tv_rank_name, "$i." + item.itemName)
            val llContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // Reused holders still hold rows from an earlier item, so they are cleared before the
            // descriptions are added.
            llContainer.removeAllViews()
            val rankItems = item.itemDescs ?: ArrayList()
            if (rankItems.size > 0){
                for (item in rankItems){
                    llContainer.addView(buildRankView(item.orEmpty(), rankItems.size))
                }
            }
        }
    }

    //快速筛选
    private inner class StandardQuickFilterAdapter(data: MutableList<StandardFilterEntity>) :
        BaseQuickAdapter<StandardFilterEntity, BaseViewHolder>(
            R.layout.u_adapter_standard_quick_filter_item, data
        ) {
        override fun convert(holder: BaseViewHolder, item: StandardFilterEntity) {
            // Chip holders are kept out of the recycle pool.
            holder.setIsRecyclable(false)
            // Selection is read from the activity's businessType, not from the item, so all chips
            // must be rebound when it changes.
            val choose = (item.businessType == this@TravelPolicyMangeActy.businessType)
            val color = ContextCompat.getColor(
                context,
                if (choose) color.color_theme_300 else color.color_hs_600
            )

            holder.setText(R.id.tv_name, item.name).setTextColor(R.id.tv_name, color)
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (choose) drawable.bg_red_304_r_4 else drawable.bg_b20_r_4
                )
        }
    }
}
