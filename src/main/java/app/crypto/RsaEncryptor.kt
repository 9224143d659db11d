/*
 * Encrypts a UTF-8 string with an RSA public key under PKCS#1 v1.5 padding, one RSA operation per
 * block of at most 117 bytes, and joins the Base64 of every encrypted block into one unbroken
 * string.
 */
package app.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA PKCS1 加密工具
 */
object RsaEncryptor {

    /**
     * 使用 RSA PKCS1 v1.5 公钥加密字符串（自动按 117 字节分段）
     *
     * @param data        待加密字符串（UTF-8 编码）
     * @param pubKeyStr   Base64 公钥字符串（不含 PEM 头尾）
     * @return            Base64 密文
     */
    fun encrypt(data: String, pubKeyStr: String): String {
        val cleanKey = pubKeyStr.trim()
        val keyBytes = Base64.decode(cleanKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val inputBytes = data.toByteArray(Charsets.UTF_8)
        val maxBlockSize = 117

        val result = StringBuilder()
        // Example: 250 input bytes give blocks of 117, 117 and 16 bytes, three doFinal calls and
        // three Base64 pieces appended in order; doFinal resets the cipher, so one init serves
        // every block.
        if (inputBytes.size > maxBlockSize) {
            var offset = 0
            while (offset < inputBytes.size) {
                val endOffset = minOf(offset + maxBlockSize, inputBytes.size)
                val chunk = inputBytes.copyOfRange(offset, endOffset)
                val encBlock = cipher.doFinal(chunk)
                val b64 = Base64.encode(encBlock, Base64.DEFAULT)
                result.append(String(b64, Charsets.UTF_8))
                offset = endOffset
            }
        } else {
            val encBlock = cipher.doFinal(inputBytes)
            result.append(String(Base64.encode(encBlock, Base64.DEFAULT), Charsets.UTF_8))
        }
        // Removes the line breaks Base64.DEFAULT puts inside and after each piece.
        return result.toString().replace("\n", "").replace("\r", "")
    }
}
