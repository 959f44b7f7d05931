// Stands in for dagger.hilt.android.ActivityComponentManager.ActivityComponentBuilderEntryPoint (R8 name K8.e_2), a marker of the component that implements it.
package K8;

public interface e_2 {
}
