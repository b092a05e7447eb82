/*
 * Application subclass that plants a crash-reporting log tree, then builds AppComponent and keeps
 * the object returned by its LegacyApiInjectorImpl as appComponent. It then lets the component
 * inject this instance, which fills the injector that androidInjector hands out to framework
 * classes.
 */
package com.beldavik.cleanarch

import android.util.Log
import app.di.component.AppComponent
import app.startup.App
import app.di.retrofit.ApiMarker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

@Suppress("unused")
class DaggerApp : App(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * dispatchingAndroidInjector is lateinit and is set only by injectApp in onCreate, so calling
     * this earlier throws UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    lateinit var appComponent: ApiMarker

    override fun onCreate() {
        super.onCreate()

        Timber.plant(CrashReportingTree())
        // This local shadows the property, which receives a different object on the next line.
        val appComponent = AppComponent(this, null)
        this.appComponent = appComponent.LegacyApiInjectorImpl(null)

        appComponent.injectApp(this)
    }

    /** A tree which reports throwables logged at error or debug level for crash reporting. */
    inner class CrashReportingTree : Timber.Tree() {
        public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Tag and message are ignored. Only the throwable is recorded, and logs at other
            // priorities are dropped.
            if (priority == Log.ERROR || priority == Log.DEBUG) {
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }

}
