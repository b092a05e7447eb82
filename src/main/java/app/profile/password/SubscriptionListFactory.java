package app.profile.password;

import login.domain.usecases.PasswordRequest;

import app.di.repository.GetCurrentUser;

import javax.inject.Provider;

/**
 * Provider that creates a new PasswordResetViewModel on each call.
 */
public final class SubscriptionListFactory implements Provider {

    /**
     * The provider object of PasswordRequest
     */
    public final Provider<PasswordRequest> useCaseProvider;
    public final Provider<GetCurrentUser> repositoryProvider;

    /**
     * PasswordResetViewModel provider constructor.
     *
     * @param useCaseProvider PasswordRequest provider
     */
    public SubscriptionListFactory(Provider<PasswordRequest> useCaseProvider, Provider<GetCurrentUser> repositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each call builds a fresh PasswordResetViewModel, pulling both dependencies from their
        // providers at that moment rather than reusing earlier instances.
        return new PasswordResetViewModel(useCaseProvider.get(), repositoryProvider.get());
    }
}
