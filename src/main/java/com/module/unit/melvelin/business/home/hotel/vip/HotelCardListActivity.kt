/*
 * Lets the user edit a list of hotel group membership cards that arrives in the intent extra
 * "hotelCardList" and is sent back under the same key with RESULT_OK. A lazily built
 * HotelCardAdapter shows the cards with a header and an "add card" footer. Its child-click handler
 * toggles delete mode, removes rows and picks a hotel group for a row. The group list is loaded
 * through getHotelGroupList, cached in hotelGroupList and shown in HotelGroupsDialog. The top-bar
 * right button validates the cards, removes duplicates and returns the result.
 */
package com.module.unit.melvelin.business.home.hotel.vip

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.HotelGroupCardEntity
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyHotelCardBinding
import com.module.unit.melvelin.dialog.home.hotel.HotelGroupsDialog
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

/**
 * 酒店集团会员卡列表
 */
class HotelCardListActivity : BaseActy<UActyHotelCardBinding>(R.layout.u_acty_hotel_card) {

    /**
     * Card rows being edited; initData replaces this list with the one from the intent, and every
     * edit writes straight into its entities.
     */
    private var hotelGroupCardList: MutableList<HotelGroupCardEntity> = ArrayList()
    /**
     * Cache of hotel groups for the picker; it stays empty until a fetch returns a non-empty list,
     * so an empty response leads to a new request on the next tap.
     */
    var hotelGroupList: List<HotelGroupCardEntity?> = ArrayList()
    private val cardAdapter: HotelCardAdapter by lazy {
        val adapter: HotelCardAdapter = HotelCardAdapter(hotelGroupCardList)
        adapter.addHeaderView(buildViewHeader())
        adapter.addFooterView(buildViewFooterAdd())
        // Row taps are routed here by the ids registered in the adapter's init block.
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Drops taps whose position is no longer inside the list, for example after a quick
            // removal.
            if (hotelGroupCardList.size <= position) return@setOnItemChildClickListener
            val entity: HotelGroupCardEntity = hotelGroupCardList[position]
            when (view.id) {
                R.id.ll_card_info -> {
                    //编辑
                    if (entity.isCanDelete) {
                        // Tapping the card info while the row is in delete mode leaves delete
                        // mode.
                        entity.isCanDelete = false
                        adapter1.notifyDataSetChanged()
                    }
                }
                R.id.tv_card_name -> {
                    //选择集团卡
                    getHotelGroupList(object : HotelGroupListener {
                        override fun getHotelGroupListSuccess(hotelGroups: List<HotelGroupCardEntity?>) {
                            hotelGroupList = hotelGroups
                            // The chosen group's name, code and logoUrl are copied onto this row's
                            // entity; a null choice clears all three.
                            val dialog = HotelGroupsDialog(
                                context as Activity?,
                                hotelGroupList
                            ) { entity1 ->
                                entity.name = entity1?.name
                                entity.code = entity1?.code
                                entity.logoUrl = entity1?.logoUrl
                                adapter.notifyDataSetChanged()
                            }
                            dialog.build()
                        }
                    })
                }
                R.id.ll_delete -> {
                    //显示删除
                    entity.isCanDelete = true
                    adapter.notifyDataSetChanged()
                }
                R.id.tv_delete -> {
                    // Deletes the row from the backing list; only rows in delete mode show this
                    // action.
                    hotelGroupCardList.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The RecyclerView is set up inside the lazy initializer, so the first read of cardAdapter
        // also attaches it to the list.
        binding.rvTravelCard.layoutManager = LinearLayoutManager(context)
        binding.rvTravelCard.setHasFixedSize(true)
        binding.rvTravelCard.isNestedScrollingEnabled = false
        binding.rvTravelCard.adapter = adapter
        adapter
    }

    override fun createBinding(): UActyHotelCardBinding = UActyHotelCardBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener { view: View? -> finish() }
        binding.topBarContainer.setRightClickListener { view ->
            val intent = Intent()
            //判断是否有重复的酒店集团卡
            val codes: MutableList<String> = ArrayList<String>()
            val temps: MutableList<HotelGroupCardEntity> = ArrayList<HotelGroupCardEntity>()
            // Only cards with both a group code and a non-blank card number are returned; the
            // others are dropped without notice.
            if (hotelGroupCardList.size > 0) {
                for (entity in hotelGroupCardList) {
                    // The trimmed number is written back to the entity, so trailing spaces never
                    // reach the result.
                    entity.cardNo = entity.cardNo.trim()
                    if (StrUtil.isNotEmpty(entity.code) && StrUtil.isNotEmpty(entity.cardNo)) {
                        // Returned cards are reset so none of them carries delete mode.
                        entity.isCanDelete = false
                        temps.add(entity)
                        codes.add(entity.code)
                    }
                }
            }
            // A repeated group code among the kept cards cancels the save with a toast, because
            // each hotel group may hold only one card.
            if (StrUtil.hasEquals(codes)) {
                ToastUtils.showShort(com.base.app.core.R.string.MnlyOneMembershipCardCanBeAddedToTheSameHotel)
                return@setRightClickListener
            }
            // Entries are also made distinct by the joined key of code plus cardNo, for example
            // code "A" and cardNo "12" give "A12", before the list is put into the result intent.
            addSubscribe(Observable.fromIterable(temps).distinct { m ->
                m.code + m.cardNo
            }/*按集团代码和卡号去重*/.toList().subscribe { list: List<HotelGroupCardEntity?> ->
                intent.putExtra(
                    "hotelCardList",
                    list as Serializable?
                )
                setResult(RESULT_OK, intent)
                finish()
            })
        }
    }

    override fun initData() {
        // When the extra is missing, the empty default list is used, so the screen opens with no
        // cards.
        hotelGroupCardList = IntentHelper.getSerializableExtra(
            intent,
            "hotelCardList",
            ArrayList<Any?>()
        ) as MutableList<HotelGroupCardEntity>
        // In the shown code this is the first read of cardAdapter, which builds the adapter over
        // the list that was just assigned.
        cardAdapter.setNewData(hotelGroupCardList)
    }

    private fun buildViewFooterAdd(): View {
        val footer = LayoutInflater.from(context).inflate(R.layout.u_view_travel_card_foot_add, null)
        val llAdd = footer.findViewById<LinearLayout>(R.id.ll_add)
        val tvAdd = footer.findViewById<TextView>(R.id.tv_add)
        tvAdd.text = ResUtils.getStr(com.base.app.core.R.string.NewHotelGroupMembershipCard)
        llAdd.setOnClickListener { view: View? ->
            hotelGroupCardList.add(HotelGroupCardEntity())
            cardAdapter.setNewData(hotelGroupCardList)
        }
        return footer
    }

    private fun buildViewHeader(): View {
        val header = LayoutInflater.from(context).inflate(
            R.layout.u_view_travel_card_head, null)
        val tvHeaderName = header.findViewById<TextView>(R.id.tv_header_name)
        tvHeaderName.text = ResUtils.getStr(com.base.app.core.R.string.YourHotelGroupMembershipCard)
        return header
    }

    private fun getHotelGroupList(listener: HotelGroupListener) {
        // A non-empty cache answers at once, with no network call and no loading indicator.
        if (hotelGroupList.size > 0) {
            listener.getHotelGroupListSuccess(hotelGroupList)
            return
        }
        showLoading()
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().getHotelGroups()
            }
            onSuccess {
                hideLoading()
                // The loading indicator is hidden on both the success and the failure path; on
                // failure the listener is never called.
                listener.getHotelGroupListSuccess(it.resultData)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }

        }
    }

    inner class HotelCardAdapter(data: MutableList<HotelGroupCardEntity>) :
        BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(
            R.layout.u_adapter_hotel_card_list_item, data
        ) {
        override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
            // Holders are not reused, so each bound row keeps its own EditText and the watcher
            // added below.
            holder.setIsRecyclable(false)
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
            if (StrUtil.isNotEmpty(item.logoUrl)) {
                ivLogo.visibility = View.VISIBLE
                XGlide.getDefault().with(context)
                    .show(ivLogo, item.logoUrl)
            } else {
                ivLogo.visibility = View.GONE
            }
            // isCanDelete decides which views the row shows: tv_delete, ll_card_info and
            // ll_delete.
            holder.setText(R.id.tv_card_name, item.name)
                .setGone(R.id.tv_delete, item.isCanDelete)
                .setGone(R.id.ll_card_info, item.isCanDelete)
                .setGone(R.id.ll_delete, !item.isCanDelete)
            val editText = holder.getView<EditText>(R.id.et_card_no)
            editText.setText(item.cardNo)
            // Each keystroke is copied into item.cardNo, and that value is trimmed and checked on
            // save.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    item.cardNo = s.toString()
                }

            })
            // In delete mode, AnimUtil.doAnimRight runs on tv_delete with SizeUtils.dp2px(60f) and
            // 600L.
            if (item.isCanDelete) {
                AnimUtil.doAnimRight(
                    holder.getView(R.id.tv_delete),
                    SizeUtils.dp2px(60f),
                    600L
                )
            }
        }

        /**
         * Registers the four ids whose taps reach the activity's item-child click listener.
         */
        init {
            addChildClickViewIds(
                R.id.ll_card_info,
                R.id.tv_card_name,
                R.id.ll_delete,
                R.id.tv_delete
            )
        }
    }

    /**
     * Callback that receives the hotel group list, either from the cache or from the network.
     */
    interface HotelGroupListener {
        fun getHotelGroupListSuccess(hotelGroups: List<HotelGroupCardEntity?>)
    }
}
