package datacard

/** The kind of a datacard page; the sample datacard is a plain datacard. */
enum class DatacardType { Datacard }
