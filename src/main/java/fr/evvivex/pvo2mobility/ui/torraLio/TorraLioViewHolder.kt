/*
 * Fills one offer row from an Offer. bind resolves the validation status and derives a color and
 * icon from it. It then writes the offer number, site, trade-in and sold vehicle lines and the
 * assigned user's avatar, and builds a sentence saying how long ago and by whom the status last
 * changed. Views are reached through a ListItemBinding created from the item view on each bind.
 * Search highlighting runs last, over five labels that are already filled.
 */
package fr.evvivex.pvo2mobility.ui.torraLio

import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import app.binding.ListItemBinding
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus
import fr.evvivex.pvo2mobility.data.app.model.Offer
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder
import app.util.TextHighlighter
import app.util.TextUtils2
import app.util.VehicleFormat.emptyIfNullSiteLabel
import app.util.VehicleFormat.makeAndSubmodelText
import app.util.VehicleFormat.versionText
import app.widget.AvatarTransform
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Offer validation view holder. Manages views.
 */
internal class TorraLioViewHolder(itemView: View) : BaseViewHolder<Offer>(itemView) {
    /**
     * Does nothing for an empty search text. Otherwise it marks matches in the two trade-in
     * labels, the two sold-vehicle labels and the offer number label, using the given locale and
     * color. Site, user, status and status-history labels are not highlighted.
     */
    private fun applySearchHighlight(textSearch: String, locale: Locale, color: Int, itemViewBinding: ListItemBinding) {
        if (TextUtils2.isNotEmpty(textSearch)) {
            TextHighlighter.highlightSearchMatch(locale, color, textSearch, itemViewBinding.label7)
            TextHighlighter.highlightSearchMatch(locale, color, textSearch, itemViewBinding.label8)
            TextHighlighter.highlightSearchMatch(locale, color, textSearch, itemViewBinding.label3)
            TextHighlighter.highlightSearchMatch(locale, color, textSearch, itemViewBinding.label4)
            TextHighlighter.highlightSearchMatch(locale, color, textSearch, itemViewBinding.label2)
        }
    }

