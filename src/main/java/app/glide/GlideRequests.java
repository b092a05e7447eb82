package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.e.a.h;
import e.e.a.i;
import e.e.a.n.l;
import e.e.a.n.q;
import e.e.a.q.f;

public class GlideRequests extends i {

  public GlideRequests(
      e.e.a.c glide,
      l lifecycle,
      q requestTracker,
      Context context) {
    super(glide, lifecycle, requestTracker, context);
  }

  @Override
  public h l(Class resourceClass) {
    // Every request built here is a GlideRequest, and the casts in the other methods rely on that.
    return new GlideRequest<>(c, this, resourceClass, d);
  }

  @Override
  public h m() {
    return (GlideRequest) l(Bitmap.class).H_2(i.a2);
  }

  @Override
  public h q(Uri resourceUri) {
    return (GlideRequest) n().Q(resourceUri);
  }

  @Override
  public void t(f options) {
    // Stored options are always kept as GlideOptions. Options of any other type are first copied
    // onto a fresh GlideOptions.
    if (options instanceof GlideOptions) {
      super.t(options);
    } else {
      super.t(new GlideOptions().applyOptions(options));
    }
  }

  @Override
  public GlideRequest<Drawable> n() {
    return (GlideRequest<Drawable>) super.n();
  }

  public GlideRequest<Drawable> loadUri(Uri resourceUri) {
    return (GlideRequest<Drawable>) n().Q(resourceUri);
  }
}
