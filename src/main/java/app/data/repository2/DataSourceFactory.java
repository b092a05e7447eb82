/*
 * Builds a new UserRepositoryImpl on each get call from a UserApi and a UserDao, each taken from
 * its own provider at that moment.
 */
package app.data.repository2;

import app.data.local.dao.UserDao;
import app.network.api.UserApi;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider {
    public final Provider<UserApi> authSourceProvider;
    public final Provider<UserDao> sessionProvider;

    public DataSourceFactory(Provider<UserApi> provider, Provider<UserDao> provider2) {
        this.authSourceProvider = provider;
        this.sessionProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The UserApi goes first and the UserDao second, matching the constructor's parameter
        // order.
        return new UserRepositoryImpl(this.authSourceProvider.get(), this.sessionProvider.get());
    }
}
