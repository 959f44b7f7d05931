// Stand-in for the SDK inspector's shrunk binding type (F1.b_2): handed to inspector.b_2.l with the
// font picked; nothing is called on it.
package F1

interface b_2
