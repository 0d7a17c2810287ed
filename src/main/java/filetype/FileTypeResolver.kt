package filetype

import com.lib.app.core.tool.file.FileUtils

/**
 * Stands in for the project's missing file type lookup, under the names its callers use; each one
 * answers with com.lib.app.core.tool.file.FileUtils (6 image, 1-3 office files, 5 pdf).
 */
object FileTypeResolver {

    fun getFileType(fileUrl: String?): Int = FileUtils.getFileType(fileUrl)

    fun resolve(fileUrl: String?): Int = FileUtils.getFileType(fileUrl)

    fun resolveType(fileUrl: String?): Int = FileUtils.getFileType(fileUrl)

    fun typeCode(fileUrl: String?): Int = FileUtils.getFileType(fileUrl)

    fun resolveLabel(fileUrl: String?): String = FileUtils.getFileTypeName(fileUrl)
}
