// Stand-in for the SDK's annotation reply setting.
package com.pspdfkit.configuration.annotations;

public enum AnnotationReplyFeatures { ENABLED, READ_ONLY, DISABLED }
