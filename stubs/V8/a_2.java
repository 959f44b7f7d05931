// Stands in for the HTTP client's content-negotiation converter registration (R8 name V8.a_2): a converter, the
// content type it sends and the matcher of content types it reads.
package V8;

public final class a_2 {
    public final f9.j_2 a;
    public final c9.b_2 b;
    public final c9.e_2 c;

    public a_2(f9.j_2 converter, c9.b_2 contentTypeToSend, c9.e_2 contentTypeMatcher) {
        this.a = converter;
        this.b = contentTypeToSend;
        this.c = contentTypeMatcher;
    }
}
