/*
 * Declares the third change step as one MVP pair. getChangeTypeInit takes the same nullable
 * QueryChangeBean type as step 2, and the View receives a nullable ChangeTypeInfoResult.
 */
package com.module.unit.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description:改签步骤3 接口
 */
interface FlightChangeStep3Contract {
    interface View : IBaseView {
        fun getChangeTypeInitSuccess(typeInfoResult: ChangeTypeInfoResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getChangeTypeInit(queryChange:QueryChangeBean?)
    }
}
