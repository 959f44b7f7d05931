// Stands in for dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl (R8 name J8.h_2).
package J8;

public final class h_2 {
}
