/*
 * Deletes and measures the app's internal and external cache directories. clearAllCache and
 * getTotalCacheSize both handle context.cacheDir first. They handle context.externalCacheDir only
 * while external storage reports MEDIA_MOUNTED. Each call passes a directory to a recursive helper
 * that walks its children depth-first. The summed byte count becomes a display string through
 * formatFileSize, and no state is kept between calls.
 */
package com.lib.app.core.tool

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * 应用内部数据/缓存 一键清理工具类
 * 1. 一键清理 应用内部缓存（内部+外部）
 * 2. 格式化获取 应用缓存总大小
 */
object DataCleanManager {

    /**
     * 一键清理【应用内部】所有缓存（内部缓存 + 外部缓存）
     */
    fun clearAllCache(context: Context): Boolean {
        // result starts true, so the first && always runs the internal delete, and the final value
        // is true only if every delete reported success.
        var result = true
        // 删除手机内部缓存目录下所有文件
        result = result && deleteDirectory(context.cacheDir)
        // 判断SD卡是否可用，删除外部缓存（内部缓存删除失败时也照样执行）
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The delete call sits left of && so it still runs when result is already false; with
            // the operands swapped, short-circuiting would skip the external cache.
            result = deleteDirectory(context.externalCacheDir) && result
        }
        return result
    }

    /**
     * 递归删除 目录+文件
     */
    private fun deleteDirectory(dir: File?): Boolean {
        // A null or missing directory counts as already cleared, so a missing external cache does
        // not make clearAllCache return false.
        if (dir == null || !dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return try {
                dir.delete()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // listFiles gives null when the directory cannot be listed; the directory is then deleted
        // directly, which only succeeds if it is empty.
        val children = dir.listFiles() ?: return dir.delete()
        for (child in children) {
            val success = if (child.isDirectory) deleteDirectory(child) else try {
                child.delete()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The first child that fails stops the walk, leaving later siblings and this directory
            // in place.
            if (!success) {
                return false
            }
        }
        // Reached only after every child is gone, so the empty directory itself is removed too,
        // including cacheDir at the top level.
        return dir.delete()
    }

    /**
     * 获取 应用【所有缓存】总大小（自动格式化：B/KB/MB/GB/TB）
     */
    fun getTotalCacheSize(context: Context): String {
        var size: Long = 0
        try {
            // 内部缓存大小
            size += calculateFolderSize(context.cacheDir)
            // 外部缓存大小（SD卡可用才计算）
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                size += calculateFolderSize(context.externalCacheDir)
            }
            // 格式化大小（保留2位小数）
            return formatFileSize(size.toDouble())
        } catch (e: Exception) {
            // Any exception during either walk yields "0B" rather than a partial total.
            e.printStackTrace()
            return "0B"
        }
    }

    /**
     * 递归计算 文件夹大小
     */
    private fun calculateFolderSize(file: File?): Long {
        var size: Long = 0
        if (file == null || !file.exists()) {
            return 0
        }
        if (!file.isDirectory) {
            return try {
                file.length()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        // An unlistable directory adds 0 bytes instead of failing the whole sum.
        val fileList = file.listFiles() ?: return 0
        for (f in fileList) {
            // 递归累加所有子文件大小
            size += if (f.isDirectory) calculateFolderSize(f) else try {
                f.length()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        return size
    }

    /**
     * 格式化 文件大小
     * 比如：512.0 -> "512B"、1024.0 -> "1.00KB"、1024*1024.0 -> "1.00MB"
     */
    private fun formatFileSize(size: Double): String {
        // Example: 512.0 prints "512B", and 0.5 prints "0B" through the size < 1 check.
        if (size < 1024) {
            // 小于1024B，直接显示B，不带小数
            return if (size < 1) "0B" else String.format(Locale.ENGLISH, "%.0fB", size)
        }
        val units = arrayOf("KB", "MB", "GB", "TB")
        var unitIndex = 0
        // Each loop step divides by 1024 and the loop stops at TB. For example, 1536.0 becomes 1.5
        // with index 0, giving "1.50KB", and 3 × 1024³ needs two more divisions, giving "3.00GB".
        var tempSize = size / 1024.0
        while (tempSize >= 1024 && unitIndex < units.size - 1) {
            tempSize /= 1024.0
            unitIndex++
        }
        // 保留2位小数（四舍五入）
        val bigDecimal = BigDecimal(tempSize.toString()).setScale(2, RoundingMode.HALF_UP)
        // The BigDecimal is built from the Double's decimal text, so HALF_UP rounds the printed
        // digits (1.005 → 1.01), and toPlainString avoids exponent form.
        return String.format(Locale.ENGLISH, "%s%s", bigDecimal.toPlainString(), units[unitIndex])
    }
}
