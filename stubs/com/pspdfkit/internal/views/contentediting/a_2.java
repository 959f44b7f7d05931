// Stand-in for the SDK content-editing view internal under its shrunk name (views.contentediting.a_2):
// only handed to handler.i_2.q; nothing else is called on it.
package com.pspdfkit.internal.views.contentediting;

public class a_2 {
}
