// Stand-in for the SDK's runtime exception.
package com.pspdfkit.exceptions;

public class PSPDFKitException extends RuntimeException {
    public PSPDFKitException(String message) { super(message); }
}
