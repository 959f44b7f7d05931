/*
 * Holds only the database handle passed in and declares no queries.
 */
package app.data.dao

import z2.x_2

class TelbeNiaDao(
    val database: x_2,
)
