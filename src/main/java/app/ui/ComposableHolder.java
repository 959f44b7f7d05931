/*
 * Holds one h0.a_2, built once at class initialization around ButtonContent.textButton.
 */
package app.ui;

public abstract class ComposableHolder {
    public static final h0.a_2 holderContent;

    static {
        holderContent = new h0.a_2(-615189108, ButtonContent.textButton, false);
    }
}
