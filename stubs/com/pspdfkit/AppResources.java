// Stand-in for the SDK's resource class under another name: the dialog styles and toolbar ids of its R.
package com.pspdfkit;

public final class AppResources {
    private AppResources() {}

    public static final class style {
        public static final int PSPDFKit_Dialog_Light = R.style.PSPDFKit_Dialog_Light;
        public static final int PSPDFKit_Dialog_Light_Panel_FullScreen = R.style.PSPDFKit_Dialog_Light_Panel_FullScreen;
    }

    /** The annotation creation toolbar's item and group ids. */
    public static final class id {
        public static final int pspdf__annotation_creation_toolbar_group_drawing = R.id.pspdf__annotation_creation_toolbar_group_drawing;
        public static final int pspdf__annotation_creation_toolbar_group_markup = R.id.pspdf__annotation_creation_toolbar_group_markup;
        public static final int pspdf__annotation_creation_toolbar_group_measurement = R.id.pspdf__annotation_creation_toolbar_group_measurement;
        public static final int pspdf__annotation_creation_toolbar_group_multimedia = R.id.pspdf__annotation_creation_toolbar_group_multimedia;
        public static final int pspdf__annotation_creation_toolbar_group_undo_redo = R.id.pspdf__annotation_creation_toolbar_group_undo_redo;
        public static final int pspdf__annotation_creation_toolbar_group_writing = R.id.pspdf__annotation_creation_toolbar_group_writing;
        public static final int pspdf__annotation_creation_toolbar_item_camera = R.id.pspdf__annotation_creation_toolbar_item_camera;
        public static final int pspdf__annotation_creation_toolbar_item_circle = R.id.pspdf__annotation_creation_toolbar_item_circle;
        public static final int pspdf__annotation_creation_toolbar_item_cloudy = R.id.pspdf__annotation_creation_toolbar_item_cloudy;
        public static final int pspdf__annotation_creation_toolbar_item_eraser = R.id.pspdf__annotation_creation_toolbar_item_eraser;
        public static final int pspdf__annotation_creation_toolbar_item_freetext = R.id.pspdf__annotation_creation_toolbar_item_freetext;
        public static final int pspdf__annotation_creation_toolbar_item_freetext_callout = R.id.pspdf__annotation_creation_toolbar_item_freetext_callout;
        public static final int pspdf__annotation_creation_toolbar_item_highlight = R.id.pspdf__annotation_creation_toolbar_item_highlight;
        public static final int pspdf__annotation_creation_toolbar_item_image = R.id.pspdf__annotation_creation_toolbar_item_image;
        public static final int pspdf__annotation_creation_toolbar_item_ink_highlighter = R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter;
        public static final int pspdf__annotation_creation_toolbar_item_ink_pen = R.id.pspdf__annotation_creation_toolbar_item_ink_pen;
        public static final int pspdf__annotation_creation_toolbar_item_instant_comment_marker = R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker;
        public static final int pspdf__annotation_creation_toolbar_item_line = R.id.pspdf__annotation_creation_toolbar_item_line;
        public static final int pspdf__annotation_creation_toolbar_item_line_arrow = R.id.pspdf__annotation_creation_toolbar_item_line_arrow;
        public static final int pspdf__annotation_creation_toolbar_item_magic_ink = R.id.pspdf__annotation_creation_toolbar_item_magic_ink;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_area_ellipse = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_area_polygon = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_area_rect = R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_distance = R.id.pspdf__annotation_creation_toolbar_item_measurement_distance;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_perimeter = R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter;
        public static final int pspdf__annotation_creation_toolbar_item_measurement_scale_calibration = R.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration;
        public static final int pspdf__annotation_creation_toolbar_item_multi_selection = R.id.pspdf__annotation_creation_toolbar_item_multi_selection;
        public static final int pspdf__annotation_creation_toolbar_item_note = R.id.pspdf__annotation_creation_toolbar_item_note;
        public static final int pspdf__annotation_creation_toolbar_item_polygon = R.id.pspdf__annotation_creation_toolbar_item_polygon;
        public static final int pspdf__annotation_creation_toolbar_item_polyline = R.id.pspdf__annotation_creation_toolbar_item_polyline;
        public static final int pspdf__annotation_creation_toolbar_item_redaction = R.id.pspdf__annotation_creation_toolbar_item_redaction;
        public static final int pspdf__annotation_creation_toolbar_item_redo = R.id.pspdf__annotation_creation_toolbar_item_redo;
        public static final int pspdf__annotation_creation_toolbar_item_signature = R.id.pspdf__annotation_creation_toolbar_item_signature;
        public static final int pspdf__annotation_creation_toolbar_item_sound = R.id.pspdf__annotation_creation_toolbar_item_sound;
        public static final int pspdf__annotation_creation_toolbar_item_square = R.id.pspdf__annotation_creation_toolbar_item_square;
        public static final int pspdf__annotation_creation_toolbar_item_squiggly = R.id.pspdf__annotation_creation_toolbar_item_squiggly;
        public static final int pspdf__annotation_creation_toolbar_item_stamp = R.id.pspdf__annotation_creation_toolbar_item_stamp;
        public static final int pspdf__annotation_creation_toolbar_item_strikeout = R.id.pspdf__annotation_creation_toolbar_item_strikeout;
        public static final int pspdf__annotation_creation_toolbar_item_underline = R.id.pspdf__annotation_creation_toolbar_item_underline;
        public static final int pspdf__annotation_creation_toolbar_item_undo = R.id.pspdf__annotation_creation_toolbar_item_undo;
    }
}
