/*
 * Normalizes a Retrofit response or a thrown exception into one shape: the status code, the body
 * on success, and an ApiError otherwise. For failed responses, the error body is read as text,
 * parsed with Moshi into a map, and classified. Known 400 payload flags are checked first, then
 * the fixed statuses 404, 500 and 503, then an error string matched against the ErrorCode entries,
 * falling back to UNKNOWN.
 */
package app.network

import app.network.result.ApiError
import app.network.result.ApiError.ErrorCode
import data.json.JsonMoshi
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class ApiResponse<T> {

    val code: Int
    val body: T?
    val error: ApiError?

    constructor(response: Response<T>) {
        code = response.code()
        when {
            response.isSuccessful -> {
                this.body = response.body()
                this.error = null
            }
            else -> {
                this.body = null
                // string() consumes the body, so the text is kept here and reused for every
                // ApiError built below.
                val errorBodyString = response.errorBody()?.string()
                val errorBody: Map<String, Any>? = if (errorBodyString != null) {
                    // Malformed JSON or a non-object payload yields null instead of throwing,
                    // which skips the 400 checks and leaves only the status-based codes.
                    runCatching { JsonMoshi.moshi.adapter(Map::class.java).nullSafe().fromJson(errorBodyString) }.getOrNull() as Map<String, Any>?
                } else {
                    null
                }
                // Specific 400 errors first; otherwise the HTTP status or the body's error code decides
                error = when {
                    // Branch order matters: a payment error whose subscription status is
                    // requires_action is tested before the plain payment_method_error check, which
                    // would otherwise also match it.
                    code == 400 && errorBody != null -> when {
                        errorBody["ticket_for_swap"] != null -> ApiError.create(ErrorCode.TICKET_FOR_SWAP, errorBodyString)

                        errorBody["other_ticket_at_same_period"] != null -> ApiError.create(
                            ErrorCode.TICKET_OTHER_SAME_PERIOD,
                            errorBodyString,
                        )

                        (errorBody["in_app_vouchers"] as? List<Any>)?.isNotEmpty() == true -> ApiError.create(ErrorCode.TICKET_IN_APP_VOUCHER, errorBodyString)

                        (errorBody["payment_method_error"] as? Boolean) == true &&
                            (errorBody["suscription_payment"] as? Map<String, Any>)?.get("status_message") == "requires_action" -> ApiError.create(
                            ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION,
                            errorBodyString,
                        )

                        (errorBody["payment_method_error"] as? Boolean) == true -> ApiError.create(ErrorCode.PAYMENT_METHOD_ERROR, errorBodyString)

                        else -> null
                    }

                    else -> null
                } ?: try {
                    val errorCode = when (code) {
                        404 -> ErrorCode.SERVER_NOT_FOUND
                        500 -> ErrorCode.SERVER_ERROR
                        503 -> ErrorCode.SERVER_MANTENIENCE
                        else -> {
                            // Prefers the error key over error_code; a non-string value throws
                            // ClassCastException, which the catch below turns into SERVER_ERROR.
                            val errorCodeString = (errorBody?.get("error") ?: errorBody?.get("error_code")) as String?
                            ErrorCode.entries.find { it.matches(errorCodeString) } ?: ErrorCode.UNKNOWN
                        }
                    }
                    ApiError(errorCode, errorBodyString, ApiError.extractMessage(errorBody))
                } catch (error: ClassCastException) {
                    ApiError.create(ErrorCode.SERVER_ERROR)
                }
            }
        }
    }

    constructor(error: Throwable) {
        // A Throwable carries no HTTP status, so 500 is recorded; ApiCallback sends these straight
        // to onError regardless.
        this.code = 500
        this.body = null
        this.error = ApiError.fromThrowable(error)
    }
}
