// Stands in for the SDK's review summary of an annotation (com.pspdfkit.annotations.note.AnnotationReviewSummary):
// the authors by the review state they gave, and the current user's state.
package com.pspdfkit.annotations.note;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AnnotationReviewSummary {
    @NonNull private final Map<AuthorState, List<String>> reviewNames;
    @Nullable private final AuthorState currentUserState;

    public AnnotationReviewSummary(@NonNull Map<AuthorState, List<String>> reviewNames, @Nullable AuthorState currentUserState) {
        this.reviewNames = Collections.unmodifiableMap(reviewNames);
        this.currentUserState = currentUserState;
    }

    @NonNull
    public Map<AuthorState, List<String>> getReviewNames() { return reviewNames; }

    @Nullable
    public AuthorState getCurrentUserState() { return currentUserState; }
}
