// Stands in for kotlinx.coroutines' launch under a made-up name (Ib.launch): starts the block in the scope.
package Ib

import kotlinx.coroutines.launch as launchJob

fun kotlinx.coroutines.CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
    launchJob(block = block)
