package com.pspdfkit.ui.toolbar.grouping.presets

import com.pspdfkit.AppResources

/**
 * Predefined item groupings for the annotation creation toolbar.
 * Rules:
 * - Do not modify existing combinations.
 * - Add new constants for new combinations.
 */
@Suppress("unused")
object AnnotationCreationToolbarItemGroups {

    /** Markup annotation types. */
    @JvmField
    val MARKUP_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_markup,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_highlight,
            AppResources.id.pspdf__annotation_creation_toolbar_item_squiggly,
            AppResources.id.pspdf__annotation_creation_toolbar_item_strikeout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_underline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_redaction,
        ),
    )

    /** Markup annotation types with callout. */
    @JvmField
    val MARKUP_GROUP_CALLOUT: MenuItem = MenuItem(
        AppResources.id.pspdf__annotation_creation_toolbar_group_markup,
        intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_highlight,
            AppResources.id.pspdf__annotation_creation_toolbar_item_squiggly,
            AppResources.id.pspdf__annotation_creation_toolbar_item_strikeout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_underline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_redaction,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
        ),
    )

    /** Markup grouping extended with writing and multimedia annotation types. */
    @JvmField
    val MARKUP_GROUP_EXTRA: MenuItem = MenuItem(
        AppResources.id.pspdf__annotation_creation_toolbar_group_markup,
        intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_highlight,
            AppResources.id.pspdf__annotation_creation_toolbar_item_squiggly,
            AppResources.id.pspdf__annotation_creation_toolbar_item_strikeout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_underline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_redaction,
            AppResources.id.pspdf__annotation_creation_toolbar_item_note,
            AppResources.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_signature,
            AppResources.id.pspdf__annotation_creation_toolbar_item_image,
            AppResources.id.pspdf__annotation_creation_toolbar_item_stamp,
            AppResources.id.pspdf__annotation_creation_toolbar_item_camera,
            AppResources.id.pspdf__annotation_creation_toolbar_item_sound,
        ),
    )

    /** Writing annotation types. */
    @JvmField
    val WRITING_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_writing,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_note,
            AppResources.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_signature,
        ),
    )

    /** Writing annotation types followed by multimedia annotation types. */
    @JvmField
    val WRITING_AND_MULTIMEDIA_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_writing,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_note,
            AppResources.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext,
            AppResources.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
            AppResources.id.pspdf__annotation_creation_toolbar_item_signature,
            AppResources.id.pspdf__annotation_creation_toolbar_item_image,
            AppResources.id.pspdf__annotation_creation_toolbar_item_stamp,
            AppResources.id.pspdf__annotation_creation_toolbar_item_camera,
            AppResources.id.pspdf__annotation_creation_toolbar_item_sound,
        ),
    )

    /** Drawing annotation types including eraser. */
    @JvmField
    val DRAWING_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_drawing,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_pen,
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
            AppResources.id.pspdf__annotation_creation_toolbar_item_magic_ink,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line_arrow,
            AppResources.id.pspdf__annotation_creation_toolbar_item_square,
            AppResources.id.pspdf__annotation_creation_toolbar_item_circle,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polygon,
            AppResources.id.pspdf__annotation_creation_toolbar_item_cloudy,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polyline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_eraser,
            AppResources.id.pspdf__annotation_creation_toolbar_item_multi_selection,
        ),
    )

    /** Drawing annotation types, except eraser item. */
    @JvmField
    val DRAWING_GROUP_NO_ERASER: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_drawing,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_pen,
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
            AppResources.id.pspdf__annotation_creation_toolbar_item_magic_ink,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line_arrow,
            AppResources.id.pspdf__annotation_creation_toolbar_item_square,
            AppResources.id.pspdf__annotation_creation_toolbar_item_circle,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polygon,
            AppResources.id.pspdf__annotation_creation_toolbar_item_cloudy,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polyline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_multi_selection,
        ),
    )

    /** Drawing annotation types together with measurement tools. */
    @JvmField
    val DRAWING_GROUP_PLUS_MEASUREMENTS: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_drawing,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_pen,
            AppResources.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
            AppResources.id.pspdf__annotation_creation_toolbar_item_magic_ink,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line,
            AppResources.id.pspdf__annotation_creation_toolbar_item_line_arrow,
            AppResources.id.pspdf__annotation_creation_toolbar_item_square,
            AppResources.id.pspdf__annotation_creation_toolbar_item_circle,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polygon,
            AppResources.id.pspdf__annotation_creation_toolbar_item_cloudy,
            AppResources.id.pspdf__annotation_creation_toolbar_item_polyline,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_distance,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect,
            AppResources.id.pspdf__annotation_creation_toolbar_item_eraser,
            AppResources.id.pspdf__annotation_creation_toolbar_item_multi_selection,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration,
        ),
    )

    /** Multimedia annotation types. */
    @JvmField
    val MULTIMEDIA_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_multimedia,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_image,
            AppResources.id.pspdf__annotation_creation_toolbar_item_stamp,
            AppResources.id.pspdf__annotation_creation_toolbar_item_camera,
            AppResources.id.pspdf__annotation_creation_toolbar_item_sound,
        ),
    )

    /** Undo and redo actions. */
    @JvmField
    val UNDO_REDO_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_undo_redo,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_undo,
            AppResources.id.pspdf__annotation_creation_toolbar_item_redo,
        ),
    )

    /** Measurement tools and scale calibration. */
    @JvmField
    val MEASUREMENTS_GROUP: MenuItem = MenuItem(
        groupId = AppResources.id.pspdf__annotation_creation_toolbar_group_measurement,
        itemIds = intArrayOf(
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_distance,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect,
            AppResources.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration,
        ),
    )
}
