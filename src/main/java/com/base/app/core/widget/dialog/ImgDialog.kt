/*
 * Shows one image in a zoomable PhotoView dialog that closes when the image or its container is
 * tapped. build stores the entity before setContentView and show, and initData loads the URL with
 * XGlide only when it is non-empty, so an empty URL opens an empty dialog.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.View
import com.base.app.core.R
import com.base.app.core.model.entity.file.OrderFileEntity
import com.custom.util.java.StrJavaUtil
import com.github.chrisbanes.photoview.PhotoView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide

class ImgDialog : BaseDialog {
    private var img: OrderFileEntity? = null

    private val pvImg: PhotoView by bindView(R.id.pv_img)

    constructor(context: Activity) : super(context)

    fun build(img: OrderFileEntity?) {
        this.img = img
        setContentView(R.layout.hs_dialog_img)
        show()
    }

    fun build(img: String?) {
        // Wraps the string in an OrderFileEntity so that both overloads use one path.
        build(OrderFileEntity(img))
    }

    override fun initView() {
        pvImg.setOnClickListener { dismiss() }
        findView<View>(R.id.rl_container).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
    }

    override fun initData() {
        if (StrJavaUtil.isNotEmpty(img?.fileUrl)) {
            XGlide.getDefault().with(getActivity()).show(pvImg, img?.fileUrl)
        }
    }

    override fun onClick(v: View) {}

    override fun setAnimation(): Int {
        return 0
    }
}
