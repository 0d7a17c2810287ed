package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lib.app.core.base.widget.compose.BaseComposeDialog

class RemindTipsBottomDialog(context: Activity) : BaseComposeDialog(context) {

    /**
     * Held as Compose state so changing items or title recomposes the shown content.
     */
    private var items: List<RemindEntity> by mutableStateOf(emptyList())
    private var title: String by mutableStateOf("")

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return MATCH_PARENT
    }

    override fun setHeight(): Int {
        return screenHeight(0.6)
    }

    /**
     * A null list becomes empty, and the dialog is shown even when there are no items.
     */
    fun showItems(items: List<RemindEntity>?) {
        this.items = items?: emptyList()
        super.showDialog()
    }

    /**
     * Returns this so the title can be chained before showItems.
     */
    fun withTitle(title: String?): RemindTipsBottomDialog {
        this.title = title?: ""
        return this
    }

    @Composable
    override fun BuildComposeDialogUI() {

        showRemindTipsScreen(title, items) {
            dismiss()
        }
    }
}
