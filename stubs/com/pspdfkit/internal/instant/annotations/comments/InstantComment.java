// Stands in for the SDK's Instant comment (a comment stored on the Instant server): its id, author, text and creation
// time. The Instant server layer is not rebuilt; a comment is made from its fields.
package com.pspdfkit.internal.instant.annotations.comments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public final class InstantComment {
    @NonNull private final String id;
    @NonNull private final String authorName;
    @Nullable private final String text;
    @NonNull private final Date createdAt;

    public InstantComment(@NonNull String id, @NonNull String authorName, @Nullable String text, @NonNull Date createdAt) {
        this.id = id;
        this.authorName = authorName;
        this.text = text;
        this.createdAt = new Date(createdAt.getTime());
    }

    @NonNull
    public String getId() { return id; }

    @NonNull
    public String getAuthorName() { return authorName; }

    @Nullable
    public String getText() { return text; }

    @NonNull
    public Date getCreatedAt() { return new Date(createdAt.getTime()); }
}
