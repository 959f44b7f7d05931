// Stands in for ComponentActivity's result registry under its shrunk name (e.l): the registry of one activity.
package e;

public class l extends h.i_2 {
}
