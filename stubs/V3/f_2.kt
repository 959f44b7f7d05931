// Stand-in for a shrunk class (V3.f_2): the value a row item is built from (PxUtils.c); no file
// shows its members.
package V3

interface f_2
