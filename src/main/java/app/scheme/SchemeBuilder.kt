/*
 * Builds a URI string from a scheme prefix and key/value params, using chained calls that end in
 * build(). The state lives in one shared singleton and persists between chains, so build() resets
 * it for the next caller.
 */
package app.scheme

import android.net.Uri
import android.util.ArrayMap

object SchemeBuilder {

    private var defaultScheme = "demoapp://scheme"
    private var scheme: String? = defaultScheme
    private var params: ArrayMap<String, Any>? = null

    fun scheme(scheme: String?): SchemeBuilder {
        scheme?.let { this.scheme = it }
        return this
    }

    fun param(key: String?, value: Any?): SchemeBuilder {
        // Null or blank keys, null values and empty strings are skipped. A later call with the
        // same key overwrites the earlier value.
        if (!key.isNullOrBlank() && value != null) {
            if (value is String && value.isEmpty()) {
                return this
            }
            if (params == null) {
                params = ArrayMap()
            }
            params?.put(key, value)
        }
        return this
    }

    fun build(): String {
        if (!scheme.isNullOrBlank()) {
            params?.takeIf { it.isNotEmpty() }?.let { params ->
                var index = 0
                var param = ""
                for ((key, value) in params) {
                    val encoded = Uri.encode(value.toString())
                    param += if (index > 0) "&$key=$encoded" else "$key=$encoded"
                    index++
                }
                params.clear()
                return "$scheme?$param".apply {
                    scheme = defaultScheme
                }
            }
        }
        // This is reached with no params or with a blank scheme. It returns the scheme alone, or
        // an empty string, and leaves params untouched.
        return (if (scheme.isNullOrBlank()) "" else scheme!!).apply {
            scheme = defaultScheme
        }
    }
}
