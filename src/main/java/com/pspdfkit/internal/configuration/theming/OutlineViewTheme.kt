/*
 * Collects the colors and drawable resource ids that style the outline view and its tabs: outline,
 * bookmarks, annotations, embedded files and document info. The constructor resolves every value
 * once from the style that the theme names through pspdf__outlineViewStyle, or from
 * PSPDFKit_OutlineView otherwise, and then recycles the attribute array. Each value the style
 * leaves unset takes a fixed default, mostly a library color or drawable. Fields marked @JvmField
 * are exposed to Java as plain fields; the other public values are reached through getters.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pspdfkit.R

internal class OutlineViewTheme(context: Context) {

    @ColorInt @JvmField
    val backgroundColor: Int

    /**
     * getResourceId yields 0 when the style sets no selector, and 0 is never a valid resource id,
     * so here 0 means no selector.
     */
    @DrawableRes @JvmField
    val listItemSelector: Int

    /**
     * Defaults to black, paired with the white default of backgroundColor.
     */
    @ColorInt @JvmField
    val defaultTextColor: Int

    @ColorInt @JvmField
    val bookmarksBarBackgroundColor: Int

    @ColorInt @JvmField
    val bookmarksBarIconColor: Int

    /**
     * Defaults to the library's pspdf__color rather than the white or black used by the bookmark
     * bar values around it.
     */
    @ColorInt @JvmField
    val bookmarksCurrentPageColor: Int

    @DrawableRes @JvmField
    val bookmarksAddIcon: Int

    @DrawableRes @JvmField
    val bookmarksEditIcon: Int

    @DrawableRes @JvmField
    val bookmarksDoneIcon: Int

    @ColorInt @JvmField
    val bookmarksGroupIndicatorIconColor: Int

    @DrawableRes @JvmField
    val bookmarksDeleteIcon: Int

    @ColorInt @JvmField
    val bookmarksDeleteIconColor: Int

    @ColorInt @JvmField
    val bookmarksDeleteBackgroundColor: Int

    @DrawableRes @JvmField
    val bookmarksDragHandleIcon: Int

    @ColorInt @JvmField
    val bookmarksDragHandleIconColor: Int

    @ColorInt
    val annotationsBarBackgroundColor: Int

    @ColorInt
    val annotationsBarIconColor: Int

    @DrawableRes
    val annotationsDeleteIcon: Int

    /**
     * Defaults to black, whereas the matching bookmark delete icon defaults to white on a red
     * background.
     */
    @ColorInt
    val annotationsDeleteIconColor: Int

    @DrawableRes
    val annotationsEditIcon: Int

    @DrawableRes
    val annotationsDoneIcon: Int

    @DrawableRes
    val annotationsDragHandleIcon: Int

    /**
     * Black by default, like bookmarksDragHandleIconColor; both handles also share the
     * pspdf__ic_drag_handle drawable by default.
     */
    @ColorInt
    val annotationsDragHandleIconColor: Int

    /**
     * Each navigation tab icon has its own attribute, so a style can swap one tab's drawable and
     * leave the others on their defaults.
     */
    @DrawableRes @JvmField
    val navigationTabOutlineIcon: Int

    @DrawableRes @JvmField
    val navigationTabBookmarksIcon: Int

    @DrawableRes @JvmField
    val navigationTabAnnotationsIcon: Int

    @DrawableRes @JvmField
    val navigationTabEmbeddedFilesIcon: Int

    @DrawableRes @JvmField
    val navigationTabDocumentInfoIcon: Int

    /**
     * Unselected tab icons default to pspdf__color_gray and selected ones to pspdf__color, so the
     * selection shows even when the style sets neither.
     */
    @ColorInt @JvmField
    val navigationTabIconsColor: Int

    @ColorInt @JvmField
    val navigationTabIconsColorSelected: Int

    @ColorInt @JvmField
    val navigationTabBackgroundColor: Int

    @ColorInt
    private val documentInfoGroupTitleTextColor: Int

    @ColorInt
    private val documentInfoItemTitleTextColor: Int

    @ColorInt
    private val documentInfoItemValueTextColor: Int

    @ColorInt
    private val documentInfoItemValueHintTextColor: Int

    @ColorInt
    private val documentInfoGroupIconColor: Int

    /**
     * The document info icon defaults reuse general drawables such as pspdf__ic_outline and
     * pspdf__ic_info rather than tab-specific ones.
     */
    @DrawableRes
    val documentInfoContentIcon: Int

    @DrawableRes
    val documentInfoChangesIcon: Int

    @DrawableRes
    val documentInfoSizeIcon: Int

    @ColorInt
    private val documentInfoFabBackgroundColor: Int

    @ColorInt
    private val documentInfoFabIconColor: Int

    @DrawableRes
    val documentInfoFabEditIcon: Int

    @DrawableRes
    val documentInfoFabDoneIcon: Int

    init {
        // The null attribute set means no XML attributes take part. Values come from the style
        // that pspdf__outlineViewStyle names in the theme, or from PSPDFKit_OutlineView when the
        // theme leaves that attribute unset.
        val themeAttributes = context.theme.obtainStyledAttributes(
            null,
            R.styleable.pspdf__OutlineView,
            R.attr.pspdf__outlineViewStyle,
            R.style.PSPDFKit_OutlineView
        )
        // getColor returns its second argument only when the attribute is absent, yet every
        // default below is still resolved eagerly through ContextCompat, even when the style sets
        // the color.
        backgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__backgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white))
        listItemSelector = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__listItemSelector, 0)
        defaultTextColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__defaultTextColor, ContextCompat.getColor(context, R.color.pspdf__color_black))

        bookmarksBarBackgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksBarBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white))
        bookmarksBarIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksBarIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))
        bookmarksCurrentPageColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksCurrentPageColor, ContextCompat.getColor(context, R.color.pspdf__color))
        // Edit and done drawables share their defaults across the bookmark, annotation and
        // document info sections. Each section reads its own attribute, so overriding one
        // section's icon leaves the others on the default.
        bookmarksAddIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksAddIcon, R.drawable.pspdf__ic_add)
        bookmarksEditIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksEditIcon, R.drawable.pspdf__ic_edit)
        bookmarksDoneIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDoneIcon, R.drawable.pspdf__ic_done)
        bookmarksGroupIndicatorIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksGroupIndicatorIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))
        bookmarksDeleteIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIcon, R.drawable.pspdf__ic_delete)
        // The delete icon and its background fall back to the framework constants Color.WHITE and
        // Color.RED, not to library color resources, so overriding library colors leaves these two
        // defaults unchanged.
        bookmarksDeleteIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIconColor, Color.WHITE)
        bookmarksDeleteBackgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteBackgroundColor, Color.RED)
        bookmarksDragHandleIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIcon, R.drawable.pspdf__ic_drag_handle)
        bookmarksDragHandleIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))

        annotationsBarBackgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsBarBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white))
        annotationsBarIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsBarIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))
        // These values are assigned in a different order from their declarations, which is
        // harmless because no value here reads another.
        annotationsEditIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsEditIcon, R.drawable.pspdf__ic_edit)
        annotationsDoneIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDoneIcon, R.drawable.pspdf__ic_done)
        annotationsDeleteIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIcon, R.drawable.pspdf__ic_delete)
        annotationsDeleteIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))
        annotationsDragHandleIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIcon, R.drawable.pspdf__ic_drag_handle)
        annotationsDragHandleIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black))

        navigationTabOutlineIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabOutlineIcon, R.drawable.pspdf__ic_outline_view_outline)
        navigationTabBookmarksIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabBookmarksIcon, R.drawable.pspdf__ic_outline_view_bookmarks)
        navigationTabAnnotationsIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabAnnotationsIcon, R.drawable.pspdf__ic_outline_view_annotations)
        // The embedded files tab defaults to a file icon drawable rather than one of the
        // pspdf__ic_outline_view_ drawables the other tabs use.
        navigationTabEmbeddedFilesIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabEmbeddedFilesIcon, R.drawable.pspdf__file_icon_paperclip)
        navigationTabDocumentInfoIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabDocumentInfoIcon, R.drawable.pspdf__ic_outline_view_information)
        navigationTabIconsColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColor, ContextCompat.getColor(context, R.color.pspdf__color_gray))
        navigationTabIconsColorSelected = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColorSelected, ContextCompat.getColor(context, R.color.pspdf__color))
        navigationTabBackgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white))

        // The four document info text colors each default to a dedicated library color resource
        // rather than to the shared black or white ones.
        documentInfoGroupTitleTextColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupTitleTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_group_title_text_color))
        documentInfoItemTitleTextColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemTitleTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_title_text_color))
        documentInfoItemValueTextColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_text_color))
        documentInfoItemValueHintTextColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueHintTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_hint_text_color))
        // Shares its gray default with navigationTabIconsColor but reads a separate attribute, so
        // the two can differ.
        documentInfoGroupIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupIconColor, ContextCompat.getColor(context, R.color.pspdf__color_gray))
        documentInfoContentIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoContentIcon, R.drawable.pspdf__ic_outline)
        documentInfoChangesIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoChangesIcon, R.drawable.pspdf__ic_info)
        documentInfoSizeIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoSizeIcon, R.drawable.pspdf__ic_size)
        documentInfoFabBackgroundColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color))
        documentInfoFabIconColor = themeAttributes.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabIconColor, ContextCompat.getColor(context, R.color.pspdf__color_white))
        documentInfoFabEditIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabEditIcon, R.drawable.pspdf__ic_edit)
        documentInfoFabDoneIcon = themeAttributes.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabDoneIcon, R.drawable.pspdf__ic_done)

        // Recycled only after the last read, because reading a recycled TypedArray throws; any new
        // attribute read has to go above this line.
        themeAttributes.recycle()
    }
}
