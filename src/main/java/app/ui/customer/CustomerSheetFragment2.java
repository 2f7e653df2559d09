/*
 * Shows a read-only customer sheet. onCreate reads back the customer passed to newInstance from
 * the arguments, onCreateView inflates the view binding, and onViewCreated fills it through
 * bindCustomer, so the binding must exist before any code that touches views runs. A company's
 * contact details go in the header card and a private person's go in the footer; phone fields are
 * underlined and open the dialer when tapped. The host activity must implement
 * CustomerSheetDetailsView. Menu actions either forward an edit request to the host or return the
 * customer as the activity result and finish.
 */
package app.ui.customer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.model.Customer;

import app.binding.ArticleScrollBinding;

import app.util.MessageHelper;
import app.util.TextUtils2;

public class CustomerSheetFragment2 extends Fragment {
    /**
     * Read from the "mCustomer" argument in onCreate. It stays null when no arguments were set,
     * and then bindCustomer draws nothing.
     */
    private Customer customer;

    /**
     * Set in onAttach and cleared in onDetach, so it is checked for null before each use.
     */
    private CustomerSheetDetailsView listener;
    /**
     * Created in onCreateView; every method that touches views relies on it already being set.
     */
    private ArticleScrollBinding binding;

    /**
     * Dials whatever text the tapped view currently shows, which is the formatted number, with
     * tel: in front. ACTION_DIAL opens the dialer with the number filled in instead of placing the
     * call, and empty text starts nothing.
     */
    private void dialNumber(TextView phone) {
        String text = phone.getText().toString();
        if (TextUtils2.isNotEmpty(text)) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + text));
            startActivity(intent);
        }
    }
    private void bindCustomer() {
        if (customer != null) {
            // The title label comes from the customer's type string. An unknown type gives a null
            // CustomerType and an empty title.
            CustomerType customerType = CustomerType.get(customer.getType(), Pvo2Application.instance);
            binding.titleView.setText(customerType != null ? customerType.getLabel() : "");
            // Only the PRIVATE_PERSON type takes the footer path. Every other type, including a
            // null or unrecognised one, is shown as a company.
            boolean isPrivate = CustomerType.PRIVATE_PERSON.name().equals(customer.getType());
            if (!isPrivate) {
                toggleCompanyFields(true);
                // A field whose value is null is not cleared; it keeps whatever the layout already
                // holds.
                if (customer.getCompanyRegistrationNumber() != null) {
                    binding.footerBinding.companyRegistrationNumber.setText(customer.getCompanyRegistrationNumber());
                }

                if (customer.getLastName() != null) {
                    binding.footerBinding.name.setText(customer.getLastName());
                }

                // Without a contact, the header name, phones, email and consent markers are not
                // filled at all.
                if (customer.getContact() != null) {

                    String fullName = "";

                    if (customer.getContact().getFirstName() != null) {
                        fullName = customer.getContact().getFirstName();
                    }

                    // The names are joined with one space only when both exist: first F and last L
                    // give "F L", F alone gives "F", L alone gives "L", and neither gives an empty
                    // string.
                    if (customer.getContact().getLastName() != null) {
                        String lastName = customer.getContact().getLastName();
                        if (TextUtils2.isNotEmpty(fullName)) {
                            fullName = fullName + " " + lastName;
                        } else {
                            fullName = lastName;
                        }
                    }

                    binding.headerBinding.contactName.setText(fullName);

                    // A missing number shows "-", and that placeholder is still formatted,
                    // underlined and made tappable like a real number.
                    String cellPhone = customer.getContact().getCellPhone() != null
                            ? customer.getContact().getCellPhone()
                            : "-";
                    binding.headerBinding.cellPhone.setText(underlined(TextUtils2.formatPhone(cellPhone)));
                    binding.headerBinding.cellPhone.setOnClickListener(this::onCompanyCellClick);

                    String phone = customer.getContact().getPhone() != null
                            ? customer.getContact().getPhone()
                            : "-";

                    binding.headerBinding.phone.setText(underlined(TextUtils2.formatPhone(phone)));
                    binding.headerBinding.phone.setOnClickListener(this::onCompanyPhoneClick);

                    String email = customer.getContact().getEmail() != null
                            ? customer.getContact().getEmail()
                            : "-";

                    binding.headerBinding.email.setText(email);

                    // The opt-in flag decides which one of the two consent markers is visible.
                    if (customer.getConsentOptIn()) {
                        binding.headerBinding.consentOptIn.setVisibility(View.VISIBLE);
                        binding.headerBinding.consentOptOut.setVisibility(View.GONE);

                    } else {
                        binding.headerBinding.consentOptIn.setVisibility(View.GONE);
                        binding.headerBinding.consentOptOut.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                toggleCompanyFields(false);

                // A private person's name is shown only when both the first and last names exist;
                // if either is missing, the footer name is left untouched.
                if (customer.getFirstName() != null && customer.getLastName() != null) {
                    String fullName = customer.getFirstName() + " " + customer.getLastName();

                    binding.footerBinding.name.setText(fullName);
                }

                String cellPhone = customer.getCellPhone() != null
                        ? customer.getCellPhone()
                        : "-";

                binding.footerBinding.cellPhone.setText(underlined(TextUtils2.formatPhone(cellPhone)));
                binding.footerBinding.cellPhone.setOnClickListener(this::onPrivateCellClick);

                String phone = customer.getPhone() != null
                        ? customer.getPhone()
                        : "-";

                binding.footerBinding.phone.setText(underlined(TextUtils2.formatPhone(phone)));
                binding.footerBinding.phone.setOnClickListener(this::onPrivatePhoneClick);

                String email = customer.getEmail() != null
                        ? customer.getEmail()
                        : "-";

                binding.footerBinding.email.setText(email);

                if (customer.getConsentOptIn()) {
                    binding.footerBinding.consentOptIn.setVisibility(View.VISIBLE);
                    binding.footerBinding.consentOptOut.setVisibility(View.GONE);

                } else {
                    binding.footerBinding.consentOptIn.setVisibility(View.GONE);
                    binding.footerBinding.consentOptOut.setVisibility(View.VISIBLE);
                }
            }

            // The address falls back to "-", but the zip and city line below is set only when both
            // parts exist, written as "zip city".
            String address = customer.getAddress() != null
                    ? customer.getAddress()
                    : "-";
            binding.footerBinding.address.setText(address);

            if (customer.getZipCode() != null && customer.getCity() != null) {
                String zipcodeAndCity = customer.getZipCode() + " " + customer.getCity();
                binding.footerBinding.zipCodeCity.setText(zipcodeAndCity);
            }
        }
    }
    /**
     * All four click handlers behave alike: each passes the clicked view, which is the TextView
     * the listener was attached to.
     */
    private void onCompanyCellClick(View view) {
        dialNumber((TextView) view);
    }

    private void onCompanyPhoneClick(View view) {
        dialNumber((TextView) view);
    }

    private void onPrivateCellClick(View view) {
        dialNumber((TextView) view);
    }

    private void onPrivatePhoneClick(View view) {
        dialNumber((TextView) view);
    }
    /**
     * The customer is stored as a Parcelable under "mCustomer", the same key that onCreate reads
     * back.
     */
    public static CustomerSheetFragment2 newInstance(Customer customer) {
        CustomerSheetFragment2 fragment = new CustomerSheetFragment2();
        Bundle args = new Bundle();
        args.putParcelable("mCustomer", customer);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Passing true shows the header card and hides the footer rows for phone, cell phone and
     * email. Passing false hides the card and the registration number row and shows those footer
     * rows. With true, the registration number row is left as it is.
     */
    private void toggleCompanyFields(boolean visible) {
        if (visible) {
            binding.cardView.setVisibility(View.VISIBLE);

            binding.footerBinding.phoneLabel.setVisibility(View.GONE);
            binding.footerBinding.phone.setVisibility(View.GONE);
            binding.footerBinding.cellPhoneLabel.setVisibility(View.GONE);
            binding.footerBinding.cellPhone.setVisibility(View.GONE);
            binding.footerBinding.emailLabel.setVisibility(View.GONE);
            binding.footerBinding.email.setVisibility(View.GONE);

        } else {
            binding.cardView.setVisibility(View.GONE);

            binding.footerBinding.companyRegistrationNumberLabel.setVisibility(View.GONE);
            binding.footerBinding.companyRegistrationNumber.setVisibility(View.GONE);

            binding.footerBinding.phoneLabel.setVisibility(View.VISIBLE);
            binding.footerBinding.phone.setVisibility(View.VISIBLE);
            binding.footerBinding.cellPhoneLabel.setVisibility(View.VISIBLE);
            binding.footerBinding.cellPhone.setVisibility(View.VISIBLE);
            binding.footerBinding.emailLabel.setVisibility(View.VISIBLE);
            binding.footerBinding.email.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Underlines the whole string. A value that TextUtils2.isNotEmpty rejects gives null instead
     * of a span.
     */
    private SpannableString underlined(String value) {
        SpannableString content = null;
        if (TextUtils2.isNotEmpty(value)) {
            content = new SpannableString(value);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        }
        return content;
    }
    /**
     * Both onAttach overloads run the same check, so whichever one the framework calls, a host
     * that does not implement CustomerSheetDetailsView fails at once with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CustomerSheetDetailsView) {
            listener = (CustomerSheetDetailsView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement CustomerSheetDetailsView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customer = getArguments().getParcelable("mCustomer");
        }
        // Needed for the fragment to receive onOptionsItemSelected for its menu actions.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Inflated with attachToRoot set to false; the fragment framework adds the returned root
        // to the container.
        binding = ArticleScrollBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops later menu actions from calling into an activity that is no
        // longer attached.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Done, and opt-in with a visible email, both fall through to the code after the switch,
        // which returns the customer with RESULT_OK and finishes the activity. Edit only notifies
        // the host and stays open. Opt-in without a visible email shows a toast and returns false
        // without finishing.
        switch (id) {
            case R.id.action_done:
                break;
            case R.id.action_edit:
                if (listener != null) {
                    listener.onEditCustomer();
                }
                return true;
            case R.id.action_optin:
                if (TextUtils2.isBlank(customer.getVisibleEmail())) {
                    MessageHelper.showToast(R.string.customer_optin_error_message);
                    return false;
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent();
        // The customer goes back to the caller under the "customer" extra.
        intent.putExtra("customer", customer);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.title_customer_details);
        // Binding happens here because the binding only exists after onCreateView.
        bindCustomer();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CustomerSheetDetailsView) {
            listener = (CustomerSheetDetailsView) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement CustomerSheetDetailsView");
        }
    }

}
