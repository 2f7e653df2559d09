/*
 * Fills one notification row from a NotificationDto. bind looks up the event name in OfferEvent to
 * pick the title, body text and icon, then sets the unseen marker and writes a relative age for
 * the date. updateTexts and updateIcon switch on the same event groups, so an event handled in
 * only one of them gets blank texts or a hidden icon. Every string, color and plural is resolved
 * through the application instance, not the row's own context.
 */
package fr.evvivex.pvo2mobility.ui.notification

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import notification.offer.OfferEvent
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.OfferCancellationCause
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder
import app.util.NotificationHelper.Companion as NotificationHelper
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Notification view holder. Manages views.
 */
internal class NotificationViewHolder(itemView: View) : BaseViewHolder<NotificationDto>(itemView) {
    /**
     * Two groups of events get a drawable and color resource pair from NotificationHelper: eleven
     * events share the first branch, and the validation and cancellation events share the second.
     * Two other events use fixed drawables tinted dark blue. Any other lookup result hides the
     * icon with INVISIBLE, so the row keeps its layout space.
     */
    private fun updateIcon(notification: NotificationDto) {
        val icon = itemView.findViewById<ImageView>(R.id.icon2)!!
        when (val event = OfferEvent.findByName(notification.event)) {

            OfferEvent.TAKE_PICTURE_BEFORE_PREPARATION, OfferEvent.TAKE_PRESENTATION_PICTURE, OfferEvent.SET_SELLING_PRICE, OfferEvent.MECHANICAL_PREPARATION, OfferEvent.BODY_PREPARATION, OfferEvent.ESTHETIC_PREPARATION, OfferEvent.TECHNICAL_CONTROL, OfferEvent.PRINT_PRICE_TAG, OfferEvent.PUBLISH, OfferEvent.SET_CHANNEL, OfferEvent.PRINT_RESTORATION_ORDER -> {
                // A null isLate counts as not late. The returned pair holds a drawable resource
                // (first) and a color resource (second), as their use below shows.
                val iconAttributes = NotificationHelper.getNotificationIcon(
                        event!!,
                        notification.isLate ?: false)

                icon.setImageResource(iconAttributes.first)
                // MULTIPLY tints the drawable by the color. Setting VISIBLE is needed because a
                // reused row may have been hidden by the else branch.
                icon.setColorFilter(ContextCompat.getColor(Pvo2Application.instance, iconAttributes.second), PorterDuff.Mode.MULTIPLY)
                icon.visibility = View.VISIBLE
            }

            OfferEvent.OFFER_WITH_VALIDATION_REQUIRED, OfferEvent.OFFER_CANCELED_BY_OTHER_USER -> {
                // The style depends on the offer's validation status and cancellation cause, both
                // looked up from possibly null strings on a possibly null offer.
                val iconAttributes = NotificationHelper.getValidationStyle(
                        TorraLioStatus
                                .get(notification.offer?.validationStatus, Pvo2Application.instance),
                        OfferCancellationCause
                                .get(notification.offer?.cancellationCause, Pvo2Application.instance))

                // icon
                icon.setImageResource(iconAttributes.first)
                icon.setColorFilter(ContextCompat.getColor(
                        Pvo2Application.instance, iconAttributes.second), PorterDuff.Mode.MULTIPLY)

                icon.visibility = View.VISIBLE
            }

            OfferEvent.DEKRA_EXPERTISE_AVAILABLE -> {
                icon.setImageResource(R.drawable.ic_checked_ok)
                icon.setColorFilter(ContextCompat.getColor(
                        Pvo2Application.instance, R.color.PVO2BlueDark),
                        PorterDuff.Mode.MULTIPLY)

                icon.visibility = View.VISIBLE
            }

            OfferEvent.UPDATE_VEHICLE_PHOTO_PATH -> {
                icon.setImageResource(R.drawable.ic_notification)
                icon.setColorFilter(ContextCompat.getColor(Pvo2Application.instance, R.color.PVO2BlueDark),
                        PorterDuff.Mode.MULTIPLY)

                icon.visibility = View.VISIBLE
            }

            else -> icon.visibility = View.INVISIBLE
        }
    }

