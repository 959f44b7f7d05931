package dao

/** The database's mission pack DAO (first-commit impl app.data.dao.SeasonRelationDao). */
interface PackDao
