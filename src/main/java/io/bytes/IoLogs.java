package io.bytes;

import java.util.logging.Logger;

/** Shared logger for stream operations. */
public abstract class IoLogs {

    /**
     * Looked up by name, so every caller shares one Logger instance.
     */
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
