package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.McpTrainSeatsParams
import com.base.app.core.model.params.train.SeatPriceInfoParams
import com.base.app.core.model.params.train.SeatsParams
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import ii.TrainQueryView
import lb.BaseListView
import lb.BasePresenter

/**
 * Each method posts a JSON body to the train API and reports back through mBaseView, which is
 * null-checked on every call so a detached view is skipped.
 */
class TrainQueryDetailsPresenter : BasePresenter<TrainQueryView>(), BaseListView {

    fun getSeatsByTrainNo(params: McpTrainSeatsParams) {
        mBaseView?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchSeatsByTrainNo(body)
            }
            onSuccess {
                mBaseView?.showSeatsByTrainNo(it.resultData)
                // The seat-loading flag is cleared on both success and failure, so the seat area
                // never stays in its loading state.
                mBaseView?.setTrainSeatsLoading(false)
                mBaseView?.hideLoading()
            }
            onFailed { throwable, isNetwork ->
                mBaseView?.setTrainSeatsLoading(false)
                mBaseView?.hideLoading()
                // The retry closure resends the same params object, so a retry repeats the exact
                // request that failed.
                mBaseView?.showRetry(onRetry = { getSeatsByTrainNo(params) })
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun getTrainTravelStandard(queryTrain: QueryTrainBean?) {
        mBaseView?.showLoading()
        retrofit {
            api {
                if (queryTrain != null && queryTrain.isTrainChange) {
                    // Train change: send the passengers of the change request
                    val params = RankTravelerParams(ArrayList())
                    // For a change, the traveler list stays empty and the passengers come from the
                    // change info; psgList may be null.
                    params.trainOperatePassengers = queryTrain.queryChangeInfo?.psgList
                    val body = JsonUtil.toJson3(params).toJsonRequestBody()
                    NetHelper.instance().apiTrain()
                        .getTrainTravelStandard(body)
                } else {
                    // A null queryTrain also lands here and sends an empty traveler list rather
                    // than null.
                    val beforeTravelers: List<TravelerEntity> = queryTrain?.beforeTravelers ?: ArrayList()
                    val body = JsonUtil.toJson3(RankTravelerParams(beforeTravelers)).toJsonRequestBody()
                    NetHelper.instance().apiTrain()
                        .getTrainTravelStandard(body)
                }
            }
            onSuccess {
                mBaseView?.hideLoading()
                mBaseView?.showTravelStandard(it.resultData)
            }
            onFailed { throwable, isNetwork ->
                mBaseView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun searchSeats(queryTrain: QueryTrainBean?, searchKey: String?, routeInfo: TrainRouteInfoEntity?) {
        mBaseView?.setSearchLoading(true)
        retrofit {
            api {
                val params = SeatsParams(queryTrain, searchKey, routeInfo)
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchSeats(body)
            }
            onSuccess {
                mBaseView?.hideLoading()
                mBaseView?.showSeatResult(it.resultData)
            }
            onFailed { throwable, isNetwork ->
                mBaseView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    fun searchTransferSeats(queryTrain: QueryTrainBean?, searchKey: String?, seatResult: TrainTripSeatResult?) {
        mBaseView?.setSearchLoading(true)
        retrofit {
            api {
                val params = SeatPriceInfoParams(queryTrain, searchKey, seatResult)
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchTransferSeats(body)
            }
            onSuccess {
                mBaseView?.hideLoading()
                // The single nullable result is wrapped in a list, so the view always gets a list:
                // one entry on data, empty when resultData is null.
                mBaseView?.showTransferSeats(arrayListOf<TrainSeatPriceEntity>().apply { it.resultData?.let { add(it) } })
            }
            onFailed { throwable, isNetwork ->
                mBaseView?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

}
