package app.navigation;

// Empty type; serves only as the last constructor parameter of the global action classes here.
public class DirectionsMarker {
}
