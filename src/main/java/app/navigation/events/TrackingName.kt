package app.navigation.events

/** A screen parameter's name as analytics reports it: camelCase becomes snake_case. */
val String.trackingName: String
    get() = replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
