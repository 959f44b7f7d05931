/*
 * Composable content lambda that stores every argument for DownloadRows.DownloadRow and, when
 * invoked with a Composer, forwards them unchanged along with that composer.
 */
package app.downloads.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.model.DownloadStatus;

import androidx.compose.runtime.Composer;

import Z.d_2;

import ui.rows.DownloadRows;

public final class ZensaLiaItemContent implements Function2 {
    public final Function0 leading;
    public final Function0 trailing;
    public final String label;
    public final int limit;
    public final DownloadStatus downloadStatus;
    public final float weight;
    /**
     * Changed-bit flags from the enclosing call; invoke ORs them with 1 before passing them
     * through d_2.a0, so stored flags of 4 reach it as 5.
     */
    public final int flags;

    public ZensaLiaItemContent(final Function0 leading,
                                final Function0 trailing, final String label, final int limit,
                                final DownloadStatus downloadStatus, final float weight, final int flags) {
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.limit = limit;
        this.downloadStatus = downloadStatus;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer c = (Composer)composer;
        // The incoming changed value is unboxed but not used; the row call receives only the
        // stored flags.
        final int i = (Integer)changed;
        DownloadRows.DownloadRow(this.leading, this.trailing, this.label, this.limit, this.downloadStatus, this.weight, (Z.n_2) c, d_2.a0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
