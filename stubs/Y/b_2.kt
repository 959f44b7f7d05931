// Stand-in for androidx.compose.material3.windowsizeclass.WindowSizeClass under its shrunk name (Y.b_2):
// the shell's restart holders hand the window size class on as this type; the stand-in WindowSizeClass implements it.
package Y

interface b_2
