/*
 * Implements one callable object that chooses among eighteen behaviours by `kind`, using the two
 * captured values and the single call argument. Some branches forward to PDF library helpers or to
 * captured callbacks, and some update Compose state, release a coroutine mutex or change download
 * bookkeeping on a captured repository. Kinds 15 to 17 work on a `SqlConnection` argument: one
 * upserts rows, and the other two read a row plus its related rows in two passes over the same
 * statement. The object holds no state of its own, so every effect lands on the captured objects
 * or the argument. The captures must have the types their kind expects, or the casts fail.
 */
package app.lambdas

import android.content.Context
import android.database.SQLException
import android.net.Uri
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import com.melvoto.kt3.data.database.entity.PublicationEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.settings.components.b
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.SeasonRelationDao
import app.download.AssetDownloadProgress
import app.download.AssetDownloadRepository
import app.download.DeleteEntityAssetsJob
import app.download.DownloadProgress
import app.download.DownloadStateIdle
import editor.DocumentEditor
import helpers.SqliteVirtualColumnHelper
import jobs.launchInScope
import locks.OwnedWaiter
import kotlinx.coroutines.sync.Mutex as OwnerLock
import app.missions.model.ZensaLiaSeason
import db.statement.getColumnIndexOrThrow as columnIndexOf
import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import app.data.relation.PublicationWithAssets
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsPropertyScope
import androidx.compose.ui.semantics.contentDescription
import db.sqlite.SqlConnection
import androidx.compose.runtime.MutableState as ComposeState
import androidx.compose.runtime.MutableState as ValueState
import collection.ArrayKeyedStore
import androidx.compose.material.DismissValue as SwipeToDismissValue
import app.screen.ScreenController
import java.util.concurrent.CancellationException

