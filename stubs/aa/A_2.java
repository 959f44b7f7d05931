// Stand-in for kotlin.Unit's instance holder under its shrunk name (aa.A_2.a is Unit).
package aa;

public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {
    }
}
