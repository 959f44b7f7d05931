// Stands in for the SDK's appearance stream generator (com.pspdfkit.annotations.appearance.AppearanceStreamGenerator); renderers are only handed one.
package com.pspdfkit.annotations.appearance;

public interface AppearanceStreamGenerator {
}
