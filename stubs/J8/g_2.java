// Stands in for dagger.hilt.android.lifecycle.HiltViewModelFactory.ActivityEntryPoint (R8 name J8.g_2), a marker of the component that implements it.
package J8;

public interface g_2 {
}
