/*
 * Builds a Cipher around an AES/CBC/PKCS7 key held in the Android keystore under the KEY_NAME
 * alias. createCipher gets the key from GetKey, which generates it through CreateKey when the
 * alias is absent, and then initialises the cipher with it. If the key has been permanently
 * invalidated, it is deleted and rebuilt once. Keys are created so that they require user
 * authentication before use.
 */
package com.base.app.core.widget.fingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class CipherHelper {
    static final String KEYSTORE_NAME = "AndroidKeyStore";
    static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
    static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;
    static final String TRANSFORMATION = KEY_ALGORITHM + "/" +
            BLOCK_MODE + "/" +
            ENCRYPTION_PADDING;
    static final String KEY_NAME = "com.example.fingerprint.CipherHelper";
    final KeyStore _keystore;

    /**
     * The Android keystore has to be loaded, with a null parameter, before its entries can be
     * read. Any failure here propagates out of the constructor.
     */
    public CipherHelper() throws Exception {
        _keystore = KeyStore.getInstance(KEYSTORE_NAME);
        _keystore.load(null);
    }

    /**
     * Calls the private version with retry enabled and turns any failure into a printed stack
     * trace and a null return, so callers must check for null.
     */
    public Cipher createCipher() {
        try {
            return createCipher(true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Cipher createCipher(boolean retry) throws Exception {
        Key key = GetKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.WRAP_MODE, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            // 密钥失效（如指纹变更）时删除后重建一次
            _keystore.deleteEntry(KEY_NAME);
            // retry is true only on the first call, so invalidation triggers at most one rebuild.
            // The entry is deleted in both branches, so a second failure still leaves no
            // invalidated key under the alias.
            if (retry) {
                return createCipher(false);
            } else {
                throw new Exception("Could not create the cipher for fingerprint authentication.", e);
            }
        }
        return cipher;
    }

    private Key GetKey() throws Exception {
        Key secretKey;
        if (!_keystore.isKeyEntry(KEY_NAME)) {
            secretKey = CreateKey();
        } else {
            secretKey = _keystore.getKey(KEY_NAME, null);
        }

        return secretKey;
    }

    private Key CreateKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(KEY_ALGORITHM, KEYSTORE_NAME);

        KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(ENCRYPTION_PADDING)
                .setUserAuthenticationRequired(true)
                .build();

        keyGen.init(keyGenSpec);
        return keyGen.generateKey();
    }
}
