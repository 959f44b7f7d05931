/*
 * Builds one shared ServiceAdapter when the class loads; its cache is created only when
 * VersionCheck.isSupported returns true and is null otherwise.
 */
package ui.style;

import compat.VersionCheck;

import service.ServiceAdapter;

public final class ConfigHolder {
    public static final ServiceAdapter defaultConfig;

    static {
        ServiceAdapter serviceAdapter = new ServiceAdapter(13, false);
        serviceAdapter.cache = VersionCheck.isSupported() ? serviceAdapter.createService() : null;
        defaultConfig = serviceAdapter;
    }
}
