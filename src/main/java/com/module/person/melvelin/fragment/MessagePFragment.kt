package com.module.person.melvelin.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.message.MessageUnreadResult
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.module.person.melvelin.business.message.MessageFlightPActy
import com.module.person.melvelin.business.message.MessageListPActy
import com.module.person.melvelin.databinding.PFragmentMessageManageBinding
import com.module.person.melvelin.mvp.contract.message.MessageManageContract
import com.module.person.melvelin.mvp.presenter.message.MessageManagePresenter
import message.MsgCountListener

/**
 * 消息页：订单通知与航班动态两项入口及其未读数，右上角一键已读
 */
@Route(path = "/person/message")
class MessagePFragment : BaseMvpFragment<PFragmentMessageManageBinding, MessageManagePresenter>(),
    MessageManageContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PFragmentMessageManageBinding =
        PFragmentMessageManageBinding.inflate(inflater, container, false)

    override fun createPresenter() = MessageManagePresenter()

    override fun setupViews() {
        binding.topBarContainer.setTitle(getString(R.string.Message))
        binding.topBarContainer.setBackImgVisibility(View.GONE)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.flightLayout.setOnClickListener(this)
        binding.orderLayout.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) presenter.getMessageUnread()
    }

    override fun onShown() {
        presenter.getMessageUnread()
    }

    override fun onRefresh() {
        presenter.getMessageUnread()
    }

    override fun onClick(v: View) {
        when (v) {
            // 订单通知：消息类型 1
            binding.orderLayout -> openList(MessageListPActy::class.java, R.string.OrderNotice, 1)
            // 航班动态：消息类型 3
            binding.flightLayout -> openList(MessageFlightPActy::class.java, R.string.FlightInformation, 3)
            binding.clearIcon -> {
                presenter.setMessageReadList(1)
                presenter.setMessageReadList(3)
            }
        }
    }

    private fun openList(page: Class<*>, title: Int, messageType: Int) {
        startActivity(Intent(activity, page).putExtra("title", getString(title)).putExtra("fromType", messageType))
    }

    override fun getMessageUnreadSuccess(mesage: MessageUnreadResult) {
        binding.refreshLayout.isRefreshing = false
        showCount(binding.orderCount, mesage.orderCount)
        showCount(binding.flightCount, mesage.flightInformationCount)
        (activity as? MsgCountListener)?.onPageCountChanged(4, mesage.totalCount)
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = count.toString()
    }
}
