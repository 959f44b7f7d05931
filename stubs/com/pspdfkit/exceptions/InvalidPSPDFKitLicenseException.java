// Stand-in for the SDK's exception for a feature the licence does not open.
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends PSPDFKitException {
    public InvalidPSPDFKitLicenseException(String message) { super(message); }
}
