package app.navigation;

import androidx.annotation.NonNull;

/**
 * Global actions of nav_graph_main.
 */
public class NavGraphMainDirections {
    private NavGraphMainDirections() {
    }

    /** action_global_globalFragment: the global dialog that logs out or shows the invalid key dialog. */
    @NonNull
    public static GlobalFragmentDirections actionGloballyMainToLogin() {
        return new GlobalFragmentDirections();
    }
}
