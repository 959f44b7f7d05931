package dao

/** The database's publication (catalog) DAO; its impl is app.data.dao.AssetRelationLoader2. */
interface CatalogDao
