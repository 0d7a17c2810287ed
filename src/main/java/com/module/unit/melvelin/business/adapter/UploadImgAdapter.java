/*
 * Binds a list of FileEntity uploads into grid rows and picks, for each row, between an add slot,
 * an image thumbnail and a document icon with its type name. The isBook flag, fixed at
 * construction, decides how rows with an empty URL and the delete control are flagged. Clicks on
 * the add and delete views reach the screen through the adapter's child-click listener.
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

public class UploadImgAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {
    /**
     * Set only in the constructor and read on every bind. Combined with whether a row has a URL,
     * it picks the setGone flags for the add, image and delete views.
     */
    private boolean isBook;

    public UploadImgAdapter(List<FileEntity> list, boolean isBook) {
        super(R.layout.adapter_img_item, list);
        this.isBook = isBook;
        addChildClickViewIds(R.id.fl_add, R.id.rl_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileEntity image) {
        // An empty URL marks a placeholder entry rather than an uploaded file, so those rows skip
        // all image and document loading below.
        boolean add = StrUtil.isEmpty(image.getFileUrl());
        // tv_doc is reset on every bind because rows are recycled. Only the document branch flips
        // it back, so a reused row never keeps an old label.
        holder.setGone(R.id.fl_add, isBook && add)
                .setGone(R.id.fl_img, !isBook || !add)
                .setGone(R.id.rl_delete, isBook)
                .setGone(R.id.tv_doc, false);
        if (!add) {
            // file type 6 is an image; anything else is shown as a document
            if (FileUtils.getFileType(image.getFileUrl()) == 6) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                XGlide.getDefault().with(getContext())
                        .setRadius(3)
                        .show(iv_img, image.getFileUrl());
            } else {
                holder.setText(R.id.tv_doc, FileUtils.getFileTypeName(image.getFileUrl()))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc);
            }
        }
    }
}
