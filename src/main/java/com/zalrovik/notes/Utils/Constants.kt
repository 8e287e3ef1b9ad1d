package com.zalrovik.notes.Utils

object Constants {
    const val NOTE_ID: String = "NOTE_ID"
    const val OPEN_NOTE_ID: String = "OPEN_NOTE_ID"

    const val UI_UPDATED = "UI_UPDATED"

    const val TYPE_NOTE = "TYPE_NOTE"
    const val TYPE_CHECKLIST = "TYPE_CHECKLIST"

    const val QT_ADDED = "QT_ADDED"
    const val QT_REMOVED = "QT_REMOVED"
    const val QT_CLICKED = "QT_CLICKED"

    const val SWIPED_NOTIFICATION = "SWIPED_NOTIFICATION"

    /**
     * EV_ constants from here down are event names, sent as the literal string values shown, not
     * as the constant names.
     */
    const val EV_ADD_NOTE = "NotesAdded"
    const val EV_ALL_PINNED = "AllPinned"
    const val EV_DELETE_NOTE_MAIN = "NotesDeletedFromMenu"
    const val EV_SHARE_NOTE_MAIN = "NotesSharedFromMenu"
    const val EV_UPDATE_NOTE = "NotesUpdated"
    const val EV_SHARE_NOTE = "NotesShared"
    const val EV_DELETE_NOTE = "NotesDeleted"
    const val EV_NA_UPDATED = "NotificationActionUpdated"

    const val EV_SORT_UPDATED = "SortByUpdated"
    const val EV_COLOR_UPDATED = "ColorUpdated"
    const val EV_THEME_UPDATED = "ThemeUpdated"
    const val EV_COFFEE_OPEN = "BuyMeACoffeeOpened"

    /**
     * These values repeat their own names, unlike the camel-case event names above.
     */
    const val EV_BACKUP_AS_TXT_FILE = "EV_BACKUP_AS_TXT_FILE"
    const val EV_BACKUP_AS_TXT_FILE_STARTED = "EV_BACKUP_AS_TXT_FILE_STARTED"
    const val EV_RESTORE_FROM_TXT_FILE = "EV_RESTORE_FROM_TXT_FILE"
    const val EV_RESTORE_FROM_TXT_FILE_STARTED = "EV_RESTORE_FROM_TXT_FILE_STARTED"

    const val EV_BACKUP_COMPLETED = "EV_BACKUP_COMPLETED"
    const val EV_BACKUP_STARTED = "EV_BACKUP_STARTED"
    const val EV_BACKUP_RESTORED = "EV_BACKUP_RESTORED"
    const val EV_BACKUP_MANUALLY = "EV_BACKUP_MANUALLY"
    const val EV_GOOGLE_SIGN_IN = "EV_GOOGLE_SIGN_IN"
    const val EV_GOOGLE_SIGN_IN_SUCCESS = "EV_GOOGLE_SIGN_IN_SUCCESS"

    /**
     * The value differs from the constant's name, so code that matches on the string must use
     * "QUICK_PIN_FROM_LIST".
     */
    const val QUICK_PIN_TOGGLE = "QUICK_PIN_FROM_LIST"
    /**
     * Ends in an underscore, so it reads as a prefix to which more text is appended.
     */
    const val QUICK_PIN_ = "QUICK_PIN_"
}
