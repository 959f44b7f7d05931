// Stands in for the SDK's line end pair under a made-up name (lineends.LineEndPair): the start and end
// line ends that the inspector shows for the selected annotations, and of line and polyline shapes.
package lineends;

import com.pspdfkit.annotations.LineEndType;

public final class LineEndPair {
    public LineEndType start;
    public LineEndType end;

    public LineEndPair(LineEndType start, LineEndType end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineEndPair && ((LineEndPair) other).start == start && ((LineEndPair) other).end == end;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(start, end); }
}
