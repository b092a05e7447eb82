/*
 * Models a user session as logged in, logged out or absent, each built from a User.
 */
package app.auth.state

import com.beldavik.old.core.data.local.model.User

sealed class UserState {
    sealed class UserSession(
    ): UserState() {

        class LoggedInUser(val user: User) : UserSession()
        class LoggedOutUser(val user: User) : UserSession()
        class NoUser(user: User) : UserSession()
    }
}
