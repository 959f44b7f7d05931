// Stands in for the service client (made-up name client.ServiceClient) that app.core.SharedClientHolder builds once per process; nothing calls its members.
package client

import android.content.Context

class ServiceClient(val context: Context, val firstFlag: Boolean, val secondFlag: Boolean)
