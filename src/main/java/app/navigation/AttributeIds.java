/*
 * Exposes one public constant, attributeIds, an array of three fixed ints.
 */
package app.navigation;

public final class AttributeIds {
    public static final int[] attributeIds = {2130969054, 2130969441, 2130969536};
}
