/*
 * Extends the Material tab bar so each tab shows a custom view with a main title, an optional
 * subtitle and an underline, styled differently when selected. applyAttributes reads the styles
 * once from XML attributes. styleTab applies them and rebuilds the label from the tab's text each
 * time. Tabs are styled when added and on demand through updateAllTabs and setDefaultSelect. They
 * are restyled on selection changes only after setTabSelected or setupWithViewPager has registered
 * a listener.
 */
package com.custom.widget.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.custom.widget.R
import com.google.android.material.tabs.TabLayout
import me.jessyan.autosize.AutoSizeCompat
import app.theme.FeatureFlags
import app.util.DensityUtils
import app.util.StringUtils

@SuppressLint("CustomViewStyleable")
class MyTabLayout : TabLayout {
    private var normalTextColor = 0
    private var normalSubTextColor = 0
    private var normalTextSize = 0
    private var normalSubTextSize = 0
    private var normalTextBold = false

    /**
     * The selected title and subtitle share selectTextColor; no separate selected subtitle color
     * exists.
     */
    private var selectTextColor = 0
    private var selectTextSize = 0
    private var selectSubTextSize = 0
    private var selectTextBold = false
    private var selectLineShow = false

    /**
     * Skips applyAttributes, so no attribute defaults, minimum width or ripple change apply. Text
     * sizes and colors stay 0 here.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    /**
     * 获取自定义属性
     * @param context Context
     * @param attrs AttributeSet?
     */
    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Runs before any dimension is read, so the pixel sizes below follow the density AutoSize
        // applies to these resources.
        if(FeatureFlags.isEnabled()){
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout)
        // 普通默认参数
        normalTextColor = typedArray.getColor(
            R.styleable.MyTabLayout_tab_normal_text_color,
            ContextCompat.getColor(
                context, R.color.gray_2
            )
        )
        normalSubTextColor = typedArray.getColor(
            R.styleable.MyTabLayout_tab_normal_sub_text_color,
            ContextCompat.getColor(context, R.color.gray_2)
        )
        // Sizes are stored in pixels and later applied with COMPLEX_UNIT_PX, so they are not
        // scaled a second time.
        normalTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MyTabLayout_tab_normal_text_size,
            DensityUtils.spToPxWithContext(context, 15f)
        )
        normalSubTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MyTabLayout_tab_normal_sub_text_size,
            DensityUtils.spToPxWithContext(context, 15f)
        )
        normalTextBold = typedArray.getBoolean(R.styleable.MyTabLayout_tab_normal_text_is_bold, false)
        // 选中默认参数
        selectTextColor = typedArray.getColor(
            R.styleable.MyTabLayout_tab_select_text_color,
            ContextCompat.getColor(context, R.color.text_default)
        )
        selectTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MyTabLayout_tab_select_text_size,
            DensityUtils.spToPxWithContext(context, 15f)
        )
        selectSubTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MyTabLayout_tab_select_sub_text_size,
            DensityUtils.spToPxWithContext(context, 15f)
        )
        selectTextBold = typedArray.getBoolean(R.styleable.MyTabLayout_tab_select_text_is_bold, true)
        selectLineShow = typedArray.getBoolean(R.styleable.MyTabLayout_tab_select_tab_line_show, false)

        // 最小Tab宽度
        val scrollableTabMinWidth =
            typedArray.getInt(R.styleable.MyTabLayout_tab_min_width, 10)
        typedArray.recycle()
        // Writes TabLayout's private field by reflection. If the field is missing or inaccessible,
        // the exception is only printed and TabLayout's own minimum stays.
        try {
            val stmw =
                TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            stmw.setAccessible(true)
            stmw.set(this, scrollableTabMinWidth)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //点击波纹
        setTabRippleColor(null)

        // Styles any tabs present at this point; with none, nothing happens.
        updateAllTabs()
    }

    /**
     * Inflates custom_tab_item once per tab. It then splits name on '|': "Orders|12" puts "Orders"
     * in the main text and shows "12" in the subtitle. Text without '|' fills the main text and
     * hides the subtitle. Parts after the second are not shown.
     */
    private fun setTabLabel(tab: Tab?, name: String?) {
        if (tab?.customView == null && tab != null) {
            tab.setCustomView(R.layout.custom_tab_item)
        }

        var textView = tab?.customView?.findViewById<TextView>(R.id.tab_item_value)
        val subTextView = tab?.customView?.findViewById<TextView>(R.id.tab_item_sub_value)
        // 按|进行拆分，第一段为主标题，第二段为子标题
        val titleList = StringUtils.splitToList("\\|", name)
        if (titleList.size > 1) {
            textView?.text = titleList[0]
            subTextView?.text = titleList[1]
            subTextView?.visibility = VISIBLE
        } else {
            textView?.text = name ?: ""
            subTextView?.visibility = GONE
        }
    }

    /**
     * Also updates the tab's own text, so a later styleTab, which rebuilds the label from
     * tab.text, keeps the new title.
     */
    fun setTabText(index: Int, text: String?) {
        val tab = getTabAt(index)
        if (tab != null) {
            tab.text = text
        }
        setTabLabel(tab, text)
    }

    /**
     * 更新Tab样式
     * @param tab Tab
     * @param isSelect Boolean
     */
    private fun styleTab(tab: Tab?, isSelect: Boolean) {
        // The label is rebuilt from tab.text on every style pass.
        val name = tab?.text?.toString()
        setTabLabel(tab, name)
        val textView = tab?.customView?.findViewById<TextView>(R.id.tab_item_value)
        val subTextView = tab?.customView?.findViewById<TextView>(R.id.tab_item_sub_value)
        val line = tab?.customView?.findViewById<View>(R.id.tab_item_line)

        if (isSelect) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize.toFloat())
            textView?.setTextColor(selectTextColor)
            textView?.setTypeface(null, if (selectTextBold) Typeface.BOLD else Typeface.NORMAL)
            subTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSubTextSize.toFloat())
            subTextView?.setTextColor(selectTextColor)
            subTextView?.setTypeface(null, if (selectTextBold) Typeface.BOLD else Typeface.NORMAL)
            // The underline is VISIBLE on the selected tab and INVISIBLE on the others, so it
            // keeps its space either way. When selectLineShow is false, the check below sets it to
            // GONE on every tab.
            if (line != null) {
                line.visibility = VISIBLE
            }
        } else {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize.toFloat())
            textView?.setTextColor(normalTextColor)
            textView?.setTypeface(null, if (normalTextBold) Typeface.BOLD else Typeface.NORMAL)
            subTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSubTextSize.toFloat())
            subTextView?.setTextColor(normalSubTextColor)
            subTextView?.setTypeface(null, if (normalTextBold) Typeface.BOLD else Typeface.NORMAL)
            if (line != null) {
                line.visibility = INVISIBLE
            }
        }

        if (!selectLineShow && line != null) {
            line.visibility = GONE
        }
    }

    private fun updateAllTabs() {
        // 避免Tab还未添加
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                if (tab != null) {
                    styleTab(tab, tab.isSelected)
                }
            }
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // Styles the tab before TabLayout inserts it. It counts as selected only if it is already
        // selected and more than one tab exists. Otherwise it gets the normal style until a
        // selection listener or updateAllTabs restyles it. addTabWithId and addTabWithText reach
        // this override through TabLayout's addTab(tab).
        val isSelected = tabCount > 1 && tab.isSelected
        styleTab(tab, isSelected)
        super.addTab(tab, position, setSelected)
    }

    fun addTabWithId(id: Int, tabText: String?) {
        val tab = newTab().setId(id).setText(tabText)
        addTab(tab)
    }

    fun addTabWithText(tabText: String?) {
        val tab = newTab().setText(tabText)
        addTab(tab)
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        // Super rebuilds the tabs from the pager adapter. setTabSelected(null) then styles them
        // and registers a listener without a callback. Each call adds another listener.
        super.setupWithViewPager(viewPager)
        setTabSelected(null)
    }

    /**
     * Out-of-range and negative indexes do nothing, because getTabAt returns null for them. After
     * selecting, each tab is restyled from its selected state, so this works before any listener
     * exists. Exceptions are only printed.
     */
    fun setDefaultSelect(index: Int) {
        if (tabCount > index && getTabAt(index) != null) {
            try {
                val tab = getTabAt(index)
                tab?.select()
                for (i in 0 until tabCount) {
                    val tempTab = getTabAt(i)
                    if (tempTab != null) {
                        styleTab(tempTab, tempTab.isSelected)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tab选中样式
     */
    fun setTabSelected(onSelect: ((Tab) -> Unit)?) {
        // Styles the current tabs, then adds a listener that restyles the newly selected and
        // unselected tabs and then calls onSelect. Reselection changes nothing. Listeners
        // accumulate across calls.
        updateAllTabs()
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                styleTab(tab, true)
                onSelect?.invoke(tab)
            }

            override fun onTabUnselected(tab: Tab) {
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    /**
     * Java-friendly wrapper that passes each selected tab to a Consumer.
     */
    fun setonTabSelected(onSelectTable: java.util.function.Consumer<Tab>) = setTabSelected { onSelectTable.accept(it) }

}
