/*
 * Shows a bottom-sheet dialog whose NumberPicker lists the titles of SelectEntity items and passes
 * the confirmed entity to onSelected. Callers set the title and preselected title through the
 * chained setters, then call showWithEntities, which stores the list before setting the layout and
 * showing. initData turns the preselection into an index and fills the picker. The value listener
 * keeps selectedIndex in step with scrolling, and confirm hands entities[selectedIndex] to the
 * callback.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AndroidUtils

class SelectPickerDialog(context: Activity, private val onSelected:((SelectEntity<*>)->Unit)?) : BaseDialog(context) {

    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    val picker: NumberPicker by bindView(R.id.v_picker)
    val confirmButton: TextView by bindView(R.id.tv_confirm)

    private var entities: List<SelectEntity<*>> = arrayListOf()
    private var title: String? = null
    private var selectedTitle: String? = null
    private var selectedType: Int = -1
    /**
     * Index into entities of the current choice; -1 means there is nothing to select, which
     * happens when the list is empty.
     */
    private var selectedIndex = -1

    fun setDialogTitle(title: String?):SelectPickerDialog{
        this.title = title
        return this
    }

    fun setSelectedTitle(selectedTitle: String?): SelectPickerDialog{
        this.selectedTitle = selectedTitle
        return this
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    override fun initData() {
        topBar.setTitle(title)
        // Defaults to the first row, and the loop overwrites on every match, so the last match
        // wins: titles A, B, A with selectedTitle A give index 2.
        selectedIndex = if (entities.isNotEmpty()) 0 else -1
        entities.forEachIndexed { index, entity ->
            if (StringUtils.equalsNullSafe(entity.title, selectedTitle) || entity.type == selectedType) {
                selectedIndex = index
            }
        }
        val displayedTitles = entities.map { entity -> entity.title }.toTypedArray()
        if (displayedTitles.isNotEmpty()) picker.apply {
            displayedValues = displayedTitles
            minValue = 0
            // The range must match the titles array, so three titles give 0..2; an empty list
            // leaves the picker untouched.
            maxValue = displayedTitles.size - 1
            value = selectedIndex
        }
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { 
            dismiss()
        }
        topBar.setRightClickListener { dismiss() }
        AndroidUtils.setPickerDividerColor(picker)
        picker.setOnValueChangedListener { picker, _, newVal ->
            selectedIndex = newVal
        }
        confirmButton.setOnClickListener { onConfirm() }
    }

    fun showWithEntities(entities: List<SelectEntity<*>>?) {
        this.entities = entities ?: arrayListOf()
        setContentView(R.layout.hs_dialog_bottom_picker_new)
        show()
    }

    private fun onConfirm(){
        ClickDebouncer.checkRapidClick {
            // Keeps an empty list or unset index from reaching the lookup; the dialog just closes
            // without calling onSelected.
            if (entities.isEmpty() || selectedIndex < 0) {
                dismiss()
                return@checkRapidClick
            }
            val data = entities[selectedIndex]
            onSelected?.invoke(data)
            dismiss()
        }
    }
}
