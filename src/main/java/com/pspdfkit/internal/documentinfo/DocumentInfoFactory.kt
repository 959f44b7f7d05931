/*
 * Turns an InternalDocument's metadata, page binding, page count and source size into three
 * display groups for the document info panel. Each group pairs a kind, a localized title and an
 * icon with a list of items. Each item is made from a localized label and a string value. Missing
 * text metadata becomes an empty string, and dates go through formatDate, which also yields an
 * empty string when it has nothing to show. The groups are built in turn and returned in a fixed
 * order.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import android.text.format.Formatter
import com.pspdfkit.R
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup.DocumentInfoGroupKind
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem.DocumentInfoItemType
import com.pspdfkit.internal.ui.documentinfo.PageBindingItem
import com.pspdfkit.internal.utilities.DocumentSizeUtils
import app.limits.LocaleUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the document info groups: Title, Author, Subject, Page Binding, Keywords for section Content,
 * Creation Date, Modification Date, Creator, Producer for section Changes and Number of Pages,
 * File Size for section Size.
 */
internal fun createDocumentInfoGroups(context: Context, pdfDocument: InternalDocument): List<DocumentInfoGroup> {
    // First group: Content
    val infoGroupContent = DocumentInfoGroup(
        DocumentInfoGroupKind.CONTENT,
        context.getString(R.string.pspdf__document_info_content),
        R.drawable.pspdf__ic_outline,
        buildList<DocumentInfoItem> {
            // A null title becomes "". The Content items pass true as the last argument, while the
            // Changes and Size items pass false.
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.TITLE,
                    context.getString(R.string.pspdf__document_info_title),
                    pdfDocument.pdfMetadata.title ?: "",
                    true,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.AUTHOR,
                    context.getString(R.string.pspdf__document_info_author),
                    pdfDocument.pdfMetadata.author ?: "",
                    true,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.SUBJECT,
                    context.getString(R.string.pspdf__document_info_subject),
                    pdfDocument.pdfMetadata.subject ?: "",
                    true,
                ),
            )
            // The page binding item takes the context and the binding itself rather than a ready
            // string value.
            add(PageBindingItem(context, pdfDocument.pageBinding))
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.KEYWORDS,
                    context.getString(R.string.pspdf__document_info_keywords),
                    buildString {
                        // Keywords are joined with ", " and no separator after the last one:
                        // ["pdf", "draft"] gives "pdf, draft", and a null or empty list gives "".
                        val keywords = pdfDocument.pdfMetadata.keywords ?: emptyList()
                        for (i in keywords.indices) {
                            append(keywords[i])
                            if (i < keywords.size - 1) {
                                append(", ")
                            }
                        }
                    },
                    true,
                ),
            )
        },
    )

    // Second group: Changes
    val infoGroupChanges = DocumentInfoGroup(
        DocumentInfoGroupKind.CHANGES,
        context.getString(R.string.pspdf__document_info_changes),
        R.drawable.pspdf__ic_info,
        buildList<DocumentInfoItem> {
            // Dates are formatted for the first locale in the current configuration; a null date
            // or locale leaves the value empty.
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.CREATION_DATE,
                    context.getString(R.string.pspdf__document_info_creation_date),
                    formatDate(context, pdfDocument.pdfMetadata.creationDate),
                    false,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.MODIFICATION_DATE,
                    context.getString(R.string.pspdf__document_info_mod_date),
                    formatDate(context, pdfDocument.pdfMetadata.modificationDate),
                    false,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.CREATOR,
                    context.getString(R.string.pspdf__document_info_content_creator),
                    pdfDocument.pdfMetadata.creator ?: "",
                    false,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.PRODUCER,
                    context.getString(R.string.pspdf__document_info_producer),
                    pdfDocument.pdfMetadata.producer ?: "",
                    false,
                ),
            )
        },
    )

    // Third group: Size
    val infoGroupSize = DocumentInfoGroup(
        DocumentInfoGroupKind.SIZE,
        context.getString(R.string.pspdf__size),
        R.drawable.pspdf__ic_size,
        buildList<DocumentInfoItem> {
            // The page count is shown through toString, as a plain number without locale grouping.
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.NUMBER_OF_PAGES,
                    context.getString(R.string.pspdf__document_info_number_pf_pages),
                    pdfDocument.pageCount.toString(),
                    false,
                ),
            )
            // Android's Formatter turns the byte count from the document source into a short
            // localized size string with a unit.
            val documentSize = DocumentSizeUtils.getDocumentSize(pdfDocument.documentSource)
            add(
                DocumentInfoItem(
                    DocumentInfoItemType.FILE_SIZE,
                    context.getString(R.string.pspdf__document_info_file_size),
                    Formatter.formatFileSize(context, documentSize),
                    false,
                ),
            )
        },
    )

    // The groups always come out as Content, Changes, Size.
    return buildList<DocumentInfoGroup> {
        add(infoGroupContent)
        add(infoGroupChanges)
        add(infoGroupSize)
    }
}

/**
 * Returns "" when the date is null, when the first configuration locale is null, or when no format
 * is returned; otherwise it returns the date and time rendered for that locale.
 */
private fun formatDate(context: Context, date: Date?): String {
    if (date == null) return ""
    val locale = LocaleUtils.getLocaleList(context.resources.configuration)[0]
    return if (null != locale) getDateTimeFormat(locale)?.format(date) ?: "" else ""
}

private fun getDateTimeFormat(locale: Locale): DateFormat? {
    // Long date style is combined with short time style, so the time shows hours and minutes but
    // no seconds.
    return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale)
}
