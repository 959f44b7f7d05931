package app.database

/** The seeder that the seed statements run for: the kind-1 RepositoryUseCase over the database. */
typealias DatabaseSeeder = common.RepositoryUseCase
