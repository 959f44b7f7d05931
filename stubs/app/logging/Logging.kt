// Stands in for Timber under a second made-up name (app.logging.Logging): the same object as logging.Logging.
package app.logging

typealias Logging = logging.Logging
