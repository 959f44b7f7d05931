// Stand-in for the SDK's bundled copy of the flatbuffers table reader: the served flatbuffers-java does the work.
// The one-letter members are the reader's shrunk names that some tables call.
package com.pspdfkit.internal.vendor.flatbuffers;

import java.nio.ByteBuffer;

public class Table extends com.google.flatbuffers.Table {
    /** __offset: the field's offset in the table, 0 when absent. */
    protected int b(int vtableOffset) { return __offset(vtableOffset); }

    /** __indirect: follows an offset stored at the position. */
    protected int a(int offset) { return __indirect(offset); }

    /** __string: the string stored at the position. */
    protected String c(int offset) { return __string(offset); }

    /** __vector: the start of the vector of the field. */
    protected int d(int offset) { return __vector(offset); }

    /** __vector_len: the length of the vector of the field. */
    protected int e(int offset) { return __vector_len(offset); }

    /** __reset: points the table at the position in the buffer. */
    protected void b(int position, ByteBuffer buffer) { __reset(position, buffer); }
}
