// Stands in for the preference library's summary provider (androidx.preference.Preference.SummaryProvider) under a made-up name.
package preferences

import androidx.preference.Preference

interface SummaryProvider {
    fun getSummary(preference: Preference): CharSequence?
}
