package app.di.repository;

import com.beldavik.old.core.data.local.database.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class DatabaseDaoProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<CoroutineDispatcher> scopeProvider;

    public DatabaseDaoProvider(Provider<AppDatabase> databaseProvider, Provider<CoroutineDispatcher> scopeProvider) {
        this.databaseProvider = databaseProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Returns a new DeleteCacheUseCase on each call, built from the database and the CoroutineDispatcher from
     * scopeProvider. Nothing here keeps the instance.
     */
    @Override
    public Object get() {
        AppDatabase db = this.databaseProvider.get();
        CoroutineDispatcher scope = this.scopeProvider.get();
        return new DeleteCacheUseCase(db, scope);
    }
}
