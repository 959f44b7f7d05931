// Stands in for dagger.hilt.android.components.ActivityComponent (R8 name J8.a_2), a marker of the component that implements it.
package J8;

public interface a_2 {
}
