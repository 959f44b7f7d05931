// Stands in for a Compose text library's multi-paragraph under a made-up name: paragraphs laid out one under another.
package text;

import java.util.ArrayList;

public final class ParagraphGroup {
    public final ArrayList<ParagraphItem> paragraphs;

    public ParagraphGroup(ArrayList<ParagraphItem> paragraphs) { this.paragraphs = paragraphs; }
}
