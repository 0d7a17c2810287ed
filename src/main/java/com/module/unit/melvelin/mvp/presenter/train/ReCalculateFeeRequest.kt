/*
 * Wires a RetrofitDSL for fee recalculation. The api block runs ReCalculateFeeFetch, success goes
 * to ReCalculateFeeSuccess and failure goes to ReCalculateFeeFailed. Both handlers hide the
 * loading indicator, but nothing here shows it.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.hs.net.base.RetrofitDSL

internal class ReCalculateFeeRequest(private val initParams: TrainReCalculateFeeParams, private val presenter: TrainBookPresenter, private val isNext: Boolean)
    : (RetrofitDSL<TrainChargeInfoResult>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<TrainChargeInfoResult>) {
        retrofit.apply {
            api {
                ReCalculateFeeFetch(initParams).fetch()
            }
            // isNext is passed through unchanged so the view can tell which recalculation this
            // result belongs to.
            onSuccess(ReCalculateFeeSuccess(presenter, isNext))
            onFailed(ReCalculateFeeFailed(presenter))
        }

    }
}
