// Stands in for dagger.hilt.internal.GeneratedComponent (R8 name M8.a_2).
package M8;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
