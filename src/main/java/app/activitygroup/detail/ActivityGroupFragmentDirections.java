package app.activitygroup.detail;

/**
 * Holds no state. ActionActivityGroupFragmentToActivityFragment takes one as a parameter it
 * ignores.
 */
public class ActivityGroupFragmentDirections {
}
