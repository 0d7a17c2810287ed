/*
 * Contract for the seat-snatch train list. The screen passes query params to filtTrain and gets
 * back a TrainQueryResult, which may be null, through queryTrainSuccess.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//火车票列表页面(抢票)
interface TrainSnatchContract {
    interface View : IBaseView {
        /**
         * get train query info success
         * @param trainResult query result
         */
        fun queryTrainSuccess(trainResult: TrainQueryResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * Its only paired callback is View.queryTrainSuccess.
         */
        fun filtTrain(queryParams: TrainQueryParams?)
    }
}
