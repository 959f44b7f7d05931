// Stand-in for the SDK's bundled copy of the flatbuffers builder: the served flatbuffers-java does the work.
// The one-letter members are the builder's shrunk names that some tables call.
package com.pspdfkit.internal.vendor.flatbuffers;

public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {
    public FlatBufferBuilder() { super(); }

    public FlatBufferBuilder(int initialSize) { super(initialSize); }

    /** addInt of a field. */
    public void a(int field, int value, int defaultValue) { addInt(field, value, defaultValue); }

    /** addOffset of a field. */
    public void b(int field, int offset, int defaultValue) { addOffset(field, offset, defaultValue); }

    /** addStruct of a field. */
    public void c(int field, int offset, int defaultValue) { addStruct(field, offset, defaultValue); }

    /** startVector. */
    public void d(int elementSize, int count, int alignment) { startVector(elementSize, count, alignment); }

    /** startTable. */
    public void h(int fieldCount) { startTable(fieldCount); }

    /** addOffset of a vector element. */
    public void c(int offset) { addOffset(offset); }

    /** addInt of a vector element. */
    public void b(int value) { addInt(value); }

    /** addShort of a vector element. */
    public void a(short value) { addShort(value); }

    /** endVector. */
    public int b() { return endVector(); }

    /** endTable. */
    public int a() { return endTable(); }
}
