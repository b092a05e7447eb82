/*
 * OkHttp interceptor that copies each outgoing request and adds the Accept, language, app version
 * and API key headers before passing it down the chain.
 */
package app.network.interceptors

import app.startup.App
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
        private val acceptLanguage: String,
        cache: Cache,
        private val apiAccessKey: String,
        private val accessTokenProvider: () -> String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // headers
        val builder = original.newBuilder()
                .addHeader("ACCEPT",  "application/timp.v4")
                .addHeader("Accept-Language", acceptLanguage)
                .addHeader("APP-VERSION", App.versionName)
                .addHeader("API-ACCESS-KEY", apiAccessKey)

        // The provider is called on every request, so a token set after login is picked up. A
        // blank token leaves the header off entirely.
        accessTokenProvider().takeIf { it.isNotBlank() }?.let {
            builder.addHeader("ACCESS_TOKEN_SERIAL", it)
        }

        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }

}
