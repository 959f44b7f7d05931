// Stands in for a library's value chosen by age under a made-up name (app.timing.TimedValue); callers only pass it through.
package app.timing

interface TimedValue
