// Stand-in for an R8-shrunk Compose material options class (U4.l) that app.nav.ListLambda kind 2 hands to U4.f_2.b; no member is called.
package U4

open class l
