/*
 * Implements MeasurementApi by wrapping each call in a task object and handing it to the wrapped
 * service's b method. Methods that return nothing only build and submit the task. Getters also
 * create an X_2, pass it into the task, read it back with d and a per-method number (10000, 500,
 * 50 or 5000), and convert it through X_2.f to the expected type. A null read is either returned
 * as is or replaced by 25, a locally made id, an empty map or an empty list.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;

import tracking.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsServiceAdapter implements MeasurementApi {

    /**
     * Every method submits its task through this service, and nextLongId also reads its b field
     * and increments its counter f.
     */
    public final l0_2 service;

    public AnalyticsServiceAdapter(l0_2 service) {
        this.service = service;
    }

    @Override
    public final int getIntProperty(String property) {
        l0_2 proxy = this.service;
        // getClass here only forces a NullPointerException when service is null, before any task
        // is built; every method opens this way.
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new u0_2(proxy, property, result));
        Integer integer = (Integer) X_2.f(result.d(10000), Integer.class);
        // A null from X_2.f becomes 25; otherwise the Integer is unboxed.
        return integer == null ? 25 : integer;
    }

    @Override
    public final long nextLongId() {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        // The five String and long getters all build t0_2 with the same arguments except the last
        // number, 0 to 4; this one uses 1.
        proxy.b(new t0_2(proxy, result, 1));
        Long id = (Long) X_2.f(result.d(500), Long.class);
        // No answer in time: fall back to a locally generated id.
        if (id == null) {
            long nanoTime = System.nanoTime();
            // Dereferences the service's b field only to throw NullPointerException if it is null,
            // before the seed is built.
            proxy.b.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            Random random = new Random(seed);
            // Pre-increments the service's counter, so successive fallbacks add 1, 2, 3 to their
            // random value; the long sum wraps on overflow, e.g. Long.MAX_VALUE plus 1 gives
            // Long.MIN_VALUE.
            long counter = (long) (++proxy.f);
            id = counter + random.nextLong();
        }
        return id;
    }

    @Override
    public final String getAppInstanceId() {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new t0_2(proxy, result, 4));
        return (String) X_2.f(result.d(500), String.class);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        l0_2 proxy = this.service;
        proxy.getClass();
        proxy.b(new o0_2(proxy, origin, name, bundle, 0));
    }

    @Override
    public final void beginAdExposure(String event) {
        l0_2 proxy = this.service;
        proxy.getClass();
        proxy.b(new s0_2(proxy, event, 0));
    }

    @Override
    public final void endAdExposure(String event) {
        l0_2 proxy = this.service;
        proxy.getClass();
        proxy.b(new s0_2(proxy, event, 1));
    }

    @Override
    public final String getGmpAppId() {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new t0_2(proxy, result, 2));
        return (String) X_2.f(result.d(50), String.class);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        l0_2 proxy = this.service;
        proxy.getClass();
        proxy.b(new q0_2(proxy, bundle, 0));
    }

    @Override
    public final Map getUserProperties(String origin, String propertyName, boolean includeInternal) {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new v0_2(proxy, origin, propertyName, includeInternal, result));
        BaseBundle bundle = result.d(5000);
        Map map;
        // A null or empty bundle yields Collections.emptyMap(), which rejects put, so callers must
        // not modify the result in that case.
        if (bundle != null && bundle.size() != 0) {
            map = new HashMap(bundle.size());
            // Only Double, Long and String values are copied.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Picks the map for accepted types and null for anything else; a bundle {a: 3L, b:
                // true, c: "x"} yields {a: 3L, c: "x"}.
                Map map2 = (value instanceof Double) || (value instanceof Long) || (value instanceof String) ? map : null;
                if (map2 == null) {
                    continue;
                }
                map2.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final String getCurrentScreenId() {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new t0_2(proxy, result, 0));
        return (String) X_2.f(result.d(500), String.class);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        l0_2 proxy = this.service;
        proxy.getClass();
        proxy.b(new w0_2(proxy, origin, name, bundle, true));
    }

    @Override
    public final String getCurrentScreenClass() {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new t0_2(proxy, result, 3));
        return (String) X_2.f(result.d(500), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        l0_2 proxy = this.service;
        proxy.getClass();
        X_2 result = new X_2();
        proxy.b(new o0_2(proxy, origin, name, result, 1));
        // A null from X_2.f becomes an immutable empty list, so callers never get null here.
        List list = (List) X_2.f(result.d(5000), List.class);
        return list == null ? Collections.emptyList() : list;
    }
}
