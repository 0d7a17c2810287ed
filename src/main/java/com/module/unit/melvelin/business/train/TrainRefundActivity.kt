/*
 * Shows a train ticket refund screen. The order, train and departure station are read from the
 * intent, and the presenter is asked for refund details. Pull-to-refresh repeats the same request.
 * The success callback shows the route and fills the passenger list from `tickets`. Tapping a row
 * flips that ticket's selection flag. The confirm button collects the selected ticket IDs and
 * submits them only after the user agrees in a dialog. A successful refund posts an event and
 * closes the screen.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.train.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.TrainRefundInitEntity
import com.base.app.core.model.entity.train.TrainRefundTicketEntity
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.business.train.adapter.TrainRefundPassengerAdapter
import com.module.unit.melvelin.databinding.ActyTrainRefundBinding
import com.module.unit.melvelin.mvp.contract.train.TrainRefundContract
import com.module.unit.melvelin.mvp.presenter.train.TrainRefundPresenter

/**
 * description : 火车票退票
 */
class TrainRefundActivity
    : BaseMvpActy<ActyTrainRefundBinding, TrainRefundPresenter>(com.module.unit.melvelin.R.layout.acty_train_refund)
        , TrainRefundContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    // These three values are set once in initData and reused unchanged by onRefresh, so each
    // reload sends the same request.
    private var orderID: String? = null
    private var trainCode: String? = null
    private var departStationCode: String? = null

    /**
     * 满足条件的乘客
     */
    private var tickets: List<TrainRefundTicketEntity>? = null

    // Being lazy, the first access also attaches the layout manager and adapter to the
    // RecyclerView, so the list is not wired until the first successful load uses it.
    private val passengerAdapter: TrainRefundPassengerAdapter by lazy {
        TrainRefundPassengerAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                if (tickets != null && tickets!!.size > position) {
                    // toMutableList copies only the list, so the adapter holds the same entity
                    // objects as `tickets`. Flipping the flag here is therefore seen by both the
                    // rows and the confirm button. The size check ignores positions beyond
                    // `tickets`.
                    tickets!![position].isSelect = !tickets!![position].isSelect

                    // A full rebind is used because each row's look depends on its isSelect flag.
                    notifyDataSetChanged()
                }
            }

            binding.rvPassenger.layoutManager = LinearLayoutManager(context)
            binding.rvPassenger.isNestedScrollingEnabled = false
            binding.rvPassenger.adapter = this
        }
    }


    override fun createBinding(): ActyTrainRefundBinding {
        return ActyTrainRefundBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): TrainRefundPresenter {
        return TrainRefundPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0) //设置指示器显示的颜色，可变参，循环显示
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white) //设置指示器背景色
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT) // 设置指示器大小，2个可取值，SwipeRefreshLayout.LARGE和SwipeRefreshLayout.DEFAULT。

        // 购票说明 隐藏，行程 隐藏，占位 显示
        binding.tvPriceDescription.visibility = View.GONE
        // Until data arrives, the route block stays hidden and the placeholder is shown.
        binding.llTrainContainer.visibility = View.GONE
        binding.vContainer.visibility = View.VISIBLE

        binding.tvConfirmRefund.setOnClickListener {
            // Selected IDs are gathered in list order. For example, with three tickets where the
            // second and third are selected, the result is [id2, id3].
            val ticketIds = ArrayList<String>()
            if (tickets != null) {
                tickets?.forEach { entity ->
                    if (entity.isSelect) {
                        ticketIds.add(entity.ticketID)
                    }
                }
            }

            // No selection, including when `tickets` is still null before loading, shows a toast
            // and submits nothing.
            if (ticketIds.size == 0) {
                ToastUtils.showShort(
                    ResUtils.getStrX(com.base.app.core.R.string.PleaseSelectThePassengerWhoNeedsToRefund_x, ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)))
                return@setOnClickListener
            }

            HsAlertDialog(context as Activity, com.base.app.core.R.string.WhetherToConfirmTheRefund)
                .setListener {
                    // The refund request is built only if the user confirms the dialog, using the
                    // IDs captured at tap time.
                    val refundParams = TrainChangeOrRefundParams(ticketIds)

                    mPresenter.submitTrainRefund(refundParams)
                }
                .build()
        }
    }


    override fun initData() {
        trainCode = IntentHelper.getString(intent, "trainCode")
        departStationCode = IntentHelper.getString(intent, "trainDepartStationCode")
        orderID = IntentHelper.getString(intent, "orderID")

        // The result comes back through getTrainRefundTicketInitInfoSuccess.
        mPresenter.getTrainRefundTicketInitInfo(trainCode, orderID, departStationCode)
    }

    /**
     * 重新加载数据
     */
    override fun onRefresh() {
        // The spinner is cleared straight away rather than when the reload finishes.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getTrainRefundTicketInitInfo(trainCode, orderID, departStationCode)
    }

    /**
     * 行程和退票规则信息
     * @param item
     */
    private fun initRouteInfo(item: ZalraLioRouteEntity) {
        binding.llTrainContainer.visibility = View.VISIBLE
        binding.tvDepartDate.text = item.getTimeMDE(1)
        binding.tvArriveDate.text = item.getTimeMDE(2)

        binding.tvDepartTime.text = item.departureTime
        binding.tvArriveTime.text = item.arrivalTime

        binding.tvDepartAddress.text = item.departStationName
        binding.tvArriveAddress.text = item.arrivalStationName

        binding.tvRunTime.text = item.runTime
        binding.tvTrainCode.text = item.trainCode

        binding.tvSeatName.text = item.seatTypeName

        binding.tvRefundRule.setOnClickListener{
            // Opens the refund rules page in a web dialog.
            HWebViweDialog(context as Activity, "https://h5comm.travel.example/static/html/trainRefund.html")
                .build()
        }
    }


    override fun getTrainRefundTicketInitInfoSuccess(refundInit: TrainRefundInitEntity?) {
        // The placeholder is hidden before the null checks. A null result or missing route
        // therefore returns with the route block still hidden and `tickets` unchanged.
        binding.vContainer.visibility = View.GONE

        if (refundInit == null) {
            return
        }

        val route = refundInit.route ?: return

        binding.tvPriceDescription.visibility = View.VISIBLE

        tickets = refundInit.tickets
        // A null ticket list becomes an empty one, so the adapter shows no rows and confirming
        // shows the toast.
        if (tickets == null) {
            tickets = ArrayList<TrainRefundTicketEntity>()
        }

        // 行程和退票规则信息
        initRouteInfo(route)

        // 满足条件的乘客
        passengerAdapter.setNewData(tickets?.toMutableList())
    }

    override fun submitTrainRefundSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Other subscribers are notified before the screen closes. The toast is still shown
            // after finish is called.
            XEventBus.getDefault().post(MessageEvent())
            finish()
            ToastUtils.showShort(com.base.app.core.R.string.RefundSucceed)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.RefundFailed)
        }
    }

    // Opts this screen into the base class's status bar handling.
    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
