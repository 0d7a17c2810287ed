/*
 * Lets the user edit a list of frequent-traveler cards, each pairing an airline with a card
 * number, and returns the edited list to the caller as a result. initData reads the incoming list
 * from the intent and hands it to a lazily built adapter, which on first access also attaches
 * itself to the RecyclerView with a header, an add-row footer and child click handling. Rows edit
 * the shared list in place: a text watcher writes the number, the airline dialog writes name, code
 * and logo, and the delete controls toggle isCanDelete or remove the entry. The top bar's right
 * button filters the list, checks the airline codes and finishes with the kept cards.
 */
package com.module.person.melvelin.business.common.traveler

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

import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.databinding.PActyTravelCardListBinding
import com.module.person.melvelin.dialog.home.flight.AirlineCompanyDialog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable

class TravelCardListPActy : BaseActy<PActyTravelCardListBinding>(R.layout.p_acty_travel_card_list) {

    override fun createBinding(): PActyTravelCardListBinding =
        PActyTravelCardListBinding.inflate(layoutInflater)

    /**
     * The lazy block runs on first access, which is in initData, and only then wires the
     * RecyclerView, so nothing is listed until cardAdapter is touched. It wraps whatever
     * travelCardList holds at that moment.
     */
    private val cardAdapter by lazy {
        TravelCardAdapter(travelCardList).apply cardAdapter@{
            addHeaderView(buildViewHeader())
            addFooterView(buildViewFooterAdd())
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDelayUtils.isFastDoubleClick()) {
                    if (travelCardList.size > position) {
                        val travelCard = travelCardList[position]
                        when (view.id) {
                            R.id.ll_card_info -> {
                                if (travelCard.isCanDelete) {
                                    travelCard.isCanDelete = false
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // The airline list is fetched once and reused from airLineList. The
                            // chosen airline's name, code and logo overwrite this card's fields;
                            // if the dialog passes null, all three become null.
                            R.id.tv_card_name -> {
                                getAirlineCompany {
                                    airLineList = it
                                    AirlineCompanyDialog(this@TravelCardListPActy.context as Activity, airLineList) {
                                        travelCard.airLineName = it?.airLineName
                                        travelCard.airLineCode = it?.airLineCode
                                        travelCard.airLineLogoUrl = it?.airLineLogoUrl
                                        notifyDataSetChanged()
                                    }.build()
                                }
                            }
                            // Deleting takes two taps: ll_delete puts the row into delete mode,
                            // which shows tv_delete, and tv_delete then removes the card from the
                            // shared list.
                            R.id.ll_delete -> {
                                travelCard.isCanDelete = true
                                adapter.notifyDataSetChanged()
                            }
                            R.id.tv_delete -> {
                                travelCardList.removeAt(position)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            binding.rvTravelCard.apply {
                layoutManager = LinearLayoutManager(this@TravelCardListPActy.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                setAdapter(this@cardAdapter)
            }
        }
    }

    /**
     * Shared by the adapter, the footer and the result step. initData replaces it with the
     * intent's list, or with the empty ArrayList given as fallback.
     */
    private var travelCardList = mutableListOf<TravelCardEntity>()

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.apply {
            setBackClickListener {
                finish()
            }
            // Each card number is trimmed in place, and only cards with both an airline code and a
            // number are kept and taken out of delete mode. For example, (CA, " 123 ") and (MU,
            // "") give one kept card, CA with 123.
            setRightClickListener {
                val data = Intent()
                val listCode = mutableListOf<String>()
                val listCard = mutableListOf<TravelCardEntity>()
                if (travelCardList.size > 0) {
                    for (travelCard in travelCardList) {
                        travelCard.cardNo = travelCard.cardNo.trim()
                        if (StrUtil.isNotEmpty(travelCard.airLineCode) && StrUtil.isNotEmpty(travelCard.cardNo)) {
                            travelCard.isCanDelete = false
                            listCard.add(travelCard)
                            listCode.add(travelCard.airLineCode)
                        }
                    }
                }
                // When StrUtil.hasEquals reports a match among the collected codes, a toast is
                // shown and the screen stays open with no result.
                if (StrUtil.hasEquals(listCode)) {
                    ToastUtils.showShort(com.base.app.core.R.string.OneAirlineCanOnlyAddOneFrequentTravelCard)
                } else {
                    // Cards are made distinct on airline code joined with card number. toList
                    // emits once, so the result is set and the screen finishes a single time. The
                    // subscription is passed to addSubscribe.
                    addSubscribe(Observable.fromIterable(listCard).distinct {
                        it.airLineCode + it.cardNo
                    }.toList().subscribe(Consumer {
                        data.putExtra("travelCardList", it as Serializable)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }))
                }
            }
        }
    }

    override fun initData() {
        travelCardList = IntentHelper.getSerializableExtra(intent, "travelCardList", ArrayList<TravelCardEntity>())
        cardAdapter.setNewData(travelCardList)
    }

    /**
     * Tapping the footer appends a blank TravelCardEntity and sets the same list again, so the new
     * empty row appears for editing.
     */
    private fun buildViewFooterAdd(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.p_view_travel_card_foot_add, null).apply {
                findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
                    travelCardList.add(TravelCardEntity())
                    cardAdapter.setNewData(travelCardList)
                }
            }
    }

    private fun buildViewHeader(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.p_view_travel_card_head, null)
    }

    /**
     * Cache of the flattened airline list, filled from the callback at the airline click. Because
     * getAirlineCompany tests its size, an empty fetch result leads to a new request on the next
     * click.
     */
    var airLineList = mutableListOf<TravelCardEntity>()

    /**
     * When the cache is empty, it shows a loading state, requests all airlines and flattens the
     * grouped response before calling listener.
     */
    private fun getAirlineCompany(listener: (MutableList<TravelCardEntity>) -> Unit) {
        if (airLineList.size > 0) listener(airLineList)
        else {
            showLoading()
            retrofit<MutableList<AirLinesCompanyEntity>> {
                api {
                    NetPersonHelper.getInstance().apiCity().getAllAirLines()
                }
                onSuccess { resp ->
                    hideLoading()
                    // Every airline takes its group's label as sort and the group's hot flag. For
                    // example, a group with two airlines gives both the same sort value. listener
                    // runs only when resultData is non-null, so otherwise no dialog opens.
                    val airLines = mutableListOf<TravelCardEntity>()
                    resp.resultData?.let {
                        for (airLinesCompanyEntity in it) {
                            // airlines grouped under the "hot" label are flagged as hot
                            val isRm = StrUtil.equals(airLinesCompanyEntity.label, "热门")
                            for (airLineEntity in airLinesCompanyEntity.airLines) {
                                airLineEntity.sort = airLinesCompanyEntity.label
                                airLineEntity.isHot = isRm
                                airLines.add(airLineEntity)
                            }
                        }
                        listener(airLines)
                    }
                }
                // On failure the loading state is cleared and the error message is shown; listener
                // is not called.
                onFailed { throwable, _ ->
                    hideLoading()
                    ToastUtils.showShort(throwable.message)
                }
            }
        }
    }

    /**
     * Inner class, so its click handlers can reach the activity's list and airline cache.
     */
    inner class TravelCardAdapter(data: MutableList<TravelCardEntity>) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(R.layout.p_adapter_travel_card_list_item, data) {

        init {
            addChildClickViewIds(R.id.ll_card_info, R.id.tv_card_name, R.id.ll_delete, R.id.tv_delete)
        }

        /**
         * Holders are marked non-recyclable, so each bind fills its own views.
         */
        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            holder.setIsRecyclable(false)
            val ivImg: ImageView = holder.getView(R.id.iv_air)
            if (StrUtil.isNotEmpty(item.airLineLogoUrl)) {
                ivImg.visibility = View.VISIBLE
                XGlide.getDefault().with(context).show(ivImg, item.airLineLogoUrl)
            } else {
                ivImg.visibility = View.GONE
            }
            // setGone with true hides the view. In delete mode the row shows only tv_delete; in
            // normal mode it shows card info and ll_delete.
            holder.setText(R.id.tv_card_name, item.airLineName)
                .setGone(R.id.tv_delete, item.isCanDelete)
                .setGone(R.id.ll_card_info, item.isCanDelete)
                .setGone(R.id.ll_delete, !item.isCanDelete)

            val editTextCardNo: EditText = holder.getView(R.id.et_card_no)
            // The text is set before the watcher is added, so loading the stored number does not
            // trigger a write-back. After that, every edit is copied into item.cardNo, and the
            // list holds what was typed.
            editTextCardNo.setText(item.cardNo)
            editTextCardNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    item.cardNo = s.toString()
                }
            })
            // Rows in delete mode run AnimUtil.doAnimRight on tv_delete with 60dp converted to
            // pixels and 600.
            if (item.isCanDelete) {
                AnimUtil.doAnimRight(holder.getView(R.id.tv_delete), SizeUtils.dp2px(60f).toFloat(), 600)
            }
        }
    }
}
