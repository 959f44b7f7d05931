// Stands in for javax.inject's Provider under a made-up name: the real interface, giving one value per get().
package inject;

public interface ValueProvider extends javax.inject.Provider<Object> {
}
