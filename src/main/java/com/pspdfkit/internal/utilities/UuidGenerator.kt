package com.pspdfkit.internal.utilities

import java.util.UUID

/**
 * Utility class to generate UUIDs.
 */
public class UuidGenerator : StringProvider {

    override val name: String
        get() = UUID.randomUUID().toString()
}
