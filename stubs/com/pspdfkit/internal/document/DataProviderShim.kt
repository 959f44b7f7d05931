// Stands in for the SDK's bridge from a writable data provider to the engine's data sink.
package com.pspdfkit.internal.document

import com.pspdfkit.document.providers.WritableDataProvider

class DataProviderShim(val provider: WritableDataProvider)
