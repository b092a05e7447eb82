/*
 * Wires the app's object graph by hand. The constructor chains providers from the Context through
 * preferences, one database, one HTTP client and Retrofit to API services, repositories and error
 * mappers, and injectApp then gives the application a dispatcher keyed by activity class. Each
 * activity subcomponent builds use case and ViewModel providers over those shared providers. Its
 * inject gives the activity a dispatcher for its fragments, whose injectors hand each fragment a
 * ViewModelFactory or, for ProfileFragment, the auth repository. DoubleCheck-wrapped providers
 * hold one instance for the component, while every other provider object is created wherever it is
 * declared.
 */
package app.di.component;

import android.content.Context;

import com.beldavik.cleanarch.DaggerApp;
import app.data.repository3.BranchRepository;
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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.di.usecase.NoArgUseCaseFactory;
import app.error.type.InvalidKeyFailure;
import app.di.usecase.ReadUseCaseFactory;
import app.error.type.UnknownFailure;
import app.di.usecase.QueryUseCaseFactory;
import app.error.type.LoginRequiredFailure;
import app.di.usecase.WriteUseCaseFactory;
import app.error.type.ServerMaintenanceFailure;
import app.di.usecase.DeleteUseCaseFactory;
import app.error.type.Failure;
import app.di.usecase.ValidatorFactory;
import app.error.type.ApiVersionFailure;
import app.di.usecase.UpdateUseCaseFactory;
import app.network.api.AppSettingsApi;
import app.network.api.SessionApi;
import app.network.api.EvteNorApi;
import app.network.api.DeviceApi;
import app.network.api.UserApi;
import app.prefs2.CachedSerialPreferences;
import app.data.repository2.EvteNorRepositoryFactory;
import app.data.repository3.SessionRepository;
import app.data.repository2.NotificationServiceFactory;
import app.data.repository3.TermsRepository;
import app.data.repository2.AuthSourceFactory;
import app.data.repository3.UserRepository;
import app.data.repository2.DataSourceFactory;
import app.auth.token.FirebaseMessagingProvider;
import app.auth.token.AccountServiceProvider;
import app.auth.token.OrderServiceProvider;
import app.auth.token.BranchServiceProvider;
import app.auth.token.MediaServiceProvider;
import app.auth.token.ApiServiceProvider;
import app.auth.token.OkHttpClientProvider;
import app.auth.token.RetrofitProvider;
import app.auth.token.ImageServiceProvider;
import app.auth.token.ProfileServiceProvider;
import app.di.local.ItemDaoFactory;
import app.di.local.DatabaseFactory;
import app.di.local.SubscriptionDaoFactory;
import app.di.local.PreferencesFactory;
import app.di.local.StatsDaoFactory;
import app.di.local.ProductDaoFactory;
import app.viewmodel.ViewModelFactory;
import app.di.repository.DeleteCacheUseCase;
import app.di.repository.DatabaseDaoProvider;
import app.di.repository.GetCurrentUser;
import app.di.repository.DataSourceProvider;
import app.di.repository.CheckUserTosUseCase;
import app.di.repository.ItemRepositoryProvider;
import app.di.repository.PerformLogOutUseCase;
import app.di.repository.CombinedRepositoryProvider;
import app.di.repository.LogOutUseCase;
import app.di.repository.ApiRepositoryProvider;
import app.di.repository.GetDeviceUseCase;
import app.di.repository.LocalSourceProvider;
import app.di.cache.PrivacyViewModel;
import app.di.cache.CacheFactory;
import login.domain.repository.LoginRepository;
import app.core.clean.login.auth.data.AuthRepositoryFactory;
import login.domain.usecases.SendRecoverPasswordUseCase;
import app.core.clean.login.auth.domain.usecase.CreateAccountUseCaseFactory;
import login.domain.usecases.CreateNewUser;
import app.core.clean.login.auth.domain.usecase.FetchUserUseCaseFactory;
import login.domain.usecases.SaveReceivedTokenUseCase;
import app.core.clean.login.auth.domain.usecase.GetSessionUseCaseFactory;
import login.domain.usecases.EmailLoginUseCase;
import app.core.clean.login.auth.domain.usecase.LoginWithEmailUseCaseFactory;
import login.domain.usecases.GoogleLoginUseCase;
import app.core.clean.login.auth.domain.usecase.LoginWithGoogleUseCaseFactory;
import login.domain.usecases.ClearSessionUseCase;
import app.core.clean.login.auth.domain.usecase.ResendVerificationEmailUseCaseFactory;
import login.domain.usecases.PasswordRequest;
import app.core.clean.login.auth.domain.usecase.ResetPasswordUseCaseFactory;
import login.domain.usecases.EmailVerificationRepository;
import app.core.clean.login.auth.domain.usecase.VerifyEmailUseCaseFactory;
import app.login.session.viewmodels.SessionViewModel;
import app.core.clean.login.auth.presentation.viewmodel.LoginViewModelFactory;
import app.device.register.RegisterDevice;
import app.core.clean.login.device.usecase.RegisterDeviceUseCaseFactory;
import login.splash.data.AppConfigLocalDataSource;
import app.core.clean.login.splash.data.AppConfigLocalDataSourceFactory;
import app.error.type.NotFoundFailure;
import app.core.clean.login.splash.data.AppConfigMapperFactory;
import login.splash.domain.repository.AppRepository;
import app.core.clean.login.splash.data.AppConfigRepositoryFactory;
import login.splash.domain.usecases.GetSessionUseCase;
import app.core.clean.login.splash.domain.usecase.CheckSessionUseCaseFactory;
import login.splash.domain.usecases.IsTutorialShown;
import app.core.clean.login.splash.domain.usecase.CheckTutorialUseCaseFactory;
import login.splash.domain.usecases.FetchAppConfig;
import app.core.clean.login.splash.domain.usecase.GetAppConfigUseCaseFactory;
import login.splash.domain.usecases.GetAppConfigUseCase;
import app.core.clean.login.splash.domain.usecase.RefreshAppConfigUseCaseFactory;
import app.login.splash.viewmodel.SplashViewModel;
import app.login.splash.viewmodel.AuthScreenFactory;
import app.data.remote.SubscriptionService;
import app.data.remote.ImageUploadService;
import app.repository.SubscriptionRepository;
import app.branch.di.PairFactory;
import app.repository.ImageRepository;
import app.branch.di.SingleInputFactory;
import app.payment.di.GetCenterPrivacyUseCase;
import app.error.mapping.ErrorMapper;
import app.payment.di.GetEvteNorUseCase;
import app.payment.di.TransactionFactory;
import app.payment.di.GetEvteNorSubscriptionIfLogged;
import app.payment.di.CompositeFactory;
import app.payment.di.GetEvteNorSubscription;
import app.payment.di.ResultHandlerFactory;
import app.payment.di.GetImageUseCase;
import app.payment.di.ErrorHandlerFactory;
import app.evtenor.subscription.SubscribeToCenterUseCase;
import app.evtenor.subscription.SubscriptionDataFactory;
import app.evtenor.subscription.CreateSubscriptionViewModel;
import app.evtenor.subscription.SubscriptionPresenterFactory;
import app.data.local.dao.AppConfigDao;
import app.data.local.dao.SuscriptionDao;
import app.data.local.dao.AccessTokenDao;
import app.data.local.dao.UserDao;
import app.di.retrofit.TimpApi;
import app.di.retrofit.ApiMarker;
import app.di.retrofit.RetrofitServiceProvider;
import app.profile.password.PasswordResetViewModel;
import app.profile.password.SubscriptionListFactory;
import app.util.CommonUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root injector for the application. Every field is public and assigned once, either at its
 * declaration or in the constructor. Nested subcomponents read these fields directly through the
 * implicit outer reference instead of receiving them as arguments, so the constructor must finish
 * before any subcomponent is created.
 */
