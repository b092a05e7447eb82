/*
 * Builds the local store for the app config from an Android Context and the config DAO. Both are
 * read from their providers each time get() runs.
 */
package app.core.clean.login.splash.data;

import android.content.Context;
import app.data.local.dao.AppConfigDao;
import javax.inject.Provider;
import login.splash.data.AppConfigLocalDataSource;

/**
 * A new AppConfigLocalDataSource (the config table and its preferences file) on every get().
 */
public final class AppConfigLocalDataSourceFactory implements Provider<AppConfigLocalDataSource> {
    private final Provider<Context> contextProvider;
    private final Provider<AppConfigDao> appConfigDaoProvider;

    public AppConfigLocalDataSourceFactory(
            Provider<Context> contextProvider,
            Provider<AppConfigDao> appConfigDaoProvider) {
        this.contextProvider = contextProvider;
        this.appConfigDaoProvider = appConfigDaoProvider;
    }

    @Override
    public AppConfigLocalDataSource get() {
        // A new data source is made on every call, so callers that need one shared instance must
        // rely on caching outside this class.
        return new AppConfigLocalDataSource(contextProvider.get(), appConfigDaoProvider.get());
    }
}
