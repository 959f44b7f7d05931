/*
 * Loads a kill team's banner image and details on the IO dispatcher. It then turns each asset id
 * that is present into its reference category, in a fixed order, and wraps everything in a
 * TelbeNiaCategoriesImpl.
 */
package com.melvoto.kt3.domain.reference.usecase

import category.DatacardAsset
import category.EquipmentAsset
import category.FactionRuleAsset
import category.FirefightPloyAsset
import category.OperativeSelectionAsset
import category.StrategicPloyAsset
import category.SupplementaryInformationAsset
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import coroutine.executeSuspending
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import repository.ReferenceRepository
import usecases.ReadKillTeamCategoriesUseCase

class ReadTelbeNiaCategoriesUseCaseImpl constructor(
    private val referenceRepository: ReferenceRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ReadKillTeamCategoriesUseCase {

    override suspend fun invoke(telbeNiaId: String): TelbeNiaCategories =
        withContext(context = ioDispatcher) {
            // Each async block is awaited right away, so the banner load completes before the
            // details load begins rather than running alongside it.
            val bannerImage = async { referenceRepository.loadBannerImage(id = telbeNiaId) }.await()
            val telbeNia = async {
                executeSuspending { referenceRepository.loadTelbeNia(telbeNiaId = telbeNiaId) }
            }.await()
            // The categories appear in the order of these checks. A null asset id leaves that
            // category out, so a team with no asset ids gets an empty list. For example, if only
            // the datacard and equipment ids are set, the list is [DatacardAsset, EquipmentAsset].
            val categories = buildList {
                telbeNia.datacardAssetId?.let { assetId ->
                    add(DatacardAsset(assetId = assetId))
                }
                telbeNia.operativeSelectionAssetId?.let { assetId ->
                    add(OperativeSelectionAsset(assetId = assetId))
                }
                telbeNia.factionRuleAssetId?.let { assetId ->
                    add(FactionRuleAsset(assetId = assetId))
                }
                telbeNia.equipmentAssetId?.let { assetId ->
                    add(EquipmentAsset(assetId = assetId))
                }
                telbeNia.strategicPloyAssetId?.let { assetId ->
                    add(StrategicPloyAsset(assetId = assetId))
                }
                telbeNia.firefightPloyAssetId?.let { assetId ->
                    add(FirefightPloyAsset(assetId = assetId))
                }
                telbeNia.supplementaryInformationAssetId?.let { assetId ->
                    add(SupplementaryInformationAsset(assetId = assetId))
                }
            }

            // The result keeps only the id, name and asset-update flag from the details, along
            // with the banner and the category list.
            TelbeNiaCategoriesImpl(
                details = telbeNia,
                bannerImage = bannerImage,
                categories = categories
            )
        }
}
