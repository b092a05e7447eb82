/*
 * Declares an empty class; it holds no state and defines no actions.
 */
package admission.observers;

public class AdmissionFragmentDirections {
}
