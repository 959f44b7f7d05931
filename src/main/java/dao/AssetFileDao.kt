package dao

/** The database's kill team DAO (kill teams with their document assets); its impl is app.data.dao.AssetDao. */
interface AssetFileDao
