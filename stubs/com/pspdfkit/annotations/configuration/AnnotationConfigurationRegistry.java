// Stand-in for the SDK's annotation configuration registry (no per-type settings are kept here).
package com.pspdfkit.annotations.configuration;

public final class AnnotationConfigurationRegistry {}
