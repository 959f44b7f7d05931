// Stand-in for the SDK's library search options.
package com.pspdfkit.document.library;

public final class QueryOptions {
    private final boolean generateTextPreviews;

    private QueryOptions(boolean generateTextPreviews) {
        this.generateTextPreviews = generateTextPreviews;
    }

    public boolean isGenerateTextPreviews() { return generateTextPreviews; }

    public static final class Builder {
        private boolean generateTextPreviews;

        public Builder generateTextPreviews(boolean generateTextPreviews) {
            this.generateTextPreviews = generateTextPreviews;
            return this;
        }

        public QueryOptions build() { return new QueryOptions(generateTextPreviews); }
    }
}
