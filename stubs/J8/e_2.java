// Stands in for dagger.hilt.android.components.ViewModelComponent (R8 name J8.e_2), a marker of the component that implements it.
package J8;

public interface e_2 {
}
