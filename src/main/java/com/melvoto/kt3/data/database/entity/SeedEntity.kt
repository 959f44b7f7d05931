/*
 * Writes a subclass's rows into SQLite through reflection. The subclass's primary constructor
 * parameters name the columns, and `filteredMembers` keeps the properties that match them.
 * `bindStatement` binds those values to a prepared statement. The companion builds the matching
 * column, placeholder and assignment text for each parameter.
 */
package com.melvoto.kt3.data.database.entity

import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

abstract class SeedEntity(val tableName: String) {
    abstract val keys: List<KProperty<Any>>
    val keyNames: String by lazy { keys.joinToString(",") { it.name } }
    /**
     * `||` is SQL string concatenation, so keys `a` and `b` give `a || b`.
     */
    val keyNamesSQLSeparator: String by lazy { keys.joinToString(" || ") { it.name } }
    /**
     * Key values are joined with no separator: the values "x" and 1 give "x1".
     */
    val identifier: String by lazy { keys.joinToString("") { it.getter.call().toString() } }
    /**
     * If the class has no primary constructor, this is empty, and so `filteredMembers` is empty
     * too.
     */
    val columns: List<String> by lazy { this::class.primaryConstructor?.parameters?.mapNotNull { it.name } ?: emptyList() }

    // Member properties that are also primary constructor parameters
    @Suppress("UNCHECKED_CAST")
    val filteredMembers: List<KProperty1<SeedEntity, *>> by lazy {
        (this::class.memberProperties as Collection<KProperty1<SeedEntity, *>>)
            .filter { it.name in columns }
    }

    fun bindStatement(statement: SupportSQLiteStatement, filteredMembers: List<KProperty1<SeedEntity, *>>) {
        filteredMembers.forEachIndexed { i, prop ->
            val index = i + 1

            when(val value = prop.get(this)) {
                null -> { statement.bindNull(index) }
                else -> when(prop.returnType.classifier) {
                    String::class -> statement.bindString(index, value as String)
                    Int::class -> statement.bindLong(index, (value as Int).toLong())
                    // Booleans are stored as the integers 1 and 0.
                    Boolean::class -> statement.bindLong(index, if (value as Boolean) 1L else 0L)
                }
            }
        }
    }

    /** The SQL fragments of one column, from its constructor parameter. */
    companion object {
        fun toColumnName(parameter: KParameter): String = "'${parameter.name}'"

        fun toPlaceholder(parameter: KParameter): String = "?"

        /**
         * In an upsert, `excluded` is the row that was about to be inserted; a parameter `id`
         * gives `'id' = excluded.'id'`.
         */
        fun toAssignment(parameter: KParameter): String = "'${parameter.name}' = excluded.'${parameter.name}'"
    }
}
