/*
 * Wraps external storage access: the mount check, root and public directory lookup, size queries
 * in megabytes, saving and loading whole files as bytes, and a one-time copy of the bundled
 * database asset. Every storage method checks isSDCardMounted first and returns null, 0 or false
 * when storage is absent, so callers must handle those values.
 */
package com.zenvevan.melvelin.util;

import android.os.Environment;
import android.os.StatFs;

import com.zenvevan.melvelin.common.HSAppliction;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SDCardHelper {
    private static String TAG = SDCardHelper.class.getSimpleName();

    /**
     * 功能：是否存在SDcard
     */
    public static boolean isSDCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 功能：获取SDcard根目录
     */
    public static File getSDCardRootPath() {
        if (isSDCardMounted()) {
            return Environment.getExternalStorageDirectory();// 获取根目录
        }
        return null;
    }


    /**
     * 功能：获取SDcard路径绝对路径
     */
    public static File getSDCardPath() {
        if (isSDCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsoluteFile();// 获取根目录的路径
        }
        return null;
    }

    /**
     * 功能：获取SDcard指定名称路径
     */
    public static File getSDCardPublicPath(String dirName) {
        if (isSDCardMounted()) {
            return Environment.getExternalStoragePublicDirectory(dirName);// 获取SD卡对应的存储目录
        }
        return null;
    }


    /**
     * 功能：获取SD卡的完整空间大小的方法
     * 参数：返回单位为MB
     */
    public static long getSDCardTotalSize() {
        if (isSDCardMounted()) {
            StatFs stat = new StatFs(getSDCardRootPath().getAbsolutePath());
            @SuppressWarnings("deprecation")
            long blockSize = stat.getBlockSize();
            @SuppressWarnings("deprecation")
            long blockCount = stat.getBlockCount();
            // Bytes are converted to MB with integer division, which truncates. For example,
            // 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, which gives 3906 MB.
            return blockSize * blockCount / 1024 / 1024;// 返回的是MB
        }
        // 0 also covers unmounted storage, so callers cannot tell it apart from a card with no
        // space.
        return 0;
    }

    /**
     * 功能：获取SD卡可用的空间的大小，单位为MB
     */
    public static long getSDCardAvailableSize() {
        if (isSDCardMounted()) {
            StatFs fileStatus = new StatFs(getSDCardRootPath().getAbsolutePath());
            @SuppressWarnings("deprecation")
            long blockSize = fileStatus.getBlockSize();
            @SuppressWarnings("deprecation")
            long availableBlocks = fileStatus.getAvailableBlocks();
            // Counts only the blocks available to the app and truncates to whole MB the same way
            // as the total size.
            return availableBlocks * blockSize / 1024 / 1024;
        }
        return 0;
    }


    /**
     * 功能：将字节数组转换文件数据格式,并保存到SDCard上
     */
    public static boolean saveFileToSDCard(String dirName, String fileName, byte[] data) {
        BufferedOutputStream fileOut = null;
        if (isSDCardMounted()) {
            // The directory is relative to the storage root, and mkdirs creates any missing
            // parents. Its result is not checked, so if the directory cannot be made,
            // FileOutputStream throws the FileNotFoundException caught below.
            String newFilePath = getSDCardRootPath().getAbsolutePath() + File.separator + dirName;
            File fileDir = new File(newFilePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            try {
                File fileNew = new File(fileDir, fileName);
                fileOut = new BufferedOutputStream(new FileOutputStream(fileNew));
                fileOut.write(data);
                fileOut.flush();
                // True is returned only after write and flush succeed. The finally block still
                // closes the stream before the value reaches the caller.
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when storage is unmounted or when writing threw.
        return false;
    }


    /**
     * 功能：从SDCard加载数据到字节数组
     */
    public static byte[] loadFileFromSDCard(String file) {
        BufferedInputStream input = null;
        ByteArrayOutputStream baos = null;
        byte[] bt = null;

        if (isSDCardMounted()) {
            // Unlike saveFileToSDCard, the path is used as given and is not joined to the storage
            // root, but a mounted card is still required.
            File getFile = new File(file);
            if (getFile.exists()) {
                try {
                    baos = new ByteArrayOutputStream();
                    input = new BufferedInputStream(new FileInputStream(getFile));
                    byte[] data = new byte[8192];
                    int len = 0;//每次读取到的数据的长度
                    // Reads 8 KB at a time until end of stream and appends each chunk, so the
                    // final array holds the whole file.
                    while ((len = input.read(data)) != -1) //循环读取
                    {
                        //将读取的内容，写入到输出流中
                        baos.write(data, 0, len);
                        baos.flush();
                    }
                    //返回字节数组
                    bt = baos.toByteArray();
                    return bt;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                            // baos is closed only when input was opened; closing a
                            // ByteArrayOutputStream has no effect in any case.
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // null means storage was unmounted, the file was missing, or reading threw.
        return null;
    }


    /**
     * Copies the MelvelinDB.sqlite asset to databasespath only if no file exists there. An existing
     * file is never replaced. A copy that fails midway removes the partial file, so a later call copies again.
     */
    public static void copyDB(String databasespath) {

        try {
            // The asset is opened before the existence check, so the else branch must close it
            // when no copy is needed.
            InputStream input = HSAppliction.context.getResources().getAssets().open("MelvelinDB.sqlite");
            File destinationFile = new File(databasespath);
            // 目标文件不存在时才从assets复制
            if (!destinationFile.exists()) {
                BufferedInputStream inBuff = new BufferedInputStream(input);
                BufferedOutputStream outBuff = null;

                try {
                    outBuff = new BufferedOutputStream(new FileOutputStream(databasespath));

                    byte[] b = new byte[512];
                    int len;
                    while ((len = inBuff.read(b)) != -1) {
                        outBuff.write(b, 0, len);
                    }

                    outBuff.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    destinationFile.delete();
                } finally {

                    // Closing inBuff also closes the asset stream it wraps. An IOException from
                    // either close goes to the outer catch and is only printed.
                    if (inBuff != null) {
                        inBuff.close();
                    }
                    if (outBuff != null) {
                        outBuff.close();
                    }

                }
            } else {
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
