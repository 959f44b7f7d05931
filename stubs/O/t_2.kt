// Stand-in for the handle (shrunk name O.t_2) that app.di.k keeps; nothing in the first commit reads a member of it.
package O

open class t_2
