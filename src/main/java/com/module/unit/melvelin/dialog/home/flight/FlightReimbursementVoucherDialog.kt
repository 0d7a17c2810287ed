/*
 * Shows a full-height dialog, sliding in from the right, that lists flight reimbursement vouchers
 * per passenger. From it the user can preview each voucher file or go on to send the vouchers.
 * Callers chain setOrderNo and setResult, then call showVoucher with a position; showVoucher
 * stores the position, sets the layout and shows the dialog. initData loads the result's voucher
 * list into ItemAdapter, whose file rows open OrderFilePreviewActy with the file URL. The confirm
 * button opens OrderSendReimbursementVoucherDialog with the stored email, position and order
 * number.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.domestic.ReimbursementVoucherInfoEntity
import com.base.app.core.model.entity.flight.domestic.ReimbursementVoucherItemEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.web.OrderFilePreviewActy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.order.OrderSendReimbursementVoucherDialog
import com.lib.app.core.R as LibR

/**
 * 机票报销凭证信息介绍弹窗
 */
class FlightReimbursementVoucherDialog(context: Activity) : BaseDialog(context, true) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val itemList by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * Created on first read, which here is initData. That first read also gives itemList its
     * layout manager and attaches the adapter, so later reads reuse the same configured list.
     */
    val adapter by lazy {
        ItemAdapter(getActivity(), ArrayList()) {
            val intent = Intent(context, OrderFilePreviewActy::class.java)
            // Each preview tap starts a new activity carrying the tapped file's PDF URL as the
            // fileUrl extra.
            intent.putExtra("fileUrl", it)
            getActivity().startActivity(intent)
        }.also {
            itemList.layoutManager = LinearLayoutManager(getActivity())
            itemList.setHasFixedSize(true)
            itemList.isNestedScrollingEnabled = false
            itemList.adapter = it
        }
    }

    private var result: FlightReimbursementVoucherResult? = null
    private var orderNo: String? = null
    /**
     * Set only by showVoucher and passed unchanged to the send dialog.
     */
    private var position = 0

    override fun initView() {
        // empty
    }

    /**
     * 设置订单号
     */
    fun setOrderNo(orderNo: String?): FlightReimbursementVoucherDialog {
        this.orderNo = orderNo
        return this
    }

    /**
     * 设置数据
     */
    fun setResult(result: FlightReimbursementVoucherResult?): FlightReimbursementVoucherDialog {
        this.result = result
        return this
    }

    override fun initData() {
        // The list is taken from result as it stands when initData runs; a null result passes null
        // instead of a list.
        adapter.setNewData(result?.reimbursementVouchers)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }

        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Email and order number may each be null here if they were never set.
                OrderSendReimbursementVoucherDialog(getActivity())
                    .setEmail(result?.defaultEmail)
                    .showWithOrder(position, orderNo)
            }
        }
    }

    override fun setAnimation() = LibR.style.animation_popup_right

    override fun setHeight() = fullHeight()

    fun showVoucher(position: Int) {
        this.position = position
        setContentView(R.layout.u_dialog_flight_reimbursement_voucher_info)
        show()
    }


    /**
     * 凭证子项目
     */
    class ItemAdapter(private val activity: Activity,
                      data: MutableList<ReimbursementVoucherInfoEntity>?,
                      private val listener: ((pdfUrl: String) -> Unit)? = null)
        : BaseQuickAdapter<ReimbursementVoucherInfoEntity, BaseViewHolder>(R.layout.u_adapter_reimbursement_voucher_item, data) {

        /**
         * Binds one passenger: the name on top, then one file row per voucher file. The index is
         * passed so buildFileView knows which row is first.
         */
        override fun convert(holder: BaseViewHolder, item: ReimbursementVoucherInfoEntity) {
            // Subtracting the header count makes the first data row 0 even if headers are added to
            // the adapter.
            val layoutPosition = holder.layoutPosition - headerLayoutCount
            // setGone shows v_line on every row after the first, so only the first passenger row
            // has none.
            holder.setGone(R.id.v_line, layoutPosition > 0)
                .setText(R.id.tv_passenger_name, item.passengerName)

            val fileView = holder.getView<LinearLayout>(R.id.ll_file_view)
            // Recycled holders still hold file rows from the previous passenger, so those rows are
            // removed before rebuilding.
            fileView.removeAllViews()

            item.reimbursementVoucherFileItems.orEmpty().forEachIndexed { index, data ->
                fileView.addView(buildFileView(activity, index, data, listener))
            }
        }

        private fun buildFileView(activity: Activity,
                                  index: Int,
                                  fileItem: ReimbursementVoucherItemEntity,
                                  listener: ((pdfUrl: String) -> Unit)? = null): View {
            val itemView = View.inflate(activity, R.layout.u_view_reimbursement_voucher_item, null)
            val vTop = itemView.findViewById<View>(R.id.v_line_top)
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            val contentView = itemView.findViewById<TextView>(R.id.tv_content)
            val amountView = itemView.findViewById<TextView>(R.id.tv_amount)
            val previewView = itemView.findViewById<TextView>(R.id.tv_preview)

            // The top separator appears only between file rows, so index 0 has none; for example,
            // three files show it on rows 1 and 2.
            vTop.visibility = if (index > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            nameView.text = fileItem.getPDFName()
            contentView.text = fileItem.getContent()
            amountView.text = TravelUtils.formatPrice(fileItem.getAmount())
            previewView.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    // With no listener, the preview tap does nothing.
                    listener?.invoke(fileItem.getPDFUrl())
                }
            }

            return itemView
        }
    }
}
