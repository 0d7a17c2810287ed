/*
 * Binds attachment rows. When isBook is set, an entry with an empty fileUrl acts as an add slot. A
 * row with a URL shows a thumbnail for type 6, or otherwise a generic doc icon with a resolved
 * label. Taps on the add frame or the delete area reach the item-child click listener.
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
import app.util.StringUtils

class AttachFileUploadOldAdapter(data: MutableList<OrderFileEntity>?, private val isBook: Boolean) : BaseQuickAdapter<OrderFileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_upload_item, data) {

    init {
        addChildClickViewIds(R.id.fl_add, R.id.rl_delete)
    }

    override fun convert(holder: BaseViewHolder, item: OrderFileEntity) {
        val isEmptyUrl = StringUtils.isEmpty(item.fileUrl)
        // With isBook true, an empty URL gives fl_add true and fl_img false, and a filled URL
        // gives the reverse. With isBook false, fl_add is false and fl_img is true. tv_doc is
        // reset on each bind of a recycled holder, and only document rows set it again.
        holder.setGone(R.id.fl_add, isBook && isEmptyUrl)
            .setGone(R.id.fl_img, !isBook || !isEmptyUrl)
            .setGone(R.id.rl_delete, isBook)
            .setGone(R.id.tv_doc, false)

        if (!isEmptyUrl) { //已有附件地址
            if (FileTypeResolver.resolveType(item.fileUrl) == 6) {
                //图片附件
                GlideImageLoader.instance()
                    .withContext(context)
                    .roundAllCorners(3)
                    .loadUrl(holder.getView<ImageView>(R.id.iv_img), item.fileUrl)
            } else {
                //文件附件
                holder.setText(R.id.tv_doc, FileTypeResolver.resolveLabel(item.fileUrl)).setGone(R.id.tv_doc, true)
                    .setImageResource(R.id.iv_img, mipmap.doc)
            }
        }
    }
}
