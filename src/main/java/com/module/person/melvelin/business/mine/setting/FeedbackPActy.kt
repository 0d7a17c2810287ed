/*
 * Runs a feedback screen where the user picks one of four question types, writes text with a live
 * character counter, attaches up to three photos from the album or camera, and submits. The fields
 * imgList and tagList are the real data behind the two grids, and initImg rebuilds the image
 * adapter after every add or delete. Adding a photo goes through a bottom dialog, a permission
 * request, then startActivityForResult with request codes 510 or 520, and onActivityResult routes
 * the result into handleSelectImg. submit checks the input and Base64-encodes the images into
 * SuggestionParams, and submitSuggestion posts them as JSON, closing the screen on success.
 */
package com.module.person.melvelin.business.mine.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.other.TagEntity
import com.base.app.core.model.params.SuggestionParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ImgDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.extensions.isFastDoubleClick
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.Base64Tools
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.databinding.PActyFeedbackBinding
import com.permissionx.guolindev.PermissionX
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

/**
 * description：反馈
 */
class FeedbackPActy : BaseActy<PActyFeedbackBinding>(R.layout.p_acty_feedback) {
    override fun createBinding() = PActyFeedbackBinding.inflate(layoutInflater)

    /**
     * Holds only real images; the add placeholder lives in the adapter's copy, so imgList indices
     * match adapter positions for every real image.
     */
    private var imgList: MutableList<FileEntity>? = null

    /**
     * Camera output target, set just before the 520 launch and read back in onActivityResult,
     * because that result is taken from this file and not from the returned Intent.
     */
    private var oriUriFile: File? = null

    /**
     * Tag entries whose isChecked flags record the chosen type; the click handler keeps at most
     * one checked.
     */
    private var tagList: MutableList<TagEntity>? = null

    override fun initEvent() {
        super.initEvent()
        // textChanges emits the current text on subscribe, so the counter shows "0/300" at once;
        // the 300 is only displayed here, not enforced.
        addBeSubscribe(binding.etFeedback.textChanges().observeOn(AndroidSchedulers.mainThread()).map { it.toString() }
            .subscribe {
                binding.tvWordsNum.text = StrUtil.appendTo("${it.length}/300")
            })

        binding.tvSubmit.isFastDoubleClick{
            submit()
        }
    }

    override fun initData() {
        initTag()

        // imgList is still null here, so the grid starts empty with a single add placeholder.
        initImg(imgList)

    }

    private fun initTag() {
        tagList = ArrayList()
        // These ids 1 to 4 are sent as contentType in submit.
        tagList?.add(TagEntity(1, ResUtils.getStr(BaseR.string.Dysfunction)))
        tagList?.add(TagEntity(2, ResUtils.getStr(BaseR.string.ProductExperience)))
        tagList?.add(TagEntity(3, ResUtils.getStr(BaseR.string.Order_2)))
        tagList?.add(TagEntity(4, ResUtils.getStr(BaseR.string.Other)))

        val adapter = TagMenuAdapter(tagList!!)
        // Radio-style choice: the clicked position becomes checked and every other entry is
        // cleared, then all cells redraw to update colors.
        adapter.setOnItemClickListener { _, _, position ->
            if (tagList != null && tagList!!.size > position) {
                for (i in tagList!!.indices) {
                    tagList?.get(i)?.isChecked = i == position
                }
            }
            adapter.notifyDataSetChanged()
        }
        binding.rvTag.layoutManager = GridLayoutManager(context, 4)
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.isNestedScrollingEnabled = false
        binding.rvTag.adapter = adapter
    }

