package dao

/** The database's seed DAO (first-commit impl app.seed2.SeedRepository). */
interface ContentDao