/** Generic function-object replacing a homogeneous pack of same-shape lambda/function-ref classes. */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?
) : (Any?) -> Any? {
    /**
     * Every branch begins by casting `captured0`, `captured1` and `p1` to the types its kind
     * needs, so a mismatch throws `ClassCastException` before any effect. Most branches return
     * `Unit`. Kinds 0 and 6 to 10 return the forwarded call's result, kind 13 returns a Boolean,
     * and kinds 16 and above return a relation object or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Passes both captures and the argument through unchanged and returns whatever the
                // call returns.
                return b(
                    captured0 as () -> Unit,
                    captured1 as ComposeState<String?>,
                    p1 as com.pspdfkit.internal.ui.dialog.utils.a_2
                )
            }
            1 -> {
                (captured0 as SqliteVirtualColumnHelper).handler.removeCallbacks(captured1 as Runnable)
                return Unit
            }
            2 -> {
                val it = p1 as SemanticsPropertyScope
                // Loads a format template by resource id from the captured `Context`. The
                // resulting description depends on the device's current resources.
                val template = (captured0 as Context).getString(2131952445)
                // The captured string is the template's only argument, and `String.format` uses
                // the default locale.
                it.contentDescription = String.format(template, captured1 as String)
                return Unit
            }
            3 -> {
                // The new list is built and assigned as a fresh value rather than mutated in
                // place. With `["a","b"]` and a season id of `"b"`, the result is `["a"]`. With id
                // `"c"`, it is `["a","b","c"]`, with the id appended at the end. `minus` removes
                // only the first occurrence if an id is duplicated.
                val selectedState = captured1 as ValueState<List<String>>
                val selected: List<String> = selectedState.value
                val seasonId = (captured0 as ZensaLiaSeason).id
                // Toggles the season in the selection
                selectedState.value = if (selected.contains(seasonId)) {
                    selected.minus(seasonId)
                } else {
                    selected.plus(seasonId)
                }
                return Unit
            }
            4 -> {
                // Per kotlinx `Mutex`, unlocking with an owner throws `IllegalStateException` if
                // the mutex is unlocked or held by a different owner. This branch must therefore
                // run only while that owner holds the lock.
                val owner = (captured1 as OwnedWaiter).owner
                (captured0 as OwnerLock).unlock(owner)
                return Unit
            }
            5 -> {
                val message = p1 as String
                val resultState = captured1 as ValueState<String>
                // The state is written first, and the message shown is read back from it, so the
                // screen and the state always hold the same text.
                resultState.value = message
                (captured0 as ScreenController).showMessage(resultState.value)
                return Unit
            }
            6 -> {
                // Kinds 6 to 10 only cast and forward. Each passes the captures in order, followed
                // by the argument, and returns the helper's result unchanged.
                return com.pspdfkit.internal.document.editor.a_2
                    .b(
                        captured0 as DocumentEditor,
                        captured1 as Uri,
                        p1 as Boolean
                    )
            }
            7 -> {
                // Kinds 7 to 9 share a receiver and differ in the form element subtype, the second
                // capture (a string, or a list of possibly-null ints) and the method called.
                return com.pspdfkit.internal.forms.b_2
                    .f(
                        captured0 as ComboBoxFormElement,
                        captured1 as String,
                        p1 as FormElement
                    )
            }
            8 -> {
                return com.pspdfkit.internal.forms.b_2
                    .d(
                        captured0 as ChoiceFormElement,
                        captured1 as List<Int?>,
                        p1 as FormElement
                    )
            }
            9 -> {
                return com.pspdfkit.internal.forms.b_2
                    .h(
                        captured0 as TextFormElement,
                        captured1 as String,
                        p1 as FormElement
                    )
            }
            10 -> {
                return com.pspdfkit.internal.views.inspector.b_2.v(
                    captured0 as Font,
                    captured1 as com.pspdfkit.internal.views.inspector.b_2,
                    p1 as Annotation
                )
            }
            11 -> {
                // A null argument means completion with no error, which counts neither as
                // cancellation nor as a failure here.
                val it = p1 as Throwable?
                val managerRef: AssetDownloadRepository = captured0 as AssetDownloadRepository
                var keepIfFailed: Boolean = false
                val entityId: String = captured1 as String
                // Only the first pending download for this entity whose status is exactly
                // `DownloadStateIdle` matters. Finding one is enough to trigger the cleanup below.
                for (download in managerRef.pendingDownloads) {
                    if (download.entityId == entityId && download.status == DownloadStateIdle) {
                        keepIfFailed = true
                        break
                    }
                }
                // Cleanup runs on cancellation or when an idle pending download exists. With a
                // null or other error and no idle entry, nothing is deleted. On the JVM, kotlinx's
                // `CancellationException` is this same Java class, so coroutine cancellation also
                // matches. The job is launched on the repository's main scope with its IO
                // dispatcher, so it runs asynchronously.
                if (it is CancellationException || keepIfFailed) {
                    launchInScope(
                        managerRef.mainScope,
                        managerRef.ioDispatcher,
                        block = DeleteEntityAssetsJob(
                            managerRef,
                            entityId,
                            null
                        )
                    )
                }
                // Runs on every path, whether or not cleanup was launched, so the entity stops
                // being tracked as active as soon as this handler runs.
                managerRef.activeDownloads.remove(entityId)
                return Unit
            }
            12 -> {
                val downloadedSize = p1 as Long
                // Stays null when no pending download matches the asset, and the progress is then
                // dropped silently.
                var download: AssetDownloadProgress? = null
                val manager = captured0 as AssetDownloadRepository
                val assetId = (captured1 as AssetEntity).id
                // The scan stops at the first match, so only one entry is updated even if several
                // share the asset id.
                val iterator = manager.pendingDownloads.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val candidate: AssetDownloadProgress = iterator.next()
                    if (candidate.assetId == assetId) {
                        download = candidate
                        break
                    }
                }
                if (download != null) {
                    // Replaces the status object with a new progress value carrying the byte
                    // count. Any idle status it held is lost, which affects the idle check in kind
                    // 11.
                    download.status = DownloadProgress(downloadedSize)
                }
                return Unit
            }
            13 -> {
                val it = p1 as SwipeToDismissValue
                // Only a swipe that dismisses toward the start removes the bookmark through the
                // captured callback. Other states change nothing.
                if (it == SwipeToDismissValue.DismissedToStart) {
                    (captured0 as (Bookmark) -> Unit).invoke(captured1 as Bookmark)
                }
                // Returns true for every value, including ones that triggered no callback, so
                // every requested swipe state is accepted.
                return true
            }
            14 -> {
                val it = p1 as String
                (captured1 as ValueState<String>).value = it
                (captured0 as (String) -> Unit).invoke(it)
                return Unit
            }
            15 -> {
                val _connection = p1 as SqlConnection
                // Upserts each item. It first tries an insert, and only when the database reports
                // a uniqueness conflict does it update by id. Items run in list order, and any
                // other exception stops the loop and leaves the remaining items unwritten.
                val upsertHelper = (captured0 as AssetQueryDao).relationFetcher
                // A null list writes nothing.
                val items = captured1 as List<*>?
                if (items != null) {
                    for (_item in items) {
                        // Insert first; on a unique-constraint violation, update the existing row instead
                        try {
                            val serializer = upsertHelper.serializer
                            // Null entries are skipped. The serializer is read before this check
                            // but not used for them.
                            if (_item == null) {
                                continue
                            }
                            // A fresh statement is prepared for each item and closed in `finally`,
                            // so a failing `step` still releases it before the catch runs.
                            val _stmt = _connection.prepare(serializer.insertSql())
                            try {
                                serializer.bind(_stmt, _item)
                                _stmt.step()
                            } finally {
                                _stmt.close()
                            }
                        } catch (e: SQLException) {
                            // An exception with no message cannot be classified, so it is rethrown
                            // as-is.
                            val message: String = e.message ?: throw e
                            // Falls through to the update only when the message contains
                            // `"unique"` in any letter case, or one of the two listed numeric
                            // codes matched exactly. Any other SQL error is rethrown.
                            if (!message.contains("unique", true) &&
                                !message.contains("2067", false) &&
                                !message.contains("1555", false)
                            ) {
                                throw e
                            }
                            val binder = upsertHelper.binder
                            if (_item == null) {
                                continue
                            }
                            // The statement has six placeholders: the five SET values, then the id
                            // in the WHERE clause. The binder must fill all six in that order, or
                            // the update targets the wrong row or none.
                            val _stmt_0 = _connection.prepare(
                                "UPDATE `asset_download` SET `id` = ?,`assetId` = ?,`assetVersion` = ?,`filename` = ?,`documentId` = ? WHERE `id` = ?"
                            )
                            try {
                                binder.bind(_stmt_0, _item)
                                _stmt_0.step()
                            } finally {
                                _stmt_0.close()
                            }
                            // The changed-row count is stepped and read but not used, so an update
                            // that matched no row still counts as success.
                            val _countStmt = _connection.prepare("SELECT changes()")
                            try {
                                _countStmt.step()
                                _countStmt.getLong(0)
                            } finally {
                                _countStmt.close()
                            }
                        }
                    }
                }
                return Unit
            }
            16 -> {
                // Loads one `mission_pack` row by id together with its season and seven optional
                // related assets, or returns null when no row matches.
                val zensaLiaId = captured0 as String
                val relationDao = captured1 as SeasonRelationDao
                val _connection_0 = p1 as SqlConnection
                val _stmt_1 = _connection_0.prepare(
                    "\n        SELECT * \n        FROM mission_pack\n        WHERE id = ?\n        "
                )
                try {
                    _stmt_1.bindString(1, zensaLiaId)
                    // Column positions are resolved by name once, before stepping, so the column
                    // order of `SELECT *` does not matter.
                    val _columnIndexOfId: Int = columnIndexOf(_stmt_1, "id")
                    val _columnIndexOfName: Int = columnIndexOf(_stmt_1, "name")
                    val _columnIndexOfAssetVersion: Int =
                        columnIndexOf(_stmt_1, "assetVersion")
                    val _columnIndexOfBannerImage: Int =
                        columnIndexOf(_stmt_1, "bannerImage")
                    val _columnIndexOfDisplayOrder: Int =
                        columnIndexOf(_stmt_1, "displayOrder")
                    val _columnIndexOfSeasonId: Int = columnIndexOf(_stmt_1, "seasonId")
                    val _columnIndexOfKillzoneRuleAssetId: Int =
                        columnIndexOf(_stmt_1, "killzoneRuleAssetId")
                    val _columnIndexOfAdditionalRuleAssetId: Int =
                        columnIndexOf(_stmt_1, "additionalRuleAssetId")
                    val _columnIndexOfZensaLiaAssetId: Int =
                        columnIndexOf(_stmt_1, "zensaLiaAssetId")
                    val _columnIndexOfGameSequenceAssetId: Int =
                        columnIndexOf(_stmt_1, "gameSequenceAssetId")
                    val _columnIndexOfMapKeyAssetId: Int =
                        columnIndexOf(_stmt_1, "mapKeyAssetId")
                    val _columnIndexOfMissionAssetId: Int =
                        columnIndexOf(_stmt_1, "missionAssetId")
                    val _columnIndexOfDatacardAssetId: Int =
                        columnIndexOf(_stmt_1, "datacardAssetId")
                    // Each store maps a related key to a placeholder null. A key repeated across
                    // rows is stored only once, so each related row is requested once per pass.
                    val seasons = ArrayKeyedStore<String, SeasonEntity?>(0)
                    val additionalRuleAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val datacardAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val gameSequenceAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val killzoneRuleAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val mapKeyAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val missionAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    val zensaLiaAssets = ArrayKeyedStore<String, AssetPair?>(0)
                    // First pass collects the keys of all related rows
                    while (_stmt_1.step()) {
                        // `seasonId` is read as a non-null string, while the seven asset ids are
                        // null-checked and only non-null ones are collected.
                        val _tmpKey: String = _stmt_1.getString(_columnIndexOfSeasonId)
                        seasons.put(_tmpKey, null)
                        val _tmpKey_1: String? =
                            if (_stmt_1.isNull(_columnIndexOfAdditionalRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfAdditionalRuleAssetId
                            )
                        if (_tmpKey_1 != null) {
                            additionalRuleAssets.put(_tmpKey_1, null)
                        }
                        val _tmpKey_3: String? =
                            if (_stmt_1.isNull(_columnIndexOfDatacardAssetId)) null else _stmt_1.getString(
                                _columnIndexOfDatacardAssetId
                            )
                        if (_tmpKey_3 != null) {
                            datacardAssets.put(_tmpKey_3, null)
                        }
                        val _tmpKey_5: String? =
                            if (_stmt_1.isNull(_columnIndexOfGameSequenceAssetId)) null else _stmt_1.getString(
                                _columnIndexOfGameSequenceAssetId
                            )
                        if (_tmpKey_5 != null) {
                            gameSequenceAssets.put(_tmpKey_5, null)
                        }
                        val _tmpKey_7: String? =
                            if (_stmt_1.isNull(_columnIndexOfKillzoneRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfKillzoneRuleAssetId
                            )
                        if (_tmpKey_7 != null) {
                            killzoneRuleAssets.put(_tmpKey_7, null)
                        }
                        val _tmpKey_9: String? =
                            if (_stmt_1.isNull(_columnIndexOfMapKeyAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMapKeyAssetId
                            )
                        if (_tmpKey_9 != null) {
                            mapKeyAssets.put(_tmpKey_9, null)
                        }
                        val _tmpKey_11: String? =
                            if (_stmt_1.isNull(_columnIndexOfMissionAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMissionAssetId
                            )
                        if (_tmpKey_11 != null) {
                            missionAssets.put(_tmpKey_11, null)
                        }
                        val _tmpKey_13: String? =
                            if (_stmt_1.isNull(_columnIndexOfZensaLiaAssetId)) null else _stmt_1.getString(
                                _columnIndexOfZensaLiaAssetId
                            )
                        if (_tmpKey_13 != null) {
                            zensaLiaAssets.put(_tmpKey_13, null)
                        }
                    }
                    // The statement is reset after the first pass so the next `step` starts again
                    // from the first row with the same id binding.
                    _stmt_1.reset()
                    // The loaders receive the filled key sets and are expected to replace the
                    // placeholders with loaded rows. A key they cannot resolve stays null.
                    relationDao.loadSeasons(_connection_0, seasons)
                    relationDao.loadAssets(_connection_0, additionalRuleAssets)
                    relationDao.loadAssets(_connection_0, datacardAssets)
                    relationDao.loadAssets(_connection_0, gameSequenceAssets)
                    relationDao.loadAssets(_connection_0, killzoneRuleAssets)
                    relationDao.loadAssets(_connection_0, mapKeyAssets)
                    relationDao.loadAssets(_connection_0, missionAssets)
                    relationDao.loadAssets(_connection_0, zensaLiaAssets)
                    // Only the first row is mapped. If the first pass found no rows, this step
                    // also fails and the method returns null.
                    if (_stmt_1.step()) {
                        val _tmpId: String = _stmt_1.getString(_columnIndexOfId)
                        val _tmpName: String = _stmt_1.getString(_columnIndexOfName)
                        // `toInt` on a `Long` keeps only the low 32 bits, so a stored value
                        // outside the `Int` range wraps instead of failing.
                        val _tmpAssetVersion: Int = _stmt_1.getLong(_columnIndexOfAssetVersion)
                            .toInt()
                        val _tmpBannerImage: String = _stmt_1.getString(_columnIndexOfBannerImage)
                        val _tmpDisplayOrder: Int = _stmt_1.getLong(_columnIndexOfDisplayOrder)
                            .toInt()
                        val _tmpSeasonId: String = _stmt_1.getString(_columnIndexOfSeasonId)
                        val _tmpKillzoneRuleAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfKillzoneRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfKillzoneRuleAssetId
                            )
                        val _tmpAdditionalRuleAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfAdditionalRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfAdditionalRuleAssetId
                            )
                        val _tmpZensaLiaAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfZensaLiaAssetId)) null else _stmt_1.getString(
                                _columnIndexOfZensaLiaAssetId
                            )
                        val _tmpGameSequenceAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfGameSequenceAssetId)) null else _stmt_1.getString(
                                _columnIndexOfGameSequenceAssetId
                            )
                        val _tmpMapKeyAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfMapKeyAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMapKeyAssetId
                            )
                        val _tmpMissionAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfMissionAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMissionAssetId
                            )
                        val _tmpDatacardAssetId: String? =
                            if (_stmt_1.isNull(_columnIndexOfDatacardAssetId)) null else _stmt_1.getString(
                                _columnIndexOfDatacardAssetId
                            )
                        // Arguments follow the constructor's positional order, which differs from
                        // the order the columns were looked up. Swapping two nullable string ids
                        // here would not be caught by the compiler.
                        val _tmpZensaLiaEntity: ZensaLiaEntity =
                            ZensaLiaEntity(
                                _tmpId,
                                _tmpName,
                                _tmpAssetVersion,
                                _tmpBannerImage,
                                _tmpDisplayOrder,
                                _tmpSeasonId,
                                _tmpKillzoneRuleAssetId,
                                _tmpAdditionalRuleAssetId,
                                _tmpZensaLiaAssetId,
                                _tmpGameSequenceAssetId,
                                _tmpMapKeyAssetId,
                                _tmpMissionAssetId,
                                _tmpDatacardAssetId
                            )
                        val _tmpSeason: SeasonEntity? =
                            seasons.get(_stmt_1.getString(_columnIndexOfSeasonId))
                        // A season key missing after loading is treated as a broken required
                        // relation and throws, while the statement is still closed by `finally`.
                        if (_tmpSeason == null) {
                            throw IllegalStateException(
                                "Relationship item 'season' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'seasonId' and entityColumn named 'id'."
                            )
                        }
                        val _tmpAdditionalRuleKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfAdditionalRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfAdditionalRuleAssetId
                            )
                        // Each asset is looked up only when its column is non-null. A null column
                        // or a key the loader left unresolved both yield a null asset.
                        val _tmpAdditionalRuleAsset: AssetPair? =
                            if (_tmpAdditionalRuleKey != null) additionalRuleAssets.get(_tmpAdditionalRuleKey) else null
                        val _tmpDatacardKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfDatacardAssetId)) null else _stmt_1.getString(
                                _columnIndexOfDatacardAssetId
                            )
                        val _tmpDatacardAsset: AssetPair? =
                            if (_tmpDatacardKey != null) datacardAssets.get(_tmpDatacardKey) else null
                        val _tmpGameSequenceKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfGameSequenceAssetId)) null else _stmt_1.getString(
                                _columnIndexOfGameSequenceAssetId
                            )
                        val _tmpGameSequenceAsset: AssetPair? =
                            if (_tmpGameSequenceKey != null) gameSequenceAssets.get(_tmpGameSequenceKey) else null
                        val _tmpKillzoneRuleKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfKillzoneRuleAssetId)) null else _stmt_1.getString(
                                _columnIndexOfKillzoneRuleAssetId
                            )
                        val _tmpKillzoneRuleAsset: AssetPair? =
                            if (_tmpKillzoneRuleKey != null) killzoneRuleAssets.get(_tmpKillzoneRuleKey) else null
                        val _tmpMapKeyKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfMapKeyAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMapKeyAssetId
                            )
                        val _tmpMapKeyAsset: AssetPair? =
                            if (_tmpMapKeyKey != null) mapKeyAssets.get(_tmpMapKeyKey) else null
                        val _tmpMissionKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfMissionAssetId)) null else _stmt_1.getString(
                                _columnIndexOfMissionAssetId
                            )
                        val _tmpMissionAsset: AssetPair? =
                            if (_tmpMissionKey != null) missionAssets.get(_tmpMissionKey) else null
                        val _tmpZensaLiaKey: String? =
                            if (_stmt_1.isNull(_columnIndexOfZensaLiaAssetId)) null else _stmt_1.getString(
                                _columnIndexOfZensaLiaAssetId
                            )
                        val _tmpZensaLiaAsset: AssetPair? =
                            if (_tmpZensaLiaKey != null) zensaLiaAssets.get(_tmpZensaLiaKey) else null
                        // Arguments run entity, season, then the assets in additional-rule,
                        // datacard, game-sequence, killzone-rule, map-key, mission and zensa-lia
                        // order. All are `AssetPair?`, so a reordering compiles but mislabels
                        // assets.
                        return MissionPackWithRelations(
                            _tmpZensaLiaEntity,
                            _tmpSeason,
                            _tmpAdditionalRuleAsset,
                            _tmpDatacardAsset,
                            _tmpGameSequenceAsset,
                            _tmpKillzoneRuleAsset,
                            _tmpMapKeyAsset,
                            _tmpMissionAsset,
                            _tmpZensaLiaAsset
                        )
                    }
                    // Reached when no row matches the id.
                    return null
                } finally {
                    // Closes the statement on every exit, including the return from inside the
                    // `if` and the thrown exceptions.
                    _stmt_1.close()
                }
            }
            else -> {
                // Handles every kind not listed above, including negative values, by loading a
                // `publication` row by id with its optional asset.
                val publicationId = captured0 as String
                val relationLoader = captured1 as AssetRelationLoader2
                val _connection_1 = p1 as SqlConnection
                val _stmt_2 = _connection_1.prepare(
                    "\n        SELECT * \n        FROM publication\n        WHERE id = ?\n        "
                )
                try {
                    _stmt_2.bindString(1, publicationId)
                    val _columnIndexOfId_0: Int = columnIndexOf(_stmt_2, "id")
                    val _columnIndexOfAssetId: Int = columnIndexOf(_stmt_2, "assetId")
                    val _columnIndexOfAssetVersion_0: Int =
                        columnIndexOf(_stmt_2, "assetVersion")
                    val _columnIndexOfName_0: Int = columnIndexOf(_stmt_2, "name")
                    val _columnIndexOfDisplayOrder_0: Int =
                        columnIndexOf(_stmt_2, "displayOrder")
                    // Holds each non-null `assetId` from the first pass as a placeholder, so rows
                    // sharing an asset id add one key.
                    val assets = ArrayKeyedStore<String, AssetPair?>(0)
                    // First pass collects the keys of all related assets
                    while (_stmt_2.step()) {
                        val itemKey: String? =
                            if (_stmt_2.isNull(_columnIndexOfAssetId)) null else _stmt_2.getString(
                                _columnIndexOfAssetId
                            )
                        if (itemKey != null) {
                            assets.put(itemKey, null)
                        }
                    }
                    // The reset lets the second pass re-read the first row after the assets have
                    // been loaded.
                    _stmt_2.reset()
                    // This loader fills the placeholders, and a key it leaves null yields a
                    // publication with no asset.
                    relationLoader.loadAssetsWithDownloads(_connection_1, assets)
                    if (_stmt_2.step()) {
                        val _tmpId_0: String = _stmt_2.getString(_columnIndexOfId_0)
                        val _tmpAssetId: String? =
                            if (_stmt_2.isNull(_columnIndexOfAssetId)) null else _stmt_2.getString(
                                _columnIndexOfAssetId
                            )
                        val _tmpAssetVersion_0: Int = _stmt_2.getLong(_columnIndexOfAssetVersion_0)
                            .toInt()
                        val _tmpName_0: String = _stmt_2.getString(_columnIndexOfName_0)
                        val _tmpDisplayOrder_0: Int =
                            _stmt_2.getLong(_columnIndexOfDisplayOrder_0).toInt()
                        val _tmpPublicationEntity: PublicationEntity =
                            PublicationEntity(
                                _tmpId_0,
                                _tmpAssetId,
                                _tmpAssetVersion_0,
                                _tmpName_0,
                                _tmpDisplayOrder_0
                            )
                        val _tmpKey: String? =
                            if (_stmt_2.isNull(_columnIndexOfAssetId)) null else _stmt_2.getString(
                                _columnIndexOfAssetId
                            )
                        // A null `assetId` skips the lookup entirely, giving a null asset without
                        // touching the store.
                        val _tmpAsset: AssetPair? =
                            if (_tmpKey != null) assets.get(_tmpKey) else null
                        return PublicationWithAssets(_tmpPublicationEntity, _tmpAsset)
                    }
                    // Returned when no publication has the given id.
                    return null
                } finally {
                    _stmt_2.close()
                }
            }
        }
    }
}
