// Stand-in for the payload (shrunk name g6.y1_2) that kind 0 of app.tasks.TaskRunnable hands to S6.e_2.i; no member is read.
package g6

class y1_2
