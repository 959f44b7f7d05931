// Stand-in for a shrunk class (H7.c_2) that app.nav.NavContentLambda kind 0 hands to a_2.b; no member is called.
package H7

open class c_2
