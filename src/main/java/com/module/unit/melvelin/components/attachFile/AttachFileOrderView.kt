/*
 * Shows an order's attachments read-only, as an image grid and a file list. bindFiles sorts each
 * OrderFileEntity by the type FileTypeResolver returns for its URL. Type 6 goes to ImgAdapter in a
 * four-column grid, and every other type goes to FileAdapter in a vertical list. A section is
 * hidden when it has no items. The adapters are wired to their RecyclerViews on first use, and
 * their click handlers read the activity stored by the latest bindFiles call.
 */
package com.module.unit.melvelin.components.attachFile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.widget.dialog.OrderFileImageDialog
import com.base.hs.net.HostUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AndroidUtils
import com.module.unit.melvelin.R
import filetype.FileTypeResolver
import app.image.GlideImageLoader
import app.navigation.AppNavigator

@SuppressLint("CustomViewStyleable")
class AttachFileOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These lookups are lazy because property initializers run before the init block inflates the
     * layout, so an eager findViewById here would find nothing.
     */
    private val llAttachFile by lazyFindView<LinearLayout>(R.id.ll_upload_attach_file) //无附件,隐藏
    private val tvUploadAttachFileTitle by lazyFindView<TextView>(R.id.tv_upload_attach_file)
    private val llPicture by lazyFindView<LinearLayout>(R.id.ll_picture) //无图片,隐藏
    private val rvPicture by lazyFindView<RecyclerView>(R.id.rv_picture)
    private val llFile by lazyFindView<LinearLayout>(R.id.ll_file) //无文件,隐藏
    private val rvFile by lazyFindView<RecyclerView>(R.id.rv_file)

    /**
     * Creating the adapter also configures rvPicture and attaches itself, so this happens on first
     * use in bindFiles. A click reads activity at tap time, and if no activity is stored the tap
     * does nothing.
     */
    private val imgAdapter by lazy {
        ImgAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                activity?.let {
                    OrderFileImageDialog(it).showFile(item)
                }
            }

            rvPicture.layoutManager = GridLayoutManager(context, 4)
            rvPicture.setHasFixedSize(true);
            rvPicture.isNestedScrollingEnabled = false
            rvPicture.adapter = this
        }
    }
    /**
     * Routing uses the entity's own fileType field, not FileTypeResolver. Types 1, 2 and 3 open
     * the getOfficeUrl form of the address, 5 opens the getPdfUrl form, and any other type passes
     * fileUrl to AndroidUtils.openUrl unchanged.
     */
    private val fileAdapter by lazy {
        FileAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                val currentContext = activity ?: return@setOnItemClickListener
                when (item.fileType) {
                    1, 2, 3 -> AppNavigator.openWebUrl(HostUrl.File.getOfficeUrl(item.fileUrl))
                    5 -> AppNavigator.openWebUrl(HostUrl.File.getPdfUrl(item.fileUrl))
                    else -> AndroidUtils.openUrl(currentContext, item.fileUrl)
                }
            }

            rvFile.layoutManager = LinearLayoutManager(context)
            rvFile.setHasFixedSize(true);
            rvFile.isNestedScrollingEnabled = false
            rvFile.adapter = this
        }
    }
    /**
     * Overwritten by every bindFiles call and read only inside the click listeners.
     */
    var activity: FragmentActivity? = null

    /**
     * 首次访问时才查找子控件
     */
    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * 绑定当前附件数据
     */
    fun bindFiles(activity: FragmentActivity?, uploadImgList: List<OrderFileEntity>?) {
        this.activity = activity
        // Hidden first, so a null or empty list leaves the block hidden even if an earlier bind
        // showed it.
        llAttachFile.visibility = View.GONE
        val imgList = ArrayList<OrderFileEntity>()
        val fileList = ArrayList<OrderFileEntity>()
        if (null != uploadImgList && uploadImgList.size > 0) {
            uploadImgList.forEach {
                // Example: three entries where one URL resolves to 6 and two do not give imgList 1
                // and fileList 2, so both sections show.
                if (FileTypeResolver.resolveType(it.fileUrl) == 6) {
                    imgList.add(it)
                } else {
                    fileList.add(it)
                }
            }

            llAttachFile.visibility = View.VISIBLE
            llPicture.visibility = if (imgList.size > 0) View.VISIBLE else View.GONE
            llFile.visibility = if (fileList.size > 0) View.VISIBLE else View.GONE
        }
        // This runs even for empty input, so items from a previous bind are cleared.
        imgAdapter.setNewData(imgList)
        fileAdapter.setNewData(fileList)
    }

    fun initView(context: Context?, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_attach_file_order, this)
    }

    fun setAttachFileSettings(uploadAttachFileTitle: String?) {
        // A null title shows as empty text rather than keeping the previous one.
        tvUploadAttachFileTitle.text = if (uploadAttachFileTitle == null) "" else uploadAttachFileTitle
    }

    /**
     * Binds only the file name and divider; the open action is attached in fileAdapter.
     */
    class FileAdapter(data: MutableList<OrderFileEntity>?) : BaseQuickAdapter<OrderFileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_order_file_item, data) {
        @SuppressLint("CheckResult")
        override fun convert(holder: BaseViewHolder, item: OrderFileEntity) {
            // Only the first row, counted from headerViewPosition, hides v_line; offsets of 1 or
            // more show it.
            holder.setGone(R.id.v_line, (holder.layoutPosition - headerViewPosition) > 0)
                .setText(R.id.tv_file, item.fileName)
        }
    }

    class ImgAdapter(data: MutableList<OrderFileEntity>?) : BaseQuickAdapter<OrderFileEntity, BaseViewHolder>(R.layout.u_adapter_attach_file_order_img_item, data) {
        @SuppressLint("CheckResult")
        override fun convert(holder: BaseViewHolder, item: OrderFileEntity) {
            GlideImageLoader.instance().withContext(context).roundAllCorners(4).loadUrl(holder.getView<ImageView>(R.id.iv_img), item.fileUrl)
        }
    }

    /**
     * Inflates into this LinearLayout itself, so the lazy lookups resolve against it.
     */
    init {
        initView(context, attrs)
    }
}
