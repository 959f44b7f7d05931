@file:JvmName("BookmarkListKt")

package bookmarklist

/** Whether the bookmark list is being edited: its edit-mode state holds true. */
fun isEditMode(editMode: runtime.MutableState): Boolean = editMode.value == true
