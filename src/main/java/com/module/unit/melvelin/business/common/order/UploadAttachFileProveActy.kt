/*
 * Lets the user view and manage proof files for one order, shown as two four-column grids. The
 * upper grid lists files already attached, passed in through the intent; each can be opened, or
 * deleted after confirmation through the presenter. The lower grid collects new files: a picked or
 * photographed file is uploaded through the presenter first, and its returned entity is then added
 * to the list. Submit sends that list with the order id and business type, posts an event and
 * closes the screen on success. Both grids open a tapped file by its fileType: office and PDF
 * files in a web view, images in a dialog, anything else in a browser.
 */
package com.module.unit.melvelin.business.common.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.hs.net.HostUrl
import com.base.app.core.widget.dialog.ImgDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyUploadAttachFileBinding
import com.module.unit.melvelin.mvp.contract.common.UploadAttachFileContract
import com.module.unit.melvelin.mvp.presenter.common.UploadAttachFilePresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

class UploadAttachFileProveActy : BaseMvpActy<UActyUploadAttachFileBinding, UploadAttachFilePresenter>(R.layout.u_acty_upload_attach_file), UploadAttachFileContract.View {

    /**
     * Files already attached to the order, read from the "uploadAttachFile" extra; deletions that
     * the server confirms remove entries from it.
     */
    @JvmField
    var proveImg:MutableList<FileEntity>? = null

    /**
     * Passed to every presenter call; it is -1 when the intent lacks "businessType".
     */
    @JvmField
    var businessType = 0

    @JvmField
    var orderId = ""

