/*
 * Shows a full-height dialog that slides in from the right and lists reimbursement vouchers per
 * passenger, each with its files, amounts and a preview link. Callers chain setOrderNo and
 * setVoucherResult, then call showInfo, which records the selected index, sets the layout and
 * shows the dialog. initData then fills the lazily built adapter from the stored result. Preview
 * taps open OrderFilePreviewActy with the file's URL. Confirm opens
 * OrderSendReimbursementVoucherPDialog with the stored email, index and order number.
 */
package com.module.person.melvelin.dialog.home.flight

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
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.home.order.OrderSendReimbursementVoucherPDialog
import com.lib.app.core.R as LibR

class FlightReimbursementVoucherPDialog(context: Activity) : BaseDialog(context, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val menuList by bindView<RecyclerView>(R.id.rv_menu)

    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    private var voucherResult: FlightReimbursementVoucherResult? = null
    private var orderNo: String? = null
    /**
     * Set by showInfo and passed unchanged to the send dialog. It stays 0 until showInfo runs.
     */
    private var selectedIndex = 0

    val adapter: ItemAdapter by lazy { createAdapter(context) }

    override fun initView() {

    }

    override fun initData() {
        // voucherResult has to be set before this runs, otherwise the adapter is handed a null
        // list.
        adapter.setNewData(voucherResult?.reimbursementVouchers)
    }

    override fun initEvent() {
        // 点击事件
        topBar.setBackClickListener { onBackClick() }

        confirmView.setOnClickListener { onConfirmClick() }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    /**
     * Returns this so that the setters and showInfo can be chained.
     */
    fun setOrderNo(orderNo: String?): FlightReimbursementVoucherPDialog {
        this.orderNo = orderNo
        return this
    }

    fun setVoucherResult(voucherResult: FlightReimbursementVoucherResult?): FlightReimbursementVoucherPDialog {
        // Writes the stored Email setting, with an empty default, into the passed result object,
        // so the caller's object changes as well. A null result skips this step.
        voucherResult?.defaultEmail = SettingsStore.get("Email", "") as String
        this.voucherResult = voucherResult
        return this
    }

    private fun createAdapter(context: Activity): ItemAdapter {
        // Each file's preview tap is routed to openFilePreview. The list starts empty and is
        // replaced in initData. Because adapter is lazy, menuList is configured here on first
        // access.
        return ItemAdapter(getActivity(), ArrayList(), listener = { openFilePreview(context, it) }).apply {
            menuList.layoutManager = LinearLayoutManager(getActivity())
            menuList.setHasFixedSize(true)
            menuList.isNestedScrollingEnabled = false
            menuList.adapter = this
        }
    }

    /**
     * 预览文件
     */
    private fun openFilePreview(context: Activity, fileUrl: String) {
        val intent = Intent(context, OrderFilePreviewActy::class.java)
        intent.putExtra("fileUrl", fileUrl)
        getActivity().startActivity(intent)
    }

    /**
     * Nested rather than inner, so the activity and the preview callback come in as arguments
     * instead of from the dialog.
     */
    class ItemAdapter(private val activity: Activity,
                      data: MutableList<ReimbursementVoucherInfoEntity>,
                      private val listener: ((fileUrl: String) -> Unit)? = null)
        : BaseQuickAdapter<ReimbursementVoucherInfoEntity, BaseViewHolder>(R.layout.p_adapter_reimbursement_voucher_item, data) {

        override fun convert(helper: BaseViewHolder, item: ReimbursementVoucherInfoEntity) {
            // Position within the data, not counting header rows. The v_line view shows on every
            // passenger after the first.
            val index = helper.layoutPosition - headerLayoutCount
            helper.setGone(R.id.v_line, index > 0)
                .setText(R.id.tv_passenger_name, item.passengerName)

            // 文件
            val llFileView = helper.getView<LinearLayout>(R.id.ll_file_view)
            // Rows are recycled, so the previous item's file views are cleared before this item's
            // are added. A null file list leaves the container empty.
            llFileView.removeAllViews()
            item.reimbursementVoucherFileItems?.let {
                // This index is the file's position within the passenger. It shadows the row index
                // above and controls each file's top divider.
                for ((index, fileItem) in it.withIndex()) {
                    llFileView.addView(buildFileView(activity, index, fileItem, listener))
                }
            }
        }

        /**
         * 构造文件数据View
         */
        private fun buildFileView(activity: Activity,
                                  index: Int,
                                  fileItem: ReimbursementVoucherItemEntity,
                                  listener: ((fileUrl: String) -> Unit)? = null): View {
            val view = View.inflate(activity, R.layout.p_view_reimbursement_voucher_item, null)

            val vLineTop = view.findViewById<View>(R.id.v_line_top)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvAmount = view.findViewById<TextView>(R.id.tv_amount)
            val tvPreview = view.findViewById<TextView>(R.id.tv_preview)

            // Only files after the first get a top line. For example, index 0 hides it and index 1
            // shows it.
            vLineTop.visibility = if (index > 0) View.VISIBLE else View.GONE
            tvName.text = fileItem.pdfName
            tvContent.text = fileItem.content
            tvAmount.text = TravelUtils.formatPrice(fileItem.amount)
            // Wrapped in the rapid-click check. With a null listener the tap does nothing.
            tvPreview.setOnClickListener { ClickDebouncer.checkRapidClick { listener?.invoke(fileItem.pdfUrl) } }

            return view
        }
    }

    /**
     * 显示报销凭证
     */
    fun showInfo(index: Int) {
        selectedIndex = index

        setContentView(R.layout.p_dialog_flight_reimbursement_voucher_info)
        show()
    }

    /**
     * 返回
     */
    private fun onBackClick() {
        dismiss()
    }

    /**
     * 确认/发送报销凭证
     */
    private fun onConfirmClick() {
        // Wrapped in the rapid-click check, so quick repeated taps do not each open a send dialog.
        ClickDebouncer.checkRapidClick { sendVoucher() }
    }

    /**
     * 发送报销凭证
     */
    private fun sendVoucher() {
        // Passes the email that setVoucherResult wrote into the result. It is null when no result
        // was set.
        OrderSendReimbursementVoucherPDialog(getActivity()).setEmail(voucherResult?.defaultEmail).showFor(selectedIndex, orderNo)
    }
}
