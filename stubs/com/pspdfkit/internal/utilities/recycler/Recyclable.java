// Stand-in for the SDK's interface of objects whose resources are released for reuse.
package com.pspdfkit.internal.utilities.recycler;

public interface Recyclable {
    void recycle();
}
