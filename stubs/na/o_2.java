// Stand-in for kotlin.jvm.functions.Function3 under its shrunk name (na.o_2).
package na;

public interface o_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R>, aa.e_2<R> {
}
