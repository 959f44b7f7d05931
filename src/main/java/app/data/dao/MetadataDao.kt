package app.data.dao

import z2.x_2

/** DAO of the metadata table (seeded data version and language). */
class MetadataDao(
    val database: x_2,
)
