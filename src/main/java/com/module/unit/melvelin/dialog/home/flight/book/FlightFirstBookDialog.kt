/*
 * Shows a centered, wrap-content dialog listing flight passengers before a first booking, and
 * reports the user's choice through one callback. The caller passes passengers to
 * showWithPassengers, which stores them, sets the layout and shows the dialog. initData then hands
 * the stored list to the lazily built adapter, and that first access also wires up the
 * RecyclerView. Both buttons close the dialog before invoking the callback: 0 for modify and 1 for
 * book.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

//首次预定对话框
class FlightFirstBookDialog(
    context: Activity,
    val onItemClickListener: (Int) -> Unit
) : BaseDialog(context, LibR.style.DialogTheme) {

    private val passengerList by bindView<RecyclerView>(R.id.rv_passenger)
    private val modifyBtn by bindView<TextView>(R.id.tv_modify)
    private val bookBtn by bindView<TextView>(R.id.tv_book)

    // 乘机人列表
    private var passengers = mutableListOf<FlightPassengerEntity>()

    // 乘机人列表适配器
    private val passengerAdapter: PassengerItemAdapter by lazy {
        // Built on first use in initData, so the content view must already be set for
        // passengerList to resolve. The same block installs a vertical LinearLayoutManager and
        // attaches this adapter to the list.
        PassengerItemAdapter(mutableListOf()).apply {
            this.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnItemChildClickListener
            }

            passengerList.layoutManager = LinearLayoutManager(context)
            passengerList.setHasFixedSize(true)
            passengerList.isNestedScrollingEnabled = false
            passengerList.adapter = this
        }
    }

    override fun initData() {
        // Uses whatever showWithPassengers stored last. A null input there becomes an empty list,
        // so the adapter shows no rows instead of failing.
        passengerAdapter.setNewData(passengers)
    }

    override fun initEvent() {
        modifyBtn.setOnClickListener {
            // 0 is the modify choice and 1 below is the book choice. Each closes the dialog first
            // and then calls back.
            dismiss()
            onItemClickListener.invoke(0)
        }
        bookBtn.setOnClickListener {
            dismiss()
            onItemClickListener.invoke(1)
        }
    }

    /**
     * 显示对话框
     */
    fun showWithPassengers(p: MutableList<FlightPassengerEntity>?) {
        // The passengers must be stored before setContentView and show, because initData reads
        // this field when it fills the list.
        passengers = p ?: mutableListOf()
        setContentView(R.layout.u_dialog_flight_first_book)
        show()
    }

    override fun setGravity(): Int = Gravity.CENTER

    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setAnimation(): Int = LibR.style.animation_dialog_show

    // 乘机人列表adapter
    class PassengerItemAdapter(data: MutableList<FlightPassengerEntity>) :
        BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder>(
            R.layout.u_adapter_first_passenger_item,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: FlightPassengerEntity) {
            // Subtracts header rows so the first passenger is index 0 whatever headers the adapter
            // carries. For example, with one header, layout position 1 maps to 0.
            val position = helper.layoutPosition - headerLayoutCount

            // A missing credential leaves both the credential title and number empty, and the name
            // title is formatted with an empty string.
            val cre = item.credential
            val creNo = cre?.credentialNo ?: ""
            val voucherName = cre?.credentialName ?: ""

            // v_line shows on every passenger row but the first.
            helper.setGone(R.id.v_line, position > 0)
                .setText(
                    R.id.tv_name_title,
                    ResourceHelper.formatResWithString(BaseR.string.Name_x, voucherName)
                )
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_credential_title, voucherName)
                .setText(R.id.tv_credential_info, creNo)
                .setText(R.id.tv_mobile, item.displayMobile)
        }
    }
}
