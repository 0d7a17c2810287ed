/*
 * Full-screen Compose dialog that lists remind entries and removes them one by one as the user
 * acts on them. setItems replaces the list and shows the dialog only when the list is non-empty.
 * The screen's callback removes the entry at the given index, and the dialog dismisses itself once
 * the last entry is gone.
 */
package com.base.app.core.widget.dialog

import com.base.app.core.model.entity.remind.RemindEntity
import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import app.util.StringUtils

class RemindTipsCenterDialog(context: Activity) : BaseComposeDialog(context) {

    /**
     * A snapshot state list, so each removal recomposes RemindTipScreen.
     */
    private val items = mutableStateListOf<RemindEntity>()

    override fun setGravity(): Int = Gravity.CENTER

    override fun setWidth(): Int = MATCH_PARENT

    override fun setHeight(): Int = MATCH_PARENT

    override fun setAnimation(): Int = R.style.animation_dialog_show

    fun setItems(items: List<RemindEntity>?) {
        this.items.clear()
        this.items.addAll(StrUtil.buildList(items))
        // Empty input returns without showing; a dialog that is already open stays open with an
        // empty list.
        if (this.items.isEmpty()) return
        super.showDialog()
    }

    @Composable
    override fun BuildComposeDialogUI() {

        RemindTipScreen(items) { index ->
            if (items.size > index) {
                items.removeAt(index)
            }
            if (items.isEmpty()) {
                dismiss()
            }
        }
    }
}
