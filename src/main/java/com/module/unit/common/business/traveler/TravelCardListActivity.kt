/*
 * Lets the user edit a list of frequent traveler cards received under the "travelCardList" extra
 * and return the edited list under the same key. initData reads the list and first touches the
 * lazy adapter, which attaches itself to the RecyclerView with a header, an add-row footer and
 * child click handling. Row taps switch a card into or out of delete mode, remove it, or pick its
 * airline from a list loaded once over the network. The top-bar right action drops incomplete
 * cards, rejects repeated airlines and finishes with RESULT_OK. The adapter and every handler work
 * on the same travelCardList.
 */
package com.module.unit.common.business.traveler

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.AirLinesCompanyEntity
import com.base.app.core.model.entity.user.TravelCardEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyTravelCardBinding
import com.module.unit.common.widget.dialog.flight.AirlineCompanyDialog
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

class TravelCardListActivity : BaseActy<UActyTravelCardBinding>(R.layout.u_acty_travel_card) {
    /**
     * Cards being edited. initData replaces this object, so each place that swaps it also passes
     * it to setNewData to keep the adapter and the click handlers on one list.
     */
    private var travelCardList: MutableList<TravelCardEntity> = mutableListOf()
    /**
     * Airline choices cached by the tv_card_name handler after the first successful load; while
     * empty, getAirlineCompany asks the network.
     */
    private var airLineList: List<TravelCardEntity> = mutableListOf()

