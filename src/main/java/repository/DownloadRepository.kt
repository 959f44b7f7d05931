package repository

/** The preference store that the downloads setting is written to. */
class DownloadRepository(@JvmField val dataSource: Q1.j_2)
