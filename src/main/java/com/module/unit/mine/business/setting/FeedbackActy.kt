/*
 * Runs a feedback screen where the user picks one of four question types, writes text and attaches
 * images from the album or camera before sending everything to the server. initData builds both
 * grids once, and the image grid is rebuilt from scratch on every add or delete. imgList and
 * tagList are the shared state that the grids, the picker result handler and submit all read.
 * oriUriFile carries the camera output file from the launch in selectImg to onActivityResult.
 * submit validates the tag and the text, Base64-encodes each attached image into the request and
 * finishes the activity when the server reports success.
 */
package com.module.unit.mine.business.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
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
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.file.CropUtils
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.file.PathUtils
import com.zenvevan.melvelin.util.SDCardHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertTopDialog
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyFeedbackBinding
import com.permissionx.guolindev.PermissionX
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File

class FeedbackActy : BaseActy<MineActyFeedbackBinding>(R.layout.mine_acty_feedback) {

    override fun createBinding() = MineActyFeedbackBinding.inflate(layoutInflater)

    /**
     * Source of truth for attached images; the grid gets a copy of it plus an optional
     * placeholder, so any position below imgList.size is a real image.
     */
    private var imgList: MutableList<FileEntity>? = null

    /**
     * Set just before the camera is launched with request 520 and read back when that result
     * arrives, because the camera result carries no URI here.
     */
    private var oriUriFile: File? = null

    /**
     * Holds the four question-type tags; the click handler keeps at most one of them checked, and
     * submit sends the first checked tag's type.
     */
    private var tagList: MutableList<TagEntity>? = null

