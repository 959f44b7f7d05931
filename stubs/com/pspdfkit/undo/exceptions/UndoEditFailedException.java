// Stand-in for the SDK's error of an undo that could not be done.
package com.pspdfkit.undo.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class UndoEditFailedException extends PSPDFKitException {
    public UndoEditFailedException(String message) { super(message); }

    public UndoEditFailedException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
