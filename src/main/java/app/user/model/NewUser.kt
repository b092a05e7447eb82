/*
 * Sign-up input; surname falls back to an empty string when omitted.
 */
package app.user.model

data class NewUser(
	val email: String,
	val name: String,
	val surname: String = "",
	val password: String
)
