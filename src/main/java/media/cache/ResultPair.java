/*
 * Immutable pair of one ImageCallbacks and one ImageSink, exposed as first and second.
 */
package media.cache;

public final class ResultPair {
    public final ImageCallbacks first;
    public final ImageSink second;

    public ResultPair(ImageCallbacks callbacks, ImageSink imageSink) {
        this.first = callbacks;
        this.second = imageSink;
    }
}
