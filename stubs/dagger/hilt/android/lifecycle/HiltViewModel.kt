// Stands in for hilt-android's dagger.hilt.android.lifecycle.HiltViewModel (AAR with resources): the marker annotation only.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
annotation class HiltViewModel
