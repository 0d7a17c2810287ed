/*
 * Shows attached files: a type code of 6 from FileUtils.getFileType on fileUrl gets a picture
 * loaded through XGlide, and any other code gets a type icon. Each row carries delete areas whose
 * visibility follows isEdit. updateDate sets isEdit together with the data.
 */
package com.module.unit.melvelin.business.adapter

import android.widget.ImageView
import com.base.app.core.model.entity.other.FileEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.file.FileUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.R

class AttachFileUploadHsAdapter(data: MutableList<FileEntity>?) :
    BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item_new, data) {
    private var isEdit = false // 是否可编辑

    init {
        // Registered so taps on either delete area reach the adapter's child-click listener.
        addChildClickViewIds(R.id.rl_doc_delete, R.id.rl_img_delete)
    }

    /**
     * Sets the flag before replacing the data, so every row rebound by setNewData sees the new
     * value.
     */
    fun updateDate(isEdit: Boolean, data: MutableList<FileEntity>?) {
        this.isEdit = isEdit
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: FileEntity) {
        val fileType = FileUtils.getFileType(item.fileUrl)
        holder.setGone(R.id.rl_img_upload, fileType == 6)
            .setGone(R.id.rl_img_delete, isEdit)
            .setGone(R.id.rl_doc_upload, fileType != 6)
            .setGone(R.id.rl_doc_delete, isEdit)
        if (fileType == 6) {
            val imageView = holder.getView<ImageView>(R.id.iv_img_upload)
            XGlide.getDefault().with(context).setRadius(4).show(imageView, item.fileUrl)
        } else {
            holder.setImageResource(R.id.iv_doc_upload, getFileIcon(fileType))
        }
    }

    /**
     * Codes 1, 2, 3 and 5 get the word, excel, ppt and pdf icons; 4 and any other code fall back
     * to the generic doc icon.
     */
    private fun getFileIcon(fileType: Int): Int {
        return when (fileType) {
            1 -> com.base.app.core.R.mipmap.doc_word
            2 -> com.base.app.core.R.mipmap.doc_excel
            3 -> com.base.app.core.R.mipmap.doc_ppt
            5 -> com.base.app.core.R.mipmap.doc_pdf
            else -> com.base.app.core.R.mipmap.doc
        }
    }
}
