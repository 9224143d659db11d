/*
 * Turns a parameter map into an OkHttp form body with a single params field. That field holds the
 * map as JSON, Base64-encoded, then RSA-encrypted by RsaEncryptor with the channel public key.
 */
package app.crypto

import android.util.Base64
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.JsonUtil
import app.util.Logger
import okhttp3.FormBody

/**
 * 运营接口参数加密工具
 *
 * 加密流程：
 * 1. params Map → JSON 字符串
 * 2. Base64 encode JSON
 * 3. RSA PKCS1 公钥加密 → base64 字符串（按117字节分段）
 */
object ParamsEncryptor {

    /**
     * 将参数 map 加密并返回可作为请求体的 FormBody 实例
     *
     * @param params 明文参数
     * @return okhttp3.FormBody
     */
    @JvmStatic
    fun buildEncryptedBody(params: Map<String, Any>): FormBody {
        val json = JsonUtil.toJson(params.toSortedMap())
        Logger.logChunked(ApiFactory.TAG, "运营加密 加密前的参数: $json")
        // Base64.DEFAULT inserts line breaks, so the RSA input is this wrapped ASCII text, and its
        // length decides how many 117-byte blocks RsaEncryptor produces.
        val base64 = String(Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
        val encrypted = RsaEncryptor.encrypt(base64, ChannelConfig.publicKey)
        Logger.logChunked(ApiFactory.TAG, "运营加密 加密后的参数: $encrypted")

        return FormBody.Builder().add("params", encrypted).build()
    }
}
