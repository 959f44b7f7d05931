/*
 * Stores the arguments of one LocaleUtils.g call and replays it when invoked with a composer. The
 * changed value passed is the stored flags with bit 0 set.
 */
package app.ui;

import I0.l;
import Z5.LocaleUtils;
import l0.d_2;

public final class ItemComposable implements na.n_2 {
    public final String title;
    public final l0.q_2 modifier;
    public final na.a_2 action;
    public final l icon;
    public final d_2 colors;
    public final float alpha;
    public final int flags;

    public ItemComposable(String title, l0.q_2 modifier, na.a_2 action, l icon, d_2 colors, float alpha, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.action = action;
        this.icon = icon;
        this.colors = colors;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Z.n_2 composer = (Z.n_2) obj;
        ((Integer) obj2).intValue();
        final int changed = Z.d_2.a0(flags | 1);
        LocaleUtils.g(title, modifier, action, icon, colors, alpha, composer, changed);
        return aa.A_2.a;
    }
}
