package app.glide;

import android.content.Context;


import com.bumptech.glide.Glide;

/**
 * The app's typed entry to Glide, as Glide's annotation processor writes it for the app's
 * AppGlideModule (AppNameGlideModule). Only the members the app calls.
 *
 * <p>The casts hold because GeneratedAppGlideModuleImpl installs a RequestManagerFactory that
 * builds every RequestManager as a GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
