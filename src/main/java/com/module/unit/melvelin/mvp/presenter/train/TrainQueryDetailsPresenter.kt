/*
 * Loads what a train details screen needs: the seats of one train number, the travel standard for
 * the travelers, and seat prices for direct and transfer searches. Each request serializes its
 * parameters with JsonUtil.toJson3 inside the retrofit api block and delivers results through the
 * contract's view callbacks. Two loading indicators are in play: showLoading for the
 * seat-by-number and standard requests, customloading(true) for the searches. Their callbacks hide
 * loading on both success and failure, and only the seat-by-number request offers a retry.
 */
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
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.TrainQueryDetailsContract

/**
 * Each method posts a JSON body to the train API and reports back through view, which is
 * null-checked on every call so a detached view is skipped.
 */
class TrainQueryDetailsPresenter : BasePresenter<TrainQueryDetailsContract.View>(), TrainQueryDetailsContract.Presenter {

    fun getSeatsByTrainNo(params: McpTrainSeatsParams) {
        view?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchSeatsByTrainNo(body)
            }
            onSuccess {
                view?.onTrainSeatsLoaded(it.resultData)
                view?.customloading(false)
                view?.hideLoading()
            }
            onFailed { throwable, isNetwork ->
                view?.customloading(false)
                view?.hideLoading()
                // The retry listener reruns this method with the same params, so a retry repeats
                // the whole cycle of showing loading and sending the request.
                view?.netFailed(listener = { getSeatsByTrainNo(params) })
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun getTrainTravelStandard(queryTrain: QueryTrainBean?) {
        view?.showLoading()
        retrofit {
            api {
                // Only a non-null bean flagged as a change takes this branch. A null queryTrain
                // always falls to the else branch.
                if (queryTrain != null && queryTrain.isTrainChange) {
                    // Train change: send the passengers of the change request
                    val params = RankTravelerParams(ArrayList())
                    // The params start with an empty traveler list, and the change request's
                    // psgList is then passed in as it is.
                    params.setTrainOperatePassengers(queryTrain.queryChangeInfo?.psgList)
                    val body = JsonUtil.toJson3(params).toJsonRequestBody()
                    NetHelper.instance().apiTrain()
                        .getTrainTravelStandard(body)
                } else {
                    // Both a null queryTrain and a null beforeTravelers fall back to an empty
                    // list, so the request is still sent with no travelers.
                    val beforeTravelers: List<TravelerEntity> = queryTrain?.beforeTravelers ?: ArrayList()
                    val body = JsonUtil.toJson3(RankTravelerParams(beforeTravelers)).toJsonRequestBody()
                    NetHelper.instance().apiTrain()
                        .getTrainTravelStandard(body)
                }
            }
            onSuccess {
                view?.hideLoading()
                // Loading is hidden before the standard is delivered, while the seat searches
                // deliver only after clearing both indicators.
                view?.getTrainTravelStandardSuccess(it.resultData)
            }
            // A failure here only shows a toast, with no retry listener, unlike getSeatsByTrainNo.
            onFailed { throwable, isNetwork ->
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun searchSeats(queryTrain: QueryTrainBean?, searchKey: String?, routeInfo: TrainRouteInfoEntity?) {
        // Only customloading is raised here, yet both callbacks also call hideLoading.
        view?.customloading(true)
        retrofit {
            api {
                // All three arguments may be null and are passed into SeatsParams unchecked.
                val params = SeatsParams(queryTrain, searchKey, routeInfo)
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchSeats(body)
            }
            onSuccess {
                view?.customloading(false)
                view?.hideLoading()
                view?.searchSeatsSuccess(it.resultData)
            }
            onFailed { throwable, isNetwork ->
                view?.customloading(false)
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    override fun searchTransferSeats(queryTrain: QueryTrainBean?, searchKey: String?, seatResult: TrainTripSeatResult?) {
        view?.customloading(true)
        retrofit {
            api {
                val params = SeatPriceInfoParams(queryTrain, searchKey, seatResult)
                val body = JsonUtil.toJson3(params).toJsonRequestBody()
                NetHelper.instance().apiTrain()
                    .searchTransferSeats(body)
            }
            onSuccess {
                view?.customloading(false)
                view?.hideLoading()
                // The single resultData is wrapped in a list. A null result gives an empty list
                // and any other result gives a one-element list, so the view always receives a
                // list.
                view?.searchTransferSeatsSuccess(arrayListOf<TrainSeatPriceEntity>().apply { it.resultData?.let { add(it) } })
            }
            onFailed { throwable, isNetwork ->
                view?.customloading(false)
                view?.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

}
