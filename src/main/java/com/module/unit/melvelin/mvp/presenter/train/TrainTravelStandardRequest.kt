/*
 * Wires a RetrofitDSL for the travel-standard lookup. The api block runs TrainTravelStandardFetch
 * for the given travelers, success goes to TrainTravelStandardSuccess and failure goes to
 * TrainTravelStandardFailed.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.RetrofitDSL

class TrainTravelStandardRequest(private val rankPList: List<TravelerEntity>, private val presenter: TrainBookPresenter) : (RetrofitDSL<TravelStandardResult>) -> Unit {

    override fun invoke(retrofit: RetrofitDSL<TravelStandardResult>) {
        retrofit.apply {
            api { TrainTravelStandardFetch(rankPList).fetch() }
            onSuccess(TrainTravelStandardSuccess(presenter))
            onFailed(TrainTravelStandardFailed(presenter))
        }
    }
}
