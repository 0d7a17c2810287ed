package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.structure.StructureEntity
import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.params.structure.StructureQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ViewOrBookingLimitsContract {


    /**
     * View is declared below Presenter; Kotlin resolves nested names regardless of order.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 机构树接口
         * @param queryParams 机构树接口参数
         */
        fun getStatus(parentId: String, queryParams: StructureQueryParams?)

        /**
         * 机构树接口
         * @param pageIndex 页数
         * @param queryParams 机构树接口参数
         * @param isLoadMore 加载更多
         * @param isSearch 是否为搜索
         */
        fun queryStructure(pageIndex: Int, queryParams: StructureQueryParams?, isLoadMore: Boolean, isSearch: Boolean)

        /**
         * 更新机构树接口
         * @param queryParams 机构树接口参数
         * @param isSelect 选择
         * @param structureItem 点击操作 后的 Item
         */
        fun updateStructure(queryParams: StructureQueryParams?, isSelect: Boolean, structureItem: StructureEntity?)

    }

    interface View : IBaseView {

        fun getStructureSuccess(structureResult: StructureResult?, pageIndex: Int, isLoadMore: Boolean)

        /**
         * parentId comes back with the status, so the view can match it to the getStatus call that
         * asked for it.
         */
        fun getStatusSuccess(selectStatus: Int, parentId: String?)

        /**
         * Takes the item from the click, so the view can refresh just that row.
         */
        fun updateStructureSuccess(structureItem: StructureEntity?)
    }
}
