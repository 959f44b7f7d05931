package viewmodel

/** What an activity asks of its activity component to build its view models. */
interface ActivityEntryPoint
