/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. Both directions build the same key from the fixed key string, right-padded with
 * "0" to 16 characters, and use its UTF-8 bytes. Exceptions are printed and swallowed, so callers
 * receive an empty string on any failure instead of an error.
 */
package com.lib.app.core.tool;

import android.util.Base64;

import com.custom.util.java.StrJavaUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String secretKey = "<AES_SECRET_KEY>";
    /**
     * Padding character appended to a short key until it reaches SECRET_KEY_LENGTH.
     */
    private static final String DEFAULT_VALUE = "0";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Target key length in characters. With single-byte UTF-8 characters this gives a 16-byte
     * AES-128 key.
     */
    public static final int SECRET_KEY_LENGTH = 16;

    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * 加密数据
     *
     * @param value  文本
     * @return 加密后的文本
     */
    public static String encrypt(String value) {
        String result = "";
        // Null or empty input returns "" without touching the cipher.
        if (StrJavaUtil.isNotEmpty(value)) {
            try {
                Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
                byte[] bytes = cipher.doFinal(value.getBytes(CHARSET_UTF8));
                result =  base64Encode(bytes);
            } catch (Exception ex) {
                handleException(ex);
            }
        }
        return result;
    }

    /**
     * 解密数据
     *
     * @param encryptValue 经过base64转换的加密后的文本
     * @return 原文本
     */
    public static String decrypt(String encryptValue) {
        String result = "";
        try {
            // No empty check here: null or malformed Base64 throws, and that ends in the catch, so
            // the method returns "".
            byte[] decryptFrom = base64Decode(encryptValue);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey());
            return new String(cipher.doFinal(decryptFrom), CHARSET_UTF8);
        } catch (Exception ex) {
            handleException(ex);
        }
        return result;
    }

    /**
     * key生成
     */
    private static SecretKeySpec getSecretKey() {
        // The key is rebuilt on every call. Its UTF-8 byte length must be 16, 24 or 32, or
        // cipher.init throws and both public methods return "".
        String makeKey = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        byte[] bytes = makeKey.getBytes(CHARSET_UTF8);
        return new SecretKeySpec(bytes, KEY_ALGORITHM);
    }

    private static String toMakeKey(String key, int length, String defaultValue){
        // 获得密钥的长度
        int strLen = key.length();
        // 判断长度是否小于应有的长度
        if (strLen < length) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(key);
            // 长度不足的部分，在密钥的内容后面补充defaultValue
            for (int i=0; i < length-strLen; i++) {
                buffer.append(defaultValue);
            }
            key = buffer.toString();
        }
        return key;
    }

    public static byte[] base64Decode(String cipherText) {
        return Base64.decode(cipherText, Base64.DEFAULT);
    }

    public static String base64Encode(byte[] bytes) {
        // Base64.DEFAULT wraps lines and ends with a newline. base64Decode uses the same flag, so
        // its own output decodes back.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Only prints the stack trace, so failures never reach the caller.
     */
    private static void handleException(Exception ex) {
        ex.printStackTrace();
    }
}
