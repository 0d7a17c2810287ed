/*
 * Shows a dialog with the u_dialog_test layout: build sets the content view and then shows it,
 * while the init and click hooks do nothing.
 */
package com.module.unit.melvelin.dialog

import android.app.Activity
import android.view.View

import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TestDialog(context: Activity) : BaseDialog(context) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)

    fun build() {
        setContentView(R.layout.u_dialog_test)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {

    }

    override fun initData() {
    }

    override fun onClick(v: View) {

    }
}
