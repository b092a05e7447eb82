/*
 * Builds the app config repository. get() combines the settings API with the local data source,
 * both from their providers, and returns the result typed as AppRepository.
 */
package app.core.clean.login.splash.data;

import app.network.api.AppSettingsApi;
import javax.inject.Provider;
import login.splash.data.AppConfigLocalDataSource;
import login.splash.data.AppRepositoryImpl;
import login.splash.domain.repository.AppRepository;

/**
 * A new AppRepositoryImpl (GET sessions/app_settings, cached locally) on every get(); the
 * component keeps one.
 */
public final class AppConfigRepositoryFactory implements Provider<AppRepository> {
    private final Provider<AppSettingsApi> apiProvider;
    private final Provider<AppConfigLocalDataSource> localDataSourceProvider;

    public AppConfigRepositoryFactory(
            Provider<AppSettingsApi> apiProvider,
            Provider<AppConfigLocalDataSource> localDataSourceProvider) {
        this.apiProvider = apiProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public AppRepository get() {
        // The API comes first and the local source second, matching AppRepositoryImpl's
        // constructor. Each call yields a separate repository.
        return new AppRepositoryImpl(apiProvider.get(), localDataSourceProvider.get());
    }
}
