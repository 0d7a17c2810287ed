/*
 * Edits the frequent-flyer cards passed in under the intent extra "travelCardList" and returns the
 * edited list to the caller. The cards are shown in a RecyclerView with a header and an "add"
 * footer. Each row lets the user pick an airline from a list that is fetched once and then cached,
 * type a card number, and reveal a delete button. The right top-bar button keeps only complete
 * rows and rejects two cards for one airline with a toast. Otherwise it sends the result back with
 * RESULT_OK.
 */
package com.module.unit.melvelin.business.common.traveler

import android.annotation.SuppressLint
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
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.TravelCardEntity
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyTravelCardBinding
import com.module.person.melvelin.dialog.home.flight.AirlineCompanyDialog
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

//常旅客卡列表
@SuppressLint("NotifyDataSetChanged")
class TravelCardListActivity : BaseActy<UActyTravelCardBinding>(R.layout.u_acty_travel_card) {

    /**
     * Built on first access, which is the setNewData call in initData. Building it also attaches
     * the header and footer, the click handling and the RecyclerView wiring, so that setup runs
     * once.
     */
    private val cardAdapter by lazy {
        TravelCardAdapter(travelCardList).apply {
            addHeaderView(buildViewHeader())
            addFooterView(buildViewFooterAdd())
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Skips clicks whose position falls outside the current list.
                if (travelCardList.size > position) {
                    val entity = travelCardList[position]
                    when (view.id) {
                        R.id.ll_card_info -> {
                            if (entity.isCanDelete) {
                                entity.isCanDelete = false
                                adapter.notifyDataSetChanged()
                            }
                        }

                        R.id.tv_card_name -> {
                            //航空公司列表
                            getAirlineCompany(object : AirlineListener {
                                // Keeps the fetched airlines in airLineList so later taps on the
                                // name open the dialog without another request.
                                override fun getAirLineSuccess(airLines: MutableList<TravelCardEntity>) {
                                    airLineList = airLines
                                    AirlineCompanyDialog(context2, airLineList) { model ->
                                        entity.airLineName = model?.airLineName
                                        entity.airLineCode = model?.airLineCode
                                        entity.airLineLogoUrl = model?.airLineLogoUrl
                                        adapter.notifyDataSetChanged()
                                    }.build()
                                }
                            })
                        }

                        // Marks the row as pending delete; the redraw shows tv_delete and plays
                        // its slide animation in convert.
                        R.id.ll_delete -> {
                            entity.isCanDelete = true
                            adapter.notifyDataSetChanged()
                        }

                        R.id.tv_delete -> {
                            // Removes the card at the clicked position and redraws the list.
                            travelCardList.removeAt(position)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // Sits inside the lazy apply block, so the RecyclerView gets its adapter the first
            // time cardAdapter is read.
            binding.rvTravelCard.layoutManager = LinearLayoutManager(context)
            binding.rvTravelCard.setHasFixedSize(true)
            binding.rvTravelCard.isNestedScrollingEnabled = false
            binding.rvTravelCard.adapter = this
        }
    }

    /**
     * Cards being edited; initData replaces this list with the intent extra, and row edits write
     * straight into these entities.
     */
    private var travelCardList = mutableListOf<TravelCardEntity>()
    /**
     * Airline choices cached by getAirlineCompany's caller; while it is empty, the next name tap
     * triggers a network load.
     */
    var airLineList = mutableListOf<TravelCardEntity>()

    override fun createBinding(): UActyTravelCardBinding =
        UActyTravelCardBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener {
            finish()
        }
        binding.topBarContainer.setRightClickListener {
            val intent = Intent()
            val travelCardCodes = ArrayList<String>()
            val travelCardFiltered = ArrayList<TravelCardEntity>()

            // Trims each card number in place, so the saved value has no surrounding spaces.
            if (travelCardList.size > 0) {
                for (card in travelCardList) {
                    card.cardNo = card.cardNo.trim()

                    // Rows that lack an airline code or a card number are dropped without a
                    // message; kept rows leave delete mode.
                    if (StrUtil.isNotEmpty(card.airLineCode) && StrUtil.isNotEmpty(card.cardNo)) {
                        card.isCanDelete = false
                        travelCardFiltered.add(card)
                        travelCardCodes.add(card.airLineCode)
                    }
                }
            }

            // If two kept cards share an airline code, for example two rows set to the same
            // airline with different numbers, saving stops with a toast and the screen stays open.
            if (StrUtil.hasEquals(travelCardCodes)) {
                ToastUtils.showShort(R.string.OneAirlineCanOnlyAddOneFrequentTravelCard)
            } else {
                // Gathers the cards, de-duplicated by airline code plus card number, into one
                // list. The list is returned under the same "travelCardList" key it arrived with,
                // and the screen then closes.
                addSubscribe(
                    Observable.fromIterable(travelCardFiltered)
                        .distinct { card -> card.airLineCode + card.cardNo }
                        .toList()
                        .subscribe { result: List<TravelCardEntity> ->
                            intent.putExtra("travelCardList", result as Serializable)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                )
            }
        }
    }

    override fun initData() {
        // A missing extra yields an empty list, so the screen opens with no cards.
        travelCardList =
            IntentHelper.getSerializableExtra(intent, "travelCardList", ArrayList<TravelCardEntity>())

        // This is the first read of cardAdapter, which triggers the lazy build before the data is
        // set.
        cardAdapter.setNewData(travelCardList)
    }


    inner class TravelCardAdapter(data: MutableList<TravelCardEntity>) :
        BaseQuickAdapter<TravelCardEntity, BaseViewHolder>(
            R.layout.u_adapter_travel_card_list_item,
            data
        ) {

        init {
            addChildClickViewIds(R.id.ll_card_info, R.id.tv_card_name, R.id.ll_delete, R.id.tv_delete)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: TravelCardEntity) {
            // Keeps this holder from being reused for another row.
            holder.setIsRecyclable(false)
            val mIvFlight = holder.getView<ImageView>(R.id.iv_air)
            if (StrUtil.isNotEmpty(item.airLineLogoUrl)) {
                mIvFlight.visibility = View.VISIBLE
                XGlide.getDefault().with(context).show(mIvFlight, item.airLineLogoUrl)
            } else {
                mIvFlight.visibility = View.GONE
            }

            holder
                .setText(R.id.tv_card_name, item.airLineName)
                .setGone(R.id.tv_delete, item.isCanDelete)
                .setGone(R.id.ll_card_info, item.isCanDelete)
                .setGone(R.id.ll_delete, !item.isCanDelete)

            val cardNo = holder.getView<EditText>(R.id.et_card_no)
            cardNo.setText(item.cardNo)

            // Every keystroke is stored on the row's entity; the number is trimmed only when
            // saving.
            cardNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    item.cardNo = editable.toString()
                }
            })

            // Rows in delete mode slide tv_delete by 60dp, converted to pixels, with a duration
            // argument of 600.
            if (item.isCanDelete) {
                val tvDel = holder.getView<View>(R.id.tv_delete)
                AnimUtil.doAnimRight(tvDel, SizeUtils.dp2px(60f).toFloat(), 600)
            }
        }
    }

