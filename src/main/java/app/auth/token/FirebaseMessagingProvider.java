/*
 * Hands out the FirebaseMessaging instance. getInstance is called while holding the
 * FirebaseMessaging class lock, and SingletonHolder gives one shared provider, created when the
 * holder is first used.
 */
package app.auth.token;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class FirebaseMessagingProvider implements Provider {

  public static final class SingletonHolder {
    public static final FirebaseMessagingProvider INSTANCE = new FirebaseMessagingProvider();
  }

  @Override public Object get() {
    FirebaseMessaging firebaseMessaging;
    synchronized (FirebaseMessaging.class) {
      firebaseMessaging = FirebaseMessaging.getInstance();
    }
    return firebaseMessaging;
  }
}
