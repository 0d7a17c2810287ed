/*
 * Converts files and images to Base64 text, estimates decoded sizes, and creates temp JPEG files
 * in the app's external pictures directory for camera output. encodeByType sends type 6 to the
 * image path, which decodes the bitmap and re-encodes it as quality-100 JPEG, and every other type
 * to a raw byte encoding. Failures return an empty string or null, except in createImageFile,
 * which lets IOException propagate.
 */
package com.lib.app.core.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Base64Utils {
    /**
     * 估算Base64字符串解码后的大小
     * @param base64String String
     * @return Double
     */
    fun estimateBase64Size(base64String: String?): Double{
        if (base64String == null) return 0.0

        val length = base64String.length

        if (length > 10) {
            val str = base64String.substring(length - 10)
            val position = str.indexOf("=")
            // Cuts the tail from the first '=' among the last 10 characters, then removes a
            // quarter; for a 100-character string with '=' at tail index 8, newLength is 98 and
            // the result 98 - 24.5 = 73.5.
            val newLength: Double = if (position > 0) (length - (10 - position)).toDouble() else length.toDouble()
            return newLength - newLength / 8 * 2
        }

        // Strings of 10 characters or fewer return their length unchanged.
        return length.toDouble()
    }

    /**
     * 创建图片文件(用于拍照返回)
     * @param context Context
     * @return File
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a random part before .jpg, so calls within the same second get
        // distinct files.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }


    /**
     * 图片文件转Base64字符串
     * @param path String
     * @return String
     */
    fun encodeImageToBase64(path: String?): String {
        // Only an empty path returns here; a null path continues and ends at the final empty
        // string.
        if (path?.isEmpty() == true)
            return ""

        val file = path?.let { File(it) }
        if (file != null) {
            if (!file.exists() || !file.isFile) return ""

            // A file that is not a decodable image gives a null bitmap and falls through to an
            // empty string.
            val bitmap = BitmapFactory.decodeFile(path)
            bitmap?.let {
                //压缩bitmap到输出流中
                try {
                    val baos = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val imageBytes = baos.toByteArray()
                    baos.flush()
                    baos.close()
                    return Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Recycled in finally, after the bytes have been encoded.
                    if (!it.isRecycled) it.recycle()
                }
            }
        }
        return ""
    }

    fun encodeFileToBase64(path: String?): String? {
        return try {
            val file = path?.let { File(it) } ?: return null
            val inputStream = FileInputStream(file)
            val buffer = inputStream.use {
                val bytes = ByteArray(it.available())
                it.read(bytes)
                bytes
            }
            Base64.encodeToString(buffer, Base64.NO_WRAP)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            null
        }
    }

    fun encodeByType(type: Int, path: String?): String? {
        // The image path returns an empty string on failure, while other types return null.
        return if (type == 6) encodeImageToBase64(path)
        else encodeFileToBase64(path)
    }
}
