// Stand-in for androidx.sqlite's SQLiteStatement under a shrunk name: a(i, text) binds text, b(i)
// reads text, c() steps, d() resets.
package H2

import androidx.sqlite.SQLiteStatement

interface c_2 : SQLiteStatement {
    fun a(index: Int, value: Any?) = bindText(index, value as String)

    fun b(index: Int): String = getText(index)

    fun c(): Boolean = step()

    fun d() = reset()

    companion object {
        @JvmStatic
        fun of(statement: SQLiteStatement): c_2 = statement as? c_2 ?: object : c_2, SQLiteStatement by statement {}
    }
}
