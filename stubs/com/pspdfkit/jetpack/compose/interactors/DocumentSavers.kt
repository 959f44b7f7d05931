// Stand-in for the SDK's Compose document-state savers: the restore half, which rebuilds a document state from the
// list a saver kept (the document's URI or data provider first, its configuration second).
@file:JvmName("DocumentSaversKt")
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider

fun restoreUriState(context: Context, saved: List<*>): DocumentState =
    createDocumentState(context, saved[0] as Uri, saved[1] as PdfActivityConfiguration)

fun restoreRememberedUriState(context: Context, saved: List<*>): DocumentState =
    createRememberedDocumentState(context, saved[0] as Uri, saved[1] as PdfActivityConfiguration)

fun restoreProviderState(context: Context, saved: List<*>): DocumentState =
    createDocumentState(context, saved[0] as DataProvider, saved[1] as PdfActivityConfiguration)

fun restoreRememberedProviderState(context: Context, saved: List<*>): DocumentState =
    createRememberedDocumentState(context, saved[0] as DataProvider, saved[1] as PdfActivityConfiguration)
