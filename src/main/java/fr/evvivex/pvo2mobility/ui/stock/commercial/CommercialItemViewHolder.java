/*
 * Renders one commercial history entry onto a detail sheet layout. bind writes the event date line
 * and user, hides the three optional sections a recycled row may still show, then switches on the
 * event type string. Wish and test-drive entries show up to two customers. Offers and purchase
 * orders show status, customer, the sold and trade-in vehicles, and prices. Several other types
 * only set the header text. Because rows are recycled, the helpers switch field visibility both
 * ways instead of assuming a fresh layout.
 */
package fr.evvivex.pvo2mobility.ui.stock.commercial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailSheetBinding;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.OrderStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.Title;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.data.app.model.CommercialPurchase;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.VehicleFormat;

import java.util.List;

public class CommercialItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * bind sets these three fields before any private helper runs, and the helpers read them. The
     * helpers therefore depend on bind having started first.
     */
    private String vehicleId;
    private DetailSheetBinding binding;
    private String currencyCode;

    CommercialItemViewHolder(View view) {
        super(view);
    }

    /**
     * The first customer fills label3, label1, value1 and label2, then reveals panelLayout. A
     * second customer, if present, fills value4, value2, value5 and value3 and reveals layout2. A
     * null or empty list leaves both sections hidden, as bind left them.
     */
    private void bindCustomers(List<Customer> customers) {
        if (customers != null && !customers.isEmpty()) {
            Customer sellingParty = customers.get(0);
            // First and last names are joined with one space. For example, first name A and last
            // name B give "A B".
            binding.label3.setText(sellingParty.getFirstName().concat(" ")
                    .concat(sellingParty.getLastName()));
            // Each contact field is filled and shown only when its value is non-empty; otherwise
            // it is hidden, so a recycled row does not show an older value.
            if (TextUtils2.isNotEmpty(sellingParty.getCellPhone())) {
                binding.label1.setText(TextUtils2.formatPhone(sellingParty.getCellPhone()));
                binding.label1.setVisibility(View.VISIBLE);
            } else {
                binding.label1.setVisibility(View.GONE);
            }
            if (TextUtils2.isNotEmpty(sellingParty.getPhone())) {
                binding.value1.setText(TextUtils2.formatPhone(sellingParty.getPhone()));
                binding.value1.setVisibility(View.VISIBLE);
            } else {
                binding.value1.setVisibility(View.GONE);
            }
            if (TextUtils2.isNotEmpty(sellingParty.getEmail())) {
                binding.label2.setText(sellingParty.getEmail());
                binding.label2.setVisibility(View.VISIBLE);
            } else {
                binding.label2.setVisibility(View.GONE);
            }

            binding.panelLayout.setVisibility(View.VISIBLE);
            // Customers after the second one are not displayed.
            if (customers.size() > 1) {
                Customer buyingParty = customers.get(1);
                binding.value4.setText(buyingParty.getFirstName().concat(" ")
                        .concat(buyingParty.getLastName()));
                if (TextUtils2.isNotEmpty(buyingParty.getCellPhone())) {
                    binding.value2.setText(TextUtils2.formatPhone(buyingParty.getCellPhone()));
                    binding.value2.setVisibility(View.VISIBLE);
                } else {
                    binding.value2.setVisibility(View.GONE);
                }
                if (TextUtils2.isNotEmpty(buyingParty.getPhone())) {
                    binding.value5.setText(TextUtils2.formatPhone(buyingParty.getPhone()));
                    binding.value5.setVisibility(View.VISIBLE);
                } else {
                    binding.value5.setVisibility(View.GONE);
                }
                if (TextUtils2.isNotEmpty(buyingParty.getEmail())) {
                    binding.value3.setText(buyingParty.getEmail());
                    binding.value3.setVisibility(View.VISIBLE);
                } else {
                    binding.value3.setVisibility(View.GONE);
                }
                binding.layout2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the header, status and customer fields from the offer, then both vehicle blocks and
     * both prices, and finally reveals layout3. A null offer changes nothing, so layout3 stays
     * hidden.
     */
    private void bindOffer(Offer offer, Context context) {
        if (offer != null) {
            // The activity_offer template receives the offer number as its only argument.
            String header = String.format(context.getString(R.string.activity_offer),
                    offer.getNumber());
            binding.value12.setText(header);

            // When OrderStatus.get finds no match for the status code, it returns null, and the
            // status field is hidden.
            OrderStatus orderStatus = OrderStatus.get(offer.getStatus(), Pvo2Application.instance);
            if (orderStatus != null) {
                binding.value7.setText(orderStatus.getLabel());
                binding.value7.setVisibility(View.VISIBLE);
            } else {
                binding.value7.setVisibility(View.GONE);
            }

            Customer customer = offer.getCustomer();
            if (customer != null) {
                // When no Title matches the code, the raw title code is used instead. For example,
                // code X with names A and B gives "X A B".
                Title title = Title.get(customer.getTitle(), context);
                String name = (title != null ? title.getLabel() : customer.getTitle())
                        + " " + customer.getFirstName()
                        + " " + customer.getLastName();

                binding.value6.setText(name);
                binding.value6.setVisibility(View.VISIBLE);
            } else {
                binding.value6.setVisibility(View.GONE);
            }

            bindVehicle(context, offer.getSoldVehicle(), true);
            bindVehicle(context, offer.getTradeInVehicle(), false);

            bindOfferPrices(offer);

            binding.layout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same steps as bindOffer for a purchase order: header, status, customer, both
     * vehicle blocks, then layout3. Only the price step differs.
     */
    private void bindPurchase(CommercialPurchase purchase, Context context) {
        if (purchase != null) {
            String header = String
                    .format(context.getString(R.string.activity_purchase),
                            purchase.getNumber());
            binding.value12.setText(header);

            OrderStatus orderStatus = OrderStatus.get(purchase.getStatus(),
                    Pvo2Application.instance);
            if (orderStatus != null) {
                binding.value7.setText(orderStatus.getLabel());
                binding.value7.setVisibility(View.VISIBLE);
            } else {
                binding.value7.setVisibility(View.GONE);
            }

            Customer customer = purchase.getCustomer();
            if (customer != null) {

                Title title = Title.get(customer.getTitle(), context);
                String name = (title != null ? title.getLabel() : customer.getTitle())
                        + " " + customer.getFirstName()
                        + " " + customer.getLastName();

                binding.value6.setText(name);
                binding.value6.setVisibility(View.VISIBLE);
            } else {
                binding.value6.setVisibility(View.GONE);
            }

            bindVehicle(context, purchase.getSoldVehicle(), true);
            bindVehicle(context, purchase.getTradeInVehicle(), false);

            bindPurchasePrice(purchase);

            binding.layout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a selling price is shown here. value13, the trade-in price slot, is cleared so it does
     * not keep text from an earlier row.
     */
    private void bindPurchasePrice(CommercialPurchase purchase) {

        binding.value13.setText("");
        // When there is no negotiated selling price, value8 shows empty text.
        String price = purchase.getNegotiatedSellingPrice() != null ?
                PricingUtils.formatCurrency(purchase.getNegotiatedSellingPrice().getValue(),
                        currencyCode, Pvo2Application.getCurrentLocale(), true) : "";
        binding.value8.setText(price);
    }

    /**
     * Each price is formatted with the row's currency code and the current locale. A price the
     * offer does not have is written as empty text.
     */
    private void bindOfferPrices(Offer offer) {
        String tradeInPrice = offer.getNegotiatedTradeInPrice() != null ?
                PricingUtils.formatCurrency(offer.getNegotiatedTradeInPrice().getValue(),
                        currencyCode, Pvo2Application.getCurrentLocale(), true) : "";
        binding.value13.setText(tradeInPrice);

        String sellingPrice = offer.getNegotiatedSellingPrice() != null ?
                PricingUtils.formatCurrency(offer.getNegotiatedSellingPrice().getValue(),
                        currencyCode, Pvo2Application.getCurrentLocale(), true) : "";
        binding.value8.setText(sellingPrice);
    }

    /**
     * Writes the name and plate either to the sold block (value11, value9) or to the trade-in
     * block (value16, value14). A non-null vehicle makes its block visible. A null vehicle hides
     * the block and writes empty strings.
     */
    private void bindVehicle(Context context, Vehicle vehicle, boolean isSoldVehicle) {
        String vehicleName = "";
        String plateNumber = "";

        if (vehicle != null) {
            showVehicle(isSoldVehicle);
            // only vehicles other than the current one are shown by name
            if (TextUtils2.isNotEmpty(vehicleId) && !vehicleId.equals(vehicle.getId())
                    && vehicle.getModel() != null) {
                // This branch runs only when the row's vehicle id is known, differs from this
                // vehicle's id, and a model exists. The name is then make plus submodel, for
                // example make M and submodel S give "M S". Otherwise the anonymous label is used.
                vehicleName = vehicle.getModel().getMake() + " " + vehicle.getModel().getSubmodel();
            } else {
                vehicleName = context.getString(R.string.common_lbl_anonymous);
                // For an anonymous trade-in vehicle, the plate field is hidden right after
                // showVehicle revealed it. The sold block keeps its plate field visible.
                if (!isSoldVehicle) {
                    binding.value14.setVisibility(View.GONE);
                }
            }
            // A null plate number stays as empty text.
            if (vehicle.getPlateNumber() != null) {
                plateNumber = vehicle.getPlateNumber();
            }
        } else {
            if (isSoldVehicle) {
                hideSoldVehicle();
            } else {
                hideTradeInVehicle();
            }
        }

        // This write runs for null vehicles too, which clears the hidden block's texts.
        if (isSoldVehicle) {
            binding.value11.setText(vehicleName);
            binding.value9.setText(plateNumber);
        } else {
            binding.value16.setText(vehicleName);
            binding.value14.setText(plateNumber);
        }
    }

    /**
     * Each block has four views. The sold block uses value10, value11, value8 for the price and
     * value9. The trade-in block uses value15, value16, value13 for the price and value14.
     * hideSoldVehicle and hideTradeInVehicle hide the same groups.
     */
    private void showVehicle(boolean isSoldVehicle) {
        if (isSoldVehicle) {
            binding.value10.setVisibility(View.VISIBLE);
            binding.value11.setVisibility(View.VISIBLE);
            binding.value8.setVisibility(View.VISIBLE);
            binding.value9.setVisibility(View.VISIBLE);
        } else {
            binding.value15.setVisibility(View.VISIBLE);
            binding.value16.setVisibility(View.VISIBLE);
            binding.value13.setVisibility(View.VISIBLE);
            binding.value14.setVisibility(View.VISIBLE);
        }
    }

    private void hideSoldVehicle() {
        binding.value10.setVisibility(View.GONE);
        binding.value11.setVisibility(View.GONE);
        binding.value8.setVisibility(View.GONE);
        binding.value9.setVisibility(View.GONE);
    }

    private void hideTradeInVehicle() {
        binding.value15.setVisibility(View.GONE);
        binding.value16.setVisibility(View.GONE);
        binding.value13.setVisibility(View.GONE);
        binding.value14.setVisibility(View.GONE);
    }

    /**
     * Called from the adapter for each bound position. The layout binding, vehicle id and currency
     * code are set first, because every helper reads them.
     */
    @SuppressLint("StringFormatInvalid")
    void bind(String vehicleId, CommercialHistory history, String currencyCode) {
        this.binding = DetailSheetBinding.bind(itemView);
        this.vehicleId = vehicleId;
        this.currencyCode = currencyCode;

        // Strings and status labels are resolved through the application instance, not the row
        // view's context.
        Context context = Pvo2Application.instance;
        String eventDate = VehicleFormat.formatDate(history.getEventDate(), Pvo2Application.getCurrentLocale());
        String userName;
        int eventLineFormat;
        // the event line format depends on whether a user is known
        if (TextUtils2.isNotEmpty(history.getUser())) {
            // For example, user X gives the text " X" and the activity_eventLine2 format. An empty
            // user gives empty text and activity_eventLine1.
            userName = " " + history.getUser();
            eventLineFormat = R.string.activity_eventLine2;
        } else {
            userName = "";
            eventLineFormat = R.string.activity_eventLine1;
        }
        // Whichever format is chosen, it receives only the formatted event date as its argument.
        binding.value17.setText(String.format(context.getString(eventLineFormat), eventDate));
        binding.value18.setText(userName);

        // ensure that all previous options are hidden
        if (binding.layout3.getVisibility() == View.VISIBLE) {
            binding.layout3.setVisibility(View.GONE);
        }
        if (binding.panelLayout.getVisibility() == View.VISIBLE) {
            binding.panelLayout.setVisibility(View.GONE);
        }
        if (binding.layout2.getVisibility() == View.VISIBLE) {
            binding.layout2.setVisibility(View.GONE);
        }

        // Event types are matched as exact strings. Any other value sets no header and no section,
        // and a null type would throw from the string switch.
        switch (history.getEventType()) {
            case "WISH":
                binding.value12.setText(R.string.activity_wish);
                // Wish and test-drive entries share the customer display and differ only in their
                // header text.
                bindCustomers(history.getCustomers());
                break;
            case "TEST_DRIVE":
                binding.value12.setText(R.string.activity_testDrive);
                bindCustomers(history.getCustomers());
                break;
            case "OFFER":
                bindOffer(history.getOffer(), context);
                break;
            case "PURCHASE_ORDER":
                bindPurchase(history.getPurchaseOrder(), context);
                break;
            case "SITE_CHANGED":
                // Without site-change details, this row's header is not set. With them, the format
                // receives the previous site label, then the current one.
                if (history.getSiteChanged() != null) {
                    String textSiteName = String.format(context.getString(R.string.activity_siteChange), history.getSiteChanged().getPreviousSiteLabel(), history.getSiteChanged().getActualSiteLabel());
                    binding.value12.setText(textSiteName);
                }
                break;
            case "SHARING_PHOTO":
                binding.value12.setText(R.string.activity_pictureAdd);
                break;
            case "SHARING_DOCUMENT":
                binding.value12.setText(R.string.documents_lbl_addDocument);
                break;
            // The remaining cases only set a fixed header string and leave all three optional
            // sections hidden.
            case "VEHICLE_SOLD":
                binding.value12.setText(context.getString(R.string.vehicleSold));
                break;
            case "VEHICLE_CREATED":
                binding.value12.setText(context.getString(R.string.vehicleCreated));
                break;
        }
    }
}
