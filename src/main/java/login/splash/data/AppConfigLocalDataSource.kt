/*
 * Holds the config DAO and the private app_config_pref preferences, giving the repository both
 * local caches through one object.
 */
package login.splash.data

import android.content.Context
import android.content.SharedPreferences
import app.data.local.dao.AppConfigDao

class AppConfigLocalDataSource(
    context: Context,
    val appDAO: AppConfigDao
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("app_config_pref", Context.MODE_PRIVATE)

}
