// Stands in for the measurement SDK's API interface (under the made-up name tracking.MeasurementApi).
package tracking;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    int getIntProperty(String property);
    long nextLongId();
    String getAppInstanceId();
    void logEvent(String origin, String name, Bundle bundle);
    void beginAdExposure(String event);
    void endAdExposure(String event);
    String getGmpAppId();
    void setDefaultEventParameters(Bundle bundle);
    Map getUserProperties(String origin, String propertyName, boolean includeInternal);
    String getCurrentScreenId();
    void setUserProperty(String origin, String name, Bundle bundle);
    String getCurrentScreenClass();
    List getConditionalUserProperties(String origin, String name);
}
