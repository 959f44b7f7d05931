// Stands in for dagger.hilt.android.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint (R8 name K8.c_2), a marker of the component that implements it.
package K8;

public interface c_2 {
}