public final class AppComponent implements AndroidInjector<DaggerApp> {

    /**
     * Field initializers run before the constructor body, so this provider exists even though
     * nothing else is wired yet. It receives this component and is the MainActivity entry in every
     * activity-keyed injector map built below.
     */
    public Provider<Object> mainActivityInjectorFactoryProvider = new InterceptorFactory(this);
    /**
     * Registered for LoginActivity in the same three maps as the MainActivity entry above, so a
     * lookup for either activity resolves the same way from the application or from inside an
     * activity.
     */
    public Provider<Object> loginActivityInjectorFactoryProvider = new CallAdapterFactory(this);
    /**
     * Wraps the Context given to the constructor. Every provider that needs a Context reads it
     * through this field, so one instance is used across the graph.
     */
    public Provider<Context> contextProvider;
    public Provider<CachedSerialPreferences> preferencesProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    /**
     * Built from the database provider by StatsDaoFactory and not wrapped in DoubleCheck, so no
     * caching is added here even though the database behind it is held once.
     */
    public Provider<AccessTokenDao> tokenDaoProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    /**
     * Typed SubscriptionService and filled by MediaServiceProvider in the constructor. When
     * tracing a dependency, go by the constructor assignment, not the field name.
     */
    public Provider<SubscriptionService> centresApiProvider;
    public Provider<SuscriptionDao> centreDaoProvider;
    public Provider<SubscriptionRepository> centresRepositoryProvider;
    /**
     * One of seven ErrorMapper providers, each built over the same base mapper factory but typed
     * for a different Failure subtype. Consumers pick a mapper by its field, so swapping two of
     * these fields hands a use case a mapper of a different Failure type.
     */
    public Provider<ErrorMapper<UnknownFailure>> centreMapperProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<ImageUploadService> subscriptionApiProvider;
    public Provider<ImageRepository> subscriptionRepositoryProvider;
    public Provider<ErrorMapper<Failure>> subscriptionMapperProvider;
    public Provider<EvteNorApi> evteNorApiProvider;
    /**
     * Typed BranchRepository and built by EvteNorRepositoryFactory from the EvteNorApi provider
     * alone, with no DAO input, unlike the subscription and user repositories.
     */
    public Provider<BranchRepository> evteNorRepositoryProvider;
    public Provider<ErrorMapper<InvalidKeyFailure>> evteNorMapperProvider;
    public Provider<SessionApi> authApiProvider;
    public Provider<LoginRepository> authRepositoryProvider;
    public Provider<AppSettingsApi> appConfigApiProvider;
    public Provider<AppConfigDao> appConfigDaoProvider;
    public Provider<AppConfigLocalDataSource> appConfigLocalDataSourceProvider;
    public Provider<AppRepository> appConfigRepositoryProvider;
    public Provider<ErrorMapper<NotFoundFailure>> appConfigMapperProvider;
    public Provider<DeviceApi> deviceApiProvider;
    public Provider<SessionRepository> deviceRepositoryProvider;
    public Provider<ErrorMapper<LoginRequiredFailure>> deviceMapperProvider;
    public Provider<ErrorMapper<ApiVersionFailure>> userMapperProvider;
    public Provider<TermsRepository> tutorialRepositoryProvider;
    public Provider<ErrorMapper<ServerMaintenanceFailure>> sessionMapperProvider;
    public Provider<TimpApi> legacyApiProvider;

