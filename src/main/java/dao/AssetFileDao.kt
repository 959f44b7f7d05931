package dao

/** The database's asset file DAO (first-commit impl app.data.dao.AssetQueryDao). */
interface AssetFileDao
