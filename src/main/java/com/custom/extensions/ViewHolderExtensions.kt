package com.custom.extensions

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 设置列表行中文本控件的提示文字，返回 holder 以便链式调用（同 setText）
 */
fun BaseViewHolder.setTextHint(@IdRes viewId: Int, hint: CharSequence?): BaseViewHolder {
    getView<TextView>(viewId).hint = hint
    return this
}

/**
 * 设置列表行中文本控件的提示文字颜色，返回 holder 以便链式调用（同 setTextColor）
 */
fun BaseViewHolder.setHintTextColor(@IdRes viewId: Int, @ColorInt color: Int): BaseViewHolder {
    getView<TextView>(viewId).setHintTextColor(color)
    return this
}
