/*
 * Holds the t_2 handle given at construction in a final field.
 */
package app.di;

import O.t_2;

import androidx.lifecycle.a0_2;

public final class k extends a0_2
{
    public final t_2 handle;
    
    public k(final t_2 handle) {
        this.handle = handle;
    }
}
