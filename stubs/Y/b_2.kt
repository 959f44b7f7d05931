// Stand-in for a shrunk library callbacks type (Y.b_2) that a screen hands to its lifecycle observer; no member is called.
package Y

interface b_2
