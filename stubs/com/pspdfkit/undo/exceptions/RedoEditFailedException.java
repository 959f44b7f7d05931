// Stand-in for the SDK's error of a redo that could not be done.
package com.pspdfkit.undo.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class RedoEditFailedException extends PSPDFKitException {
    public RedoEditFailedException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
