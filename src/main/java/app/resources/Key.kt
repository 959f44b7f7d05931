/*
 * Data class pairing a theme with an id; equal and hashed on both.
 */
package app.resources

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int
)
