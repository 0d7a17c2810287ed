/*
 * Shows a centered confirmation dialog that lists train passengers and reports the user's choice
 * through listener. showPassengers stores the list, using an empty one for null, then sets the
 * layout and shows the dialog. initData hands that list to a lazily built adapter, and initEvent
 * wires the two buttons. Each button dismisses the dialog and then calls listener, with 0 for
 * modify and 1 for book.
 */
package com.module.unit.melvelin.dialog.home.train.book

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.order.TrainPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout

class TrainFirstBookDialog(context: Activity, val listener: (type: Int) -> Unit) : BaseDialog(context, style.DialogTheme) {

    private val passengerListView by bindView<RecyclerView>(id.rv_passenger)
    private val modifyView by bindView<TextView>(id.tv_modify)
    private val bookView by bindView<TextView>(id.tv_book)

    /**
     * initData reads this, and showPassengers replaces it before setting the layout, so the list
     * passed there is the one the adapter receives.
     */
    var passengers: MutableList<TrainPassengerEntity> = ArrayList()

    override fun setWidth(): Int = WRAP_CONTENT

    override fun setHeight(): Int = WRAP_CONTENT

    override fun setGravity(): Int = Gravity.CENTER

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setAnimation(): Int = style.animation_dialog_show

    /**
     * Building the adapter also attaches it to passengerListView, so the first read must come
     * after the content view holding rv_passenger is set.
     */
    val adapter: PassengerItemAdapter by lazy {
        PassengerItemAdapter(ArrayList()).apply {
            // Child clicks only go through the rapid-click check
            setOnItemChildClickListener { _, _, _ ->
                ClickDebouncer.isRapidClick()
            }
            passengerListView.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun initData() {
        adapter.setNewData(passengers)
    }

    override fun initEvent() {
        modifyView.setOnClickListener {
            dismiss()
            // Dismissal comes before the callback, so the listener runs while this dialog is
            // already closing.
            listener(0)
        }

        bookView.setOnClickListener {
            dismiss()
            listener(1)
        }
    }

    /**
     * A null argument becomes an empty list, so initData never passes null to the adapter; a
     * non-null list is stored as is.
     */
    fun showPassengers(passengers: MutableList<TrainPassengerEntity>?) {
        this.passengers = if (null == passengers) {
            ArrayList()
        } else {
            passengers
        }

        setContentView(layout.u_dialog_train_first_book)

        show()
    }

    class PassengerItemAdapter(data: MutableList<TrainPassengerEntity>?)
        : BaseQuickAdapter<TrainPassengerEntity, BaseViewHolder>(
            layout.u_adapter_first_passenger_item, data) {

        override fun convert(helper: BaseViewHolder, item: TrainPassengerEntity) {
            // Subtracting the header count makes the first passenger row 0 even when headers
            // exist; with one header, layout position 1 gives 0.
            val position = helper.layoutPosition - headerLayoutCount
            // A missing credential yields empty strings, so the name title is still formatted and
            // the credential fields are cleared instead of keeping a recycled row's text.
            val credentialNo = item.credential?.credentialNo ?: ""
            val credentialTitle = item.credential?.credentialName ?: ""
            // v_line shows on every row past the first, so only the first passenger has none.
            helper.setGone(id.v_line, position > 0)
                    .setText(id.tv_name_title, ResourceHelper.formatResWithString(string.Name_x, credentialTitle))
                    .setText(id.tv_name, item.name)
                    .setText(id.tv_credential_title, credentialTitle)
                    .setText(id.tv_credential_info, credentialNo)
                    .setText(id.tv_mobile, item.displayMobile)
        }
    }
}
