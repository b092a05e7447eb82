/*
 * Extracts the SuscriptionDao from the AppDatabase that databaseProvider returns, rejecting a null
 * database or a null DAO.
 */
package app.di.local;

import com.beldavik.old.core.data.local.database.AppDatabase;

import app.data.local.dao.SuscriptionDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDaoFactory implements Provider {
    public final Provider<AppDatabase> databaseProvider;

    public SubscriptionDaoFactory(Provider<AppDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        AppDatabase database = this.databaseProvider.get();
        // The label only appears in the exception message; the check throws before any DAO is
        // requested if the database is null.
        Intrinsics.checkNotNullParameter(database, "$this$provideSubscriptionDao");
        SuscriptionDao suscriptionDao = database.suscriptionDao();
        // A null DAO would break the non-null contract callers rely on, so this throws a
        // NullPointerException with this message.
        Objects.requireNonNull(suscriptionDao, "Cannot return null from a non-@Nullable @Provides method");
        return suscriptionDao;
    }
}
