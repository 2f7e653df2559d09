/*
 * Fills the detail-texts row from a Customer on each bind, showing empty text where fields are
 * missing. Only for a private person does the name put the first name before the last; the cell
 * phone is preferred over the landline. When a search label is given, it is highlighted in the
 * name in the accent color, using the app's current locale.
 */
package fr.evvivex.pvo2mobility.ui.customer;

import android.view.View;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import androidx.core.content.ContextCompat;

import app.binding.DetailTextsBinding;

import app.util.TextHighlighter;
import app.util.TextUtils2;

/**
 * One customer of the list: its name (a company's name for a company), type, postcode and city,
 * the phone and email to reach it by, and its site. The searched text is highlighted in the name.
 */
public class CustomerViewHolder extends BaseViewHolder<Customer> {

    /**
     * Only the view constructor exists, so this holder gets no currency code.
     */
    public CustomerViewHolder(View itemView) {
        super(itemView);
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public void bind(Customer customer, String query) {
        // The binding is looked up again on each bind rather than kept in a field.
        DetailTextsBinding binding = DetailTextsBinding.bind(itemView);
        String name = orEmpty(customer.getLastName());
        // E.g. a private person "Anne" "Martin" gives "Anne Martin"; a company keeps only its last
        // name, and a null last name gives an empty name.
        if (CustomerType.PRIVATE_PERSON.name().equals(customer.getType()) && TextUtils2.isNotEmpty(customer.getFirstName())) {
            name = customer.getFirstName() + " " + name;
        }
        // trim drops the space left when the last name is empty.
        binding.nameText.setText(name.trim());
        CustomerType type = CustomerType.get(customer.getType(), Pvo2Application.instance);
        binding.typeText.setText(type != null ? type.getLabel() : "");
        // E.g. "75001" with no city gives "75001", with no trailing space.
        binding.cityText.setText((orEmpty(customer.getZipCode()) + " " + orEmpty(customer.getCity())).trim());
        String phone = customer.getVisibleCellPhone();
        // Falls back to the landline when the cell phone is null or empty.
        binding.phoneText.setText(TextUtils2.isNotEmpty(phone) ? phone : customer.getVisiblePhone());
        binding.emailText.setText(customer.getVisibleEmail());
        binding.siteText.setText(customer.getSite() != null ? orEmpty(customer.getSite().getLabel()) : "");

        if (TextUtils2.isNotEmpty(query)) {
            int color = ContextCompat.getColor(itemView.getContext(), R.color.colorAccent);
            TextHighlighter.highlightSearchMatch(Pvo2Application.getCurrentLocale(), color, query, binding.nameText);
        }
    }
}
