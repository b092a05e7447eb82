/*
 * Builds the login repository. Each get() reads the sessions API, the token DAO, the cached
 * preferences and a coroutine dispatcher from their providers. It passes them to
 * SessionRepositoryImpl in that order and returns the result typed as LoginRepository.
 */
package app.core.clean.login.auth.data;

import app.data.local.dao.AccessTokenDao;
import app.login.session.SessionRepositoryImpl;
import app.network.api.SessionApi;
import app.prefs2.CachedSerialPreferences;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.domain.repository.LoginRepository;

/**
 * A new SessionRepositoryImpl (sessions API, token table and preferences) on every get(); the
 * component keeps one.
 */
public final class AuthRepositoryFactory implements Provider<LoginRepository> {
    private final Provider<SessionApi> apiProvider;
    private final Provider<AccessTokenDao> accessTokenDaoProvider;
    private final Provider<CachedSerialPreferences> preferencesProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AuthRepositoryFactory(
            Provider<SessionApi> apiProvider,
            Provider<AccessTokenDao> accessTokenDaoProvider,
            Provider<CachedSerialPreferences> preferencesProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.accessTokenDaoProvider = accessTokenDaoProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LoginRepository get() {
        // The providers are read here, not in the constructor, so each repository receives
        // whatever instances they supply at this call.
        return new SessionRepositoryImpl(
                apiProvider.get(),
                accessTokenDaoProvider.get(),
                preferencesProvider.get(),
                dispatcherProvider.get());
    }
}
