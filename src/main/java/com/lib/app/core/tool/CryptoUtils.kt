/*
 * Provides hex encoding, SHA-1 hex digests and RSA-OAEP encryption of strings. sha1Hex computes a
 * digest and passes it through toHex. rsaEncrypt works on its own and picks one of two embedded
 * public keys on each call. The string functions return "" for null input instead of throwing, and
 * rsaEncrypt also returns "" for empty input.
 */
package com.lib.app.core.tool

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object CryptoUtils {

    /**
     * Each byte is masked to 0..255 and padded to two lowercase hex digits, so the bytes {10, -1}
     * give "0aff"; null gives "".
     */
    fun toHex(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val result = StringBuilder()
        for (b in bytes) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                result.append("0").append(hex)
            } else {
                result.append(hex)
            }
        }
        return result.toString()
    }

    /**
     * RSA-OAEP(SHA-256) 加密，结果为不换行的 Base64
     *
     * @param isProd 选择使用两把公钥中的哪一把
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun rsaEncrypt(data: String?, isProd: Boolean): String {
        // Null or empty data returns "" without creating a cipher.
        if (data.isNullOrEmpty()) return ""
        val publicKeyBase64 = if (isProd) {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoEZEdBAa55Rdq9kVSmWb+qunxVMuIhw8Dp/srmNVIaQH9ydrPA/jH+A982MRS9p0CutYTZvKHwFYXHSqTvnR2I0bpXM/6rgFvRnUDYz9JNE4Hsdj1HRMa6bLSOYNKPnfoFfwGzKowpnxlRyKMA/yEQo0JI5K7EyqJF89/3TEoyRJaC3bFdIRd9c0o4g8goTITLOUP73yoU/XbiEKQC6v7sStUAWAbdxvQ3+xGOBEsPEA7G5yRUxTspMkhZtPqRqWgLEu3TMv7O6EmwaEvGaMM1thkmoqVA9LrazcwLllsri7inY6qHoKJZLEk64A7eNJBYyCnMkLashInQCxkVhaBQIDAQAB"
        } else {
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl05ZyfINbVDx5Yc8/J5VpevWnjtPcUeuRdQmMneLZUBG96sxb7iRRtGWleYy7uLJmOv7qD3vGG4eeZvIR/CgI07hqPjOt+52Ok76QaDrFOm7qjrFtImn/QQRA3MmzYnU7Dfy2FnNN1ffx0kK3zoVawYyg+lBFwr+GMoygyqfbaoCROSskfzqF6Ta+Ky3N02lODvckntDCkyt3Hw8K2yla7KlFibXcUxGdlSAkKPzDiyz/cQgVJluscSh7nQsJOpw+60qJ3MjIFuHVNPQmbRkjfWoBLSy3Y1leZEHSKtn/IaNevWV7uKGROdloG6T/Om2WQTS3OPyI8pqbZ8Me9fEwQIDAQAB"
        }
        val publicKeyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT)
        // The decoded key must be an X.509 SubjectPublicKeyInfo structure, which is what
        // X509EncodedKeySpec parses; the key is parsed again on every call.
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        // Passing the parameters explicitly pins MGF1 to SHA-256 too, rather than leaving the mask
        // digest to the provider default, so the receiver must decrypt with the same settings.
        val oaepParams = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        // doFinal throws IllegalBlockSizeException when the UTF-8 bytes exceed what OAEP allows
        // for the key size. OAEP padding is randomized, so the same input gives different output
        // on each call.
        val encryptedBytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun sha1Hex(data: String?): String {
        if (data == null) return ""
        var digest: ByteArray? = null
        try {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(data.toByteArray(Charsets.UTF_8))
            digest = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // A 20-byte SHA-1 digest gives 40 hex characters.
        return toHex(digest)
    }
}
