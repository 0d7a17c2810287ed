/*
 * Shows the company name, abbreviation, code and logo passed in as intent extras, and lets the
 * user replace the logo. Tapping the logo row requests storage and camera permissions, then offers
 * album or camera through BottomSelectDialog. The album or camera result is cropped into
 * desUriFile, the crop result is uploaded by updateLogo, and the URL returned by the upload is
 * shown. desUriFile and oriUriFile carry file paths across these activity round trips, so onClick
 * must set them before the results arrive.
 */
package com.module.unit.manage.business.company

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.CompanyInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.AlertTopDialog
import com.module.unit.manage.databinding.MActyManageSettingBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import okhttp3.MultipartBody

class SettingManageActity : BaseActy<MActyManageSettingBinding>(com.module.unit.manage.R.layout.m_acty_manage_setting),
    View.OnClickListener {

    /**
     * These request codes also serve as the SelectEntity types, so the chosen item's type decides
     * which flow starts.
     */
    private val IMAGE_OPEN_CODE = 1 // 打开相册
    private val IMAGE_PICK_CODE = 2 // 拍照
    private val IMAGE_CROP_CODE = 3 // 剪裁

    /**
     * Recreated with a timestamped name on each permitted pick; it is the crop target and the
     * upload source.
     */
    private var desUriFile // 裁剪后的图片文件
            : File? = null
    /**
     * Only set on the camera branch.
     */
    private var oriUriFile // 拍照的图片文件
            : File? = null

    /**
     * Starts from the intent extra and is replaced by the URL returned after an upload.
     */
    private var companyLogUrl:String?=null

    override fun createBinding(): MActyManageSettingBinding {
        return MActyManageSettingBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llLogo.setOnClickListener(this)
    }

    override fun initData() {
        val intent = intent
        val companyCode = intent.getStringExtra("companyCode")
        val companyName = intent.getStringExtra("companyName")
        val companyNameAbbr = intent.getStringExtra("companyNameAbbr")
        companyLogUrl = intent.getStringExtra("companyLogUrl")

        binding.tvCompanyName.text = companyName
        binding.tvCompanyNameAbbr.text = companyNameAbbr
        binding.tvCompanyCode.text =companyCode

        // Loads the logo with corner radius 15 and company_logo as the default image; the same
        // style is reused after upload.
        XGlide.getDefault().with(context)
            .setDefaulImg(R.mipmap.company_logo)
            .setRadius(15)
            .show(binding.ivLogo, companyLogUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.module.unit.manage.R.id.ll_logo -> {
                // The dialog is only built when at least one of the three permissions is lacking,
                // and it is dismissed once the request answers.
                var dialog = AlertTopDialog(context as Activity, com.base.app.core.R.string.StorageContent)
                    .setTitleId(com.base.app.core.R.string.StorageTitle)
                if (AppUtils.lacksPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) dialog.build()
                val list: MutableList<SelectEntity<*>> = arrayListOf()
                list.add(SelectEntity<Any>(IMAGE_OPEN_CODE, ResUtils.getStr(R.string.SelectFromTheAlbum)))
                list.add(SelectEntity<Any>(IMAGE_PICK_CODE, ResUtils.getStr(R.string.TakeAPicture)))
                // Both options request the permissions again through RxPermissions, and the
                // subscription is registered with addSubscribe.
                BottomSelectDialog(context as Activity) { position, item ->
                    addSubscribe(
                        RxPermissions(context).request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe { aBoolean ->
                            dialog.dismiss()
                            // RxPermissions emits true only when all three requested permissions
                            // are granted.
                            if (aBoolean) {
                                // A fast double click returns before any file is created or any
                                // activity started.
                                if (ClickDelayUtils.isFastDoubleClick()) {
                                    return@subscribe
                                }
                                // 剪裁后路径
                                desUriFile = FileUtils.getNewFile(
                                    SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM)
                                        .toString() + "/",
                                    "companyLogo" + System.currentTimeMillis() + ".jpg"
                                )
                                // item.type holds the request code from the list; any type other
                                // than IMAGE_OPEN_CODE takes the camera branch.
                                if (item.type == IMAGE_OPEN_CODE) {
                                    // 打开相册
                                    val intent: Intent = CropUtils.openPic()
                                    startActivityForResult(intent, IMAGE_OPEN_CODE)
                                } else {
                                    // 拍照之后路径
                                    oriUriFile = FileUtils.getNewFile(
                                        SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM)
                                            .toString() + "/",
                                        "companyLogo" + System.currentTimeMillis() + ".jpg"
                                    )
                                    // The camera writes to oriUriFile, which the IMAGE_PICK_CODE
                                    // result then crops.
                                    val intent: Intent = CropUtils.takeCamera(oriUriFile!!)
                                    startActivityForResult(intent, IMAGE_PICK_CODE)
                                }
                            } else {
                                // On denial, only a toast is shown; the dialog has already been
                                // dismissed above.
                                ToastUtils.showShort(R.string.SystemPermissionDevice)
                            }
                        })
                }
                    .setCentered(true)
                    .setClose(true)
                    .build(list)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result ends the chain without cropping or uploading.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_OPEN_CODE) {
                // The album returns the picked image's uri in data.data, and it is cropped into
                // desUriFile; null data ends the chain.
                if (data != null) {
                    // 如果是直接从相册获取
                    startActivityForResult(
                        CropUtils.cropImageUri(data.data, Uri.fromFile(desUriFile)),
                        IMAGE_CROP_CODE
                    )
                }
            } else if (requestCode == IMAGE_PICK_CODE) {
                // 如果是调用相机拍照时
                startActivityForResult(
                    CropUtils.cropImageUri(Uri.fromFile(oriUriFile), Uri.fromFile(desUriFile)),
                    IMAGE_CROP_CODE
                )
            } else if (requestCode == IMAGE_CROP_CODE) {
                // The crop writes to desUriFile, so the file is read back from there rather than
                // from data.
                val uri: Uri = Uri.fromFile(desUriFile)
                updateLogo(uri)
            }
        }
    }

    private fun updateLogo(uri: Uri) {
        // PathUtils turns the uri into a path; if no file exists there, nothing is sent and no
        // message is shown.
        var path = PathUtils.getPath(context, uri)
        var file = File(path)
        if (file.exists()){
            val name = file.name
            val body = HsUtil.getRequestBody(file)
            // Sends the file under the form field "smfile" with the file's own name.
            val part = MultipartBody.Part.createFormData("smfile", name, body!!)

            // The call goes through RxUtils.rxSchedulerHelper before subscribing, and addSubscribe
            // registers the subscription.
            addSubscribe(
                NetHelper.getInstance()
                    .api()
                    .updateLogo(part)
                    .compose<BaseResp<CompanyInfoEntity>>(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<CompanyInfoEntity>() {
                        override fun onSuccess(data: BaseResp<CompanyInfoEntity>) {
                            hideLoading()
                            // The URL from the response replaces companyLogUrl and reloads the
                            // logo in the initData style.
                            companyLogUrl = data.resultData.companyLogoUrl
                            XGlide.getDefault().with(context)
                                .setDefaulImg(R.mipmap.company_logo)
                                .setRadius(15)
                                .show(binding.ivLogo, companyLogUrl)
                        }

                        // On failure, hideLoading runs and the error message is toasted; the old
                        // logo stays.
                        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                            hideLoading()
                            ToastUtils.showShort(e.message)
                        }

                    })
            )
        }

    }
}
