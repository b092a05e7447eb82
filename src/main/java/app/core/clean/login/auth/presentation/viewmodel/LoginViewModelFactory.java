/*
 * Assembles the login screens' view model. It holds one provider per dependency, and at each get()
 * asks every provider for an instance and passes the results straight to SessionViewModel. The
 * fields, constructor parameters and get() arguments are written in the same order. Some field
 * names do not match the types they hold: resendVerifyEmailProvider supplies
 * EmailVerificationRepository, and userIdFlowProvider supplies ClearSessionUseCase.
 */
package app.core.clean.login.auth.presentation.viewmodel;

import app.device.register.RegisterDevice;
import app.di.repository.CheckUserTosUseCase;
import app.login.session.viewmodels.SessionViewModel;
import javax.inject.Provider;
import login.domain.usecases.ClearSessionUseCase;
import login.domain.usecases.CreateNewUser;
import login.domain.usecases.EmailLoginUseCase;
import login.domain.usecases.EmailVerificationRepository;
import login.domain.usecases.GoogleLoginUseCase;
import login.domain.usecases.PasswordRequest;
import login.domain.usecases.SendRecoverPasswordUseCase;

/**
 * A new SessionViewModel (the login screens' view model) from the nine use cases, in its
 * constructor's order, on every get().
 */
public final class LoginViewModelFactory implements Provider<SessionViewModel> {
    /**
     * Adding a dependency means adding it at the same position in the fields, the constructor
     * parameters and the call in get(), because the order is what ties them together.
     */
    private final Provider<EmailLoginUseCase> loginWithEmailProvider;
    private final Provider<CheckUserTosUseCase> checkUserTosProvider;
    private final Provider<RegisterDevice> registerDeviceProvider;
    private final Provider<GoogleLoginUseCase> loginWithGoogleProvider;
    /**
     * Supplies the fifth constructor argument, the password recovery use case.
     */
    private final Provider<SendRecoverPasswordUseCase> sendRecoverPasswordProvider;
    private final Provider<CreateNewUser> createNewUserProvider;
    /**
     * Supplies EmailVerificationRepository, the seventh argument.
     */
    private final Provider<EmailVerificationRepository> resendVerifyEmailProvider;
    private final Provider<PasswordRequest> requestResetPasswordProvider;
    /**
     * Supplies ClearSessionUseCase, the ninth and last argument.
     */
    private final Provider<ClearSessionUseCase> userIdFlowProvider;

    public LoginViewModelFactory(
            Provider<EmailLoginUseCase> loginWithEmailProvider,
            Provider<CheckUserTosUseCase> checkUserTosProvider,
            Provider<RegisterDevice> registerDeviceProvider,
            Provider<GoogleLoginUseCase> loginWithGoogleProvider,
            Provider<SendRecoverPasswordUseCase> sendRecoverPasswordProvider,
            Provider<CreateNewUser> createNewUserProvider,
            Provider<EmailVerificationRepository> resendVerifyEmailProvider,
            Provider<PasswordRequest> requestResetPasswordProvider,
            Provider<ClearSessionUseCase> userIdFlowProvider) {
        this.loginWithEmailProvider = loginWithEmailProvider;
        this.checkUserTosProvider = checkUserTosProvider;
        this.registerDeviceProvider = registerDeviceProvider;
        this.loginWithGoogleProvider = loginWithGoogleProvider;
        this.sendRecoverPasswordProvider = sendRecoverPasswordProvider;
        this.createNewUserProvider = createNewUserProvider;
        this.resendVerifyEmailProvider = resendVerifyEmailProvider;
        this.requestResetPasswordProvider = requestResetPasswordProvider;
        this.userIdFlowProvider = userIdFlowProvider;
    }

    @Override
    public SessionViewModel get() {
        // Each provider is asked once per get(). Whether two view models share a use case depends
        // on that provider, not on this class.
        return new SessionViewModel(
                loginWithEmailProvider.get(),
                checkUserTosProvider.get(),
                registerDeviceProvider.get(),
                loginWithGoogleProvider.get(),
                sendRecoverPasswordProvider.get(),
                createNewUserProvider.get(),
                resendVerifyEmailProvider.get(),
                requestResetPasswordProvider.get(),
                userIdFlowProvider.get());
    }
}
