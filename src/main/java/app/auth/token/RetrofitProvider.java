package app.auth.token;

import android.content.Context;

import com.beldavik.apilates.R;

import data.json.JsonMoshi;

import e.w.a.c0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import p0.a0;
import p0.s;
import p0.w;

public final class RetrofitProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    // Builds the Retrofit instance for the API base URL with a Moshi converter
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        OkHttpClient provideOkHttpClient = this.okHttpClientProvider.get();
        w platform = w.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The base URL comes from resources. HttpUrl.get throws IllegalArgumentException for a
        // malformed URL.
        String stringUrl = context.getString(R.string.api_url);
        Objects.requireNonNull(stringUrl, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(stringUrl);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The base URL must end in a slash. A path of /api/ gives the segments [api, ""] and
        // passes; a path of /api gives [api] and is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        c0 moshi = JsonMoshi.moshi;
        Objects.requireNonNull(moshi, "moshi == null");
        converterFactories.add(new p0.f0.a.a(moshi, true, false, true));
        // The same executor goes to the p0.i adapter and to a0, so both see one callback executor.
        Executor defaultCallbackExecutor = platform.a();
        ArrayList callAdapterFactories2 = new ArrayList(callAdapterFactories);
        p0.i callAdapterFactory = new p0.i(defaultCallbackExecutor);
        // The order is fixed: caller-added factories first (none here), then p0.g.a only when
        // platform.a is set, then the executor-backed adapter.
        callAdapterFactories2.addAll(platform.a ? Arrays.asList(p0.g.a, callAdapterFactory) : Collections.singletonList(callAdapterFactory));
        // The capacity counts the leading p0.c, the Moshi factory and the optional s.a entry.
        ArrayList converterFactories2 = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // p0.c goes first, then the Moshi factory, then s.a only when platform.a is true.
        converterFactories2.add(new p0.c());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(s.a) : Collections.emptyList());
        a0 retrofit2 = new a0(provideOkHttpClient, baseUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), defaultCallbackExecutor, false);
        return retrofit2;
    }
}
