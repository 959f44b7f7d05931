/*
 * Shared singleton action whose invoke does nothing and returns A_2.a.
 */
package app.documentinfo.ui;

import aa.A_2;

public final class NoOpAction implements na.a_2
{
    public static final NoOpAction INSTANCE;
    
    static {
        INSTANCE = new NoOpAction();
    }
    
    @Override
    public final Object invoke() {
        return A_2.a;
    }
}
