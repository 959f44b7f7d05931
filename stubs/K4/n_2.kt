// Stand-in for an R8-shrunk Compose material content class (K4.n_2) that app.nav.ListLambda kind 1 hands to ua.J_2.b; no member is called.
package K4

open class n_2
