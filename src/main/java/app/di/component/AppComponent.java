package app.di.component;

import android.content.Context;

import com.beldavik.cleanarch.DaggerApp;
import com.beldavik.cleanarch.core.data.repositories.EvteNorRepositoryImpl;
import com.beldavik.cleanarch.core.presentation.view.GlobalFragment;
import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.LoginIntroFragment;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.LoginWithEmailAndPasswordFragment;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment;
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.VerifyEmailFragment;
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment;
import com.beldavik.cleanarch.login.view.activity.LoginActivity;
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment;
import com.beldavik.old.core.data.local.database.AppDatabase;
import com.beldavik.old.main.account.profile.password.ProfilePasswordFragment;
import com.beldavik.old.main.account.profile.view.ProfileFragment;
import com.beldavik.old.main.discover.evteNor.centerStore.storeItem.CenterItemFragment;
import com.beldavik.old.main.discover.evteNor.view.fragments.EvteNorFragment;
import com.beldavik.old.main.view.MainActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.core.clean.base.data.network.mapper.response.BaseMapperFactory;
import app.core.clean.base.data.network.mapper.response.BranchBuildingMapper;
import app.core.clean.base.data.network.mapper.response.BranchBuildingMapperFactory;
import app.core.clean.base.data.network.mapper.response.CentreMapper;
import app.core.clean.base.data.network.mapper.response.CentreMapperFactory;
import app.core.clean.base.data.network.mapper.response.DeviceMapper;
import app.core.clean.base.data.network.mapper.response.DeviceMapperFactory;
import app.core.clean.base.data.network.mapper.response.SessionMapper;
import app.core.clean.base.data.network.mapper.response.SessionMapperFactory;
import app.core.clean.base.data.network.mapper.response.SubscriptionMapper;
import app.core.clean.base.data.network.mapper.response.SubscriptionMapperFactory;
import app.core.clean.base.data.network.mapper.response.UserMapper;
import app.core.clean.base.data.network.mapper.response.UserMapperFactory;
import app.core.clean.base.data.network.service.api.AppConfigApi;
import app.core.clean.base.data.network.service.api.AuthApi;
import app.network.api.EvteNorApi;
import app.network.api.DeviceApi;
import app.network.api.UserApi;
import app.prefs.AppPreferences;
import app.core.clean.base.data.repository.BranchBuildingRepositoryImplFactory;
import app.data.repository2.DeviceRepositoryImpl;
import app.core.clean.base.data.repository.DeviceRepositoryImplFactory;
import app.core.clean.base.data.repository.TutorialRepository;
import app.core.clean.base.data.repository.TutorialRepositoryFactory;
import app.data.repository3.UserRepository;
import app.core.clean.base.data.repository.UserRepositoryFactory;
import app.auth.token.FirebaseMessagingProvider;
import app.core.clean.base.di.module.network.ProvideAppConfigApiFactory;
import app.core.clean.base.di.module.network.ProvideAuthApiFactory;
import app.core.clean.base.di.module.network.ProvideBranchBuildingApiFactory;
import app.core.clean.base.di.module.network.ProvideCentresApiFactory;
import app.core.clean.base.di.module.network.ProvideDeviceApiFactory;
import app.core.clean.base.di.module.network.ProvideOkHttpClientFactory;
import app.core.clean.base.di.module.network.ProvideRetrofitFactory;
import app.core.clean.base.di.module.network.ProvideSubscriptionApiFactory;
import app.core.clean.base.di.module.network.ProvideUserApiFactory;
import app.core.clean.base.di.module.storage.ProvideAppConfigDaoFactory;
import app.core.clean.base.di.module.storage.ProvideAppDatabaseFactory;
import app.core.clean.base.di.module.storage.ProvideCentreDaoFactory;
import app.core.clean.base.di.module.storage.ProvidePreferencesFactory;
import app.core.clean.base.di.module.storage.ProvideTokenDaoFactory;
import app.core.clean.base.di.module.storage.ProvideUserDaoFactory;
import app.viewmodel.ViewModelFactory;
import app.core.clean.base.domain.usecase.ClearDatabaseUseCase;
import app.core.clean.base.domain.usecase.ClearDatabaseUseCaseFactory;
import app.core.clean.base.domain.usecase.GetCurrentUserUseCase;
import app.core.clean.base.domain.usecase.GetCurrentUserUseCaseFactory;
import app.core.clean.base.domain.usecase.GetUserProfileUseCase;
import app.core.clean.base.domain.usecase.GetUserProfileUseCaseFactory;
import app.core.clean.base.domain.usecase.LogoutUseCase;
import app.core.clean.base.domain.usecase.LogoutUseCaseFactory;
import app.core.clean.base.domain.usecase.SignOutUseCase;
import app.core.clean.base.domain.usecase.SignOutUseCaseFactory;
import app.core.clean.base.domain.usecase.UnregisterDeviceUseCase;
import app.core.clean.base.domain.usecase.UnregisterDeviceUseCaseFactory;
import app.di.cache.PrivacyViewModel;
import app.core.clean.base.ui.privacy.PrivacyViewModelFactory;
import app.core.clean.login.auth.data.AuthRepository;
import app.core.clean.login.auth.data.AuthRepositoryFactory;
import app.core.clean.login.auth.domain.usecase.CreateAccountUseCase;
import app.core.clean.login.auth.domain.usecase.CreateAccountUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.FetchUserUseCase;
import app.core.clean.login.auth.domain.usecase.FetchUserUseCaseFactory;
import login.splash.domain.usecases.GetSessionUseCase;
import app.core.clean.login.auth.domain.usecase.GetSessionUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.LoginWithEmailUseCase;
import app.core.clean.login.auth.domain.usecase.LoginWithEmailUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.LoginWithGoogleUseCase;
import app.core.clean.login.auth.domain.usecase.LoginWithGoogleUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.ResendVerificationEmailUseCase;
import app.core.clean.login.auth.domain.usecase.ResendVerificationEmailUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.ResetPasswordUseCase;
import app.core.clean.login.auth.domain.usecase.ResetPasswordUseCaseFactory;
import app.core.clean.login.auth.domain.usecase.VerifyEmailUseCase;
import app.core.clean.login.auth.domain.usecase.VerifyEmailUseCaseFactory;
import app.core.clean.login.auth.presentation.viewmodel.LoginViewModel;
import app.core.clean.login.auth.presentation.viewmodel.LoginViewModelFactory;
import app.core.clean.login.device.usecase.RegisterDeviceUseCase;
import app.core.clean.login.device.usecase.RegisterDeviceUseCaseFactory;
import login.splash.data.AppConfigLocalDataSource;
import app.core.clean.login.splash.data.AppConfigLocalDataSourceFactory;
import app.core.clean.login.splash.data.AppConfigMapper;
import app.core.clean.login.splash.data.AppConfigMapperFactory;
import app.core.clean.login.splash.data.AppConfigRepository;
import app.core.clean.login.splash.data.AppConfigRepositoryFactory;
import app.core.clean.login.splash.domain.usecase.CheckSessionUseCase;
import app.core.clean.login.splash.domain.usecase.CheckSessionUseCaseFactory;
import app.core.clean.login.splash.domain.usecase.CheckTutorialUseCase;
import app.core.clean.login.splash.domain.usecase.CheckTutorialUseCaseFactory;
import login.splash.domain.usecases.GetAppConfigUseCase;
import app.core.clean.login.splash.domain.usecase.GetAppConfigUseCaseFactory;
import app.core.clean.login.splash.domain.usecase.RefreshAppConfigUseCase;
import app.core.clean.login.splash.domain.usecase.RefreshAppConfigUseCaseFactory;
import app.login.splash.viewmodel.SplashViewModel;
import app.core.clean.login.splash.presentation.SplashViewModelFactory;
import app.core.clean.main.data.network.api.CentresApi;
import app.core.clean.main.data.network.api.SubscriptionApi;
import app.core.clean.main.data.repository.CentresRepository;
import app.core.clean.main.data.repository.CentresRepositoryFactory;
import app.repository.SubscriptionRepository;
import app.core.clean.main.data.repository.SubscriptionRepositoryFactory;
import app.core.clean.main.domain.usecase.GetBranchBuildingPrivacyUseCase;
import app.core.clean.main.domain.usecase.GetBranchBuildingPrivacyUseCaseFactory;
import app.core.clean.main.domain.usecase.GetBranchBuildingsUseCase;
import app.core.clean.main.domain.usecase.GetBranchBuildingsUseCaseFactory;
import app.core.clean.main.domain.usecase.GetCentreIfLoggedUseCase;
import app.core.clean.main.domain.usecase.GetCentreIfLoggedUseCaseFactory;
import app.core.clean.main.domain.usecase.GetCentreUseCase;
import app.core.clean.main.domain.usecase.GetCentreUseCaseFactory;
import app.core.clean.main.domain.usecase.GetSubscriptionsUseCase;
import app.core.clean.main.domain.usecase.GetSubscriptionsUseCaseFactory;
import app.core.clean.main.home.viewmodel.LoadCentresUseCase;
import app.core.clean.main.home.viewmodel.LoadCentresUseCaseFactory;
import app.core.clean.main.home.viewmodel.MainViewModel;
import app.core.clean.main.home.viewmodel.MainViewModelFactory;
import app.data.local.dao.AppConfigDao;
import app.core.legacy.data.source.local.dao.CentreDao;
import app.core.legacy.data.source.local.dao.TokenDao;
import app.data.local.dao.UserDao;
import app.core.legacy.data.source.remote.LegacyApi;
import app.core.legacy.data.source.remote.LegacyApiInjector;
import app.core.legacy.data.source.remote.ProvideLegacyApiFactory;
import app.profile.password.PasswordResetViewModel;
import app.core.legacy.presentation.account.profile.password.PasswordResetViewModelFactory;
import app.util.CommonUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root dependency graph for the app. The constructor builds every app-wide provider once. The
 * activity and fragment injectors are inner classes that read these fields through the enclosing
 * instance.
 */
