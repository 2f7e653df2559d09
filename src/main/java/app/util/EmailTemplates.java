/*
 * Fills localized email body templates with vehicle and customer details through Phrase, which
 * replaces named placeholders in a string resource. Each builder loads its template, puts values
 * formatted by VehicleFormat, and returns plain text. The seller and customer builders also put a
 * localized title before the recipient's surname and close with a signature taken from the stored
 * credential.
 */
package app.util;

import com.squareup.phrase.Phrase;

import android.content.Context;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Title;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;

public abstract class EmailTemplates {

    public static String buildSellerEmail(Context context, Vehicle vehicle, CredentialDb credentialDb) {

        String title = "";
        // The title label gets a trailing space so it joins the surname. With no title, or one
        // that Title.get does not resolve, the prefix stays empty and only the surname is used.
        if (vehicle.getCustomerSeller().getTitle() != null) {
            Title t = Title.get(vehicle.getCustomerSeller().getTitle(), context);
            if (t != null) {
                title = t.getLabel() + " ";
            }
        }

        // A non-empty custom email signature wins; otherwise the credential's label signs the
        // message.
        String signature = TextUtils2.isNotEmpty(credentialDb.getEmailSignature())
                ? credentialDb.getEmailSignature() : credentialDb.getLabel();

        // Every key put here must match a placeholder in the template, because Phrase rejects keys
        // that are absent from the pattern and fails at format() if a placeholder is left
        // unfilled.
        return Phrase
                .from(context, R.string.email_template_seller)
                .put("customer_name", title + vehicle.getCustomerSeller().getLastName())
                .put("make_model", VehicleFormat.makeAndSubmodelText(vehicle))
                .put("version", VehicleFormat.versionText(vehicle))
                .put("signature", signature)
                .format()
                .toString();
    }

    /**
     * Only the make, submodel and version are filled, so this template may use no other
     * placeholders.
     */
    public static String buildVehicleEmail(Context context, Vehicle vehicle) {
        return Phrase
                .from(context, R.string.email_template_vehicle).put("make_model", VehicleFormat.makeAndSubmodelText(vehicle))
                .put("version", VehicleFormat.versionText(vehicle)).format().toString();
    }

    public static String buildCustomerEmail(Context context,
                                            Vehicle vehicle,
                                            Customer customer,
                                            CredentialDb credentialDb) {

        // Same title rule as buildSellerEmail, but the title is read from the given customer
        // rather than from the vehicle's seller.
        String title = "";
        if (customer.getTitle() != null) {
            Title t = Title.get(customer.getTitle(), context);
            if (t != null) {
                title = t.getLabel() + " ";
            }
        }

        String signature = TextUtils2.isNotEmpty(credentialDb.getEmailSignature())
                ? credentialDb.getEmailSignature() : credentialDb.getLabel();

        // Computed once because it is both tested and used for the color placeholder.
        String paintLabel = VehicleFormat.paintLabelText(vehicle, context);

        // The color falls back to VehicleFormat.colorText when the paint label is blank. Mileage,
        // registration date and price are formatted with the application's current locale.
        return Phrase
                .from(context, R.string.email_template_customer).put("customer_name", title + customer.getLastName())
                .put("make_model", VehicleFormat.makeAndSubmodelText(vehicle))
                .put("version", VehicleFormat.versionText(vehicle))
                .put("gearbox", VehicleFormat.getGearBoxLabel(vehicle, context))
                .put("energy", VehicleFormat.energyText(vehicle, context))
                .put("mileage", VehicleFormat.mileageText(vehicle, Pvo2Application.getCurrentLocale()))
                .put("color", TextUtils2.isBlank(paintLabel) ? VehicleFormat.colorText(vehicle) : paintLabel)
                .put("plate_number", VehicleFormat.plateNumberText(vehicle))
                .put("first_registration_date", VehicleFormat.firstRegistrationText(vehicle, Pvo2Application.getCurrentLocale()))
                .put("price", VehicleFormat.sellingPriceText(vehicle, context, Pvo2Application.getCurrentLocale()))
                .put("signature", signature)
                .format()
                .toString();
    }

    public static String buildVehicleShareEmail(Context context, Vehicle vehicle) {

        return Phrase
                .from(context, R.string.email_template_share_vehicle)
                .put("make_model", VehicleFormat.makeAndSubmodelText(vehicle))
                .put("version", VehicleFormat.versionText(vehicle))
                .format()
                .toString();
    }
}
