package app.util

import com.beldavik.cleanarch.core.data.remote.errors.TimpError
import data.json.JsonMoshi
import retrofit2.HttpException

/** The server's error body, `{"errors": {field: [message]}, "error_code": code}`; null when it isn't one. */
fun parseServerError(body: String): TimpError? =
    runCatching { JsonMoshi.moshi.adapter(TimpError::class.java).fromJson(body) }.getOrNull()

/** The error body of a failed call (it can be read once). */
fun HttpException.getServerError(): TimpError? = response()?.errorBody()?.string()?.let { parseServerError(it) }
