// Stands in for androidx.arch.core's ArchTaskExecutor under a shrunk name (p.b_2): c is its IO
// thread executor.
package p

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

object b_2 {
    @JvmField
    val c: Executor = ArchTaskExecutor.getIOThreadExecutor()
}
