/*
 * Obtains the AppDatabase for the provided Context through AppDatabase.Companion.getInstance,
 * checking first that the context is non-null.
 */
package app.di.local;

import android.content.Context;

import com.beldavik.old.core.data.local.database.AppDatabase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseFactory implements Provider {
    public final Provider<Context> contextProvider;

    public DatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // Whether repeated calls share one database is decided by getInstance, not by this
        // factory.
        return AppDatabase.Companion.getInstance(context);
    }
}
