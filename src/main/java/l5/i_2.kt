package l5

import app.startscreen.StartScreenContent

/** The start destination's content: the slots the start screen is drawn with. */
internal class i_2(@JvmField val a: StartScreenContent)
