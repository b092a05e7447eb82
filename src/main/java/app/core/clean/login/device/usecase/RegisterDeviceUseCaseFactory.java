/*
 * Builds the device registration use case. Each get() pulls a session repository, a login-required
 * error mapper and a coroutine dispatcher from their providers.
 */
package app.core.clean.login.device.usecase;

import app.data.repository3.SessionRepository;
import app.device.register.RegisterDevice;
import app.error.mapping.ErrorMapper;
import app.error.type.LoginRequiredFailure;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A new RegisterDevice (POST devices with the push token) on every get().
 */
public final class RegisterDeviceUseCaseFactory implements Provider<RegisterDevice> {
    private final Provider<SessionRepository> deviceRepositoryProvider;
    private final Provider<ErrorMapper<LoginRequiredFailure>> errorMapperProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public RegisterDeviceUseCaseFactory(
            Provider<SessionRepository> deviceRepositoryProvider,
            Provider<ErrorMapper<LoginRequiredFailure>> errorMapperProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public RegisterDevice get() {
        // The arguments follow RegisterDevice's constructor order: repository, mapper, dispatcher.
        // The dispatcher is what that use case receives for its work, so swapping the provider
        // changes which threads it uses.
        return new RegisterDevice(
                deviceRepositoryProvider.get(),
                errorMapperProvider.get(),
                dispatcherProvider.get());
    }
}
