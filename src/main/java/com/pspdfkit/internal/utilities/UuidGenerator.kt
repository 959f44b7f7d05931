package com.pspdfkit.internal.utilities

import java.util.UUID

/**
 * Utility class to generate UUIDs.
 */
public class UuidGenerator : StringProvider {

    override fun getName(): String {
        return UUID.randomUUID().toString()
    }
}
