/*
 * Hands out a new J8.h_2 on every get call and never reuses one.
 */
package app.di;

public final class ObjectProvider implements N8.c_2
{
    @Override
    public final Object get() {
        return new J8.h_2();
    }
}
