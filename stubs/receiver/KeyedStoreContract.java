// Stand-in for the interface that KeyedStore implements, under a made-up name (no member of it is called).
package receiver;

public interface KeyedStoreContract {
}