    /**
     * When false, the upload grid, the submit button and the delete tiles of attached files are
     * all hidden.
     */
    private var isCanUploadAttachFile = false
    /**
     * Target file for a camera shot; it must survive activity recreation so the result for request
     * 520 can still find it.
     */
    private var oriUriFile: File? = null
    /**
     * Files uploaded in this session, without the trailing add placeholder; this is the list that
     * submit sends.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    override fun createBinding() = UActyUploadAttachFileBinding.inflate(layoutInflater)

    override fun createPresenter(): UploadAttachFilePresenter {
        return UploadAttachFilePresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera app may cause this activity to be destroyed, so the path of the pending photo
        // is saved here.
        oriUriFile?.let { outState.putString("oriUriFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("oriUriFile")?.let { oriUriFile = File(it) }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        val intent = intent
        // The default of -1 applies when the extra is missing.
        businessType = IntentHelper.getInt(intent, "businessType", -1)
        orderId = IntentHelper.getString(intent, "id")
        isCanUploadAttachFile = IntentHelper.getBoolean(intent, "isCanUploadAttachFile", false)

        proveImg = IntentHelper.getSerializableExtra(intent, "uploadAttachFile",ArrayList())

        val title = IntentHelper.getString(intent, "title", "")
        binding.topBarContainer.setTitle(title)
        // Uses the caller's title when one is given, otherwise a generic uploaded-certificate
        // label.
        binding.tvProveTitle.text = if (StrUtil.isNotEmpty(title)) title else ResUtils.getStr(com.base.app.core.R.string.UploadedCertificate)

        // The attached-file section appears only when at least one file was passed in. Reading
        // proveAdapter here also triggers its lazy setup, which attaches it to rvProveImg.
        binding.llProveImg.visibility = if (proveImg?.size?:0 > 0) View.VISIBLE else View.GONE
        proveAdapter.setNewData(proveImg)
        binding.llUploadImg.visibility = if (isCanUploadAttachFile) View.VISIBLE else View.GONE
        binding.tvSubmit.visibility = if (isCanUploadAttachFile) View.VISIBLE else View.GONE
        // On first entry uploadImgList is still null, so the upload grid starts with only the add
        // placeholder.
        initUploadImg(uploadImgList ?: ArrayList())
    }

    /**
     * 上传凭证
     */
    private fun initUploadImg(uploadImgList: MutableList<FileEntity>) {
        // Keeps the given list as the source of truth. Adapter positions match its indices,
        // because the placeholder is only ever appended to the copy.
        this.uploadImgList = uploadImgList
        val newList: MutableList<FileEntity> = ArrayList(uploadImgList)
        // An empty-URL entry is appended as the add tile while fewer than 10 files exist. For
        // example, with 3 files the grid shows 4 tiles and the add tile sits at position 3. With
        // 10 files no add tile is shown, so no more can be picked.
        if (uploadImgList.size < 10) {
            newList.add(FileEntity(""))
        }
        val adapter = ImgUploadAdapter(newList)
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.fl_img) {
                // The size check keeps the add tile's position, which equals the list size, from
                // reaching the file viewer.
                if(checkNotNull(uploadImgList).size>position){
                    val fileEntity = checkNotNull(uploadImgList)[position]
                    when(fileEntity.fileType){
                        1, 2, 3 -> ARouterCenter.APP.toWebUrl(HostUrl.File.getOfficeUrl(fileEntity.fileUrl), fileEntity.fileType)
                        5 -> ARouterCenter.APP.toWebUrl(HostUrl.File.getPdfUrl(fileEntity.fileUrl), fileEntity.fileType)
                        6 -> ImgDialog(context as Activity).build(OrderFileEntity(fileEntity))
                        else -> AppUtils.shareBrowser(context as Activity, fileEntity.fileUrl)
                    }
                }
            } else if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete) {
                if(checkNotNull(uploadImgList).size>position){
                    // Removes the file only from the local list, with no server call, then
                    // rebuilds the grid so positions and the add tile stay in step.
                    this.uploadImgList?.removeAt(position)
                    initUploadImg(this.uploadImgList?: ArrayList())
                }
            }
        })
        // Runs on every rebuild, so a fresh adapter and layout manager replace the old ones each
        // time the list changes.
        binding.rvUploadImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvUploadImg.setHasFixedSize(true)
        binding.rvUploadImg.isNestedScrollingEnabled = false
        binding.rvUploadImg.adapter = adapter
    }

    private inner class ImgUploadAdapter(data: MutableList<FileEntity>?) : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item, data) {

        init {
            addChildClickViewIds(R.id.fl_img, R.id.fl_add, R.id.rl_delete)
        }

        override fun convert(helper: BaseViewHolder, item: FileEntity) {
            // An empty URL marks the placeholder entry; it alone sets the add frame and image
            // frame flags the other way round from real files.
            val isEmpty = StrUtil.isEmpty(item.fileUrl)
            helper.setGone(R.id.fl_add, isEmpty)
                .setGone(R.id.fl_img, !isEmpty)
                .setGone(R.id.tv_doc, false)
            if (!isEmpty) {
                // The thumbnail is picked from the file-name-derived type (6 loads the image
                // itself), not from the entity's fileType field.
                when (FileUtils.getFileType(item.fileUrl)) {
                    6 -> XGlide.getDefault().with(context).setRadius(3).show(helper.getView<ImageView>(R.id.iv_img), item.fileUrl)
                    else -> helper.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.fileUrl))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc)
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private fun selectImg() {
        // The item codes 510, 540 and 520 are matched again in openSystemFile.
        val data: MutableList<SelectEntity<*>> = ArrayList()
        data.add(SelectEntity<Any>(510,ResUtils.getStr(com.base.app.core.R.string.SelectFromTheAlbum)))
        data.add(SelectEntity<Any>(540,ResUtils.getStr(com.base.app.core.R.string.UploadFile)))
        data.add(SelectEntity<Any>(520,ResUtils.getStr(com.base.app.core.R.string.TakeAPicture)))
        BottomSelectDialog(context as Activity) { _, item ->
            addSubscribe(RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it!!) {
                    // Opening goes through ClickDelayUtils so that a rapid repeat tap does not
                    // launch the picker twice.
                    ClickDelayUtils.isFastDoubleClick { openSystemFile(item) }
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionDevice)
                }
            })
        }.setCentered(true).setClose(true).showWithItems(data)
    }

    fun openSystemFile(item: SelectEntity<*>) {
        when (item.type) {
            510->{
                // The gallery result comes back under request code 510 and is read from the result
                // intent's data.
                startActivityForResult(CropUtils.openPic(), 510)
            }
            540->{
                openFileFolder()
            }
            else->{
                // Creates a timestamped JPEG in the public DCIM folder; the camera writes into it,
                // and the 520 result reads it back.
                oriUriFile = FileUtils.getNewFile(
                    SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM).toString() + "/",
                    "companyLogo" + System.currentTimeMillis() + ".jpg"
                )
                startActivityForResult(CropUtils.takeCamera(oriUriFile), 520)
            }
        }
    }

    private fun openFileFolder() {
        // From Android 11 on, browsing files requires all-files access, so the system settings
        // page is opened when that access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startActivityForResult(CropUtils.openFile(), 510)
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                // A negative request code makes this behave like startActivity, so no result comes
                // back; the user has to choose the option again after granting access.
                startActivityForResult(intent, -1)
            }
        } else {
            // The file picker shares request code 510 with the gallery, so both results go through
            // the same handling.
            startActivityForResult(CropUtils.openFile(), 510)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, and the grid stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                510->{
                    handleSelectImg(data?.data)
                }
                520->{
                    // The camera returns no URI, so the file created in openSystemFile is used
                    // instead.
                    handleSelectImg(Uri.fromFile(oriUriFile))
                }
            }
        }
    }

    /**
     * 处理选择图片
     */
    private fun handleSelectImg(uri: Uri?) {
        uri?.let {
            // The content URI has to be turned into a file path before uploading; an empty path
            // shows a failure toast and uploads nothing.
            val path = PathUtils.getPath(context, uri)
            if (StrUtil.isNotEmpty(path)) {
                mPresenter.uploadFiles(path)
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.FileDownloadFailed)
            }
        }
    }

    override fun uploadFilesSuccess(file: OrderFileEntity) {
        if(uploadImgList == null){
            uploadImgList = ArrayList()
        }
        // Only the returned URL and file name are kept for the new entry.
        uploadImgList?.add(FileEntity(file.fileUrl).apply { fileName = file.fileName })
        initUploadImg(uploadImgList ?: ArrayList())
    }

    /**
     * 凭证
     */

    private val proveAdapter by lazy {
        // Built once on first access, starting empty; initData then fills it with proveImg.
        val adapter = ImgProveAdapter(ArrayList())
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if(proveImg != null &&proveImg!!.size >position){
                if (view.id == R.id.fl_img) {
                    val fileEntity = proveImg!![position]
                    when(fileEntity.fileType){
                        1, 2, 3 -> ARouterCenter.APP.toWebUrl(HostUrl.File.getOfficeUrl(fileEntity.fileUrl), fileEntity.fileType)
                        5 -> ARouterCenter.APP.toWebUrl(HostUrl.File.getPdfUrl(fileEntity.fileUrl), fileEntity.fileType)
                        6 -> ImgDialog(context as Activity).build(OrderFileEntity(fileEntity))
                        else -> AppUtils.shareBrowser(context as Activity, fileEntity.fileUrl)
                    }
                } else if (view.id == R.id.rl_delete) {
                    HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToDeleteTheCertificate)
                        .setListener {
                            val param = DeleteRefundAttachFileParams()
                            param.id = orderId
                            // The bounds check is repeated because the list may change while the
                            // confirmation dialog is open.
                            if (proveImg != null && proveImg!!.size > position) {
                                param.addRefundAttachFiles(proveImg?.get(position))
                            }
                            // The position travels through the presenter so
                            // deleteOrderAttachFileSuccess can remove the same index.
                            mPresenter.deleteOrderAttachFile(businessType, position, param)
                        }.build()
                }
            }

        })
        binding.rvProveImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvProveImg.setHasFixedSize(true)
        binding.rvProveImg.isNestedScrollingEnabled = false
        binding.rvProveImg.adapter = adapter
        adapter
    }

    inner class ImgProveAdapter(data: MutableList<FileEntity>?) : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item, data) {

        init {
            addChildClickViewIds(R.id.fl_img, R.id.rl_delete)
        }

        override fun convert(helper: BaseViewHolder, item: FileEntity) {
            helper.setGone(R.id.fl_add, false)
                .setGone(R.id.fl_img, true)
                .setGone(R.id.rl_delete, isCanUploadAttachFile)
                .setGone(R.id.tv_doc, false)
            // Entries with an empty URL keep the layout's default image and get no type label.
            if (StrUtil.isNotEmpty(item.fileUrl)) {
                when (FileUtils.getFileType(item.fileUrl)) {
                    6 -> XGlide.getDefault().with(context).setRadius(3).show(helper.getView<ImageView>(R.id.iv_img), item.fileUrl)
                    else -> helper.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.fileUrl))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc)
                }
            }
        }
    }

    override fun uploadOrderAttachFileSuccess(isSuccess: Boolean) {
        if(isSuccess){
            // The bare event tells listeners elsewhere that the order's attachments changed; this
            // screen then closes.
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.SubmitSucceed)
            finish()
        }else{
            ToastUtils.showShort(com.base.app.core.R.string.TheSubmissionFailedPleaseTryAgainLater)
        }
    }

    override fun deleteOrderAttachFileSuccess(isSuccess: Boolean, position: Int) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            // Removes the entry locally only after the server confirms; on failure nothing changes
            // and no message is shown.
            if (proveImg != null && proveImg!!.size > position) {
                proveImg!!.removeAt(position)
                proveAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        // Only the files uploaded in this session are sent; with none, a prompt is shown and
        // nothing is sent.
        if (uploadImgList == null || uploadImgList?.size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectCertificate)
            return
        }
        val params = UploadRefundAttachFileParams()
        params.id = orderId
        params.setRefundAttachFiles(uploadImgList)
        mPresenter.uploadOrderAttachFile(businessType,params)
    }

}
