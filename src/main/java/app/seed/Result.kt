package app.seed

/** The outcome of a seeding step; [ErrorResult] is the failed one. */
interface Result
