/*
 * Shows one order file's image in a zoomable PhotoView and closes when the image or its container
 * is tapped. showFile (or showFileUrl, which wraps a bare URL) stores the entity, sets the layout
 * and shows the dialog. initData then loads the stored URL, so the entity has to be set before
 * show is called.
 */
package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.View
import com.base.app.core.R
import com.base.app.core.model.entity.file.OrderFileEntity
import com.github.chrisbanes.photoview.PhotoView
import com.lib.app.core.base.widget.BaseDialog
import app.image.GlideImageLoader
import app.util.StringUtils

class OrderFileImageDialog(context: Activity) : BaseDialog(context) {

    private val photoView: Lazy<PhotoView> = bindView(R.id.pv_img)
    private var orderFile: OrderFileEntity? = null

    override fun setAnimation(): Int = 0

    override fun initView() {
        // A tap on the image or on the surrounding container dismisses the dialog; the dialog has
        // no close button.
        getPhotoView().setOnClickListener { dismiss() }
        findView<View>(R.id.rl_container).setOnClickListener { dismiss() }
    }

    override fun initEvent() {}

    override fun onClick(v: View) {}

    override fun initData() {
        val orderFileUrl = orderFile?.fileUrl
        // A null or empty URL skips loading, so the PhotoView stays blank but the dialog still
        // opens.
        if (StringUtils.isNotEmpty(orderFileUrl)) {
            GlideImageLoader.instance().withContext(getActivity()).loadUrl(getPhotoView(), orderFile?.fileUrl?: null)
        }
    }

    fun showFile(file: OrderFileEntity?) {
        this.orderFile = file
        setContentView(R.layout.hs_dialog_img)
        show()
    }

    fun showFileUrl(fileUrl: String?) {
        // Wraps the bare URL in an entity so that both entry points share showFile and initData.
        showFile(OrderFileEntity(fileUrl))
    }

    fun getPhotoView(): PhotoView = photoView.value
}
