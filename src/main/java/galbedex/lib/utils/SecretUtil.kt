/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using the bytes of the key and IV
 * strings directly and carrying the ciphertext as Base64.
 */
package galbedex.lib.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding，密文为Base64
 */
object SecretUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun aesEncrypt(plain: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key and IV bytes come from the default charset; the key must be 16, 24 or 32 bytes
        // and the IV 16 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    fun aesDecrypt(cipherText: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)))
    }
}
