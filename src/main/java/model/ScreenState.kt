package model

/** The start screen's state (seeding, sign-in error, Sign in and Skip) under the model name. */
typealias ScreenState = l5.c_2
