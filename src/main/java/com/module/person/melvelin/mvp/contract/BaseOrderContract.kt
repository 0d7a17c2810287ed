/*
 * Pairs an order view with a presenter that loads customer-service contacts and refund-change
 * rules.
 */
package com.module.person.melvelin.mvp.contract

import com.base.app.core.model.entity.company.HSContactItemEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BaseOrderContract {

    interface View : IBaseView {

        /**
         * 加载可显示的内容界面
         */
        fun showContainer()

        /**
         * 获取在线客服信息成功
         */
        fun getCustomerServiceInfoSuccess(personContactList: MutableList<HSContactItemEntity>?, isShow: Boolean = false)

        /**
         * 如为外部链接，则返回链接地址
         */
        fun getLxdRuleSuccess(url: String?)
    }

    /**
     * isShow defaults to false here and in getCustomerServiceInfoSuccess; calls through the
     * interface get that default, since overriders cannot redeclare it.
     */
    interface Presenter<T : IBaseView> : AbsPresenter<T> {
        /**
         * 获取在线客服信息
         */
        fun getCustomerServiceInfo(isShow: Boolean = false)


        /**
         * 获取礼信单退改规则
         */
        fun getLxdRule()
    }


}
