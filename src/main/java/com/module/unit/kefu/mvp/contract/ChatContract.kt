/*
 * Pairs a presenter and a view for the chat screen. The view asks the presenter to log in or out
 * of IM, query answers, menus and welcome text, send evaluations, and manage the message listener.
 * The presenter answers through the View callbacks.
 */
package com.module.unit.kefu.mvp.contract

import com.base.app.core.model.entity.chat.ChatEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

import java.util.ArrayList

/**
 * @Description:智能客服合约类
 */
interface ChatContract {
    interface Presenter : AbsPresenter<View> {
        fun queryQAInfo(question: ChatEntity)
        //获取企业自定义欢迎语
        fun getEnterpriseWelcome()
        //登录IM服务器
        fun registerLogin(chat: ChatEntity, userInfo: UserInfoEntity?)
        //登出IM服务器
        fun kefuLoginOut(isBack: Boolean)
        //查询自定义菜单
        fun queryMenuInfo(question: ChatEntity,menuId:String)
        //监听IM消息
        fun addMessageListener(kefuIM: String)
        //点赞和差评
        fun sendEvaluationMessage(question: ChatEntity)
        //移除IM消息监听
        fun removeMessageListener()
        fun questionChat(type: Int, question: ChatEntity?, content: String?, userInfo: UserInfoEntity?,kefuIM:String)
        //校验客服
        fun checkKefu()
    }

    interface View : IBaseView {
        /**
         * Carries a success flag together with a chat entity, as the result of a login request.
         */
        fun registerLoginSuccess(isSuccess: Boolean, chat: ChatEntity)
        /**
         * Carries the same isBack flag that kefuLoginOut receives, so the view can act on it after
         * logout.
         */
        fun kefuLoginOutSuccess(isSuccess: Boolean,isBack: Boolean)
        /**
         * Delivers the answer entities produced for a query as a list.
         */
        fun answersChat(answers: ArrayList<ChatEntity>)
        fun checkKefuSuccess()
    }
}
