/*
 * Holds the document download repository and the dispatcher for IO work.
 */
package app.missions.model

import documentdata.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class ZensaLiaRepository(
    val downloadManager: DocumentRepository,
    val ioDispatcher: CoroutineDispatcher,
)
