/*
 * Binds the rows of an attachment upload list. Each row shows either an image thumbnail or a
 * document icon, depending on the type FileTypeResolver gives for its URL. An isEdit flag,
 * replaced together with the data by updateDate, sets the flag on both delete areas. Taps on those
 * areas reach the item-child click listener.
 */
package com.module.unit.melvelin.components.attachFile.adapter

import android.widget.ImageView
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.file.OrderFileEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R
import filetype.FileTypeResolver
import app.image.GlideImageLoader

class AttachFileUploadHsAdapter(data: MutableList<OrderFileEntity>?) : BaseQuickAdapter<OrderFileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item_new, data) {
    private var isEdit = false;

    init {
        addChildClickViewIds(R.id.rl_doc_delete, R.id.rl_img_delete)
    }

    /**
     * Type 4, and any value not listed, gets the generic doc icon.
     */
    private fun getFileIcon(fileType: Int): Int {
        return when (fileType) {
            1 -> mipmap.doc_word
            2 -> mipmap.doc_excel
            3 -> mipmap.doc_ppt
            5 -> mipmap.doc_pdf
            else -> mipmap.doc
        }
    }

    /**
     * 修改是否可编辑
     *
     */
    fun updateDate(isEdit: Boolean, data: MutableList<OrderFileEntity>?) {
        // Stored before setNewData, so the rebind it triggers reads the new flag.
        this.isEdit = isEdit
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: OrderFileEntity) {
        val fileType = FileTypeResolver.resolveType(item.fileUrl)
        // The image frame's flag is fileType == 6 and the document frame's flag is its negation,
        // so each row flags exactly one of them.
        holder.setGone(R.id.rl_img_upload, fileType == 6)
            .setGone(R.id.rl_img_delete, isEdit)
            .setGone(R.id.rl_doc_upload, fileType != 6)
            .setGone(R.id.rl_doc_delete, isEdit)

        if (fileType == 6) {
            //图片附件
            GlideImageLoader.instance()
                .withContext(context)
                .roundAllCorners(4)
                .loadUrl(holder.getView<ImageView>(R.id.iv_img_upload), item.fileUrl)
        } else {
            //文件附件
            holder.setImageResource(R.id.iv_doc_upload, getFileIcon(fileType))
        }
    }

}
