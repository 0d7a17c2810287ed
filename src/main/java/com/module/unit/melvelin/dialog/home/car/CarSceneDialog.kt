/*
 * Shows a bottom sheet with a grid of travel scenes, three per row, for picking one scene, and
 * returns the choice through the callback. build stores the list and the preselected scene, and
 * records in isCancel whether a scene was preselected. isCancel then controls outside touches and
 * the back key. Tapping a cell replaces selectScene and redraws the grid, and cells are matched by
 * id. Confirm will not close the dialog until a scene is chosen.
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
import com.base.app.core.model.entity.rank.TravelRankSceneEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

/**
 * 功能：场景选择弹窗
 */
class CarSceneDialog constructor(context: Activity, private val callback: (TravelRankSceneEntity?) -> Unit)
    : BaseDialog(context) {

    private var sceneList: List<TravelRankSceneEntity>? = null
    private var selectScene: TravelRankSceneEntity? = null
    /**
     * True only when build received a preselected scene. When it is false, an outside touch does
     * not close the dialog, and back finishes the host Activity.
     */
    private var isCancel = false

    private val rvCarScene by bindView<RecyclerView>(R.id.rv_car_scene)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    fun build(selectScene: TravelRankSceneEntity?, scenes: List<TravelRankSceneEntity>?) {
        this.sceneList = scenes ?: ArrayList()
        this.selectScene = selectScene
        // For example, opened with null, isCancel is false and the user must choose. Opened again
        // with the scene chosen earlier, isCancel is true.
        isCancel = selectScene != null

        setContentView(R.layout.u_dialog_car_scene)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun setCanceledOnTouchOutside(): Boolean = isCancel

    override fun setCanceled(): Boolean = false

    /**
     * Without a preselected scene, back closes the host Activity unless it is already finishing.
     * The return value is isCancel in both cases.
     */
    override fun onClickBackOperation(): Boolean {
        if (!isCancel && !getActivity().isFinishing) {
            getActivity().finish()
        }
        return isCancel
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_bar_right).setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // With no choice, a short toast is shown, built from the PleaseSelect_x format and
                // the CarScene label. return@isFastDoubleClick leaves only the lambda, so the
                // callback is not called and the dialog stays open.
                if (selectScene == null) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.CarScene))
                    return@isFastDoubleClick
                }

                callback.invoke(selectScene)
                dismiss()
            }
        }
    }

    override fun initEvent() {
        val adapter = CarSceneAdapter(sceneList ?: ArrayList())
        rvCarScene.layoutManager = GridLayoutManager(getActivity(), 3)
        rvCarScene.setHasFixedSize(true)
        rvCarScene.isNestedScrollingEnabled = false
        rvCarScene.adapter = adapter
        // The size check ignores positions outside the list. A valid tap stores the scene, and
        // notifyDataSetChanged rebinds all cells so only the new choice is highlighted.
        adapter.setOnItemClickListener { _, _, position ->
            if (sceneList != null && sceneList!!.size > position) {
                selectScene = sceneList!![position]
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {

    }

    /**
     * An inner class, so convert reads the dialog's current selectScene each time a cell is bound.
     */
    private inner class CarSceneAdapter constructor(data: List<TravelRankSceneEntity>)
        : BaseQuickAdapter<TravelRankSceneEntity, BaseViewHolder>(R.layout.u_adapter_car_scene, data as MutableList<TravelRankSceneEntity>) {

        override fun convert(holder: BaseViewHolder, item: TravelRankSceneEntity) {
            // A cell counts as selected when its id equals the selected scene's id. That cell gets
            // red text and the red bordered background, and the others get default text and gray.
            val check = StrUtil.equals(selectScene?.id ?: "", item.id)
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(getActivity(), if (check) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
                    .setBackgroundResource(R.id.fl_snatch_date, if (check) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }
    }
}
