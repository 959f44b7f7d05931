/*
 * Reads and writes a PDF document's info-dictionary metadata through the native metadata object
 * inherited from the base class. The typed properties read from the cached name-to-string map,
 * while get and metadata query the native side directly. Every write goes through set. It checks
 * canEdit, writes natively, mirrors the standard info keys into the cache and flags unsaved
 * changes, all under the same lock on this instance that metadata uses while enumerating keys.
 */
package com.pspdfkit.internal.document.metadata

import android.text.TextUtils
import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentPdfMetadata
import com.pspdfkit.internal.document.PdfValueConverter
import com.pspdfkit.internal.jni.NativeDateUtilities
import com.pspdfkit.internal.model.InternalDocument
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

internal class DocumentPdfMetadataImpl(document: InternalDocument, canEdit: Boolean) :
    BaseDocumentMetadata(document, canEdit), DocumentPdfMetadata {

    /**
     * Queries the native object on each call rather than the cache, so keys outside the standard
     * info set are reachable here too.
     */
    override fun get(key: String): PdfValue? {
        val nativeObject = nativeMetadata.getFromPDF(key, 0)
        return PdfValueConverter.fromNativeObject(nativeObject)
    }

    /**
     * Setting null removes the key both natively and from the cache, through set.
     */
    override var title: String?
        get() = metadataMap[KEY_TITLE]
        set(value) {
            set(KEY_TITLE, if (value == null) null else PdfValue(value))
        }

    override var author: String?
        get() = metadataMap[KEY_AUTHOR]
        set(value) {
            set(KEY_AUTHOR, if (value == null) null else PdfValue(value))
        }

    override var subject: String?
        get() = metadataMap[KEY_SUBJECT]
        set(value) {
            set(KEY_SUBJECT, if (value == null) null else PdfValue(value))
        }

    override var keywords: List<String?>?
        get() {
            // A missing key yields null; for example "a , b,,c" splits into a, b, an empty entry
            // and c, and the loop below keeps a, b and c.
            val keywordsString = metadataMap[KEY_KEYWORDS] ?: return null

            val keywords = ArrayList<String>()
            // Keywords are separated by commas in metadata; trailing empty entries are dropped.
            val splitKeywords = keywordsString.split("\\s*,\\s*".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Skip any empty entries left between commas.
            for (keyword in splitKeywords) {
                if (!TextUtils.isEmpty(keyword)) {
                    keywords.add(keyword)
                }
            }
            // A stored empty string also yields null rather than an empty list.
            return if (keywordsString.isNotEmpty()) keywords else null
        }
        set(keywords) {
            // Keywords are stored joined by a comma separator.
            if (keywords != null && keywords.isNotEmpty()) {
                // For example ["a", "b"] becomes "a,b"; the comma is added only when the entry is
                // not at the last index, and null or empty entries are skipped.
                val metadata = StringBuilder()
                for (i in keywords.indices) {
                    if (!TextUtils.isEmpty(keywords[i])) {
                        metadata.append(keywords[i])
                        if (i < (keywords.size - 1)) {
                            metadata.append(",")
                        }
                    }
                }

                set(KEY_KEYWORDS, PdfValue(metadata.toString()))
            } else {
                set(KEY_KEYWORDS, null)
            }
        }

    override var creator: String?
        get() = metadataMap[KEY_CREATOR]
        set(value) {
            set(KEY_CREATOR, if (value == null) null else PdfValue(value))
        }

    override var producer: String?
        get() = metadataMap[KEY_PRODUCER]
        set(value) {
            set(KEY_PRODUCER, if (value == null) null else PdfValue(value))
        }

    override var creationDate: Date?
        get() {
            // Dates are cached as PDF date strings and parsed by the native utility on every read.
            val pdfDate = metadataMap[KEY_CREATION_DATE] ?: return null
            return NativeDateUtilities.stringToPdfDate(pdfDate)
        }
        set(value) {
            // Null removes the entry; otherwise the date is formatted to a PDF date string before
            // it is written.
            if (value == null) {
                set(KEY_CREATION_DATE, null)
            } else {
                set(
                        KEY_CREATION_DATE,
                        PdfValue(NativeDateUtilities.pdfDateToString(value))
                )
            }
        }

    override var modificationDate: Date?
        get() {
            val pdfDate = metadataMap[KEY_MODIFICATION_DATE] ?: return null
            return NativeDateUtilities.stringToPdfDate(pdfDate)
        }
        set(value) {
            if (value == null) {
                set(KEY_MODIFICATION_DATE, null)
            } else {
                set(
                        KEY_MODIFICATION_DATE,
                        PdfValue(NativeDateUtilities.pdfDateToString(value))
                )
            }
        }

    override val metadata: Map<String, PdfValue>
        get() {
            val metadata = HashMap<String, PdfValue>()
            // Holds the same lock as set, so the key enumeration and the per-key reads are not
            // interleaved with a write.
            synchronized(this) {
                val keys = nativeMetadata.getTopLevelKeysFromPDF(0)
                for (key in keys) {
                    val nativeObject = nativeMetadata.getFromPDF(key, 0)
                    val value = PdfValueConverter.fromNativeObject(nativeObject)
                    // Keys whose converted value is null are left out of the returned map.
                    if (value != null) {
                        metadata[key] = value
                    }
                }
            }

            return metadata
        }

    override operator fun set(
        key: String,
        value: PdfValue?
    ) {
        // The edit check runs before the lock is taken, so a read-only instance throws without
        // touching native data or the dirty flag.
        if (!canEdit) {
            throw UnsupportedOperationException("Document metadata are read-only!")
        }

        synchronized(this) {
            nativeMetadata.setInPDF(key, PdfValueConverter.toNativeObject(value), 0)

            // Only the standard info keys are mirrored into the cache the typed getters read; any
            // other key lives only on the native side.
            if (infoKeys.contains(key)) {
                if (value == null) {
                    metadataMap.remove(key)
                } else {
                    metadataMap[key] = value.string
                }
            }

            // Set while the lock is held, so clearUnsavedChanges, which takes the same lock,
            // cannot run between the write and the flag.
            setUnsavedChanges(true)
        }
    }

    companion object {
        // Standard document information dictionary keys.
        const val KEY_TITLE = "Title"
        const val KEY_AUTHOR = "Author"
        const val KEY_SUBJECT = "Subject"
        const val KEY_KEYWORDS = "Keywords"
        const val KEY_CREATOR = "Creator"
        const val KEY_PRODUCER = "Producer"
        const val KEY_CREATION_DATE = "CreationDate"
        const val KEY_MODIFICATION_DATE = "ModDate"

        private val infoKeys = listOf(
                KEY_TITLE,
                KEY_AUTHOR,
                KEY_SUBJECT,
                KEY_KEYWORDS,
                KEY_CREATOR,
                KEY_PRODUCER,
                KEY_CREATION_DATE,
                KEY_MODIFICATION_DATE
        )
    }
}
