package support

import androidx.lifecycle.ViewModel

/** The customer-support screen's view model; the factory sets up the support API before making it. */
class SupportViewModel : ViewModel()
