/*
 * Empty holder type, taken as the last constructor parameter by the action class.
 */
package app.navigation.account;

public class AccountFragmentDirections {
}
