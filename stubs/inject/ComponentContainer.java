// Stands in for Firebase's component container (ComponentContainer) under a made-up name: the request.RequestTask a component factory is handed, asked for a component by its class.
package inject;

import request.RequestTask;

public interface ComponentContainer extends RequestTask {
    Object get(Class type);
}
