// Stand-in for the SDK's flatbuffers table of a document outline element (title, expanded flag, colour, bold, italic, action, children); the root element only holds the top-level elements.
package com.pspdfkit.internal.fbs;

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder;
import com.pspdfkit.internal.vendor.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FbOutlineElement extends Table {
    /** The element's text colour: one ARGB value. */
    public static final class Color extends com.pspdfkit.internal.fbs.Color {
        public Color __assign(int i, ByteBuffer buffer) { __reset(i, buffer); return this; }
    }

    /** The element's action: a go-to action to a page index (type 1), the only kind written. */
    public static final class Action extends com.pspdfkit.internal.fbs.Action {
        public static final byte GOTO = 1;

        public Action __assign(int i, ByteBuffer buffer) { __reset(i, buffer); return this; }

        public static int createGoToAction(FlatBufferBuilder builder, int pageIndex) {
            builder.startTable(2);
            builder.addInt(1, pageIndex, 0);
            builder.addByte(0, GOTO, 0);
            return builder.endTable();
        }
    }

    public static FbOutlineElement getRootAsOutlineElement(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        FbOutlineElement element = new FbOutlineElement();
        element.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return element;
    }

    public FbOutlineElement __assign(int i, ByteBuffer buffer) { __reset(i, buffer); return this; }

    public String title() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

    public boolean expanded() { int o = __offset(6); return o != 0 && bb.get(o + bb_pos) != 0; }

    public Color color() { int o = __offset(8); return o != 0 ? new Color().__assign(o + bb_pos, bb) : null; }

    public boolean bold() { int o = __offset(10); return o != 0 && bb.get(o + bb_pos) != 0; }

    public boolean italic() { int o = __offset(12); return o != 0 && bb.get(o + bb_pos) != 0; }

    public Action action() { int o = __offset(14); return o != 0 ? new Action().__assign(__indirect(o + bb_pos), bb) : null; }

    public FbOutlineElement children(int j) {
        int o = __offset(16);
        return o != 0 ? new FbOutlineElement().__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public int childrenLength() { int o = __offset(16); return o != 0 ? __vector_len(o) : 0; }

    /** Writes an element whose title, action and children are already in the builder; a null colour is left out. */
    public static int createOutlineElement(FlatBufferBuilder builder, int title, boolean expanded, Integer argb, boolean bold,
                                           boolean italic, int action, int[] children) {
        int childrenVector = builder.createVectorOfTables(children);
        builder.startTable(7);
        builder.addOffset(6, childrenVector, 0);
        builder.addOffset(5, action, 0);
        if (argb != null) {
            builder.prep(4, 4);
            builder.putInt(argb);
            builder.slot(2);
        }
        builder.addOffset(0, title, 0);
        builder.addBoolean(1, expanded, false);
        builder.addBoolean(3, bold, false);
        builder.addBoolean(4, italic, false);
        return builder.endTable();
    }
}