    //初始化图片列表
    private fun initImg(imgs: MutableList<FileEntity>?) {
        // A null argument is replaced by a new list that is also stored in imgList, so later adds
        // and deletes change that field.
        val images = imgs ?: ArrayList()
        imgList = images
        //图片少于3张时追加一个添加按钮占位项
        val list = ArrayList<FileEntity>(images)
        if (images.size < 3) {
            list.add(FileEntity(""))
        }
        // A new adapter is built on every call; the position checks below compare against imgList
        // size, so the placeholder position never reaches preview or delete.
        val adapter = ImgMenuAdapter(list)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.fl_img && (imgList?.size ?: 0) > position) {
                ImgDialog(context as Activity).build(imgList?.get(position)?.fileUrl)
            } else if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete && (imgList?.size ?: 0) > position) {
                // After removal the grid is rebuilt, bringing the add placeholder back once the
                // count drops below three.
                imgList?.removeAt(position)
                initImg(imgList)
            }
        }

        binding.rvImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvImg.setHasFixedSize(true)
        binding.rvImg.isNestedScrollingEnabled = false
        binding.rvImg.adapter = adapter
    }

    //选择图片
    private fun selectImg() {
        val list = ArrayList<SelectEntity<*>>()
        // The types 510 and 520 double as request codes for startActivityForResult and are matched
        // again in onActivityResult.
        list.add(SelectEntity<Any>(510, ResUtils.getStr(BaseR.string.SelectFromTheAlbum)))
        list.add(SelectEntity<Any>(520, ResUtils.getStr(BaseR.string.TakeAPicture)))

        BottomSelectDialog(context as Activity) { _, item ->
            val alertDialog= HsAlertTopDialog(context as Activity, BaseR.string.StorageContent)
                .setTitleId(BaseR.string.StorageTitle)
            // The explanation dialog appears only when some permission is missing, and the request
            // callback dismisses it in every case.
            if (AppUtils.lacksPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
                alertDialog.build()
            }
            PermissionX.init(context)
                .permissions(
                      Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.CAMERA
                )
                .request { allGranted, _, _ ->
                    alertDialog.dismiss()
                    if (allGranted) {
                        // If this check reports a fast repeat, nothing is launched.
                        if (ClickDelayUtils.isFastDoubleClick()) {
                            return@request
                        }
                        if (item.type == 510) {// 从相册中选取
                            val intent = CropUtils.openPic()
                            startActivityForResult(intent, 510)
                        } else {// 照片
                            // Builds a timestamped file under the public DCIM directory for the
                            // camera to write into.
                            oriUriFile = FileUtils.getNewFile(
                                SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM).toString() + "/",
                                "companyLogo" + System.currentTimeMillis() + ".jpg"
                            )
                            val intent = CropUtils.takeCamera(oriUriFile)
                            startActivityForResult(intent, 520)
                        }
                    } else {
                        //未授权
                        ToastUtils.showShort(BaseR.string.SystemPermissionDevice)
                    }
                }
        }.setCentered(true).setClose(true).build(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            510 -> {// 从相册中选取
                // A null data Intent or Uri is ignored by handleSelectImg.
                handleSelectImg(data?.data)
            }
            520 -> {//照片
                // Relies on oriUriFile having been set in selectImg before the 520 request was
                // launched.
                handleSelectImg(Uri.fromFile(oriUriFile!!))
            }
        }
    }

    //处理选择图片结果
    private fun handleSelectImg(uri: Uri?) {
        if (uri != null) {
            // Turns the Uri into a file path, since both the image preview and Base64 encoding
            // read fileUrl.
            val path = PathUtils.getPath(context, uri)
            if (imgList == null) {
                imgList = ArrayList()
            }
            imgList?.add(FileEntity(path))
            initImg(imgList)
        }
    }

    /**
     * 提交反馈
     */
    private fun submit() {
        // The first checked tag is taken; with none checked the user is prompted and nothing is
        // sent.
        val tag = tagList?.firstOrNull {
            it.isChecked
        }
        if (tag == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectTheTypeOfQuestion)
            return
        }

        val content = binding.etFeedback.text.toString().trim()
        // Length is measured after trimming, so "  abc  " counts as 3 and is rejected.
        if (StrUtil.isEmpty(content) || content.length < 8) {
            ToastUtils.showShort(BaseR.string.PleaseEnterASuggestionOfNoLessThanEightWords)
            return
        }

        val suggestion = SuggestionParams()
        suggestion.contentType = tag.type
        suggestion.content = content

        //整理上传的图片
        val files = ArrayList<SuggestionParams.AttachFile>()
        if (imgList != null && imgList!!.size > 0) {
            // num numbers only the non-empty entries, so attachment indices run 0, 1, 2 without
            // gaps.
            var num = 0
            imgList!!.forEach {
                if (StrUtil.isNotEmpty(it.fileUrl)) {
                    files.add(
                        SuggestionParams.AttachFile(
                            num,
                            it.fileName,
                            Base64Tools.encodeBase64Bitmap(it.fileUrl)
                        )
                    )
                    num++
                }
            }
        }
        // Always set, as an empty list when there are no images.
        suggestion.attachFiles = files

        submitSuggestion(suggestion)
    }

    /**
     * 提交反馈
     */
    private fun submitSuggestion(suggestion: SuggestionParams) {
        // Each callback below hides the loading view before showing its result.
        showLoading()
        retrofit {
            api {
                // The params object is serialized to JSON and wrapped as the request body.
                val oRequest = HsUtil.getRequestBody(JSONTools.objectToJson(suggestion))
                NetPersonHelper.getInstance().apiCommon().submitSuggestion(oRequest)
            }
            onSuccess { data ->
                hideLoading()
                // A false resultData means the request returned but was not accepted; the screen
                // stays open so the user can retry.
                if (data.resultData) {
                    ToastUtils.showShort(BaseR.string.SubmitSucceed)
                    finish()
                } else {
                    ToastUtils.showShort(BaseR.string.OrderSubmissionSuccessFailed)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 图片适配器
     */
    inner class ImgMenuAdapter(data: MutableList<FileEntity>) : BaseQuickAdapter<FileEntity, BaseViewHolder>(
        R.layout.p_adapter_img_item, data
    ) {
        init {
            // Registering these ids is what lets the child click listener in initImg receive taps
            // on them.
            addChildClickViewIds(R.id.fl_img, R.id.fl_add, R.id.rl_delete)
        }

        override fun convert(holder: BaseViewHolder, item: FileEntity) {
            // An empty fileUrl marks the placeholder cell, which shows only the add button.
            val isEmpty = StrUtil.isEmpty(item.fileUrl)
            holder.setGone(R.id.fl_add, isEmpty)
                .setGone(R.id.fl_img, isEmpty.not())
            if (isEmpty.not()) {
                val imgView = holder.getView<ImageView>(R.id.iv_img)
                XGlide.getDefault().with(context).setRadius(3).show(imgView, item.fileUrl)
            }
        }
    }

    /**
     * Tag描述
     *
     */
    inner class TagMenuAdapter(data: MutableList<TagEntity>) : BaseQuickAdapter<TagEntity, BaseViewHolder>(
        R.layout.p_adapter_tag_item, data
    ) {
        /**
         * Checked tags get red text and a red border; the others are gray.
         */
        override fun convert(helper: BaseViewHolder, item: TagEntity) {
            helper
                .setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isChecked) WidgetR.color.red_0 else WidgetR.color.gray_0))
                .setBackgroundResource(R.id.tv_name, if (item.isChecked) BaseR.drawable.bg_border_red_r_3 else BaseR.drawable.bg_border_gray_6)
        }
    }
}
