// Stands in for the injection library's provider under a made-up name (inject.ValueProvider): javax.inject's Provider.
package inject

interface ValueProvider<T> : javax.inject.Provider<T>
