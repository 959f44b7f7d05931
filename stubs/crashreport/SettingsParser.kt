// Stands in for a crash reporter's settings JSON transform (Crashlytics' SettingsJsonTransform) under a made-up name.
package crashreport

import org.json.JSONException
import org.json.JSONObject
import settings.LazyObjectHolder

interface SettingsParser {
    @Throws(JSONException::class)
    fun parseSettings(holder: LazyObjectHolder, json: JSONObject): ReportingSettings
}