    /**
     * Built on first access in initData, which also attaches it to binding.rvTravelCard, so the
     * binding must already exist.
     */
    private val cardAdapter by lazy {
        TravelCardAdapter(travelCardList).apply {
            addHeaderView(buildViewHeader())
            addFooterView(buildViewFooterAdd())
            setOnItemChildClickListener { adapter, view, pos ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Skips a position that is no longer in the list, for example a click on a row
                // that has just been removed.
                if (travelCardList.size > pos) {
                    val curEntity = travelCardList[pos]
                    when (view.id) {
                        // Tapping the info area of a card in delete mode leaves delete mode
                        // without removing the card.
                        R.id.ll_card_info -> {
                            if (curEntity.isCanDelete) {
                                curEntity.isCanDelete = false
                                adapter.notifyDataSetChanged()
                            }
                        }
                        R.id.tv_card_name -> {
                            getAirlineCompany(object : AirlineListener {
                                override fun getAirLineSuccess(airLines: List<TravelCardEntity>) {
                                    airLineList = airLines
                                    // The dialog callback may pass null, which clears all three
                                    // airline fields on the card.
                                    AirlineCompanyDialog(this@TravelCardListActivity.context as Activity, airLineList) {
                                        curEntity.airLineName = it?.airLineName
                                        curEntity.airLineCode = it?.airLineCode
                                        curEntity.airLineLogoUrl = it?.airLineLogoUrl
                                        notifyDataSetChanged()
                                    }.build()
                                }
                            })
                        }
                        R.id.ll_delete -> {// 切换成删除按钮
                            curEntity.isCanDelete = true
                            notifyDataSetChanged()
                        }
                        R.id.tv_delete -> {// 点击删除按钮 删除
                            // Removes by the clicked position, so a click only reaches this case
                            // when pos is inside the list.
                            travelCardList.removeAt(pos)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }.also { x ->
            with(binding.rvTravelCard) {
                // The list does no nested scrolling of its own and keeps a fixed size.
                layoutManager = LinearLayoutManager(this@TravelCardListActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = x
            }
        }
    }

    override fun createBinding(): UActyTravelCardBinding {
        return UActyTravelCardBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.apply {
            binding.topBarContainer.setBackClickListener {
                finish()
            }
            // Save action: collects complete cards, checks them and returns them to the caller.
            setRightClickListener {
                val intent = Intent()
                val airLineCodes: MutableList<String> = mutableListOf()
                val cardList: MutableList<TravelCardEntity> = mutableListOf()
                if (travelCardList.size > 0) {
                    travelCardList.forEach {
                        // Trims in place, so the stored entity keeps the trimmed number even when
                        // it is left out of the result.
                        it.cardNo = it.cardNo.trim()
                        // Cards missing an airline code or a number, such as a blank row added by
                        // the footer, are left out. Kept cards leave delete mode.
                        if (StrUtil.isNotEmpty(it.airLineCode) && StrUtil.isNotEmpty(it.cardNo)) {
                            it.isCanDelete = false
                            cardList.add(it)
                            airLineCodes.add(it.airLineCode)
                        }
                    }
                }
                // When StrUtil.hasEquals reports a repeated airline code, a toast is shown and the
                // screen stays open without a result.
                if (StrUtil.hasEquals(airLineCodes)) {
                    ToastUtils.showShort(com.base.app.core.R.string.OneAirlineCanOnlyAddOneFrequentTravelCard)
                    return@setRightClickListener
                }

                // Keeps the first card for each airLineCode + cardNo key and emits the survivors
                // once as a list, which becomes the result.
                addSubscribe(
                    Observable.fromIterable(cardList)
                        .distinct { m -> m.airLineCode + m.cardNo }
                        .toList()
                        .subscribe {
                            intent.putExtra("travelCardList", it as Serializable)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        })
            }
        }
    }

    override fun initData() {
        // Falls back to an empty ArrayList when the caller sent no list.
        travelCardList = IntentHelper.getSerializableExtra(intent, "travelCardList", ArrayList<TravelCardEntity>())
        // The first access to cardAdapter happens here, which creates the adapter and binds it to
        // the RecyclerView.
        cardAdapter.setNewData(travelCardList)
    }

    private fun buildViewFooterAdd(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_foot_add, null)
        view.findViewById<LinearLayout>(R.id.ll_add).apply {
            setOnClickListener {
                // Adds a blank card. It stays out of the result until both airline code and number
                // are filled in.
                travelCardList.add(TravelCardEntity())
                cardAdapter.setNewData(travelCardList)
            }
        }
        return view
    }

    private fun buildViewHeader(): View {
        return LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_head, null)
    }

    /**
     * The listener is called only with data: from the cache, or after a successful load with
     * non-null resultData. On failure it is never called, so no dialog opens.
     */
    private fun getAirlineCompany(listener: AirlineListener) {
        if (airLineList.size > 0) {
            listener.getAirLineSuccess(airLineList)
        } else {
            showLoading()
            retrofit<List<AirLinesCompanyEntity>> {
                api {
                    NetHelper.getInstance().apiKt().getAllAirLines()
                }

                onSuccess {
                    hideLoading()
                    val airLinesList: MutableList<TravelCardEntity> = mutableListOf()
                    it.resultData?.let { resultData ->
                        resultData.forEach { airLinesCompanyEntity ->
                            val airType = StrUtil.equals(airLinesCompanyEntity.label, "热门")
                            airLinesCompanyEntity.airLines.forEach { airLinesEntity ->
                                airLinesEntity.sort = airLinesCompanyEntity.label
                                airLinesEntity.isHot = airType
                                airLinesList.add(airLinesEntity)
                            }
                        }
                        // The flattened list is not cached here. The tv_card_name handler stores
                        // it in airLineList.
                        listener.getAirLineSuccess(airLinesList)
                    }
                }

                onFailed { e, _ ->
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }
        }
    }

    /**
     * Binds one card per row. Its child click ids are the ones handled in the cardAdapter
     * listener.
     */
    inner class TravelCardAdapter(data: MutableList<TravelCardEntity>) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(R.layout.u_adapter_travel_card_list_item, data) {
        init {
            addChildClickViewIds(
                R.id.ll_card_info,
                R.id.tv_card_name,
                R.id.ll_delete,
                R.id.tv_delete
            )
        }

        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            holder.isRecyclable = false
            val ivAir = holder.getView<ImageView>(R.id.iv_air)
            // The logo view is hidden when the card has no logo URL, for example a new blank card.
            if (StrUtil.isNotEmpty(item.airLineLogoUrl)) {
                ivAir.visibility = View.VISIBLE
                XGlide.getDefault()
                    .with(context)
                    .show(ivAir, item.airLineLogoUrl)
            } else {
                ivAir.visibility = View.GONE
            }

            // tv_delete and ll_card_info are hidden together by isCanDelete, and ll_delete is set
            // to the opposite state.
            holder.setText(R.id.tv_card_name, item.airLineName)
                .setGone(R.id.tv_delete, item.isCanDelete)
                .setGone(R.id.ll_card_info, item.isCanDelete)
                .setGone(R.id.ll_delete, !item.isCanDelete)

            holder.getView<EditText>(R.id.et_card_no).apply {
                // Typed text is written straight back to item.cardNo untrimmed. Trimming happens
                // only in the save action.
                setText(item.cardNo)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        item.cardNo = s.toString()
                    }
                })
            }

            if (item.isCanDelete) { //显示删除按钮的动画
                // Plays a 60dp rightward animation with a duration argument of 600 on the delete
                // view of a card in delete mode.
                AnimUtil.doAnimRight(holder.getView(R.id.tv_delete), SizeUtils.dp2px(60f), 600)
            }
        }
    }

    /**
     * Receives the airline list once it is available, from the cache or from the network.
     */
    interface AirlineListener {
        fun getAirLineSuccess(airLines: List<TravelCardEntity>)
    }
}
