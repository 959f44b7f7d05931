package dao

/** The database's asset download DAO (upserts and deletes asset_download rows); its impl is app.data.dao.AssetQueryDao. */
interface ContentDao