public final class AppComponent implements AndroidInjector<DaggerApp> {

    /**
     * Field initializers run before the constructor body. These two therefore receive the
     * component itself while every other provider field is still null.
     */
    public Provider<Object> mainActivityInjectorFactoryProvider = new MainActivityInjectorFactoryProvider(this);
    public Provider<Object> loginActivityInjectorFactoryProvider = new LoginActivityInjectorFactoryProvider(this);
    public Provider<Context> contextProvider;
    public Provider<AppPreferences> preferencesProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<TokenDao> tokenDaoProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<CentresApi> centresApiProvider;
    public Provider<CentreDao> centreDaoProvider;
    public Provider<CentresRepository> centresRepositoryProvider;
    public Provider<CentreMapper> centreMapperProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<SubscriptionApi> subscriptionApiProvider;
    public Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    public Provider<SubscriptionMapper> subscriptionMapperProvider;
    public Provider<EvteNorApi> evteNorApiProvider;
    public Provider<EvteNorRepositoryImpl> evteNorRepositoryProvider;
    public Provider<BranchBuildingMapper> evteNorMapperProvider;
    public Provider<AuthApi> authApiProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<AppConfigApi> appConfigApiProvider;
    public Provider<AppConfigDao> appConfigDaoProvider;
    public Provider<AppConfigLocalDataSource> appConfigLocalDataSourceProvider;
    public Provider<AppConfigRepository> appConfigRepositoryProvider;
    public Provider<AppConfigMapper> appConfigMapperProvider;
    public Provider<DeviceApi> deviceApiProvider;
    public Provider<DeviceRepositoryImpl> deviceRepositoryProvider;
    public Provider<DeviceMapper> deviceMapperProvider;
    public Provider<UserMapper> userMapperProvider;
    public Provider<TutorialRepository> tutorialRepositoryProvider;
    public Provider<SessionMapper> sessionMapperProvider;
    public Provider<LegacyApi> legacyApiProvider;

