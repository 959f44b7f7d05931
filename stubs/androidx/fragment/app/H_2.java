// Stands in for R8's short name of androidx.fragment.app.Fragment: the same fragment, under the name the shrunk files use.
package androidx.fragment.app;

public class H_2 extends Fragment {
}
