/*
 * Lets the user pick any number of extra dates for ticket grabbing from a three-column grid and
 * reports them on confirm. build fills snatchDateList, leaving out the departure date of the given
 * route, then shows the dialog. initEvent hands that same list to the adapter, and taps change its
 * entries in place. Confirm collects the keys of the checked entries and passes them, together
 * with the list, to the listener before closing.
 */
package com.module.unit.melvelin.dialog.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.map.MapEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 抢票日期
 */
class TrainSnatchDateDialog(
    context: Activity,
    private val listener: ((snatchMapEntities: List<MapEntity>, snatchDates: List<String>) -> Unit)?
) : BaseDialog(context) {
    private val rvSnatchDate: RecyclerView by bindView(R.id.rv_snatch_date)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * When a route is given, entries are added from the caller's list as the same objects, so
     * check flags set here show up in those objects.
     */
    private var snatchDateList: MutableList<MapEntity> = ArrayList()

    init {
        snatchDateList = ArrayList()
    }

    /**
     * initEvent creates the adapter from the list this method assigns, so the list must be set
     * before that runs.
     */
    fun build(snatchDates: List<MapEntity>?, trainRouteGo: TrainRouteBean?) {
        snatchDateList = ArrayList()

        if (trainRouteGo != null) {
            // An entry whose key equals the departure day formatted by DateTools.forYMD is
            // dropped; every other entry is kept in its order.
            val trainDate = DateTools.forYMD(trainRouteGo.departureDateTime)
            if (snatchDates != null && snatchDates.size > 0) {
                snatchDates.forEach {
                    if (StrUtil.notEquals(trainDate, it.key)) {
                        snatchDateList.add(it)
                    }
                }
            }
        } else {
            // Without a route, no date is filtered out.
            snatchDateList = StrUtil.buildList(snatchDates)
        }

        setContentView(R.layout.dialog_train_snatch_date)
        show()
    }

    override fun initView() {
        // 关闭窗
        val topBar = findViewById<TitleBar>(R.id.top_bar_container)
        topBar.setRightClickListener {
            dismiss()
        }

        // 确定
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val snatchDates: MutableList<String> = ArrayList()
                // Keys are gathered in list order. An empty list gives an empty selection, and the
                // listener is still called.
                if (snatchDateList.size > 0) {
                    snatchDateList.forEach {
                        if (it.isChecked) {
                            // Each checked entry's key becomes a date string. The full list is
                            // passed too, so the caller gets every entry's check state.
                            snatchDates.add(it.key)
                        }
                    }
                }
                listener?.invoke(snatchDateList, snatchDates)

                dismiss()
            }
        }
    }

    override fun initEvent() {
        val adapter = DateAdapter(snatchDateList)
        // 布局管理器
        val layoutManager = GridLayoutManager(getActivity(), 3)
        rvSnatchDate.layoutManager = layoutManager
        rvSnatchDate.setHasFixedSize(true)
        rvSnatchDate.isNestedScrollingEnabled = false
        rvSnatchDate.adapter = adapter
        // Each tap changes only the tapped entry, so several dates can be checked at once, unlike
        // the single choice in the deadline dialog.
        adapter.setOnItemClickListener { _, _, position ->
            if (snatchDateList.size > position) {
                snatchDateList[position].setChecked()

                // The whole list is redrawn so that the changed flag repaints the cell.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    //--------------------------------------Adapter-----------------------------------------------

    // 抢票日期 rec Adapter
    private inner class DateAdapter(data: MutableList<MapEntity>) :
        BaseQuickAdapter<MapEntity, BaseViewHolder>(R.layout.adapter_snatch_date, data) {
        /**
         * Checked dates use red text and a red border; the others use the default text color on a
         * gray background.
         */
        override fun convert(holder: BaseViewHolder, item: MapEntity) {
            holder.setText(R.id.tv_name, item.value)
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(
                        getActivity(), if (item.isChecked) com.custom.widget.R.color.red_0
                        else com.custom.widget.R.color.text_default
                    )
                )
                .setBackgroundResource(
                    R.id.fl_snatch_date,
                    if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3
                    else com.base.app.core.R.drawable.bg_gray_default_r_3
                )
        }
    }
}
