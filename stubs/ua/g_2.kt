// Stand-in for kotlin.reflect.KFunction under its shrunk name (ua.g_2): the type the shell's remembered
// method references (app.nav.NoArgFunctionReference, TwoArgFunctionReference) are read back as.
package ua

interface g_2
