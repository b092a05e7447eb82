/*
 * Builds the tutorial-flag use case from a TermsRepository and a coroutine dispatcher. Both are
 * read from their providers every time get() is called.
 */
package app.core.clean.login.splash.domain.usecase;

import app.data.repository3.TermsRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import login.splash.domain.usecases.IsTutorialShown;

/**
 * A new IsTutorialShown (the first-run tutorial flag) on every get().
 */
public final class CheckTutorialUseCaseFactory implements Provider<IsTutorialShown> {
    private final Provider<TermsRepository> tutorialRepositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public CheckTutorialUseCaseFactory(
            Provider<TermsRepository> tutorialRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public IsTutorialShown get() {
        // The repository is passed first and the dispatcher second. Nothing is cached here, so
        // each call returns a new IsTutorialShown.
        return new IsTutorialShown(tutorialRepositoryProvider.get(), dispatcherProvider.get());
    }
}
