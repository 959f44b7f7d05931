package screens

/** The screens of the app's launch flow that navigation pops back to. */
enum class FlowScreen { LaunchFlowScreen }
