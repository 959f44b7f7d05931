// Stands in for the sessions library's subscriber (made-up name RefreshContinuation) that app.session.Dependency holds; nothing calls its members.
package app.refresh

interface RefreshContinuation
