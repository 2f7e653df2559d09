/*
 * Holds one offer as a mutable bean: customer and assigned user, sold and trade-in vehicles,
 * negotiated and suggested prices, charges, upsales, site, order status, validation state and
 * history, validator ids and a cancellation cause. The full constructor maps a null creation date,
 * number or suggested trade-in price to -1, because those fields are primitives. getLabelStatus is
 * the one method with logic: it resolves the raw status, validation status and cancellation cause
 * through their enum lookups and the Application instance, then formats one status line from a
 * string resource. writeToParcel and Offer(Parcel) are a matched pair over a fixed field order,
 * and CREATOR hands parcels to the reading constructor.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.OfferCancellationCause;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.OrderStatus;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import app.util.TextUtils2;

public class Offer implements Parcelable {
    private String id;
    private OfferUser affectedUser;
    private Customer customer;
    /**
     * Primitive: -1 when the full constructor got null, and 0 after the no-argument constructor.
     */
    private long creationDate;
    private Price negotiatedSellingPrice;
    private Price negotiatedTradeInPrice;
    /**
     * -1 when the full constructor got null, and 0 from the no-argument constructor.
     */
    private int number;
    private Charge professionalCharges;
    private Vehicle soldVehicle;
    private Vehicle tradeInVehicle;
    /**
     * Raw status code; getLabelStatus turns it into an OrderStatus through OrderStatus.get.
     */
    private String status;
    /**
     * -1 when the full constructor got a null price.
     */
    private double suggestedTradeInPrice;
    private List<Upsales> upsales;
    private Site site;
    private String visibility;
    private Long lastValidationStatusDate;
    private String lastValidationStatusUserLabel;
    private TorraLioStatus validationStatus;
    private ValidationHistory validationHistory;
    /**
     * Lombok generates getValidators(); the setter is written by hand further down.
     */
    @Getter
    private List<Integer> validators;
    /**
     * Lombok generates isNotified() and setNotified(). Neither constructor takes this value, so
     * only the setter or a parcel can make it true.
     */
    @Getter
    @Setter
    private boolean notified = false;
    /**
     * Raw cause code; when it is non-empty, it decides which label getLabelStatus shows next to
     * the order status.
     */
    private String cancellationCause;

    /**
     * Leaves every reference null and every primitive at 0, not the -1 that the full constructor
     * uses for missing values.
     */
    public Offer() {
    }

    public OfferUser getAffectedUser() {
        return affectedUser;
    }

    public String getCancellationCause() {
        return cancellationCause;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getId() {
        return id;
    }


    /**
     * Builds a display line by formatting R.string.offer_status_label with two arguments: the
     * resolved order status and a second label. That second label is the validation status label
     * unless a cancellation cause is set, in which case the cause label is used. The exception is
     * a REJECTION cause on a VALIDATOR_REFUSED validation, which still shows the validation label.
     * Pvo2Application.instance must be set and validationStatus must be non-null, since both are
     * dereferenced before any branch.
     */
    public String getLabelStatus() {
        OrderStatus orderStatusLabel = OrderStatus.get(this.getStatus(), Pvo2Application.instance.getApplicationContext());
        // Resolves the stored enum again by name through TorraLioStatus.Companion.get with the
        // application context; this resolved value is what the comparisons and labels below use.
        TorraLioStatus validationStatus = TorraLioStatus.Companion.get(this.validationStatus.name(), Pvo2Application.instance.getApplicationContext());

        if (TextUtils2.isNotEmpty(this.cancellationCause)) {
            OfferCancellationCause cancellationCauseLabel = OfferCancellationCause.Companion.get(this.cancellationCause, Pvo2Application.instance.getApplicationContext());

            // Example: a cause resolving to REJECTION together with validation VALIDATOR_REFUSED
            // returns the refusal label, while REJECTION with any other validation status falls
            // through to the cause label.
            if (OfferCancellationCause.REJECTION == cancellationCauseLabel && TorraLioStatus.VALIDATOR_REFUSED == validationStatus) {
                return Pvo2Application.instance.getString(R.string.offer_status_label, orderStatusLabel, validationStatus.getLabel());
            }
            // Any non-empty cause outside that pairing: the cause label replaces the validation
            // label.
            return Pvo2Application.instance.getString(R.string.offer_status_label, orderStatusLabel, cancellationCauseLabel.getLabel());
        }

        // No cancellation cause (null or empty for TextUtils2.isNotEmpty): the validation label is
        // shown.
        return Pvo2Application.instance.getString(R.string.offer_status_label, orderStatusLabel, validationStatus.getLabel());
    }

    public Long getLastValidationStatusDate() {
        return lastValidationStatusDate;
    }

    public String getLastValidationStatusUserLabel() {
        return lastValidationStatusUserLabel;
    }

    public Price getNegotiatedSellingPrice() {
        return negotiatedSellingPrice;
    }

    public Price getNegotiatedTradeInPrice() {
        return negotiatedTradeInPrice;
    }

    public int getNumber() {
        return number;
    }

    public Charge getProfessionalCharges() {
        return professionalCharges;
    }

    public Site getSite() {
        return site;
    }

    public Vehicle getSoldVehicle() {
        return soldVehicle;
    }

    public String getStatus() {
        return status;
    }

    public double getSuggestedTradeInPrice() {
        return suggestedTradeInPrice;
    }

    public Vehicle getTradeInVehicle() {
        return tradeInVehicle;
    }

    public List<Upsales> getUpsales() {
        return upsales;
    }

    public ValidationHistory getValidationHistory() {
        return validationHistory;
    }

    public TorraLioStatus getValidationStatus() {
        return validationStatus;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAffectedUser(OfferUser affectedUser) {
        this.affectedUser = affectedUser;
    }

    public void setCancellationCause(String cancellationCause) {
        this.cancellationCause = cancellationCause;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastValidationStatusDate(Long lastValidationStatusDate) {
        this.lastValidationStatusDate = lastValidationStatusDate;
    }

    public void setLastValidationStatusUserLabel(String lastValidationStatusUserLabel) {
        this.lastValidationStatusUserLabel = lastValidationStatusUserLabel;
    }

    public void setNegotiatedSellingPrice(Price negotiatedSellingPrice) {
        this.negotiatedSellingPrice = negotiatedSellingPrice;
    }

    public void setNegotiatedTradeInPrice(Price negotiatedTradeInPrice) {
        this.negotiatedTradeInPrice = negotiatedTradeInPrice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProfessionalCharges(Charge professionalCharges) {
        this.professionalCharges = professionalCharges;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setSoldVehicle(Vehicle soldVehicle) {
        this.soldVehicle = soldVehicle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuggestedTradeInPrice(double suggestedTradeInPrice) {
        this.suggestedTradeInPrice = suggestedTradeInPrice;
    }

    public void setTradeInVehicle(Vehicle tradeInVehicle) {
        this.tradeInVehicle = tradeInVehicle;
    }

    public void setUpsales(List<Upsales> upsales) {
        this.upsales = upsales;
    }

    public void setValidationHistory(ValidationHistory validationHistory) {
        this.validationHistory = validationHistory;
    }

    public void setValidationStatus(TorraLioStatus validationStatus) {
        this.validationStatus = validationStatus;
    }

     public void setValidators(List<Integer> validators) {
        this.validators = validators;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     * Lists every field in declaration order, using the Lombok getters for validators and
     * notified; nested objects appear through their own toString.
     */
    @Override
    public String toString() {
        return "Offer(" +
                "id="+this.getId()+
                ", affectedUser="+this.getAffectedUser()+
                ", customer="+this.getCustomer()+
                ", creationDate="+this.getCreationDate()+
                ", negotiatedSellingPrice="+this.getNegotiatedSellingPrice()+
                ", negotiatedTradeInPrice="+this.getNegotiatedTradeInPrice()+
                ", number="+this.getNumber()+
                ", professionalCharges="+this.getProfessionalCharges()+
                ", soldVehicle="+this.getSoldVehicle()+
                ", tradeInVehicle="+this.getTradeInVehicle()+
                ", status="+this.getStatus()+
                ", suggestedTradeInPrice="+this.getSuggestedTradeInPrice()+
                ", upsales="+this.getUpsales()+
                ", site="+this.getSite()+
                ", visibility="+this.getVisibility()+
                ", lastValidationStatusDate="+this.getLastValidationStatusDate()+
                ", lastValidationStatusUserLabel="+this.getLastValidationStatusUserLabel()+
                ", validationStatus="+this.getValidationStatus()+
                ", validationHistory="+this.getValidationHistory()+
                ", validators="+this.getValidators()+
                ", notified="+this.isNotified()+
                ", cancellationCause="+this.getCancellationCause()+
                ")";
    }

    /**
     * Arguments are positional. creationDate, number and suggestedTradeInPrice arrive boxed, and
     * null becomes -1 because their fields are primitive; every other argument is stored as given,
     * nulls included. notified is not a parameter and stays false.
     */
    public Offer(String id, OfferUser affectedUser, Long creationDate, Price negotiatedSellingPrice, Price negotiatedTradeInPrice, Integer number, Charge professionalCharges, Vehicle soldVehicle, Vehicle tradeInVehicle, String status, Double suggestedTradeInPrice, List<Upsales> upsales, Customer customer, Site site, String visibility, TorraLioStatus validationStatus, Long lastValidationStatusDate, String lastValidationStatusUserLabel, ValidationHistory validationHistory,
                 List<Integer> validators, String cancellationCause) {
        this.id = id;
        this.affectedUser = affectedUser;
        this.creationDate = creationDate != null ? creationDate : -1;
        this.negotiatedSellingPrice = negotiatedSellingPrice;
        this.negotiatedTradeInPrice = negotiatedTradeInPrice;
        this.number = number != null ? number : -1;
        this.professionalCharges = professionalCharges;
        this.soldVehicle = soldVehicle;
        this.tradeInVehicle = tradeInVehicle;
        this.status = status;
        this.suggestedTradeInPrice = suggestedTradeInPrice != null ? suggestedTradeInPrice : -1;
        this.upsales = upsales;
        this.customer = customer;
        this.site = site;
        this.visibility = visibility;
        this.validationStatus = validationStatus;
        this.lastValidationStatusDate = lastValidationStatusDate;
        this.lastValidationStatusUserLabel = lastValidationStatusUserLabel;
        this.validationHistory = validationHistory;
        this.validators = validators;
        this.cancellationCause = cancellationCause;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.affectedUser, flags);
        dest.writeParcelable(this.customer, flags);
        dest.writeLong(this.creationDate);
        dest.writeParcelable(this.negotiatedSellingPrice, flags);
        dest.writeParcelable(this.negotiatedTradeInPrice, flags);
        dest.writeInt(this.number);
        dest.writeParcelable(this.professionalCharges, flags);
        dest.writeParcelable(this.soldVehicle, flags);
        dest.writeParcelable(this.tradeInVehicle, flags);
        dest.writeString(this.status);
        dest.writeDouble(this.suggestedTradeInPrice);
        // Upsales elements are written without class names, and the reader rebuilds them with
        // Upsales.CREATOR.
        dest.writeTypedList(this.upsales);
        dest.writeParcelable(this.site, flags);
        dest.writeString(this.visibility);
        // writeValue keeps a null date null, unlike the primitive creationDate written earlier
        // with writeLong.
        dest.writeValue(this.lastValidationStatusDate);
        dest.writeString(this.lastValidationStatusUserLabel);
        // Ordinal with -1 for null. Reordering TorraLioStatus constants changes what a
        // stored ordinal means.
        dest.writeInt(this.validationStatus == null ? -1 : this.validationStatus.ordinal());
        dest.writeParcelable(this.validationHistory, flags);
        // writeList tags each element with its type, so the reader can restore the Integers.
        dest.writeList(this.validators);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.notified ? (byte) 1 : (byte) 0);
        dest.writeString(this.cancellationCause);
    }

    /**
     * Mirror of writeToParcel, reading each field in the same order; used by CREATOR. No -1
     * defaulting happens here, so primitives take the written values.
     */
    protected Offer(Parcel in) {
        this.id = in.readString();
        this.affectedUser = in.readParcelable(OfferUser.class.getClassLoader());
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.creationDate = in.readLong();
        this.negotiatedSellingPrice = in.readParcelable(Price.class.getClassLoader());
        this.negotiatedTradeInPrice = in.readParcelable(Price.class.getClassLoader());
        this.number = in.readInt();
        this.professionalCharges = in.readParcelable(Charge.class.getClassLoader());
        this.soldVehicle = in.readParcelable(Vehicle.class.getClassLoader());
        this.tradeInVehicle = in.readParcelable(Vehicle.class.getClassLoader());
        this.status = in.readString();
        this.suggestedTradeInPrice = in.readDouble();
        this.upsales = in.createTypedArrayList(Upsales.CREATOR);
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.visibility = in.readString();
        this.lastValidationStatusDate = (Long) in.readValue(Long.class.getClassLoader());
        this.lastValidationStatusUserLabel = in.readString();
        int tmpValidationStatus = in.readInt();
        // -1 maps back to null. Other values index TorraLioStatus.values(), and one beyond the
        // local enum's size throws ArrayIndexOutOfBoundsException.
        this.validationStatus = tmpValidationStatus == -1 ? null : TorraLioStatus.values()[tmpValidationStatus];
        this.validationHistory = in.readParcelable(ValidationHistory.class.getClassLoader());
        // readList appends into the list it is given, so a fresh ArrayList is created first;
        // validators is therefore never null after unparcelling.
        this.validators = new ArrayList<Integer>();
        in.readList(this.validators, Integer.class.getClassLoader());
        this.notified = in.readByte() != 0;
        this.cancellationCause = in.readString();
    }

    /**
     * Platform hook used to unmarshal Offer objects, including those nested in other parcelables;
     * it delegates to the protected parcel constructor.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
