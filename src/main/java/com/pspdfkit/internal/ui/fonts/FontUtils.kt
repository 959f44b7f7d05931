package com.pspdfkit.internal.ui.fonts

import android.graphics.Typeface
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.utilities.threading.toMaybe
import io.reactivex.rxjava3.core.Maybe
import java.io.File

fun normalizedFontName(fontFile: File): String {
    return normalizeFontName(fontFile)
}

fun fontNameFromFile(fontFile: File): String {
    return readFontName(fontFile)
}

private fun normalizeFontName(fontFile: File): String {
    // Keeps only the family part before the first dash, so "Roboto-Bold" becomes "Roboto"; a name
    // with no dash is returned whole.
    return readFontName(fontFile).substringBefore("-")
}

private fun readFontName(fontFile: File): String {
    return fontFile.nameWithoutExtension
}

private fun createTypeface(file: File): Typeface {
    return Typeface.createFromFile(file)
}

fun loadTypeface(file: File): Typeface {
    return createTypeface(file)
}

//region Custom free text annotation font discovery/mapping
/**
 * Get an observable for looking up a free text annotation's fontname.
 * If the fontname can't be found it falls back to a default font.
 *
 * @param freeTextAnnotation free text annotation to retrieve a font observable for.
 * @return the requested font observable.
 */
fun FontManager.resolveFontObservable(freeTextAnnotation: FreeTextAnnotation?): Maybe<Typeface> {
    // Typeface used whenever no better match is found.
    val fontObservable = fontsSingle().flatMapMaybe { font -> toMaybe(font.defaultTypeface) }

    // Escape if there's no free text annotation provided.
    if (freeTextAnnotation == null) {
        return fontObservable
    }

    // Only escape early if there's no font name found in the annotation.
    val expectedFontName = freeTextAnnotation.fontName ?: return fontObservable

    // Get the font associated with the font name.
    val font = getFontByName(expectedFontName)

    // If we can't find the font, fall back to default.
    if (font == null) {
        return fontObservable
    }

    // If we found the font but the name does not match, try to find the file with the correct name.
    else if (font.name != expectedFontName) {
        // The lookup can return a font whose name differs from the annotation's, so the exact
        // variant is searched for among its files by file name without extension.
        val correctTypefaceFile = font.fontFiles
            .find { file: File ->
                readFontName(file) == freeTextAnnotation.fontName
            }
        // If we can't find the right font file within the found
        // font, return the default observable.
        if (correctTypefaceFile == null) {
            return fontObservable
        }
        // Load and return the correct font file here.
        return Maybe.fromCallable { loadTypeface(correctTypefaceFile) }
            .subscribeOn(FeatureFlags.getSchedulerProvider().getPriorityScheduler(5))
    }

    // Here the font name is correct so we can use the returned default typeface.
    val result: Maybe<Typeface> = toMaybe(font.defaultTypeface)

    // If the matched font has no default typeface, the manager's default typeface is used instead
    // of completing empty.
    return result.switchIfEmpty(fontObservable)
}
