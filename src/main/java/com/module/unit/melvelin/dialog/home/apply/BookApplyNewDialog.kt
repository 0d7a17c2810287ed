/*
 * Bottom sheet listing apply-booking entries, each with an icon, a name and either its own book
 * button or a column of child rows. A tap on any button passes that entry (parent or child) to the
 * listener and closes the dialog. build stores the title, sets the layout and shows the dialog,
 * and initData later fills the title bar and the list from segmentList. The list's RecyclerView is
 * set up lazily, on the first use of the adapter.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.apply.ApplyBookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class BookApplyNewDialog(
    context: Activity,
    private val segmentList: List<ApplyBookEntity>?,
    private val listener: (ApplyBookEntity) -> Unit
) : BaseDialog(context) {

    /**
     * Null until build sets it; initData shows an empty title in that case.
     */
    private var title: String? = null

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val rvBookApply by bindView<RecyclerView>(R.id.rv_book_apply)
    /**
     * The lazy block wires the layout manager and adapter on first access, so this setup runs once
     * and only after the content view exists.
     */
    private val bookApplyAdapter by lazy {
        BookApplyAdapter(mutableListOf()).apply {
            rvBookApply.layoutManager = LinearLayoutManager(context)
            rvBookApply.setHasFixedSize(true)
            rvBookApply.isNestedScrollingEnabled = false
            rvBookApply.adapter = this
        }
    }

    /**
     * The title defaults to empty and is stored before the content view is set and the dialog is
     * shown.
     */
    fun build(title:String = "") {
        this.title = title
        setContentView(R.layout.u_dialog_book_apply_new)
        show()
    }

    override fun setGravity(): Int { return Gravity.BOTTOM }
    override fun setHeight(): Int { return WindowManager.LayoutParams.WRAP_CONTENT }
    override fun initView() {}

    override fun initEvent() {
        // The title bar's right action closes the dialog without calling the listener.
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        topBar.title = title?:""
        // toMutableList hands the adapter a new list rather than the caller's; a null segmentList
        // passes null through.
        bookApplyAdapter.setNewData(segmentList?.toMutableList())
    }

    /**
     * No view id is handled here; taps are wired inside the adapter instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            else -> {

            }
        }
    }

    inner class BookApplyAdapter(data: MutableList<ApplyBookEntity>) : BaseQuickAdapter<ApplyBookEntity, BaseViewHolder>(R.layout.u_adapter_book_apply_new, data) {
        override fun convert(holder: BaseViewHolder, item: ApplyBookEntity) {
            holder.setText(R.id.tv_name, item.businessName)
                .setText(R.id.tv_book, ResUtils.getStr(if (item.businessType == -13) com.base.app.core.R.string.GoEnquiry else com.base.app.core.R.string.GoBook))
                .setImageResource(R.id.iv_icon, getOrderIcon(item.businessType))

            // An entry counts as having children only when applyBookList is non-null and
            // non-empty.
            val hasChildBook = if (item.applyBookList != null && item.applyBookList.size > 0) true else false
            // The parent's own book button is visible only when there are no children, since each
            // child then carries its own button.
            holder.setGone(R.id.v_child_line, hasChildBook).setVisible(R.id.tv_book, !hasChildBook)
            holder.getView<LinearLayout>(R.id.ll_child_container).apply {
                // The container is emptied first, so rebinding the same holder does not add
                // duplicate child rows.
                removeAllViews()
                if (item.applyBookList != null && item.applyBookList.size > 0) {
                    // The running index lets buildChildBook tell the first child from later ones.
                    var index = 0
                    item.applyBookList.forEach {
                        addView(buildChildBook(index, it))
                        index++
                    }
                }
            }

            holder.getView<TextView>(R.id.tv_book).setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // The listener receives the parent entry, then the dialog closes.
                    listener(item)
                    dismiss()
                }
            }
        }

        private fun buildChildBook(index : Int, child: ApplyBookEntity): View {
            // Inflating with a null parent means the layout_* attributes on the XML root are not
            // applied.
            return LayoutInflater.from(context).inflate(R.layout.u_view_book_apply, null).apply {
                val v_top_line = findViewById<View>(R.id.v_top_line)
                val tv_child_name = findViewById<TextView>(R.id.tv_child_name)
                val tv_child_book = findViewById<TextView>(R.id.tv_child_book)

                // The top divider appears only from the second child on; with three children it is
                // hidden on the first and shown on the other two.
                v_top_line.visibility = if (index > 0) View.VISIBLE else View.GONE
                tv_child_name.text = child.businessName
                tv_child_book.setOnClickListener {
                    ClickDelayUtils.isFastDoubleClick {
                        // A child's tap passes the child entry, not its parent.
                        listener(child)
                        dismiss()
                    }
                }
            }
        }

        private fun getOrderIcon(bookType: Int): Int {
            // Types 1, 6 and -13 map to the plane icon, 2 and 11 to hotel, 10 to train, 14 to car,
            // and any other type to apply_code.
            return when (bookType) {
                1 -> com.base.app.core.R.mipmap.plane
                6 -> com.base.app.core.R.mipmap.plane
                -13 -> com.base.app.core.R.mipmap.plane

                2 -> com.base.app.core.R.mipmap.hotel
                11 -> com.base.app.core.R.mipmap.hotel
                10 -> com.base.app.core.R.mipmap.train
                14 -> com.base.app.core.R.mipmap.car
                else -> com.base.app.core.R.mipmap.apply_code
            }
        }
    }
}
