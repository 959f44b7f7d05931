// Stands in for the SDK's dialog text input (R8 name a_2): the text typed.
package com.pspdfkit.internal.ui.dialog.utils;

public class a_2 {
    public String text;
}