    /**
     * Covers the same event groups as updateIcon. Each branch writes both views and unmatched
     * events clear them, so no text from an earlier binding survives.
     */
    private fun updateTexts(notification: NotificationDto) {
        val title = itemView.findViewById<TextView>(R.id.title)!!
        val text = itemView.findViewById<TextView>(R.id.label1)!!
        when (val event = OfferEvent.findByName(notification.event)) {

            OfferEvent.TAKE_PICTURE_BEFORE_PREPARATION, OfferEvent.TAKE_PRESENTATION_PICTURE, OfferEvent.SET_SELLING_PRICE, OfferEvent.MECHANICAL_PREPARATION, OfferEvent.BODY_PREPARATION, OfferEvent.ESTHETIC_PREPARATION, OfferEvent.TECHNICAL_CONTROL, OfferEvent.PRINT_PRICE_TAG, OfferEvent.PUBLISH, OfferEvent.SET_CHANNEL, OfferEvent.PRINT_RESTORATION_ORDER -> {
                // Missing fields become empty defaults (no ids, not late, empty site), so the
                // helper always receives non-null values.
                val notificationDisplayText = NotificationHelper.getNotificationText(
                        event!!,
                        notification.idESs ?: listOf(),
                        notification.isLate ?: false,
                        notification.site ?: "",
                        Pvo2Application.instance)

                // texts
                title.text = notificationDisplayText.first
                text.text = notificationDisplayText.second
            }

            OfferEvent.OFFER_WITH_VALIDATION_REQUIRED, OfferEvent.OFFER_CANCELED_BY_OTHER_USER -> {
                val notificationDisplayText = NotificationHelper.getOfferNotificationText(
                        notification.offer?.number ?: "",
                        notification.offer?.user ?: "",
                        TorraLioStatus
                                .get(notification.offer?.validationStatus, Pvo2Application.instance),
                        OfferCancellationCause
                                .get(notification.offer?.cancellationCause, Pvo2Application.instance),
                        Pvo2Application.instance)

                // texts
                title.text = notificationDisplayText.first
                text.text = notificationDisplayText.second
            }

            OfferEvent.DEKRA_EXPERTISE_AVAILABLE -> {
                title.text = Pvo2Application.instance.getString(R.string.notification_title_archived)
                // The message takes the plate number of the first vehicle, or an empty string when
                // there is none.
                text.text = Pvo2Application.instance.getString(R.string.notification_message_archived,
                        notification.vehicles?.firstOrNull()?.plateNumber ?: "")
            }

            OfferEvent.UPDATE_VEHICLE_PHOTO_PATH -> {
                title.text = Pvo2Application.instance.getString(R.string.notification_add_presentation_picture)
                // The vehicle count both picks the plural form and fills the format. For 3
                // vehicles the form for 3 is formatted with 3, and a null list counts as 0.
                text.text = String.format(
                        Pvo2Application.instance.resources.getQuantityString(
                                R.plurals.notification_add_presentation_picture_details,
                                notification.vehicles?.size ?: 0),
                        notification.vehicles?.size ?: 0)
            }

            else -> {
                title.text = ""
                text.text = ""
            }
        }
    }

    /**
     * Binds search text and handles to view.
     *
     * @param item may be null.
     * @param searchText may be null too.
     */
    override fun bind(item: NotificationDto?, searchText: String?) {
        if (item != null) {
            updateTexts(item)
            updateIcon(item)

            // The unseen marker is hidden for seen notifications and shown otherwise. A null seen
            // flag leaves it as it was.
            item.seen?.let {
                itemView.findViewById<View>(R.id.imageView8)!!.visibility = if (it) View.GONE else View.VISIBLE
            }

            val dateLabel = itemView.findViewById<TextView>(R.id.label3)!!
            if (item.date != null) {
                // The date is read as epoch milliseconds, since it is subtracted from the current
                // time in milliseconds.
                val timeAgo = Date().time - item.date!!.toLong()

                // TimeUnit conversions truncate, and the first positive unit wins. 90 minutes
                // (5,400,000 ms) gives 0 days and 1 hour, so the one-hour text. 5 to 59 minutes
                // show minutes, while 4 minutes or less, and future dates, show the "now" text.
                dateLabel.text = when {
                    TimeUnit.MILLISECONDS.toDays(timeAgo) > 0 -> {
                        val days = TimeUnit.MILLISECONDS.toDays(timeAgo)
                        // The day count selects the plural form and is also passed as the format
                        // argument.
                        Pvo2Application.instance.resources.getQuantityString(R.plurals.date_time_ago_days, days.toInt(), days)
                    }
                    TimeUnit.MILLISECONDS.toHours(timeAgo) > 0 -> {
                        val hours = TimeUnit.MILLISECONDS.toHours(timeAgo)
                        Pvo2Application.instance.resources.getQuantityString(R.plurals.date_time_ago_hours, hours.toInt(), hours)
                    }
                    TimeUnit.MILLISECONDS.toMinutes(timeAgo) > 4 -> Pvo2Application.instance.getString(R.string.date_time_ago_minutes, TimeUnit.MILLISECONDS.toMinutes(timeAgo))
                    else -> Pvo2Application.instance.getString(R.string.date_time_ago_now)
                }

            } else {
                // Cleared explicitly so a reused row does not show the previous item's age.
                dateLabel.text = ""
            }
        }
    }
}
