/*
 * Supplies a new SubscriptionRepositoryImpl on each get() call, built from one SubscriptionService
 * and one SuscriptionDao taken from the injected providers.
 */
package app.branch.di;

import app.data.local.dao.SuscriptionDao;
import app.data.remote.SubscriptionService;

import javax.inject.Provider;

public final class PairFactory implements Provider {
  public final Provider<SubscriptionService> leftProvider;

  public final Provider<SuscriptionDao> helperProvider;

  public PairFactory(Provider<SubscriptionService> leftProvider,
      Provider<SuscriptionDao> helperProvider) {
    this.leftProvider = leftProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    // As a raw Provider, this returns the instance typed as Object, so callers must cast it.
    return new SubscriptionRepositoryImpl(leftProvider.get(), helperProvider.get());
  }
}