    //添加
    private fun buildViewFooterAdd(): View {
        // Inflated without a parent; the adapter places it as the footer.
        val viewFoot = LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_foot_add, null)
        val llAdd = viewFoot.findViewById<LinearLayout>(R.id.ll_add)
        llAdd.setOnClickListener {
            // Appends a blank card; its row has no airline name or logo until one is picked.
            travelCardList.add(TravelCardEntity())
            cardAdapter.setNewData(travelCardList)
        }
        return viewFoot
    }

    private fun buildViewHeader(): View {
        return LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_head, null)
    }

    //接口：获取所有航空公司名字
    private fun getAirlineCompany(listener: AirlineListener) {
        // Answers from the cache when it holds any airline; otherwise it loads with a loading
        // indicator.
        if (airLineList.size > 0) {
            listener.getAirLineSuccess(airLineList)
        } else {
            showLoading()
            retrofit<List<AirLinesCompanyEntity>> {
                api { NetHelper.getInstance().apiKt().getAllAirLines() }
                onSuccess {
                    hideLoading()
                    val list = mutableListOf<TravelCardEntity>()
                    // If resultData is null, loading hides but the listener is never called, so no
                    // dialog appears.
                    it.resultData?.let { companies ->
                        companies.forEach { company ->
                            val isHotCompany = StrUtil.equals(company.label, "热门")
                            company.airLines.forEach { air ->
                                air.sort = company.label
                                air.isHot = isHotCompany
                                list.add(air)
                            }
                        }

                        // Passes the flattened airline list to the listener, which caches it and
                        // opens the dialog.
                        listener.getAirLineSuccess(list)
                    }
                }
                // On failure, hides loading and shows the error message as a toast; the listener
                // is not called.
                onFailed { it, _ ->
                    hideLoading()
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    interface AirlineListener {
        fun getAirLineSuccess(airLines: MutableList<TravelCardEntity>)
    }

}
