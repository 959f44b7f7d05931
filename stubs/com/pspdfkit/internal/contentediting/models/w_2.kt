// Stand-in for a shrunk content-editing model of the PDF SDK (models.w_2), handed to a page handler; no member is called.
package com.pspdfkit.internal.contentediting.models

interface w_2
