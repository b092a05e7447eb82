package app.schedule.nav;

// Marker type that only tells apart the constructor of ActionScheduleFragmentToActivityFragment.
public class ScheduleNavArgs {
}
