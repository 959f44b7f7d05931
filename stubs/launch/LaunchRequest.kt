// Stands in for the sign-in SDK's custom-tab launch request (made-up name launch.LaunchRequest): the page to open.
package launch

import android.net.Uri

class LaunchRequest(@JvmField val uri: Uri)
