/*
 * Binds FileEntity rows for an attachment upload list. Each row switches between an add slot, an
 * image preview and a document label, depending on the isBook flag and whether the entity has a
 * file URL. Rows with a URL are typed by FileUtils: one type is loaded as a picture, and all other
 * types show a type name.
 */
package com.module.unit.melvelin.business.adapter;

import android.widget.ImageView;

import com.base.app.core.model.entity.other.FileEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.file.FileUtils;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.common.R;

import java.util.List;

public class AttachFileUploadAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {
    private boolean isBook = false;

    public AttachFileUploadAdapter(List<FileEntity> data, boolean isBook) {
        super(R.layout.u_adapter_attach_file_upload_item, data);
        this.isBook = isBook;
        // Registers the add and delete areas so that the host's child-click listener receives taps
        // on them.
        addChildClickViewIds(R.id.fl_add, R.id.rl_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileEntity item) {
        boolean isEmpty = StrUtil.isEmpty(item.getFileUrl());
        holder.setGone(R.id.fl_add, isBook && isEmpty)
                .setGone(R.id.fl_img, !isBook || !isEmpty)
                .setGone(R.id.rl_delete, isBook)
                .setGone(R.id.tv_doc, false);
        if (!isEmpty) {
            int type = FileUtils.getFileType(item.getFileUrl());
            if (type == 6) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                XGlide.getDefault().with(getContext())
                        .setRadius(3)
                        .show(ivImg, item.getFileUrl());
            } else {
                holder.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.getFileUrl()))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc);
            }
        }
    }
}
