/*
 * Measures, clears and formats the size of the app's internal cache directory, plus the external
 * one when external storage is mounted. getCacheSize sums getFileSize over both directories and
 * passes the total to formatFileSize, while clearCache runs deleteRecursively on both and combines
 * the results. Missing files count as zero bytes and as already deleted.
 */
package com.lib.app.core.tool

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object CacheUtils {

    fun getFileSize(file: File?): Long {

        if(file == null) return  0
        if(!file.exists()) return 0

        if(!file.isDirectory){
            return try {
                file.length()
            } catch (e: Exception){
                e.printStackTrace()
                return 0
            }
        }

        var size: Long = 0

        // A directory whose listFiles returns null counts as 0; subdirectories recurse, so the
        // size is the sum of all nested file lengths and directories themselves add nothing.
        val flist = file.listFiles() ?: return 0

        for (item in flist) {
            size += if (item.isDirectory) {
                getFileSize(item)
            } else {
                try {
                    item.length()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }
        }
        return size
    }

    /**
     * 清除缓存
     * @param context Context
     * @return Boolean
     */
    fun clearCache(context: Context): Boolean {
        var result = true
        // The external cache is still deleted if the internal one failed, because
        // deleteRecursively is evaluated before && reads result; the final value is true only if
        // both succeeded.
        result = result && deleteRecursively(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { result = deleteRecursively(it) && result }
        }
        return result
    }

    fun deleteRecursively(fileOrDir: File?): Boolean {
        if(fileOrDir == null) return true
        if(!fileOrDir.exists()) return true

        if(!fileOrDir.isDirectory){
            return try {
                fileOrDir.delete()
            } catch (e: Exception){
                e.printStackTrace()
               return  false
            }
        }

        // Children are deleted first because File.delete fails on a non-empty directory; an
        // unlistable directory is deleted directly.
        val fileList = fileOrDir.listFiles() ?: return fileOrDir.delete()

        for (child in fileList) {
           val result = if (child.isDirectory) {
               deleteRecursively(child)
            } else {
                try {
                    child.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            // Stops at the first child that cannot be deleted, leaving the remaining children and
            // this directory in place.
            if (!result) return false
        }

       // The directory itself, including a cache root passed by clearCache, is removed last.
       return fileOrDir.delete()
    }
    /**
     * 格式化文件大小。
     * @return 例如 48.00MB
     */
    fun formatFileSize(bytes: Double): String {
        // Values under 1 byte show as 0B, and values under 1024 as whole bytes with no decimals.
        if (bytes < 1024) { // 如果字节数小于1KB
            return if (bytes < 1) {
                "0B"
            } else String.format(
                Locale.ENGLISH,
                "%.0fB",
                bytes
            )
        }
        val units = arrayOf(
            "KB",
            "MB",
            "GB",
            "TB"
        )
        var index = 0
        var value = bytes / 1024
        // Divides by 1024 until the value is below 1024 or TB is reached, so 5,242,880 bytes gives
        // 5 at index 1 (MB), and larger values stay in TB.
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return String.format(
            Locale.ENGLISH,
            "%s%s",
            BigDecimal(value.toString())
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString(),
            units[index]
        )
    }

    /**
     * @return 缓存大小，例如 15.00MB
     */
    fun getCacheSize(context: Context): String {

        try {
            var fileSize: Long =
                context.cacheDir?.let { getFileSize(it) } ?: 0
            if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

                context.externalCacheDir?.let { fileSize += getFileSize(it) }
            }
            return formatFileSize(fileSize.toDouble())
        } catch (e: Exception){
            e.printStackTrace()
            // Any exception while sizing yields 0B rather than a partial total.
            return "0B"
        }
    }
}
