/*
 * Runs one SQL string on the connection it is invoked with. It binds each element of args as a
 * String to parameters 1, 2 and onward, and closes the statement in every branch. The two mapping
 * kinds group rows by documentId into inner maps keyed by an asset id and return the outer map.
 * Within a group, a row whose entity columns are all null records its key with null; otherwise
 * only the first value stored for a key is kept. AssetQueryDao.deleteDownloads uses kind 2.
 */
package app.data.dao

import C0.c_2.j0
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import com.melvoto.kt3.data.database.entity.PublicationEntity

/**
 * Instances are plain function objects, so one can be passed wherever an (Any?) -> Any? is
 * expected. p1 must be an H2.a_2, or the cast throws ClassCastException.
 */
internal class SqlQueryAction(
    private val sql: String,
    private val kind: Int,
    private val args: List<*>,
) : (Any?) -> Any? {

    // kind 0 maps kill teams and kind 1 maps publications per document id; any other kind only runs the statement
    override fun invoke(p1: Any?): Any? {
        // The when is the return value: the outer map for kinds 0 and 1, and Unit otherwise.
        return when (kind) {
            0 -> {
                val statement = (p1 as H2.a_2).c(sql)
                try {
                    // Binding happens inside try, so a failed String cast on an arg still closes
                    // the statement.
                    args.forEachIndexed { i, arg -> statement.a(i + 1, arg as String) }
                    // Each column position is looked up once, before the row loop, and reused for
                    // every row.
                    val documentIdIndex = j0(statement, "documentId")
                    val assetIdIndex = j0(statement, "assetId")
                    val idIndex = j0(statement, "id")
                    val assetVersionIndex = j0(statement, "assetVersion")
                    val bannerImageIndex = j0(statement, "bannerImage")
                    val datacardAssetIdIndex = j0(statement, "datacardAssetId")
                    val displayOrderIndex = j0(statement, "displayOrder")
                    val equipmentAssetIdIndex = j0(statement, "equipmentAssetId")
                    val factionRuleAssetIdIndex = j0(statement, "factionRuleAssetId")
                    val firefightPloyAssetIdIndex = j0(statement, "firefightPloyAssetId")
                    val nameIndex = j0(statement, "name")
                    val operativeSelectionAssetIdIndex = j0(statement, "operativeSelectionAssetId")
                    val strategicPloyAssetIdIndex = j0(statement, "strategicPloyAssetId")
                    val supplementaryInformationAssetIdIndex = j0(statement, "supplementaryInformationAssetId")
                    val map = mutableMapOf<String, MutableMap<String, TelbeNiaEntity?>>()
                    while (statement.c()) {
                        val documentId = statement.b(documentIdIndex)
                        // The group is created before the assetId check. A document whose rows all
                        // have a null assetId therefore still maps to an empty map: one row (d1,
                        // null) gives {d1={}}.
                        val killTeams = map.getOrPut(documentId) { mutableMapOf() }

                        if (statement.isNull(assetIdIndex)) { continue }
                        val assetId = statement.b(assetIdIndex)

                        // All twelve entity columns must be null. A single non-null column, such
                        // as name, is enough to build an entity instead.
                        val allNull = ((((((((((((
                            statement.isNull(idIndex) &&
                            statement.isNull(assetVersionIndex)) &&
                            statement.isNull(bannerImageIndex)) &&
                            statement.isNull(datacardAssetIdIndex)) &&
                            statement.isNull(displayOrderIndex)) &&
                            statement.isNull(equipmentAssetIdIndex)) &&
                            statement.isNull(factionRuleAssetIdIndex)) &&
                            statement.isNull(firefightPloyAssetIdIndex)) &&
                            statement.isNull(nameIndex)) &&
                            statement.isNull(operativeSelectionAssetIdIndex)) &&
                            statement.isNull(strategicPloyAssetIdIndex)) &&
                            statement.isNull(supplementaryInformationAssetIdIndex)))

                        if (allNull) {
                            killTeams[assetId] = null
                        } else {
                            // id, bannerImage and name are read without null checks. The six
                            // asset-id columns become null when their column is null.
                            val id = statement.b(idIndex)
                            // toInt keeps the low 32 bits of the long, for assetVersion and
                            // displayOrder alike.
                            val assetVersion = statement.getLong(assetVersionIndex).toInt()
                            val bannerImage = statement.b(bannerImageIndex)
                            val datacardAssetId = if (statement.isNull(datacardAssetIdIndex)) null else statement.b(datacardAssetIdIndex)
                            val displayOrder = statement.getLong(displayOrderIndex).toInt()
                            val equipmentAssetId = if (statement.isNull(equipmentAssetIdIndex)) null else statement.b(equipmentAssetIdIndex)
                            val factionRuleAssetId = if (statement.isNull(factionRuleAssetIdIndex)) null else statement.b(factionRuleAssetIdIndex)
                            val firefightPloyAssetId = if (statement.isNull(firefightPloyAssetIdIndex)) null else statement.b(firefightPloyAssetIdIndex)
                            val name = statement.b(nameIndex)
                            val operativeSelectionAssetId = if (statement.isNull(operativeSelectionAssetIdIndex)) null else statement.b(operativeSelectionAssetIdIndex)
                            val strategicPloyAssetId = if (statement.isNull(strategicPloyAssetIdIndex)) null else statement.b(strategicPloyAssetIdIndex)
                            val supplementaryInformationAssetId = if (statement.isNull(supplementaryInformationAssetIdIndex)) null else statement.b(supplementaryInformationAssetIdIndex)

                            val newValue = TelbeNiaEntity(
                                id = id,
                                assetVersion = assetVersion,
                                bannerImage = bannerImage,
                                datacardAssetId = datacardAssetId,
                                displayOrder = displayOrder,
                                equipmentAssetId = equipmentAssetId,
                                factionRuleAssetId = factionRuleAssetId,
                                firefightPloyAssetId = firefightPloyAssetId,
                                name = name,
                                operativeSelectionAssetId = operativeSelectionAssetId,
                                strategicPloyAssetId = strategicPloyAssetId,
                                supplementaryInformationAssetId = supplementaryInformationAssetId,
                            )
                            // A later full row never replaces an existing key. Rows for a1 that
                            // arrive all-null first and then full leave a1 mapped to null, and of
                            // two full rows the first is kept.
                            if (!killTeams.containsKey(assetId)) {
                                killTeams[assetId] = newValue
                            }
                        }
                    }
                    // The caller receives this nested map as Any? and must cast it back to the
                    // nested map type.
                    map
                } finally { statement.close() }
            }

            1 -> {
                val statement = (p1 as H2.a_2).c(sql)
                try {
                    args.forEachIndexed { i, arg -> statement.a(i + 1, arg as String) }
                    val documentIdIndex = j0(statement, "documentId")
                    val assetEntityIdIndex = j0(statement, "assetEntityId")
                    val idIndex = j0(statement, "id")
                    val assetIdIndex = j0(statement, "assetId")
                    val assetVersionIndex = j0(statement, "assetVersion")
                    val nameIndex = j0(statement, "name")
                    val displayOrderIndex = j0(statement, "displayOrder")
                    val map = mutableMapOf<String, MutableMap<String, PublicationEntity?>>()
                    while (statement.c()) {
                        val documentId = statement.b(documentIdIndex)
                        // As in kind 0, the group exists even if every row for this document is
                        // skipped below.
                        val publications = map.getOrPut(documentId) { mutableMapOf() }

                        // The inner key is assetEntityId, not assetId; assetId is a nullable field
                        // of the entity.
                        if (statement.isNull(assetEntityIdIndex)) { continue }
                        val assetEntityId = statement.b(assetEntityIdIndex)

                        // Five columns are checked. When any is non-null, id, assetVersion, name
                        // and displayOrder are read without null checks, and only assetId may
                        // become null.
                        val allNull = ((((
                            statement.isNull(idIndex) &&
                            statement.isNull(assetIdIndex)) &&
                            statement.isNull(assetVersionIndex)) &&
                            statement.isNull(nameIndex)) &&
                            statement.isNull(displayOrderIndex))

                        if (allNull) {
                            publications[assetEntityId] = null
                        } else {
                            val id = statement.b(idIndex)
                            val assetId = if (statement.isNull(assetIdIndex)) null else statement.b(assetIdIndex)
                            val assetVersion = statement.getLong(assetVersionIndex).toInt()
                            val name = statement.b(nameIndex)
                            val displayOrder = statement.getLong(displayOrderIndex).toInt()

                            val newValue = PublicationEntity(
                                id = id,
                                assetId = assetId,
                                assetVersion = assetVersion,
                                name = name,
                                displayOrder = displayOrder,
                            )
                            // This follows the same rule as kind 0: the first value stored for an
                            // assetEntityId, whether null or an entity, stays.
                            if (!publications.containsKey(assetEntityId)) {
                                publications[assetEntityId] = newValue
                            }
                        }
                    }
                    map
                } finally { statement.close() }
            }

            else -> {
                val statement = (p1 as H2.a_2).c(sql)
                try {
                    args.forEachIndexed { i, arg -> statement.a(i + 1, arg as String) }
                    // statement.c() is called once and its result is discarded. No rows are read
                    // and no count is returned.
                    statement.c()
                } finally { statement.close() }
                // Unit is returned after the finally block has closed the statement.
                Unit
            }
        }
    }
}
