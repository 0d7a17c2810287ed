/*
 * Hosts a tabbed screen of rank lists, with one RankFragment for each rank type listed in the
 * intent and one shared search box. setBindCallBack stores a BindCallBack for each rank type.
 * initEvent sends the debounced search text to every stored callback, so all tabs filter with the
 * same key. initData adds pages and tab titles in the same fixed order: domestic flight,
 * international flight, domestic hotel, international hotel, train, car, bus, meals. Keeping that
 * order is what makes each tab title match its page.
 */
package com.module.unit.manage.business.company.rank

import android.view.View

import androidx.fragment.app.Fragment

import com.custom.util.ResUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.module.unit.common.adapter.VpAdapter
import com.module.unit.manage.R
import com.module.unit.manage.business.company.fragment.RankFragment
import com.module.unit.manage.business.company.listener.BindCallBack
import com.module.unit.manage.databinding.MActyManageTravelRankBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TravelRankManageActity : BaseActy<MActyManageTravelRankBinding>(R.layout.m_acty_manage_travel_rank) {
    override fun createBinding(): MActyManageTravelRankBinding = MActyManageTravelRankBinding.inflate(layoutInflater)

    /**
     * There is one slot per rank type; a null slot is skipped when search text is forwarded.
     */
    private var flightCallBack: BindCallBack? = null
    private var intlFlightCallBack: BindCallBack? = null
    private var hotelCallBack: BindCallBack? = null
    private var intlHotelCallBack: BindCallBack? = null
    private var trainCallBack: BindCallBack? = null
    private var carCallBack: BindCallBack? = null
    private var mealsCallBack: BindCallBack? = null
    private var busCallBack: BindCallBack? = null

    /**
     * Types 1..8 each fill their own slot. A later call for the same type replaces the earlier
     * callback, null clears the slot, and any other type is ignored.
     */
    fun setBindCallBack(rankType: Int, callBack: BindCallBack?) {
        if (rankType == 1) flightCallBack = callBack
        when (rankType) {
            2 -> hotelCallBack = callBack
            3 -> trainCallBack = callBack
            4 -> carCallBack = callBack
            5 -> intlHotelCallBack = callBack
            6 -> intlFlightCallBack = callBack
            7 -> mealsCallBack = callBack
            8 -> busCallBack = callBack
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Debounce emits off the main thread, so results are moved back before the callbacks run.
        // skip(1) drops the first value, the text present at subscription, before the debounce.
        addBeSubscribe((binding!!.etKey).textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .map { inputData: CharSequence -> inputData.toString() }.subscribe { key ->
                if (flightCallBack != null) flightCallBack!!.search(key)
                // Every registered callback receives the same key, including an empty string after
                // the box is cleared.
                if (intlFlightCallBack != null) intlFlightCallBack!!.search(key)
                if (hotelCallBack != null) hotelCallBack!!.search(key)
                if (intlHotelCallBack != null) intlHotelCallBack!!.search(key)
                if (trainCallBack != null) trainCallBack!!.search(key)
                if (carCallBack != null) carCallBack!!.search(key)
                if (busCallBack != null) busCallBack!!.search(key)
                if (mealsCallBack != null) mealsCallBack!!.search(key)
            })
    }

    override fun initData() {
        // The order of the intent list does not matter, because page order is fixed by these
        // checks; a repeated type still adds its page only once.
        val types = IntentHelper.getIntegerArrayListExtra(intent, "rankTypes")
        val fragments = ArrayList<Fragment>()
        if (types.contains(1)) fragments.add(RankFragment.newInstance(1))
        if (types.contains(6)) fragments.add(RankFragment.newInstance(6))
        if (types.contains(2)) fragments.add(RankFragment.newInstance(2))
        if (types.contains(5)) fragments.add(RankFragment.newInstance(5))
        if (types.contains(3)) fragments.add(RankFragment.newInstance(3))
        if (types.contains(4)) fragments.add(RankFragment.newInstance(4))
        if (types.contains(8)) fragments.add(RankFragment.newInstance(8))
        if (types.contains(7)) fragments.add(RankFragment.newInstance(7))

        // The limit is the number of listed types, so pages are kept alive rather than destroyed
        // as the user swipes between them.
        binding!!.vpContent.offscreenPageLimit = types.size
        binding!!.vpContent.adapter = VpAdapter(supportFragmentManager, fragments)
        binding!!.tlTabs.setupWithViewPager(binding!!.vpContent)
        binding!!.vpContent.setScanScroll(true)
        // Tabs created by setupWithViewPager are removed here so that titles can be added
        // explicitly, in the same order as the fragments.
        binding!!.tlTabs.removeAllTabs()
        // This order must stay the same as the fragment order above, or tab titles will not match
        // their pages.
        if (types.contains(1)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.DomesticFlights))
        if (types.contains(6)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.IntlFlights))
        if (types.contains(2)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.DomesticHotel))
        if (types.contains(5)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.InternationalHotel))
        if (types.contains(3)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.TrainTicket))
        if (types.contains(4)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.Car))
        if (types.contains(8)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.BusTicket))
        if (types.contains(7)) binding!!.tlTabs.addTabWithText(ResUtils.getStr(com.base.app.core.R.string.MealsGoods))
        // With more than two tabs the layout switches to mode 0; with two or fewer it keeps its
        // default mode.
        if (binding!!.tlTabs.tabCount > 2) {
            binding!!.tlTabs.setTabMode(0)
        }
        binding!!.vpContent.setCurrentItem(0, false)
        // A single tab is hidden because there is nothing to switch between; with zero tabs the
        // bar stays visible.
        binding!!.tlTabs.visibility = if ((binding!!.tlTabs.tabCount == 1)) View.GONE else View.VISIBLE
    }
}
