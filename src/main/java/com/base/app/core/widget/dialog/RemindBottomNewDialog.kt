/*
 * Both files show reminder entries as a bottom sheet that takes the height returned by
 * fullHeight(0.6). This one uses a RecyclerView. The caller sets a title with withTitle, then
 * calls showReminders, which stores the list, inflates the layout and shows the dialog. initData
 * then wires the list into a RemindBottomAdapter and puts the title on the title bar. The title
 * bar's right action and the background view both dismiss the dialog.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog

class RemindBottomNewDialog(context: Activity) : BaseDialog(context) {

    private val topBarLazy = bindView<XmlTitleBar>(this, R.id.top_bar_container)
    private val recyclerViewLazy = bindView<RecyclerView>(this, R.id.rv_remid_bottom)
    private val backgroundLazy = bindView<View>(this, R.id.v_bg)

    /**
     * Both fields are read only in initData. Set them before showing: nothing here pushes a later
     * change into the views.
     */
    private var title: String? = null
    private var reminders: MutableList<RemindEntity>? = null

    private val topBar: XmlTitleBar get() = topBarLazy.value

    val recyclerView: RecyclerView get() = recyclerViewLazy.value

    private val backgroundView: View get() = backgroundLazy.value

    override fun initData() {
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        // The adapter is built over the list held in reminders, and showReminders replaces null
        // with an empty list.
        recyclerView.adapter = RemindBottomAdapter(reminders)
        // A null title shows as an empty title.
        topBar.setTitle(title ?: "")
    }

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
        backgroundView.setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {}

    override fun onClick(v: View) {}

    fun withTitle(title: String?): RemindBottomNewDialog {
        this.title = title
        return this
    }

    /**
     * The list is stored before setContentView and show. Call withTitle first, because the title
     * is not applied again after initData.
     */
    fun showReminders(reminders: MutableList<RemindEntity>?) {
        this.reminders = reminders ?: mutableListOf()
        setContentView(R.layout.hs_dialog_remid_bottom_new)
        show()
    }

    class RemindBottomAdapter(reminders: MutableList<RemindEntity>?) :
        BaseQuickAdapter<RemindEntity, BaseViewHolder>(R.layout.hs_adapter_remid_bottom_new, reminders) {
        override fun convert(holder: BaseViewHolder, item: RemindEntity) {
            holder.setText(R.id.tv_title, item.title)
                .setGone(R.id.tv_title, StringUtils.hasText(item.title))
                .setText(R.id.tv_content, item.content)
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.6)
    }

}
