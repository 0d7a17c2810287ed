/*
 * Builds a tabbed pager with one RcFragment page for each type code in the "rcTypes" intent extra.
 * The fixed order is 0, 1, 2, 3, 4, 7, 5. initData adds the fragments, fills a type-to-position
 * map and adds the tab labels, all in that same order, so page, tab and map positions line up.
 * initEvent wires the top bar's right button to RcEditDialog. The dialog's callback looks up the
 * edited type in the map, then either selects that type's tab or posts MessageEvent. Before
 * initData has filled the map, every lookup yields -1.
 */
package com.module.unit.manage.business.company

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.base.app.core.R
import com.custom.util.ResUtils
import com.google.android.material.tabs.TabLayout
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.event.XEventBus
import com.module.unit.common.adapter.VpAdapter
import com.module.unit.common.widget.dialog.RcEditDialog
import com.module.unit.manage.business.company.fragment.RcFragment
import com.module.unit.manage.databinding.MActyManageRcBinding

class RcManageActity : BaseActy<MActyManageRcBinding>(com.module.unit.manage.R.layout.m_acty_manage_rc) {

    /**
     * Type codes read from the intent; when null, no pages or tabs are added and the map stays
     * empty.
     */
    private var rcTypes: MutableList<Int>? = null

    /**
     * Maps a type code to its tab position; a linked map filled by initData.
     */
    private var map: MutableMap<Int, Int>? = null

    override fun createBinding(): MActyManageRcBinding {
        return MActyManageRcBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setRightClickListener {
            // The dialog is seeded with rcTypes through setDefault, and its callback receives the
            // type that was edited.
            RcEditDialog(context as Activity) { rcType, entity ->
                val index = if (map?.containsKey(rcType) == true) {
                    map?.get(rcType) ?: -1
                } else {
                    -1
                }
                // Only a different, in-range position switches tabs; the current tab or -1 posts
                // MessageEvent(index) so the pages refresh in place.
                if (binding.tlTabs.selectedTabPosition != index && binding.tlTabs.tabCount > index && index >= 0) {
                    // The checks above keep index inside 0 until tabCount, so getTabAt returns a
                    // tab; selecting it also moves the pager through setupWithViewPager.
                    binding.tlTabs.getTabAt(index)!!.select()
                } else {
                    //刷新页面
                    XEventBus.getDefault().post(MessageEvent(index))
                }
            }
                    .setDefault(rcTypes)
                    .build(null)
        }
    }

    override fun initData() {
        rcTypes = IntentHelper.getIntegerArrayListExtra(intent, "rcTypes")
        // Fragments are added in the order 0, 1, 2, 3, 4, 7, 5, which must match the tab labels
        // and map positions built below.
        val list: MutableList<Fragment> = ArrayList()
        if (rcTypes?.contains(0) == true) {
            list.add(RcFragment.newInstance(0, ResUtils.getStr(R.string.TheLowestPriceForDomesticAirTicketIsNotSelected)))
        }
        if (rcTypes?.contains(1) == true) {
            list.add(RcFragment.newInstance(1, ResUtils.getStr(R.string.CurrentlyOnlyDomesticAirTickets)))
        }
        if (rcTypes?.contains(2) == true) {
            list.add(RcFragment.newInstance(2, ResUtils.getStr(R.string.ViolationOfHotelTravelRank)))
        }
        if (rcTypes?.contains(3) == true) {
            list.add(RcFragment.newInstance(3, ResUtils.getStr(R.string.ViolationOfTrainTravelRank)))
        }
        if (rcTypes?.contains(4) == true) {
            list.add(RcFragment.newInstance(4, ResUtils.getStr(R.string.ViolationOfCarTravelRank)))
        }
        if (rcTypes?.contains(7) == true) {
            list.add(RcFragment.newInstance(7, ResUtils.getStr(R.string.ViolationOfBusTravelRank)))
        }
        if (rcTypes?.contains(5) == true) {
            list.add(RcFragment.newInstance(5, ResUtils.getStr(R.string.ViolationOfMealsTravelRank)))
        }

        map = linkedMapOf()
        // map stores each listed type's position in the fixed tab order.
        listOf(0, 1, 2, 3, 4, 7, 5).filter { rcTypes?.contains(it) == true }.forEachIndexed { index, i ->
            map!![i] = index
        }

        // Keeps every page alive so switching tabs never recreates a fragment.
        binding.vpContent.offscreenPageLimit = list.size //设置预加载
        binding.vpContent.adapter = VpAdapter(supportFragmentManager, list)
        // setupWithViewPager fills tabs from the adapter; removeAllTabs clears them so the labels
        // below, added in page order, take their place.
        binding.tlTabs.setupWithViewPager(binding.vpContent)
        binding.tlTabs.removeAllTabs()
        if (rcTypes?.contains(0) == true) {
            //最低价
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.LowestTicketPrice))
        }
        if (rcTypes?.contains(1) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.FlightRank))
        }
        if (rcTypes?.contains(2) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.HotelRank))
        }
        if (rcTypes?.contains(3) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.TrainRank))
        }
        if (rcTypes?.contains(4) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.CarRank))
        }
        if (rcTypes?.contains(7) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.BusRank))
        }
        if (rcTypes?.contains(5) == true) {
            binding.tlTabs.addTabWithText(ResUtils.getStr(R.string.MealsRank))
        }
        // Three or more tabs switch to scrollable mode so labels are not squeezed.
        if (binding.tlTabs.tabCount > 2) {
            binding.tlTabs.tabMode = TabLayout.MODE_SCROLLABLE
        }
        binding.vpContent.setCurrentItem(0, false)

        // A single tab is hidden; zero tabs falls to the else branch and stays visible.
        if (binding.tlTabs.tabCount == 1) {
            binding.tlTabs.visibility = View.GONE
        } else {
            binding.tlTabs.visibility = View.VISIBLE
        }

    }
}
