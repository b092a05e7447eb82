/*
 * Carries a required array of gallery slides and an optional int index for a fixed navigation
 * action id. The constructor rejects a null array and stores the array reference itself in the
 * map; getArguments writes it with putParcelableArray and adds the index only if its key is
 * present.
 */
package app.navigation;

import android.os.Bundle;

import com.beldavik.apilates.R;
import com.beldavik.old.core.presentation.helper.GallerySlide;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public class ZoomableActivityDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ZoomableActivityDirections(GallerySlide[] slides, DirectionsMarker marker) {
        if (slides == null) {
            throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
        }
        // The map holds this same array object, so element changes the caller makes afterwards
        // show up through getSlides.
        this.arguments.put("slides", slides);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("slides")) {
            GallerySlide[] slides = (GallerySlide[]) arguments.get("slides");
            __outBundle.putParcelableArray("slides", slides);
        }
        if (arguments.containsKey("index")) {
            int index = (int) arguments.get("index");
            __outBundle.putInt("index", index);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_zoomableActivity;
    }

    @SuppressWarnings("unchecked")
    public GallerySlide[] getSlides() {
        return (GallerySlide[]) arguments.get("slides");
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
        // Precondition: the index key must be present, because an absent key's null cannot be
        // unboxed to int and throws NullPointerException.
        return (int) arguments.get("index");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ZoomableActivityDirections.class != object.getClass()) {
            return false;
        }
        ZoomableActivityDirections that = (ZoomableActivityDirections) object;
        if (arguments.containsKey("slides") != that.arguments.containsKey("slides")) {
            return false;
        }
        // Array equals is reference identity, so two distinct arrays with the same slides compare
        // unequal here, while hashCode hashes contents; equal instances still hash equally.
        if (getSlides() != null ? !getSlides().equals(that.getSlides()) : that.getSlides() != null) {
            return false;
        }
        if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
            return false;
        }
        if (arguments.containsKey("index") && getIndex() != that.getIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + Arrays.hashCode(getSlides());
        // The containsKey guard keeps the unboxing getter off an absent key; index 2 adds 2, and
        // an unset index adds 0, the same as index 0.
        result = 31 * result + (arguments.containsKey("index") ? getIndex() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // slides prints as the array's default type-and-identity string rather than its elements,
        // and index is read raw so an unset index prints null.
        return "ActionGlobalZoomableActivity(actionId=" + getActionId() + "){"
            + "slides=" + getSlides()
            + ", index=" + arguments.get("index")
            + "}";
    }
}
