/*
 * Runs a feedback screen where the user picks one question type, writes a text of at least eight
 * characters, attaches images, and sends it all as JSON. initData builds the tag grid and the
 * image grid, and initImg rebuilds the image grid each time imgList changes, either after a pick
 * in handleSelectImg or after a delete. selectImg asks for storage and camera permissions, then
 * starts the album (request 510) or the camera (request 520). For the camera, it first stores the
 * output file in oriUriFile, which onActivityResult reads back. submit checks the inputs,
 * base64-encodes each image and hands the result to submitSuggestion, which closes the screen when
 * the server reports success.
 */
package com.module.unit.mine.business

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.other.TagEntity
import com.base.app.core.model.params.SuggestionParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.dialog.ImgDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.AlertTopDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyFeedbackBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * 意见反馈页面
 */
class FeedbackActy : BaseActy<MineActyFeedbackBinding>(R.layout.mine_acty_feedback) {

    override fun createBinding(): MineActyFeedbackBinding {
        return MineActyFeedbackBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // The counter shows the current length over 300 on every text change, so a 12-character
        // text shows 12/300.
        addBeSubscribe((binding.etFeedback).textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                binding.tvWordsNum.text = StrUtil.appendTo(it.length.toString() + "/300")
            })
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        initTag()
        // imgList is still null here, so the grid starts empty with only the add slot.
        initImg(imgList)
    }

    //============================================================================================标签
    private var tagList: MutableList<TagEntity>? = null

    private fun initTag() {
        // Tag types 1 to 4 become contentType when the feedback is submitted.
        tagList = mutableListOf()
        tagList!!.add(TagEntity(1, ResUtils.getStr(com.base.app.core.R.string.Dysfunction)))
        tagList?.add(TagEntity(2, ResUtils.getStr(com.base.app.core.R.string.ProductExperience)))
        tagList?.add(TagEntity(3, ResUtils.getStr(com.base.app.core.R.string.Order_2)))
        tagList?.add(TagEntity(4, ResUtils.getStr(com.base.app.core.R.string.Other)))

        val tagAdapter = TagMenuAdapter(tagList!!)
        // Keeps a single selection: a click checks only the clicked position and unchecks every
        // other tag. Clicking position 2 after position 0 leaves only type 3 checked.
        // notifyDataSetChanged then redraws the colors.
        tagAdapter.setOnItemClickListener { _, _, position ->
            if (tagList != null && tagList!!.size > position) {
                for (j in 0 until tagList!!.size) {
                    tagList?.get(j)?.isChecked = (j == position)
                }
            }

            tagAdapter.notifyDataSetChanged()
        }
        // Four columns fit all four tags in one row.
        binding.rvTag.layoutManager = GridLayoutManager(context, 4)
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.setNestedScrollingEnabled(false)
        binding.rvTag.adapter = tagAdapter
    }

    //============================================================================================图片
    private var imgList: MutableList<FileEntity>? = null
    /**
     * Builds a new adapter each time. The adapter gets a copy, so the empty add-slot entry never
     * enters imgList. Two images give an adapter list of three with the add slot last. Three
     * images give no add slot, so no more can be added.
     */
    private fun initImg(imgs: MutableList<FileEntity>?) {
        imgList = imgs ?: mutableListOf()
        val list: MutableList<FileEntity> = ArrayList(imgList!!)
        if (imgList!!.size < 3) {
            list.add(FileEntity(""))
        }
        val imgAdapter = ImgMenuAdapter(list)
        imgAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.fl_img && (imgList?.size ?: 0) > position) {
                ImgDialog(context as Activity)
                    .build(imgList?.get(position))

            } else if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete && (imgList?.size ?: 0) > position) {
                // initImg puts the add slot back once the count drops below three.
                imgList?.removeAt(position)
                initImg(imgList)
            }
        }
        binding.rvImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvImg.setHasFixedSize(true)
        binding.rvImg.setNestedScrollingEnabled(false)
        binding.rvImg.adapter = imgAdapter
    }

    private fun selectImg() {
        // 510 and 520 are also the request codes that onActivityResult matches.
        val menu: MutableList<SelectEntity<*>> = ArrayList()
        menu.add(SelectEntity(510, ResUtils.getStr(com.base.app.core.R.string.SelectFromTheAlbum)))
        menu.add(SelectEntity(520, ResUtils.getStr(com.base.app.core.R.string.TakeAPicture)))
        BottomSelectDialog(context as Activity) { _, item ->
            val dialog = AlertTopDialog(context as Activity, com.base.app.core.R.string.StorageContent)
                .setTitleId(com.base.app.core.R.string.StorageTitle)
            // The explanation dialog is shown only while any of the three permissions is missing.
            // It is dismissed when the request result arrives, whether or not access was granted.
            if (AppUtils.lacksPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                dialog.build()
            }

            addSubscribe(
                RxPermissions(context).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).subscribe { granted ->
                    dialog.dismiss()
                    if (granted) {
                        // Skips the launch when it comes too soon after the previous one.
                        if (ClickDelayUtils.isFastDoubleClick()) return@subscribe
                        if (item.type == 510) {
                            startActivityForResult(CropUtils.openPic(), 510)
                        } else {
                            // The photo goes to a timestamped file in the public DCIM folder. The
                            // path is kept in the field so the result handler can find the
                            // picture.
                            oriUriFile = FileUtils.getNewFile(
                                SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM)
                                    .toString() + "/", "companyLogo" + System.currentTimeMillis() + ".jpg"
                            )
                            startActivityForResult(CropUtils.takeCamera(oriUriFile), 520)
                        }
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionDevice)
                    }
                })
        }.setCenter(true)
            .setClose(true)
            .build(menu)
    }

    /**
     * 原始图片文件
     */
    private var oriUriFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                510 -> {
                    handleSelectImg(data?.data)
                }
                520 -> {
                    // Depends on oriUriFile having been set in selectImg before the camera was
                    // started.
                    handleSelectImg(Uri.fromFile(oriUriFile))
                }
            }
        }
    }

    /**
     * Resolves the URI to a file path, appends it and rebuilds the grid. A null URI changes
     * nothing.
     */
    private fun handleSelectImg(uri: Uri?) {
        uri?.let {
            val path = PathUtils.getPath(context, uri)
            if (imgList == null) imgList = ArrayList()
            imgList?.add(FileEntity(path))
            initImg(imgList)
        }
    }

    //============================================================================================提交反馈信息
    private fun submit() {
        // Takes the first checked tag. The click handler keeps at most one checked, so this is the
        // user's choice.
        var selectTag: TagEntity? = null
        if (tagList != null) {
            for (tag in tagList!!) {
                if (tag.isChecked) {
                    selectTag = tag
                    break
                }
            }
        }
        if (selectTag == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheTypeOfQuestion)
            return
        }
        val content = binding.etFeedback.text.toString().trim()
        // Counts characters after trimming, so surrounding spaces do not count. Seven characters
        // are rejected and eight pass.
        if (StrUtil.isEmpty(content) || content.length < 8) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterASuggestionOfNoLessThanEightWords)
            return
        }
        val suggestion = SuggestionParams()
        suggestion.contentType = selectTag.type
        suggestion.content = content
        val attachFiles: MutableList<SuggestionParams.AttachFile> = ArrayList()
        if (imgList != null) {
            if (imgList!!.size > 0) {
                // Index counts only the images that are actually attached
                var i = 0
                for (img in imgList!!) {
                    // Entries with an empty fileUrl are skipped.
                    if (StrUtil.isNotEmpty(img.fileUrl)) {
                        // Each image is read from its path and sent inline as base64 together with
                        // its file name.
                        attachFiles.add(
                            SuggestionParams.AttachFile(
                                i,
                                img.fileName,
                                AppUtils.bitmapToBase64(img.fileUrl)
                            )
                        )
                        i++
                    }
                }
            }
        }
        suggestion.attachFiles = attachFiles

        submitSuggestion(suggestion)
    }

    private fun submitSuggestion(suggestion: SuggestionParams) {
        showLoading()
        // The params object is serialized to JSON and wrapped as the request body.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(suggestion))
        addSubscribe(NetHelper.instance.api().submitSuggestion(body)
            .compose(RxUtils.rxSchedulerHelper<Boolean>())
            .subscribeWith(object : BaseObserver<Boolean>() {
                override fun onSuccess(data: BaseResp<Boolean>) {
                    hideLoading()
                    // Only a true resultData closes the screen. A false one keeps the input so the
                    // user can retry.
                    if (data.resultData) {
                        ToastUtils.showShort(com.base.app.core.R.string.SubmitSucceed)
                        finish()
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.OrderSubmissionSuccessFailed)
                    }
                }

                // Loading is hidden on both the success and the failure path, and the error
                // message is shown as a toast.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    //===================================================================================================图片Adapter
    inner class ImgMenuAdapter(data: MutableList<FileEntity>)
        : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.mine_adapter_img_item, data) {

        init {
            // Registers the three child views so the child click listener set in initImg receives
            // their clicks.
            addChildClickViewIds(R.id.fl_img, R.id.fl_add, R.id.rl_delete)
        }

        override fun convert(holder: BaseViewHolder, item: FileEntity) {
            // An empty fileUrl marks the add slot, which toggles between the add view and the
            // image view. Glide loads a rounded image only for real entries.
            val add = StrUtil.isEmpty(item.fileUrl)
            holder.setGone(R.id.fl_add, add)
                .setGone(R.id.fl_img, !add)
            if (!add) {
                XGlide.getDefault().with(context)
                    .setRadius(3)
                    .show(holder.getView(R.id.iv_img), item.fileUrl)
            }
        }
    }

    //===================================================================================================标签Adapter
    inner class TagMenuAdapter(data: MutableList<TagEntity>)
        : BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.mine_adapter_tag_item, data) {

        /**
         * A checked tag gets red text and a red border, and every other tag gets gray, so the
         * selection from the click handler shows after each refresh.
         */
        override fun convert(holder: BaseViewHolder, item: TagEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (item.isChecked) {
                            com.custom.widget.R.color.red_0
                        } else {
                            com.custom.widget.R.color.gray_0
                        }
                    )
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_border_gray_6
                )
        }
    }
}
