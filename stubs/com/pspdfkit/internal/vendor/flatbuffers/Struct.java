// Stand-in for the SDK's bundled copy of the flatbuffers struct reader: the served flatbuffers-java does the work.
package com.pspdfkit.internal.vendor.flatbuffers;

public class Struct extends com.google.flatbuffers.Struct {
}
