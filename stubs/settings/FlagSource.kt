// Stand-in for the measurement SDK's flag source interface (settings.FlagSource); the first commit
// calls none of its members.
package settings

interface FlagSource
