package dao

/** The database's publication DAO (publications with their assets and downloads); its impl is app.data.dao.AssetRelationLoader2. */
interface DownloadDao
