/*
 * Declares one boolean query, canLeave, with no implementation here.
 */
package com.pspdfkit.internal.annotations.note.mvp;

public interface EditGuard {
    boolean canLeave();
}
