/*
 * Declares attachment operations: add one file, delete an uploaded one by list position, refresh
 * the list after upload, and receive forwarded activity results.
 */
package com.module.person.melvelin.components.listener

import android.content.Intent
import com.base.app.core.model.entity.file.OrderFileEntity

interface IFileOperation {
    /**
     * 增加附件
     */
    fun addFile(file: OrderFileEntity)

    /**
     * 删除上传过的附件
     */
    fun deleteAttachFile(position: Int)

    /**
     * 上传文件success刷新列表
     */
    fun updateUploadFile(files: MutableList<OrderFileEntity>)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
