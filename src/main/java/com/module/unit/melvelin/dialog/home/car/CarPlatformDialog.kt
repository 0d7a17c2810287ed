/*
 * Shows a bottom sheet with a grid of car platforms, three per row, where the user picks one and
 * confirms it. build stores the list and the preselected entry, then sets the layout and shows the
 * dialog. initEvent links the grid to an inner adapter. Tapping a cell replaces selectPlatform and
 * redraws the grid, and confirm passes selectPlatform to the callback and closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 功能：平台选择弹窗
 */
class CarPlatformDialog constructor(context: Activity, private val callback: (CarPlatformEntity?) -> Unit)
    : BaseDialog(context) {

    /**
     * Null until build runs. build turns a null argument into an empty list, so the grid then has
     * no cells instead of failing.
     */
    private var platformList: List<CarPlatformEntity>? = null
    /**
     * The current choice, read by the adapter and changed by the click handler. It stays null when
     * build got none and no cell has been tapped.
     */
    private var selectPlatform: CarPlatformEntity? = null

    private val rvCarPlatform by bindView<RecyclerView>(R.id.rv_car_platform)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Both fields are assigned before the layout is set and the dialog is shown.
     */
    fun build(selectPlatform: CarPlatformEntity?, platforms: List<CarPlatformEntity>?) {
        this.platformList = platforms ?: ArrayList()
        this.selectPlatform = selectPlatform

        setContentView(R.layout.u_dialog_car_platform)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * This and setCanceled both return false, so the close icon and the confirm button are the
     * exits wired in this class.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setCanceled(): Boolean = false

    override fun initView() {
        findViewById<ImageView>(R.id.iv_bar_right).setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The selection is passed even when it is null. The close icon dismisses without
                // calling the callback.
                callback.invoke(selectPlatform)
                dismiss()
            }
        }
    }

    override fun initEvent() {
        val adapter = CarPlatformAdapter(platformList ?: ArrayList())
        rvCarPlatform.layoutManager = GridLayoutManager(getActivity(), 3)
        rvCarPlatform.setHasFixedSize(true)
        rvCarPlatform.isNestedScrollingEnabled = false
        rvCarPlatform.adapter = adapter
        // The size check ignores positions outside the list. A valid tap stores the entity, and
        // notifyDataSetChanged rebinds every cell so the old highlight clears.
        adapter.setOnItemClickListener { _, _, position ->
            if (platformList != null && platformList!!.size > position) {
                selectPlatform = platformList!![position]
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {

    }

    /**
     * An inner class, so convert can read the dialog's current selectPlatform each time a cell is
     * bound.
     */
    private inner class CarPlatformAdapter constructor(data: List<CarPlatformEntity>)
        : BaseQuickAdapter<CarPlatformEntity, BaseViewHolder>(R.layout.u_adapter_car_platform, data as MutableList<CarPlatformEntity>) {

        override fun convert(holder: BaseViewHolder, item: CarPlatformEntity) {
            // A cell counts as selected when its code equals the selected platform's code. For
            // example, with the third platform chosen, only that cell gets red text and the red
            // bordered background, and the rest get default text and a gray background.
            val check = StrUtil.equals(selectPlatform?.code ?: "", item.code)
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(getActivity(), if (check) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                    .setBackgroundResource(R.id.fl_snatch_date, if (check) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }
    }
}
