/*
 * Shows a dialog that lists hotel group cards, lets the user narrow the list by typing, and hands
 * the tapped card to the caller before closing. Typed text is debounced, then matched without
 * regard to case against the card number, name and English name of each card in the list passed
 * in. The matches, or the whole list when the text is empty, go into the adapter, and the search
 * text then decides whether the no-result panel shows. The caller builds the dialog and calls
 * build().
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.person.melvelin.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A null originHotelGroupList is treated as an empty list everywhere, and every filter pass starts
 * again from this list, not from the last result.
 */
class HotelGroupsDialog(context: Activity, private val originHotelGroupList: MutableList<HotelGroupCardEntity>?, private val hotelGroupListener: (HotelGroupCardEntity) -> Unit) : BaseDialog(context, true) {

    private val llSearchNoResult by bindView<LinearLayout>(R.id.ll_search_no_result)
    private val rvHotelGroups by bindView<RecyclerView>(R.id.rv_hotel_groups)
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val etSearch by bindView<EditText>(com.base.app.core.R.id.et_search)

    // Created lazily so the RecyclerView is only touched after the content view is set
    private val hotelGroupItemAdapter: HotelGroupItemAdapter by lazy {
        HotelGroupItemAdapter(ArrayList()).apply {
            // The listener gets the tapped item before the dialog is dismissed.
            setOnItemClickListener { adapter, view, position ->
                val data = getItem(position)
                hotelGroupListener.invoke(data)
                dismiss()
            }
            rvHotelGroups.layoutManager = LinearLayoutManager(context)
            rvHotelGroups.setHasFixedSize(true)
            rvHotelGroups.isNestedScrollingEnabled = false
            rvHotelGroups.adapter = this
        }
    }

    /**
     * The layout is set before show() so the views bound by id can be found.
     */
    fun build() {
        setContentView(R.layout.p_dialog_hotel_group)
        show()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun initView() {}

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }

        // skip(1) drops the value textChanges emits at once on subscribe, so the list loaded in
        // initData is not reloaded for the empty text. Debounce emits only after 500 ms without
        // typing, and off the main thread, hence observeOn before the views are touched.
        addSubscribe(etSearch.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { obj -> obj.toString() }
                .subscribe { keyword -> filter(keyword ?: "") })
    }

    override fun initData() {
        initHotelGroups(originHotelGroupList ?: ArrayList<HotelGroupCardEntity>())
    }

    /**
     * Example: with keyword "b1", a card with cardNo "ab12" matches because "AB12" contains "B1".
     * Each field is checked only when not empty, and the first match keeps the card.
     */
    private fun filter(filterStr: String) {
        if (StrUtil.isNotEmpty(filterStr)) {
            val local = Locale.getDefault()
            addSubscribe(Observable
                    .fromIterable(originHotelGroupList ?: ArrayList<HotelGroupCardEntity>())
                    .filter { air ->
                        if (StrUtil.isNotEmpty(air.cardNo) && air.cardNo.uppercase(local).contains(filterStr.uppercase(local))) {
                            return@filter true
                        }
                        if (StrUtil.isNotEmpty(air.name) && air.name.uppercase(local).contains(filterStr.uppercase(local))) {
                            return@filter true
                        }
                        if (StrUtil.isNotEmpty(air.name_EN) && air.name_EN.uppercase(local).contains(filterStr.uppercase(local))) {
                            return@filter true
                        }
                        false
                    }
                    .compose(RxUtils.rxSchedulerHelper())
                    .toList()
                    .subscribe { airports -> initHotelGroups(airports ?: ArrayList<HotelGroupCardEntity>()) })
        } else {
            // An empty keyword restores the full list without running a filter pass.
            initHotelGroups(originHotelGroupList ?: ArrayList<HotelGroupCardEntity>())
        }
    }

    private fun initHotelGroups(hotelGroupList: MutableList<HotelGroupCardEntity>) {
        // The panel shows only when the trimmed search text is not empty and the list is empty, so
        // an empty list with no search text shows just a blank list.
        val str = etSearch.text.toString().trim()
        hotelGroupItemAdapter.setNewData(hotelGroupList)
        llSearchNoResult.visibility = if (StrUtil.isNotEmpty(str) && hotelGroupList.size == 0) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {}

    private inner class HotelGroupItemAdapter(data: MutableList<HotelGroupCardEntity>) : BaseQuickAdapter<HotelGroupCardEntity, BaseViewHolder>(R.layout.p_adapter_hotel_group_item, data) {

        /**
         * Each row loads the card logo from logoUrl and shows the name, a space, then the English
         * name in gray.
         */
        override fun convert(holder: BaseViewHolder, item: HotelGroupCardEntity) {
            val ivAir = holder.getView<ImageView>(R.id.iv_air)
            XGlide.getDefault().with(getActivity()).show(ivAir, item.logoUrl)
            val tvAirName = holder.getView<TextView>(R.id.tv_chile_name)
            TextSpanUtil.create(getActivity())
                    .addSection(item.name + " ")
                    .addForeColorSection(item.name_EN, com.custom.widget.R.color.gray_2)
                    .showIn(tvAirName)
        }
    }

}
