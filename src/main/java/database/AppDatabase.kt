package database

/** The app's database under the name the publication DAO uses. */
typealias AppDatabase = com.melvoto.kt3.data.database.AppDatabaseImpl
