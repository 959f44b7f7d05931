// Stands in for Firebase's component factory (ComponentFactory) under a made-up name: the components.InstanceFactory, handed the container.
package components;

import inject.ComponentContainer;
import request.RequestTask;

public interface ComponentFactory extends InstanceFactory<Object> {
    Object build(ComponentContainer container);

    @Override
    default Object create(RequestTask client) {
        return build((ComponentContainer) client);
    }
}
