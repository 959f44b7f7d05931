/*
 * Bundles seven composable slots for the start screen's text, buttons, loading view and error
 * messages, with equality decided slot by slot. Only the four text and button slots can be swapped
 * through the constructor, and the other three are fixed to StartScreenLambda values. equals,
 * hashCode and toString walk the same seven fields in one order.
 */
package app.startscreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class StartScreenContent(
    val TitleText: @Composable ColumnScope.() -> Unit = StartScreenLambda.titleComposable,
    val BodyText: @Composable ColumnScope.() -> Unit = StartScreenLambda.bodyComposable,
    val LoginButtonContent: @Composable RowScope.() -> Unit = StartScreenLambda.loginButtonComposable,
    val SkipButtonContent: @Composable RowScope.() -> Unit = StartScreenLambda.skipButtonComposable,
) {
    /**
     * These three are not constructor parameters, so every instance gets the same
     * StartScreenLambda lambdas here, yet they still take part in equality, hashing and toString.
     */
    val LoadingContent: @Composable BoxScope.() -> Unit = StartScreenLambda.contentComposable
    val SeedingErrorMessage: @Composable () -> Unit = StartScreenLambda.seedingErrorComposable
    val LoginWebViewErrorMessage: @Composable () -> Unit = StartScreenLambda.loginErrorComposable

    /**
     * Each slot is compared with its own equals, which for ordinary lambda objects means identity,
     * so two instances built from the defaults match because they share the StartScreenLambda
     * lambdas.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // null fails this type check too, so equals(null) returns false.
        if (other !is StartScreenContent) {
            return false
        }
        val content = other
        if (this.TitleText != content.TitleText) {
            return false
        }
        if (this.BodyText != content.BodyText) {
            return false
        }
        if (this.LoginButtonContent != content.LoginButtonContent) {
            return false
        }
        if (this.SkipButtonContent != content.SkipButtonContent) {
            return false
        }
        if (this.LoadingContent != content.LoadingContent) {
            return false
        }
        if (this.SeedingErrorMessage != content.SeedingErrorMessage) {
            return false
        }
        return this.LoginWebViewErrorMessage == content.LoginWebViewErrorMessage
    }

    /**
     * Folds the slot hashes with the multiply-by-31 chain; if every slot hashed to 1 the steps
     * give 31, 992, 30783, 954304, 29583455, 917087136 and then 917087137, and larger values wrap
     * around in Int arithmetic.
     */
    override fun hashCode(): Int {
        val result = this.TitleText.hashCode() * 31
        val result2 = (this.BodyText.hashCode() + result) * 31
        val result3 = (this.LoginButtonContent.hashCode() + result2) * 31
        val result4 = (this.SkipButtonContent.hashCode() + result3) * 31
        val result5 = (this.LoadingContent.hashCode() + result4) * 31
        val result6 = (this.SeedingErrorMessage.hashCode() + result5) * 31
        return this.LoginWebViewErrorMessage.hashCode() + result6
    }

    override fun toString(): String {
        return "StartScreenContent(TitleText=" + this.TitleText + ", BodyText=" + this.BodyText + ", LoginButtonContent=" + this.LoginButtonContent + ", SkipButtonContent=" + this.SkipButtonContent + ", LoadingContent=" + this.LoadingContent + ", SeedingErrorMessage=" + this.SeedingErrorMessage + ", LoginWebViewErrorMessage=" + this.LoginWebViewErrorMessage + ")"
    }
}
