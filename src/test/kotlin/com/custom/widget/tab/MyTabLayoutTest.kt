/*
 * Checks, under Robolectric with the app theme applied, that a MyTabLayout linked to a ViewPager
 * rebuilds its tabs when the adapter's data grows. It also checks that the rebuilt tab's custom
 * label keeps its text and its gray_2 colour.
 */
package com.custom.widget.tab

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.custom.widget.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyTabLayoutTest {

    /** Tabs that the pager's adapter rebuilds after its data changes keep the tab bar's label and look. */
    @Test
    fun tabsRebuiltFromThePagerKeepTheirStyle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.lib.app.core.R.style.AppTheme)
        // titles is a var that the adapter's overrides read, so reassigning it below changes
        // getCount from 2 to 3 without a new adapter.
        var titles = listOf("One", "Two")
        val adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            override fun isViewFromObject(view: View, obj: Any) = view === obj
        }
        val tabs = MyTabLayout(context, null)
        tabs.setupWithViewPager(ViewPager(context).apply { this.adapter = adapter })
        titles = listOf("One", "Two", "Three")
        // notifyDataSetChanged makes the linked tab layout repopulate; the third tab, index 2,
        // exists only after this.
        adapter.notifyDataSetChanged()

        val label = tabs.getTabAt(2)!!.customView?.findViewById<TextView>(R.id.tab_item_value)
        assertEquals("Three", label?.text?.toString())
        assertEquals(ContextCompat.getColor(context, R.color.gray_2), label!!.currentTextColor)
    }
}
