/*
 * Wraps the UserRepository from sourceProvider in a new GetCurrentUser on each get call, and keeps
 * nothing between calls.
 */
package app.di.repository;

import app.data.repository3.UserRepository;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider {
    public final Provider<UserRepository> sourceProvider;

    public DataSourceProvider(Provider<UserRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        UserRepository repo = this.sourceProvider.get();
        return new GetCurrentUser(repo);
    }
}