    override fun initEvent() {
        super.initEvent()
        // Text changes are mapped to a counter string built from the length and "/300", so typing
        // 12 characters shows "12/300".
        addBeSubscribe(binding.etFeedback.textChanges().observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }.subscribe {
                binding.tvWordsNum.text = StrUtil.appendTo(it.length.toString() + "/300")
            })
        binding.tvSubmit.setOnClickListener {
            submit()
        }
    }

    override fun initData() {
        initTag()
        initImg(imgList)
    }

    private fun initTag() {
        tagList = ArrayList()
        tagList!!.add(TagEntity(1, ResUtils.getStr(com.base.app.core.R.string.Dysfunction)))
        tagList!!.add(TagEntity(2, ResUtils.getStr(com.base.app.core.R.string.ProductExperience)))
        tagList!!.add(TagEntity(3, ResUtils.getStr(com.base.app.core.R.string.Order_2)))
        tagList!!.add(TagEntity(4, ResUtils.getStr(com.base.app.core.R.string.Other)))
        val adapter = TagMenuAdapter(tagList!!)
        // Single choice: only the clicked index ends up checked and all others are cleared; an
        // out-of-range position changes nothing but still refreshes the grid.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (tagList != null && tagList!!.size > position) {
                tagList!!.forEachIndexed { index, tagEntity ->
                    tagEntity.isChecked = index == position
                }
            }
            adapter.notifyDataSetChanged()
        }
        binding.rvTag.layoutManager = GridLayoutManager(context, 4)
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.isNestedScrollingEnabled = false
        binding.rvTag.adapter = adapter
    }

    private fun initImg(imgs: MutableList<FileEntity>?) {
        // A null argument becomes an empty list, so the code below can safely use !! on imgList.
        imgList = imgs ?: ArrayList()
        val list: MutableList<FileEntity?> = ArrayList(imgList!!)
        // A placeholder with an empty URL is added while fewer than 3 images exist, so 2 images
        // give 3 cells and 3 images give 3 cells with no placeholder.
        if (imgList!!.size < 3) {
            list.add(FileEntity(""))
        }
        // A new adapter is created on every call, so each add or delete re-renders the whole grid.
        val adapter = ImgMenuAdapter(list as MutableList<FileEntity>)
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.fl_img && (imgList?.size ?: 0) > position) {
                ImgDialog(context as Activity).build(imgList?.get(position)?.fileUrl)
                return@OnItemChildClickListener
            }
            if (view.id == R.id.fl_add) {
                selectImg()
            } else if (view.id == R.id.rl_delete) {
                if ((imgList?.size ?: 0) > position) {
                    // The whole grid is rebuilt after removal, which brings the placeholder back
                    // once the count drops below 3.
                    imgList!!.removeAt(position)
                    initImg(imgList)
                }
            }
        })
        binding.rvImg.layoutManager = GridLayoutManager(context, 4)
        binding.rvImg.setHasFixedSize(true)
        binding.rvImg.isNestedScrollingEnabled = false
        binding.rvImg.adapter = adapter
    }

    private fun selectImg() {
        val list: MutableList<SelectEntity<*>> = ArrayList()
        // The values 510 and 520 are both the option types and the request codes that
        // onActivityResult matches on.
        list.add(SelectEntity<Any>(510, ResUtils.getStr(com.base.app.core.R.string.SelectFromTheAlbum)))
        list.add(SelectEntity<Any>(520, ResUtils.getStr(com.base.app.core.R.string.TakeAPicture)))
        BottomSelectDialog(context as Activity) { posit: Int, item: SelectEntity<*> ->
            val alertDialog = HsAlertTopDialog(context as Activity, com.base.app.core.R.string.StorageContent)
                .setTitleId(com.base.app.core.R.string.StorageTitle)
            // The explanation dialog is built only when any of the three permissions is missing,
            // and the request callback dismisses it whether or not access was granted.
            if (AppUtils.lacksPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                alertDialog.build()
            }
            PermissionX.init(context)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                    alertDialog.dismiss()
                    if (allGranted) {
                        // A fast second tap after permissions are granted is dropped, so the
                        // picker or camera is launched only once.
                        if (ClickDelayUtils.isFastDoubleClick()) {
                            return@request
                        }
                        if (item.type == 510) {
                            startActivityForResult(CropUtils.openPic(), 510)
                        } else {
                            // The camera writes into a new file in the public DCIM directory,
                            // named with the current time in milliseconds so that each shot gets
                            // its own file.
                            oriUriFile = FileUtils.getNewFile(
                                SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM).toString() + "/",
                                "companyLogo" + System.currentTimeMillis() + ".jpg"
                            )
                            startActivityForResult(CropUtils.takeCamera(oriUriFile), 520)
                        }
                    } else {
                        ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionDevice)
                    }
                }
        }.setCentered(true).setClose(true).build(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored and leave imgList unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                510 -> handleSelectImg(data?.data)
                // The camera path is rebuilt from oriUriFile, so this branch depends on selectImg
                // having set that field first.
                520 -> handleSelectImg(Uri.fromFile(oriUriFile))
            }
        }
    }

    private fun handleSelectImg(uri: Uri?) {
        if (uri != null) {
            // The URI is resolved to a file path that the image loader and the Base64 encoder
            // later read, then appended to imgList before the grid is redrawn.
            val path = PathUtils.getPath(context, uri)
            if (imgList == null) {
                imgList = ArrayList()
            }
            imgList!!.add(FileEntity(path))
            initImg(imgList)
        }
    }

    private fun submit() {
        // The result is null when no tag was tapped, which blocks submission.
        val checTag = tagList?.firstOrNull { it.isChecked }
        if (checTag == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectTheTypeOfQuestion)
            return
        }
        // The trim drops every character at or below a space, so "  abc  " counts as 3 characters
        // and is rejected by the 8-character minimum.
        val str = binding.etFeedback.text.toString().trim { it <= ' ' }
        if (StrUtil.isEmpty(str) || str.length < 8) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseEnterASuggestionOfNoLessThanEightWords)
            return
        }
        val suggestionParams = SuggestionParams()
        suggestionParams.contentType = (checTag.type)
        suggestionParams.content = str

        //文件base64转换
        val attachFiles: MutableList<SuggestionParams.AttachFile> = ArrayList()
        if (imgList != null && imgList!!.size > 0) {
            // The index advances only for entries with a URL, so entries A, "", B get indices 0
            // and 1.
            var index = 0
            for (file in imgList!!) {
                if (StrUtil.isNotEmpty(file.fileUrl)) {
                    attachFiles.add(
                        SuggestionParams.AttachFile(index,
                            file.fileName,
                            Base64Utils.encodeImageToBase64(file.fileUrl))
                    )
                    index++
                }
            }
        }
        suggestionParams.attachFiles = attachFiles
        submitSuggestion(suggestionParams)
    }

    private fun submitSuggestion(suggestion: SuggestionParams) {
        // The loading indicator is hidden in both the success and the failure callbacks.
        showLoading()
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().submitSuggestion(
                    HsUtil.getRequestBody(JSONTools.objectToJson(suggestion))
                )
            }
            onSuccess {
                hideLoading()
                // When resultData is false the screen stays open with the input kept and only a
                // failure toast is shown.
                if (it.resultData) {
                    ToastUtils.showShort(com.base.app.core.R.string.SubmitSucceed)
                    finish()
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.OrderSubmissionSuccessFailed)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }


    /**
     * Renders both real image cells and the placeholder cell; registering the three child view IDs
     * routes their clicks to the listener set in initImg.
     */
    inner class ImgMenuAdapter(data: MutableList<FileEntity>) :
        BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.mine_adapter_img_item, data) {

        init {
            addChildClickViewIds(R.id.fl_img, R.id.fl_add, R.id.rl_delete)
        }

        override fun convert(holder: BaseViewHolder, item: FileEntity) {
            // An empty URL marks the placeholder, and fl_add and fl_img are toggled in opposite
            // directions based on it.
            val isAdd = StrUtil.isEmpty(item.fileUrl)
            holder.setGone(R.id.fl_add, isAdd)
                .setGone(R.id.fl_img, !isAdd)
            if (!isAdd) {
                val imageView = holder.getView<ImageView>(R.id.iv_img)
                // Images are loaded with a corner radius of 3, but only for real entries, never
                // for the placeholder.
                XGlide.getDefault().with(context).setRadius(3).show(imageView, item.fileUrl)
            }
        }
    }

    inner class TagMenuAdapter(data: MutableList<TagEntity>) :
        BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.mine_adapter_tag_item, data) {
        /**
         * A checked tag gets red text and a red border, and an unchecked one gets gray text and a
         * gray border, so notifyDataSetChanged in the click handler is what updates the highlight.
         */
        override fun convert(holder: BaseViewHolder, item: TagEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_0
                    )
                )
                .setBackgroundResource(
                    R.id.tv_name,
                    if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3
                    else com.base.app.core.R.drawable.bg_border_gray_6
                )
        }
    }
}
