/*
 * Declares the second change step as one MVP pair. The request takes only a nullable
 * QueryChangeBean, and the View gets back a nullable RefundChangeEditInitResult. That result type
 * differs from step 1's even though both steps use the getChangeInit name.
 */
package com.module.unit.melvelin.mvp.contract.flight.change

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description:改签步骤2 接口
 */
interface FlightChangeStep2Contract {
    interface View : IBaseView {
        fun getChangeInitSuccess(changeInit:RefundChangeEditInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getChangeInit(queryChange:QueryChangeBean?)
    }
}
