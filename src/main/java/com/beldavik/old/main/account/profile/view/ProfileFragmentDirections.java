/*
 * Builds the navigation actions that leave the profile screen for two destinations. Each is a
 * NavDirections object pairing an action id with an argument map. The static factories are the way
 * in, since each action class's constructor is private. The factory checks and stores the required
 * arguments, optional ones are added through setters that return the same object for chaining, and
 * getArguments copies whatever was stored into a fresh Bundle when navigation asks for it.
 */
package com.beldavik.old.main.account.profile.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.apilates.R;

import java.util.HashMap;

public class ProfileFragmentDirections {
    private ProfileFragmentDirections() {
    }

    @NonNull
    public static ActionProfileFragmentToEvteNorListFragment actionProfileFragmentToEvteNorListFragment(
            int nextActionId, @NonNull String title) {
        return new ActionProfileFragmentToEvteNorListFragment(nextActionId, title);
    }

    @NonNull
    public static ActionProfileFragmentToProfileCalendarFragment actionProfileFragmentToProfileCalendarFragment(
            @NonNull String suscriptionId) {
        return new ActionProfileFragmentToProfileCalendarFragment(suscriptionId);
    }

    public static class ActionProfileFragmentToEvteNorListFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. The keys present here decide which entries
         * getArguments writes, so an argument never set is absent from the Bundle rather than
         * written as a default.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionProfileFragmentToEvteNorListFragment(int nextActionId, @NonNull String title) {
            this.arguments.put("nextActionId", nextActionId);
            // @NonNull is not enforced at runtime for Java callers. A null title therefore fails
            // here, at the factory call, instead of reaching the destination.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionProfileFragmentToEvteNorListFragment setFilterByStripe(boolean filterByStripe) {
            // Optional argument. If this is never called, the Bundle gets no filterByStripe entry
            // at all.
            this.arguments.put("filterByStripe", filterByStripe);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("nextActionId")) {
                // The constructor boxed this as an Integer, so the unboxing cast cannot fail for
                // values this class stored.
                int nextActionId = (int) arguments.get("nextActionId");
                __result.putInt("nextActionId", nextActionId);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("filterByStripe")) {
                boolean filterByStripe = (boolean) arguments.get("filterByStripe");
                __result.putBoolean("filterByStripe", filterByStripe);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_profileFragment_to_evteNorListFragment;
        }
    }

    public static class ActionProfileFragmentToProfileCalendarFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionProfileFragmentToProfileCalendarFragment(@NonNull String suscriptionId) {
            // Same check as for the other action's title: a null id fails at creation with
            // IllegalArgumentException.
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("suscriptionId")) {
                String suscriptionId = (String) arguments.get("suscriptionId");
                __result.putString("suscriptionId", suscriptionId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_profileFragment_to_profileCalendarFragment;
        }
    }
}
