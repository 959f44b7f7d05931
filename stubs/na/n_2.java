// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name (na.n_2).
package na;

public interface n_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, aa.e_2<R> {
}
