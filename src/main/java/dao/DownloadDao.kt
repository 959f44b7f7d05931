package dao

/** The database's download DAO; its impl is app.data.dao.AssetDao. */
interface DownloadDao
