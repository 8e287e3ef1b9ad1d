package com.zalrovik.notes.Utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity
import com.zalrovik.notes.ui.Activities.Home
import com.zalrovik.notes.ui.Activities.UpdateNote
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Globalclass(private val context: Context, private val settings: Settings) {

    private fun clearAllNotification() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    private fun clearNotification(notifyId: Int,summaryId : Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var clearSummary = false
        // The group is checked only from API 24 on and when summaryId is not 0; otherwise only
        // notifyId is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && summaryId != 0) {
            val notifications = manager.activeNotifications
            var groupKey: String? = null
            for (notification in notifications) {
                if (notification != null && notifyId == notification.id) {
                    groupKey = notification.groupKey
                    break
                }
            }
            var count = 0
            for (notification in notifications) {
                // If notifyId is not active, groupKey stays null and this counts every
                // notification whose group key is null.
                if (notification?.groupKey == groupKey) {
                    count++
                }
            }
            // A count of 2 means the group holds only this note and the summary; cancelling the
            // summary then removes the whole group, otherwise only this note is cancelled.
            if (count == 2) {
                // only this notification and the summary are left in the group
                clearSummary = true
            } else {
                clearSummary = false
            }
        }

        if (clearSummary) {
            manager.cancel(summaryId)
        } else {
            manager.cancel(notifyId)
        }
    }

    private fun getChannelId(): String {
        // Called for its side effect: the channel must exist on API 26+ before a notification is
        // posted to it; recreating an existing channel id does not duplicate it.
        notificationChannel()
        // Channel id is the hash of the lowercased, trimmed channel name, so it matches the id
        // registered in notificationChannel() as long as the default locale lowercases the name
        // the same way.
        return "${CHANNEL_NAME.lowercase(Locale.getDefault()).trim().hashCode()}"
    }

    private fun notificationChannel(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = CHANNEL_NAME.lowercase(Locale.getDefault()).trim().hashCode().toString()
            val name = CHANNEL_NAME
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelId, name, importance)
            channel.enableVibration(false)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // Sound is set on the channel as well as on the builder because from API 26 the
            // channel's settings decide whether the notification plays a sound.
            channel.setSound(silentRingtone(), audioAttributes)

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
            return channelId
        } else {
            return null
        }
    }

    /**
     * SHOW SMALL NOTIFICATION
     */
    fun showSmallNotification(listOfNotes: List<Note>) {

        //CLEAR ALL NOTIFICATION
        clearAllNotification()

        //CHECK IF LIST IS EMPTY
        if (listOfNotes.isEmpty())  return
        /*

        FROM REVERSE
         */
        for (note in listOfNotes.reversed()) {

            /*
             *  NOT PINNED NOTES
             */
            if (!note.isPinned) {
                //note is not pinned
                clearNotification(note.id, GROUP_ID.hashCode())
            } else {
                //get notification manager
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                //open note intent
                var resultIntent = Intent(context, UpdateNote::class.java)
                // Checklist notes open the checklist editor; every other type opens UpdateNote.
                if (note.type == Constants.TYPE_CHECKLIST) {
                    resultIntent = Intent(context, CreateEditChecklistActivity::class.java)

                }
                // A unique action (note id and time) keeps each note's intent from matching an
                // earlier one, since all share request code 0; otherwise getActivity could hand back
                // a PendingIntent carrying another note's extra.
                resultIntent.action = "open_note_" + note.id + "_" + System.currentTimeMillis()
                resultIntent.putExtra("note", note)
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                val stackIntent = Intent(context, Home::class.java)
                val stackPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    stackIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // The note id doubles as the notification id, so reposting a note replaces its
                // notification and clearNotification can find it.
                val notificationId = note.id
                val swipeNotificationIntent = Intent(context, ActionReceiver::class.java)
                swipeNotificationIntent.action = Constants.SWIPED_NOTIFICATION

                //unpin intent
                val unpinIntent = Intent(context, ActionReceiver::class.java)
                // Unpin and delete intents share fixed request codes 12 and 13 across notes, so an
                // action with the note id and time is what keeps each note's broadcast distinct.
                unpinIntent.action = "unpin_" + note.id + "_" + System.currentTimeMillis()
                var bundle = Bundle()
                bundle.putParcelable("note", note)
                unpinIntent.putExtras(bundle)

                //delete intent
                val deleteIntent = Intent(context, ActionReceiver::class.java)
                deleteIntent.action = "delete_" + note.id + "_" + System.currentTimeMillis()
                bundle = Bundle()
                bundle.putParcelable("note", note)
                deleteIntent.putExtras(bundle)
                val unpinActionPendingIntent =
                    PendingIntent.getBroadcast(context, 12, unpinIntent, PendingIntent.FLAG_IMMUTABLE)
                val deleteActionPendingIntent =
                    PendingIntent.getBroadcast(context, 13, deleteIntent, PendingIntent.FLAG_IMMUTABLE)
                val swipedNotificationPendingIntent =
                    PendingIntent.getBroadcast(context, 14, swipeNotificationIntent, PendingIntent.FLAG_IMMUTABLE)

                //get notification builder
                val notification = NotificationCompat.Builder(context,getChannelId())
                    .setSmallIcon(R.drawable.ic_stat_notes_24px)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setContentIntent(resultPendingIntent)
                    .setContentTitle(if (note.title.isNullOrEmpty()) context.getString(R.string.app_name) else note.title)
                    .setContentText(note.getSubtitle())
                    .setGroup(GROUP_ID)
                    .setOngoing(true)
                    .setChannelId(getChannelId())
                    .setDeleteIntent(swipedNotificationPendingIntent)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(note.getSubtitle()))
                    .setOnlyAlertOnce(true)
                    .setSound(silentRingtone())

                // The Unpin action is added unless the preference is set to "none"; the default is
                // the unpin string.
                if(settings.getPrefValue(context.getString(R.string.pref_option_1),context.getString(R.string.unpin)) != context.getString(R.string.none)){
                    notification.addAction(R.drawable.ic_close_black_24dp, "Unpin", unpinActionPendingIntent)
                }

                // The Delete action follows the same rule, with its own preference key and
                // default.
                if (settings.getPrefValue(context.getString(R.string.pref_option_2), context.getString(R.string.delete_def)) != context.getString(R.string.none)) {
                    notification.addAction(R.drawable.ic_delete_outline_black_24px, "Delete", deleteActionPendingIntent)
                }

                // With no content the collapsed text is cleared even when a subtitle exists; the
                // expanded BigTextStyle still shows the subtitle.
                if (note.content.isNullOrEmpty()) {
                    notification.setContentText(null)
                }
                val noteNotification = notification.build()

                //get notification builder
                val summaryNotification = NotificationCompat.Builder(context,getChannelId())
                    .setContentTitle(if (note.title.isNullOrEmpty()) context.getString(R.string.app_name) else note.title)
                    .setContentText(note.content)
                    .setContentIntent(stackPendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setSmallIcon(R.drawable.ic_stat_notes_24px)
                    .setDeleteIntent(swipedNotificationPendingIntent)
                    .setStyle(
                        NotificationCompat.InboxStyle()
                            .addLine(note.content)
                            .setBigContentTitle(note.content).setSummaryText("Pinned Notes")
                    )
                    .setOngoing(true)
                    // the same group as the note notifications
                    .setGroup(GROUP_ID)
                    .setChannelId(getChannelId())
                    .setOnlyAlertOnce(true)
                    .setSound(silentRingtone())
                    // this notification is the group's summary
                    .setGroupSummary(true).build()

                //notify
                notificationManager.notify(notificationId, noteNotification)
                // The summary is re-posted under one fixed id for every pinned note, so the group
                // keeps a single summary whose text comes from whichever note the reversed loop
                // posts last, the first note in the list.
                notificationManager.notify(GROUP_ID.hashCode(), summaryNotification)
            }
        }
    }

    companion object {
        const val CHANNEL_NAME = "Notes Channel Pinned"
        const val GROUP_ID = "Notes Group Notification Pinned"

        /**
         * A new SimpleDateFormat per call avoids sharing that non-thread-safe class; it uses the
         * default locale and time zone, e.g. 0 with "yyyy" gives "1970" in UTC.
         */
        fun getDatetime(milliSeconds: Long, dateFormat: String): String {
            val formatter = SimpleDateFormat(dateFormat)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }
    }
}
