package app.activitylist.nav;

// Marker type that only tells apart the constructor of ActionActivityListFragmentToActivityFragment.
public class ActivityListNavArgs {
}
