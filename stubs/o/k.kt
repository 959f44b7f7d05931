// Stands in for AppCompat's MenuBuilder (shrunk o.k).
package o

open class k
