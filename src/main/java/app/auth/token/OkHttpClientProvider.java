/*
 * Builds a new OkHttpClient on each get call. It has a disk cache in the app cache directory,
 * 31-second read and connect timeouts, and one AuthHeaderInterceptor. That interceptor receives
 * the default locale's country, the same Cache, the api_access_key string resource and an
 * AccessTokenSupplier made from the preferences and the token DAO.
 */
package app.auth.token;

import android.content.Context;

import com.beldavik.apilates.R;

import app.data.local.dao.AccessTokenDao;
import app.network.interceptors.AuthHeaderInterceptor;
import app.prefs2.CachedSerialPreferences;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<CachedSerialPreferences> prefManagerProvider;
    public final Provider<AccessTokenDao> accessTokenDaoProvider;

    public OkHttpClientProvider(Provider<Context> contextProvider, Provider<CachedSerialPreferences> prefManagerProvider, Provider<AccessTokenDao> accessTokenDaoProvider) {
        this.contextProvider = contextProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.accessTokenDaoProvider = accessTokenDaoProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        CachedSerialPreferences prefManager = this.prefManagerProvider.get();
        AccessTokenDao accessTokenDao = this.accessTokenDaoProvider.get();
        File toBuilder = context.getCacheDir();
        // Maximum cache size is 5 * 1024 * 1024 = 5,242,880 bytes.
        Cache cache = new Cache(toBuilder, 5 * 1024 * 1024);
        String builder = context.getString(R.string.api_access_key);
        // The supplier reads tokens through the given preferences and DAO, which come from their
        // providers on this call.
        AccessTokenSupplier getTokenSerial = new AccessTokenSupplier(prefManager, accessTokenDao);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // cache returns the same Builder, so cache2 and builder2 refer to one builder and the
        // interceptor lands on the client built below.
        OkHttpClient.Builder cache2 = builder2.cache(cache);
        builder2.readTimeout(31, TimeUnit.SECONDS);
        builder2.connectTimeout(31, TimeUnit.SECONDS);
        cache2.addInterceptor(new AuthHeaderInterceptor(country, cache, builder, getTokenSerial));
        OkHttpClient build = builder2.build();
        // Same non-null guard as the Retrofit service providers.
        if (build != null) {
            return build;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
