/*
 * An empty class with no fields or methods, holding no state or behaviour.
 */
package app.connectivity;

public class ApiModule {
}
