/*
 * Shows a list of invoice entries that are fetched from the network, and lets the user pull to
 * reload them. The activity's lifecycle hooks first wire the refresh control and the list to a
 * lazily built adapter, then trigger the first load through the same refresh handler the swipe
 * gesture uses. Each request replaces the adapter's data wholesale, switches on the empty
 * placeholder and adds a "NoMore" footer only when rows exist. The inner adapter binds every
 * invoice field to a text view, substituting a "None" string for blank values.
 */
package com.module.unit.manage.business.company

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.InvoiceEntity
import com.base.app.core.model.entity.manage.InvoiceResult
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageTicketBinding

class TicketManageActivity : BaseActy<MActyManageTicketBinding>(R.layout.m_acty_manage_ticket), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The empty view is attached but disabled, so the NoData placeholder does not appear while the
     * first request is still pending; it is switched on only after a response arrives.
     */
    private val ticketAdapter: TicketAdapter by lazy {
        val to = TicketAdapter(arrayListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(ViewBuild.buildEmpltyView(this@TicketManageActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = false
        }
        to
    }

    override fun createBinding(): MActyManageTicketBinding {
        return MActyManageTicketBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.apply {
            setOnRefreshListener(this@TicketManageActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        binding.rvTicket.apply {
            layoutManager = LinearLayoutManager(this@TicketManageActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = ticketAdapter
        }
    }

    /**
     * The initial load reuses the swipe handler, so first load and pull-to-refresh take exactly
     * the same path.
     */
    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is dismissed at once; progress is shown through showLoading instead,
        // so the two indicators never appear together.
        binding.refreshLayout.isRefreshing = false
        queryTicket()
    }

    private fun queryTicket() {
        showLoading(true)
        addSubscribe(NetHelper.instance.api().invoices.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<InvoiceResult>() {
            override fun onSuccess(data: BaseResp<InvoiceResult>) {
                hideLoading()
                // A response without resultData leaves the current list untouched and only hides
                // the loading indicator.
                data.resultData?.let {
                    ticketAdapter.setNewData(it.invoiceList)
                    ticketAdapter.isUseEmpty = true
                    // Footers are cleared before one is conditionally added, so repeated refreshes
                    // never stack several "NoMore" footers; with 3 invoices the list ends in one
                    // footer, and with 0 only the empty view shows.
                    ticketAdapter.removeAllFooterView()
                    if (ticketAdapter.data.size > 0) {
                        ticketAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoMore)))
                    }
                }
            }

            // On failure the previously shown rows stay in place and only the error message is
            // toasted.
            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                hideLoading()
                ToastUtils.showShort(e.message)
            }

        }))
    }

    inner class TicketAdapter(data: MutableList<InvoiceEntity>) :
        BaseQuickAdapter<InvoiceEntity, BaseViewHolder>(R.layout.m_adapter_ticket_manager_item, data) {
        override fun convert(holder: BaseViewHolder, item: InvoiceEntity) {
            holder.setText(R.id.tv_invoices_title, getTextOrEmpty(item.invoicesTitle))
                .setText(R.id.tv_invoices_title_type, getTextOrEmpty(item.invoicesTitleType))//抬头类型

                .setText(R.id.tv_tax_identi_num, getTextOrEmpty(item.taxIdentiNum))//纳税人识别号
                .setText(R.id.tv_tax_reg_addr, getTextOrEmpty(item.taxRegAddr))//注册地址
                .setText(R.id.tv_contact_tel, getTextOrEmpty(item.contactTel))//注册电话

                .setText(R.id.tv_bank_name, getTextOrEmpty(item.bankName))//开户银行名称
                .setText(R.id.tv_bank_account, getTextOrEmpty(item.bankAccount))//银行账户
        }

        /**
         * Blank values are replaced by the localized "None" text, so an invoice with bankName ""
         * shows that word rather than an empty line.
         */
        private fun getTextOrEmpty(str: String): String {
            return if (StrUtil.isNotEmpty(str)) str else ResUtils.getStr(com.base.app.core.R.string.None)
        }

    }

}
