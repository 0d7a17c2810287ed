/*
 * Drives a customer-service chat screen. Over HTTP it checks whether the service is open, loads
 * the visitor's profile and answers questions from a Q&A/menu endpoint. Through the ChatClient SDK
 * it registers, logs in and out, sends text, image and voice messages, sends ratings and receives
 * replies. Two pieces of state link the steps: groupName, set by checkKefu and later used as the
 * queue name on outgoing messages, and targetId, set by bindTarget and used to filter incoming
 * messages. bindTarget adds the message listener and removeMessageListener takes it off. Results
 * reach the screen by casting view to ChatView.
 */
package com.module.unit.kefu.mvp.presenter

import app.chat.ui.ChatView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.chat.AnswerEntity
import com.base.app.core.model.entity.chat.ChatEntity
import com.base.app.core.model.params.chat.ChatParms
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.ChatManager
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.callback.ValueCallBack
import com.hyphenate.helpdesk.model.ContentFactory
import com.hyphenate.helpdesk.model.MessageHelper
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView

class ChatPresenter : BasePresenter<IBaseView>(),
    AbsPresenter<IBaseView> {
    /**
     * Empty until checkKefu succeeds. attachVisitorInfo uses it as the queue name, so messages
     * sent before that carry an empty queue name.
     */
    private var groupName = ""

    /**
     * Incoming messages are shown only when their sender equals this value, compared null-safely.
     */
    private var targetId: String? = ""

    //检查客服是否被关闭
    fun checkKefu() {
        (view as ChatView?)?.showLoading(true)
        // The retrofit block runs the api call and then either onSuccess or onFailed.
        retrofit {
            api { NetHelper.instance.apiKt().checkKefu() }
            onSuccess { data ->
                (view as ChatView?)?.hideLoading()
                // Stored before the branch, so the group name is kept even when the chat ends up
                // reported as closed.
                groupName = data.resultData?.groupName ?: ""
                // When isEnable is true the view is told the chat is closed. Otherwise, a
                // non-empty server message is shown as a single chat item, and with no message
                // nothing is shown.
                if (data.resultData != null && data.resultData!!.isEnable) {
                    (view as ChatView?)?.onChatClosed()
                } else if (data.resultData != null && StringUtils.isNotEmpty(data.resultData!!.message)) {
                    val items = ArrayList<ChatEntity>()
                    items.add(ChatEntity(data.resultData))
                    (view as ChatView?)?.showMessages(items)
                }
            }
            onFailed { error, back ->
                (view as ChatView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * Each call stores the target and adds the same listener object again. removeMessageListener
     * is the matching step when the screen is done.
     */
    fun bindTarget(toChatUsername: String?) {
        targetId = toChatUsername
        ChatClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    /*
    * 获取用户信息
    * */
    fun getCustomerServiceInfo(tcDesc: String?) {
        (view as ChatView?)?.showLoading(true)
        retrofit {
            api {
                NetHelper.instance.apiKt().getKefuUserInfo()
            }
            onSuccess { data ->
                (view as ChatView?)?.hideLoading(true)
                // Falls back to a new empty entity, so showUserInfo is given a non-null object on
                // every success.
                val mUserInfo = data.resultData?.userInfo ?: UserInfoEntity()
                // A non-empty tcDesc argument replaces the description built from the server. For
                // example, tcDesc "A" gives "A", while null or "" keeps buildTcDesc(), or "" when
                // contactInfo is missing.
                mUserInfo.kefuTcDesc = data.resultData?.contactInfo?.buildTcDesc() ?: ""
                if (StringUtils.isNotEmpty(tcDesc)) {
                    mUserInfo.kefuTcDesc = tcDesc
                }
                (view as ChatView?)?.showUserInfo(mUserInfo)
            }
            // The retry action repeats the whole request with the same tcDesc.
            onFailed { error, back ->
                (view as ChatView?)?.hideLoading()
                (view as ChatView?)?.showErrorView(
                    error
                ) { getCustomerServiceInfo(tcDesc) }
            }
        }
    }

    /**
     * Does nothing unless the user has a non-empty name. Otherwise it adds two contents to the
     * message: the queue identity, using groupName, and the visitor's name, phone, email, company
     * and description.
     */
    private fun attachVisitorInfo(message: Message, userEntity: UserInfoEntity?) {
        if (userEntity != null && StringUtils.isNotEmpty(userEntity.name)) {
            ContentFactory.createQueueIdentityInfo(null)
                .apply {
                    queueName(groupName)
                    message.addContent(this)
                }
            ContentFactory.createVisitorInfo(null)
                .apply {
                    nickName(userEntity.name)
                        .name(userEntity.name)
                        .phone(userEntity.mobile)
                        .email(userEntity.email)
                        .companyName(userEntity.companyName)
                        .description(userEntity.kefuDesc())
                    message.addContent(this)
                }
        }
    }

    /**
     * Asks the SDK for the enterprise welcome text. Errors are ignored, and a null or empty
     * welcome shows nothing.
     */
    fun loadEnterpriseWelcome() {
        ChatClient.getInstance().chatManager()
            .getEnterpriseWelcome(object : ValueCallBack<Any?> {
                override fun onSuccess(value: Any?) {
                    // The value is cast to String?, so a non-string value would throw here.
                    showWelcome(value as String?)
                }

                private fun showWelcome(welcome: String?) {
                    if (StringUtils.isNotEmpty(welcome)) {
                        val answerEntity = AnswerEntity()
                        answerEntity.message = welcome
                        val items = ArrayList<ChatEntity>()
                        ChatEntity(answerEntity).apply {
                            // The welcome bubble always uses this fixed sender name and is marked
                            // as manual.
                            name = "客服小虎"
                            isManual = true
                        }.apply {
                            items.add(this)
                        }
                        (view as ChatView?)?.showMessages(items)
                    }
                }

                override fun onError(error: Int, errorMsg: String) {}
            })
    }

    /**
     * The userID with every "-" removed serves as both username and password, for example
     * "ab-12-cd" becomes "ab12cd". The outcome goes to onChatMessage only while a view is
     * attached.
     */
    private fun login(chat: ChatEntity, userEntity: UserInfoEntity?) {
        ChatClient.getInstance().login(
            userEntity?.userID?.replace("-", ""), userEntity?.userID?.replace("-", ""),
            object :
                Callback {
                override fun onSuccess() {
                    if (isViewAttach) (view as ChatView?)?.onChatMessage(
                        true,
                        chat
                    )
                }

                override fun onError(code: Int, error: String) {
                    if (isViewAttach) (view as ChatView?)?.onChatMessage(
                        false,
                        chat
                    )
                }

                override fun onProgress(progress: Int, status: String) {}
            })
    }

    /**
     * With an existing SDK session it logs out and reports success or failure. Without one it
     * reports false at once, without checking whether a view is attached.
     */
    fun logout(back: Boolean) {
        if (ChatClient.getInstance().isLoggedInBefore) {
            ChatClient.getInstance().logout(
                true,
                object : Callback {
                    override fun onSuccess() {
                        if (isViewAttach) (view as ChatView?)?.showChatState(
                            true,
                            back
                        )
                    }

                    override fun onError(code: Int, error: String) {
                        if (isViewAttach) (view as ChatView?)?.showChatState(
                            false,
                            back
                        )
                    }

                    override fun onProgress(progress: Int, status: String) {}
                })
        } else {
            (view as ChatView?)?.showChatState(false, back)
        }
    }

    //查询菜单
    fun queryMenu(question: ChatEntity, menuId: String?) {
        // The request body is {"ID": menuId}, and a null menuId is sent as "".
        retrofit {
            api {
                val map = LinkedHashMap<String, String>()
                map["ID"] = menuId ?: ""
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                NetHelper.instance.apiKt()
                    .queryQAGet(body)
            }
            // The single answer from the server is wrapped as one chat item.
            onSuccess { data ->
                (view as ChatView?)?.hideLoading()
                val items = ArrayList<ChatEntity>()
                items.add(ChatEntity(data.resultData))
                (view as ChatView?)?.showMessages(items)
            }
            onFailed { error, back ->
                (view as ChatView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    fun queryQa(question: ChatEntity) {
        retrofit {
            api {
                // The request body is the question wrapped in ChatParms and serialized to JSON.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(ChatParms(question)))
                NetHelper.instance.apiKt()
                    .queryQAList(body)
            }
            onSuccess { data ->
                (view as ChatView?)?.hideLoading()
                val items = ArrayList<ChatEntity>()
                items.add(ChatEntity(data.resultData))
                (view as ChatView?)?.showMessages(items)
            }
            onFailed { error, back ->
                (view as ChatView?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * Routing works like this: a non-empty menuId goes to queryMenu. An empty menuId goes to
     * sendByType when an SDK session exists, and to queryQa when it doesn't. ext is passed on in
     * the menuId slot of sendByType. For example, menuId "" while logged in with type 2 sends an
     * image.
     */
    fun sendMessageByState(
        type: Int,
        question: ChatEntity,
        menuId: String?,
        userEntity: UserInfoEntity?,
        ext: String?
    ) {
        if (StringUtils.isEmpty(menuId)) {
            if (ChatClient.getInstance().isLoggedInBefore) {
                sendByType(
                    type,
                    question,
                    userEntity,
                    ext
                )
            } else {
                queryQa(question)
            }
        } else {
            queryMenu(
                question,
                menuId
            )
        }
    }

    /**
     * Uses the same hyphen-free ID as login, or "" when there is no user.
     */
    fun register(chat: ChatEntity, userEntity: UserInfoEntity?) {
        ChatClient.getInstance()
            .register(
                userEntity?.userID?.replace("-", "") ?: "",
                userEntity?.userID?.replace("-", "") ?: "",
                object : Callback {
                    // After a successful registration it logs in, so the screen hears back only
                    // once login finishes.
                    override fun onSuccess() {
                        login(chat, userEntity)
                    }

                    override fun onError(code: Int, error: String) {
                        // 203: the user is already registered, log in directly
                        if (code == 203) {
                            login(chat, userEntity)
                        } else if (isViewAttach) {
                            (view as ChatView?)?.onChatMessage(false, chat)
                        }
                    }

                    override fun onProgress(progress: Int, status: String) {}
                })
    }

    fun removeMessageListener() {
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

    /**
     * Does nothing when the question has no SDK message. The rating degree comes from the
     * evaluation request built from that message.
     */
    fun sendEvaluation(question: ChatEntity) {
        if (question.message != null) {
            (view as ChatView?)?.showLoading(true)
            val request = MessageHelper.getEvalRequest(question.message)
            MessageHelper.sendEvalMessage(question.message, "", request.getDegree(question.degree),
                null, object : Callback {
                    override fun onSuccess() {
                        if (isViewAttach) {
                            (view as ChatView?)?.hideLoading()
                            // Marks the item as rated, then showMessages with an empty list lets
                            // the screen refresh.
                            question.isEvaluation = true
                            (view as ChatView?)?.showMessages(ArrayList())
                            ToastUtils.showResource(R.string.SubmitSucceed)
                        }
                    }

                    override fun onError(code: Int, error: String) {
                        if (isViewAttach) (view as ChatView?)?.hideLoading()
                        // The toast is shown even when no view is attached, but loading is hidden
                        // only for an attached view.
                        ToastUtils.showText(error)
                    }

                    override fun onProgress(progress: Int, status: String) {}
                })
        }
    }

    private fun sendImage(question: ChatEntity, userEntity: UserInfoEntity?, menuId: String?) {
        // Built from imagePath with menuId as the extra argument. The !! on the next line throws
        // if the SDK returns null.
        val message = Message.createImageSendMessage(question.imagePath, false, menuId)
        attachVisitorInfo(message!!, userEntity)
        ChatClient.getInstance().chatManager().sendMessage(message, null)
    }

    private fun sendByType(
        type: Int,
        question: ChatEntity,
        userEntity: UserInfoEntity?,
        menuId: String?
    ) {
        // Type codes are 1 for text, 2 for image and 5 for voice. Any other type sends nothing.
        when (type) {
            1 -> sendText(question, userEntity, menuId)
            2 -> sendImage(question, userEntity, menuId)
            5 -> sendVoice(question, userEntity, menuId)
        }
    }

    private fun sendText(question: ChatEntity, userEntity: UserInfoEntity?, menuId: String?) {
        // Text comes from question.question, not question.message.
        val message = Message.createTxtSendMessage(question.question, menuId)
        attachVisitorInfo(message!!, userEntity)
        ChatClient.getInstance().chatManager().sendMessage(message, null)
    }

    private fun sendVoice(question: ChatEntity, userEntity: UserInfoEntity?, menuId: String?) {
        val message = Message.createVoiceSendMessage(
            question.voicePath,
            question.voiceLength, menuId
        )
        attachVisitorInfo(message!!, userEntity)
        // Uses the one-argument sendMessage, with no callback passed.
        ChatClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     * Registered by bindTarget. It hands the view only text, image and voice messages that come
     * from targetId.
     */
    private val messageListener = object : ChatManager.MessageListener {
        override fun onMessage(list: List<Message>) {
            val chatList = ArrayList<ChatEntity>()
            if (list.isNotEmpty()) {
                for (message in list) {
                    if (message.type == Message.Type.TXT || message.type == Message.Type.IMAGE || message.type == Message.Type.VOICE) {
                        if (StringUtils.equalsNullSafe(targetId, message.from())) {
                            chatList.add(ChatEntity(message))
                        }
                    }
                }
            }
            // Called even when nothing passed the filter, so an empty list also reaches the view.
            if (isViewAttach) (view as ChatView?)?.showMessages(
                chatList
            )
        }

        override fun onCmdMessage(list: List<Message>) {}
        override fun onMessageStatusUpdate() {}
        // An empty list lets the view refresh once the SDK reports a message as sent.
        override fun onMessageSent() {
            if (isViewAttach) (view as ChatView?)?.showMessages(
                ArrayList()
            )
        }
    }
}
