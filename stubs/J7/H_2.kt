// Stands in for Firebase sessions' SessionEvent (shrunk J7.H_2).
package J7

class H_2
