// Stand-in for the SDK's pair of line end styles (start and end) of a line or polyline shape.
package com.pspdfkit.internal.annotations.shapes;

import com.pspdfkit.annotations.LineEndType;

import java.util.Objects;

public final class LineEndPair {
    public final LineEndType start;
    public final LineEndType end;

    public LineEndPair(LineEndType start, LineEndType end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineEndPair && ((LineEndPair) other).start == start && ((LineEndPair) other).end == end;
    }

    @Override
    public int hashCode() { return Objects.hash(start, end); }
}
