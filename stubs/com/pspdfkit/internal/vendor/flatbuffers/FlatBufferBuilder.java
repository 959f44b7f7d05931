// Stand-in for the SDK's bundled copy of the flatbuffers builder: the served flatbuffers-java does the work.
package com.pspdfkit.internal.vendor.flatbuffers;

public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {
    public FlatBufferBuilder() { super(); }

    public FlatBufferBuilder(int initialSize) { super(initialSize); }
}
