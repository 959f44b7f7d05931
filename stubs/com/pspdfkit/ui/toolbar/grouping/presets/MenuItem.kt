// Stands in for the SDK's toolbar grouping item: the ids of toolbar items shown together under one group id
// (no group id: the items stand on their own).
package com.pspdfkit.ui.toolbar.grouping.presets

import android.view.View
import androidx.annotation.IdRes

class MenuItem(@IdRes val groupId: Int = View.NO_ID, val itemIds: IntArray)
