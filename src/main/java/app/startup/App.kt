package app.startup

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.connectivity.ConnectivityLiveData
import kotlin.properties.Delegates

/**
 * Application class, holding the app context and global app information
 */

open class App : Application() {

    companion object {

        lateinit var versionName: String

        /** App context, assigned in method attachBaseContext */
        lateinit var context: Context

        init {
            // enable vector drawables loaded from resources
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /** the app version code, assigned in method attachBaseContext */
        var appVersionCode: Long by Delegates.notNull()

        /** get the API key stored in the manifest meta-data under the key "com.google.android.geo.API_KEY"
         *  @return null if the key can't be read
         */
        fun getString(): String? {
            // Stays null when the package is not found or the manifest has no meta-data bundle,
            // since the NullPointerException is caught.
            var value: String? = null
            try {
                val ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                val bundle = ai.metaData
                value = bundle.getString("com.google.android.geo.API_KEY")
            }catch ( n: NullPointerException){
                //ignore, return null
            }catch(pnf: PackageManager.NameNotFoundException){
                //ignore, return null
            }
            return value
        }

        /** created in onCreate with the app context */
        lateinit var repository: ConnectivityLiveData
    }

    /**
     * Every companion property read elsewhere is assigned here or in onCreate, so this runs before
     * any of them is read.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // When base is null, context is left unassigned and the package lookups below cannot use
        // it.
        if (base != null) {
            context = base
        }


        try {

            val pinfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
            versionName = pinfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "5.0.43"
        }
        // Removes every "D" in the name, e.g. "5.0.43D" becomes "5.0.43".
        versionName = versionName.replace("D","")

        try {
            val pinfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28; older releases expose just the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = pinfo.longVersionCode
            } else {
                appVersionCode = pinfo.versionCode.toLong()
            }

        } catch (ignore: PackageManager.NameNotFoundException) {
            //set to a fixed fallback version code
            appVersionCode = 1619006975L
        }



    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs after attachBaseContext, so context is already assigned here.
        repository = ConnectivityLiveData(context)
    }

}
