package app.auth.token;

import android.content.Context;

import com.beldavik.apilates.R;

import data.json.JsonMoshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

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
        // The base URL comes from resources. Retrofit.Builder.baseUrl throws
        // IllegalArgumentException for a malformed URL or one that does not end in /.
        String stringUrl = context.getString(R.string.api_url);
        // Lenient, not failing on unknown properties, serializing nulls.
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(stringUrl).client(provideOkHttpClient)
                .addConverterFactory(new PlainTextConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(JsonMoshi.INSTANCE.getMoshi()).asLenient().withNullSerialization()).build();
        return retrofit2;
    }
}
