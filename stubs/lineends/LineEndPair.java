// Stands in for the SDK's line end pair under a made-up name (lineends.LineEndPair): the start and end
// line ends that the inspector shows for the selected annotations.
package lineends;

import com.pspdfkit.annotations.LineEndType;

public final class LineEndPair {
    public LineEndType start;
    public LineEndType end;

    public LineEndPair(LineEndType start, LineEndType end) {
        this.start = start;
        this.end = end;
    }
}
