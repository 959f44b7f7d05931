// Stands in for AndroidX core's AccessibilityViewCommand.CommandArguments (R8 name H1.p_2): the arguments of an accessibility action.
package H1;

/**
 * Holds no Bundle, unlike AndroidX's CommandArguments, which carries the action's arguments
 * bundle.
 */
public class p_2 {
}
