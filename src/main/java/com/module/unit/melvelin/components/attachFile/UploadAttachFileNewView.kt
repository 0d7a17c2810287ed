/*
 * A LinearLayout panel that lets the user attach files by picking an image, picking an office or
 * PDF document, or taking a photo. Each file is encoded, size-checked and uploaded, and the
 * results are shown in a horizontal list. init must run first: it supplies the host
 * FragmentActivity, turns on adding and builds the adapter and layout manager through the first
 * refreshFileList. Picker and camera results come back through onActivityResult with request codes
 * 510 and 520. uploadFileList is the single source of truth that refreshFileList mirrors into the
 * adapter and the remaining-count label, while setCheck and validateFiles mark the panel red while
 * a required attachment is missing.
 */
package com.module.unit.melvelin.components.attachFile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TopTitleDialog
import app.navigation.AppNavigator
import app.permission.PermissionUtils
import com.lib.app.core.base.activity.view.IBaseView as BaseView
import com.lib.app.core.tool.CacheUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.file.AttachFileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.manage.setting.UploadAttachFileSettingsEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.OrderFileImageDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ToastUtils
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.attachFile.adapter.AttachFileUploadHsAdapter
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The JvmOverloads constructor provides the two-argument form used by XML inflation, and init
 * inflates the layout into this view itself.
 */
@SuppressLint("CustomViewStyleable")
open class UploadAttachFileNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings or the job,
     * so the view can still launch work after an error.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val job by lazy { SupervisorJob() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren keeps the job active, so a reattached view can launch again. A pending
        // handleSelectedUri is cancelled and does not upload.
        job.cancelChildren()
    }

    /**
     * The lookups are lazy and resolve on first access, which comes after init has inflated the
     * layout.
     */
    private val llUploadAttachFile by lazyFindView<LinearLayout>(R.id.ll_upload_attach_file)
    private val tvUploadAttachFileTitle by lazyFindView<TextView>(R.id.tv_upload_attach_file)
    private val llAddUpload by lazyFindView<LinearLayout>(R.id.ll_add_upload)
    private val tvUploadCount by lazyFindView<TextView>(R.id.tv_upload_count)
    private val rvUploadAttachFile by lazyFindView<RecyclerView>(R.id.rv_upload_attach_file)
    private val tvError by lazyFindView<TextView>(R.id.tv_error)

    /**
     * This is first touched inside createAdapter during the first refreshFileList, which init
     * calls after setting activity, so the manager gets the host activity as its context.
     */
    val manager by lazy { createLayoutManager() }
    /**
     * Creating the adapter also attaches it to rvUploadAttachFile, so the RecyclerView has no
     * adapter until the first refreshFileList.
     */
    private val updateFileAdapter by lazy { createAdapter() }

    var activity: FragmentActivity? = null
    private var businessType = 0 // 业务线类型
    private var attachFileName = "" // 附件文件名
    private var displayUploadAttachFile = false //启用上传附件
    /**
     * Setting this re-runs setCheck with the last checked state, so the error display updates at
     * once if validation is already active.
     */
    var requiredUploadAttachFile = false//必填上传附件
        set(value) {
            field = value
            setCheck()
        }

    //删除文件回调
    var deleteFileListener: ((position: Int, entity: OrderFileEntity) -> Unit)? = null
    //上传文件回调
    var uploadFileListener: ((entity: OrderFileEntity) -> Unit)? = null
    /**
     * This holds the camera output from selectSource. It is deleted and cleared when capture fails
     * to start or returns non-OK, and kept after success because its path becomes the uploaded
     * entity's fileUrl.
     */
    private var tempCameraFile: File? = null

    /**
     * This is null when activity is not a BaseView, and uploadFile then skips the network call and
     * lists the file with its local path.
     */
    private val view get() = activity as? BaseView

    /**
     * This becomes true only in init. Until then the add button stays hidden and the adapter
     * receives false.
     */
    private var addEnabled = false
    /**
     * This is set to true by add, remove and validateFiles, and the requiredUploadAttachFile
     * setter reuses the stored value.
     */
    private var checked = false
    private val maxFileCount = 10
    private val uploadFileList = ArrayList<OrderFileEntity>()
    /**
     * When the setting disables attachments, callers get an empty list even if files were added.
     */
    val uploadImgList: List<OrderFileEntity>
        get() = if (displayUploadAttachFile) uploadFileList else ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_upload_img_new, this)

        // No error is shown at start, and the message is rebuilt with the configured name on every
        // setCheck.
        tvError.visibility = View.GONE
        tvError.text = ResourceHelper.formatResWithString(CoreR.string.PleaseUploadAttachFile_x, attachFileName)
        llUploadAttachFile.setBackgroundResource(CoreR.drawable.bg_white_r_8)
        // addEnabled is still false here, so the add button stays hidden until init.
        llAddUpload.visibility = if (addEnabled) View.VISIBLE else View.GONE

        llAddUpload.setOnClickListener(::onAddClick)
    }

    private fun <T : View> lazyFindView(id: Int) = lazy { findViewById<T>(id) }

    private fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    private fun createAdapter(): AttachFileUploadHsAdapter {
        return AttachFileUploadHsAdapter(ArrayList()).apply {
            setOnItemChildClickListener(::onItemChildClick)
            setOnItemClickListener(::onItemPreviewClick)

            rvUploadAttachFile.layoutManager = manager
            rvUploadAttachFile.setHasFixedSize(true)
            rvUploadAttachFile.isNestedScrollingEnabled = false
            rvUploadAttachFile.adapter = this
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.rl_doc_delete, R.id.rl_img_delete -> {
                // This ignores a stale position from a click that arrives after the list has
                // shrunk.
                if (uploadFileList.size > position) {
                    // A registered deleteFileListener takes over removal entirely, and the view
                    // removes the item itself only when no listener is set.
                    deleteFileListener?.invoke(position, uploadFileList[position]) ?: removeFile(position)
                }
            }
        }
    }

    // 文件预览 ---------------------------------------------------
    private fun onItemPreviewClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items without a fileUrl cannot be previewed.
        if (uploadFileList.size > position && StringUtils.isNotEmpty(uploadFileList[position].fileUrl)) {
            val item = uploadFileList[position]
            // fileType 6 opens the image dialog, 1 to 3 go through the office viewer URL, 5
            // through the PDF viewer URL, and anything else is opened as a plain URL.
            if (item.fileType == 6) //图片
                OrderFileImageDialog(activity!!).showFile(item)
            else if (item.fileType == 1 || item.fileType == 2 || item.fileType == 3)  //docx doc xls
                AppNavigator.openWebUrl(HostUrl.File.getOfficeUrl(item.fileUrl))
            else if (item.fileType == 5)//pdf
                AppNavigator.openWebUrl(HostUrl.File.getPdfUrl(item.fileUrl))
            else //其他格式文件
                AndroidUtils.openUrl(activity, item.fileUrl)
        }
    }
    // 文件预览 ---------------------------------------------------

    /**
     * 附件上传参数
     */
    private fun uploadFile(entity: OrderFileEntity) {
        // The local file at fileUrl is encoded to a Base64 string according to its type, and an
        // empty result stops the upload with a toast.
        val uploadFile = Base64Utils.encodeByType(entity.fileType, entity.fileUrl)
        if (StringUtils.isEmpty(uploadFile)) {
            ToastUtils.showResource(CoreR.string.EmptyFileCannotBeUploaded)
            return
        }
        //8M大小计算规则
        val estimateBase64Size = Base64Utils.estimateBase64Size(uploadFile)
        LogUtils.logInfo("文件大小size=${CacheUtils.formatFileSize(estimateBase64Size)}")
        if (estimateBase64Size > (8 * 1024 * 1024)) {
            ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.FileSizeLimit_x, "8"))
            return
        }

        // With no BaseView host there is no loading UI, and the entity is listed without being
        // uploaded, keeping its local path.
        if (view != null) {
            view?.showLoading()
            retrofit {
                api {
                    val fileList = ArrayList<AttachFileEntity>()
                    // Each request carries a single file, built from the display name and the
                    // encoded data.
                    fileList.add(AttachFileEntity(0, entity.fileName, uploadFile))
                    val body = TravelUtils.createRequestBody(JsonUtil.toJson(fileList))
                    NetHelper.instance.apiKt().uploadFiles(body)
                }
                onSuccess {
                    view?.hideLoading()
                    val resultData = it.resultData
                    if (resultData != null && resultData.size > 0) {
                        // As with deletion, uploadFileListener replaces the local add. Only the
                        // first returned entity is used.
                        uploadFileListener?.invoke(resultData[0]) ?: addFile(resultData[0])
                    }
                    // 滚动到最右侧
                    if (uploadFileList.isNotEmpty()) manager.smoothScrollToPosition(rvUploadAttachFile, RecyclerView.State(), uploadFileList.size - 1)
                }
                // On failure the list is left unchanged and only the loading indicator is hidden.
                onFailed { _, _ ->
                    view?.hideLoading()
                }
            }
        } else {
            addFile(entity)
        }
    }

    // 选择文件 -----------------------------------------------------
    private fun onAddClick(view: View) {
        showSelectDialog()
    }

    // 510: 相册/文件选择, 520: 拍照
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 510 covers both the image picker and the document picker, and each returns a single
        // content Uri in data.
        if (requestCode == 510 && resultCode == Activity.RESULT_OK) {
            handleSelectedUri(data?.data)
        } else if (requestCode == 520 && resultCode == Activity.RESULT_OK) {
            // The camera wrote directly into tempCameraFile through EXTRA_OUTPUT, so its path is
            // uploaded without copying.
            tempCameraFile?.let {
                uploadFile(OrderFileEntity(it.absolutePath))
            }
        } else if (requestCode == 520) {
            // Any non-OK camera result, including a cancel, discards the temp file.
            tempCameraFile?.delete()
            tempCameraFile = null
        }
    }

    fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {//OPEN_DOCUMENT选中文件返回Uri
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/pdf"))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity?.startActivityForResult(intent, 510)
    }

    fun selectSource(value: SelectEntity<*>) {
        // Nothing happens before init has supplied an activity.
        val activity = activity ?: return
        // Type 510 opens an image-only picker and 540 opens the document picker. Every other type
        // is handled as the camera.
        if (value.type == 510) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivityForResult(intent, 510)
        } else if (value.type == 540) {
            openDocumentPicker()
        } else {
            try {
                // This falls back to the cache directory when getExternalFilesDir returns null
                // because external storage is unavailable.
                val directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?: activity.cacheDir
                // The file is stored before the camera starts, so onActivityResult can upload or
                // delete it.
                val tempFile = File.createTempFile("companyLogo", ".jpg", directory).also { tempCameraFile = it }
                // A FileProvider with authority packageName + ".fileprovider" covering this
                // directory is required, otherwise getUriForFile throws and the catch below runs.
                val tempFileUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", tempFile)

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)
                // The ClipData and both grant flags let the camera app write through the content
                // Uri.
                intent.clipData = ClipData.newRawUri("photo", tempFileUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                activity.startActivityForResult(intent, 520)
            } catch (_: Exception) {
                // Any setup failure removes the temp file and clears the reference.
                tempCameraFile?.delete()
                tempCameraFile = null
                ToastUtils.showResource(CoreR.string.FileDownloadFailed)
            }
        }
    }

    fun showSelectDialog() {
        val activity = activity ?: return
        // 510: 相册, 540: 文件, 520: 拍照
        val selectList = ArrayList<SelectEntity<*>>().apply {
            this.add(SelectEntity<Any>(510, ResourceHelper.getAppString(CoreR.string.SelectFromTheAlbum)))
            this.add(SelectEntity<Any>(540, ResourceHelper.getAppString(CoreR.string.UploadFile)))
            this.add(SelectEntity<Any>(520, ResourceHelper.getAppString(CoreR.string.TakeAPicture)))
        }
        // Only the camera choice needs a runtime permission, and the others go straight to
        // selectSource.
        BottomSelectDialog(activity) { _, value: SelectEntity<*> ->
            if (value.type == 520) {
                val dialog = TopTitleDialog(activity, CoreR.string.CameraPermissionUsageMessage).setTitleRes(CoreR.string.TakeAPicture)
                // The explanation dialog is built only while CAMERA is not yet granted, and it is
                // dismissed whatever the outcome of the request.
                if (AndroidUtils.lacksPermissions(activity, Manifest.permission.CAMERA)) {
                    dialog.build()
                }
                PermissionUtils.forActivity(activity).permissions(Manifest.permission.CAMERA).request { granted, _, _ ->
                    dialog.dismiss()
                    if (granted) {
                        selectSource(value)
                    } else {
                        ToastUtils.showResource(CoreR.string.SystemPermissionDevice)
                    }
                }
            } else {
                selectSource(value)
            }
        }.setCentered(true)
            .setHideArrow(true)
            .showWithItems(selectList)
    }
    // 选择文件 -----------------------------------------------------

    // 刷新UI ----------------------------------------------
    // 刷新文件列表
    open fun refreshFileList(fileList: List<OrderFileEntity>) {
        // addFile and removeFile pass uploadFileList itself, which is cleared on the next line, so
        // the list given to addAll and the adapter must be a list separate from uploadFileList.
        val list: MutableList<OrderFileEntity> = StringUtils.copyList(fileList)
        uploadFileList.clear()
        uploadFileList.addAll(list)
        updateFileAdapter.updateDate(addEnabled, list)

        // 是否添加本地文件
        llAddUpload.visibility = if (addEnabled && updateFileAdapter.data.size < maxFileCount) View.VISIBLE else View.GONE

        // 更新文案
        if ((maxFileCount - updateFileAdapter.data.size) == maxFileCount) {
            tvUploadCount.text = ResourceHelper.getAppString(CoreR.string.PhotoOrFile)
        } else {
            tvUploadCount.text = ResourceHelper.formatResWithNumber(CoreR.string.AttachFileUpload_x, maxFileCount - updateFileAdapter.data.size)
        }
    }
    // 刷新UI ----------------------------------------------

    open fun addFile(file: OrderFileEntity) {
        uploadFileList.add(file)
        refreshFileList(uploadFileList)
        // setCheck(true) clears any error, since the list is now non-empty.
        setCheck(true)
    }

    private fun copyUriToFile(uri: Uri): OrderFileEntity {
        val contentResolver = context.contentResolver
        // The display name is null when the provider returns no cursor, no DISPLAY_NAME column or
        // no row.
        val displayName = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
        }
        // The name's extension is used if it is 1 to 10 letters or digits, so "scan.jpeg" gives
        // "jpeg". A name without a dot gives "", which fails the pattern and falls back to the
        // extension mapped from the Uri's MIME type.
        val fileExtension = displayName
            ?.substringAfterLast('.', "")
            ?.takeIf { it.matches(Regex("[a-zA-Z0-9]{1,10}")) }
            ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        // With no usable extension the copy gets a .tmp suffix, such as attachment_<digits>.tmp,
        // in the cache directory.
        val targetFile = File.createTempFile("attachment_", fileExtension?.let { ".$it" } ?: ".tmp", context.cacheDir)
        try {
            // A null stream is turned into an IOException, so the caller handles a single failure
            // path.
            contentResolver.openInputStream(uri)?.use { input ->
                targetFile.outputStream().use { output -> input.copyTo(output) }
            } ?: throw IOException("Cannot open selected attachment")
        } catch (e: Exception) {
            // A partial copy is removed before rethrowing, so a failed copy leaves nothing behind.
            targetFile.delete()
            throw e
        }
        return OrderFileEntity(targetFile.absolutePath).also {
            // fileName keeps the name the user saw, while fileUrl points at the cache copy.
            it.fileName = displayName ?: targetFile.name
        }
    }

    open fun removeFile(position: Int) {
        if (uploadFileList.size > position) {
            uploadFileList.removeAt(position)
            refreshFileList(uploadFileList)
            // Because validation is now active, removing the last required file shows the error at
            // once.
            setCheck(true)
        }
    }

    fun setAttachFileSettings(settting: UploadAttachFileSettingsEntity?) {
        // Only an explicit true enables the list, and null settings disable it and clear the name.
        this.displayUploadAttachFile = settting?.isDisplayUploadAttachFile() == true
        this.attachFileName = settting?.name ?: ""

        // The error message picks up the new name on the next setCheck.
        tvUploadAttachFileTitle.text = attachFileName
    }

    fun setAttachFileTitle(attachFileTitle: String?) {
        tvUploadAttachFileTitle.text = attachFileTitle ?: ""
    }

    /**
     * The default argument re-applies the last state.
     */
    fun setCheck(isCheck: Boolean = checked) {
        this.checked = isCheck

        // The error needs all three conditions: validation active, attachment required and an
        // empty list. displayUploadAttachFile is not checked here, unlike in validateFiles.
        if (isCheck && requiredUploadAttachFile && uploadFileList.size == 0) {
            tvError.visibility = View.VISIBLE
            tvError.text = ResourceHelper.formatResWithString(CoreR.string.PleaseUploadAttachFile_x, attachFileName)
            llUploadAttachFile.setBackgroundResource(CoreR.drawable.bg_border_red_r_8)
        } else {
            tvError.visibility = View.GONE
            tvError.text = ResourceHelper.formatResWithString(CoreR.string.PleaseUploadAttachFile_x, attachFileName)
            llUploadAttachFile.setBackgroundResource(CoreR.drawable.bg_white_r_8)
        }
    }

    fun handleSelectedUri(uri: Uri?) {
        if (uri == null) return
        // The coroutine runs on the main dispatcher, and only the copy moves to IO.
        launch {
            val orderFileEntity = try {
                withContext(Dispatchers.IO) { copyUriToFile(uri) }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                ToastUtils.showResource(CoreR.string.FileDownloadFailed)
                return@launch
            }
            // The Base64 data is read from the cache copy inside uploadFile, before the deletion
            // check below.
            uploadFile(orderFileEntity)
            // The cached copy is kept only while the list still refers to it by its local path.
            if (uploadFileList.none { it.fileUrl == orderFileEntity.fileUrl }) File(orderFileEntity.fileUrl).delete()
        }
    }

    /**
     * This must be called before the panel is usable: it enables adding, supplies the activity
     * used by the pickers and dialogs, and triggers the first adapter build.
     */
    fun init(activity: FragmentActivity, businessType: Int) {
        this.businessType = businessType
        this.addEnabled = true
        this.activity = activity
        refreshFileList(ArrayList())
    }

    // 必要文件检查
    fun validateFiles(): Boolean {
        // Error display is turned on first, so a failed check also marks the panel red.
        setCheck(true)

        // This returns true when a displayed, required attachment is missing, after showing a
        // toast. False means the check passed or attachments are turned off.
        if (displayUploadAttachFile && requiredUploadAttachFile && uploadFileList.size == 0) {
            ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.PleaseUploadAttachFile_x, attachFileName))
            return true
        }
        return false
    }

}
