// Stands in for the analytics KTX holder (shrunk a7.a_2): a is the shared FirebaseAnalytics, b its lock.
package a7;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();
}