    // The second parameter is only a marker and is always passed as null.
    public AppComponent(Context context, MainActivityInjectorFactoryProvider unused) {
        // Each provider is assigned before any later line passes it on. Factories receive the
        // provider object when they are constructed, so moving a line below one of its consumers
        // would hand that consumer null.
        this.contextProvider = InstanceFactory.create(context);
        // DoubleCheck gives at most one instance per AppComponent, created on the first get().
        // Providers not wrapped this way (the DAOs, the mappers, the config local data source)
        // call their factory again on every get().
        this.preferencesProvider = DoubleCheck.provider(new ProvidePreferencesFactory(contextProvider));
        this.appDatabaseProvider = DoubleCheck.provider(new ProvideAppDatabaseFactory(contextProvider));
        // Not memoized. Each get() asks the module again, and any sharing comes from
        // appDatabaseProvider, which is memoized.
        this.tokenDaoProvider = new ProvideTokenDaoFactory(appDatabaseProvider);
        this.okHttpClientProvider =
                DoubleCheck.provider(new ProvideOkHttpClientFactory(contextProvider, preferencesProvider, tokenDaoProvider));
        // Every API provider below reads retrofitProvider, which reads okHttpClientProvider, so
        // all APIs share one client per component.
        this.retrofitProvider = DoubleCheck.provider(new ProvideRetrofitFactory(contextProvider, okHttpClientProvider));
        this.centresApiProvider = DoubleCheck.provider(new ProvideCentresApiFactory(retrofitProvider));
        this.centreDaoProvider = new ProvideCentreDaoFactory(appDatabaseProvider);
        this.centresRepositoryProvider =
                DoubleCheck.provider(new CentresRepositoryFactory(centresApiProvider, centreDaoProvider));
        // One holder instance feeds every mapper factory. The mapper providers themselves are not
        // memoized.
        BaseMapperFactory baseMapperFactory = BaseMapperFactory.InstanceHolder.INSTANCE;
        this.centreMapperProvider = new CentreMapperFactory(baseMapperFactory);
        this.userApiProvider = DoubleCheck.provider(new ProvideUserApiFactory(retrofitProvider));
        this.userDaoProvider = new ProvideUserDaoFactory(appDatabaseProvider);
        this.userRepositoryProvider = DoubleCheck.provider(new UserRepositoryFactory(userApiProvider, userDaoProvider));
        this.subscriptionApiProvider = DoubleCheck.provider(new ProvideSubscriptionApiFactory(retrofitProvider));
        this.subscriptionRepositoryProvider =
                DoubleCheck.provider(new SubscriptionRepositoryFactory(subscriptionApiProvider));
        this.subscriptionMapperProvider = new SubscriptionMapperFactory(baseMapperFactory);
        this.evteNorApiProvider = DoubleCheck.provider(new ProvideBranchBuildingApiFactory(retrofitProvider));
        this.evteNorRepositoryProvider =
                DoubleCheck.provider(new BranchBuildingRepositoryImplFactory(evteNorApiProvider));
        this.evteNorMapperProvider = new BranchBuildingMapperFactory(baseMapperFactory);
        this.authApiProvider = DoubleCheck.provider(new ProvideAuthApiFactory(retrofitProvider));
        // One holder instance is reused for every factory here and in the subcomponents that takes
        // a ClientProvider.
        ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
        this.authRepositoryProvider = DoubleCheck.provider(
                new AuthRepositoryFactory(authApiProvider, tokenDaoProvider, preferencesProvider, clientProvider));
        this.appConfigApiProvider = DoubleCheck.provider(new ProvideAppConfigApiFactory(retrofitProvider));
        this.appConfigDaoProvider = new ProvideAppConfigDaoFactory(appDatabaseProvider);
        this.appConfigLocalDataSourceProvider =
                new AppConfigLocalDataSourceFactory(contextProvider, appConfigDaoProvider);
        this.appConfigRepositoryProvider = DoubleCheck.provider(
                new AppConfigRepositoryFactory(appConfigApiProvider, appConfigLocalDataSourceProvider));
        this.appConfigMapperProvider = new AppConfigMapperFactory(baseMapperFactory);
        this.deviceApiProvider = DoubleCheck.provider(new ProvideDeviceApiFactory(retrofitProvider));
        // Holder instance passed only to the device repository factory.
        FirebaseMessagingProvider firebaseMessagingProvider = FirebaseMessagingProvider.InstanceHolder.INSTANCE;
        this.deviceRepositoryProvider = DoubleCheck.provider(
                new DeviceRepositoryImplFactory(deviceApiProvider, firebaseMessagingProvider, preferencesProvider));
        this.deviceMapperProvider = new DeviceMapperFactory(baseMapperFactory);
        this.userMapperProvider = new UserMapperFactory(baseMapperFactory);
        // Tutorial state depends only on preferences, so it needs no network or database provider.
        this.tutorialRepositoryProvider = DoubleCheck.provider(new TutorialRepositoryFactory(preferencesProvider));
        this.sessionMapperProvider = new SessionMapperFactory(baseMapperFactory);
        this.legacyApiProvider = DoubleCheck.provider(new ProvideLegacyApiFactory(retrofitProvider));
    }

