package app

/** What the application asks of its singleton component when it injects itself. */
interface AppEntryPoint
