// Stands in for Compose UI's PointerInputEvent under the shrunk name its caller imports (S1_2): b the pointer data.
package com.google.android.gms.internal.measurement

class S1_2(@JvmField val a: Long, @JvmField val b: List<E0.u_2>)
