// Stand-in for the SDK's review state change: who set a state and when (the state itself is not kept; nothing reads it).
package com.pspdfkit.annotations.note;

import java.util.Date;

public final class AnnotationStateChange {
    private final String author;
    private final Date creationDate;

    /**
     * The SDK's class keeps authorState and returns it from getAuthorState().
     */
    public AnnotationStateChange(String author, AuthorState authorState, Date creationDate) {
        this.author = author;
        this.creationDate = creationDate;
    }

    public String getAuthor() { return author; }

    public Date getCreationDate() { return creationDate; }
}