    /**
     * Delegates to injectApp, which rebuilds the map and the injector on every call.
     */
    @Override
    public void inject(DaggerApp app) {
        injectApp(app);
    }

    public void injectApp(DaggerApp app) {
        // LinkedHashMap sized for the two entries put next. Insertion order is kept.
        Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
        map.put(MainActivity.class, mainActivityInjectorFactoryProvider);
        map.put(LoginActivity.class, loginActivityInjectorFactoryProvider);
        // The puts above mean the map is never empty here, so the unmodifiable view is the one
        // used and it cannot be changed through the injector.
        Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // No string keys are registered, so lookup is by class only.
        Map stringKeyedInjectorFactories = Collections.emptyMap();
        // Only MainActivity and LoginActivity have keys. Any other activity class handed to this
        // injector has no factory.
        app.dispatchingAndroidInjector = new DispatchingAndroidInjector<>(injectorFactories, stringKeyedInjectorFactories);
    }

    public final class LegacyApiInjectorImpl implements LegacyApiInjector {
        public LegacyApiInjectorImpl(MainActivityInjectorFactoryProvider unused) {}
    }

    public final class LoginActivitySubcomponentImpl implements AndroidInjector<LoginActivity> {
        /**
         * These receive the subcomponent before its constructor body runs, when every use-case
         * provider declared below is still null.
         */
        public Provider<Object> splashFragmentInjectorFactoryProvider = new SplashFragmentInjectorFactoryProvider(this);
        public Provider<Object> loginIntroFragmentInjectorFactoryProvider = new LoginIntroFragmentInjectorFactoryProvider(this);
        public Provider<Object> loginWithEmailAndPasswordFragmentInjectorFactoryProvider =
                new LoginWithEmailAndPasswordFragmentInjectorFactoryProvider(this);
        public Provider<Object> createAccountFragmentInjectorFactoryProvider =
                new CreateAccountFragmentInjectorFactoryProvider(this);
        public Provider<Object> verifyEmailFragmentInjectorFactoryProvider = new VerifyEmailFragmentInjectorFactoryProvider(this);
        public Provider<Object> globalFragmentInjectorFactoryProvider = new LoginGlobalFragmentInjectorFactoryProvider(this);
        public Provider<LoginWithEmailUseCase> loginWithEmailUseCaseProvider;
        public Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;
        public Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;
        public Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider;
        public Provider<CreateAccountUseCase> createAccountUseCaseProvider;
        public Provider<FetchUserUseCase> fetchUserUseCaseProvider;
        public Provider<VerifyEmailUseCase> verifyEmailUseCaseProvider;
        public Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;
        public Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider;
        public Provider<CheckSessionUseCase> checkSessionUseCaseProvider;
        public Provider<CheckTutorialUseCase> checkTutorialUseCaseProvider;
        public Provider<GetSessionUseCase> getSessionUseCaseProvider;
        public Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;
        public Provider<RefreshAppConfigUseCase> refreshAppConfigUseCaseProvider;
        public Provider<UnregisterDeviceUseCase> unregisterDeviceUseCaseProvider;
        public Provider<SignOutUseCase> signOutUseCaseProvider;
        public Provider<LogoutUseCase> logoutUseCaseProvider;
        public Provider<SplashViewModel> splashViewModelProvider;

        /**
         * Every use case must be assigned before loginViewModelProvider and
         * splashViewModelProvider, which take them as arguments. unregisterDevice and signOut must
         * precede logout. The activity argument is not stored.
         */
        public LoginActivitySubcomponentImpl(LoginActivity activity, MainActivityInjectorFactoryProvider unused) {
            ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
            // These factories are unscoped, so each get() builds a new use case. The repositories
            // passed in are the parent's DoubleCheck providers, so every LoginActivity instance
            // shares the same repository objects.
            loginWithEmailUseCaseProvider = new LoginWithEmailUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            getUserProfileUseCaseProvider = new GetUserProfileUseCaseFactory(userRepositoryProvider, userMapperProvider);
            registerDeviceUseCaseProvider =
                    new RegisterDeviceUseCaseFactory(deviceRepositoryProvider, deviceMapperProvider, clientProvider);
            loginWithGoogleUseCaseProvider = new LoginWithGoogleUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            createAccountUseCaseProvider = new CreateAccountUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            fetchUserUseCaseProvider = new FetchUserUseCaseFactory(userRepositoryProvider, userMapperProvider);
            verifyEmailUseCaseProvider = new VerifyEmailUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            resetPasswordUseCaseProvider = new ResetPasswordUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            resendVerificationEmailUseCaseProvider =
                    new ResendVerificationEmailUseCaseFactory(authRepositoryProvider, clientProvider);
            loginViewModelProvider = new LoginViewModelFactory(
                    loginWithEmailUseCaseProvider,
                    getUserProfileUseCaseProvider,
                    registerDeviceUseCaseProvider,
                    loginWithGoogleUseCaseProvider,
                    createAccountUseCaseProvider,
                    fetchUserUseCaseProvider,
                    verifyEmailUseCaseProvider,
                    resetPasswordUseCaseProvider,
                    resendVerificationEmailUseCaseProvider);
            getAppConfigUseCaseProvider =
                    new GetAppConfigUseCaseFactory(appConfigRepositoryProvider, appConfigMapperProvider, clientProvider);
            checkSessionUseCaseProvider = new CheckSessionUseCaseFactory(authRepositoryProvider, clientProvider);
            checkTutorialUseCaseProvider = new CheckTutorialUseCaseFactory(tutorialRepositoryProvider, clientProvider);
            getSessionUseCaseProvider = new GetSessionUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            clearDatabaseUseCaseProvider = new ClearDatabaseUseCaseFactory(appDatabaseProvider, clientProvider);
            refreshAppConfigUseCaseProvider = new RefreshAppConfigUseCaseFactory(appConfigRepositoryProvider, clientProvider);
            unregisterDeviceUseCaseProvider = new UnregisterDeviceUseCaseFactory(deviceRepositoryProvider, clientProvider);
            signOutUseCaseProvider = new SignOutUseCaseFactory(authRepositoryProvider, deviceMapperProvider, clientProvider);
            // Both inputs must already be assigned, or this factory would hold null.
            logoutUseCaseProvider =
                    new LogoutUseCaseFactory(unregisterDeviceUseCaseProvider, signOutUseCaseProvider, clientProvider);
            // Built through the static create method, not the constructor. The nine providers are
            // positional and must keep this order.
            splashViewModelProvider = SplashViewModelFactory.create(
                    getAppConfigUseCaseProvider,
                    registerDeviceUseCaseProvider,
                    getUserProfileUseCaseProvider,
                    checkSessionUseCaseProvider,
                    checkTutorialUseCaseProvider,
                    getSessionUseCaseProvider,
                    clearDatabaseUseCaseProvider,
                    refreshAppConfigUseCaseProvider,
                    logoutUseCaseProvider);
        }

