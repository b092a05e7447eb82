package app.shared.util.common

import app.navigation.LoginActivityDirections
import app.util.CommonUtils

/** action_global_loginActivity2: back to the login activity after logging out. */
fun logOutDirections(): LoginActivityDirections = CommonUtils.loginDirections()
