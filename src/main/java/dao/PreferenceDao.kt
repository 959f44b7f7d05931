package dao

/** The database's preference DAO. */
interface PreferenceDao
