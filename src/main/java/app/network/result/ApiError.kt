/*
 * Models a failed API call as an error code plus an optional raw message and a user-facing
 * message. It also turns exceptions and error bodies into that form. Building an ApiError with a
 * throwable reports it to Crashlytics and prints its stack trace as part of construction.
 * fromThrowable picks a code from the throwable's type and from its message compared with the
 * server status strings. extractMessage pulls readable text out of a decoded error body and falls
 * back to a generic string.
 */
package app.network.result

import app.util.CommonUtils
import app.startup.App
import com.squareup.moshi.JsonDataException
import com.beldavik.apilates.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.io.IOException

class ApiError(val type: ErrorCode = ErrorCode.UNKNOWN,
               val message: String? = null,
               var displayMessage: String? = null,
               e: Throwable? = null) {

    /**
     * Reporting happens in init, so every instance built with a throwable, including each one from
     * fromThrowable, logs it once.
     */
    init {
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    enum class ErrorCode(private val code: String) {
        UNKNOWN("unknown"),
        NETWORK_EXCEPTION("network_exception"),
        JSON_EXCEPTION("json_exception"),
        IO_EXCEPTION("io_exception"),

        SERVER_MANTENIENCE("503 Code"),
        SERVER_ERROR("500 Code"),
        SERVER_NOT_FOUND("404 Code"),
        BAD_REQUEST("400 Code"),

        LOGIN_REQUIRED("login_required"),

        LOGIN_GOOGLE_NOT_EXISTS("login_google_not_exists"),
        LOGIN_GOOGLE_NOT_VERIFIED("login_google_not_verified"),
        LOGIN_GOOGLE_UNKNOWN("login_google_unknown"),

        LOGIN_ACCOUNT_LOCKED("login_account_locked"),
        LOGIN_BAD_PASSWORD("login_bad_password"),
        LOGIN_EMAIL_NOT_VERIFIED("login_email_not_verified"),
        USER_SIGN_TOS("user_tos_not_signed"),

        SIGN_UP_EMAIL_EXISTS("sign_up_email_exists"),
        RESET_PASSWORD_EMAIL_NOT_EXISTS("reset_password_email_not_exists"),
        SIGN_UP_CODE_INVALID("sign_up_code_invalid"),

        APP_CONFIG_MIN_VERSION("app_config_min_version"),
        APP_CONFIG_DEPRECATED("app_config_deprecated"),

        PAYMENT_METHOD_ERROR("payment_method_error"),
        PAYMENT_METHOD_REQUIRES_ACTION("requires_action"),
        TICKET_FOR_SWAP("ticket_for_swap"),
        TICKET_OTHER_SAME_PERIOD("other_ticket_at_same_period"),
        TICKET_IN_APP_VOUCHER("in_app_vouchers");

        /**
         * The match is exact and case-sensitive, and a null otherCode never matches because code
         * is non-null.
         */
        fun matches(otherCode: String?): Boolean = this.code == otherCode

        companion object
    }

    companion object ErrorFactory {
        fun create(code: ErrorCode, message: String? = null, displayMessage: String? = null) = ApiError(code, message, displayMessage)

        /**
         * Checks run in order. A JsonDataException wins first. Next, an IOException whose message
         * is exactly "503 Code", "500 Code" or "404 Code" gets that server code. Anything else
         * becomes UNKNOWN, including other IOExceptions and a "400 Code" message. For example,
         * IOException("404 Code") yields SERVER_NOT_FOUND. Only the 503 case gets the issue
         * message; every other case gets the unhandled-error text.
         */
        fun fromThrowable(t: Throwable): ApiError = with(App) {

            var message: String
            var errorCode: ErrorCode

                if (t is JsonDataException) {
                    errorCode = ErrorCode.JSON_EXCEPTION
                    message = context.getString(R.string.info_message_unhandled_error)
                } else if (t is IOException && ErrorCode.SERVER_MANTENIENCE.matches(t.message)) {
                    errorCode = ErrorCode.SERVER_MANTENIENCE
                    message = context.getString(R.string.info_message_issue)
                } else if (t is IOException && ErrorCode.SERVER_ERROR.matches(t.message)) {
                    errorCode = ErrorCode.SERVER_ERROR
                    message = context.getString(R.string.info_message_unhandled_error)
                } else if (t is IOException && ErrorCode.SERVER_NOT_FOUND.matches(t.message)) {
                    errorCode = ErrorCode.SERVER_NOT_FOUND
                    message = context.getString(R.string.info_message_unhandled_error)
                } else {
                    message = context.getString(R.string.info_message_unhandled_error)
                    errorCode = ErrorCode.UNKNOWN
                }


            // The resolved text goes into displayMessage while message stays null, and passing t
            // sets off the Crashlytics report in init.
            return ApiError(errorCode, displayMessage = message, e = t)
        }

        /**
         * Tries three shapes of the body in turn. An "errors" map has its values joined with
         * newlines, and an "errors" list is joined the same way. Otherwise the string under
         * "message" is used. For {"errors": {"email": "taken", "name": "empty"}} the result is
         * "taken\nempty", in map order. getValue throws when "message" is absent, and the catch
         * turns that into the generic string, as it does for a null body, so the result is never
         * null.
         */
        fun extractMessage(errorData: Map<String, Any>?): String {
            var message: String? = null
            try {
                val errors: Map<*, *>? = errorData?.get("errors") as? Map<*, *>
                if (errors != null) {
                    val errorList = CommonUtils.toList(errors.values)
                    message = errorList.joinToString("\n")
                } else if (errorData?.get("errors") is List<*>) {
                    val errorList = errorData?.get("errors") as List<*>
                    message = errorList.joinToString("\n")
                } else {
                    message = errorData?.getValue("message") as? String
                }
                if (message == null) {
                    message = App.context.getString(R.string.info_message_unhandled_error)
                }
            } catch (exc: Exception) {
                Timber.d(exc)
                message = App.context.getString(R.string.info_message_unhandled_error)
            }
            return message!!
        }
    }
}
