// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name (na.a_2).
package na;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, aa.e_2<R> {
}