    /**
     * Binds search text and handles to view.
     *
     * @param searchText may be null.
     */
    override fun bind(item: Offer, searchText: String?) {
        val itemViewBinding = ListItemBinding.bind(itemView)

        // The enum name of validationStatus is looked up in TorraLioStatus. The result may be
        // null, which the status sentence below checks for.
        val offerStatus = TorraLioStatus
                .get(item.validationStatus.name, Pvo2Application.instance.applicationContext)
        val statusColorId: Int
        val statusIconId: Int

        // VALIDATOR_VALIDATE gives green with the validated icon, and VALIDATOR_TO_ADJUST gives
        // orange with the backward icon. Any other status, including null, is red with the
        // forbidden icon when a cancellation cause is set, and grey with the forward icon
        // otherwise.
        when (offerStatus) {
            TorraLioStatus.VALIDATOR_VALIDATE -> {
                statusColorId = R.color.PVO2Green
                statusIconId = R.drawable.ic_offer_design_12_validated
            }
            TorraLioStatus.VALIDATOR_TO_ADJUST -> {
                statusColorId = R.color.PVO2Orange
                statusIconId = R.drawable.ic_offer_design_12_backward
            }
            else -> {
                if (TextUtils2.isNotEmpty(item.cancellationCause)) {
                    statusColorId = R.color.PVO2Red
                    statusIconId = R.drawable.ic_offer_design_12_forbidden

                } else {
                    statusColorId = R.color.PVO2GreyStatusBar
                    statusIconId = R.drawable.ic_offer_design_12_forward
                }
            }
        }

        // Status
        itemViewBinding.divider2.setBackgroundColor(ContextCompat
                .getColor(Pvo2Application.instance.applicationContext, statusColorId))
        // The divider and the status label take the same color resource, so they match.
        itemViewBinding.label6.setTextColor(ContextCompat
                .getColor(Pvo2Application.instance.applicationContext, statusColorId))
        itemViewBinding.label6.text = item.labelStatus
        itemViewBinding.icon2.setImageDrawable(ContextCompat
                .getDrawable(Pvo2Application.instance.applicationContext, statusIconId))

        // Offer number
        itemViewBinding.label2.text = Pvo2Application.instance.getString(
                R.string.offer_number_label, item.number)

        // Site
        itemViewBinding.label5.text = emptyIfNullSiteLabel(item.site?.label)

        // Trade vehicle
        item.tradeInVehicle?.let { tradeIn ->
            itemViewBinding.container2.visibility = View.VISIBLE

            // Each vehicle block shows its container only when the vehicle exists and uses GONE
            // otherwise. A missing vehicle then takes no space, and a reused row keeps no stale
            // vehicle lines.
            itemViewBinding.label7.text = makeAndSubmodelText(tradeIn)
            itemViewBinding.label8.text = versionText(tradeIn)

        } ?: kotlin.run { itemViewBinding.container2.visibility = View.GONE }

        // Sale vehicle.
        item.soldVehicle?.let { sale ->
            itemViewBinding.container1.visibility = View.VISIBLE

            itemViewBinding.label3.text = makeAndSubmodelText(sale)
            itemViewBinding.label4.text = versionText(sale)

        } ?: kotlin.run { itemViewBinding.container1.visibility = View.GONE }

        // divider1 is shown only for offers flagged as notified.
        itemViewBinding.divider1.visibility = if (item.isNotified) View.VISIBLE else View.GONE

        // Offer image.
        item.affectedUser?.let {
            itemViewBinding.title.text = it.label

            if (TextUtils2.isNotEmpty(it.photoUrl)) {
                // Picasso loads the photo URL into icon1 through AvatarTransform. With no URL, the
                // bundled profile drawable goes through the same transform.
                Picasso.with(Pvo2Application.instance.applicationContext)
                        .load(it.photoUrl)
                        .transform(AvatarTransform())
                        .into(itemViewBinding.icon1)

            } else {
                Picasso.with(Pvo2Application.instance.applicationContext)
                        .load(R.drawable.ic_profile)
                        .transform(AvatarTransform())
                        .into(itemViewBinding.icon1)
            }

        } ?: kotlin.run {
            // Without an assigned user, the title and avatar are cleared so a reused row shows
            // nothing from its previous offer.
            itemViewBinding.title.text = ""
            itemViewBinding.icon1.setImageDrawable(null)
        }

        // Stays empty, which clears label1, unless both the last status user label and the
        // resolved status are present.
        val text = StringBuilder()

        item.lastValidationStatusUserLabel?.let { userLabel ->
            offerStatus?.let { status ->

                var format = Pvo2Application.instance.getString(R.string.offer_validation_status_reviewed)

                // The phrase defaults to the reviewed wording and changes only for VALIDATOR_TODO
                // and VALIDATOR_ONGOING. It becomes the first argument of the time-ago string.
                when (offerStatus) {
                    TorraLioStatus.VALIDATOR_TODO -> {
                        format = Pvo2Application.instance.getString(R.string.offer_validation_status_waiting)
                    }
                    TorraLioStatus.VALIDATOR_ONGOING -> {
                        format = Pvo2Application.instance.getString(R.string.offer_validation_status_in_progress)
                    }
                    else -> {
                        // no-op
                    }
                }

                // Conversions truncate and the first positive unit wins. A change 2 days and 3
                // hours ago selects the days plural with arguments (phrase, 2, user label). 5 to
                // 59 minutes use the minutes string, and 4 minutes or less, or a future date, use
                // the "now" string.
                val timeAgo = Date().time - item.lastValidationStatusDate.toLong()

                when {
                    TimeUnit.MILLISECONDS.toDays(timeAgo) > 0 -> {
                        val days = TimeUnit.MILLISECONDS.toDays(timeAgo)
                        text.append(Pvo2Application.instance.resources.getQuantityString(R.plurals.offer_validation_status_time_ago_days, days.toInt(), format, days, userLabel))
                    }
                    TimeUnit.MILLISECONDS.toHours(timeAgo) > 0 -> {
                        val hours = TimeUnit.MILLISECONDS.toHours(timeAgo)
                        text.append(Pvo2Application.instance.resources.getQuantityString(R.plurals.offer_validation_status_time_ago_hours, hours.toInt(), format, hours, userLabel))
                    }
                    TimeUnit.MILLISECONDS.toMinutes(timeAgo) > 4 -> {
                        text.append(Pvo2Application.instance.getString(R.string.offer_validation_status_time_ago_minutes, format,
                                TimeUnit.MILLISECONDS.toMinutes(timeAgo), userLabel))
                    }
                    else -> text.append(Pvo2Application.instance
                            .getString(R.string.offer_validation_status_time_ago_now, format, userLabel))
                }
            }
        }

        itemViewBinding.label1.text = text.toString()

        // Search text highlight.
        searchText?.let {
            // Runs after every label is set, since assigning text afterwards would replace the
            // highlighted content. searchText is non-null here but may still be empty.
            applySearchHighlight(
                    searchText,
                    Pvo2Application.getCurrentLocale(),
                    ContextCompat.getColor(itemView.context, R.color.PVO2Blue),
                    itemViewBinding)
        }
    }
}
