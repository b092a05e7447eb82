package app.di.repository;

import com.beldavik.old.core.data.local.database.AppDatabase;

import f0.a.e0;

import javax.inject.Provider;

public final class DatabaseDaoProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<e0> scopeProvider;

    public DatabaseDaoProvider(Provider<AppDatabase> databaseProvider, Provider<e0> scopeProvider) {
        this.databaseProvider = databaseProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Returns a new DeleteCacheUseCase on each call, built from the database and the e0 from
     * scopeProvider. Nothing here keeps the instance.
     */
    @Override
    public Object get() {
        AppDatabase db = this.databaseProvider.get();
        e0 scope = this.scopeProvider.get();
        return new DeleteCacheUseCase(db, scope);
    }
}
