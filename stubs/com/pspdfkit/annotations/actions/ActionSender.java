// Stands in for the SDK's sender of an action (the annotation or form element that triggered it).
package com.pspdfkit.annotations.actions;

public class ActionSender {}
