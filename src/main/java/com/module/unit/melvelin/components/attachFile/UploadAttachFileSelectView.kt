/*
 * A LinearLayout that shows attached files in a four-column grid and lets the user add more from
 * the album, a file picker or the camera. init stores the host activity and business type.
 * initUploadImg rebuilds the adapter from uploadImgList after every change. selectImg requests
 * permissions and openSystemFile starts an activity for result with code 510 or 520. Those results
 * arrive at the activity, so they reach onActivityResult here only if the host forwards them.
 * handleSelectImg resolves the Uri to a path and either hands it to the FileSelectListener or
 * Base64-encodes and uploads it, adding the returned entity through addFile.
 */
package com.module.unit.melvelin.components.attachFile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.AttachFileEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ImgDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.view.IBaseView
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.CacheUtils
import com.base.hs.net.HostUrl
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.attachFile.adapter.AttachFileUploadAdapter
import com.module.unit.melvelin.components.listener.IFileOperation
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Also acts as the coroutine scope for uploads and as the IFileOperation target the host calls
 * back into.
 */
class UploadAttachFileSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), CoroutineScope, IFileOperation {
    private val tvUploadAttachFileTitle by bindView<TextView>(R.id.tv_upload_attach_file)
    private val rvUploadAttachFile by bindView<RecyclerView>(R.id.rv_upload_attach_file)
    private var fileSelectListener: FileSelectListener? = null

    /**
     * Holds only real files. The adapter gets a copy of it, plus an empty-url placeholder that
     * acts as the add tile.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    private var activity: FragmentActivity? = null
    /**
     * Starts from the XML attribute file_add. The two shorter init overloads force it to true,
     * while the three-argument init leaves it as set, so a view inflated without the attribute
     * shows files read-only.
     */
    private var isAdd = false
    private var businessType = 0

    /**
     * A SupervisorJob, so one failed child coroutine does not cancel the others. Detaching only
     * cancels its children, which leaves the job usable for launches after the view is attached
     * again.
     */
    private val job: Job by lazy {
        SupervisorJob()
    }

    init {
        loadView(context, attrs)
    }

    // 延迟查找子控件
    private fun <V : View> bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

