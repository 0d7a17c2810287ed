package com.lib.app.core.tool.file

import java.io.File
import java.util.Locale

/**
 * Stands in for the project's missing file helper, written from its callers: the attachment views
 * and previews tell files apart by getFileType (1 word, 2 excel, 3 ppt and 5 pdf open in the office
 * or PDF viewer; 6 is an image shown as a picture), label the other files with getFileTypeName, and
 * the photo pickers take their target file from getNewFile.
 */
object FileUtils {

    /**
     * 文件类型(1:word，2:excel、3:ppt，5:pdf，6:图片，7:文本，8:压缩包)，其它为 0
     */
    @JvmStatic
    fun getFileType(fileUrl: String?): Int {
        return when (getExtension(fileUrl)) {
            "doc", "docx" -> 1
            "xls", "xlsx" -> 2
            "ppt", "pptx" -> 3
            "pdf" -> 5
            "jpg", "jpeg", "png", "gif", "bmp", "webp" -> 6
            "txt" -> 7
            "zip", "rar", "7z" -> 8
            else -> 0
        }
    }

    /**
     * 文件类型名称：扩展名的大写形式，如 PDF、DOCX；无扩展名时为空
     */
    @JvmStatic
    fun getFileTypeName(fileUrl: String?): String {
        return getExtension(fileUrl).uppercase(Locale.ROOT)
    }

    /**
     * 目录 dirPath 下名为 fileName 的文件，目录不存在时先创建
     */
    @JvmStatic
    fun getNewFile(dirPath: String, fileName: String): File {
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName)
    }

    /** The lower-case extension of the url's path, without its query; "" when it has none. */
    private fun getExtension(fileUrl: String?): String {
        if (fileUrl.isNullOrEmpty()) return ""
        val path = fileUrl.substringBefore('?').substringAfterLast('/')
        return if (path.contains('.')) path.substringAfterLast('.').lowercase(Locale.ROOT) else ""
    }
}
