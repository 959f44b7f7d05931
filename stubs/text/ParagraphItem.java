// Stands in for a Compose text library's paragraph info under a made-up name: one laid-out paragraph of a group.
package text;

public final class ParagraphItem {
    public final ParagraphLayout layout;

    public ParagraphItem(ParagraphLayout layout) { this.layout = layout; }
}
