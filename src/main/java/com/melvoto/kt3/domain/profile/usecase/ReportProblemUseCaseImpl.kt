/*
 * Builds and launches an email to support, prefilled with device, OS, app and asset version
 * details. invoke asks emailChooserIntent for a chooser, which wraps the send intent from
 * emailIntent. emailIntent reads the package info and Build fields, and suspends until the
 * metadata repository yields an asset version. The body starts with two empty lines above the
 * details, leaving room for the user's own message.
 */
package com.melvoto.kt3.domain.profile.usecase

import app.action.ContextAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.melvoto.kt3.R
import kotlinx.coroutines.flow.first
import repository.MetadataRepository

public class ReportProblemUseCaseImpl(
    private val metadataRepository: MetadataRepository
) : ContextAction {

    public suspend fun emailChooserIntent(context: Context): Intent {
        val emailIntent = emailIntent(context)
        // The chooser is given no title, so each send shows an app picker.
        return Intent.createChooser(emailIntent, null)
    }

    public suspend fun emailIntent(context: Context): Intent {
        val recipient = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }
        val packageInfo = context
            .packageManager
            .getPackageInfoCompat(context.packageName)
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val releaseVersion = Build.VERSION.RELEASE
        val packageVersion = packageInfo.versionName
        val buildVersion = packageInfo.getBuildVersion()
        // first() suspends until the flow emits once, then stops collecting. If the flow never
        // emits, the email is never built.
        val assetVersion = metadataRepository.assetVersionFlow().first()
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(context.getString(R.string.email_support_email)),
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.email_support_subject),
            )
            val text = context.getString(R.string.app_info_device, "$manufacturer, $model")
            val android = context.getString(R.string.app_info_android, releaseVersion)
            // The result reads like "v1.4.0 (57)": versionName, then the numeric build code from
            // getBuildVersion.
            val app = context.getString(
                R.string.app_info_version,
                "v$packageVersion ($buildVersion)"
            )
            val assets = context.getString(R.string.app_info_version_assets, assetVersion)
            putExtra(Intent.EXTRA_TEXT,
                """
                
                
                $text
                $android
                $app, $assets
                """.trimIndent()
            )
            // The selector limits the apps offered to those that handle mailto. The ACTION_SEND
            // intent still carries the recipient, subject and body extras.
            selector = recipient
        }
    }

    override suspend fun invoke(context: Context) {
        context.startActivity(emailChooserIntent(context))
    }

}
