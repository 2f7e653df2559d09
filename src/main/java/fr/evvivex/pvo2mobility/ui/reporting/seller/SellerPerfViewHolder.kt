/*
 * Fills one summary row with a seller's name, avatar, counts of ongoing offers and purchase
 * orders, and average margin. Each count appears twice: once as the number itself, and once
 * choosing the singular or plural label from a plural resource.
 */
package fr.evvivex.pvo2mobility.ui.reporting.seller

import android.view.View
import com.squareup.picasso.Picasso
import app.binding.SummaryBinding3
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.SellerPerfMonth
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder
import app.util.PricingUtils
import app.widget.AvatarTransform

class SellerPerfViewHolder(itemView: View, currencyCode: String?) : BaseViewHolder<SellerPerfMonth>(itemView, currencyCode) {

    /**
     * The binding is re-created from itemView on every call instead of being cached. The
     * currencyCode given to the constructor is what the margin is formatted with.
     */
    override fun bind(sellerPerfMonth: SellerPerfMonth, searchText: String) {
        val binding = SummaryBinding3.bind(itemView)
        binding!!.titleText.setText(sellerPerfMonth.sellerAccount?.label)

        // A seller with no avatar, or no account at all, gets the bundled default image. Both
        // paths apply the same avatar transform.
        if(sellerPerfMonth.sellerAccount?.avatar != null) {
            Picasso.with(itemView.context).load(sellerPerfMonth.sellerAccount?.avatar).transform(AvatarTransform()).into(binding.iconImage)
        } else{
            Picasso.with(itemView.context).load(R.drawable.default_pro).transform(AvatarTransform()).into(binding.iconImage)
        }

        // The count selects the plural form, so 1 gives the singular wording and 0 or 3 give the
        // locale's other forms.
        binding.noteText.setText(itemView.getResources().getQuantityText(R.plurals.vehicle_offers_plur, sellerPerfMonth.ongoingOffersCount.toInt()))
        binding.detailText.setText(sellerPerfMonth.ongoingOffersCount.toString())

        binding.footerText.setText(itemView.getResources().getQuantityText(R.plurals.vehicle_purchaseorders_plur, sellerPerfMonth.purchaseOrdersCount.toInt()))
        binding.statusText.setText(sellerPerfMonth.purchaseOrdersCount.toString())

        // The average margin is rounded to a whole amount before formatting, so 1234.6 is shown as
        // 1235 in the current locale's currency style.
        binding.subtitleText.setText(PricingUtils.formatCurrency(Math.round(sellerPerfMonth.marginsAverage).toDouble(), currencyCode, Pvo2Application.getCurrentLocale(), false))
    }
}
