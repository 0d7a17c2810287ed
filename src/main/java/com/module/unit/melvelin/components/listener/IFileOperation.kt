/*
 * Declares callbacks for order file attachments: replacing the uploaded list, adding one file,
 * removing one by position, and forwarding activity results.
 */
package com.module.unit.melvelin.components.listener

import android.content.Intent

import com.base.app.core.model.entity.file.OrderFileEntity

interface IFileOperation {

    fun updateUploadFile(files: List<OrderFileEntity>)

    fun addFile(file: OrderFileEntity?)

    fun deleteAttachFile(position: Int)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
