/*
 * Turns kill_team rows into TelbeNiaWithAssets objects, with each of their seven asset references
 * resolved to an AssetPair. Both modes run the same steps on one connection. They look up the
 * column positions by name, loop over the rows once to gather the referenced asset ids into seven
 * maps (one per reference field), and have AssetDao.loadAssetEntities fill those maps. They then
 * loop over the statement a second time and build each result from the row values plus the map
 * entries. The maps are local to each call, and the key, dao and mode fields are read-only, so
 * nothing carries over between invocations.
 */
package app.data.dao

import C0.c_2.j0
import app.data.relation.AssetPair
import app.data.relation.TelbeNiaWithAssets
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import w.e_2

// Mode 0 loads one kill team by id; any other mode loads all kill teams, ordered by
// display order for 'ja'/'zh' and by name otherwise.
class TelbeNiaQuery(
    val key: String?,
    val dao: AssetDao,
    val mode: Int,
) : na.k<Any?, Any?> {

    /**
     * The mode picks the query. Mode 0 returns one TelbeNiaWithAssets, or null when no row has the
     * id. Any other mode returns a list, which is empty when the table has no rows.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // value must be the connection. Any other object fails this cast with a
                // ClassCastException before any statement is opened.
                val connection = value as H2.a_2
                // The single placeholder takes the kill team id, which AssetDao.getTelbeNia
                // supplies as key with mode 0.
                val sql = """
        SELECT * 
        FROM kill_team
        WHERE id = ?
        """
                val statement = connection.c(sql)
                try {
                    var paramIndex = 1
                    // Bound at position 1, the only placeholder in the WHERE clause.
                    statement.a(paramIndex, key)
                    // Positions are looked up by name because SELECT * does not fix the column
                    // order in the query text. Each index is used in both loops below.
                    val cursorIdIndex = j0(statement, "id")
                    val cursorAssetVersionIndex = j0(statement, "assetVersion")
                    val cursorBannerImageIndex = j0(statement, "bannerImage")
                    val cursorDatacardAssetIdIndex = j0(statement, "datacardAssetId")
                    val cursorDisplayOrderIndex = j0(statement, "displayOrder")
                    val cursorEquipmentAssetIdIndex = j0(statement, "equipmentAssetId")
                    val cursorFactionRuleAssetIdIndex = j0(statement, "factionRuleAssetId")
                    val cursorFirefightPloyAssetIdIndex = j0(statement, "firefightPloyAssetId")
                    val cursorNameIndex = j0(statement, "name")
                    val cursorOperativeSelectionAssetIdIndex = j0(statement, "operativeSelectionAssetId")
                    val cursorStrategicPloyAssetIdIndex = j0(statement, "strategicPloyAssetId")
                    val cursorSupplementaryInformationAssetIdIndex = j0(
                        statement,
                        "supplementaryInformationAssetId"
                    )
                    // There is one map per asset reference field, in this order: datacard,
                    // equipment, factionRule, firefightPloy, operativeSelection, strategicPloy and
                    // supplementaryInformation. The result below must read each field from the map
                    // with the same number.
                    val map0 = e_2(0)
                    val map1 = e_2(0)
                    val map2 = e_2(0)
                    val map3 = e_2(0)
                    val map4 = e_2(0)
                    val map5 = e_2(0)
                    val map6 = e_2(0)
                    // First pass collects the referenced asset ids so the assets can be loaded in bulk.
                    while (statement.c()) {
                        run {
                            // A null reference adds no key, so loadAssetEntities is never asked
                            // for a null id.
                            val isNull = statement.isNull(cursorDatacardAssetIdIndex)
                            var result: String? = if (isNull) {
                                null
                            } else {
                                statement.b(cursorDatacardAssetIdIndex)
                            }
                            if (result != null) {
                                // Putting an id that is already present still leaves a single key,
                                // so an asset referenced more than once is requested once.
                                map0.put(result, null)
                            }
                        }
                        run {
                            val isNull = statement.isNull(cursorEquipmentAssetIdIndex)
                            // Equipment ids go to map1. Swapping map numbers here without swapping
                            // them in the result below would attach assets to the wrong field.
                            var result1: String? = if (isNull) null else statement.b(cursorEquipmentAssetIdIndex)
                            if (result1 != null) map1.put(result1, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorFactionRuleAssetIdIndex)
                            var result2: String? = if (isNull) null else statement.b(cursorFactionRuleAssetIdIndex)
                            if (result2 != null) map2.put(result2, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorFirefightPloyAssetIdIndex)
                            var result3: String? = if (isNull) null else statement.b(cursorFirefightPloyAssetIdIndex)
                            if (result3 != null) map3.put(result3, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorOperativeSelectionAssetIdIndex)
                            var result4: String? = if (isNull) null else statement.b(cursorOperativeSelectionAssetIdIndex)
                            // Operative selection ids go to map4, the map read back for
                            // operativeSelection below.
                            if (result4 != null) map4.put(result4, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorStrategicPloyAssetIdIndex)
                            var result5: String? =
                                if (isNull) null else statement.b(cursorStrategicPloyAssetIdIndex)
                            if (result5 != null) map5.put(result5, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorSupplementaryInformationAssetIdIndex)
                            var result6: String? = if (isNull) {
                                null
                            } else {
                                statement.b(cursorSupplementaryInformationAssetIdIndex)
                            }
                            // Keys are stored with null values, and loadAssetEntities replaces
                            // only the ones it finds rows for.
                            if (result6 != null) map6.put(result6, null)
                        }
                    }
                    // The asset loads come after the first loop and before the result is read, so
                    // every map is filled by the time the pairs are looked up.
                    statement.d()
                    // Each map is loaded on its own. If "a1" is both the datacard and the
                    // equipment id, it is queried in map0's call and again in map1's.
                    dao.loadAssetEntities(connection, map0)
                    dao.loadAssetEntities(connection, map1)
                    dao.loadAssetEntities(connection, map2)
                    dao.loadAssetEntities(connection, map3)
                    dao.loadAssetEntities(connection, map4)
                    dao.loadAssetEntities(connection, map5)
                    dao.loadAssetEntities(connection, map6)
                    // Only the first row becomes a result. With no row for the id, this branch
                    // yields null.
                    return if (statement.c()) {
                        val stmtId = statement.b(cursorIdIndex)
                        // assetVersion and displayOrder are read as Long and narrowed with
                        // toInt().
                        val stmtAssetVersion = statement.getLong(cursorAssetVersionIndex).toInt()
                        // bannerImage and name are read without a null check, unlike the seven
                        // asset id columns.
                        val stmtBannerImage = statement.b(cursorBannerImageIndex)
                        // Each of the seven asset id columns is nullable and is tested with isNull
                        // before it is read.
                        val stmtDatacardAssetId = if (statement.isNull(cursorDatacardAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorDatacardAssetIdIndex)
                        }
                        val stmtDisplayOrder = statement.getLong(cursorDisplayOrderIndex).toInt()
                        val stmtEquipmentAssetId = if (statement.isNull(cursorEquipmentAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorEquipmentAssetIdIndex)
                        }
                        val stmtFactionRuleAssetId = if (statement.isNull(cursorFactionRuleAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorFactionRuleAssetIdIndex)
                        }
                        val stmtFirefightPloyAssetId = if (statement.isNull(cursorFirefightPloyAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorFirefightPloyAssetIdIndex)
                        }
                        val stmtName = statement.b(cursorNameIndex)
                        val stmtOperativeSelectionAssetId = if (statement.isNull(cursorOperativeSelectionAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorOperativeSelectionAssetIdIndex)
                        }
                        val stmtStrategicPloyAssetId = if (statement.isNull(cursorStrategicPloyAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorStrategicPloyAssetIdIndex)
                        }
                        val stmtSupplementaryInformationAssetId = if (statement.isNull(cursorSupplementaryInformationAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorSupplementaryInformationAssetIdIndex)
                        }
                        // Built from this row only. No later row is read in this mode.
                        TelbeNiaWithAssets(
                            telbeNia = TelbeNiaEntity(
                                id = stmtId,
                                assetVersion = stmtAssetVersion,
                                bannerImage = stmtBannerImage,
                                datacardAssetId = stmtDatacardAssetId,
                                displayOrder = stmtDisplayOrder,
                                equipmentAssetId = stmtEquipmentAssetId,
                                factionRuleAssetId = stmtFactionRuleAssetId,
                                firefightPloyAssetId = stmtFirefightPloyAssetId,
                                name = stmtName,
                                operativeSelectionAssetId = stmtOperativeSelectionAssetId,
                                strategicPloyAssetId = stmtStrategicPloyAssetId,
                                supplementaryInformationAssetId = stmtSupplementaryInformationAssetId
                            ),
                            datacard = run {
                                // The id is read from the row again rather than reusing
                                // stmtDatacardAssetId. Both come from the same column.
                                val isNull = statement.isNull(cursorDatacardAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorDatacardAssetIdIndex)
                                // Yields null when the id is null, or when loadAssetEntities found
                                // no asset row for it and left the key's value null.
                                if (assetKey != null) map0.get(assetKey) as AssetPair? else null
                            },
                            equipment = run {
                                val isNull = statement.isNull(cursorEquipmentAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorEquipmentAssetIdIndex)
                                // map1 holds the ids gathered from equipmentAssetId, so this index
                                // must match the first loop.
                                if (assetKey != null) map1.get(assetKey) as AssetPair? else null
                            },
                            factionRule = run {
                                val isNull = statement.isNull(cursorFactionRuleAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorFactionRuleAssetIdIndex)
                                // factionRule pairs come from map2, filled from
                                // factionRuleAssetId.
                                if (assetKey != null) map2.get(assetKey) as AssetPair? else null
                            },
                            firefightPloy = run {
                                val isNull = statement.isNull(cursorFirefightPloyAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorFirefightPloyAssetIdIndex)
                                // firefightPloy pairs come from map3, filled from
                                // firefightPloyAssetId.
                                if (assetKey != null) map3.get(assetKey) as AssetPair? else null
                            },
                            operativeSelection = run {
                                val isNull = statement.isNull(cursorOperativeSelectionAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorOperativeSelectionAssetIdIndex)
                                // operativeSelection pairs come from map4.
                                if (assetKey != null) map4.get(assetKey) as AssetPair? else null
                            },
                            strategicPloy = run {
                                val isNull = statement.isNull(cursorStrategicPloyAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorStrategicPloyAssetIdIndex)
                                // strategicPloy pairs come from map5.
                                if (assetKey != null) map5.get(assetKey) as AssetPair? else null
                            },
                            supplementaryInformation = run {
                                val isNull = statement.isNull(cursorSupplementaryInformationAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorSupplementaryInformationAssetIdIndex)
                                // supplementaryInformation pairs come from map6, the last of the
                                // seven maps.
                                if (assetKey != null) map6.get(assetKey) as AssetPair? else null
                            }
                        )
                    } else {
                        null
                    }
                } finally {
                    // Runs on every exit, including the null result and any exception thrown by
                    // the asset loads.
                    statement.close()
                }
            }

            else -> {
                // As in mode 0, value must be the connection.
                val connection = value as H2.a_2
                // key is the only parameter. With key 'ja', rows sort by displayOrder. With 'en'
                // or null the test `? IN (...)` is not true, so CASE takes ELSE and rows sort by
                // name; a NULL operand makes IN yield NULL, not true.
                val sql = """
            SELECT * 
            FROM kill_team
            ORDER BY 
            CASE
                WHEN ? IN ('ja', 'zh') THEN kill_team.displayOrder
                ELSE kill_team.name
            END
        """
                // Stays empty when kill_team has no rows, and is returned only after the statement
                // has been closed.
                val arrayList = ArrayList<TelbeNiaWithAssets>()
                val statement = connection.c(sql)
                try {
                    var paramIndex = 1
                    // A null key is bound with bindNull, so the CASE above falls through to
                    // ordering by name.
                    if (key == null) {
                        statement.bindNull(paramIndex)
                    } else {
                        statement.a(paramIndex, key)
                    }
                    // Positions are looked up by name for the same reason as in mode 0.
                    val cursorIdIndex = j0(statement, "id")
                    val cursorAssetVersionIndex = j0(statement, "assetVersion")
                    val cursorBannerImageIndex = j0(statement, "bannerImage")
                    val cursorDatacardAssetIdIndex = j0(statement, "datacardAssetId")
                    val cursorDisplayOrderIndex = j0(statement, "displayOrder")
                    val cursorEquipmentAssetIdIndex = j0(statement, "equipmentAssetId")
                    val cursorFactionRuleAssetIdIndex = j0(statement, "factionRuleAssetId")
                    val cursorFirefightPloyAssetIdIndex = j0(statement, "firefightPloyAssetId")
                    val cursorNameIndex = j0(statement, "name")
                    val cursorOperativeSelectionAssetIdIndex = j0(statement, "operativeSelectionAssetId")
                    val cursorStrategicPloyAssetIdIndex = j0(statement, "strategicPloyAssetId")
                    val cursorSupplementaryInformationAssetIdIndex = j0(
                        statement,
                        "supplementaryInformationAssetId"
                    )
                    // Same map order as mode 0, from map0 for datacard to map6 for
                    // supplementaryInformation. Here each map gathers ids from every row, so two
                    // teams sharing an equipment asset add one key to map1.
                    val map0 = e_2(0)
                    val map1 = e_2(0)
                    val map2 = e_2(0)
                    val map3 = e_2(0)
                    val map4 = e_2(0)
                    val map5 = e_2(0)
                    val map6 = e_2(0)
                    // First pass collects the referenced asset ids so the assets can be loaded in bulk.
                    while (statement.c()) {
                        run {
                            val isNull = statement.isNull(cursorDatacardAssetIdIndex)
                            var result: String? = if (isNull) {
                                null
                            } else {
                                statement.b(cursorDatacardAssetIdIndex)
                            }
                            if (result != null) {
                                // The key gets a null value here, and the lookup below treats a
                                // value that is still null as a missing asset.
                                map0.put(result, null)
                            }
                        }
                        run {
                            val isNull = statement.isNull(cursorEquipmentAssetIdIndex)
                            var result1: String? = if (isNull) null else statement.b(cursorEquipmentAssetIdIndex)
                            if (result1 != null) map1.put(result1, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorFactionRuleAssetIdIndex)
                            var result2: String? = if (isNull) null else statement.b(cursorFactionRuleAssetIdIndex)
                            if (result2 != null) map2.put(result2, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorFirefightPloyAssetIdIndex)
                            var result3: String? = if (isNull) null else statement.b(cursorFirefightPloyAssetIdIndex)
                            if (result3 != null) map3.put(result3, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorOperativeSelectionAssetIdIndex)
                            var result4: String? = if (isNull) null else statement.b(cursorOperativeSelectionAssetIdIndex)
                            // Operative selection ids from all rows share map4.
                            if (result4 != null) map4.put(result4, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorStrategicPloyAssetIdIndex)
                            var result5: String? =
                                if (isNull) null else statement.b(cursorStrategicPloyAssetIdIndex)
                            if (result5 != null) map5.put(result5, null)
                        }
                        run {
                            val isNull = statement.isNull(cursorSupplementaryInformationAssetIdIndex)
                            var result6: String? = if (isNull) {
                                null
                            } else {
                                statement.b(cursorSupplementaryInformationAssetIdIndex)
                            }
                            if (result6 != null) map6.put(result6, null)
                        }
                    }
                    // From here the steps match mode 0. The asset maps are filled once for all
                    // rows, not once per row.
                    statement.d()
                    // With 20 teams that reference 12 distinct datacard ids, this call gets a
                    // 12-key map. It then runs one query for them, or passes them to ua.J_2.I if
                    // there are more than 999.
                    dao.loadAssetEntities(connection, map0)
                    dao.loadAssetEntities(connection, map1)
                    dao.loadAssetEntities(connection, map2)
                    dao.loadAssetEntities(connection, map3)
                    dao.loadAssetEntities(connection, map4)
                    dao.loadAssetEntities(connection, map5)
                    dao.loadAssetEntities(connection, map6)
                    // Unlike mode 0, every remaining row becomes an element.
                    while (statement.c()) {
                        val stmtId = statement.b(cursorIdIndex)
                        // Same narrowing to Int as in mode 0 for assetVersion and displayOrder.
                        val stmtAssetVersion = statement.getLong(cursorAssetVersionIndex).toInt()
                        val stmtBannerImage = statement.b(cursorBannerImageIndex)
                        val stmtDatacardAssetId = if (statement.isNull(cursorDatacardAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorDatacardAssetIdIndex)
                        }
                        val stmtDisplayOrder = statement.getLong(cursorDisplayOrderIndex).toInt()
                        val stmtEquipmentAssetId = if (statement.isNull(cursorEquipmentAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorEquipmentAssetIdIndex)
                        }
                        val stmtFactionRuleAssetId = if (statement.isNull(cursorFactionRuleAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorFactionRuleAssetIdIndex)
                        }
                        val stmtFirefightPloyAssetId = if (statement.isNull(cursorFirefightPloyAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorFirefightPloyAssetIdIndex)
                        }
                        // name is one of the two ORDER BY choices and is read without a null
                        // check.
                        val stmtName = statement.b(cursorNameIndex)
                        val stmtOperativeSelectionAssetId = if (statement.isNull(cursorOperativeSelectionAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorOperativeSelectionAssetIdIndex)
                        }
                        val stmtStrategicPloyAssetId = if (statement.isNull(cursorStrategicPloyAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorStrategicPloyAssetIdIndex)
                        }
                        val stmtSupplementaryInformationAssetId = if (statement.isNull(cursorSupplementaryInformationAssetIdIndex)) {
                            null
                        } else {
                            statement.b(cursorSupplementaryInformationAssetIdIndex)
                        }
                        // Each element pairs the entity with up to seven AssetPair values, looked
                        // up in the maps by the row's own asset ids.
                        val telbeNiaWithAssets = TelbeNiaWithAssets(
                            telbeNia = TelbeNiaEntity(
                                id = stmtId,
                                assetVersion = stmtAssetVersion,
                                bannerImage = stmtBannerImage,
                                datacardAssetId = stmtDatacardAssetId,
                                displayOrder = stmtDisplayOrder,
                                equipmentAssetId = stmtEquipmentAssetId,
                                factionRuleAssetId = stmtFactionRuleAssetId,
                                firefightPloyAssetId = stmtFirefightPloyAssetId,
                                name = stmtName,
                                operativeSelectionAssetId = stmtOperativeSelectionAssetId,
                                strategicPloyAssetId = stmtStrategicPloyAssetId,
                                supplementaryInformationAssetId = stmtSupplementaryInformationAssetId
                            ),
                            datacard = run {
                                val isNull = statement.isNull(cursorDatacardAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorDatacardAssetIdIndex)
                                // null when the datacard id is null or no asset row matched it.
                                if (assetKey != null) map0.get(assetKey) as AssetPair? else null
                            },
                            equipment = run {
                                val isNull = statement.isNull(cursorEquipmentAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorEquipmentAssetIdIndex)
                                // Looked up in map1, which holds the equipment ids gathered from
                                // all rows.
                                if (assetKey != null) map1.get(assetKey) as AssetPair? else null
                            },
                            factionRule = run {
                                val isNull = statement.isNull(cursorFactionRuleAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorFactionRuleAssetIdIndex)
                                // Looked up in map2 by factionRuleAssetId.
                                if (assetKey != null) map2.get(assetKey) as AssetPair? else null
                            },
                            firefightPloy = run {
                                val isNull = statement.isNull(cursorFirefightPloyAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorFirefightPloyAssetIdIndex)
                                // Looked up in map3 by firefightPloyAssetId.
                                if (assetKey != null) map3.get(assetKey) as AssetPair? else null
                            },
                            operativeSelection = run {
                                val isNull = statement.isNull(cursorOperativeSelectionAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorOperativeSelectionAssetIdIndex)
                                // Looked up in map4 by operativeSelectionAssetId.
                                if (assetKey != null) map4.get(assetKey) as AssetPair? else null
                            },
                            strategicPloy = run {
                                val isNull = statement.isNull(cursorStrategicPloyAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorStrategicPloyAssetIdIndex)
                                // Looked up in map5 by strategicPloyAssetId.
                                if (assetKey != null) map5.get(assetKey) as AssetPair? else null
                            },
                            supplementaryInformation = run {
                                val isNull = statement.isNull(cursorSupplementaryInformationAssetIdIndex)
                                val assetKey = if (isNull) null else statement.b(cursorSupplementaryInformationAssetIdIndex)
                                // Looked up in map6 by supplementaryInformationAssetId.
                                if (assetKey != null) map6.get(assetKey) as AssetPair? else null
                            }
                        )
                        // Appended in the order the rows are read, so the list follows the sort
                        // that key selects.
                        arrayList.add(telbeNiaWithAssets)
                    }
                } finally {
                    // Closes the statement whether the loop ends normally or throws. After a
                    // throw, the list is never returned.
                    statement.close()
                }
                // Returns the ArrayList<TelbeNiaWithAssets> as Any? to fit the invoke signature.
                return arrayList
            }
        }
    }
}
