// Stands in for an SDK data structure under its shrunk name (com.pspdfkit.internal.datastructures.a_2), as a dispatcher branch hands
// it on; no member of it is called.
package com.pspdfkit.internal.datastructures;

public class a_2 {
}
