/*
 * Lets the user edit a list of hotel group membership cards that arrives through the
 * "hotelCardList" intent extra, then returns the edited list as the activity result. initData
 * reads that extra into hotelGroupCardList and hands it to the lazily built adapter, which also
 * sets up the RecyclerView. Each row's card number field writes straight into its entity, and the
 * group name is picked from a HotelGroupDialog fed by a hotel group list that is fetched from the
 * API and then reused while it is non-empty. The top bar's right button filters incomplete cards,
 * checks the hotel codes for duplicates, removes repeated code and number pairs, and finishes with
 * RESULT_OK.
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
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyHotelCardBinding
import com.module.unit.melvelin.dialog.traveler.HotelGroupDialog
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

class HotelCardListActivity : BaseActy<UActyHotelCardBinding>(R.layout.u_acty_hotel_card) {

    /**
     * Backing list shared with the adapter; rows edit these entities in place, and initData
     * replaces the whole list with the intent extra.
     */
    private var hotelGroupCardList: MutableList<HotelGroupCardEntity> = mutableListOf()
    /**
     * Cache of hotel groups for the picker; once it is non-empty, getHotelGroupList answers from
     * it without a network call.
     */
    var hotelGroupList: MutableList<HotelGroupCardEntity> = mutableListOf()

    /**
     * Built on first access, which happens in initData; building also adds the header and the
     * footer and attaches the adapter to the RecyclerView, so this setup happens only once.
     */
    private val cardAdapter: HotelCardAdapter by lazy {
        val adapterCard = HotelCardAdapter(hotelGroupCardList)
        adapterCard.addHeaderView(buildViewHeader())
        adapterCard.addFooterView(buildViewFooterAdd())
        adapterCard.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick())
                return@setOnItemChildClickListener
            // Ignores positions that fall outside the card list, so the indexing below cannot go
            // out of range.
            if (hotelGroupCardList.size > position) {
                val entity = hotelGroupCardList[position]
                when (view.id) {
                    // Tapping the card info area while a row is in delete mode leaves delete mode.
                    R.id.ll_card_info -> {
                        if (entity.isCanDelete) {
                            entity.isCanDelete = false
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // Loads the hotel groups, from the cache or the API, and then opens the
                    // picker; the chosen group's name, code and logo are copied into this row, and
                    // a null selection sets all three to null.
                    R.id.tv_card_name -> {
                        getHotelGroupList(object : HotelGroupListener {
                            override fun getHotelGroupListSuccess(hotelGroups: MutableList<HotelGroupCardEntity>) {
                                // Storing the result fills the cache, so later name taps skip the
                                // request.
                                hotelGroupList = hotelGroups
                                HotelGroupDialog(context as Activity, {
                                    entity.name = it?.name
                                    entity.code = it?.code
                                    entity.logoUrl = it?.logoUrl
                                    cardAdapter.notifyDataSetChanged()
                                }, hotelGroupList).build()
                            }
                        })
                    }

                    // Puts only this row into delete mode; the next bind redraws the row from
                    // isCanDelete.
                    R.id.ll_delete -> {
                        entity.isCanDelete = true
                        cardAdapter.notifyDataSetChanged()
                    }

                    // Removes the card from the shared list, so it is left out of the returned
                    // result.
                    R.id.tv_delete -> {
                        hotelGroupCardList.removeAt(position)
                        cardAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.rvTravelCard.layoutManager = LinearLayoutManager(context)
        binding.rvTravelCard.setHasFixedSize(true)
        binding.rvTravelCard.isNestedScrollingEnabled = false
        binding.rvTravelCard.adapter = adapterCard
        return@lazy adapterCard
    }

    override fun createBinding(): UActyHotelCardBinding {
        return UActyHotelCardBinding.inflate(layoutInflater)
    }

    inner class HotelCardAdapter(data: MutableList<HotelGroupCardEntity>) :
        BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(
            R.layout.u_adapter_hotel_card_list_item,
            data
        ) {
        /**
         * Only views registered here reach the item child click listener above.
         */
        init {
            addChildClickViewIds(
                R.id.ll_card_info,
                R.id.tv_card_name,
                R.id.ll_delete,
                R.id.tv_delete
            )
        }

        override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
            // Marks this holder as not recyclable, so its EditText and the watcher added below are
            // not handed to another row's item.
            holder.setIsRecyclable(false)
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
            // With an empty logo URL the logo view is hidden instead of showing an old image.
            if (StrUtil.isNotEmpty(item.logoUrl)) {
                ivLogo.isVisible = true
                XGlide.getDefault().with(context)
                    .show(ivLogo, item.logoUrl)
            } else {
                ivLogo.isVisible = false
            }
            holder.setText(R.id.tv_card_name, item.name)
                .setGone(R.id.tv_delete, item.isCanDelete)
                .setGone(R.id.ll_card_info, item.isCanDelete)
                .setGone(R.id.ll_delete, !item.isCanDelete)

            holder.getView<EditText>(R.id.et_card_no)
                .apply {
                    setText(item.cardNo)
                    // Every edit is written to item.cardNo at once, so the list always holds the
                    // typed text and no separate save step is needed before returning.
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            item.cardNo = s.toString()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                }

            if (item.isCanDelete) {
                AnimUtil.doAnimRight(
                    holder.getView(R.id.tv_delete),
                    SizeUtils.dp2px(60f).toFloat(),
                    600
                )
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener { finish() }

        // Trims each card number in place and keeps only cards that have both a hotel code and a
        // card number, clearing their delete mode; cards missing either are silently dropped from
        // the result.
        binding.topBarContainer.setRightClickListener {
            val intent = Intent()
            val finalHotelGroupCard = mutableListOf<HotelGroupCardEntity>()
            val listOfCode = mutableListOf<String>()
            hotelGroupCardList.let { cards ->
                if (cards.size > 0) {
                    cards.forEach {
                        it.cardNo = it.cardNo.trim()
                        if (StrUtil.isNotEmpty(it.code) && StrUtil.isNotEmpty(it.cardNo)) {
                            it.isCanDelete = false
                            finalHotelGroupCard.add(it)
                            listOfCode.add(it.code)
                        }
                    }
                }
            }
            // When StrUtil.hasEquals reports a match among the kept codes, a toast is shown and
            // the activity stays open without a result.
            if (StrUtil.hasEquals(listOfCode)) {
                ToastUtils.showShort(com.base.app.core.R.string.MnlyOneMembershipCardCanBeAddedToTheSameHotel)
                return@setRightClickListener
            }
            // Removes entries whose code and card number joined together are equal; for example
            // code "A" with number "12" and code "A1" with number "2" both give "A12", so only the
            // first is kept.
            addSubscribe(
                Observable.fromIterable(finalHotelGroupCard)
                    .distinct {
                        it.code + it.cardNo
                    }.toList().subscribe { data ->
                        intent.putExtra("hotelCardList", data as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                    })
        }
    }

    /**
     * A missing extra yields an empty ArrayList; the first use of cardAdapter here builds it
     * around the old list, and setNewData then swaps in the loaded one.
     */
    override fun initData() {
        hotelGroupCardList =
            IntentHelper.getSerializableExtra(intent, "hotelCardList", ArrayList())
        cardAdapter.setNewData(hotelGroupCardList)
    }

    //region itemView
    private fun buildViewFooterAdd(): View {
        val footView =
            LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_foot_add, null)
        val llAdd = footView.findViewById<LinearLayout>(R.id.ll_add)
        val tvAddName = footView.findViewById<TextView>(R.id.tv_add)
        tvAddName.text = ResUtils.getStr(com.base.app.core.R.string.NewHotelGroupMembershipCard)
        llAdd.setOnClickListener {
            // Appends a blank entity and resets the adapter data so the new empty row is shown
            // above the footer.
            hotelGroupCardList.add(HotelGroupCardEntity())
            cardAdapter.setNewData(hotelGroupCardList)
        }
        return footView
    }

    private fun buildViewHeader(): View {
        val footView = LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_head, null)
        val tvHeaderName = footView.findViewById<TextView>(R.id.tv_header_name)
        tvHeaderName.text = ResUtils.getStr(com.base.app.core.R.string.YourHotelGroupMembershipCard)
        return footView
    }
    //endregion

    private fun getHotelGroupList(listener: HotelGroupListener) {
        // An empty cache, including an empty server reply, triggers a fresh request on every call.
        if (hotelGroupList.size > 0) {
            listener.getHotelGroupListSuccess(hotelGroupList)
        } else {
            showLoading()
            (this@HotelCardListActivity).retrofit<List<HotelGroupCardEntity>> {
                api {
                    NetHelper.getInstance()
                        .apiKt().getHotelGroups()
                }
                onSuccess {
                    hideLoading()
                    // The listener is called only on success; on failure it is skipped and only
                    // the error message is shown.
                    listener.getHotelGroupListSuccess(it.resultData.toMutableList())
                }
                onFailed { error, _ ->
                    hideLoading()
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }

    /**
     * Callback used to hand the hotel group list to the row that asked for it, whether it came
     * from the cache or from the API.
     */
    interface HotelGroupListener {
        fun getHotelGroupListSuccess(hotelGroups: MutableList<HotelGroupCardEntity>)
    }
}
