/*
 * Holds one fixed API base URL, readable only through getBaseUrl.
 */
package app.config

interface ApiConfig {

    object Environment {

        private var baseUrl = "http://api.example/"

        fun getBaseUrl(): String = baseUrl
    }

    companion object {
        val environment = Environment
    }
}