        /**
         * Returns a new ViewModelFactory on each call, each wrapping the same two providers from
         * this subcomponent. For example, VerifyEmail, CreateAccount, LoginWithEmailAndPassword
         * and LoginIntro fragments each get their own factory over shared providers. A null
         * subcomponent throws NullPointerException.
         */
        public static ViewModelFactory buildViewModelFactory(LoginActivitySubcomponentImpl subcomponent) {
            Objects.requireNonNull(subcomponent);
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
            map.put(LoginViewModel.class, subcomponent.loginViewModelProvider);
            map.put(SplashViewModel.class, subcomponent.splashViewModelProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }

        @Override
        public void inject(LoginActivity activity) {
            // Under LoginActivity, GlobalFragment is keyed to the login-level GlobalFragment
            // injector, which offers only LoginViewModel and SplashViewModel. Under MainActivity
            // the same class maps to a different injector offering MainViewModel, PrivacyViewModel
            // and SplashViewModel. The view models a GlobalFragment can obtain therefore depend on
            // which activity's injector serves it.
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(8);
            map.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactoryProvider);
            map.put(LoginActivity.class, AppComponent.this.loginActivityInjectorFactoryProvider);
            map.put(SplashFragment.class, splashFragmentInjectorFactoryProvider);
            map.put(LoginIntroFragment.class, loginIntroFragmentInjectorFactoryProvider);
            map.put(LoginWithEmailAndPasswordFragment.class, loginWithEmailAndPasswordFragmentInjectorFactoryProvider);
            map.put(CreateAccountFragment.class, createAccountFragmentInjectorFactoryProvider);
            map.put(VerifyEmailFragment.class, verifyEmailFragmentInjectorFactoryProvider);
            map.put(GlobalFragment.class, globalFragmentInjectorFactoryProvider);
            Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            Map stringKeyedInjectorFactories = Collections.emptyMap();
            activity.dispatchingAndroidInjector =
                    new DispatchingAndroidInjector<>(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Builds the same two-entry map as buildViewModelFactory, written inline. A view model
         * added there has to be added here too to keep both in step.
         */
        public final class GlobalFragmentSubcomponentImpl implements AndroidInjector<GlobalFragment> {
            public GlobalFragmentSubcomponentImpl(GlobalFragment fragment) {}

            @Override
            public void inject(GlobalFragment fragment) {
                // The Login GlobalFragment injector exposes exactly the activity's two view
                // models, none of its own.
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
                map.put(LoginViewModel.class, LoginActivitySubcomponentImpl.this.loginViewModelProvider);
                map.put(SplashViewModel.class, LoginActivitySubcomponentImpl.this.splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        /**
         * The constructor argument is only a marker. requireNonNull makes a null fragment fail
         * with NullPointerException before any injector is built. The created injector does not
         * keep the fragment.
         */
        public final class GlobalFragmentSubcomponentFactory implements AndroidInjector.Factory<GlobalFragment> {
            public GlobalFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<GlobalFragment> create(GlobalFragment fragment) {
                Objects.requireNonNull(fragment);
                return new GlobalFragmentSubcomponentImpl(fragment);
            }
        }

        public final class VerifyEmailFragmentSubcomponentImpl implements AndroidInjector<VerifyEmailFragment> {
            public VerifyEmailFragmentSubcomponentImpl(VerifyEmailFragment fragment) {}

            @Override
            public void inject(VerifyEmailFragment fragment) {
                fragment.viewModelFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class VerifyEmailFragmentSubcomponentFactory implements AndroidInjector.Factory<VerifyEmailFragment> {
            public VerifyEmailFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<VerifyEmailFragment> create(VerifyEmailFragment fragment) {
                Objects.requireNonNull(fragment);
                return new VerifyEmailFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CreateAccountFragmentSubcomponentImpl implements AndroidInjector<CreateAccountFragment> {
            public CreateAccountFragmentSubcomponentImpl(CreateAccountFragment fragment) {}

            @Override
            public void inject(CreateAccountFragment fragment) {
                fragment.viewModelFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class CreateAccountFragmentSubcomponentFactory implements AndroidInjector.Factory<CreateAccountFragment> {
            public CreateAccountFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<CreateAccountFragment> create(CreateAccountFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CreateAccountFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginWithEmailAndPasswordFragmentSubcomponentImpl
                implements AndroidInjector<LoginWithEmailAndPasswordFragment> {
            public LoginWithEmailAndPasswordFragmentSubcomponentImpl(LoginWithEmailAndPasswordFragment fragment) {}

            @Override
            public void inject(LoginWithEmailAndPasswordFragment fragment) {
                fragment.viewModelFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class LoginWithEmailAndPasswordFragmentSubcomponentFactory
                implements AndroidInjector.Factory<LoginWithEmailAndPasswordFragment> {
            public LoginWithEmailAndPasswordFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<LoginWithEmailAndPasswordFragment> create(LoginWithEmailAndPasswordFragment fragment) {
                Objects.requireNonNull(fragment);
                return new LoginWithEmailAndPasswordFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginIntroFragmentSubcomponentImpl implements AndroidInjector<LoginIntroFragment> {
            public LoginIntroFragmentSubcomponentImpl(LoginIntroFragment fragment) {}

            @Override
            public void inject(LoginIntroFragment fragment) {
                fragment.viewModelFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class LoginIntroFragmentSubcomponentFactory implements AndroidInjector.Factory<LoginIntroFragment> {
            public LoginIntroFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<LoginIntroFragment> create(LoginIntroFragment fragment) {
                Objects.requireNonNull(fragment);
                return new LoginIntroFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same two-entry map as buildViewModelFactory, written inline; both must list the same
         * view models.
         */
        public final class SplashFragmentSubcomponentImpl implements AndroidInjector<SplashFragment> {
            public SplashFragmentSubcomponentImpl(SplashFragment fragment) {}

            @Override
            public void inject(SplashFragment fragment) {
                // SplashFragment gets both login-level view models, not only SplashViewModel.
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
                map.put(LoginViewModel.class, LoginActivitySubcomponentImpl.this.loginViewModelProvider);
                map.put(SplashViewModel.class, LoginActivitySubcomponentImpl.this.splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        public final class SplashFragmentSubcomponentFactory implements AndroidInjector.Factory<SplashFragment> {
            public SplashFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<SplashFragment> create(SplashFragment fragment) {
                Objects.requireNonNull(fragment);
                return new SplashFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * The constructor argument is only a marker. create rejects a null activity with
     * NullPointerException.
     */
    public final class LoginActivitySubcomponentFactory implements AndroidInjector.Factory<LoginActivity> {
        public LoginActivitySubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

        @Override
        public AndroidInjector<LoginActivity> create(LoginActivity activity) {
            Objects.requireNonNull(activity);
            // The null is the marker argument, as with AppComponent. Each LoginActivity gets a new
            // subcomponent with its own use-case providers.
            return new LoginActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Scoped to one MainActivity. The fragment injectors nested here read its view model
     * providers, so fragments of the same activity share them.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
        public Provider<Object> evteNorFragmentInjectorFactoryProvider =
                new EvteNorFragmentInjectorFactoryProvider(this);
        public Provider<Object> centerItemFragmentInjectorFactoryProvider = new CenterItemFragmentInjectorFactoryProvider(this);
        public Provider<Object> createSubscriptionFragmentInjectorFactoryProvider =
                new CreateSubscriptionFragmentInjectorFactoryProvider(this);
        public Provider<Object> privacyDialogFragmentInjectorFactoryProvider =
                new PrivacyDialogFragmentInjectorFactoryProvider(this);
        public Provider<Object> globalFragmentInjectorFactoryProvider = new MainGlobalFragmentInjectorFactoryProvider(this);
        public Provider<Object> profileFragmentInjectorFactoryProvider = new ProfileFragmentInjectorFactoryProvider(this);
        public Provider<Object> profilePasswordFragmentInjectorFactoryProvider =
                new ProfilePasswordFragmentInjectorFactoryProvider(this);
        public Provider<LoadCentresUseCase> loadCentresUseCaseProvider;
        public Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        public Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;
        public Provider<GetBranchBuildingsUseCase> getBranchBuildingsUseCaseProvider;
        public Provider<GetCentreUseCase> getCentreUseCaseProvider;
        public Provider<CheckSessionUseCase> checkSessionUseCaseProvider;
        public Provider<GetCentreIfLoggedUseCase> getCentreIfLoggedUseCaseProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<GetBranchBuildingPrivacyUseCase> getEvteNorPrivacyUseCaseProvider;
        public Provider<PrivacyViewModel> privacyViewModelProvider;

        /**
         * getCentreUseCaseProvider and checkSessionUseCaseProvider must be assigned before
         * getCentreIfLoggedUseCaseProvider, and all five inputs before mainViewModelProvider.
         * Reordering would pass null into those factories.
         */
        public MainActivitySubcomponentImpl(MainActivity activity, MainActivityInjectorFactoryProvider unused) {
            ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
            loadCentresUseCaseProvider =
                    new LoadCentresUseCaseFactory(centresRepositoryProvider, centreMapperProvider, clientProvider);
            getCurrentUserUseCaseProvider = new GetCurrentUserUseCaseFactory(userRepositoryProvider);
            getSubscriptionsUseCaseProvider =
                    new GetSubscriptionsUseCaseFactory(subscriptionRepositoryProvider, subscriptionMapperProvider, clientProvider);
            getBranchBuildingsUseCaseProvider =
                    new GetBranchBuildingsUseCaseFactory(evteNorRepositoryProvider, evteNorMapperProvider);
            getCentreUseCaseProvider = new GetCentreUseCaseFactory(centresRepositoryProvider, centreMapperProvider, clientProvider);
            checkSessionUseCaseProvider = new CheckSessionUseCaseFactory(authRepositoryProvider, clientProvider);
            // Combines the centre lookup with the session check, reusing the providers assigned
            // just above.
            getCentreIfLoggedUseCaseProvider = new GetCentreIfLoggedUseCaseFactory(
                    getCentreUseCaseProvider, checkSessionUseCaseProvider, centreMapperProvider);
            mainViewModelProvider = new MainViewModelFactory(
                    loadCentresUseCaseProvider,
                    getCurrentUserUseCaseProvider,
                    getSubscriptionsUseCaseProvider,
                    getBranchBuildingsUseCaseProvider,
                    getCentreIfLoggedUseCaseProvider);
            getEvteNorPrivacyUseCaseProvider =
                    new GetBranchBuildingPrivacyUseCaseFactory(evteNorRepositoryProvider, evteNorMapperProvider);
            // PrivacyViewModel reads branch buildings through the shared repository, the same one
            // GetBranchBuildingsUseCase uses.
            privacyViewModelProvider = new PrivacyViewModelFactory(getEvteNorPrivacyUseCaseProvider);
        }

        /**
         * Only MainViewModel and PrivacyViewModel are offered. A fragment injected with this
         * factory cannot obtain PasswordResetViewModel or SplashViewModel; only the
         * ProfilePasswordFragment and GlobalFragment injectors add those.
         */
        public static ViewModelFactory buildViewModelFactory(MainActivitySubcomponentImpl subcomponent) {
            Objects.requireNonNull(subcomponent);
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
            map.put(MainViewModel.class, subcomponent.mainViewModelProvider);
            map.put(PrivacyViewModel.class, subcomponent.privacyViewModelProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }

        @Override
        public void inject(MainActivity activity) {
            // Nine keys: the two activities plus the seven fragments below. Both activity
            // injectors repeat the two activity keys taken from AppComponent.
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(9);
            map.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactoryProvider);
            map.put(LoginActivity.class, AppComponent.this.loginActivityInjectorFactoryProvider);
            map.put(EvteNorFragment.class, evteNorFragmentInjectorFactoryProvider);
            map.put(CenterItemFragment.class, centerItemFragmentInjectorFactoryProvider);
            map.put(CreateSubscriptionFragment.class, createSubscriptionFragmentInjectorFactoryProvider);
            map.put(PrivacyDialogFragment.class, privacyDialogFragmentInjectorFactoryProvider);
            map.put(GlobalFragment.class, globalFragmentInjectorFactoryProvider);
            map.put(ProfileFragment.class, profileFragmentInjectorFactoryProvider);
            map.put(ProfilePasswordFragment.class, profilePasswordFragmentInjectorFactoryProvider);
            Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            Map stringKeyedInjectorFactories = Collections.emptyMap();
            activity.dispatchingAndroidInjector =
                    new DispatchingAndroidInjector<>(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Built per injected ProfilePasswordFragment. Its reset-password provider is separate from
         * the login subcomponent's, while the current-user provider is the activity's.
         */
        public final class ProfilePasswordFragmentSubcomponentImpl implements AndroidInjector<ProfilePasswordFragment> {
            public Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;
            public Provider<PasswordResetViewModel> passwordResetViewModelProvider;

            public ProfilePasswordFragmentSubcomponentImpl(ProfilePasswordFragment fragment,
                                                           MainActivityInjectorFactoryProvider unused) {
                // A new factory, so ResetPasswordUseCase instances here are never the ones
                // LoginActivity uses, although both read the same AuthRepository.
                resetPasswordUseCaseProvider = new ResetPasswordUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
                passwordResetViewModelProvider = new PasswordResetViewModelFactory(
                        resetPasswordUseCaseProvider, MainActivitySubcomponentImpl.this.getCurrentUserUseCaseProvider);
            }

            @Override
            public void inject(ProfilePasswordFragment fragment) {
                // Three entries: the activity's two view models plus this fragment's own
                // PasswordResetViewModel.
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(3);
                // The activity's providers are shared, so MainViewModel comes from the same
                // provider used by every fragment of this activity.
                map.put(MainViewModel.class, MainActivitySubcomponentImpl.this.mainViewModelProvider);
                map.put(PrivacyViewModel.class, MainActivitySubcomponentImpl.this.privacyViewModelProvider);
                map.put(PasswordResetViewModel.class, passwordResetViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        public final class ProfilePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory<ProfilePasswordFragment> {
            public ProfilePasswordFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<ProfilePasswordFragment> create(ProfilePasswordFragment fragment) {
                Objects.requireNonNull(fragment);
                // The null is the marker argument.
                return new ProfilePasswordFragmentSubcomponentImpl(fragment, null);
            }
        }

        public final class ProfileFragmentSubcomponentImpl implements AndroidInjector<ProfileFragment> {
            public ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}

            @Override
            public void inject(ProfileFragment fragment) {
                // The field receives the repository instance itself, not a provider. Because the
                // provider is DoubleCheck-wrapped, this is the same AuthRepository that every
                // other get() on it returns within this AppComponent.
                fragment.authRepository = AppComponent.this.authRepositoryProvider.get();
            }
        }

        public final class ProfileFragmentSubcomponentFactory implements AndroidInjector.Factory<ProfileFragment> {
            public ProfileFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<ProfileFragment> create(ProfileFragment fragment) {
                Objects.requireNonNull(fragment);
                return new ProfileFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * One of these is built for each GlobalFragment created under MainActivity, so the whole
         * splash use-case chain is rebuilt each time. Repositories, mappers and APIs still come
         * from the parent component's providers. CheckSessionUseCase is taken from the activity
         * rather than built here.
         */
        public final class GlobalFragmentSubcomponentImpl implements AndroidInjector<GlobalFragment> {
            public Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider;
            public Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;
            public Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;
            public Provider<CheckTutorialUseCase> checkTutorialUseCaseProvider;
            public Provider<GetSessionUseCase> getSessionUseCaseProvider;
            public Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;
            public Provider<RefreshAppConfigUseCase> refreshAppConfigUseCaseProvider;
            public Provider<UnregisterDeviceUseCase> unregisterDeviceUseCaseProvider;
            public Provider<SignOutUseCase> signOutUseCaseProvider;
            public Provider<LogoutUseCase> logoutUseCaseProvider;
            public Provider<SplashViewModel> splashViewModelProvider;

            public GlobalFragmentSubcomponentImpl(GlobalFragment fragment, MainActivityInjectorFactoryProvider unused) {
                // Same holder instance as the parent subcomponent.
                ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
                getAppConfigUseCaseProvider =
                        new GetAppConfigUseCaseFactory(appConfigRepositoryProvider, appConfigMapperProvider, clientProvider);
                registerDeviceUseCaseProvider =
                        new RegisterDeviceUseCaseFactory(deviceRepositoryProvider, deviceMapperProvider, clientProvider);
                getUserProfileUseCaseProvider = new GetUserProfileUseCaseFactory(userRepositoryProvider, userMapperProvider);
                checkTutorialUseCaseProvider = new CheckTutorialUseCaseFactory(tutorialRepositoryProvider, clientProvider);
                getSessionUseCaseProvider = new GetSessionUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
                clearDatabaseUseCaseProvider = new ClearDatabaseUseCaseFactory(appDatabaseProvider, clientProvider);
                refreshAppConfigUseCaseProvider =
                        new RefreshAppConfigUseCaseFactory(appConfigRepositoryProvider, clientProvider);
                unregisterDeviceUseCaseProvider =
                        new UnregisterDeviceUseCaseFactory(deviceRepositoryProvider, clientProvider);
                signOutUseCaseProvider =
                        new SignOutUseCaseFactory(authRepositoryProvider, deviceMapperProvider, clientProvider);
                logoutUseCaseProvider =
                        new LogoutUseCaseFactory(unregisterDeviceUseCaseProvider, signOutUseCaseProvider, clientProvider);
                // Arguments are positional and must match the factory's parameter order, the same
                // order used in the login subcomponent.
                splashViewModelProvider = SplashViewModelFactory.create(
                        getAppConfigUseCaseProvider,
                        registerDeviceUseCaseProvider,
                        getUserProfileUseCaseProvider,
                        MainActivitySubcomponentImpl.this.checkSessionUseCaseProvider,
                        checkTutorialUseCaseProvider,
                        getSessionUseCaseProvider,
                        clearDatabaseUseCaseProvider,
                        refreshAppConfigUseCaseProvider,
                        logoutUseCaseProvider);
            }

            @Override
            public void inject(GlobalFragment fragment) {
                // Three entries: MainViewModel and PrivacyViewModel providers are shared with
                // sibling fragments of the same activity, and SplashViewModel comes from this
                // fragment injector.
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(3);
                map.put(MainViewModel.class, MainActivitySubcomponentImpl.this.mainViewModelProvider);
                map.put(PrivacyViewModel.class, MainActivitySubcomponentImpl.this.privacyViewModelProvider);
                map.put(SplashViewModel.class, splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        public final class GlobalFragmentSubcomponentFactory implements AndroidInjector.Factory<GlobalFragment> {
            public GlobalFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<GlobalFragment> create(GlobalFragment fragment) {
                Objects.requireNonNull(fragment);
                // The null is the marker argument.
                return new GlobalFragmentSubcomponentImpl(fragment, null);
            }
        }

        public final class PrivacyDialogFragmentSubcomponentImpl implements AndroidInjector<PrivacyDialogFragment> {
            public PrivacyDialogFragmentSubcomponentImpl(PrivacyDialogFragment fragment) {}

            @Override
            public void inject(PrivacyDialogFragment fragment) {
                fragment.viewModelFactory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class PrivacyDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<PrivacyDialogFragment> {
            public PrivacyDialogFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<PrivacyDialogFragment> create(PrivacyDialogFragment fragment) {
                Objects.requireNonNull(fragment);
                return new PrivacyDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CreateSubscriptionFragmentSubcomponentImpl implements AndroidInjector<CreateSubscriptionFragment> {
            public CreateSubscriptionFragmentSubcomponentImpl(CreateSubscriptionFragment fragment) {}

            @Override
            public void inject(CreateSubscriptionFragment fragment) {
                fragment.viewModelFactory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class CreateSubscriptionFragmentSubcomponentFactory
                implements AndroidInjector.Factory<CreateSubscriptionFragment> {
            public CreateSubscriptionFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<CreateSubscriptionFragment> create(CreateSubscriptionFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CreateSubscriptionFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CenterItemFragmentSubcomponentImpl implements AndroidInjector<CenterItemFragment> {
            public CenterItemFragmentSubcomponentImpl(CenterItemFragment fragment) {}

            @Override
            public void inject(CenterItemFragment fragment) {
                fragment.viewModelFactory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class CenterItemFragmentSubcomponentFactory implements AndroidInjector.Factory<CenterItemFragment> {
            public CenterItemFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<CenterItemFragment> create(CenterItemFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CenterItemFragmentSubcomponentImpl(fragment);
            }
        }

        public final class EvteNorFragmentSubcomponentImpl implements AndroidInjector<EvteNorFragment> {
            public EvteNorFragmentSubcomponentImpl(EvteNorFragment fragment) {}

            @Override
            public void inject(EvteNorFragment fragment) {
                fragment.viewModelFactory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class EvteNorFragmentSubcomponentFactory implements AndroidInjector.Factory<EvteNorFragment> {
            public EvteNorFragmentSubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

            @Override
            public AndroidInjector<EvteNorFragment> create(EvteNorFragment fragment) {
                Objects.requireNonNull(fragment);
                return new EvteNorFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * The constructor argument is only a marker. create rejects a null activity with
     * NullPointerException.
     */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
        public MainActivitySubcomponentFactory(MainActivityInjectorFactoryProvider unused) {}

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            Objects.requireNonNull(activity);
            // Each MainActivity gets a new subcomponent with its own use-case and view model
            // providers; the null is the marker argument.
            return new MainActivitySubcomponentImpl(activity, null);
        }
    }
}
