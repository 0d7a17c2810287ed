/*
 * Turns files into Base64 text, estimates how many bytes a Base64 string decodes to, and creates
 * uniquely named JPEG files in the app's external pictures folder. fileToBase64 picks the route:
 * type 6 decodes the image and re-encodes it as JPEG through encodeBase64Bitmap, and any other
 * type encodes the raw file bytes through encodeBase64File. The two routes report failure
 * differently: the image route returns an empty string, the raw route returns null. No state is
 * kept between calls.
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

object Base64Tools{
    /**
     * 计算文件大小
     * @param base64String base64字串
     * @return 文件大小
     */
    fun base64fileSize(base64String: String?): Double {
        if(base64String==null){
            return 0.0;
        }
        // The result is an estimate: the length, less any padding, times 3/4. An '=' counts only
        // if it is found in the last 10 characters and is not the first of them. Null returns 0.
        val str1 = base64String.length
        if (str1 > 10) {
            val str2 = base64String.substring(str1 - 10, str1)
            val equalIndex: Int = str2.indexOf("=")
            var str3 = str1
            if (equalIndex > 0) {
                str3 = str1 - (10 - equalIndex)
            }
            val size:Double = str3.toDouble()
            // size - size / 8 * 2 is 0.75 * size in Double. Example: a length of 16 ending "=="
            // has its first '=' at index 8 of the window, so 16 - 2 = 14 and 14 - 3.5 = 10.5.
            return size - size / 8 * 2
        }
        // Strings of 10 characters or fewer return their raw length, with no 3/4 scaling.
        return str1.toDouble()
    }

    /**
     * 选择文件转base64
     * @param filePath 文件路径
     * @param fileType 类型
     * */
    fun fileToBase64(fileType:Int, filePath:String?):String?{
        var result:String?;
        // For type 6 the image is recompressed, so the output is not the file's original bytes.
        if(fileType==6){
            result = encodeBase64Bitmap(filePath);
        }else{
            result = encodeBase64File(filePath);
        }

        return result;

    }

    /**
     * 图片转base64
     * */
    fun encodeBase64Bitmap(filePath:String?):String{
        if(filePath == null || filePath.isEmpty()){
            return "";
        }
        val file = File(filePath);
        if(file == null || !file.exists() || !file.isFile){
            return "";
        }


        // decodeFile gives null for data it cannot decode, which returns "".
        val bitmap:Bitmap = BitmapFactory.decodeFile(filePath) ?: return ""
        var base64:String = "";
        try {
            val stream = ByteArrayOutputStream();
            // 压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            val bytes = stream.toByteArray();
            stream.flush();
            stream.close();
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (e:IOException) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled in finally, so its pixels are freed whether or not encoding
            // succeeded. It must not be used after this method.
            if (!bitmap.isRecycled) {
                bitmap.recycle();
            }
        }
        return base64;
    }

    /**
     * 文件转base64
     * @param path 文件路径
     */
    private fun encodeBase64File(path: String?): String? {
        try {
            val file = if(path!=null) File(path) else return null;
            val inputFile = FileInputStream(file);
            val buffer = try {
                // The buffer is sized from available() and filled by one read. The stream is
                // closed in finally even if the read throws.
                ByteArray(inputFile.available()).also { inputFile.read(it) }
            } finally {
                inputFile.close();
            }

            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (e: IOException) {
            e.printStackTrace();
        }
        // Null means no path was given or an IOException was caught.
        return null;
    }

    /**
     *  获取文件大小
     *  @param filePath:文件路径
     *  @return 文件大小(kb)
     */
    private fun getFileSize(filePath:String?):Long{
        // Returns whole KB by integer division, so 2047 bytes gives 1. A null path, a missing file
        // or any exception gives 0.
        var blockSize = 0L
        try {
            val file = if(filePath!=null) File(filePath) else null;
            blockSize = if(file!=null && file.exists()) {
                val ips = FileInputStream(file);
                ips.available().toLong();
            } else {
                0
            }
        } catch (e: Exception) {
            blockSize = 0;
            e.printStackTrace();
        }
        return if (blockSize == 0L) {
            0
        } else {
            blockSize / 1024
        };

    }

    @Throws(IOException::class)
    fun createTempImageFile(context: Context):File{
        // createTempFile adds a random part between the prefix and ".jpg", so two calls in the
        // same second still get distinct names. If storageDir is null, the default temp directory
        // is used.
        var timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val fileName = "JPEG_" + timeStamp + "_"

        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            fileName,   //前缀
            ".jpg",     //后缀
            storageDir  //存储目录
        )
    }
}
