/*
 * Wraps a ProductDetails; the body fields stay null and are left out of equals and copy.
 */
package com.melvoto.billing

import products.ProductDetails

data class PlayStoreSubscription(
    val productDetails: ProductDetails
) {
    val id: String? = null
    val name: String? = null
    val description: String? = null
    val price: String? = null
}
