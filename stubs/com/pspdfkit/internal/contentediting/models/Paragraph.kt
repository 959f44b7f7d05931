// Stand-in for the SDK's content-editing paragraph model, which this build only names as a type.
package com.pspdfkit.internal.contentediting.models

class Paragraph
