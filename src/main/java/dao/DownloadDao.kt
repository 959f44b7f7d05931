package dao

/** The database's download DAO (first-commit impl app.data.dao.AssetDao). */
interface DownloadDao
