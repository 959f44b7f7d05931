/*
 * Getter and setter pairs for one note item's expanded flag, position, title, content, tags and
 * linked indices.
 */
package com.pspdfkit.internal.annotations.note.mvp.item;

import java.util.List;

public interface NoteItemData {

        boolean isExpanded();

        void setExpanded(boolean isExpanded);

        /**
         * Position is a boxed Integer, so an implementation can hold null, which a plain int could
         * not.
         */
        Integer getPosition();

        void setPosition(Integer position);

        String getTitle();

        void setTitle(String title);

        String getContent();

        void setContent(String content);

        List<String> getTags();

        void setTags(List<String> tags);

        List<Integer> getLinkedIndices();

        void setLinkedIndices(List<Integer> linkedIndices);
}
