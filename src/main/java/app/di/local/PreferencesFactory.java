/*
 * Opens the SharedPreferences file named by the app_preferences string resource and wraps it in a
 * new CachedSerialPreferences on each get call.
 */
package app.di.local;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs2.CachedSerialPreferences;

import com.beldavik.apilates.R;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesFactory implements Provider {
    public final Provider<Context> contextProvider;

    public PreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; its name comes from
        // resources, not from code.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_preferences), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
        // Android returns the same SharedPreferences object for a given name, so separate wrappers
        // read and write one store.
        return new CachedSerialPreferences(sharedPreferences);
    }
}
