package app.core.clean.login.splash.data;

import app.error.mapping.ErrorMapper;
import app.error.mapping.HttpErrorMapper;
import app.error.model.SealedFailure;
import app.error.type.NotFoundFailure;
import javax.inject.Provider;
import login.splash.data.ErrorSolverAdapter;

/**
 * A new ErrorSolverAdapter (maps app config failures to NotFoundFailure) over the shared HTTP
 * mapper on every get().
 */
public final class AppConfigMapperFactory implements Provider<ErrorMapper<NotFoundFailure>> {
    private final Provider<HttpErrorMapper<SealedFailure>> httpErrorMapperProvider;

    public AppConfigMapperFactory(Provider<HttpErrorMapper<SealedFailure>> httpErrorMapperProvider) {
        this.httpErrorMapperProvider = httpErrorMapperProvider;
    }

    @Override
    public ErrorMapper<NotFoundFailure> get() {
        return new ErrorSolverAdapter(httpErrorMapperProvider.get());
    }
}
