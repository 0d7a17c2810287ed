package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.manage.WechatUserEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Declared as a class, but it only nests the View and Presenter interfaces.
 */
class WeChatManageContract {
    interface View : IBaseView {

        /**
         * 刷新Adapter
         */
        fun getWechatUsersSuccess(users: MutableList<WechatUserEntity>?, pageIndex: Int, isLoadMore: Boolean)
        fun getWechatUsersFailed(isLoadMore:Boolean)

        /**
         * 刷新Adapter
         */
        fun bindingUserSuccess(postion: Int, user: WechatUserEntity?)

        /**
         * 刷新Adapter
         */
        fun unbindingUserSuccess(postion: Int, user: WechatUserEntity?)
    }


    interface Presenter : AbsPresenter<View> {
        /**
         * 请求微信用户
         *
         * @param thirdPartyType 第三方类型
         * @param bindType       Web端Get请求 是否绑定
         */
        fun getWechatUsers(thirdPartyType: Int, bindType: Int, pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean)

        /**
         * 未绑定
         *
         * @param thirdPartyType 第三方类型
         * @param postion
         * @param weChatId
         */
        fun unBindingUser(thirdPartyType: Int, postion: Int, weChatId: String)

        /**
         * 已绑定
         *
         * @param thirdPartyType 第三方类型
         * @param postion
         * @param weChatId
         * @param staffId
         */
        fun bindingUser(thirdPartyType: Int, postion: Int, weChatId: String, staffId: String)


    }
}
