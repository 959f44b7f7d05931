// Stand-in for Play Billing's ProductDetails (billing is not rebuilt here; nothing is ever purchased).
package products

class ProductDetails
