/*
 * Shows a bottom-anchored dialog that lists bookable business items through ApplyBookItemAdapter.
 * showWithTitle stores the title, sets the layout and shows the dialog, and initData then fills
 * the top bar and passes books to the adapter. Picking a row's action passes its Int to listener
 * and closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.apply.ApplyBookItemBean
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.adapter.ApplyBookItemAdapter

class ApplyBookDialog(activity: Activity, val books: MutableList<ApplyBookItemBean>?, val listener: ((Int) -> Unit)) :
    BaseDialog(activity) {
    var title: String? = null
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    val recyclerView by bindView<RecyclerView>(R.id.rv_book_apply)

    /**
     * Built on first access (initData reads it), so the content view must already be set because
     * it reads recyclerView; that first access also adds the footer, sets the layout manager and
     * attaches the adapter.
     */
    val adapter: ApplyBookItemAdapter by lazy {
        val adapter = ApplyBookItemAdapter(ArrayList()) {
            listener(it)
            dismiss()
        }

        val footView = LayoutInflater.from(this@ApplyBookDialog.getActivity())
            .inflate(com.base.app.core.R.layout.hs_view_foot_type_2, null)
        adapter.addFooterView(footView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    fun showWithTitle(title: String?) {
        this.title = title

        setContentView(R.layout.u_dialog_apply_book)

        show()
    }

    override fun initData() {
        topBar.setTitle(title ?: "")
        adapter.setNewData(books)
    }

    /**
     * The title bar's right action and the background view both close the dialog without calling
     * listener.
     */
    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }
}
