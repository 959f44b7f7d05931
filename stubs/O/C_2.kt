// Stand-in for the receiver of a text field's edit commands under its shrunk name (O.C_2): a takes one command.
package O

interface C_2 {
    fun a(command: Z0.i_2)
}
