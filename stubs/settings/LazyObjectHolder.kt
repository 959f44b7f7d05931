// Stands in for a crash reporter's current-time provider (Crashlytics' CurrentTimeProvider) under a made-up name; its settings parser is handed one.
package settings

interface LazyObjectHolder