    /**
     * Launches in this scope run on the main thread and are tied to job, which
     * onDetachedFromWindow clears.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancelChildren()
    }

    /**
     * Runs from the constructor, so isAdd is read from attributes before any init call can
     * override it.
     */
    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_upload_img, this)
        val array = context.obtainStyledAttributes(attrs, com.custom.widget.R.styleable.UploadAttachFileSelectView)
        isAdd = array.getBoolean(com.custom.widget.R.styleable.UploadAttachFileSelectView_file_add, false)
        array.recycle()
    }

    interface FileSelectListener {
        fun handleRefresh(fileUrl: String)
    }

    /**
     * With a listener set, handleSelectImg passes each chosen local path to handleRefresh instead
     * of uploading it here.
     */
    fun init(activity: FragmentActivity?, businessType: Int, fileSelectListener: FileSelectListener?) {
        this.fileSelectListener = fileSelectListener
        isAdd = true
        init(activity, businessType, ArrayList())
    }

    fun init(activity: FragmentActivity?, businessType: Int) {
        isAdd = true
        init(activity, businessType, ArrayList())
    }

    /**
     * The given list is stored as is, not copied, so later adds and deletes also change the
     * caller's list.
     */
    fun init(activity: FragmentActivity?, businessType: Int, uploadImgList: MutableList<FileEntity>?) {
        this.activity = activity
        this.businessType = businessType
        initUploadImg(uploadImgList)
    }

    fun setUploadAttachFileTitle(title: String?) {
        tvUploadAttachFileTitle.text = title
    }

    /**
     * Creates a fresh adapter on every call. For example, with 3 files and isAdd, datas holds 4
     * items: the last is the placeholder at position 3. With 10 files no placeholder is added,
     * which caps the grid at 10.
     */
    private fun initUploadImg(uploadImgs: MutableList<FileEntity>?) {
        uploadImgList = uploadImgs ?: ArrayList()
        val datas: MutableList<FileEntity> = ArrayList(uploadImgList!!)
        if (isAdd && uploadImgList!!.size < 10) {
            datas.add(FileEntity(""))
        }
        val adapter = AttachFileUploadAdapter(datas, isAdd)
        // A delete removes the entry and rebuilds the grid by calling this method again with the
        // same list.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete) {
                // 注意要判断数据量 避免 添加一个图片 再删除 就找不到数据了
                if (uploadImgList!!.size > position) {
                    uploadImgList!!.removeAt(position)
                    initUploadImg(uploadImgList)
                }
            }
        }
        // Taps on the placeholder or on entries without a url are ignored. Otherwise fileType
        // picks the viewer: 6 opens ImgDialog, 1 to 3 the office web url, 5 the pdf web url, and
        // anything else the browser.
        adapter.setOnItemClickListener { _, _, position ->
            if (uploadImgList != null && uploadImgList!!.size > position) {
                if (StrUtil.isNotEmpty(uploadImgList!![position].fileUrl)) {
                    val fileEntity = uploadImgList!![position]
                    when (fileEntity.fileType) {
                        6 -> ImgDialog(activity!!).build(OrderFileEntity(fileEntity))

                        1, 2, 3 -> ARouterCenter.APP.toWebUrl(
                            HostUrl.File.getOfficeUrl(fileEntity.fileUrl)
                        )

                        5 -> ARouterCenter.APP.toWebUrl(HostUrl.File.getPdfUrl(fileEntity.fileUrl))

                        else -> AppUtils.shareBrowser(activity, fileEntity.fileUrl)
                    }
                }
            }
        }
        // Nested scrolling is off, so the grid scrolls with its parent instead of by itself.
        rvUploadAttachFile.layoutManager = GridLayoutManager(activity, 4)
        rvUploadAttachFile.setHasFixedSize(true)
        rvUploadAttachFile.isNestedScrollingEnabled = false
        rvUploadAttachFile.adapter = adapter
    }

    // 选择要上传的图片也就说要 打开图库或者拍照
    private fun selectImg() {
        // The ids 510, 540 and 520 come back as value.type, and openSystemFile reuses them as
        // request codes.
        val entities = ArrayList<SelectEntity<*>>()
        entities.add(SelectEntity<Any>(510, ResUtils.getStr(com.base.app.core.R.string.SelectFromTheAlbum)))
        entities.add(SelectEntity<Any>(540, ResUtils.getStr(com.base.app.core.R.string.UploadFile)))
        entities.add(SelectEntity<Any>(520, ResUtils.getStr(com.base.app.core.R.string.TakeAPicture)))
        BottomSelectDialog(activity!!) { _: Int?, value: SelectEntity<*> ->
            // 选择 相册或者拍照
            if (null != activity) {
                // The explanation dialog is shown only when a permission is missing, but the
                // request callback dismisses it in every case.
                val dialog =
                    HsAlertTopDialog(activity!!, com.base.app.core.R.string.StorageContent).setTitleId(com.base.app.core.R.string.StorageTitle)
                if (AppUtils.lacksPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    dialog.build()
                }
                PermissionX.init(activity!!)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                        dialog.dismiss()
                        // Any denied permission ends with a toast, and no picker or camera is
                        // opened.
                        if (allGranted) {
                            // 全部权限已被授予
                            ClickDelayUtils.isFastDoubleClick {
                                openSystemFile(value)
                            }
                        } else {
                            ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionDevice)
                        }
                    }
            }
        }.setCentered(true).setClose(true).showWithItems(entities)
    }

    /**
     * Set before the camera starts and read back in onActivityResult for code 520, since that
     * result is handled through this file.
     */
    private var oriUriFile: File? = null
    /**
     * Type 510 opens the album and 540 the file picker. Any other type opens the camera with a new
     * timestamped jpg in the public DCIM folder.
     */
    fun openSystemFile(value: SelectEntity<*>) {
        if (value.type == 510) {
            val openPic = CropUtils.openPic()
            activity!!.startActivityForResult(openPic, 510)
        } else if (value.type == 540) {
            openFileFolder()
        } else {
            oriUriFile = FileUtils.getNewFile(
                SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM).toString() + "/",
                "companyLogo${System.currentTimeMillis()}.jpg"
            )
            val openCamera = CropUtils.takeCamera(oriUriFile)
            activity!!.startActivityForResult(openCamera, 520)
        }
    }

    /**
     * The file picker also uses request code 510, so its result takes the same path as an album
     * pick.
     */
    private fun openFileFolder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // true 所有文件的管理权限 已允许
            if (Environment.isExternalStorageManager()) {
                val openFile = CropUtils.openFile()
                activity?.startActivityForResult(openFile, 510)
            } else {
                // Without all-files access on Android 11 and later, this opens the settings screen
                // with request code -1. onActivityResult ignores that code, so the user has to
                // choose again after granting access.
                val intent = Intent().apply {
                    action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    this.data = Uri.parse("package:${activity!!.packageName}")
                }
                activity?.startActivityForResult(intent, -1)
            }
        } else {
            val openFile = CropUtils.openFile()
            activity?.startActivityForResult(openFile, 510)
        }
    }

    /**
     * Only RESULT_OK with code 510 or 520 is handled. A cancelled pick or photo does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 510 && resultCode == Activity.RESULT_OK) {
            // 相册选择之后
            handleSelectImg(data?.data)
        } else if (requestCode == 520 && resultCode == Activity.RESULT_OK) {
            // 拍摄完毕之后
            handleSelectImg(Uri.fromFile(oriUriFile))
        }
    }

    /**
     * Keeps the url and name of the entity. A null file adds nothing but still rebuilds the grid.
     */
    override fun addFile(file: OrderFileEntity?) {
        uploadImgList = uploadImgList ?: ArrayList()
        file?.let { uploadImgList?.add(FileEntity(it.fileUrl).apply { fileName = it.fileName }) }
        initUploadImg(uploadImgList)
    }

    override fun updateUploadFile(files: List<OrderFileEntity>) {

    }

    override fun deleteAttachFile(position: Int) {

    }

    /**
     * If the path cannot be resolved from the Uri, a toast is shown and the selection is dropped.
     */
    private fun handleSelectImg(img: Uri?) {
        if (null == img) return
        val imgUrl = PathUtils.getPath(activity, img)
        if (StrUtil.isEmpty(imgUrl)) {
            ToastUtils.showShort(com.base.app.core.R.string.FileDownloadFailed)
            return
        }
        // Inside apply, this is the nullable listener, so the null check chooses between uploading
        // here and passing the path to the listener.
        fileSelectListener.apply {
            if (null == this) {
                uploadFiles(FileEntity(imgUrl))
            } else {
                handleRefresh(imgUrl)
            }
        }
    }

    /**
     * Returns the live list when one exists, so callers see later changes to it.
     */
    fun getUploadImgList(): MutableList<FileEntity> {
        return uploadImgList ?: ArrayList()
    }

    /**
     * The loading indicator and network upload are used only when the host activity implements
     * IBaseView.
     */
    val view: IBaseView?
        get() = if (activity is IBaseView) activity as IBaseView? else null

    private fun uploadFiles(uploadFile: FileEntity) {
        // Uses the entity's fileType to encode the file at fileUrl. An empty result means there is
        // no content, and nothing is uploaded.
        val base64String = Base64Utils.encodeByType(uploadFile.fileType, uploadFile.fileUrl)
        // 文件内容为空时不上传
        if (StrUtil.isEmpty(base64String)) {
            ToastUtils.showShort(com.base.app.core.R.string.EmptyFileCannotBeUploaded)
            return
        }

        // The size is estimated from the Base64 string and compared with 8 * 1024 * 1024 = 8388608
        // bytes. A file of 9 MB is rejected with the limit shown as 8.
        val size = Base64Utils.estimateBase64Size(base64String)
        MyLog.i("文件大小size=" + CacheUtils.formatFileSize(size))
        if (size > 8 * 1024 * 1024) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.FileSizeLimit_x, "8"))
            return
        }
        if (null != view) {
            view?.showLoading()
            // Sends a one-element list with id 0, the file name and the Base64 content as a JSON
            // request body.
            retrofit(this) {
                api {
                    val list = ArrayList<AttachFileEntity>()
                    list.add(AttachFileEntity(0, uploadFile.fileName, base64String))
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(list))
                    NetHelper.instance.apiKt().uploadFiles(requestBody)
                }
                onSuccess {
                    view?.hideLoading()
                    // Only the first entity returned is added to the grid. On failure the loading
                    // indicator is hidden and the list stays unchanged.
                    if (null != it.resultData && it.resultData!!.size > 0) {
                        addFile(it.resultData!![0])
                    }
                }
                onFailed { _, _ ->
                    view?.hideLoading()
                }
            }
        } else {
            // Without an IBaseView host, the local file is added directly and no network request
            // is made.
            addFile(OrderFileEntity(uploadFile))
        }
    }
}
