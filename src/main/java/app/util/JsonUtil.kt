/*
 * JSON conversion through one shared Gson. toJson/fromJson serve Java and Kotlin callers; the
 * list readers are reified so the element type survives (json2List<Nav>(json)). GsonString,
 * list2Json, json2List and json2Bean are the same operations under the names GsonUtil callers use.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {

    @PublishedApi
    internal val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    inline fun <reified T> toList(json: String?): MutableList<T> =
        gson.fromJson(json, object : TypeToken<MutableList<T>>() {}.type)

    @JvmStatic
    fun GsonString(value: Any?): String = toJson(value)

    @JvmStatic
    fun list2Json(list: List<*>?): String = toJson(list)

    inline fun <reified T> json2List(json: String?): MutableList<T> = toList(json)

    @JvmStatic
    fun <T> json2Bean(json: String?, clazz: Class<T>): T = fromJson(json, clazz)
}
