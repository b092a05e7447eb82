/*
 * Holds the zoomable gallery screen's navigation arguments in a string-keyed map that fromBundle
 * fills from a Bundle. The "slides" array is required and must be non-null, and the "index" int is
 * optional. The getters, equals, hashCode and toString all read the values back through that map.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import com.beldavik.old.core.presentation.helper.GallerySlide;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

import app.util.LiveDataExtensions;

public class ZoomableActivityArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ZoomableActivityArgs fromBundle(Bundle bundle) {
    ZoomableActivityArgs __result = new ZoomableActivityArgs();
    if (LiveDataExtensions.hasArgument(ZoomableActivityArgs.class, bundle, "slides")) {
      GallerySlide[] slides;
      // The bundle returns a Parcelable[], so each element is copied into a new GallerySlide[] of
      // the same length. An element of any other type makes System.arraycopy throw
      // ArrayStoreException.
      Parcelable[] __array = bundle.getParcelableArray("slides");
      if (__array != null) {
        slides = new GallerySlide[__array.length];
        System.arraycopy(__array, 0, slides, 0, __array.length);
      } else {
        slides = null;
      }
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slides", slides);
    } else {
      throw new IllegalArgumentException("Required argument \"slides\" is missing and does not have an android:defaultValue");
    }
    // Without this key the map gets no "index" entry, and equals treats that as different from an
    // explicit index of 0.
    if (bundle.containsKey("index")) {
      int index;
      index = bundle.getInt("index");
      __result.arguments.put("index", index);
    }
    return __result;
  }

  public GallerySlide[] getSlides() {
    return (GallerySlide[]) arguments.get("slides");
  }

  /**
   * This unboxes the stored Integer, or returns 0 (as Bundle.getInt does) if "index" was not in
   * the bundle.
   */
  public int getIndex() {
    Object index = arguments.get("index");
    return index != null ? (int) index : 0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || ZoomableActivityArgs.class != object.getClass()) {
      return false;
    }
    ZoomableActivityArgs that = (ZoomableActivityArgs) object;
    // Presence is compared before the values, so objects with the same values still differ if only
    // one holds the key.
    if (arguments.containsKey("slides") != that.arguments.containsKey("slides")) {
      return false;
    }
    if (getSlides() != null ? !getSlides().equals(that.getSlides()) : that.getSlides() != null) {
      return false;
    }
    if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode gives 0 for a null array. For example, null slides and index 2 give 31 * (31
    // * 1 + 0) + 2 = 963.
    result = 31 * result + Arrays.hashCode(getSlides());
    result = 31 * result + getIndex();
    return result;
  }

  @Override
  public String toString() {
    return LiveDataExtensions.newBuilder("ZoomableActivityArgs{slides=")
        .append(getSlides())
        .append(", index=").append(getIndex())
        .append("}").toString();
  }
}
