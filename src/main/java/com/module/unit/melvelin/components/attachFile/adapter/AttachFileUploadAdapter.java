/*
 * Binds each FileEntity to one upload-list cell. convert first resets the visibility of the add
 * tile, image area, delete button and type label, then fills the cell based on the item's URL. The
 * isBook flag, fixed at construction, and whether the URL is empty together choose which controls
 * are marked gone. A URL that FileUtils classifies as an image is loaded through XGlide. Any other
 * URL shows its type name and a generic document icon.
 */
package com.module.unit.melvelin.components.attachFile.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.other.FileEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.file.FileUtils;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

import java.util.List;

public class AttachFileUploadAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    /**
     * Set once in the constructor; in every bind it decides which of fl_add, fl_img and rl_delete
     * get the gone flag.
     */
    private boolean isBook;

    public AttachFileUploadAdapter(List<FileEntity> list, boolean isBook) {
        super(R.layout.u_adapter_attach_file_upload_item, list);
        this.isBook = isBook;
        // Registers the add tile and the delete area so taps on them reach the adapter's
        // child-click listener, separately from a click on the whole item.
        addChildClickViewIds(R.id.fl_add, R.id.rl_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FileEntity item) {
        // A URL that StrUtil reports as empty makes this a placeholder cell with nothing to load.
        boolean isEmpty = StrUtil.isEmpty(item.getFileUrl());
        // All four flags are recomputed on every bind because a recycled holder still carries the
        // last item's visibility state; tv_doc is reset here and only changed again in the
        // document branch below.
        helper.setGone(R.id.fl_add, isBook && isEmpty)
                .setGone(R.id.fl_img, !isBook || !isEmpty)
                .setGone(R.id.rl_delete, isBook)
                .setGone(R.id.tv_doc, false);

        if (!isEmpty) {      //有图片地址
            // Only type code 6 from FileUtils.getFileType goes through the image loader; every
            // other code falls to the document branch.
            if (FileUtils.getFileType(item.getFileUrl()) == 6) {      //图片格式
                ImageView iv = helper.getView(R.id.iv_img);
                // Loads the URL into iv_img with a corner radius of 3.
                XGlide.getDefault().with(getContext()).setRadius(3).show(iv, item.getFileUrl());
            } else {      //文件格式
                // Instead of loading the file, the cell shows the type name FileUtils derives from
                // the URL, plus a fixed document icon in the same ImageView.
                helper.setText(R.id.tv_doc, FileUtils.getFileTypeName(item.getFileUrl()))
                        .setGone(R.id.tv_doc, true)
                        .setImageResource(R.id.iv_img, com.base.app.core.R.mipmap.doc);
            }
        }
    }
}
