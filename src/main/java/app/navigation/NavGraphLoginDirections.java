package app.navigation;

import androidx.annotation.NonNull;

/**
 * Global actions of nav_graph_login.
 */
public class NavGraphLoginDirections {
    private NavGraphLoginDirections() {
    }

    /** action_global_globalFragment2: the same global dialog, in the login graph. */
    @NonNull
    public static GlobalFragment2Directions actionGloballyMainToLogin() {
        return new GlobalFragment2Directions();
    }
}
