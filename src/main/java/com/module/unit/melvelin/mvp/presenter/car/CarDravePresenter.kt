/*
 * Tracks a car order's driving status and cancels the order. getTravelingInfo fetches the status
 * and passes it to the view. It then arms a 5-second timer that fetches again while the status is
 * between 1 and 4, and retries the same way after a failure. pollDisposable holds the one pending
 * timer, and it is cleared before each new one is armed. cancelOrder first runs without a reason;
 * if a fee applies, a reason dialog calls it again, and after a cancel goes through, polling
 * restarts.
 */
package com.module.unit.melvelin.mvp.presenter.car

import android.app.Activity
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.dialog.home.book.ReasonCodeOldDialog
import com.module.unit.melvelin.mvp.contract.car.CarDriveContract
import io.reactivex.rxjava3.disposables.Disposable

class CarDravePresenter : BasePresenter<CarDriveContract.View>(), CarDriveContract.Presenter
{
    /** The pending poll of the ride's status: at most one at a time, stopped when the map screen pauses. */
    private var pollDisposable: Disposable? = null

    // The previous handle is overwritten without being disposed, so every caller runs
    // clearRxSubscribe first.
    fun addRxSubscribe(disposable: Disposable) {
        pollDisposable = disposable
        addSubscribe(disposable)
    }

    // Does nothing when no poll is pending; disposing the handle stops the next scheduled fetch.
    fun clearRxSubscribe() {
        pollDisposable?.dispose()
        pollDisposable = null
    }

    // Each call fetches the status only once; repeats come only from the timers armed in the
    // callbacks, which call this method again.
    override fun getTravelingInfo(count: Int, orderId: String?)
    {
        retrofit {
            api {
                val map = mutableMapOf<String, String?>()
                map["OrderId"] = orderId
                NetHelper.getInstance().apiKt().getDriveOrderStatus(HsUtil.getRequestBody(map = map))
            }
            onSuccess {
                view?.hideLoading()
                view?.getTravelingInfoSuccess(it.resultData)

                // Clearing first keeps just one timer pending, even if cancelOrder has already
                // started a poll.
                clearRxSubscribe()
                // Keep polling every 5 seconds while the trip is still in progress
                addRxSubscribe(RxUtils.timer(5 * 1000) {
                    // Example: status 3 schedules another fetch in 5 seconds, while status 5 or a
                    // missing result stops polling.
                    if (it.resultData?.outOrderStatus == 1 ||
                        it.resultData?.outOrderStatus == 2 ||
                        it.resultData?.outOrderStatus == 3 ||
                        it.resultData?.outOrderStatus == 4
                    )
                    {
                        getTravelingInfo(count, orderId)
                    }
                    else
                    {
                        clearRxSubscribe()
                    }
                })
            }
            // A failure never ends polling; the fetch is retried every 5 seconds until a response
            // with another status arrives or the poll is cleared.
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                clearRxSubscribe()
                addRxSubscribe(RxUtils.timer(5 * 1000) {
                    getTravelingInfo(count, orderId)
                })
            }
        }
    }

    // The first call carries no reason, and the reason dialog calls this again with the reason the
    // user picked.
    override fun cancelOrder(orderID: String?, cancelReason: String?)
    {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, String?>()
                map["orderID"] = orderID
                map["CancelReason"] = cancelReason
                NetHelper.getInstance().apiKt().cancelCarOrder(HsUtil.getRequestBody(map = map))
            }
            onSuccess {
                view?.hideLoading()
                // A cancellation fee requires the user to pick a reason before cancelling again
                if (StrUtil.isEmpty(cancelReason) &&
                    it.resultData!!.cancelFee > 0.0
                )
                {
                    // Example: no reason and a cancelFee of 12.5 opens the dialog instead of
                    // reporting success; a given reason or a fee of 0 goes straight to the view.
                    reCancelOrder(orderID, it.resultData!!)
                }
                else
                {
                    view?.cancelOrderSuccess(it.resultData)
                    clearRxSubscribe()
                    // Polling restarts with a fresh fetch so the view receives the status after
                    // cancellation.
                    getTravelingInfo(1, orderID)
                }
            }
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    // The dialog is built on the view cast to Activity, so the attached view must be one; the
    // callback ignores its first argument and resubmits the cancel with the chosen reason.
    fun reCancelOrder(orderID: String?, cancelResult: CarCancelResult)
    {
        ReasonCodeOldDialog(view as Activity,
                { _, reason -> cancelOrder(orderID, reason) },
                cancelResult.cancelReasons)
            .setTitle(view?.getMyStr(R.string.CancelReason))
            .setBookName(view?.getMyStr(R.string.Confirm_3))
            .setReasonTitle(cancelResult.cancelTips)
            .setToastReason(view?.getMyStr(R.string.CancelReason))
            .build(true)
    }
}
