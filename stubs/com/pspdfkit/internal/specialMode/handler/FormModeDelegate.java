// Stand-in for the SDK's form editing delegate: what the page's special mode view hands the form mode's
// handler. Form editing is not in this build, and nothing here calls into the delegate.
package com.pspdfkit.internal.specialMode.handler;

public interface FormModeDelegate {
}
