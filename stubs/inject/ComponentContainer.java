// Stands in for Firebase's component container (ComponentContainer) under a made-up name: the request.RequestTask a component factory is handed, asked for a component by its class (l3.f_2 under its shrunk name).
package inject;

import request.RequestTask;

public interface ComponentContainer extends RequestTask, l3.f_2 {
    Object get(Class type);
}
