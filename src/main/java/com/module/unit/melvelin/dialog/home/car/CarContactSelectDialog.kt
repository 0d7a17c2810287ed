/*
 * Shows a bottom sheet listing travelers so the user can pick one as the contact for a car
 * request, then returns the whole list with the pick first. Callers chain setTitle and
 * setTravelerList, then call build, which sets the layout and shows the dialog. The list stored by
 * setTravelerList is what initData hands to the lazily built adapter. The current pick lives in
 * selectTraveler. The row binder reads it, the item click handler replaces it and the confirm
 * button checks it.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R
import io.reactivex.rxjava3.core.Observable

/**
 * @describe 用车申请联系人选择对话框
 *
 */
class CarContactSelectDialog(context: Activity, private val selectListener: (MutableList<TravelerEntity>) -> Unit?) : BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {
    private val vTop: View by bindView(R.id.v_top)
    private val rvTraveler: RecyclerView by bindView(R.id.rv_traveler)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private var businessType = 0

    private var title = ""
    /**
     * The traveler shown as checked. It stays null until setTravelerList gets a non-empty list or
     * a row is tapped, and while null the confirm button only shows a toast.
     */
    private var selectTraveler: TravelerEntity? = null
    private var selectTravelerList: MutableList<TravelerEntity> = mutableListOf()

    fun build(businessType: Int) {
        this.businessType = businessType

        setContentView(R.layout.u_dialog_car_contact_select)
        show()
    }

    fun setTitle(title: String): CarContactSelectDialog {
        this.title = title
        return this
    }

    fun setTravelerList(selectTravelerList: MutableList<TravelerEntity>?): CarContactSelectDialog {
        this.selectTravelerList = JSONTools.copyToList(selectTravelerList, Array<TravelerEntity>::class.java)
        // The first entry of the list passed in becomes the default pick. A null or empty list
        // leaves the previous pick as it is. Rows are matched by ID rather than by reference, so
        // this still highlights the matching row in the stored list.
        if (null != selectTravelerList && selectTravelerList.size > 0) {
            selectTraveler = selectTravelerList[0]
        }
        return this
    }

    override fun initEvent() {
        vTop.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The title fills the placeholder of the "please select" message, so the toast
                // names what is missing.
                if (null == selectTraveler) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, title))
                    return@isFastDoubleClick
                }

                // The pick is placed ahead of the full list, which already contains it, so
                // distinct keeps its first occurrence. For example, with A, B, C and B picked, the
                // input B, A, B, C becomes B, A, C.
                mutableListOf<TravelerEntity>().apply {
                    add(selectTraveler!!)
                    addAll(selectTravelerList)

                    // Selected traveler first, duplicates removed by ID
                    val disposable = Observable.fromIterable(this@apply)
                            .distinct { it.getID() }
                            .toList()
                            .subscribe { list ->
                                selectListener(list)
                            }

                    // The disposable is passed to addSubscribe with the dialog's other
                    // subscriptions.
                    addSubscribe(disposable)
                }
                // No scheduler is applied to the Observable, so the listener has already run
                // before the dialog closes here.
                dismiss()
            }
        }
    }

    override fun initData() {
        // The first access to travelerAdapter builds it and attaches it to rvTraveler.
        travelerAdapter.setNewData(selectTravelerList)
    }

    //-------------------------------------对话框属性相关---------------------------------------------

    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_bottom

    override fun setHeight() = fullHeight(0.85)

    /**
     * Taps outside do nothing; the vTop view above the sheet handles closing instead.
     */
    override fun setCanceledOnTouchOutside() = false

    override fun setGravity() = Gravity.BOTTOM

    //---------------------------------------Adapter相关----------------------------------------------

    private inner class TravelerAdapter(data: MutableList<TravelerEntity>) : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_car_contact_item, data) {

        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            // Rows are compared by ID, so a copy of the same traveler still shows as checked.
            val isSelect = if (null != selectTraveler) {
                StrUtil.equals(selectTraveler?.getID(), item.getID())
            } else false

            holder
                    .setText(R.id.tv_name, item.getDisplayName())
                    .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile()))
                    .setText(R.id.tv_phone, item.getMobile())
                    .getView<CheckBox>(R.id.cb_select).isChecked = isSelect
        }
    }

    /**
     * Building the adapter also sets up the RecyclerView, so the list is wired only once, whenever
     * the adapter is first used.
     */
    private val travelerAdapter: TravelerAdapter by lazy {
        TravelerAdapter(mutableListOf()).apply {
            this.headerWithEmptyEnable = true

            setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = true

            setOnItemClickListener { adapter, _, position ->
                hideInput()
                // A tap replaces the single pick. Redrawing every row clears the checkbox on the
                // row that was checked before.
                selectTraveler = adapter.getItem(position) as TravelerEntity
                notifyDataSetChanged()
            }

            rvTraveler.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }
}
