package app.payment.di;

import app.error.mapping.ErrorMapper;
import app.error.type.Failure;
import app.repository.ImageRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds GetImageUseCase from ImageRepository, an ErrorMapper typed to Object rather than
 * UnknownFailure, and the CoroutineDispatcher provider. All three are resolved on every get().
 */
public final class ErrorHandlerFactory implements Provider {
    public final Provider<ImageRepository> errorSourceProvider;

    public final Provider<ErrorMapper<Failure>> resultProvider;

    public final Provider<CoroutineDispatcher> scopeProvider;

    public ErrorHandlerFactory(Provider<ImageRepository> errorSourceProvider,
                               Provider<ErrorMapper<Failure>> resultProvider,
                               Provider<CoroutineDispatcher> scopeProvider) {
        this.errorSourceProvider = errorSourceProvider;
        this.resultProvider = resultProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new GetImageUseCase(errorSourceProvider.get(), resultProvider.get(), scopeProvider.get());
    }
}
