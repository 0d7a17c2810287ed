package com.module.unit.melvelin.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.module.unit.homsom.business.message.MessageFlightActy
import com.module.unit.homsom.business.message.MessageListActy
import com.module.unit.homsom.mvp.presenter.message.MessageManagePresenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UFragmentMessageManageBinding
import com.module.unit.melvelin.mvp.contract.message.MessageManageContract
import listener.TabPageListener

/**
 * U：消息 (the main screen's tab 4): unread counts of flight news, order notices and approvals to do, each
 * opening its list; the clear button marks the order and flight messages read.
 */
@Route(path = "/unit/message")
class MessageManageUFragment : BaseMvpFragment<UFragmentMessageManageBinding, MessageManagePresenter>(R.layout.u_fragment_message_manage),
    MessageManageContract.View, SwipeRefreshLayout.OnRefreshListener {

    override fun createPresenter() = MessageManagePresenter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = UFragmentMessageManageBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.topBarContainer.setTitle(getMyStr(CoreR.string.MessageCenter))
        binding.topBarContainer.setBackImgVisibility(View.GONE)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.llMsgFlight.setOnClickListener { ClickDebouncer.checkRapidClick { startActivity(Intent(hostActivity, MessageFlightActy::class.java)) } }
        binding.llMsgOrder.setOnClickListener { ClickDebouncer.checkRapidClick { openList(CoreR.string.OrderNotice, 0) } }
        binding.llMsgVetting.setOnClickListener { ClickDebouncer.checkRapidClick { openList(CoreR.string.ToDo, 1) } }
        binding.ivMsgClear.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                presenter.setMessageReadList(0)
                presenter.setMessageReadList(3)
            }
        }
    }

    // MessageListActy: fromType 1 lists approval messages, any other order messages
    private fun openList(title: Int, fromType: Int) {
        startActivity(Intent(hostActivity, MessageListActy::class.java).putExtra("title", getMyStr(title)).putExtra("fromType", fromType))
    }

    override fun onResume() {
        super.onResume()
        presenter.getMessageUnread()
    }

    override fun onShown() {
        presenter.getMessageUnread()
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getMessageUnread()
    }

    override fun getMessageUnreadSuccess(mesage: MessageUnreadResult?) {
        showCount(binding.tvMsgFlightCount, mesage?.flightInformationCount ?: 0)
        showCount(binding.tvMsgOrderCount, mesage?.orderCount ?: 0)
        showCount(binding.tvMsgVettingCount, mesage?.approvalCount ?: 0)
        (activity as? TabPageListener)?.setTabMsgCount(4, mesage?.totalCount ?: 0)
    }

    private fun showCount(view: TextView, count: Int) {
        view.text = count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
