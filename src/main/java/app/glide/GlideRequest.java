package app.glide;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import e.e.a.g;
import e.e.a.h;
import e.e.a.i;
import e.e.a.m.l;
import e.e.a.m.m;
import e.e.a.m.r;
import e.e.a.m.t.k;
import e.e.a.q.e_2;
import e.e.a.q.f;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import app.util.LiveDataExtensions;

/**
 * This class narrows each inherited builder result to GlideRequest so that chains stay typed.
 */
public class GlideRequest<TranscodeType> extends h<TranscodeType> implements Cloneable {

  public GlideRequest(e.e.a.c glide, i requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public e.e.a.q.a B(r transformation) {
    return (GlideRequest) C(transformation, true);
  }

  @Override
  public e.e.a.q.a F(boolean value) {
    return (GlideRequest) super.F(value);
  }

  @Override
  public h G(e_2 requestListener) {
    return (GlideRequest) super.G(requestListener);
  }

  @Override
  public h H_2(e.e.a.q.a options) {
    return (GlideRequest) super.H_2(options);
  }

  @Override
  public h P(Drawable drawable) {
    return (GlideRequest) S(drawable).H_2(f.H(k.b));
  }

  @Override
  public h Q(Uri uri) {
    return (GlideRequest) S(uri);
  }

  @Override
  public h R(Object model) {
    return (GlideRequest) S(model);
  }

  @Override
  public h U(float sizeMultiplier) {
    return (GlideRequest) super.U(sizeMultiplier);
  }

  public GlideRequest<TranscodeType> applyRequestOptions(e.e.a.q.a<?> options) {
    return (GlideRequest<TranscodeType>) super.H_2(options);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  public GlideRequest<TranscodeType> loadUri(Uri uri) {
    return (GlideRequest<TranscodeType>) S(uri);
  }

  /**
   * Loads the model and attaches a signature built from this package's version key and the current
   * night mode. Requests for the same model therefore differ whenever either of those changes.
   */
  public GlideRequest<TranscodeType> withAppVersionSignature(Integer model) {
    h requestBuilder = S(model);
    Context context = this.q2;
    int ignored = e.e.a.r.a.d;
    ConcurrentMap<String, l> versionKeys = e.e.a.r.b.a;
    // Reuses or creates the version key cached for this package.
    String packageName = context.getPackageName();
    l key = e.e.a.r.b.a.get(packageName);
    if (key == null) {
      PackageInfo packageInfo;
      try {
        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException exception) {
        Log.e("AppVersionSignature",
            LiveDataExtensions.newBuilder("Cannot resolve info for").append(context.getPackageName()).toString(),
            exception);
        packageInfo = null;
      }
      // If package info cannot be read, a random UUID replaces the version code. The stored key
      // then matches no version string.
      String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
      e.e.a.r.d created = new e.e.a.r.d(version);
      // putIfAbsent keeps whichever key another thread stored first, so all callers for a package
      // share one key. The new key is used only when nothing was stored yet.
      key = e.e.a.r.b.a.putIfAbsent(packageName, created);
      if (key == null) {
        key = created;
      }
    }
    // 0x30 is Configuration.UI_MODE_NIGHT_MASK, which keeps only the night bits: 0x20 for night
    // and 0x10 for day. Day and night requests therefore get different signatures.
    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
    e.e.a.r.a signature = new e.e.a.r.a(nightMode, key);
    return (GlideRequest) requestBuilder.H_2((f) new f().x(signature));
  }

  public GlideRequest<TranscodeType> placeholderDrawable(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.s(drawable);
  }

  @Override
  public e.e.a.q.a a(e.e.a.q.a options) {
    return (GlideRequest) super.H_2(options);
  }

  public GlideRequest<TranscodeType> thumbnailScale(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.U(sizeMultiplier);
  }

  @Override
  public e.e.a.q.a d_5() {
    // Returns the typed clone, so copies made through the base method stay GlideRequest.
    return clone();
  }

  @Override
  public e.e.a.q.a e(Class resourceClass) {
    return (GlideRequest) super.e(resourceClass);
  }

  @Override
  public e.e.a.q.a f(k diskCacheStrategy) {
    return (GlideRequest) super.f(diskCacheStrategy);
  }

  @Override
  public e.e.a.q.a g(e.e.a.m.v.c.l strategy) {
    return (GlideRequest) super.g(strategy);
  }

  @Override
  public e.e.a.q.a h(int resourceId) {
    return (GlideRequest) super.h(resourceId);
  }

  @Override
  public e.e.a.q.a i(Drawable drawable) {
    return (GlideRequest) super.i(drawable);
  }

  @Override
  public e.e.a.q.a j(int resourceId) {
    return (GlideRequest) super.j(resourceId);
  }

  @Override
  public e.e.a.q.a k(Drawable drawable) {
    return (GlideRequest) super.k(drawable);
  }

  @Override
  public e.e.a.q.a m() {
    // Sets the base class flag directly and returns this instance.
    j2 = true;
    return this;
  }

  @Override
  public e.e.a.q.a n() {
    return (GlideRequest) super.n();
  }

  @Override
  public e.e.a.q.a o() {
    return (GlideRequest) super.o();
  }

  @Override
  public e.e.a.q.a p() {
    return (GlideRequest) super.p();
  }

  @Override
  public e.e.a.q.a r(int width, int height) {
    return (GlideRequest) super.r(width, height);
  }

  @Override
  public e.e.a.q.a s(Drawable drawable) {
    return (GlideRequest) super.s(drawable);
  }

  @Override
  public e.e.a.q.a u(g priority) {
    return (GlideRequest) super.u(priority);
  }

  @Override
  public e.e.a.q.a w(m option, Object value) {
    return (GlideRequest) super.w(option, value);
  }

  @Override
  public e.e.a.q.a x(l signature) {
    return (GlideRequest) super.x(signature);
  }

  @Override
  public e.e.a.q.a y(float value) {
    return (GlideRequest) super.y(value);
  }

  @Override
  public e.e.a.q.a z(boolean value) {
    return (GlideRequest) super.z(value);
  }
}
