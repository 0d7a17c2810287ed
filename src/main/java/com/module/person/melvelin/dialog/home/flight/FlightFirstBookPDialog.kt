/*
 * Shows a centered, wrap-sized confirmation dialog that lists flight passengers and reports the
 * user's choice as an integer through the constructor callback. Callers pass the list to
 * showPassengers, which stores it, sets the layout and shows the dialog. initData then hands that
 * list to the lazily built adapter, and that first use of the adapter also attaches it to the
 * RecyclerView. Each of the two buttons dismisses the dialog and then passes 0 for modify or 1 for
 * book.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

class FlightFirstBookPDialog(context: Activity, private val resultListener: (result: Int) -> Unit) : BaseDialog(context, LibR.style.DialogTheme) {

    private val passengerList by bindView<RecyclerView>(R.id.rv_passenger)
    private val modifyView by bindView<TextView>(R.id.tv_modify)
    private val bookView by bindView<TextView>(R.id.tv_book)

    /**
     * Replaced as a whole by showPassengers, and handed to the adapter in initData, so the adapter
     * shows this same list object.
     */
    var passengers: MutableList<FlightPassengerEntity> = ArrayList()

    // 适配器
    private val adapter: PassengerItemAdapter by lazy { createAdapter(context) }

    override fun initData() {
        adapter.setNewData(passengers)
    }

    override fun initEvent() {
        modifyView.setOnClickListener { onModifyClick() }
        bookView.setOnClickListener { onBookClick() }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }


    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Builds the adapter with an empty list and configures passengerList inside apply. Because
     * adapter is lazy, this runs on its first access in initData rather than at construction.
     */
    private fun createAdapter(context: Activity): PassengerItemAdapter {
        return PassengerItemAdapter(ArrayList()).apply {
                setOnItemChildClickListener { _, _, _ ->
                    // 重复点击拦截
                    if (ClickDebouncer.isRapidClick()) {
                        return@setOnItemChildClickListener
                    }
                }

                passengerList.layoutManager = LinearLayoutManager(context)
                passengerList.setHasFixedSize(true)
                passengerList.isNestedScrollingEnabled = false
                passengerList.adapter = this
        }
    }

    /**
     * 乘机人项的Adapter
     */
    inner class PassengerItemAdapter(data: MutableList<FlightPassengerEntity>)
        : BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder>(R.layout.p_adapter_first_passenger_item, data) {

        override fun convert(helper: BaseViewHolder, item: FlightPassengerEntity) {
            // The row's position minus any header rows. For example, layoutPosition 3 with one
            // header gives 2.
            val index = helper.layoutPosition - headerLayoutCount
            var credentialNo = ""
            var credentialName = ""

            // A passenger without a credential leaves both strings empty, and a null field inside
            // the credential also becomes empty.
            item.credential?.let {
                credentialNo = it.credentialNo ?: ""
                credentialName = it.credentialName ?: ""
            }

            // The v_line view shows on every row after the first.
            helper.setGone(R.id.v_line, index > 0)
                .setText(R.id.tv_name_title, ResourceHelper.formatResWithString(BaseR.string.Name_x, credentialName))
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_credential_title, credentialName)
                .setText(R.id.tv_credential_info, credentialNo)
                .setText(R.id.tv_mobile, item.getDisplayMobile())
        }
    }

    /**
     * 修改
     */
    private fun onModifyClick() {
        // The dialog is dismissed before the callback runs, so the caller acts once it is closing.
        // 0 means modify.
        dismiss()
        resultListener.invoke(0)
    }

    /**
     * 预定
     */
    private fun onBookClick() {
        // 1 means book, with the same dismiss-then-callback order as onModifyClick.
        dismiss()
        resultListener.invoke(1)
    }

    /**
     * 显示乘机人信息
     */
    fun showPassengers(list: MutableList<FlightPassengerEntity>?) {
        // A null list becomes an empty one. It is stored before setContentView and show so that
        // initData finds it in place.
        passengers = list ?: ArrayList()

        setContentView(R.layout.p_dialog_flight_first_book)
        show()
    }
}
