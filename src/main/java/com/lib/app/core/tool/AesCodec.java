/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding, carrying ciphertext as Base64 text.
 * encrypt and decrypt both take their key from buildKey, so output of encrypt round-trips through
 * decrypt; either returns an empty string on failure after printing the stack trace.
 */
package com.lib.app.core.tool;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.StringUtils;

/**
 * AES 加密解密类
 */

public abstract class AesCodec {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    /**
     * 解密
     */
    public static String decrypt(String input) {
        try {
            byte[] plain = decodeBase64(input);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, buildKey());
            byte[] utf8 = cipher.doFinal(plain);
            return new String(utf8, CHARSET);
        } catch (Exception e) {
            logError(e);
            return "";
        }
    }

    public static String encrypt(String inputMsg) {
        if (!StringUtils.isNotEmpty(inputMsg)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, buildKey());
            // A 5-byte UTF-8 input pads to one 16-byte block, which Base64 encodes as 24
            // characters plus a trailing newline; an input of exactly 16 bytes gains a second
            // block.
            byte[] w = cipher.doFinal(inputMsg.getBytes(CHARSET));
            return encodeBase64(w);
        } catch (Exception e) {
            logError(e);
            return "";
        }
    }

    public static SecretKeySpec buildKey() {
        // Padded with '0' to 16 characters, so the UTF-8 bytes of an ASCII literal give a 128-bit
        // key.
        String code = padRight("YOUR_AES_KEY", 16, "0");
        return new SecretKeySpec(code.getBytes(CHARSET), "AES");
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Pads by repetitions of padStr, not by characters: padStr "ab" with a gap of 3 adds 6
     * characters. Strings at or over desLength come back untruncated.
     */
    public static String padRight(String str, int desLength, String padStr) {
        int strLen = str.length();
        if (strLen < desLength) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            int nPadStrLen = desLength - strLen;

            for (int i = 0; i < nPadStrLen; i++) {
                sb.append(padStr);
            }
            return sb.toString();
        } else {
            return str;
        }
    }
}
