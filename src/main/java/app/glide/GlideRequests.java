/*
 * Subclasses Glide's RequestManager so that the requests it starts are GlideRequest builders and
 * its stored default options are GlideOptions. The base asBitmap and asDrawable go through as,
 * which builds each GlideRequest, and that is what lets their casts here succeed.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

  public GlideRequests(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> load(Uri resourceUri) {
    return (GlideRequest<Drawable>) asDrawable().load(resourceUri);
  }

  @Override
  protected void setRequestOptions(RequestOptions options) {
    // A plain RequestOptions is copied onto a new GlideOptions, so the options stored in the
    // manager are a GlideOptions in both branches.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().applyOptions(options));
    }
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Makes the same asDrawable().load call as load(Uri), under its own name.
   */
  public GlideRequest<Drawable> loadUri(Uri resourceUri) {
    return (GlideRequest<Drawable>) asDrawable().load(resourceUri);
  }
}
