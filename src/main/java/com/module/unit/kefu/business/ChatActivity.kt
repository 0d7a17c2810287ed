/*
 * Runs a customer-service chat screen: it shows a message list, a text box with emoji and image
 * panels, and a button that enters or leaves human service. The presenter does the network and SDK
 * work and calls back through the ChatView methods, which post to the UI thread where needed and
 * then pass through addChat or refreshChats to redraw the list. chatList holds the messages on
 * screen, and historyList holds stored ones, which are kept aside until a pull-to-refresh puts
 * them at the top. Pictures go from pick or camera, through an optional crop step, into a
 * temporary file that is sent as a type 2 message. Both lists are saved through KefuChatStore when
 * answers arrive and when the screen pauses.
 */
package com.module.unit.kefu.business

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.chat.ChatEntity
import com.base.app.core.model.entity.chat.MenuItemEntity
import com.base.app.core.model.entity.chat.OtherEntity
import com.base.app.core.widget.dialog.OrderFileImageDialog
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.ThreadUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.emojicon.Emojicon
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.IntentExtras
import com.module.unit.kefu.R
import com.module.unit.kefu.adapter.ChatAdapter
import com.module.unit.kefu.adapter.EmojiAdapter
import com.module.unit.kefu.adapter.OtherAdapter
import com.module.unit.kefu.databinding.KefuActyChatBinding
import com.module.unit.kefu.mvp.presenter.ChatPresenter
import app.chat.ChatCallback
import app.chat.ui.ChatView
import app.dialog.AlertDialog2
import app.dialog.TopTitleDialog
import app.image.GlideImageLoader
import app.kefu.KefuChatStore
import app.permission.PermissionUtils
import chat.ChatSdk
import ui.EmojiconSource
import ui.SpanUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/kefu/ChatActivity")
class ChatActivity : BaseMvpActy<KefuActyChatBinding, ChatPresenter>(R.layout.kefu_acty_chat), View.OnClickListener,
    ChatView, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    private var kefuType: Int = 0
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the picker,
     * camera and crop results apart.
     */
    private val requestPickImage: Int = 1
    private val requestTakePicture: Int = 2
    private val requestCrop: Int = 3
    private var kefuImId: String = ""
    /**
     * Temporary file the camera writes into; it is deleted once the crop step ends, whether it
     * succeeds or is cancelled.
     */
    private var cameraFile: File? = null
    /**
     * Output file of the crop step, or of the plain copy when no crop app exists; its path becomes
     * the sent image.
     */
    private var cropFile: File? = null
    private var userInfo: UserInfoEntity? = null
    /**
     * Makes initChatData run only once, even if user info arrives more than once.
     */
    private var chatDataLoaded: Boolean = false
    /**
     * Cached login state, read again in refreshInputState and onChatMessage; the input layout and
     * the meaning of the service button depend on it.
     */
    private var loggedIn: Boolean = false

    /**
     * Stored messages held back while not logged in; onRefresh puts them in front of chatList once
     * and then empties this list.
     */
    private var historyList = mutableListOf<ChatEntity>()

    /**
     * List on screen; refreshChats replaces this reference with the list it is given, so the
     * caller's list becomes the live one.
     */
    private var chatList = mutableListOf<ChatEntity>()

    /**
     * Building the adapter also sets up the RecyclerView, so the first read of chatAdapter is what
     * wires the list.
     */
    private val chatAdapterLazy by lazy { createChatAdapter() }

    val chatAdapter: ChatAdapter
        get() = chatAdapterLazy

    override fun createBinding(): KefuActyChatBinding {
        return KefuActyChatBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChatPresenter {
        return ChatPresenter()
    }

    override fun initData() {
        val extra = intent
        this.kefuType = IntentExtras.getInt(extra, "kefuType", 0)
        // The IM id is the conversation id that markConversationRead uses; it is also passed on
        // with each sent message.
        this.kefuImId = IntentExtras.getStringWithDefault(extra, "kefuIM", "YOUR_KEFU_IM_ID")
        val kefuOrder = IntentExtras.getStringWithDefault(extra, "kefuOrder", "")
        presenter.bindTarget(kefuImId)
        presenter.getCustomerServiceInfo(kefuOrder)
    }

    override fun initEvent() {
        super.initEvent()
        try {
            // An SDK init failure is only logged, so the screen still builds.
            ChatSdk.getInstance().init2(context2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.kefuText.setOnClickListener(this)
        binding.voiceImage.setOnClickListener(this)
        binding.emojiImage.setOnClickListener(this)
        binding.addImage.setOnClickListener(this)
        binding.sendImage.setOnClickListener(this)
        binding.voiceText.setOnTouchListener(this)
        binding.chatList.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            this.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        // 1 is SwipeRefreshLayout.DEFAULT, the normal spinner size.
        binding.refreshLayout.setSize(1)

        chatList = mutableListOf()
        // Input changes are reported after 200 ms without typing, so button visibility isn't
        // recomputed on every keystroke.
        binding.questionInput.bindDebounceListener(this, 200L) { this.onInputChanged(it) }
        binding.questionInput.setOnClickListener { this.onInputClick(it) }
        binding.questionInput.setOnFocusChangeListener { view, hasFocus -> this.onInputFocus(view, hasFocus) }
        // All panels start hidden; refreshInputState runs after these lines, so it can show the
        // send button again when the user is not logged in.
        binding.sendImage.visibility = View.GONE
        binding.emojiList.visibility = View.GONE
        binding.otherList.visibility = View.GONE
        binding.voiceText.visibility = View.GONE
        binding.voiceImage.visibility = View.GONE
        refreshInputState()

        initEmojiList()
        initOtherList()
    }

    /**
     * Logged in: emoji and add are shown, and send only appears with non-blank text. Not logged
     * in: send is always shown, and the button reads as a start-service action.
     */
    private fun refreshInputState() {
        loggedIn = ChatClient.getInstance().isLoggedInBefore()
        binding.addImage.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.emojiImage.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.kefuText.text =
            UiUtils.getStringOrEmpty(if (loggedIn) CoreR.string.End else CoreR.string.Service_1)
        binding.sendImage.visibility =
            if (!loggedIn || StringUtils.hasText(binding.questionInput.text.toString().trim())) View.VISIBLE else View.GONE
    }

    override fun isFinishOnBackPressed(): Boolean {
        finish()
        return false
    }

    private fun initEmojiList() {
        // Grid of eight columns of emoji from the shared source; a tap inserts the emoji into the
        // input.
        val adapter = EmojiAdapter(mutableListOf(*EmojiconSource.getEmojicons()))
        adapter.setOnItemClickListener { adapterView, view, position ->
            this.onEmojiClick(
                adapterView,
                view,
                position
            )
        }
        binding.emojiList.layoutManager = GridLayoutManager(context2, 8)
        binding.emojiList.setAdapter(adapter)
    }

    private fun initOtherList() {
        val list = ArrayList<OtherEntity>()
        // The entity types 1 and 2 are matched in onOtherItemClick to the pick and camera request
        // codes.
        list.add(OtherEntity(1, UiUtils.getStringOrEmpty(CoreR.string.Photo), CoreR.mipmap.picture))
        list.add(OtherEntity(2, UiUtils.getStringOrEmpty(CoreR.string.TakeAPicture), CoreR.mipmap.take_picture))

        val adapter = OtherAdapter(list)
        adapter.setOnItemClickListener { adapterView, view, position ->
            this.onOtherItemClick(
                adapterView,
                view,
                position
            )
        }
        binding.otherList.layoutManager = GridLayoutManager(context2, 4)
        binding.otherList.setAdapter(adapter)
    }

    /**
     * Picked and camera images go through cropImage first, and only the crop result is sent. When
     * the result is not OK, the camera and crop temp files are deleted. A cancelled pick has no
     * file to clean up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestPickImage) {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        cropImage(uri)
                        return
                    }
                }
            } else if (requestCode == requestTakePicture) {
                val photoFile = cameraFile
                if (photoFile != null) {
                    // The camera wrote into cameraFile, so its URI is rebuilt with the same
                    // FileProvider authority that takePhoto used.
                    val uri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", photoFile)
                    cropImage(uri)
                    return
                }
            } else if (requestCode == requestCrop) {
                val croppedFile = cropFile
                if (croppedFile != null) {
                    sendImage(croppedFile)
                }
                // The camera original is no longer needed once the crop result exists; cropFile is
                // kept because the sent message points at its path.
                cameraFile?.delete()
                cameraFile = null
                return
            }
        } else if (requestCode == requestTakePicture || requestCode == requestCrop) {
            if (requestCode == requestCrop) {
                cropFile?.delete()
            }
            cameraFile?.delete()
            cameraFile = null
            cropFile = null
        }
    }

    /**
     * Creates the output file before starting the crop app, so the app has a writable URI. The
     * crop asks for a 1:1 JPEG of 800×800, written to that file rather than returned as data. If
     * no crop app resolves, the image is copied unchanged instead. Any failure removes the output
     * file and shows a toast.
     */
    private fun cropImage(sourceUri: Uri) {
        try {
            val outputFile = createImageFile("crop_")
            cropFile = outputFile
            val outputUri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", outputFile)
            // The ClipData holds both URIs, so the grant flags give the crop app read access to
            // the source and write access to the output.
            val dataClip = ClipData.newRawUri("source", sourceUri)
            dataClip.addItem(ClipData.Item(outputUri))

            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(sourceUri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 800)
            intent.putExtra("outputY", 800)
            intent.putExtra("scale", true)
            intent.putExtra("output", outputUri)
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", "JPEG")
            intent.putExtra("noFaceDetection", true)
            intent.setClipData(dataClip)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, requestCrop)
            } else {
                // No crop app available: send the picked image as it is
                copyImageAndSend(sourceUri, outputFile)
            }
        } catch (e: Exception) {
            cropFile?.delete()
            cropFile = null
            ToastUtils.showResource(CoreR.string.FileDownloadFailed)
        }
    }

    /**
     * The copy runs on the IO dispatcher; the send or the cleanup runs after it, back in the
     * launching coroutine's context.
     */
    private fun copyImageAndSend(sourceUri: Uri, outputFile: File) {
        launch {
            val copied = withContext(Dispatchers.IO) {
                copyImage(sourceUri, outputFile)
            }
            if (copied) {
                cameraFile?.delete()
                cameraFile = null
                sendImage(outputFile)
            } else {
                outputFile.delete()
                ToastUtils.showResource(CoreR.string.FileDownloadFailed)
            }
        }
    }

    /**
     * Returns false when the resolver gives no stream or the copy throws; a partly written file is
     * left for the caller to delete.
     */
    private fun copyImage(sourceUri: Uri, outputFile: File): Boolean {
        return try {
            contentResolver.openInputStream(sourceUri)?.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return false
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun createImageFile(prefix: String): File {
        // getExternalFilesDir returns null when external storage is unavailable, so the cache dir
        // is used instead. createTempFile adds a unique part between prefix and ".jpg", so
        // repeated shots don't overwrite each other.
        val sharedDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: cacheDir
        return File.createTempFile(prefix, ".jpg", sharedDir)
    }

    /**
     * The service button leaves service when logged in, after a confirmation, and otherwise asks
     * the presenter to check for service. Send posts the trimmed text as a type 1 message and
     * clears the box, and blank text only shows a toast. Voice clicks fall through with no action.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_kefu) {
            if (this.loggedIn) {
                exitKefu(false)
            } else {
                presenter.checkKefu()
            }
        } else if (id != R.id.iv_voice) {
            if (id == R.id.iv_emoji) {
                toggleBottomPanel(1)
            } else if (id == R.id.iv_add) {
                toggleBottomPanel(2)
            } else if (id == R.id.iv_send) {
                val question = binding.questionInput.text.toString().trim()
                if (StringUtils.hasText(question)) {
                    val questionItem = ChatEntity(kefuType)
                    questionItem.question = binding.questionInput.text.toString().trim()
                    this.sendMessage(1, questionItem, null)
                    binding.questionInput.setText("")
                } else {
                    ToastUtils.showResource(CoreR.string.NotSendEmptyInfo)
                }
            }
        }
    }

    private fun onInputClick(v: View?) {
        toggleBottomPanel(0)
    }

    /**
     * Focusing or tapping the input closes both bottom panels, so they don't share the screen with
     * the keyboard.
     */
    private fun onInputFocus(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            toggleBottomPanel(0)
        }
    }

    /**
     * When logged in, send and add swap places. With "hi" typed, send shows and add hides; with
     * empty text, add shows and send hides. When not logged in, send stays visible and add stays
     * hidden.
     */
    private fun onInputChanged(str: String) {
        binding.sendImage.visibility =
            if (this.loggedIn && !StringUtils.hasText(str)) View.GONE else View.VISIBLE
        binding.addImage.visibility =
            if (!this.loggedIn || !StringUtils.isBlankOrNull(str)) View.GONE else View.VISIBLE
    }

    private fun onEmojiClick(adapterView: BaseQuickAdapter<*, *>, v: View?, position: Int) {
        val item = adapterView.getItem(position) as Emojicon?
        if (item != null) {
            val selectionStart = binding.questionInput.selectionStart
            val editable = binding.questionInput.getEditableText()
            val charSequence = SpanUtils.getSmiledText(context2, item.getEmojiText())
            // Appends when there is no cursor (-1) or the cursor is at the end. For example, with
            // "ab" and the cursor at 1, the emoji goes between a and b.
            if (selectionStart < 0 || selectionStart >= editable.length) {
                editable.append(charSequence)
            } else {
                editable.insert(selectionStart, charSequence)
            }
        }
    }

    private fun onOtherItemClick(adapterView: BaseQuickAdapter<*, *>, v: View?, position: Int) {
        val entity = adapterView.getItem(position) as OtherEntity?
        if (entity != null) {
            when (entity.getType()) {
                1 -> chooseImageSource(requestPickImage)
                2 -> chooseImageSource(requestTakePicture)
            }
        }
    }

    // Keeps the latest message in view when the list gets shorter, e.g. when the keyboard opens
    private fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Passes pos 0 so refreshChats scrolls to the end.
        if (bottom < oldBottom) {
            refreshChats(this.chatList, 0)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returns false so the touch is not consumed and the view's own handling still runs.
        return false
    }

    private fun createChatAdapter(): ChatAdapter {
        val adapter = ChatAdapter(
            context2, ArrayList<ChatEntity>(), ChatActivityListener(this), false,
            binding.refreshLayout, binding.chatList
        )
        // Header shown above the messages until the first pull-to-refresh removes it.
        val headerView = LayoutInflater.from(context2).inflate(R.layout.kefu_layout_query_history, null)
        adapter.addHeaderView(headerView)
        binding.chatList.setLayoutManager(LinearLayoutManager(this))
        binding.chatList.setHasFixedSize(true)
        binding.chatList.setNestedScrollingEnabled(false)
        binding.chatList.setAdapter(adapter)
        return adapter
    }

    /**
     * Works only once: it puts the held stored messages at the top and scrolls to index
     * historyList.size, near where old and new messages meet. It then removes the header and
     * disables the refresh layout.
     */
    override fun onRefresh() {
        if (historyList.size > 0) {
            this.chatList.addAll(0, this.historyList)
            this.refreshChats(this.chatList, this.historyList.size)
            historyList = mutableListOf()
        }
        chatAdapter.removeAllHeaderView()
        binding.refreshLayout.setRefreshing(false)
        binding.refreshLayout.setEnabled(false)
    }

    override fun onDestroy() {
        // Detaches the presenter's message listener before the activity is destroyed.
        presenter.removeMessageListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Marking read and saving run on a background thread so pausing doesn't block the UI.
        ThreadUtil.execute { markConversationRead() }
    }

    override fun showUserInfo(userInfo: UserInfoEntity) {
        this.userInfo = userInfo
        chatAdapter.updateGender(userInfo.isGender)
        initChatData()
    }

    override fun showMessages(answers: ArrayList<ChatEntity>?) {
        // Posted to the UI thread, so the presenter may call it from any thread.
        runOnUiThread { addAnswers(answers) }
    }

    private fun addAnswers(answers: ArrayList<ChatEntity>?) {
        // A null batch counts as empty. Every item's loading flag is then cleared, which also
        // stops the spinner on messages that were still sending.
        chatList.addAll(answers ?: ArrayList())
        for (item in chatList) {
            item.setLoad(false)
        }
        this.refreshChats(chatList, 0)
        // Copies are handed to the background save, so later changes to the live lists don't reach
        // the write.
        val chatsToSave = chatList.toMutableList()
        val historyToSave = historyList.toMutableList()
        ThreadUtil.execute { KefuChatStore.saveChats(kefuType, chatsToSave, historyToSave) }
    }

    private fun exitKefu(isBack: Boolean) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // The left button of the confirmation triggers the logout. When not logged in, logout
            // runs with no prompt.
            AlertDialog2(context2, CoreR.string.DoYouWantToLeaveHumanCustomerService)
                .setLeftCallback({
                    presenter.logout(isBack)
                })
                .build()
        } else {
            presenter.logout(isBack)
        }
    }

    override fun showChatState(isSuccess: Boolean, isBack: Boolean) {
        runOnUiThread { handleKefuResult(isSuccess, isBack) }
    }

    /**
     * On success, adds a type 3 notice saying human service ended and resets the input to its
     * logged-out form. With isBack, the screen closes whether or not the logout succeeded.
     */
    private fun handleKefuResult(isSuccess: Boolean, isBack: Boolean) {
        if (isSuccess) {
            val endChat = ChatEntity(kefuType)
            endChat.setItemType(3)
            endChat.name = UiUtils.getStringOrEmpty(CoreR.string.HasQuitHumanCustomerService)
            this.addChat(endChat)
            refreshInputState()
        }
        if (isBack) {
            this.finish()
        }
    }

    /**
     * Shows an "entering service" notice, then registers with that same entity and the current
     * userInfo, which stays null until showUserInfo has run.
     */
    override fun onChatClosed() {
        val chatEntity = ChatEntity(kefuType)
        chatEntity.setItemType(3)
        chatEntity.name = UiUtils.getStringOrEmpty(CoreR.string.EnteringKefu)
        this.addChat(chatEntity)
        presenter.register(chatEntity, userInfo)
    }

    override fun onChatMessage(isSuccess: Boolean, chat: ChatEntity?) {
        runOnUiThread {
            // Login state is read again here, because this callback follows a register or login
            // attempt.
            loggedIn = ChatClient.getInstance().isLoggedInBefore()
            if (loggedIn && chat != null) {
                chat.name = UiUtils.getStringOrEmpty(CoreR.string.WelcomeToHumanCustomerService)
                presenter.loadEnterpriseWelcome()
            }
            refreshChats(chatList, 0)
            refreshInputState()
        }
    }

    /**
     * 0 closes both panels, 1 toggles the emoji panel, and 2 toggles the add panel. The emoji icon
     * shows the add glyph while the emoji panel is hidden and a keyboard glyph while it is open.
     * Opening either panel hides the keyboard first.
     */
    private fun toggleBottomPanel(panel: Int) {
        when (panel) {
            1 -> {
                hideKeyboard()
                binding.emojiList.visibility = if (binding.emojiList.visibility != View.GONE) View.GONE else View.VISIBLE
                binding.emojiImage.setImageResource(
                    if (binding.emojiList.visibility == View.GONE) LibR.mipmap.emoji_add else CoreR.mipmap.keyboard
                )
                binding.otherList.visibility = View.GONE
            }
            2 -> {
                hideKeyboard()
                binding.emojiList.visibility = View.GONE
                binding.emojiImage.setImageResource(
                    if (binding.emojiList.visibility == View.GONE) LibR.mipmap.emoji_add else CoreR.mipmap.keyboard
                )
                binding.otherList.visibility = if (binding.otherList.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
            else -> {
                binding.emojiList.visibility = View.GONE
                binding.emojiImage.setImageResource(LibR.mipmap.emoji_add)
                binding.otherList.visibility = View.GONE
            }
        }
    }

    /**
     * Stored chats load on the IO dispatcher. When logged in they are shown at once; otherwise
     * they are kept as historyList for pull-to-refresh. The presenter request below starts without
     * waiting for that load. When not logged in, it checks for service if the isKefu extra is set,
     * and otherwise queries the Q&A flow. When logged in, it sends no request.
     */
    private fun initChatData() {
        if (!chatDataLoaded) {
            chatDataLoaded = true
            launch {
                val messages = withContext(Dispatchers.IO) {
                    KefuChatStore.loadChats(kefuType)
                }
                if (loggedIn) {
                    refreshChats(messages, 0)
                } else {
                    historyList = messages
                }
            }
            if (!this.loggedIn && intent.getBooleanExtra("isKefu", false)) {
                presenter.checkKefu()
            } else if (!this.loggedIn) {
                presenter.queryQa(ChatEntity(kefuType))
            }
        }
    }

    private fun sendImage(file: File) {
        val imageItem = ChatEntity(kefuType)
        imageItem.imagePath = file.absolutePath
        sendMessage(2, imageItem, null)
    }

    /**
     * Message types seen here: 0 is a menu question, 1 is typed text, 2 is an image. The item is
     * shown as loading before the presenter sends it.
     */
    private fun sendMessage(type: Int, chatItem: ChatEntity, categoryId: String?) {
        chatItem.setLoad(true)
        this.addChat(chatItem)
        presenter.sendMessageByState(type, chatItem, categoryId, userInfo, kefuImId)
    }

    private fun addChat(chatItem: ChatEntity) {
        chatList.add(chatItem)
        refreshChats(chatList, 0)
    }

    /**
     * Clears every item's last flag and sets it only on the last item whose itemType is 0. A null
     * list becomes a new empty one. pos 0 scrolls to chatList.size, which is the last adapter
     * position because of the header: 3 chats plus the header make 4 rows, and index 3 is the
     * last. Any other pos is scrolled to as given.
     */
    private fun refreshChats(answers: MutableList<ChatEntity>?, pos: Int) {
        var lastMessage: ChatEntity? = null
        if (answers != null) {
            for (item in answers) {
                item.setLast(false)
                if (item.itemType == 0) {
                    lastMessage = item
                }
            }
        }
        lastMessage?.setLast(true)

        chatList = answers ?: ArrayList()

        chatAdapter.setNewData(chatList)
        if (pos == 0) {
            binding.chatList.scrollToPosition(chatList.size)
        } else {
            binding.chatList.scrollToPosition(pos)
        }

        // The header image shows the last item's avatar; with an empty list the URL is empty and
        // the placeholder stays.
        val randomAvatar = if (chatList.size > 0) chatList[chatList.size - 1].getAvatar() else ""
        GlideImageLoader.getInstance().withContext(context2)
            .placeholder(CoreR.mipmap.tiger)
            .roundAllCorners(15)
            .loadUrl(binding.tigerImage, randomAvatar)
    }

    /**
     * Runs off the main thread from onPause. The SDK conversation is marked read only when logged
     * in, but the lists are saved every time.
     */
    private fun markConversationRead() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().chatManager().getConversation(this.kefuImId).markAllMessagesAsRead()
        }
        KefuChatStore.saveChats(kefuType, chatList, historyList)
    }

    private fun chooseImageSource(addType: Int) {
        if (addType == requestPickImage) {
            // Rapid repeat taps are dropped, so the picker doesn't open twice.
            if (ClickDebouncer.isRapidClick()) {
                return
            }
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, requestPickImage)
        } else {
            val cameraDialog = TopTitleDialog(context2, CoreR.string.CameraPermissionUsageMessage)
                .setTitleRes(CoreR.string.TakeAPicture)
            // The explanation dialog is shown only when the camera permission is missing. It is
            // dismissed in the callback whether or not permission was granted.
            if (AndroidUtils.lacksPermissions(context2, android.Manifest.permission.CAMERA)) {
                cameraDialog.build()
            }
            PermissionUtils.forActivity(context2)
                .permissions(android.Manifest.permission.CAMERA)
                .request { isAllGranted, _, _ ->
                    cameraDialog.dismiss()
                    if (isAllGranted) {
                        if (ClickDebouncer.isRapidClick()) {
                            return@request
                        }
                        takePhoto()
                    } else {
                        ToastUtils.showResource(CoreR.string.SystemPermissionCamera)
                    }
                }
        }
    }

    /**
     * The camera writes full-size output into a FileProvider URI in cameraFile. The ClipData and
     * flags grant the camera app write access. On failure the file is deleted and a toast is
     * shown.
     */
    private fun takePhoto() {
        try {
            val photoFile = createImageFile("camera_")
            cameraFile = photoFile
            val photoUri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", photoFile)
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
            cameraIntent.putExtra("output", photoUri)
            cameraIntent.setClipData(ClipData.newRawUri("photo", photoUri))
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(cameraIntent, requestTakePicture)
        } catch (e: Exception) {
            cameraFile?.delete()
            cameraFile = null
            ToastUtils.showResource(CoreR.string.FileDownloadFailed)
        }
    }

    /**
     * Passes the chat adapter's callbacks back to the activity, using its private kefuType,
     * sendMessage and presenter.
     */
    class ChatActivityListener(private val activity: ChatActivity) : ChatCallback {

        override fun showTitle(imgUrl: String) {
            OrderFileImageDialog(activity.context2).showFileUrl(imgUrl)
        }

        override fun showMenuItem(menu: MenuItemEntity?) {
            if (menu != null) {
                val chatItem = ChatEntity(activity.kefuType)
                chatItem.setQuestion(menu.getQuestion())
                // A menu choice is sent as a type 0 message, with the menu's ID as the category.
                activity.sendMessage(0, chatItem, menu.getID())
            }
        }

        override fun showChat(item: ChatEntity) {
            activity.presenter.sendEvaluation(item)
        }
    }
}
