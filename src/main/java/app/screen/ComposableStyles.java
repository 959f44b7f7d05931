/*
 * Wraps the slot instances in ComposableLambda objects, each with a fixed integer key and a false
 * flag, and exposes them as shared static fields; style4 and style6 take their bodies from
 * ContentSlot rather than ComposableSlot.
 */
package app.screen;

import composition.ComposableLambda;

public abstract class ComposableStyles {
    public static final ComposableLambda style1 = new ComposableLambda(2110327186, ComposableSlot.textSlot, false);
    public static final ComposableLambda style2 = new ComposableLambda(602888920, ComposableSlot.iconSlot, false);
    public static final ComposableLambda style3 = new ComposableLambda(-1396199428, ComposableSlot.buttonSlot, false);
    public static final ComposableLambda style4 = new ComposableLambda(92196205, ContentSlot.primary, false);
    public static final ComposableLambda style5 = new ComposableLambda(2030840506, ComposableSlot.previewSlot, false);
    public static final ComposableLambda style6 = new ComposableLambda(1896610470, ContentSlot.secondary, false);

    static {
        new ComposableLambda(-16830330, ComposableSlot.listSlot, false);
    }
}
