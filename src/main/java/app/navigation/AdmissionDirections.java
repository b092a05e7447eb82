/*
 * Represents one navigation action whose destination is the fixed resource id from getActionId,
 * with its arguments kept in a string-keyed map until navigation asks for them. The constructor
 * fills three string keys, setAction adds an optional fourth, and getArguments copies each present
 * key into a Bundle under the same name. The getters, equals, hashCode and toString all read the
 * same map, so anything put into it, through the setter or directly through the public field,
 * shows up in all of them.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.beldavik.apilates.R;
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class AdmissionDirections implements NavDirections {
    /**
     * Keys match the Bundle keys, and presence matters as well as value: a key stored with null is
     * written to the Bundle and compared in equals differently from an absent key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AdmissionDirections(String evteNorId, String admissionId,
            String ticketId, DirectionsMarker marker) {
        // All three ids are stored as given, nulls included, so every instance from this
        // constructor has the three keys and getArguments writes them, possibly as null strings.
        this.arguments.put("evteNorId", evteNorId);
        this.arguments.put("admissionId", admissionId);
        this.arguments.put("ticketId", ticketId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("evteNorId")) {
            String evteNorId = (String) arguments.get("evteNorId");
            __outBundle.putString("evteNorId", evteNorId);
        }
        if (arguments.containsKey("admissionId")) {
            String admissionId = (String) arguments.get("admissionId");
            __outBundle.putString("admissionId", admissionId);
        }
        if (arguments.containsKey("ticketId")) {
            String ticketId = (String) arguments.get("ticketId");
            __outBundle.putString("ticketId", ticketId);
        }
        if (arguments.containsKey("action")) {
            AdmissionFragment.Action action = (AdmissionFragment.Action) arguments.get("action");
            // The branch depends on what AdmissionFragment.Action implements, which is fixed at
            // compile time, so in a given build every non-null action takes the same path; a null
            // value goes to putParcelable regardless, since casting null cannot fail.
            if (Parcelable.class.isAssignableFrom(AdmissionFragment.Action.class) || action == null) {
                __outBundle.putParcelable("action", (Parcelable) Parcelable.class.cast(action));
            } else if (Serializable.class.isAssignableFrom(AdmissionFragment.Action.class)) {
                __outBundle.putSerializable("action", (Serializable) Serializable.class.cast(action));
            } else {
                // Thrown only while the Bundle is built, not when setAction stores the value.
                throw new UnsupportedOperationException(AdmissionFragment.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_admissionFragment;
    }

    @SuppressWarnings("unchecked")
    public String getEvteNorId() {
        return (String) arguments.get("evteNorId");
    }

    @SuppressWarnings("unchecked")
    public String getAdmissionId() {
        return (String) arguments.get("admissionId");
    }

    @SuppressWarnings("unchecked")
    public String getTicketId() {
        return (String) arguments.get("ticketId");
    }

    @SuppressWarnings("unchecked")
    public AdmissionFragment.Action getAction() {
        return (AdmissionFragment.Action) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals this one; the action id
        // needs no check of its own because it is constant for the class.
        if (object == null || AdmissionDirections.class != object.getClass()) {
            return false;
        }
        AdmissionDirections that = (AdmissionDirections) object;
        // Presence is compared before value for each key, so an absent action and an action stored
        // as null differ here even though getAction returns null for both.
        if (arguments.containsKey("evteNorId") != that.arguments.containsKey("evteNorId")) {
            return false;
        }
        if (getEvteNorId() != null ? !getEvteNorId().equals(that.getEvteNorId()) : that.getEvteNorId() != null) {
            return false;
        }
        if (arguments.containsKey("admissionId") != that.arguments.containsKey("admissionId")) {
            return false;
        }
        if (getAdmissionId() != null ? !getAdmissionId().equals(that.getAdmissionId()) : that.getAdmissionId() != null) {
            return false;
        }
        if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
            return false;
        }
        if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
            return false;
        }
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence is not hashed. With all strings null and no action, result goes 1, 31, 961,
        // 29791, 923521 and ends at 28629151 plus the action id.
        int result = 1;
        result = 31 * result + (getEvteNorId() != null ? getEvteNorId().hashCode() : 0);
        result = 31 * result + (getAdmissionId() != null ? getAdmissionId().hashCode() : 0);
        result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalAdmissionFragment(actionId=" + getActionId() + "){"
            + "evteNorId=" + getEvteNorId()
            + ", admissionId=" + getAdmissionId()
            + ", ticketId=" + getTicketId()
            + ", action=" + getAction()
            + "}";
    }

    @SuppressWarnings("unchecked")
    public AdmissionDirections setAction(AdmissionFragment.Action action) {
        if (action == null) {
            // A key put through this setter never holds null; a second call overwrites the first,
            // and returning this allows chaining after the constructor.
            throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("action", action);
        return this;
    }
}
