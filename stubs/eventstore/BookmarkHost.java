// Stands in for Dagger's instance factory (dagger.internal.InstanceFactory) under a made-up name: a provider that always gives the instance it was made with.
package eventstore;

import inject.ValueProvider;

public final class BookmarkHost implements ValueProvider {
    private final Object instance;

    /**
     * Null is accepted here, while Dagger's InstanceFactory.create rejects it.
     */
    public BookmarkHost(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
