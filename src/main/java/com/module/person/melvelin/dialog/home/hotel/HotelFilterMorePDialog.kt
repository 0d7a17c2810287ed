/*
 * Shows a list of header and value rows with a letter sidebar that jumps to headers. Picking a row
 * that carries an item reports that entity to itemSelectListener and closes the dialog. setItems
 * stores the rows and sets the content view, and withTitle stores the title. initData reads this
 * stored state to fill the title bar, the sidebar letters and the adapter. The adapter is created
 * lazily and binds itself to the list on first use.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.view.LetterIndexView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * itemSelectListener may be null, in which case a pick only closes the dialog.
 */
class HotelFilterMorePDialog(activity: Activity, private val itemSelectListener: ((HotelFilterShowEntity) -> Unit)?) : BaseDialog(activity, true) {

    private val topBarView: XmlTitleBar by bindView(R.id.top_bar_container)
    private val listView: RecyclerView by bindView(R.id.rv_list)
    private val sideView: LetterIndexView by bindView(R.id.side_view)

    private var title: String? = null
    private var items: MutableList<HotelFilterShowEntity> = ArrayList()

    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): HotelFilterMultiAdapter {
        return HotelFilterMultiAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
        }.also {
            listView.layoutManager = LinearLayoutManager(getActivity())
            listView.adapter = it
        }
    }

    /**
     * Rows whose item is null are ignored and leave the dialog open. Any other row is passed
     * whole, header text included, to the listener.
     */
    private fun onItemClick(multiAdapter: HotelFilterMultiAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val multiEntity = multiAdapter.getItem(position)
        if (multiEntity?.item != null) {
            itemSelectListener?.invoke(multiEntity)
            dismiss()
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * Finds the first row whose header contains the letter, ignoring case, so a header such as
     * "AB" matches both A and B. With no match nothing scrolls, and offset 0 puts the found row at
     * the top.
     */
    private fun scrollToLetter(letter: String) {
        val position = adapter.data.indexOfFirst {
            it.header.contains(letter, ignoreCase = true)
        }
        if (position != -1) {
            val layoutManager = listView.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    fun withTitle(title: String?): HotelFilterMorePDialog {
        this.title = title
        return this
    }

    override fun initData() {

        topBarView.setTitle(title)

        // The sidebar letters are the header texts of the header rows, in list order, with
        // duplicates kept.
        val letters = items
            .filter { it.isHeader }
            .map { it.header }
            .toList()

        sideView.setLetters(letters)

        adapter.setNewData(items)
    }

    override fun initEvent() {
        topBarView.setBackClickListener { onBackClick(it) }

        sideView.setOnLetterChangeListener { letter ->
            scrollToLetter(letter)
        }
    }

    /**
     * A null list becomes empty. The layout is set here, not in the constructor.
     */
    fun setItems(items: MutableList<HotelFilterShowEntity>?) {
        this.items = items ?: ArrayList()

        setContentView(R.layout.p_dialog_hotel_filter_more)
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    class HotelFilterMultiAdapter(data: MutableList<HotelFilterShowEntity>) : BaseMultiItemQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(data) {

        init {
            // -99: header row, -100: value row
            addItemType(-99, CoreR.layout.hs_adapter_multi_title)
            addItemType(-100, CoreR.layout.hs_adapter_multi_value_type_2)
        }

        override fun convert(holder: BaseViewHolder, item: HotelFilterShowEntity) {

            // The index counts data rows only, so a header view added to the adapter does not
            // shift it. The divider's gone state depends on whether the row is past the first.
            val index = holder.layoutPosition - headerLayoutCount
            when (holder.itemViewType) {

                -99 -> {
                    holder.setText(R.id.tv_title, item.header)
                        .setGone(R.id.v_line, index > 0)
                }

                -100 -> {
                    holder.setText(R.id.tv_value, item.item?.name)
                }
            }
        }
    }
}
