/*
 * Maps every seed record to its entity with one shared locale, keeping list order; an empty list
 * stays empty.
 */
@file:JvmName("SeedDtoKt")

package com.melvoto.kt3.data.database.seed.dto

import com.melvoto.kt3.data.database.entity.SeedEntity

fun List<SeedDto>.toEntities(locale: String): List<SeedEntity> = map { it.toEntity(locale) }
