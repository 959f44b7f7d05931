package app.data.dao

import dao.PreferenceDao
import z2.x_2

/** DAO of the metadata table (seeded data version and language); read as the preference DAO. */
class MetadataDao(
    val database: x_2,
) : PreferenceDao
