// Stand-in for a shrunk content-editing model of the PDF SDK (models.g_2), handed to a page handler; no member is called.
package com.pspdfkit.internal.contentediting.models

interface g_2
