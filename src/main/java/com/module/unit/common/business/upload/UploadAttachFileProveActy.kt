/*
 * Shows an order's already-uploaded proof files in one grid and lets the user pick, upload and
 * submit new ones in a second grid. The intent supplies the business type, order id, an
 * upload-allowed flag and the existing file list, and these are read once in initData. Adding a
 * file runs selectImg, then the permission checks, then openSystemFile, onActivityResult and
 * handleSelectImg; the presenter upload then calls uploadFilesSuccess, which appends to
 * uploadImgList and rebuilds the lower grid. submit sends the whole pending list, and deleting an
 * existing file goes through the presenter before deleteOrderAttachFileSuccess removes it locally.
 */
package com.module.unit.common.business.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.refundChange.UploadRefundAttachFileParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ImgDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyUploadAttachFileBinding
import com.module.unit.common.mvp.contract.UploadAttachFileContract
import com.module.unit.common.mvp.presenter.UploadAttachFilePresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

/**
 * 上传附件证明Acty
 */
class UploadAttachFileProveActy : BaseMvpActy<UActyUploadAttachFileBinding, UploadAttachFilePresenter>(R.layout.u_acty_upload_attach_file),
    UploadAttachFileContract.View {

    //业务类型
    private var businessType: Int = 0

    //ID
    private var orderId: String = ""

    /**
     * 已上传的证明集合
     */
    private var proveImg: MutableList<FileEntity>? = null

    /**
     * 是否可上传附件
     */
    private var isCanUploadAttachFile = false

    /**
     * 待上传的附件列表
     */
    private var uploadImgList: MutableList<FileEntity>? = null
    /**
     * Set just before the camera intent starts and read when result 520 comes back, and it is kept
     * in the instance state so it survives the activity being recreated while the camera app is in
     * front.
     */
    private var oriUriFile: File? = null  //拍照保存的图片文件

    /**
     * 已上传证明列表适配器
     */
    private val proveAdapter: ImgProveAdapter by lazy {
        // Lazy, so the recycler setup below first runs when initData calls setNewData, which is
        // after binding exists; it starts empty and its data arrives through setNewData(proveImg).
        val adapter = ImgProveAdapter(ArrayList())
        adapter.setOnItemChildClickListener { _, view, i ->
            if (proveImg == null || proveImg?.size!! <= i || proveImg?.get(i) == null) return@setOnItemChildClickListener
            if (view.id == R.id.fl_img) {
                val entity = proveImg?.get(i)
                // fileType picks the viewer: 1 to 3 open a web document preview wrapping fileUrl,
                // 5 a PDF URL from HsUtil, 6 an in-app image dialog, and any other value the
                // external browser.
                when (entity?.fileType) {
                    1, 2, 3 -> {
                        //显示文档
                        ARouterCenter.toWeb(entity.fileType, "http://view.officeapps.live.com/op/view.aspx?src=${entity.fileUrl}")
                    }

                    5 -> { //pdf
                        ARouterCenter.toWeb(entity.fileType, HsUtil.getPdfUrl(entity.fileUrl))
                    }

                    6 -> {//图片 直接显示
                        ImgDialog(context as Activity).build(entity)
                    }

                    else -> {//在浏览器查看
                        AppUtils.shareBrowser(context as Activity, entity?.fileUrl)
                    }
                }
            } else if (view.id == R.id.rl_delete) {
                // Deletion happens only after confirmation. The request carries the order id and
                // that one file, and i is passed on so deleteOrderAttachFileSuccess removes the
                // same index; getOrNull re-checks i because the list can change while the dialog
                // is open.
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToDeleteTheCertificate).setListener {
                    DeleteRefundAttachFileParams().run {
                        setID(orderId)
                        proveImg?.getOrNull(i)?.let {
                            addRefundAttachFiles(it)
                        }
                        getMPresenter().deleteOrderAttachFile(businessType, i, this)
                    }
                }.build()
            }
        }
        // Four columns. With nested scrolling off, the enclosing scroll container moves the grid
        // instead of the grid scrolling on its own.
        binding.rvProveImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvProveImg.setHasFixedSize(true)
        binding.rvProveImg.isNestedScrollingEnabled = false
        binding.rvProveImg.adapter = adapter
        // The configured adapter is the lazy value.
        adapter
    }

    override fun createBinding() = UActyUploadAttachFileBinding.inflate(layoutInflater)

    override fun createPresenter() = UploadAttachFilePresenter()

    override fun initEvent() {
        super.initEvent()
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        intent.run {
            // Falls back to -1 when the extra is absent, and is passed unchanged to both presenter
            // calls.
            businessType = IntentHelper.getInt(this, "businessType", -1)
            orderId = IntentHelper.getString(this, "id")
            isCanUploadAttachFile = IntentHelper.getBoolean(this, "isCanUploadAttachFile", false)
            val title = IntentHelper.getString(this, "title", "")
            binding.topBarContainer.setTitle(title)
            // An empty title falls back to the generic "uploaded certificate" string for the
            // section heading; the top bar gets the raw title either way.
            binding.tvProveTitle.text = when {
                StrUtil.isNotEmpty(title) -> title
                else -> ResUtils.getStr(com.base.app.core.R.string.UploadedCertificate)
            }
            // Defaults to an empty list, which keeps the existing-files section hidden on the next
            // line.
            proveImg = IntentHelper.getSerializableExtra(this, "uploadAttachFile", ArrayList<FileEntity>())
            binding.llProveImg.isVisible = proveImg != null && (proveImg?.size!! > 0)
            proveAdapter.setNewData(proveImg)
            // The same flag also drives each delete control in ImgProveAdapter, so a read-only
            // screen shows neither upload, submit nor delete.
            binding.llUploadImg.isVisible = isCanUploadAttachFile
            binding.tvSubmit.isVisible = isCanUploadAttachFile
        }
        // uploadImgList is still null on first start, so the lower grid begins with only the add
        // placeholder.
        initUploadImg(uploadImgList ?: ArrayList())
    }

    inner class ImgProveAdapter(data: MutableList<FileEntity>) : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item, data) {

        init {
            // Only these two child views report clicks to the listener set up in proveAdapter.
            addChildClickViewIds(R.id.fl_img, R.id.rl_delete)
        }

        override fun convert(holder: BaseViewHolder, item: FileEntity) {
            // Existing files never use the add cell, and the delete control's state follows
            // isCanUploadAttachFile.
            holder.setGone(R.id.fl_add, false)
                .setGone(R.id.fl_img, true)
                .setGone(R.id.rl_delete, isCanUploadAttachFile)
                .setGone(R.id.tv_doc, false)
            // Items without a URL stay blank. FileUtils type 6 is loaded as a rounded picture, and
            // every other type gets the generic document icon plus its type name.
            if (StrUtil.isNotEmpty(item.fileUrl)) {
                if (FileUtils.getFileType(item.fileUrl) == 6) {
                    XGlide.getDefault().with(context).setRadius(3).show(holder.getView<ImageView>(R.id.iv_img), item.fileUrl)
                } else {
                    holder.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.fileUrl))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc)
                }
            }
        }
    }

    private fun initUploadImg(data: MutableList<FileEntity>) {
        // Stored by reference, so the delete branch's removeAt on data also changes uploadImgList,
        // which submit sends; newList is a copy so the placeholder never enters the real list.
        uploadImgList = data
        val newList = ArrayList(data)
        // Appends a blank placeholder that renders as the add cell; for example, 3 files give 4
        // cells, and at 10 files the add cell disappears, which caps picking at ten.
        if (data.size < 10) {
            newList.add(FileEntity(""))
        }
        val imgUploadAdapter = ImgUploadAdapter(newList)
        imgUploadAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.fl_img && data.size > i) {
                val entity = data[i]
                when (entity.fileType) {
                    1, 2, 3 -> {
                        //显示文档
                        ARouterCenter.toWeb(entity.fileType, "http://view.officeapps.live.com/op/view.aspx?src=" + entity.fileUrl)
                    }

                    5 -> { //pdf
                        ARouterCenter.toWeb(entity.fileType, HsUtil.getPdfUrl(entity.fileUrl))
                    }

                    6 -> {//图片 直接显示
                        ImgDialog(context as Activity).build(entity)
                    }

                    else -> {//在浏览器查看
                        AppUtils.shareBrowser(context as Activity, entity.fileUrl)
                    }
                }
            } else if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete && data.size > i) {
                // Rather than notifying the adapter, the whole grid is rebuilt from the shortened
                // list.
                data.removeAt(i)
                initUploadImg(data)
            }
        }
        // Each rebuild creates a new adapter and layout manager; the grid keeps no state between
        // calls.
        binding.rvUploadImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvUploadImg.setHasFixedSize(true)
        binding.rvUploadImg.isNestedScrollingEnabled = false
        binding.rvUploadImg.adapter = imgUploadAdapter
    }

    private inner class ImgUploadAdapter(data: MutableList<FileEntity>) : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item, data) {
        init {
            addChildClickViewIds(R.id.fl_img, R.id.fl_add, R.id.rl_delete)
        }

        /**
         * A blank fileUrl marks the placeholder cell, which shows the add view instead of a file.
         */
        override fun convert(holder: BaseViewHolder, item: FileEntity) {
            val empty = StrUtil.isEmpty(item.fileUrl)
            holder.setGone(R.id.fl_add, empty)
                .setGone(R.id.fl_img, !empty)
                .setGone(R.id.tv_doc, false)
            if (!empty) {
                if (FileUtils.getFileType(item.fileUrl) == 6) {
                    XGlide.getDefault().with(context).setRadius(3).show(holder.getView<ImageView>(R.id.iv_img), item.fileUrl)
                } else {
                    holder.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.fileUrl))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc)
                }
            }
        }
    }

    private fun selectImg() {
        val viewList: MutableList<SelectEntity<*>> = ArrayList()
        // These type values are branched on in openSystemFile and reused as the request codes
        // checked in onActivityResult.
        viewList.add(SelectEntity(510, ResUtils.getStr(com.base.app.core.R.string.SelectFromTheAlbum)))
        viewList.add(SelectEntity(540, ResUtils.getStr(com.base.app.core.R.string.UploadFile)))
        viewList.add(SelectEntity(520, ResUtils.getStr(com.base.app.core.R.string.TakeAPicture)))
        // Each option requests storage and camera permissions together, so even album and file
        // picking fail when camera access is denied.
        BottomSelectDialog(context as Activity, { _, item ->
            addSubscribe(
                RxPermissions(context).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                ).subscribe { aBoolean ->
                    if (aBoolean) {
                        // Drops a second trigger that arrives within the click-throttle window.
                        if (ClickDelayUtils.isFastDoubleClick()) return@subscribe
                        //判断安卓版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //先判断有没有权限
                            if (Environment.isExternalStorageManager()) {
                                openSystemFile(item)
                            } else {
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + packageName))
                                startActivityForResult(intent, -1)
                            }
                        } else {
                            openSystemFile(item)
                        }
                    } else ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionDevice)
                })

        }).setCenter(true).setClose(true).build(viewList)

    }


    fun openSystemFile(item: SelectEntity<*>) {
        when (item.type) {
            // Both the file picker and the album return the chosen content Uri in the result
            // intent's data.
            540 -> {
                val intent = CropUtils.openFile()
                // 文件选择与相册共用请求码510
                startActivityForResult(intent, 510)
            }

            510 -> { //打开相册，要申请读写内存权限
                val intent = CropUtils.openPic()
                startActivityForResult(intent, 510)
            }

            else -> {// 要申请读写内存权限、照相权限
                // 创建文件用于保存即将拍摄的照片
                oriUriFile = FileUtils.getNewFile(SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM).toString() + "/", "companyLogo" + System.currentTimeMillis() + ".jpg")
                // The camera writes into the timestamp-named file in the public DCIM folder, so
                // the result is read from oriUriFile and not from the returned intent.
                val intent = CropUtils.takeCamera(oriUriFile)
                startActivityForResult(intent, 520)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored silently.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                510 -> {
                    // A result without a Uri makes handleSelectImg return at once.
                    handleSelectImg(data?.data)
                }

                520 -> {
                    // Points at the file that openSystemFile created before launching the camera.
                    handleSelectImg(Uri.fromFile(oriUriFile))
                }

                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path is stored, under the same key onRestoreInstanceState reads.
        oriUriFile?.let { outState.putString("oriUriFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rebuilds the File so a camera result arriving after recreation still finds its target.
        savedInstanceState.getString("oriUriFile")?.let { oriUriFile = File(it) }
    }

    /**
     * 上传选择的文件
     */
    private fun handleSelectImg(uri: Uri?) {
        // A null Uri, for example from a picker that returned no data, is ignored.
        uri ?: return
        // Resolves the content or file Uri to a filesystem path for the presenter; despite its
        // name, the variable holds the path of any picked file, and an unresolvable Uri shows the
        // failure toast instead of uploading.
        val videoPath = PathUtils.getPath(context, uri)
        if (StrUtil.isNotEmpty(videoPath)) {
            getMPresenter().uploadFiles(videoPath)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.FileDownloadFailed)
        }
    }

    /**
     * The uploaded entity is added before the grid rebuild, so it appears just ahead of the add
     * placeholder.
     */
    override fun uploadFilesSuccess(file: FileEntity) {
        if (uploadImgList == null) {
            uploadImgList = java.util.ArrayList()
        }
        uploadImgList?.add(file)
        initUploadImg(uploadImgList ?: ArrayList())
    }

    private fun submit() {
        // Blocks submitting with nothing picked; only the newly uploaded files are sent, not the
        // existing ones.
        if (uploadImgList.isNullOrEmpty()) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectCertificate)
            return
        }
        UploadRefundAttachFileParams().run {
            setID(orderId)
            setRefundAttachFiles(uploadImgList)
            getMPresenter().uploadOrderAttachFile(businessType, this)
        }
    }

    /**
     * On success, a MessageEvent is posted so listening screens can refresh before this one
     * closes; on failure, the screen stays open with its list intact so the user can retry.
     */
    override fun uploadOrderAttachFileSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            ToastUtils.showShort(com.base.app.core.R.string.SubmitSucceed)
            finish()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.TheSubmissionFailedPleaseTryAgainLater)
        }
    }

    /**
     * position is the index captured at click time. It is re-checked because the list may have
     * changed meanwhile, and a failed delete leaves everything unchanged without a message.
     */
    override fun deleteOrderAttachFileSuccess(isSuccess: Boolean, position: Int) {
        if (isSuccess) {
            XEventBus.getDefault().post(MessageEvent())
            if (proveImg != null && proveImg?.size!! > position) {
                proveImg?.removeAt(position)
                proveAdapter.setNewData(proveImg)
            }
        }
    }

}
