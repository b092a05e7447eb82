/*
 * Supplies a new ImageRepositoryImpl on each get(), wrapping whatever ImageUploadService the
 * injected provider returns at that moment.
 */
package app.branch.di;

import app.data.remote.ImageUploadService;

import javax.inject.Provider;

public final class SingleInputFactory implements Provider {
  public final Provider<ImageUploadService> sourceProvider;

  public SingleInputFactory(Provider<ImageUploadService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return new ImageRepositoryImpl(sourceProvider.get());
  }
}
