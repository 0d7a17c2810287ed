/*
 * Shows a dialog that lists filter entries under header rows, with a letter index at the side that
 * jumps to a header. setData stores the list and sets the content view. initData then fills the
 * title, the side letters and the list, and initEvent wires the back button and the letter events.
 * Tapping an entry that has an item passes it to itemClickListener and closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.view.LetterIndexView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelFilterMoreDialog(
    activity: Activity,
    val itemClickListener: ((entity: HotelFilterShowEntity) -> Unit)? = null
) : BaseDialog(activity, true) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_list)
    private val sideView by bindView<LetterIndexView>(R.id.side_view)

    /**
     * Replaced by setData, which turns null into an empty list.
     */
    private var dataList: MutableList<HotelFilterShowEntity> = arrayListOf()

    private var title: String? = null

    fun setData(list: MutableList<HotelFilterShowEntity>?) {
        this.dataList = list ?: arrayListOf()

        setContentView(R.layout.u_dialog_hotel_filter_more)
    }

    /**
     * Chainable setter; the title reaches the title bar only in initData.
     */
    fun setTitle3(title: String?): HotelFilterMoreDialog {
        this.title = title
        return this
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * The first access installs the adapter on recyclerView with a vertical layout.
     */
    val adapter by lazy {
        HotelFilterMultiAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                val item: HotelFilterShowEntity = getItem(position) ?: return@setOnItemClickListener
                // Rows whose getItem is null are ignored, and the dialog stays open.
                if (item.getItem() == null) return@setOnItemClickListener
                itemClickListener?.invoke(item)
                dismiss()
            }
            this@HotelFilterMoreDialog.recyclerView.layoutManager = LinearLayoutManager(this@HotelFilterMoreDialog.getActivity())
            this@HotelFilterMoreDialog.recyclerView.adapter = this
        }
    }

    override fun initData() {
        topBar.setTitle(title)
        // The side letters follow the order of the header entries, one letter for each header.
        val headerList = dataList.filter { it.isHeader }
        val map = headerList.map { it.getHeader() }
        sideView.setLetters(map.toMutableList())
        adapter.setNewData(dataList)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }

        // Searches linearly for the first row whose header matches the letter, ignoring case, and
        // scrolls that row to the top. If nothing matches, the list stays where it is.
        sideView.setOnLetterChangeListener { letter ->
            var position = -1
            for (index in adapter.data.indices) {
                val data = adapter.data[index].getHeader()
                if (data.equals(letter, true)) {
                    position = index
                    break
                }
            }
            if (position != -1) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                manager?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    class HotelFilterMultiAdapter(data: MutableList<HotelFilterShowEntity>?) :
        BaseMultiItemQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(data) {
        init {
            // Row type -99 uses the title layout and -100 the value layout; each entity's item
            // type picks one of them.
            addItemType(-99, com.base.app.core.R.layout.hs_adapter_multi_title)
            addItemType(-100, com.base.app.core.R.layout.hs_adapter_multi_value_type_2)
        }

        override fun convert(holder: BaseViewHolder, item: HotelFilterShowEntity) {
            val headerLayoutCount = headerLayoutCount
            // Position within the data, excluding any header views.
            val position = holder.layoutPosition - headerLayoutCount
            when (holder.itemViewType) {
                -99 -> {
                    // The v_line divider shows only on the first row, e.g. a header at position 0
                    // keeps it and later headers hide it.
                    holder.setText(R.id.tv_title, item.getHeader())
                        .setGone(R.id.v_line, position > 0)
                }

                -100 -> {
                    holder.setText(R.id.tv_value, item.getItem()?.name)
                }
            }
        }
    }
}
