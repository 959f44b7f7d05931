// Stands in for the sign-in SDK's custom-tabs controller (made-up name session.SessionLauncher): once a browser session is set, it
// opens a launch request's page.
package session

import android.content.Context
import android.content.Intent
import launch.LaunchRequest

class SessionLauncher(private val context: Context) {
    @JvmField
    var session: Any? = null

    fun launch(request: LaunchRequest?) {
        val intent = Intent(Intent.ACTION_VIEW, request!!.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
