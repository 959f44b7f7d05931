// Stands in for the HTTP client's content-negotiation converter registration (R8 name V8.a_2): made with a converter,
// the content type it sends and the matcher of content types it reads, none of which is read here.
package V8;

public final class a_2 {
    public a_2(f9.j_2 converter, c9.b_2 contentTypeToSend, c9.e_2 contentTypeMatcher) {
    }
}
