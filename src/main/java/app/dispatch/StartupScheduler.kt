package app.dispatch

import store.EventStore

/** At start, schedules an upload for every transport context with stored events. */
class StartupScheduler(val store: EventStore, val scheduler: JobScheduler)
