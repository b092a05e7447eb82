package app.splash.args

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.error.type.Failure
import app.result.Result
import app.startup.App
import app.ui.dialog.fragment.ChangeAppDialogFragment
import app.ui.dialog.fragment.UpdateAppDialogFragment
import com.beldavik.cleanarch.core.domain.model.AppConfig
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment
import kotlin.math.sign

/**
 * Splash
 * Class: AppConfigObserver.
 * Observer class for getting the app config from the ViewModel.  Observes for the sequence in app versions.
 * 1. Checks if the app is deprecated.
 * 2. Checks if there is a required app update.
 */
class AppConfigObserver<T>(
    private val fragment: SplashFragment,
    private val secondaryFragment: SplashFragment
) : Observer<T> {

    companion object {
        /**
         * Compare two version strings.
         * @param str1 the first version
         * @param str2 the second version
         * @return -1, 0, 1 if str1 is smaller, equal or larger than str2, respectively
         */
        private fun compare(str1: String, str2: String): Int {
            // Splits on literal dots; trailing empty segments are dropped, so "1.2." compares
            // equal to "1.2".
            val regex = Regex("\\.")
            val vals1 = regex.split(str1).dropLastWhile { it.isEmpty() }.toTypedArray()
            val vals2 = regex.split(str2).dropLastWhile { it.isEmpty() }.toTypedArray()
            var i = 0
            // Skips the segments that match as strings; for "1.10.2" against "1.9" it stops at
            // index 1.
            while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) i++
            return if (i < vals1.size && i < vals2.size) {
                // Segments are compared as integers, so 10 > 9 gives 1; only the leading digits of
                // a segment are used, and a segment without them counts as 0.
                val n1 = vals1[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                val n2 = vals2[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                n1.compareTo(n2).sign
            } else {
                (vals1.size - vals2.size).sign
            }
        }
    }

    override fun onChanged(t: T) {
        // Not wrapped in a SingleEvent, so every emission, including a re-delivered one, is
        // evaluated again.
        val result = t as Result<*, *>?
        if (result != null) {
            if (result is Result.Value<*>) {
                val appConfig = result.value as AppConfig
                // A deprecated config shows only the switch dialog; the version check is skipped.
                if (appConfig.deprecated) {
                    val ft = fragment.parentFragmentManager.beginTransaction()
                    val existing: Fragment? =
                        fragment.parentFragmentManager.findFragmentByTag("app_switch_dialog")
                    // The tag lookup keeps repeated emissions from stacking a second dialog.
                    if (existing == null) {
                        ChangeAppDialogFragment().show(ft, "app_switch_dialog")
                    }
                } else {
                    val currentVersion = App.versionName
                    val minLatestVersion = appConfig.minVersionRequired
                    // When one version is a prefix of the other, the longer one is newer, so
                    // "1.2.0" is above "1.2".
                    val delta = compare(currentVersion, minLatestVersion)
                    // App is outdated => show dialog for forced update
                    if (delta.sign < 0) {
                        val ft = fragment.parentFragmentManager.beginTransaction()
                        val existing: Fragment? =
                            fragment.parentFragmentManager.findFragmentByTag("app_update_dialog")
                        // Only a strictly lower current version forces an update, and only one
                        // dialog is shown.
                        if (existing == null) {
                            UpdateAppDialogFragment().show(ft, "app_update_dialog")
                        }
                    }
                }
            }
            if (result is Result.Error<*>) {
                secondaryFragment.handleFailure(result.error as Failure)
            }
        }
    }
}
