// Stands in for dagger.hilt.android.ActivityRetainedComponent (R8 name K8.a_2), a marker of the component that implements it.
package K8;

public interface a_2 {
}
