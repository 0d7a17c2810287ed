/*
 * Shows a full-height picker of reasons with an optional free-text "other" entry, and hands the
 * chosen text to the callback passed to the constructor. Callers chain setters such as
 * setDialogTitle, setItems, setPresetReason and setAllowOther, then call showDialog, which sets
 * the layout and shows it. initData then fills the list, placing a "do not choose for now" entry
 * at index 0 ahead of the supplied items. Selection lives in selectedIndex and inputChecked, and
 * selectItem changes both while refreshing the list, the other radio and the confirm button.
 * submit checks that state, dismisses the dialog and passes the reason to the callback, with an
 * empty string for the placeholder entry.
 */
package com.module.person.melvelin.dialog.home.book

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.R.mipmap
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 事由选择对话框
 */
class ReasonItemHsDialog(activity: Activity, el: ((String?) -> Unit)?) : BaseDialog(activity, true) {
    // <editor-fold defaultstate="collapsed" desc="控件事件">
    private val dialogContainer: LinearLayout by bindView(this, R.id.ll_dialog)

    private val topBar: XmlTitleBar by bindView(this, R.id.top_bar_container)

    private val nullView: NullView by bindView(this, R.id.null_view)

    private val recyclerView: RecyclerView by bindView(this, R.id.rv_list)

    val otherLayout: LinearLayout by bindView(this, R.id.ll_other)

    val otherImage: ImageView by bindView(this, R.id.iv_other)

    val reasonInput: MyEditView by bindView(this, R.id.et_reason)

    val numberText: TextView by bindView(this, R.id.tv_reason_number)
    val descriptionText: TextView by bindView(this, R.id.tv_description)

    private val confirmButton: TextView by bindView(this, R.id.tv_confirm)

    private val containerView: View by bindView(this, R.id.v_container)

    val forceLayout: LinearLayout by bindView(this, R.id.ll_force_view)

    private val listContainer: LinearLayout by bindView(this, R.id.ll_container)

    // </editor-fold>
    private val onResult: ((String?) -> Unit)? // 选择结果

