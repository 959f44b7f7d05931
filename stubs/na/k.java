// Stand-in for kotlin.jvm.functions.Function1 under its shrunk name (na.k).
package na;

public interface k<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, aa.e_2<R> {
}
