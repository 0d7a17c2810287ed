/*
 * Fetches seat and price data for a train trip from the train API and hands it to the attached
 * view. Both request methods follow the same path: show a loading indicator, turn their arguments
 * into a params object, serialize it to JSON as the request body, then hide the indicator on
 * success or failure. Failures show the error message as a short toast. Transfer results are
 * wrapped in a list before reaching the view.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.base.app.core.model.entity.train.book.TrainSeatResult
import com.base.app.core.model.entity.train.book.TrainTripSeatResult
import com.base.app.core.model.params.train.SeatPriceInfoParams
import com.base.app.core.model.params.train.SeatsParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.mvp.contract.train.TrainQueryDetailsContract

class TrainQueryDetailsPresenter: BasePresenter<TrainQueryDetailsContract.View>(), TrainQueryDetailsContract.Presenter {

    // 查询座位信息
    override fun searchSeats(queryTrain: QueryTrainBean?, searchKey: String?, routeInfo: TrainRouteInfoEntity?) {
        // Every `view?` call is skipped when no view is attached, so a request can still finish
        // after the view is gone.
        view?.showLoading(true)
        retrofit<TrainSeatResult>(this) {
            api {
                NetHelper.getInstance().apiTrain().searchSeats(
                    HsUtil.getRequestBody(
                        JSONTools.objectToJson(SeatsParams(queryTrain, searchKey, routeInfo))
                    )
                )
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.searchSeatsSuccess(data.resultData)
            }
            // The network-error flag is ignored, so offline and server errors look the same to the
            // user.
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                // Only a toast is shown here, and the view gets no failure callback.
                ToastUtils.showShort(error.message)
            }
        }
    }

    // 中转信息价格信息
    override fun searchTransferSeats(queryTrain: QueryTrainBean?, searchKey: String?, seatResult: TrainTripSeatResult?) {
        view?.showLoading(true)
        retrofit<TrainSeatPriceEntity>(this) {
            api {
                NetHelper.getInstance().apiTrain().searchTransferSeats(
                    HsUtil.getRequestBody(
                        JSONTools.objectToJson(SeatPriceInfoParams(queryTrain, searchKey, seatResult))
                    )
                )
            }
            onSuccess { data ->
                view?.hideLoading()
                val values = mutableListOf<TrainSeatPriceEntity>()
                // A null result gives the view an empty list, and a present result gives a
                // one-element list, so the view never receives null.
                data.resultData?.let { values.add(it) }
                view?.searchTransferSeatsSuccess(values)
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
