package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.train.TrainSubmitBean
import com.base.app.core.model.params.train.ZalraLioParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//火车票保存
interface TrainSubmitContract {
    /**
     * Both results may be null.
     */
    interface View : IBaseView {
        /**
         * get train travel standard success
         * @param travelStandard travel standard
         */
        fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult?)

        /**
         * save train order success
         * @param saveResult save result
         */
        fun saveOrderSuccess(saveResult: TrainSaveResult?)
    }

    /**
     * The travel standard is requested from a nullable TrainSubmitBean rather than a traveler
     * list.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * Takes non-null order params.
         */
        fun saveOrder(orderParams: ZalraLioParams)

        /**
         * get travel standard
         * @param trainSubmitInfo submit info
         */
        fun getTrainTravelStandard(trainSubmitInfo: TrainSubmitBean?)
    }
}
