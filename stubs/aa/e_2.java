// Stand-in for kotlin.Function (the marker of every function type) under its shrunk name (aa.e_2).
package aa;

public interface e_2<R> extends kotlin.Function<R> {
}
