/*
 * Builds a SplashViewModel from nine login and startup use cases, each pulled from its own
 * provider on every get() call, so each call yields a separate view model. Instances come from the
 * constructor or from the static create method, which only forwards to it. Field names do not
 * match the types they hold; the generic type on each field decides which constructor slot it
 * fills.
 */
package app.login.splash.viewmodel;

import app.device.register.RegisterDevice;
import app.di.repository.CheckUserTosUseCase;
import app.di.repository.DeleteCacheUseCase;
import app.di.repository.PerformLogOutUseCase;
import login.domain.usecases.SaveReceivedTokenUseCase;
import login.splash.domain.usecases.FetchAppConfig;
import login.splash.domain.usecases.GetAppConfigUseCase;
import login.splash.domain.usecases.GetSessionUseCase;
import login.splash.domain.usecases.IsTutorialShown;

import javax.inject.Provider;

public final class AuthScreenFactory implements Provider {
  /**
   * Holds the FetchAppConfig provider and feeds the first SplashViewModel argument.
   */
  public final Provider<FetchAppConfig> dataSourceProvider;

  public final Provider<RegisterDevice> configProvider;

  public final Provider<CheckUserTosUseCase> repositoryProvider;

  public final Provider<GetSessionUseCase> listenerProvider;

  public final Provider<IsTutorialShown> presenterProvider;

  public final Provider<SaveReceivedTokenUseCase> routerProvider;

  public final Provider<DeleteCacheUseCase> analyticsProvider;

  public final Provider<GetAppConfigUseCase> storageProvider;

  /**
   * Holds the PerformLogOutUseCase provider, which feeds the last SplashViewModel argument.
   */
  public final Provider<PerformLogOutUseCase> sessionProvider;

  public AuthScreenFactory(Provider<FetchAppConfig> dataSourceProvider,
      Provider<RegisterDevice> configProvider, Provider<CheckUserTosUseCase> repositoryProvider,
      Provider<GetSessionUseCase> listenerProvider, Provider<IsTutorialShown> presenterProvider,
      Provider<SaveReceivedTokenUseCase> routerProvider,
      Provider<DeleteCacheUseCase> analyticsProvider,
      Provider<GetAppConfigUseCase> storageProvider,
      Provider<PerformLogOutUseCase> sessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // All nine values are passed positionally in field declaration order, so moving a field within
    // this argument list moves its value to a different constructor slot.
    return new SplashViewModel(dataSourceProvider.get(), configProvider.get(), repositoryProvider.get(), listenerProvider.get(), presenterProvider.get(), routerProvider.get(), analyticsProvider.get(), storageProvider.get(), sessionProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the constructor and forwards them
   * unchanged; keep both signatures in step when adding a dependency.
   */
  public static AuthScreenFactory create(Provider<FetchAppConfig> dataSourceProvider,
      Provider<RegisterDevice> configProvider, Provider<CheckUserTosUseCase> repositoryProvider,
      Provider<GetSessionUseCase> listenerProvider, Provider<IsTutorialShown> presenterProvider,
      Provider<SaveReceivedTokenUseCase> routerProvider,
      Provider<DeleteCacheUseCase> analyticsProvider,
      Provider<GetAppConfigUseCase> storageProvider,
      Provider<PerformLogOutUseCase> sessionProvider) {
    return new AuthScreenFactory(dataSourceProvider, configProvider, repositoryProvider, listenerProvider, presenterProvider, routerProvider, analyticsProvider, storageProvider, sessionProvider);
  }
}
