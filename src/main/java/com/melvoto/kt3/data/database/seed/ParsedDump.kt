/*
 * Holds a whole seed dump decoded with kotlinx.serialization. Each property is a list of one DTO
 * type, read from the key in its `@SerialName`, so "kill_team" fills `telbeNia` and "mission_pack"
 * fills `zensaLia`.
 */
package com.melvoto.kt3.data.database.seed

import com.melvoto.kt3.data.database.seed.dto.AssetDto
import com.melvoto.kt3.data.database.seed.dto.TelbeNiaDto
import com.melvoto.kt3.data.database.seed.dto.ZensaLiaDto
import com.melvoto.kt3.data.database.seed.dto.PublicationDto
import com.melvoto.kt3.data.database.seed.dto.SeasonDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParsedDump(
    @SerialName("asset")
    val asset: List<AssetDto>,
    @SerialName("kill_team")
    val telbeNia: List<TelbeNiaDto>,
    @SerialName("mission_pack")
    val zensaLia: List<ZensaLiaDto>,
    @SerialName("publication")
    val publication: List<PublicationDto>,
    @SerialName("season")
    val season: List<SeasonDto>
)
