/*
 * Shows a trade-in offer's details from two parcelable intent extras: a vehicle fragment for the
 * offered vehicle, and for the offer its number, status, assigned user, sold vehicle, add-on sales
 * and prices. onCreate injects the session tracker, records the page view, then reads the extras
 * and binds only those present. bindOffer sums the add-on sale prices while listing them and adds
 * that sum to the negotiated selling price to get the total.
 */
package fr.evvivex.pvo2mobility.ui.tradein.offer;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferUser;
import fr.evvivex.pvo2mobility.data.app.model.Price;
import fr.evvivex.pvo2mobility.data.app.model.Upsales;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import app.data.SessionManager;

import app.binding.ScrollDetailBinding;

import app.util.PricingUtils;
import app.util.TextUtils2;

import app.widget.AvatarTransform;

import app.data.VehicleMapper;

import ui.tradein.vehicle.TradeInVehicleFragment;

public class OfferDetailActivity extends BaseActivity
{
  /**
   * Filled by the injectOfferDetail call in onCreate, which must run before trackPageDisplay uses
   * it.
   */
  @Inject
  SessionManager tracker;
  private Vehicle vehicle;
  private Offer offer;
  private ScrollDetailBinding binding;

  private void bindOffer()
  {
    // -1 marks an offer with no number; the title then keeps its layout text.
    if (offer.getNumber() != -1)
    {
      binding.detailBlock.titleText.setText(String.valueOf(offer.getNumber()));
    }
    // The status string is looked up by name, enum_offer_ followed by the status; getIdentifier
    // returns 0 when no such string exists and getString then throws, so each status needs a
    // matching resource.
    int offerStatusStringId = getResources().getIdentifier("enum_offer_" + offer.getStatus(), "string", getApplicationContext().getPackageName());
    binding.detailBlock.subtitleText.setText(getString(offerStatusStringId));
    OfferUser affectedUser = offer.getAffectedUser();
    if (affectedUser != null)
    {
      binding.detailBlock.valueText.setText(affectedUser.getLabel());
      if (TextUtils2.isNotEmpty(affectedUser.getPhotoUrl()))
      {
        Picasso.with(getApplicationContext())
            .load(affectedUser.getPhotoUrl())
            .transform(new AvatarTransform())
            .into(binding.detailBlock.icon);

      }
    }

    Vehicle soldVehicle = offer.getSoldVehicle();
    if (soldVehicle != null)
    {
      FragmentTransaction ft = getFragmentManager().beginTransaction();
      // The fragment is given a copy of the sold vehicle made by VehicleMapper.
      ft.replace(R.id.details_container, TradeInVehicleFragment.newInstance(VehicleMapper.copyVehicle(soldVehicle), true, false));
      ft.commit();

      String vehicleStatus = soldVehicle.getStatus() != null ? soldVehicle.getStatus() : "";
      binding.summaryBlock.text1.setText(vehicleStatus);
      binding.summaryBlock.text2.setText(String.valueOf(soldVehicle.getDaysInStock()));
    }


    // A null upsales list counts as zero and hides the summary layout.
    int numberOfUpsales = offer.getUpsales() != null ? offer.getUpsales().size() : 0;
    binding.summaryBlock.text3.setText(String.valueOf(numberOfUpsales));
    double totalValueUpsales = 0;
    if (numberOfUpsales > 0)
    {
      LayoutInflater vi = LayoutInflater.from(getApplicationContext());
      for (Upsales item : offer.getUpsales())
      {
        // Inflated with no parent, so the layout params from the XML are dropped and LinearLayout
        // params are set explicitly.
        RelativeLayout rowView = (RelativeLayout) vi.inflate(R.layout.two_text_view, null);
        TextView txtLeft = rowView.findViewById(R.id.left_text_box);
        TextView txtRight = rowView.findViewById(R.id.right_text_box);
        rowView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtLeft.setText(item.getLabel() != null ? item.getLabel() : "");
        double price = item.getPrice();
        totalValueUpsales += price;
        // Each row uses the currency code of the offer's site, or null when the offer has no site.
        txtRight.setText(PricingUtils.formatCurrency(price,
            offer.getSite() != null ? offer.getSite().getCurrencyCode() : null,
            Pvo2Application.getCurrentLocale(),
            false));

        binding.summaryBlock.layout.addView(rowView);
      }
    }
    else
    {
      binding.summaryBlock.layout.setVisibility(View.GONE);
    }

    Price negotiatedSellingPrice = offer.getNegotiatedSellingPrice();

    if (negotiatedSellingPrice != null)
    {
      // Example: upsales of 500 and 250 with a negotiated value of 10000 show 10000 in label1 and
      // 10750 in label2.
      double negotiatedSellingValue = negotiatedSellingPrice.getValue();
      double totalValue = totalValueUpsales + negotiatedSellingValue;
      // These totals use the currency of the vehicle's site, so a negotiated price needs the
      // vehicle extra to be present as well.
      binding.label1.setText(PricingUtils.formatCurrency(negotiatedSellingValue,
          vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null,
          Pvo2Application.getCurrentLocale(),
          true));

      binding.label2.setText(PricingUtils.formatCurrency(totalValue,
          vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null,
          Pvo2Application.getCurrentLocale(),
          true));

    }
  }

  private void showVehicle()
  {
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    ft.replace(R.id.detailsVehicle_container, TradeInVehicleFragment.newInstance(vehicle, false, false));
    ft.commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    binding = ScrollDetailBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());
    Pvo2Application.instance.getRepository().injectOfferDetail(this);

    tracker.trackPageDisplay("tradein_offer", "tradein/offer", "tradein");

    vehicle = getIntent().getParcelableExtra("vehicle.details");
    offer = getIntent().getParcelableExtra("order");

    if (vehicle != null)
    {
      showVehicle();
    }

    if (offer != null)
    {
      bindOffer();
    }

    setTitle(R.string.offer_title);
  }
}
