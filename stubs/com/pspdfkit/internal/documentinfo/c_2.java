// Stand-in for the SDK's document-info saving controller under its shrunk name (documentinfo.c_2):
// only b (whether saving failed) is named; no caller in this build makes one, so it refuses.
package com.pspdfkit.internal.documentinfo;

public class c_2 {
    public boolean b() {
        throw new UnsupportedOperationException("documentinfo.c_2 is not in this build");
    }
}
