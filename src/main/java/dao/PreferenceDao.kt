package dao

/** The database's preference DAO; its impl is app.data.dao.MetadataDao. */
interface PreferenceDao
