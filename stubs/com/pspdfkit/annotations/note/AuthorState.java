// Stand-in for the SDK's review state an author gives an annotation.
package com.pspdfkit.annotations.note;

public enum AuthorState { NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED }
