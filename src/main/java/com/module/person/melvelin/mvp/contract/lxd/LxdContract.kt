/*
 * Contract for a paged record list with a rule lookup. The view receives a result with its page
 * index, or a failure callback that takes no arguments.
 */
package com.module.person.melvelin.mvp.contract.lxd

import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 旅信豆记录
 */
interface LxdContract{

    interface View: IBaseView{
        fun getRecordDetailsSuccess(resultData: LxdResult,pageIndex : Int)
        fun getRecordDetailsFaile()
    }

    interface Presenter : AbsPresenter<View>{
        /**
         * A Kotlin interface default such as isLoadMore = false applies at call sites, and
         * overriding implementations cannot restate it.
         */
        fun getRecordDetails(pageIndex : Int,filter: HsFilterEntity, isLoadMore: Boolean = false)
        fun getRule()
    }

}
