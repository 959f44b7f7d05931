// Stand-in for the SDK's review state change: who set which state when.
package com.pspdfkit.annotations.note;

import java.util.Date;

public final class AnnotationStateChange {
    private final String author;
    private final AuthorState authorState;
    private final Date creationDate;

    public AnnotationStateChange(String author, AuthorState authorState, Date creationDate) {
        this.author = author;
        this.authorState = authorState;
        this.creationDate = creationDate;
    }

    public String getAuthor() { return author; }

    public Date getCreationDate() { return creationDate; }
}