    private val items: MutableList<String> = ArrayList()
    /**
     * Built on first access, which also attaches the layout manager, the adapter and the row click
     * listener to recyclerView. The first access comes from updateItems during initData.
     */
    val adapter: ItemAdapter by lazy {
        val adapter = ItemAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemClick(
                adapter1,
                view,
                position
            )
        }
        val layoutManager = LinearLayoutManager(getActivity())
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(adapter)
        adapter
    }

    private var title: String? = null
    private var confirmLabel: String? = null

    private var limit: Int = 0

    private var allowOther: Boolean = false //是否允许输入其他原因

    private var description: String? = null

    private var presetReason: String? = null


    private var selectedIndex = -1 //选中项的索引，-1 表示未选择


    private var mode = 0

    init {
        // When the callback is null, submit only closes the dialog.
        this.onResult = el
    }

    override fun setAnimation(): Int {
        return style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    fun setDialogTitle(title: String?): ReasonItemHsDialog {
        this.title = title
        return this
    }

    fun showDialog(mode: Int) {
        this.mode = mode
        setContentView(R.layout.p_dialog_reason_choose_hs)
        show()
    }

    fun setLimit(limit: Int): ReasonItemHsDialog {
        this.limit = limit
        return this
    }

    /**
     * Replaces any earlier items. The placeholder entry is not added here; updateItems adds it
     * later.
     */
    fun setItems(items: List<String>?): ReasonItemHsDialog {
        val newItems = StringUtils.copyList(items)

        this.items.clear()
        this.items.addAll(newItems)
        return this
    }

    fun setPresetReason(presetReason: String?): ReasonItemHsDialog {
        this.presetReason = presetReason
        return this
    }

    fun setAllowOther(allowOther: Boolean): ReasonItemHsDialog {
        this.allowOther = allowOther
        return this
    }

    override fun initData() {
        this.topBar.setTitle(this.title)
        // Falls back to the shared Confirm string when no label is set.
        this.confirmButton.setText(if (StringUtils.isNotEmpty(this.confirmLabel)) this.confirmLabel else getString(string.Confirm))
        this.otherLayout.setVisibility(if (this.allowOther) View.VISIBLE else View.GONE)
        this.descriptionText.setText(if (StringUtils.isNotEmpty(description)) description else "")

        // this.items itself is passed in and rewritten, ending up as the placeholder followed by
        // the stored items.
        this.updateItems(this.items)
    }

    /**
     * 更新列表数据
     *
     * @param newItems 列表
     */
    private fun updateItems(newItems: MutableList<String>?) {
        // The argument is normally this.items itself, which is cleared two lines below, so the
        // copy has to be taken before the clear.
        val newItems = StringUtils.copyList(newItems)

        this.items.clear()
        this.items.add(ResourceHelper.getAppString(string.DoNotChooseForNow))
        this.items.addAll(newItems)
        this.adapter.setNewData(this.items)

        //原因参数设置选择相应项
        if (StringUtils.isNotEmpty(this.presetReason)) {
            // The loop has no break, so the last match wins. For example, items ["A","B"] become
            // ["DoNotChooseForNow","A","B"], and a preset of "B" gives position 2.
            var position = -1 //初始化为-1
            for (i in items.indices) {
                if (StringUtils.equalsNullSafe(this.items[i], presetReason)) {
                    position = i
                }
            }

            // A preset that is not in the list goes into the text box as an "other" reason only
            // when other input is allowed; preset "C" with allowOther true fills the box with "C"
            // and checks other. Without allowOther the box is emptied and position -1 selects
            // nothing.
            val clear = position == -1 && this.allowOther
            if (clear) {
                reasonInput.setText(presetReason)
            } else {
                reasonInput.setText("")
            }
            this.selectItem(clear, position)
        } else {
            // With no preset nothing is selected, so confirm starts out disabled.
            this.selectItem(false, -1)
        }

        nullView.setVisibility(if (adapter.data.isEmpty() && !this.allowOther) View.VISIBLE else View.GONE)
    }

    override fun initEvent() {
        dialogContainer.setVisibility(View.GONE)
        nullView.setVisibility(View.GONE)
        topBar.setBackClickListener { view -> onBackClick(view) }
        reasonInput.setOnTextChangeListener { text -> onReasonTextChanged(text) }
        otherLayout.setOnClickListener { view -> onOtherLayoutClick(view) }
        reasonInput.setOnClickListener { view -> onInputClick(view) }
        reasonInput.setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(v, hasFocus) }
        confirmButton.setOnClickListener { view -> onConfirmClick(view) }
        listContainer.setOnClickListener { view -> onListContainerClick(view) }
        forceLayout.setOnClickListener { view -> onForceClick(view) }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View?) {
        dismiss()
    }

    /**
     * 事由长度监听
     */
    private fun onReasonTextChanged(text: String) {
        // Shows the current length against 100; for example, 12 characters give "12/100". Nothing
        // here stops input beyond 100.
        numberText.setText(text.length.toString() + "/100")
    }

    /**
     * 点击其他布局
     */
    private fun onOtherLayoutClick(view: View?) {
        reasonInput.showInput()
    }

    /**
     * 其他列表点击事件
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Hiding the keyboard and dropping the input's focus takes the box out of its active state
        // after a row is picked. The focus listener can then fire again on the next tap into the
        // box.
        hideInput()
        this.reasonInput.clearFocus()
        this.selectItem(false, position)
    }

    /**
     * 点击其他输入框
     */
    private fun onInputClick(view: View?) {
        // Tapping the box checks "other" and sets the list index to -1, which unticks every row.
        this.selectItem(true, -1)
    }

    /**
     * 其他焦点改变
     */
    private fun onInputFocusChanged(v: View?, hasFocus: Boolean) {
        // Only gaining focus switches to "other"; losing focus leaves the current choice as it is.
        if (hasFocus) {
            this.selectItem(true, -1)
        }
    }

    /**
     * 选择其他原因
     */
    private var inputChecked = false

    /**
     * 确定点击事件
     */
    private fun onConfirmClick(view: View?) {
        // Debouncing keeps a quick double tap from running submit, and so the callback, twice.
        ClickDebouncer.checkRapidClick {
            submit()
        }
    }

    /**
     * 点击事件穿透
     */
    private fun onListContainerClick(view: View?) {
        focusInput()
    }

    /**
     * Takes focus away from the text box by giving it to containerView. The view is made visible
     * and focusable in touch mode first, because requestFocus in touch mode does nothing on a view
     * that lacks these.
     */
    private fun focusInput() {
        hideInput()
        containerView.setVisibility(View.VISIBLE)
        containerView.setFocusable(true)
        containerView.setFocusableInTouchMode(true)
        containerView.requestFocus()
    }

    /**
     * 点击事件穿透
     */
    private fun onForceClick(view: View?) {
        focusInput()
    }

    /**
     * 确定
     */
    private fun submit() {
        var reason: String? = null

        // The box is read even when a list row is chosen, but the value is then overwritten, so
        // typed text is returned only while "other" is checked.
        reason = reasonInput.getText().toString().trim()

        // With "other" checked, a box that is blank after trimming (for example "   ") keeps the
        // dialog open and shows a toast naming the title.
        if (inputChecked) {
            if (!StringUtils.isNotEmpty(reason)) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithString(
                        string.PleaseFill_x,
                        this.title
                    )
                )
                return
            }
        } else {
            // Rejects both "nothing selected" (-1) and an index that lies past the current list.
            if (selectedIndex < 0 || this.items.size <= this.selectedIndex) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithString(
                        string.PleaseChooseOrInput_x,
                        this.title
                    )
                )
                return
            }

            reason = items[selectedIndex]
            // The placeholder row is returned as an empty string rather than its display text, so
            // the callback gets "" for "do not choose for now".
            if (selectedIndex == 0 && StringUtils.equalsNullSafe(
                    reason,
                    ResourceHelper.getAppString(string.DoNotChooseForNow)
                )
            ) {
                reason = ""
            }
        }
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        this.dismiss() //先关闭本界面
        if (this.onResult != null) {
            this.onResult.invoke(reason) //回调方法
        }
    }

    /**
     * 选择项目
     */
    fun selectItem(inputChecked: Boolean = false, index: Int = -1) {
        // The only place where both selection fields change. Setting them together keeps the list
        // tick and the other radio in step.
        this.selectedIndex = index
        this.inputChecked = inputChecked

        this.otherImage.setImageResource(if (inputChecked) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default)

        // A full refresh is needed because whichever row was ticked before must now be redrawn
        // without its tick.
        adapter.notifyDataSetChanged() //刷新列表，确保与当前的索引或位置匹配
        // Confirm is enabled when "other" is checked or any row is chosen, including the
        // placeholder at index 0.
        this.confirmButton.setEnabled(inputChecked || this.selectedIndex != -1)
    }

    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.p_adapter_reason_item_choose, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val position = holder.layoutPosition - this.headerLayoutCount
            // A row is ticked when its layout position equals selectedIndex, and never while
            // "other" is checked.
            val checked = (!inputChecked && selectedIndex == holder.layoutPosition)

            holder.setText(R.id.tv_title, item)
                .setImageResource(
                    R.id.iv_select,
                    if (checked) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default
                )
                .setGone(
                    R.id.v_line,
                    (allowOther || position != data.size - 1)
                )
        }
    }
}
