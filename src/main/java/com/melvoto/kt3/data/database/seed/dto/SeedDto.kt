/*
 * Contract for seed records that can each turn into a SeedEntity for a given locale.
 */
package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.SeedEntity

interface SeedDto {
    fun toEntity(locale: String): SeedEntity
}
