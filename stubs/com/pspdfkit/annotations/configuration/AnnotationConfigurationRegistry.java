// Stand-in for the SDK's annotation configuration registry: each tool's configuration (the shape tools get
// the SDK's default shape configuration, line and polyline a line configuration, until one is put), and what it offers.
package com.pspdfkit.annotations.configuration;

import android.content.Context;
import android.graphics.Color;
import com.pspdfkit.internal.annotations.configuration.LineAnnotationConfigurationBuilder;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class AnnotationConfigurationRegistry {
    /** The colours a colour picker offers unless its configuration says otherwise. */
    public static final List<Integer> COLORS = Arrays.asList(Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE);

    private final Context context;
    private final Map<AnnotationTool, AnnotationConfiguration> configurations = new EnumMap<>(AnnotationTool.class);

    public AnnotationConfigurationRegistry(Context context) { this.context = context; }

    public void put(AnnotationTool tool, AnnotationConfiguration configuration) { configurations.put(tool, configuration); }

    private AnnotationConfiguration get(AnnotationTool tool) {
        AnnotationConfiguration configuration = configurations.get(tool);
        if (configuration == null) {
            switch (tool) {
                case CIRCLE: case SQUARE: case POLYGON:
                    configuration = ShapeAnnotationConfiguration.builder(context, tool).build();
                    configurations.put(tool, configuration);
                    break;
                case LINE: case POLYLINE:
                    configuration = new LineAnnotationConfigurationBuilder(context, tool).build();
                    configurations.put(tool, configuration);
                    break;
                default:
                    break;
            }
        }
        return configuration;
    }

    /** The tool's configuration when it is of the given kind, else null. */
    public <T> T get(AnnotationTool tool, AnnotationToolVariant variant, Class<T> type) {
        AnnotationConfiguration configuration = get(tool);
        return type.isInstance(configuration) ? type.cast(configuration) : null;
    }

    /** The configuration of the tool that makes annotations of the type when it is of the given kind, else null. */
    public <T> T get(com.pspdfkit.annotations.AnnotationType type, Class<T> kind) {
        for (AnnotationTool tool : AnnotationTool.values()) {
            if (tool.toAnnotationType() == type) return get(tool, AnnotationToolVariant.defaultVariant(), kind);
        }
        return null;
    }

    /**
     * The variant is ignored here too. The answer depends only on the tool's configuration, unlike
     * the SDK, which checks the configuration of the given variant.
     */
    public boolean isAnnotationPropertySupported(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property) {
        AnnotationConfiguration configuration = get(tool);
        return configuration != null && configuration.getSupportedProperties().contains(property);
    }
}
