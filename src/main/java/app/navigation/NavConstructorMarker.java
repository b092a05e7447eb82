package app.navigation;

// Empty type; serves only as a constructor parameter of GlobalFragment2Directions.
public class NavConstructorMarker {
}
