package app.auth.token;

import javax.inject.Provider;

import app.data.remote.ImageUploadService;

import p0.a0;

public final class ImageServiceProvider implements Provider {
    public final Provider<a0> retrofitProvider;

    public ImageServiceProvider(Provider<a0> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        a0 retrofit = this.retrofitProvider.get();
        ImageUploadService create = retrofit.b(ImageUploadService.class);
        // Returns retrofit.b(ImageUploadService.class). A null result throws NullPointerException
        // here, so the non-@Nullable contract never hands out null.
        if (create != null) {
            return create;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
