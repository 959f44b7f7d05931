/*
 * Navigation arguments carrying a zensaLiaId and a screen title that may be null.
 */
package app.zensalia.nav

import com.melvoto.kt3.domainmodel.navigation.model.KtNavArgs

data class ZensaLiaCategoriesNavArgs(
    val zensaLiaId: String,
    val screenTitle: String?,
) : KtNavArgs
