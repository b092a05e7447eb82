/*
 * Extracts the AccessTokenDao from the AppDatabase that databaseProvider returns, rejecting a null
 * database or a null DAO.
 */
package app.di.local;

import com.beldavik.old.core.data.local.database.AppDatabase;

import app.data.local.dao.AccessTokenDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class StatsDaoFactory implements Provider {
    public final Provider<AppDatabase> databaseProvider;

    public StatsDaoFactory(Provider<AppDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        AppDatabase database = this.databaseProvider.get();
        // Throws right away if the provider yields null, before any DAO is requested.
        Intrinsics.checkNotNullParameter(database, "database");
        AccessTokenDao accessTokenDao = database.accessTokenDao();
        // A null DAO would break the non-null contract callers rely on, so this throws a
        // NullPointerException with this message.
        Objects.requireNonNull(accessTokenDao, "Cannot return null from a non-@Nullable @Provides method");
        return accessTokenDao;
    }
}
