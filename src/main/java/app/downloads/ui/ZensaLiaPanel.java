/*
 * Composable content lambda that calls PanelComponents.drawPanel with a stored enabled flag and
 * click handler.
 */
package app.downloads.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import Z.d_2;

import panels.PanelComponents;

public final class ZensaLiaPanel implements Function2 {

    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    /**
     * Arguments come as flags, handler, enabled, which differs from the field order.
     */
    public ZensaLiaPanel(final int changedFlags, final Function1 onClick, final boolean enabled) {
        super();
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // Stored flags of 0 reach d_2.a0 as 1 because the low bit is forced on; the incoming
        // changed value is ignored.
        final int updatedChanged = d_2.a0(this.changedFlags | 1);
        PanelComponents.drawPanel(enabled, onClick, c, updatedChanged);
        return Unit.INSTANCE;
    }
}
