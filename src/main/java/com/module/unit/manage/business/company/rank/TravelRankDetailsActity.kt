/*
 * Shows a read-only detail screen for one travel rank policy. initData reads a rank type and an id
 * from the intent, sets the matching title and hint, and passes the matching detail request to
 * loadDate. loadDate shows a loading state and subscribes through the shared scheduler helper. On
 * success, loadDateSuccess fills the remark and rebuilds one block per traveler group; on failure,
 * an error view offers a retry that resubscribes the same observable. Each block holds its own
 * RecyclerView driven by RankAdapter, whose rows add one TextView per description string.
 * initEvent hides the container, and it is shown only when a non-null result arrives.
 */
package com.module.unit.manage.business.company.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.rank.TravelRankEntity
import com.base.app.core.model.entity.rank.TravelRankItemEntity
import com.base.app.core.model.entity.rank.TravelRankToTravelerEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageTravelRankEditBinding

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.LinkedHashMap

class TravelRankDetailsActity : BaseActy<MActyManageTravelRankEditBinding>(R.layout.m_acty_manage_travel_rank_edit) {
    override fun createBinding(): MActyManageTravelRankEditBinding = MActyManageTravelRankEditBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        // INVISIBLE rather than GONE keeps the container's layout space while it has no content;
        // loadDateSuccess makes it visible only for non-null data.
        binding!!.llContainer.visibility = View.INVISIBLE
    }

    override fun initData() {
        // rankType defaults to 0 when the extra is absent. A value of 0, or any value outside
        // 1..8, matches no branch, so no title is set, no request is made and the container stays
        // hidden.
        val rankType = intent.getIntExtra("rankType", 0)
        // The request body holds only the id under the key Id; a missing extra puts a null value
        // in the map.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["Id"] = intent.getStringExtra("id")
        val body = HsUtil.getRequestBody(params)
        // Every branch uses the same hint text and the same body and differs only in title and
        // endpoint: 1 flight, 2 hotel, 3 train, 4 car, 5 international hotel, 6 international
        // flight, 7 meals, 8 bus.
        when (rankType) {
            1 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.TicketBookingAuthority))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getFlightRankDetails(body))
            }
            2 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.HotelReservationAuthority))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getHotelRankDetails(body))
            }

            3 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.TrainRank))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getTrainRankDetails(body))
            }

            4 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.CarRank))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getCarRankDetails(body))
            }

            5 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.IntlHotelReservationAuthority))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getIntlHotelRankDetails(body))
            }

            6 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.IntlFlightRank))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getIntlFlightRankDetails(body))
            }

            7 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.MealsRank))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getMealsRankDetails(body))
            }


            8 -> {
                binding!!.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.BusRank))
                binding!!.tvTitleHint.text = ResUtils.getStr(com.base.app.core.R.string.WarmTipTheModificationIsNotSupportedForTheTimeBeing)
                loadDate(NetHelper.instance.api().getBusRankDetails(body))
            }


        }
    }

    /**
     * Null data hides the container and leaves the remark empty, which in turn hides the remark
     * view.
     */
    private fun loadDateSuccess(data: TravelRankEntity?) {
        binding!!.llContainer.visibility = if ((data != null)) View.VISIBLE else View.INVISIBLE
        var remarks: String? = ""
        if (data != null) remarks = data.name
        binding!!.tvRankRemarks.text = remarks
        binding!!.tvRankRemarks.visibility = if (StrUtil.isNotEmpty(remarks)) View.VISIBLE else View.GONE
        // Old blocks are cleared first, so a retry or a repeated success does not stack duplicate
        // blocks.
        binding!!.llRankContainer.removeAllViews()
        // index starts at 0 and follows list order; bulidRankView uses it to hide the divider on
        // the first block only.
        var index = 0
        val sceneRanks = data?.getSceneRanks(0, ArrayList())
            sceneRanks?.forEach { binding!!.llRankContainer.addView(bulidRankView(it, index++)) }
    }

    /**
     * The observable is kept as a parameter so the retry can subscribe to the same source again;
     * the subscription is registered with the base activity through addSubscribe.
     */
    private fun loadDate(mObservable: Observable<BaseResp<TravelRankEntity>>) {
        showLoading()
        addSubscribe(mObservable.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<TravelRankEntity>() {
            override fun onSuccess(data: BaseResp<TravelRankEntity>) {
                hideLoading(true)
                loadDateSuccess(data.resultData)
            }

            override fun onFailure(mError: HSThrowable, b: Boolean) {
                // A retry calls loadDate again, which shows loading and subscribes anew; the toast
                // shows the error message alongside the error view.
                showErrorView(mError) { loadDate(mObservable) }
                ToastUtils.showShort(mError.message)
            }
        }))
    }

    /**
     * Builds one block for a traveler group: a title with the passenger names, hidden when the
     * joined names are empty, and a nested list of rank items.
     */
    private fun bulidRankView(item: TravelRankToTravelerEntity, postion: Int): View {
        val view = LayoutInflater.from(context).inflate(com.module.unit.common.R.layout.u_view_travel_rank_item, null)
        val llTitle = view.findViewById<LinearLayout>(com.module.unit.common.R.id.ll_rank_title)
        val ivRight = view.findViewById<ImageView>(com.module.unit.common.R.id.iv_right)
        val tvRankName = view.findViewById<TextView>(R.id.tv_name)
        val rvRank = view.findViewById<View>(R.id.rv_rank) as RecyclerView
        // Names are joined with commas, so ["A", "B"] becomes "A,B" before appendTo is applied.
        tvRankName.text = StrUtil.appendTo(StrUtil.joinString(",", item.psgNames))
        llTitle.visibility = if (StrUtil.isNotEmpty(StrUtil.joinString(",", item.psgNames))) View.VISIBLE else View.GONE
        ivRight.visibility = View.GONE
        rvRank.layoutManager = LinearLayoutManager(context)
        rvRank.setHasFixedSize(true)
        // The nested list does not scroll on its own inside the page.
        rvRank.isNestedScrollingEnabled = false
        // A null travelRank gives an empty adapter, so the block shows only its title.
        rvRank.adapter = RankAdapter(if (item.travelRank != null) item.travelRank.getRankItems(false) else ArrayList<TravelRankItemEntity>())
        // With postion 0 the divider is hidden, so divider lines appear only between blocks, never
        // above the first one.
        view.findViewById<View>(R.id.v_line).visibility = if (postion > 0) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Builds one description line with 10 px of top padding to space it from the line above, 14.4
     * sp text and a gray color.
     */
    private fun bulidTextView(str: String): TextView {
        val textView = TextView(context)
        val params = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setPadding(0, 10, 0, 0)
        textView.textSize = 14.4f
        textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
        textView.layoutParams = params
        textView.text = str
        return textView
    }

    /**
     * Each row shows an item name followed by one text line per description.
     */
    inner class RankAdapter(data: MutableList<TravelRankItemEntity>) :
        BaseQuickAdapter<TravelRankItemEntity, BaseViewHolder>(com.module.unit.common.R.layout.u_adapter_travel_rank_item, data) {
        override fun convert(holder: BaseViewHolder, item: TravelRankItemEntity) {
            holder.setText(R.id.tv_rank_name, item.itemName)
            val llContainer = holder.getView<LinearLayout>(R.id.ll_rank_container)
            // Rows are rebound on recycled holders, so the description lines from a previous item
            // must be removed before new ones are added.
            llContainer.removeAllViews()
            // A null or empty itemDescs list leaves the row with its name only.
            if (item.itemDescs != null && item.itemDescs.size > 0) {
                for (s in item.itemDescs) {
                    llContainer.addView(bulidTextView(s))
                }
            }
        }
    }
}
