package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.manage.TreeItemEntity
import com.base.app.core.model.entity.manage.TreeItemResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Pairs the item-tree screen with its presenter. itemType picks the data set: 1 department, 2 cost
 * center, 3 subsidiary, 4 custom data.
 */
interface ItemManageContract {

    /**
     * Paged results go to getItemManageSuccess and keyword searches to getSearchItemManageSuccess,
     * which receives only the item list.
     */
    interface View : IBaseView {
        /**
         * 成本中心查询成功
         */
        fun getItemManageSuccess(itemResult: TreeItemResult?, pageIndex: Int)

        /**
         * 成本中心查询失败
         */
        fun getItemManageFailure(isSearch: Boolean)

        /**
         * 成本中心查询成功
         */
        fun getSearchItemManageSuccess(searchItemList: MutableList<TreeItemEntity>)
    }


    interface Presenter : AbsPresenter<View> {
        /**
         * 查询成本中心
         *
         * @param isSearch true搜索不更新UI
         * @param itemType (1部门，2成本，3子公司，4自定义数据)
         * @param keyWord 查询关键字
         * @param pageIndex 页码
         */
        fun getItemManage(isSearch: Boolean, itemType: Int, keyWord: String, pageIndex: Int, Id: String)

        /**
         * 查询成本中心
         * @param itemType (1部门，2成本，3子公司，4自定义数据)
         * @param keyWord 查询关键字
         */
        fun getSearchItemManage(itemType: Int, keyWord: String)
    }

}
