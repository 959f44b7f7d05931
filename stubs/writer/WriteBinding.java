// Stands in for the crash reporter's user metadata (UserMetadata, made-up name writer.WriteBinding): the store its keys go to and the
// session they belong to.
package writer;

public class WriteBinding {
    public final Object store;
    public final String id;

    public WriteBinding(Object store, String id) {
        this.store = store;
        this.id = id;
    }
}
