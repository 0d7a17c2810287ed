package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.manage.approval.BindEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface PersonBindContract {
    interface View : IBaseView {
        /**
         * pageIndex is the page that was actually requested, so after a load more the view should
         * keep it as its current page.
         */
        fun queryBindPersonSuccess(entityList: List<BindEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun queryBindPersonSuccessFail(isLoadMore: Boolean)
        fun addBindPersonSuccess(isSuccess:Boolean)
        /**
         * position is handed back unchanged from romoveBindPerson, so the view can drop that row.
         */
        fun romoveBindPersonSuccess(isSuccess:Boolean ,position: Int)
    }

    /**
     * bindType 4 (role-bound persons) is documented for queries only; add and remove list 0–3.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 查询绑定的人
         * @param bindType 绑定类型 (0:模板绑定人 1:指定人 2:预订白名单 3:预定自定义 4:角色绑定的人)
         * @param businessType 业务类型 VettingBellBusinessEnum
         * @param id 模板id
         * @param pageIndex 页码
         * @param searchValue 搜索值
         * @param isLoadMore 加载更多操作
         * @param isSearch 是否是搜索操作
         */
        fun queryBindPerson(
            bindType: Int,
            businessType: Int,
            id: String?,
            pageIndex: Int,
            searchValue: String?,
            isLoadMore: Boolean,
            isSearch: Boolean
        )

        /**
         * 增加绑定人
         * @param bindType 绑定类型 (0:模板绑定人 1:指定人 2:预订白名单 3:预定自定义)
         * @param businessType 业务类型 VettingBellBusinessEnum
         * @param templateID 模板id
         * @param personList 绑定列表
         */
        fun addBindPerson(
            bindType: Int,
            businessType: Int,
            templateID: String?,
            personList: List<BindEntity>
        )

        /**
         * 移除绑定人
         * @param bindType 绑定类型 (0:模板绑定人 1:指定人 2:预订白名单 3:预定自定义)
         * @param businessType 业务类型 VettingBellBusinessEnum
         * @param templateID 模板id
         * @param person 绑定人
         * @param position 位置
         */
        fun romoveBindPerson(bindType: Int, businessType: Int, templateID: String?, person: BindEntity?, position: Int)
    }
}