    // The second parameter is only a marker and is always passed as null.
    public AppComponent(Context context, InterceptorFactory unused) {
        // InstanceFactory hands back this same Context on every get(). Dagger's
        // InstanceFactory.create rejects a null instance, so a component cannot be built without a
        // context.
        this.contextProvider = InstanceFactory.create(context);
        // DoubleCheck memoizes: the first get() runs PreferencesFactory and every later get()
        // returns that object. This is how one preferences instance reaches the HTTP client, the
        // auth and device repositories and tutorialRepositoryProvider.
        this.preferencesProvider = DoubleCheck.provider(new PreferencesFactory(contextProvider));
        // The database is also held once, so every DAO provider below reads from a single
        // AppDatabase.
        this.appDatabaseProvider = DoubleCheck.provider(new DatabaseFactory(contextProvider));
        // The token DAO feeds the HTTP client on the next statement, so it must be assigned before
        // okHttpClientProvider.
        this.tokenDaoProvider = new StatsDaoFactory(appDatabaseProvider);
        // Statements run in dependency order. Each factory captures the provider fields it is
        // given when it is constructed, so moving a line above the assignment of a field it reads
        // would pass null into that factory.
        this.okHttpClientProvider =
                DoubleCheck.provider(new OkHttpClientProvider(contextProvider, preferencesProvider, tokenDaoProvider));
        // Retrofit depends on the single OkHttpClient. Every API service created from it below
        // therefore shares one client, together with the preferences and token DAO behind that
        // client.
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(contextProvider, okHttpClientProvider));
        // Each API service is created from the same Retrofit provider and wrapped in DoubleCheck,
        // giving one instance of each service interface per component.
        this.centresApiProvider = DoubleCheck.provider(new MediaServiceProvider(retrofitProvider));
        this.centreDaoProvider = new SubscriptionDaoFactory(appDatabaseProvider);
        // PairFactory combines the API service and the subscription DAO into the repository that
        // both loadCentresUseCaseProvider and getCentreUseCaseProvider in MainActivity read.
        this.centresRepositoryProvider =
                DoubleCheck.provider(new PairFactory(centresApiProvider, centreDaoProvider));
        // A single base instance from NoArgUseCaseFactory.Holder feeds all seven ErrorMapper
        // providers in this constructor. The mapper providers themselves are not wrapped in
        // DoubleCheck.
        NoArgUseCaseFactory baseMapperFactory = NoArgUseCaseFactory.Holder.INSTANCE;
        this.centreMapperProvider = new QueryUseCaseFactory(baseMapperFactory);
        this.userApiProvider = DoubleCheck.provider(new ProfileServiceProvider(retrofitProvider));
        this.userDaoProvider = new ProductDaoFactory(appDatabaseProvider);
        // DataSourceFactory pairs the user API with its DAO. The resulting UserRepository backs
        // getUserProfileUseCaseProvider and fetchUserUseCaseProvider in the login subcomponent and
        // getCurrentUserUseCaseProvider in the main one.
        this.userRepositoryProvider = DoubleCheck.provider(new DataSourceFactory(userApiProvider, userDaoProvider));
        this.subscriptionApiProvider = DoubleCheck.provider(new ImageServiceProvider(retrofitProvider));
        // SingleInputFactory takes only the ImageUploadService provider, so this ImageRepository
        // gets no DAO here.
        this.subscriptionRepositoryProvider =
                DoubleCheck.provider(new SingleInputFactory(subscriptionApiProvider));
        this.subscriptionMapperProvider = new ValidatorFactory(baseMapperFactory);
        this.evteNorApiProvider = DoubleCheck.provider(new BranchServiceProvider(retrofitProvider));
        this.evteNorRepositoryProvider =
                DoubleCheck.provider(new EvteNorRepositoryFactory(evteNorApiProvider));
        this.evteNorMapperProvider = new ReadUseCaseFactory(baseMapperFactory);
        this.authApiProvider = DoubleCheck.provider(new OrderServiceProvider(retrofitProvider));
        // The shared ClientProvider instance goes into the auth repository here. Many use case
        // factories in the subcomponents take the same InstanceHolder value.
        ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
        // The auth repository is the most widely shared singleton here. The email and Google
        // login, account creation, email verification, password reset, session, sign-out and
        // ProfileFragment paths all draw on this one LoginRepository instance.
        this.authRepositoryProvider = DoubleCheck.provider(
                new AuthRepositoryFactory(authApiProvider, tokenDaoProvider, preferencesProvider, clientProvider));
        this.appConfigApiProvider = DoubleCheck.provider(new AccountServiceProvider(retrofitProvider));
        this.appConfigDaoProvider = new ItemDaoFactory(appDatabaseProvider);
        // Neither this local source nor its DAO is wrapped in DoubleCheck.
        // appConfigRepositoryProvider below is the held instance that combines this source with
        // the config API.
        this.appConfigLocalDataSourceProvider =
                new AppConfigLocalDataSourceFactory(contextProvider, appConfigDaoProvider);
        this.appConfigRepositoryProvider = DoubleCheck.provider(
                new AppConfigRepositoryFactory(appConfigApiProvider, appConfigLocalDataSourceProvider));
        this.appConfigMapperProvider = new AppConfigMapperFactory(baseMapperFactory);
        this.deviceApiProvider = DoubleCheck.provider(new ApiServiceProvider(retrofitProvider));
        // The shared FirebaseMessagingProvider instance joins the device API and preferences in
        // the device repository. Both registerDeviceUseCaseProvider and
        // unregisterDeviceUseCaseProvider read that repository.
        FirebaseMessagingProvider firebaseMessagingProvider = FirebaseMessagingProvider.SingletonHolder.INSTANCE;
        this.deviceRepositoryProvider = DoubleCheck.provider(
                new NotificationServiceFactory(deviceApiProvider, firebaseMessagingProvider, preferencesProvider));
        this.deviceMapperProvider = new WriteUseCaseFactory(baseMapperFactory);
        this.userMapperProvider = new UpdateUseCaseFactory(baseMapperFactory);
        // Typed TermsRepository and built from preferences alone. checkTutorialUseCaseProvider in
        // both subcomponents reads it.
        this.tutorialRepositoryProvider = DoubleCheck.provider(new AuthSourceFactory(preferencesProvider));
        this.sessionMapperProvider = new DeleteUseCaseFactory(baseMapperFactory);
        this.legacyApiProvider = DoubleCheck.provider(new RetrofitServiceProvider(retrofitProvider));
    }

    /**
     * Only forwards to injectApp.
     */
    @Override
    public void inject(DaggerApp app) {
        injectApp(app);
    }

    /**
     * Installs the application-level DispatchingAndroidInjector. It maps each activity class to
     * the provider created in the field initializers, so an activity's injector lookup through the
     * application returns the matching entry.
     */
    public void injectApp(DaggerApp app) {
        // Sized for exactly the two entries put next.
        Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
        map.put(MainActivity.class, mainActivityInjectorFactoryProvider);
        map.put(LoginActivity.class, loginActivityInjectorFactoryProvider);
        // The map cannot be empty here because two entries were just added, so this branch yields
        // an unmodifiable view. The same pattern repeats in every map built below.
        Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // No injectors are registered by string key, so every lookup set up in this component is
        // by class.
        Map stringKeyedInjectorFactories = Collections.emptyMap();
        // The injector is written straight into a field of the app. Calling injectApp again
        // replaces it with a new one over the same providers.
        app.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
    }

    /**
     * Holds only a reference to this component and implements ApiMarker. Its constructor argument
     * is ignored.
     */
    public final class LegacyApiInjectorImpl implements ApiMarker {
        public final AppComponent outer = AppComponent.this;

        public LegacyApiInjectorImpl(InterceptorFactory unused) {}
    }

    /**
     * Per-LoginActivity graph. Its constructor builds use case and ViewModel providers on top of
     * the outer singletons, and its nested factories inject the six login fragments. None of the
     * providers created here is wrapped in DoubleCheck, so anything held once comes from the outer
     * component.
     */
    public final class LoginActivitySubcomponentImpl implements AndroidInjector<LoginActivity> {
        /**
         * These fragment injector factory providers are created as field initializers with this
         * subcomponent as argument, so they exist before the constructor body runs. inject places
         * each one under its fragment class.
         */
        public Provider<Object> splashFragmentInjectorFactoryProvider = new ConverterFactory(this);
        public Provider<Object> loginIntroFragmentInjectorFactoryProvider = new ResponseFactory(this);
        public Provider<Object> loginWithEmailAndPasswordFragmentInjectorFactoryProvider =
                new AuthFactory(this);
        public Provider<Object> createAccountFragmentInjectorFactoryProvider =
                new RetryFactory(this);
        public Provider<Object> verifyEmailFragmentInjectorFactoryProvider = new ErrorFactory(this);
        public Provider<Object> globalFragmentInjectorFactoryProvider = new CacheInterceptorFactory(this);
        /**
         * The use case providers below are assigned in the constructor in dependency order,
         * because the two ViewModel providers capture them when they are created.
         */
        public Provider<EmailLoginUseCase> loginWithEmailUseCaseProvider;
        public Provider<CheckUserTosUseCase> getUserProfileUseCaseProvider;
        public Provider<RegisterDevice> registerDeviceUseCaseProvider;
        public Provider<GoogleLoginUseCase> loginWithGoogleUseCaseProvider;
        public Provider<SendRecoverPasswordUseCase> createAccountUseCaseProvider;
        public Provider<CreateNewUser> fetchUserUseCaseProvider;
        public Provider<EmailVerificationRepository> verifyEmailUseCaseProvider;
        public Provider<PasswordRequest> resetPasswordUseCaseProvider;
        public Provider<ClearSessionUseCase> resendVerificationEmailUseCaseProvider;
        /**
         * Typed SessionViewModel and produced by LoginViewModelFactory from nine use case
         * providers. It is registered under SessionViewModel.class in every login
         * ViewModelFactory.
         */
        public Provider<SessionViewModel> loginViewModelProvider;
        public Provider<FetchAppConfig> getAppConfigUseCaseProvider;
        public Provider<GetSessionUseCase> checkSessionUseCaseProvider;
        public Provider<IsTutorialShown> checkTutorialUseCaseProvider;
        public Provider<SaveReceivedTokenUseCase> getSessionUseCaseProvider;
        public Provider<DeleteCacheUseCase> clearDatabaseUseCaseProvider;
        public Provider<GetAppConfigUseCase> refreshAppConfigUseCaseProvider;
        public Provider<GetDeviceUseCase> unregisterDeviceUseCaseProvider;
        public Provider<LogOutUseCase> signOutUseCaseProvider;
        public Provider<PerformLogOutUseCase> logoutUseCaseProvider;
        /**
         * Produced by AuthScreenFactory.create and registered under SplashViewModel.class beside
         * the session ViewModel.
         */
        public Provider<SplashViewModel> splashViewModelProvider;

        /**
         * The activity argument is not stored and the marker is ignored. Construction only reads
         * outer provider fields, which the outer constructor has already filled.
         */
        public LoginActivitySubcomponentImpl(LoginActivity activity, InterceptorFactory unused) {
            // Fetched once into a local, so the same shared instance goes to each use case factory
            // built below.
            ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
            // The auth use cases pair the shared LoginRepository with sessionMapperProvider, the
            // mapper typed for ServerMaintenanceFailure. The user-based ones pair UserRepository
            // with userMapperProvider, which is typed for ApiVersionFailure.
            loginWithEmailUseCaseProvider = new LoginWithEmailUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            getUserProfileUseCaseProvider = new ItemRepositoryProvider(userRepositoryProvider, userMapperProvider);
            registerDeviceUseCaseProvider =
                    new RegisterDeviceUseCaseFactory(deviceRepositoryProvider, deviceMapperProvider, clientProvider);
            loginWithGoogleUseCaseProvider = new LoginWithGoogleUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            createAccountUseCaseProvider = new CreateAccountUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            fetchUserUseCaseProvider = new FetchUserUseCaseFactory(userRepositoryProvider, userMapperProvider);
            verifyEmailUseCaseProvider = new VerifyEmailUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            resetPasswordUseCaseProvider = new ResetPasswordUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            // Unlike its neighbours, this one takes ClientProvider instead of a mapper.
            resendVerificationEmailUseCaseProvider =
                    new ResendVerificationEmailUseCaseFactory(authRepositoryProvider, clientProvider);
            // Receives the nine providers assigned above. Any of them not yet assigned at this
            // point would be passed in as null.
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
            // The splash-side providers start here. checkSession and getSession both read the same
            // auth repository, the first with ClientProvider and the second with the session
            // mapper.
            getAppConfigUseCaseProvider =
                    new GetAppConfigUseCaseFactory(appConfigRepositoryProvider, appConfigMapperProvider, clientProvider);
            checkSessionUseCaseProvider = new CheckSessionUseCaseFactory(authRepositoryProvider, clientProvider);
            checkTutorialUseCaseProvider = new CheckTutorialUseCaseFactory(tutorialRepositoryProvider, clientProvider);
            getSessionUseCaseProvider = new GetSessionUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
            // DatabaseDaoProvider is handed the AppDatabase provider itself rather than a
            // repository or a single DAO.
            clearDatabaseUseCaseProvider = new DatabaseDaoProvider(appDatabaseProvider, clientProvider);
            refreshAppConfigUseCaseProvider = new RefreshAppConfigUseCaseFactory(appConfigRepositoryProvider, clientProvider);
            unregisterDeviceUseCaseProvider = new LocalSourceProvider(deviceRepositoryProvider, clientProvider);
            signOutUseCaseProvider = new ApiRepositoryProvider(authRepositoryProvider, deviceMapperProvider, clientProvider);
            // Composes unregisterDeviceUseCaseProvider and signOutUseCaseProvider, so those two
            // must be assigned first.
            logoutUseCaseProvider =
                    new CombinedRepositoryProvider(unregisterDeviceUseCaseProvider, signOutUseCaseProvider, clientProvider);
            // Built last because it takes nine of the providers above, including
            // logoutUseCaseProvider, which depends on two others. registerDeviceUseCaseProvider
            // and getUserProfileUseCaseProvider are the same provider objects given to the session
            // ViewModel.
            splashViewModelProvider = AuthScreenFactory.create(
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
         * Builds a new ViewModelFactory over the two login ViewModel providers on each call. It
         * stores providers, not ViewModels, so creating the ViewModels is left to the factory.
         * Four fragment injectors below call it, while SplashFragment and GlobalFragment build an
         * equal map inline.
         */
        public static ViewModelFactory buildViewModelFactory(LoginActivitySubcomponentImpl subcomponent) {
            // Takes the subcomponent explicitly because the method is static. A null argument
            // fails here, before any map is built.
            Objects.requireNonNull(subcomponent);
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
            map.put(SessionViewModel.class, subcomponent.loginViewModelProvider);
            map.put(SplashViewModel.class, subcomponent.splashViewModelProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }

        /**
         * Gives the activity its own dispatcher with eight entries: the two activity providers
         * from the outer component plus the six login fragment providers. A lookup through this
         * activity therefore resolves its fragments as well as either activity class.
         */
        @Override
        public void inject(LoginActivity activity) {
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
            // Overwrites whatever injector the activity held before.
            activity.dispatchingAndroidInjector =
                    DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Injects a GlobalFragment hosted by LoginActivity. It holds nothing itself, its
         * constructor ignores the fragment, and it gives the fragment the same two-entry map that
         * buildViewModelFactory builds.
         */
        public final class GlobalFragmentSubcomponentImpl implements AndroidInjector<GlobalFragment> {
            public GlobalFragmentSubcomponentImpl(GlobalFragment fragment) {}

            @Override
            public void inject(GlobalFragment fragment) {
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
                map.put(SessionViewModel.class, LoginActivitySubcomponentImpl.this.loginViewModelProvider);
                map.put(SplashViewModel.class, LoginActivitySubcomponentImpl.this.splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                // Written to the fragment's factory field. The main-activity injector for this
                // same class writes that field with a different, three-entry map.
                fragment.factory = new ViewModelFactory(viewModelProviders);
            }
        }

        /**
         * Factory registered for GlobalFragment under LoginActivity. It rejects a null fragment
         * before building the injector.
         */
        public final class GlobalFragmentSubcomponentFactory implements AndroidInjector.Factory<GlobalFragment> {
            public GlobalFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<GlobalFragment> create(GlobalFragment fragment) {
                Objects.requireNonNull(fragment);
                return new GlobalFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Sets vmFactory through the shared builder. Each injection gets its own ViewModelFactory
         * instance over the same providers.
         */
        public final class VerifyEmailFragmentSubcomponentImpl implements AndroidInjector<VerifyEmailFragment> {
            public VerifyEmailFragmentSubcomponentImpl(VerifyEmailFragment fragment) {}

            @Override
            public void inject(VerifyEmailFragment fragment) {
                fragment.vmFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        /**
         * Returns a new injector for each VerifyEmailFragment and rejects null.
         */
        public final class VerifyEmailFragmentSubcomponentFactory implements AndroidInjector.Factory<VerifyEmailFragment> {
            public VerifyEmailFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<VerifyEmailFragment> create(VerifyEmailFragment fragment) {
                Objects.requireNonNull(fragment);
                return new VerifyEmailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Works like the email verification injector but for CreateAccountFragment, also writing
         * its vmFactory field.
         */
        public final class CreateAccountFragmentSubcomponentImpl implements AndroidInjector<CreateAccountFragment> {
            public CreateAccountFragmentSubcomponentImpl(CreateAccountFragment fragment) {}

            @Override
            public void inject(CreateAccountFragment fragment) {
                fragment.vmFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class CreateAccountFragmentSubcomponentFactory implements AndroidInjector.Factory<CreateAccountFragment> {
            public CreateAccountFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<CreateAccountFragment> create(CreateAccountFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CreateAccountFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Writes the fragment's factory field rather than vmFactory. The target field name differs
         * per fragment, so check the fragment class before adding another injector.
         */
        public final class LoginWithEmailAndPasswordFragmentSubcomponentImpl
                implements AndroidInjector<LoginWithEmailAndPasswordFragment> {
            public LoginWithEmailAndPasswordFragmentSubcomponentImpl(LoginWithEmailAndPasswordFragment fragment) {}

            @Override
            public void inject(LoginWithEmailAndPasswordFragment fragment) {
                fragment.factory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class LoginWithEmailAndPasswordFragmentSubcomponentFactory
                implements AndroidInjector.Factory<LoginWithEmailAndPasswordFragment> {
            public LoginWithEmailAndPasswordFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<LoginWithEmailAndPasswordFragment> create(LoginWithEmailAndPasswordFragment fragment) {
                Objects.requireNonNull(fragment);
                return new LoginWithEmailAndPasswordFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Writes sessionViewModelFactory, the field LoginIntroFragment exposes for the shared
         * two-entry ViewModelFactory.
         */
        public final class LoginIntroFragmentSubcomponentImpl implements AndroidInjector<LoginIntroFragment> {
            public LoginIntroFragmentSubcomponentImpl(LoginIntroFragment fragment) {}

            @Override
            public void inject(LoginIntroFragment fragment) {
                fragment.sessionViewModelFactory = LoginActivitySubcomponentImpl.buildViewModelFactory(LoginActivitySubcomponentImpl.this);
            }
        }

        public final class LoginIntroFragmentSubcomponentFactory implements AndroidInjector.Factory<LoginIntroFragment> {
            public LoginIntroFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<LoginIntroFragment> create(LoginIntroFragment fragment) {
                Objects.requireNonNull(fragment);
                return new LoginIntroFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Builds the map inline instead of calling buildViewModelFactory. Its keys, providers and
         * order match that method, and the result goes to splashFactory.
         */
        public final class SplashFragmentSubcomponentImpl implements AndroidInjector<SplashFragment> {
            public SplashFragmentSubcomponentImpl(SplashFragment fragment) {}

            @Override
            public void inject(SplashFragment fragment) {
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
                map.put(SessionViewModel.class, LoginActivitySubcomponentImpl.this.loginViewModelProvider);
                map.put(SplashViewModel.class, LoginActivitySubcomponentImpl.this.splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.splashFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        /**
         * Factory registered for SplashFragment. It rejects null and returns a new injector on
         * each call.
         */
        public final class SplashFragmentSubcomponentFactory implements AndroidInjector.Factory<SplashFragment> {
            public SplashFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<SplashFragment> create(SplashFragment fragment) {
                Objects.requireNonNull(fragment);
                return new SplashFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Creates one LoginActivitySubcomponentImpl per activity instance, so every LoginActivity gets
     * new use case and ViewModel providers over the outer singletons.
     */
    public final class LoginActivitySubcomponentFactory implements AndroidInjector.Factory<LoginActivity> {
        public LoginActivitySubcomponentFactory(InterceptorFactory unused) {}

        @Override
        public AndroidInjector<LoginActivity> create(LoginActivity activity) {
            // A null activity fails here even though the subcomponent never stores it.
            Objects.requireNonNull(activity);
            return new LoginActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Per-MainActivity graph. The constructor builds use cases from the outer repositories, and
     * the nested injectors serve seven fragments. ProfilePasswordFragment and GlobalFragment build
     * extra providers of their own, and ProfileFragment gets the auth repository directly. The
     * other four share buildViewModelFactory.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
        /**
         * Injector factory providers for the seven fragments. They are created before the
         * constructor body and registered by inject.
         */
        public Provider<Object> evteNorFragmentInjectorFactoryProvider =
                new SchemaFactory(this);
        public Provider<Object> centerItemFragmentInjectorFactoryProvider = new SessionFactory(this);
        public Provider<Object> createSubscriptionFragmentInjectorFactoryProvider =
                new SocketFactory(this);
        public Provider<Object> privacyDialogFragmentInjectorFactoryProvider =
                new TimeoutFactory(this);
        public Provider<Object> globalFragmentInjectorFactoryProvider = new LoggerFactory(this);
        public Provider<Object> profileFragmentInjectorFactoryProvider = new TokenFactory(this);
        public Provider<Object> profilePasswordFragmentInjectorFactoryProvider =
                new HeaderFactory(this);
        public Provider<SubscribeToCenterUseCase> loadCentresUseCaseProvider;
        public Provider<GetCurrentUser> getCurrentUserUseCaseProvider;
        public Provider<GetImageUseCase> getSubscriptionsUseCaseProvider;
        public Provider<GetEvteNorUseCase> getBranchBuildingsUseCaseProvider;
        public Provider<GetEvteNorSubscription> getCentreUseCaseProvider;
        public Provider<GetSessionUseCase> checkSessionUseCaseProvider;
        public Provider<GetEvteNorSubscriptionIfLogged> getCentreIfLoggedUseCaseProvider;
        /**
         * Typed CreateSubscriptionViewModel. Together with privacyViewModelProvider, it forms the
         * base of every MainActivity ViewModelFactory.
         */
        public Provider<CreateSubscriptionViewModel> mainViewModelProvider;
        public Provider<GetCenterPrivacyUseCase> getEvteNorPrivacyUseCaseProvider;
        public Provider<PrivacyViewModel> privacyViewModelProvider;

        /**
         * Follows the same pattern as the login subcomponent: the activity is not stored, and only
         * outer provider fields are read, all of them filled by the outer constructor.
         */
        public MainActivitySubcomponentImpl(MainActivity activity, InterceptorFactory unused) {
            ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
            // The subscription repository and the mapper typed for UnknownFailure feed both this
            // use case and getCentreUseCaseProvider below.
            loadCentresUseCaseProvider =
                    new SubscriptionDataFactory(centresRepositoryProvider, centreMapperProvider, clientProvider);
            // Takes only the user repository, with no mapper. ProfilePasswordFragment's password
            // ViewModel reuses this same provider.
            getCurrentUserUseCaseProvider = new DataSourceProvider(userRepositoryProvider);
            getSubscriptionsUseCaseProvider =
                    new ErrorHandlerFactory(subscriptionRepositoryProvider, subscriptionMapperProvider, clientProvider);
            // No ClientProvider is passed here: the branch repository and its InvalidKeyFailure
            // mapper are the only inputs.
            getBranchBuildingsUseCaseProvider =
                    new TransactionFactory(evteNorRepositoryProvider, evteNorMapperProvider);
            getCentreUseCaseProvider = new ResultHandlerFactory(centresRepositoryProvider, centreMapperProvider, clientProvider);
            // Built again with the same inputs as in the login subcomponent. The two activities do
            // not share this provider object, only the auth repository behind it. The main
            // GlobalFragment injector reuses this one.
            checkSessionUseCaseProvider = new CheckSessionUseCaseFactory(authRepositoryProvider, clientProvider);
            // CompositeFactory combines the centre use case with the session check, so both must
            // be assigned first. It reuses the UnknownFailure mapper.
            getCentreIfLoggedUseCaseProvider = new CompositeFactory(
                    getCentreUseCaseProvider, checkSessionUseCaseProvider, centreMapperProvider);
            // Takes five of the providers above. checkSessionUseCaseProvider and
            // getCentreUseCaseProvider reach it only through getCentreIfLoggedUseCaseProvider.
            mainViewModelProvider = new SubscriptionPresenterFactory(
                    loadCentresUseCaseProvider,
                    getCurrentUserUseCaseProvider,
                    getSubscriptionsUseCaseProvider,
                    getBranchBuildingsUseCaseProvider,
                    getCentreIfLoggedUseCaseProvider);
            // Written with its full package because app.di.usecase.ValidatorFactory is already
            // imported under the same simple name. This one builds a privacy use case from the
            // branch repository and its mapper.
            getEvteNorPrivacyUseCaseProvider =
                    new app.payment.di.ValidatorFactory(evteNorRepositoryProvider, evteNorMapperProvider);
            // CacheFactory turns that single use case provider into the PrivacyViewModel provider.
            privacyViewModelProvider = new CacheFactory(getEvteNorPrivacyUseCaseProvider);
        }

        /**
         * Builds a new two-entry ViewModelFactory over the main and privacy ViewModel providers on
         * each call. The four fragment injectors that need nothing more use it.
         */
        public static ViewModelFactory buildViewModelFactory(MainActivitySubcomponentImpl subcomponent) {
            Objects.requireNonNull(subcomponent);
            Map map = CommonUtils.newLinkedHashMapWithExpectedSize(2);
            map.put(CreateSubscriptionViewModel.class, subcomponent.mainViewModelProvider);
            map.put(PrivacyViewModel.class, subcomponent.privacyViewModelProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }

        /**
         * Gives MainActivity a dispatcher with nine entries: both activity providers from the
         * outer component plus the seven fragment providers declared in the fields.
         */
        @Override
        public void inject(MainActivity activity) {
            // Sized for exactly the nine entries put below.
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
                    DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Adds a password reset ViewModel on top of the activity's two. Its providers are built in
         * the constructor of each new injector, so they are not shared between injections.
         */
        public final class ProfilePasswordFragmentSubcomponentImpl implements AndroidInjector<ProfilePasswordFragment> {
            public Provider<PasswordRequest> resetPasswordUseCaseProvider;
            public Provider<PasswordResetViewModel> passwordResetViewModelProvider;

            public ProfilePasswordFragmentSubcomponentImpl(ProfilePasswordFragment fragment,
                                                           InterceptorFactory unused) {
                // A separate ResetPasswordUseCaseFactory over the shared auth repository and the
                // ServerMaintenanceFailure mapper. It has the same inputs as the login one but is
                // a distinct provider object.
                resetPasswordUseCaseProvider = new ResetPasswordUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
                // Builds the PasswordResetViewModel provider from the reset use case and the
                // enclosing subcomponent's current-user provider.
                passwordResetViewModelProvider = new SubscriptionListFactory(
                        resetPasswordUseCaseProvider, MainActivitySubcomponentImpl.this.getCurrentUserUseCaseProvider);
            }

            /**
             * Three-entry map: the activity's two ViewModel providers plus this injector's
             * password reset provider, written to vmFactory.
             */
            @Override
            public void inject(ProfilePasswordFragment fragment) {
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(3);
                map.put(CreateSubscriptionViewModel.class, MainActivitySubcomponentImpl.this.mainViewModelProvider);
                map.put(PrivacyViewModel.class, MainActivitySubcomponentImpl.this.privacyViewModelProvider);
                map.put(PasswordResetViewModel.class, passwordResetViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.vmFactory = new ViewModelFactory(viewModelProviders);
            }
        }

        /**
         * Passes null for the marker argument because this injector's constructor declares one.
         */
        public final class ProfilePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory<ProfilePasswordFragment> {
            public ProfilePasswordFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<ProfilePasswordFragment> create(ProfilePasswordFragment fragment) {
                Objects.requireNonNull(fragment);
                return new ProfilePasswordFragmentSubcomponentImpl(fragment, null);
            }
        }

        /**
         * Gives ProfileFragment no ViewModelFactory. Its presenter field receives the
         * LoginRepository itself.
         */
        public final class ProfileFragmentSubcomponentImpl implements AndroidInjector<ProfileFragment> {
            public ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}

            @Override
            public void inject(ProfileFragment fragment) {
                // This calls get() on a DoubleCheck provider. The first call anywhere builds the
                // auth repository, and every later ProfileFragment receives that same instance.
                fragment.presenter = AppComponent.this.authRepositoryProvider.get();
            }
        }

        public final class ProfileFragmentSubcomponentFactory implements AndroidInjector.Factory<ProfileFragment> {
            public ProfileFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<ProfileFragment> create(ProfileFragment fragment) {
                Objects.requireNonNull(fragment);
                return new ProfileFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * GlobalFragment under MainActivity also needs the splash ViewModel. This injector
         * rebuilds the splash use case chain from the outer singletons and reuses only the
         * activity's checkSessionUseCaseProvider.
         */
        public final class GlobalFragmentSubcomponentImpl implements AndroidInjector<GlobalFragment> {
            public Provider<FetchAppConfig> getAppConfigUseCaseProvider;
            public Provider<RegisterDevice> registerDeviceUseCaseProvider;
            public Provider<CheckUserTosUseCase> getUserProfileUseCaseProvider;
            public Provider<IsTutorialShown> checkTutorialUseCaseProvider;
            public Provider<SaveReceivedTokenUseCase> getSessionUseCaseProvider;
            public Provider<DeleteCacheUseCase> clearDatabaseUseCaseProvider;
            public Provider<GetAppConfigUseCase> refreshAppConfigUseCaseProvider;
            public Provider<GetDeviceUseCase> unregisterDeviceUseCaseProvider;
            public Provider<LogOutUseCase> signOutUseCaseProvider;
            public Provider<PerformLogOutUseCase> logoutUseCaseProvider;
            public Provider<SplashViewModel> splashViewModelProvider;

            /**
             * Follows the splash section of the login constructor in the same dependency order:
             * logout after unregister and sign-out, and the ViewModel last.
             */
            public GlobalFragmentSubcomponentImpl(GlobalFragment fragment, InterceptorFactory unused) {
                ClientProvider clientProvider = ClientProvider.InstanceHolder.INSTANCE;
                getAppConfigUseCaseProvider =
                        new GetAppConfigUseCaseFactory(appConfigRepositoryProvider, appConfigMapperProvider, clientProvider);
                registerDeviceUseCaseProvider =
                        new RegisterDeviceUseCaseFactory(deviceRepositoryProvider, deviceMapperProvider, clientProvider);
                getUserProfileUseCaseProvider = new ItemRepositoryProvider(userRepositoryProvider, userMapperProvider);
                checkTutorialUseCaseProvider = new CheckTutorialUseCaseFactory(tutorialRepositoryProvider, clientProvider);
                getSessionUseCaseProvider = new GetSessionUseCaseFactory(authRepositoryProvider, sessionMapperProvider);
                clearDatabaseUseCaseProvider = new DatabaseDaoProvider(appDatabaseProvider, clientProvider);
                refreshAppConfigUseCaseProvider =
                        new RefreshAppConfigUseCaseFactory(appConfigRepositoryProvider, clientProvider);
                unregisterDeviceUseCaseProvider =
                        new LocalSourceProvider(deviceRepositoryProvider, clientProvider);
                signOutUseCaseProvider =
                        new ApiRepositoryProvider(authRepositoryProvider, deviceMapperProvider, clientProvider);
                logoutUseCaseProvider =
                        new CombinedRepositoryProvider(unregisterDeviceUseCaseProvider, signOutUseCaseProvider, clientProvider);
                // Uses the enclosing activity's session check rather than one of its own. It is
                // the only input here not created in this constructor.
                splashViewModelProvider = AuthScreenFactory.create(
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

            /**
             * Three-entry map: the activity's main and privacy ViewModels plus this injector's
             * splash ViewModel, written to the fragment's factory field. The login-side injector
             * for this class provides SessionViewModel and SplashViewModel instead.
             */
            @Override
            public void inject(GlobalFragment fragment) {
                Map map = CommonUtils.newLinkedHashMapWithExpectedSize(3);
                map.put(CreateSubscriptionViewModel.class, MainActivitySubcomponentImpl.this.mainViewModelProvider);
                map.put(PrivacyViewModel.class, MainActivitySubcomponentImpl.this.privacyViewModelProvider);
                map.put(SplashViewModel.class, splashViewModelProvider);
                Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                fragment.factory = new ViewModelFactory(viewModelProviders);
            }
        }

        /**
         * Factory for the main-activity GlobalFragment injector. Each create builds a new
         * injector, and with it a new splash provider chain.
         */
        public final class GlobalFragmentSubcomponentFactory implements AndroidInjector.Factory<GlobalFragment> {
            public GlobalFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<GlobalFragment> create(GlobalFragment fragment) {
                Objects.requireNonNull(fragment);
                return new GlobalFragmentSubcomponentImpl(fragment, null);
            }
        }

        /**
         * PrivacyDialogFragment receives the shared two-entry factory, which includes the
         * PrivacyViewModel entry.
         */
        public final class PrivacyDialogFragmentSubcomponentImpl implements AndroidInjector<PrivacyDialogFragment> {
            public PrivacyDialogFragmentSubcomponentImpl(PrivacyDialogFragment fragment) {}

            @Override
            public void inject(PrivacyDialogFragment fragment) {
                fragment.factory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        /**
         * Rejects a null PrivacyDialogFragment and returns a new injector.
         */
        public final class PrivacyDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<PrivacyDialogFragment> {
            public PrivacyDialogFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<PrivacyDialogFragment> create(PrivacyDialogFragment fragment) {
                Objects.requireNonNull(fragment);
                return new PrivacyDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * CreateSubscriptionFragment receives the same two-entry factory in its factory field.
         */
        public final class CreateSubscriptionFragmentSubcomponentImpl implements AndroidInjector<CreateSubscriptionFragment> {
            public CreateSubscriptionFragmentSubcomponentImpl(CreateSubscriptionFragment fragment) {}

            @Override
            public void inject(CreateSubscriptionFragment fragment) {
                fragment.factory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class CreateSubscriptionFragmentSubcomponentFactory
                implements AndroidInjector.Factory<CreateSubscriptionFragment> {
            public CreateSubscriptionFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<CreateSubscriptionFragment> create(CreateSubscriptionFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CreateSubscriptionFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * CenterItemFragment likewise gets the two-entry factory.
         */
        public final class CenterItemFragmentSubcomponentImpl implements AndroidInjector<CenterItemFragment> {
            public CenterItemFragmentSubcomponentImpl(CenterItemFragment fragment) {}

            @Override
            public void inject(CenterItemFragment fragment) {
                fragment.factory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class CenterItemFragmentSubcomponentFactory implements AndroidInjector.Factory<CenterItemFragment> {
            public CenterItemFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<CenterItemFragment> create(CenterItemFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CenterItemFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * EvteNorFragment takes the factory in a field named viewModelFactory.
         */
        public final class EvteNorFragmentSubcomponentImpl implements AndroidInjector<EvteNorFragment> {
            public EvteNorFragmentSubcomponentImpl(EvteNorFragment fragment) {}

            @Override
            public void inject(EvteNorFragment fragment) {
                fragment.viewModelFactory = MainActivitySubcomponentImpl.buildViewModelFactory(MainActivitySubcomponentImpl.this);
            }
        }

        public final class EvteNorFragmentSubcomponentFactory implements AndroidInjector.Factory<EvteNorFragment> {
            public EvteNorFragmentSubcomponentFactory(InterceptorFactory unused) {}

            @Override
            public AndroidInjector<EvteNorFragment> create(EvteNorFragment fragment) {
                Objects.requireNonNull(fragment);
                return new EvteNorFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Creates a new MainActivitySubcomponentImpl per activity. Use case and ViewModel providers
     * are therefore per activity, while repositories stay shared through the outer component.
     */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
        public MainActivitySubcomponentFactory(InterceptorFactory unused) {}

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            Objects.requireNonNull(activity);
            return new MainActivitySubcomponentImpl(activity, null);
        }
    }
}
