/*
 * Bottom sheet single-choice picker that shows the titles of a SelectEntity list on one
 * NumberPicker and hands the chosen entity to the listener. Setters store the title and a default,
 * given as a title string, a TextView's text or a type value. build stores the list and shows the
 * dialog. initData picks the starting index and fills the wheel. The wheel then keeps
 * selectPostion in step, and confirm looks the entity up by that index.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppUtils

/**
 * 选择器
 */
class BottomPickerHsDialog(
    context: Activity,
    private val selectListener: ((SelectEntity<*>) -> Unit)?
) : BaseDialog(context) {

    /**
     * Index into selectList, where -1 means no selection.
     */
    private var selectPostion = -1
    private val topBar by bindView<HsTitleBar>(com.base.app.core.R.id.top_bar_container)
    private val vPicker by bindView<NumberPicker>(com.base.app.core.R.id.v_picker)
    private val tvConfirm by bindView<TextView>(com.base.app.core.R.id.tv_confirm)
    private var title: String? = null
    private var selectList = mutableListOf<SelectEntity<*>>()
    private var curValue: String? = null
    private var defaultType = -1//默认type

    /**
     * @param selectList 选择的集合
     */
    fun build(selectList: MutableList<SelectEntity<*>>?) {
        // A null list becomes an empty one, so later size checks need no null handling.
        this.selectList = selectList ?: mutableListOf()
        setContentView(com.base.app.core.R.layout.hs_dialog_bottom_picker_new)
        show()
    }

    fun setTitle(title: String?): BottomPickerHsDialog {
        this.title = title
        return this
    }

    fun setTitleId(titleId: Int): BottomPickerHsDialog {
        title = getString(titleId)
        return this
    }

    fun setDefault(curValue: String?): BottomPickerHsDialog {
        this.curValue = curValue
        return this
    }

    fun <M : TextView?> setDefault(tv: M): BottomPickerHsDialog {
        this.curValue = ResJavaUtils.getText(tv)
        return this
    }

    /**
     * 默认type
     */
    fun setDefault(defaultType: Int): BottomPickerHsDialog {
        this.defaultType = defaultType
        return this
    }

    override fun initEvent() {
        //点击背景关闭弹框
        findView<View>(com.base.app.core.R.id.v_bg).setOnClickListener { v: View? -> dismiss() }
        topBar.setRightClickListener { dismiss() }
        AppUtils.setPickerDividerStyle(vPicker)
        vPicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            this.selectPostion = newVal
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // An empty list or a -1 index skips the listener, but the dialog still closes.
                if (selectList.size > 0 && selectPostion >= 0) {
                    selectListener?.invoke(selectList[selectPostion])
                }
                dismiss()
            }
        }
    }

    override fun initData() {
        topBar.title = title
        // The default is the first item. Each later entity whose title equals curValue or whose
        // type equals defaultType overwrites it, so the last match wins.
        selectPostion = if (selectList.size > 0) 0 else -1
        var i = 0
        for (entity in selectList) {
            if (StrJavaUtil.equals(entity.title, curValue) || entity.type == defaultType) {
                selectPostion = i
            }
            i++
        }
        val selectListNames = arrayOfNulls<String>(selectList.size)
        i = 0
        for (entity in selectList) {
            selectListNames[i] = entity.title
            i++
        }
        // displayedValues is assigned before maxValue, so the wheel range never exceeds the label
        // count. With an empty list the wheel is left unset.
        if (selectListNames.isNotEmpty()) {
            vPicker.displayedValues = selectListNames
            vPicker.minValue = 0
            vPicker.maxValue = selectListNames.size - 1
            vPicker.value = selectPostion
        }
    }


    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
