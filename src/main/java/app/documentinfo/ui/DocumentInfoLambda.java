/*
 * Captures a title, subtitle, enabled flag, duration, content callback and flags, and on invoke
 * passes them with the given composer to g_2.a.
 */
package app.documentinfo.ui;

import aa.A_2;

import na.k;
import na.n_2;

import app.documentinfo.ui.g_2;

public final class DocumentInfoLambda implements n_2
{
    public final boolean enabled;
    public final int flags;
    public final String subtitle;
    public final long duration;
    public final k content;
    public final String title;
    
    public DocumentInfoLambda(final String title, final String subtitle, final boolean enabled, final long duration, final k content, final int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.duration = duration;
        this.content = content;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // flags | 1 sets bit zero before Z.d_2.a0, so flags 2 becomes 3.
        g_2.a(this.title, this.subtitle, this.enabled, this.duration, this.content, (Z.n_2)o, Z.d_2.a0(this.flags | 0x1));
        return A_2.a;
    }
}
