/*
 * Encrypts a string with DES. The source is encoded as UTF-8, the key string's bytes build the DES
 * key, a DES cipher with the provider's default mode and padding encrypts the data, and
 * ByteEncoder turns the bytes into a string.
 */
package com.yy.android.bass.loginsdk.manager;

import com.yy.android.bass.util.codec.ByteEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesEncryptor {

    static String algorithm = "DES";
    static String charsetName = "UTF-8";

    static String encrypt(String source, String key) throws Exception {
        byte[] src = source.getBytes(charsetName);
        // DESKeySpec reads only the first 8 key bytes and throws InvalidKeyException if there are
        // fewer; these bytes use the platform default charset, not charsetName.
        DESKeySpec enKeySpec = new DESKeySpec(key.getBytes());
        SecretKey enKey = SecretKeyFactory.getInstance(algorithm).generateSecret(enKeySpec);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, enKey);
        byte[] dest = cipher.doFinal(src);
        return ByteEncoder.encode(dest);
    }
}
