/*
 * Turns a Vehicle and its model, site and price sub-objects into display strings, and builds
 * tinted status and flag badges for views. Most text methods null-check the model or sub-object,
 * format numbers through a locale NumberFormat, append a unit string from resources, and fall back
 * to the not_available_short text or to "". The integer, decimal and price helpers treat -1 like
 * null. Every date method ends in formatTimestampWithPattern, where null or non-positive
 * timestamps give "". stockStatusBadge and countryFlagBadge produce TintBuilder results that
 * showBadges applies to ImageViews and setBadgedText embeds as image spans after the text.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Energy;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.TypeCode;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class VehicleFormat {
  /**
   * Maps a gearbox key to its localized label and returns "" for any key not listed. "fr_A" reuses
   * the same string as "fr_BVA". A null key throws NullPointerException, since a switch on a
   * String calls hashCode first.
   */
  public static String gearBoxTypeLabel(String gearBoxKey, Context context) {
    String gearBoxLabel = "";
    switch (gearBoxKey) {
      case "fr_BVM":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvm);
        break;
      case "fr_BVMS":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvms);
        break;
      case "fr_BVA":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bva);
        break;
      case "fr_BVAS":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvas);
        break;
      case "fr_BVEL":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvel);
        break;
      case "fr_CVT":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_cvt);
        break;
      case "fr_BVR":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvr);
        break;
      case "fr_BVRD":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bvrd);
        break;
      case "fr_VAR":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_var);
        break;
      case "fr_M":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_m);
        break;
      case "fr_I":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_i);
        break;
      case "fr_A":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_bva);
        break;
      case "fr_E":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_e);
        break;
      case "fr_R":
        gearBoxLabel = context.getString(R.string.vehicle_gearbox_r);
        break;
    }

    return gearBoxLabel;
  }

  /**
   * Ignores any gearbox key and looks only at the automatic flag of the model's gearbox type; a
   * missing model or gearbox type gives "".
   */
  public static String getGearBoxLabel(Vehicle vehicle, Context context) {
    String gearBoxType = "";

    if (vehicle.getModel() != null && vehicle.getModel().getGearBoxType() != null) {
      gearBoxType = autoGearBoxLabel(vehicle.getModel().getGearBoxType().getAuto(), context);
    }

    return gearBoxType;
  }

  /**
   * Three-way mapping: true gives the bva label, false the bvm label, and null gives "" rather
   * than the not-available text.
   */
  public static String autoGearBoxLabel(Boolean isAutomatic, Context context) {
    String gearBoxType;

    if (isAutomatic != null) {
      gearBoxType = isAutomatic
                      ? context.getString(R.string.vehicle_gearbox_bva)
                      : context.getString(R.string.vehicle_gearbox_bvm);
    } else {
      gearBoxType = "";
    }

    return gearBoxType;
  }

  /**
   * With a model present the kg unit is appended even when the weight is null or -1, giving the
   * not-available text followed by the unit; only a missing model yields the bare not-available
   * text.
   */
  public static String grossWeightText(Vehicle vehicle, Context context, final Locale locale) {
    String grossVehicleWeight = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      grossVehicleWeight =
          formatIntegerOrDash(vehicle.getModel().getGrossVehicleWeight(), context, locale)
              + " " + context.getString(R.string.common_unit_kg);
    }

    return grossVehicleWeight;
  }

  public static String heightText(Vehicle vehicle, Context context, final Locale locale) {
    String height = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      if (vehicle.getModel().getHeight() != null) {
        // The stored value is divided by 10 before formatting, so 15234 becomes 1523.4 and shows
        // as "1,523.4" in Locale.US before the mm unit.
        double heightInMillimetres = vehicle.getModel().getHeight() / 10.0;
        height =
            formatDecimalOrDash(heightInMillimetres, context, locale) + " " + context
                .getString(R.string.common_unit_mm);
      }
    }

    return height;
  }

  /**
   * Groups digits per locale, e.g. 12345 gives "12,345" in Locale.US; null and -1 both give "", so
   * callers cannot tell them apart.
   */
  public static String formatInteger(Integer value, Locale locale) {
    return value != null && value != -1 ? NumberFormat.getNumberInstance(locale).format(value) : "";
  }

  /**
   * Same rule as formatInteger but falls back to the not-available text, which the measurement
   * methods then suffix with a unit.
   */
  private static String formatIntegerOrDash(Integer value, Context context, Locale locale) {
    return value != null && value != -1 ? NumberFormat.getNumberInstance(locale).format(value) : context.getString(R.string.not_available_short);
  }

  /**
   * Follows grossWeightText: the unit is appended whenever a model exists, whatever the weight
   * value.
   */
  public static String kerbWeightText(Vehicle vehicle, Context context, final Locale locale) {
    String kerbWeight = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      kerbWeight =
          formatIntegerOrDash(vehicle.getModel().getKerbWeight(), context, locale) + " " + context
              .getString(R.string.common_unit_kg);
    }

    return kerbWeight;
  }

  /**
   * Formats as dd/MM/yyyy; a null, zero or negative date gives "".
   */
  public static String lastMotDateText(Vehicle vehicle, final Locale locale) {
    return formatDayMonthYear(vehicle.getLastMOTDate(), locale);
  }

  public static String lengthText(Vehicle vehicle, Context context, final Locale locale) {
    String length = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      if (vehicle.getModel().getLength() != null) {
        // Same tenfold division as heightText, e.g. 42000 becomes 4200 and then "4,200" in
        // Locale.US.
        double lengthInMillimetres = vehicle.getModel().getLength() / 10.0;
        length =
            formatDecimalOrDash(lengthInMillimetres, context, locale) + " " + context
                .getString(R.string.common_unit_mm);
      }
    }

    return length;
  }

  /**
   * Only a null model or null capacity keeps the bare not-available text; otherwise formatInteger
   * supplies the number and the volume unit follows.
   */
  public static String loadCapacityText(Vehicle vehicle, Context context, final Locale locale) {
    String loadCapacity = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      if (vehicle.getModel().getLoadCapacity() != null) {
        loadCapacity =
            formatInteger(vehicle.getModel().getLoadCapacity(), locale) + " "
                + context.getString(R.string.common_unit_volume);
      }
    }

    return loadCapacity;
  }

  public static String makeAndSubmodelText(Vehicle vehicle) {
    return vehicle.getModel() != null ? joinMakeSubmodel(vehicle.getModel().getMake(),
                                                         vehicle.getModel().getSubmodel()) : "";
  }

  /**
   * Adds the separating space only after a present make: make "M" and submodel "S" give "M S",
   * make alone gives "M " with a trailing space, submodel alone gives "S", both null give "".
   */
  public static String joinMakeSubmodel(String make, String submodel) {
    String makeAndSubmodel = "";
    if (make != null) {
      makeAndSubmodel = make + " ";
    }
    if (submodel != null) {
      makeAndSubmodel += submodel;
    }
    return makeAndSubmodel;
  }

  public static String marginTransferText(Vehicle vehicle, final Locale locale) {
    // A missing site passes a null currency code on to PricingUtils.formatCurrency.
    String currencyCode = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;

    return formatPrice(vehicle.getMarginTransfer(), currencyCode, locale);
  }

  public static String maxPowerText(Vehicle vehicle, Context context, final Locale locale) {
    String maxPower = context.getString(R.string.not_available_short);
    // Needs model, engine and max power all non-null; the inner call still maps -1 to the
    // not-available text, which then carries the power unit.
    if (vehicle.getModel() != null && vehicle.getModel().getEngine() != null) {
      if (vehicle.getModel().getEngine().getMaxPower() != null) {
        maxPower =
            formatIntegerOrDash(vehicle.getModel().getEngine().getMaxPower(), context, locale) + " " + context
                .getString(R.string.common_unit_power);
      }
    }

    return maxPower;
  }

  /**
   * Number only, with no unit; null or -1 give "".
   */
  public static String mileageText(Vehicle vehicle, final Locale locale) {
    return formatInteger(vehicle.getMileage(), locale);
  }

  public static String formatIntegerWithUnit(Integer value, Context context, final Locale locale) {
    String formattedValue = formatInteger(value, locale);

    // An empty result stays empty so no lone unit is shown; e.g. 80000 gives "80,000" plus the
    // distance unit in Locale.US.
    if (formattedValue.isEmpty()) {
      return formattedValue;
    }

    return formattedValue + " " + context.getString(R.string.common_unit_distance);
  }

  /**
   * A missing model and a null or -1 door count both give the not-available text, and no unit is
   * added; numberOfGearsText and numberOfSeatsText below follow the same rule.
   */
  public static String numberOfDoorsText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatIntegerOrDash(vehicle.getModel().getNumberOfDoors(), context, locale) :
           context.getString(R.string.not_available_short);
  }

  public static String numberOfGearsText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatIntegerOrDash(vehicle.getModel().getNumberOfGears(), context, locale) :
           context.getString(R.string.not_available_short);
  }

  public static String numberOfSeatsText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatIntegerOrDash(vehicle.getModel().getNumberOfSeats(), context, locale) :
           context.getString(R.string.not_available_short);
  }

  /**
   * A null paint label shows the not-available text rather than "".
   */
  public static String paintLabelText(Vehicle vehicle, Context context) {
    return textOrUnknown(vehicle.getPaintLabel(), context);
  }

  public static String placeLabelText(Vehicle vehicle) {
    // Returns "" when either the place or its label is null.
    return vehicle.getPlace() != null ? emptyIfNull(vehicle.getPlace().getLabel()) : "";
  }

  public static String emptyIfNull(String s) {
    return s != null ?  s : "";
  }
  public static String plateNumberText(Vehicle vehicle) {
    return emptyIfNullString(vehicle.getPlateNumber());
  }

  /**
   * Both price formatters delegate to PricingUtils.formatCurrency with true as the last argument;
   * formatPrice takes a primitive, so it has no null case.
   */
  public static String formatPrice(double price, String currencyCode, final Locale locale) {
    return PricingUtils.formatCurrency(price, currencyCode, locale, true);
  }
  /**
   * Unlike formatPriceOrDash, a null price gives "" and -1 is formatted as an ordinary amount.
   */
  public static String formatNullablePrice(Double price, String currencyCode, final Locale locale) {
    return price != null ? PricingUtils.formatCurrency(price, currencyCode, locale, true) : "";
  }

  /**
   * The country code is compared case-insensitively: FR runs a Luhn checksum, RO a pattern match,
   * and every other code, null included, passes.
   */
  public static boolean isValidIdentifierForCountry(String siren, String countryCode) {
    if ("FR".equalsIgnoreCase(countryCode)) {
      // FR requires exactly 14 characters. A non-digit among them makes the check return false.
      if (TextUtils2.isBlank(siren) || siren.length() != 14) {
        return false;
      }

      // Luhn checksum over the 14 digits
      int n, sum = 0;
      // With 14 characters parity is 0, so digits at even indices from the left (0, 2, ..., 12)
      // are doubled and the rightmost digit at index 13 is not, as the Luhn rule requires.
      int parity = siren.length() % 2;
      for (int i = siren.length() - 1; i >= 0; i--) {
        n = Character.digit(siren.charAt(i), 10);
        if (n < 0) {
          return false;
        }
        if (i % 2 == parity) {
          n *= 2;
        }
        // Only doubled digits can exceed 9; subtracting 9 sums their two digits, e.g. 7 doubled is
        // 14 and counts as 5.
        if (n > 9) {
          n -= 9;
        }
        sum += n;
      }
      // Example: "00000000000018" doubles the 1 at index 12 to 2 and adds 8 for a sum of 10, so it
      // passes; changing the 8 to 9 gives 11 and fails.
      return (sum % 10 == 0);
    } else if (countryCode != null && countryCode.equalsIgnoreCase("ro")) {
      // The "RO" prefix in the pattern is case-sensitive even though the country code check is
      // not, so "RO1234567" passes and "ro1234567" fails; exactly seven or eight digits must
      // follow.
      return TextUtils2.isNotEmpty(siren) && siren.matches("^(RO)[0-9]{7,8}$");
    }
    return true;
  }

  public static String provenanceText(Vehicle vehicle, Context context) {
    // A missing provenance and a provenance whose label is null both show the not-available text.
    return vehicle.getProvenance() != null ?
        textOrUnknown(vehicle.getProvenance().getLabel(context), context) :
        context.getString(R.string.not_available_short);
  }

  /**
   * A known type code fills the resource template with its toString and the volume (which may be
   * ""), an unknown type shows just the volume with its " m³" suffix, and neither gives "".
   * Strings come through the static Pvo2Application.instance, not a passed Context.
   */
  public static String bodyTypeAndVolumeText(Vehicle vehicle) {
    String bodyTypeAndVolume = "";

    if (vehicle.getBodyUV() != null) {
      TypeCode typeCode = TypeCode.Companion.getByKey(vehicle.getBodyUV().getTypeCode());

      String volume = TextUtils2.isNotEmpty(vehicle.getBodyUV().getVolume())
                      ? vehicle.getBodyUV().getVolume() + " m³"
                      : "";

      if (typeCode != null || TextUtils2.isNotEmpty(volume)) {
        bodyTypeAndVolume = typeCode != null ? Pvo2Application.instance
            .getString(R.string.vehicle_details_body_type_and_volume, typeCode.toString(), volume)
                                             : volume;
      }
    }

    return bodyTypeAndVolume;
  }

  public static String reclamationCostsText(Vehicle vehicle, final Locale locale) {
    String currencyCode = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;

    // Formats the actual total of reclamation costs in the site currency, or with a null code when
    // there is no site.
    return formatPrice(vehicle.getReclamationCostsActualTotal(), currencyCode, locale);
  }

  /**
   * The buying price is shown with VAT removed via PricingUtils.removeVat and the price's own
   * rate; no buying price gives "".
   */
  public static String buyingPriceText(Vehicle vehicle, final Locale locale) {
    String buyingPrice = "";
    if (vehicle.getBuyingPrice() != null) {
      Double value =
          PricingUtils.removeVat(vehicle.getBuyingPrice().getValue(), vehicle.getBuyingPrice().getVatRate());

      String currencyCode = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;
      buyingPrice = formatPrice(value, currencyCode, locale);
    }

    return buyingPrice;
  }

  /**
   * Same output as formatDayMonthYear.
   */
  public static String formatDateFromLong(Long value, final Locale locale) {
    return formatDayMonthYear(value, locale);
  }

  /**
   * A missing model and a null category both give the not-available text.
   */
  public static String categoryText(Vehicle vehicle, Context context) {
    return vehicle.getModel() != null ? textOrUnknown(vehicle.getModel().getCategory(), context) : context
        .getString(R.string.not_available_short);
  }

  public static String salesmanCommissionText(Vehicle vehicle, final Locale locale) {
    String currencyCode = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;

    return formatPrice(vehicle.getSalesmanCommission(), currencyCode, locale);
  }

  /**
   * Needs model and value; a -1 value still yields the not-available text with the CO2 unit after
   * it.
   */
  public static String co2EmissionText(Vehicle vehicle, Context context, final Locale locale) {
    String co2emission = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null && vehicle.getModel().getCo2emission() != null) {
      co2emission =
          formatIntegerOrDash(vehicle.getModel().getCo2emission(), context, locale) + " " + context.getString(
              R.string.common_unit_co2_emission);
    }

    return co2emission;
  }

  /**
   * Shows the stored value as is, without removing VAT; a missing selling price, a null value or
   * -1 gives the not-available text.
   */
  public static String sellingPriceText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getSellingPrice() != null ?
        formatPriceOrDash(vehicle.getSellingPrice().getValue(),
                          vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null, context, locale) :
        context.getString(R.string.not_available_short);
  }

  public static String colorText(Vehicle vehicle) {
    return emptyIfNullString(vehicle.getColor());
  }

  /**
   * Takes the same path as buyingPriceText: the selling price passes through
   * PricingUtils.removeVat with its rate before formatting, and no selling price gives "".
   */
  public static String sellingPriceWithVatText(Vehicle vehicle, final Locale locale) {
    String sellingPriceWithVat = "";
    if (vehicle.getSellingPrice() != null) {
      Double value = PricingUtils.removeVat(vehicle.getSellingPrice().getValue(),
                                            vehicle.getSellingPrice().getVatRate());

      String currencyCode = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;
      sellingPriceWithVat = formatPrice(value, currencyCode, locale);
    }

    return sellingPriceWithVat;
  }

  /**
   * Consumption values get no unit suffix; a missing model, null or -1 give the not-available
   * text. The urban and extra-urban variants below behave the same.
   */
  public static String combinedConsumptionText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatDecimalOrDash(vehicle.getModel().getCombinedConsumption(), context, locale)
                                      :
           context.getString(R.string.not_available_short);
  }

  /**
   * Returns "" when the site or its label is null.
   */
  public static String siteLabelText(Vehicle vehicle) {
    return vehicle.getSite() != null ? emptyIfNullSiteLabel(vehicle.getSite().getLabel()) : "";
  }

  public static String formatTimestamp(Long timestamp, final Locale locale) {
    return formatDayMonthYear(timestamp, locale);
  }

  public static String emptyIfNullSiteLabel(String s) {
    return s != null ?  s : "";
  }
  /**
   * Shared by every day-month-year method here, so changing the pattern changes them all.
   */
  public static String formatDayMonthYear(Long timestamp, final Locale locale) {
    return formatTimestampWithPattern(timestamp, locale, "dd/MM/yyyy");
  }

  public static String standardColorText(Vehicle vehicle, Context context) {
    return textOrUnknown(vehicle.getStandardColor(), context);
  }

  /**
   * A fresh SimpleDateFormat per call means no instance is shared between threads; it formats in
   * the device's default time zone. Timestamps are epoch milliseconds, and only values above 0 are
   * formatted, so 0 gives "".
   */
  private static String formatTimestampWithPattern(Long timestamp, final Locale locale, String format) {
    return timestamp != null && timestamp > 0
        ? new SimpleDateFormat(format, locale).format(new Date(timestamp))
        : "";
  }

  public static String daysInStockText(Vehicle vehicle, Context context) {
    return daysQuantityText(vehicle.getDaysInStock(), context);
  }

  /**
   * The Double is compared with -1 numerically, so -1.0 counts as missing; other negatives are
   * formatted normally.
   */
  private static String formatDecimalOrDash(Double value, Context context, final Locale locale) {
    return value != null && value != -1 ? NumberFormat.getNumberInstance(locale).format(value) : context.getString(R.string.not_available_short);
  }

  /**
   * getQuantityString picks the plural form for the count, e.g. the "one" form for 1 in English,
   * and String.format then inserts the number; null gives "".
   */
  public static String daysQuantityText(Integer daysInStock, Context context) {
    return daysInStock != null ? String.format(
        context.getResources().getQuantityString(R.plurals.common_days, daysInStock),
        daysInStock) : "";
  }

  /**
   * A null or -1 price gives the not-available text; any other value, including 0, is formatted as
   * currency.
   */
  private static String formatPriceOrDash(Double price, String currencyCode, Context context, final Locale locale) {
    return (price != null && price != -1 ? PricingUtils.formatCurrency(price,
                                                                                currencyCode, locale, true) : context.getString(R.string.not_available_short));
  }

  public static String statusText(Vehicle vehicle, Context context) {
    return stockStatusLabel(vehicle.getStatus(), context);
  }

  /**
   * Four known statuses map to a tinted dot: in-repository and near share one colour but use a
   * full versus halved dot, out uses its own colour, and no-repository an outlined dot. Any other
   * value or null returns null, which makes showBadges and setBadgedText drop both badges.
   */
  private static TintBuilder stockStatusBadge(String stockStatus, Context context) {
    if (stockStatus != null) {
      if ("IN_ARGUS_REPOSITORY".equals(stockStatus)) {
        return TintBuilder.create(context)
            .withColor(R.color.status_in_stock)
            .withDrawable(R.drawable.ic_black_dot)
            .tint();
      } else if ("OUT_ARGUS_REPOSITORY".equals(stockStatus)) {
        return TintBuilder.create(context)
            .withColor(R.color.status_out_stock)
            .withDrawable(R.drawable.ic_black_dot)
            .tint();
      } else if ("NEAR_ARGUS_REPOSITORY".equals(stockStatus)) {
        return TintBuilder.create(context)
            .withColor(R.color.status_in_stock)
            .withDrawable(R.drawable.ic_black_dot_halved)
            .tint();
      } else if ("NO_ARGUS_REPOSITORY".equals(stockStatus)) {
        return TintBuilder.create(context)
            .withColor(R.color.status_no_argus_repository)
            .withDrawable(R.drawable.ic_black_dot_outlined)
            .tint();
      }
    }

    return null;
  }

  /**
   * Returns "" when the key is null or StockStatus.get finds no match.
   */
  public static String stockStatusLabel(String stockStatus, Context context) {
    if (stockStatus != null) {
      StockStatus status = StockStatus.get(stockStatus, context);
      if (status != null) {
        return status.getLabel();
      }
    }

    return "";
  }

  /**
   * Nine upper-case two-letter codes map to a flag drawable, all with the same tint colour;
   * matching is case-sensitive, so "fr" returns null like any unknown code.
   */
  private static TintBuilder countryFlagBadge(String country, Context context) {
    if (country != null) {
      switch (country) {
        case "BE":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_be)
              .tint();
        case "CN":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_cn)
              .tint();
        case "ES":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_es)
              .tint();
        case "FR":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_fr)
              .tint();
        case "RO":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_ro)
              .tint();
        case "DE":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_de)
              .tint();
        case "GB":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_gb)
              .tint();
        case "MA":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_ma)
              .tint();
        case "PT":
          return TintBuilder.create(context)
              .withColor(R.color.status_no_argus_repository)
              .withDrawable(R.drawable.ic_flag_pt)
              .tint();
        default:
          return null;
      }
    }

    return null;
  }

  public static String zoneText(Vehicle vehicle) {
    return emptyIfNullString(vehicle.getZone());
  }

  public static String entryDateText(Vehicle vehicle, Locale locale) {
    return formatDayMonthYear(vehicle.getEntryDate(), locale);
  }

  public static String formatDate(Long timestamp, final Locale locale) {
    return formatDayMonthYear(timestamp, locale);
  }

  /** The day, month and year of a date field, as the sheets and lists show it. */
  public static String formatDateValue(Long timestamp, final Locale locale) {
    return formatDayMonthYear(timestamp, locale);
  }

  private static String emptyIfNullString(String s) {
    return s != null ? s : "";
  }

  public static String energyText(Vehicle vehicle, Context context) {
    return vehicle.getModel() != null ? energyLabel(vehicle.getModel().getEnergy(), context) : "";
  }

  /**
   * Any null text becomes the not-available string.
   */
  private static String textOrUnknown(String appraisalLevel, Context context) {
    return appraisalLevel != null ? appraisalLevel : context.getString(R.string.not_available_short);
  }

  /**
   * Returns "" when the key is null or Energy.get finds no match.
   */
  public static String energyLabel(String energyKey, Context context) {
    if (energyKey != null) {
      Energy energy = Energy.get(energyKey, context);
      if (energy != null) {
        return energy.getLabel();
      }
    }

    return "";
  }

  public static String versionText(Vehicle vehicle) {
    // Returns "" when the model or its version is null.
    return vehicle.getModel() != null ? emptyIfNullVersion(vehicle.getModel().getVersion()) : "";
  }

  public static String emptyIfNullVersion(String s) {
    return s != null ? s : "";
  }

  public static String entryNumberText(Vehicle vehicle) {
    return emptyIfNullString(vehicle.getEntryNumber());
  }

  public static String vinText(Vehicle vehicle) {
    return vehicle.getVin() != null ? vehicle.getVin() : "";
  }

  public static String urbanConsumptionText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatDecimalOrDash(vehicle.getModel().getUrbanConsumption(), context, locale) :
           context.getString(R.string.not_available_short);
  }

  public static String extraUrbanConsumptionText(Vehicle vehicle, Context context, final Locale locale) {
    return vehicle.getModel() != null ?
           formatDecimalOrDash(vehicle.getModel().getExtraUrbanConsumption(), context, locale) :
           context.getString(R.string.not_available_short);
  }

  public static String widthText(Vehicle vehicle, Context context, final Locale locale) {
    String width = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      if (vehicle.getModel().getWidth() != null) {
        // Divided by 10 like height and length, e.g. 18100 becomes 1810 before the mm unit.
        double widthInMillimetres = vehicle.getModel().getWidth() / 10.0;
        width =
            formatDecimalOrDash(widthInMillimetres, context, locale) + " " + context.getString(R.string.common_unit_mm);
      }
    }

    return width;
  }

  public static String firstHandText(Vehicle vehicle, Context context) {
    return yesNoText(vehicle.getFirstHand(), context);
  }

  public static String yesNoText(Boolean value, Context context) {
    // true gives the yes string, false the no string, and null the not-available text.
    return context.getString(value != null ? value ? R.string.common_yes : R.string.common_no : R.string.not_available_short);
  }

  /**
   * The flag is shown only alongside a status badge: without a known status both views are hidden
   * even if the country has a flag.
   */
  public static void showBadges(String status, String country, Context context, ImageView statusView, ImageView countryView) {
    TintBuilder tintedStatus = stockStatusBadge(status, context);
    TintBuilder tintedCountry = countryFlagBadge(country, context);
    if (tintedStatus != null) {
      tintedStatus.applyTo(statusView);
      if (tintedCountry != null) {
        tintedCountry.applyTo(countryView);
      } else {
        countryView.setVisibility(View.GONE);
      }
    } else {
      statusView.setVisibility(View.GONE);
      countryView.setVisibility(View.GONE);
    }
  }

  public static String firstRegistrationText(Vehicle vehicle, final Locale locale) {
    return formatMonthYear(vehicle.getFirstRegistrationDate(), locale);
  }

  /**
   * Appends two spaces so the status image can replace the first placeholder character at
   * text.length() and the flag the second at text.length()+1, and bolds the first match of
   * toHighlight in the given colour. Without a status badge the flag is dropped and highlighting
   * is left to TextHighlighter.
   */
  public static void setBadgedText(String status, String country, Context context,
      TextView textView, String text, String toHighlight, Integer colorHighlight) {
    TintBuilder tintedStatus = stockStatusBadge(status, context);
    TintBuilder tintedCountry = countryFlagBadge(country, context);
    final Locale currentLocale = Pvo2Application.getCurrentLocale();
    if (tintedStatus != null) {
      final String subResource = text + "  ";
      SpannableString spannableRef = new SpannableString(subResource);
      final Drawable d = tintedStatus.getTintedDrawable();
      // Insets each side by 10 pixels, so a 48-pixel drawable is drawn in a 28-pixel box offset by
      // 10.
      d.setBounds(10, 10, d.getIntrinsicWidth() - 10, d.getIntrinsicHeight() - 10);
      ImageSpan spannedImage = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
      spannableRef.setSpan(spannedImage, text.length(), text.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      if (tintedCountry != null) {
        final Drawable d2 = tintedCountry.getTintedDrawable();
        d2.setBounds(10, 10, d2.getIntrinsicWidth() - 10, d2.getIntrinsicHeight() - 10);
        ImageSpan spannedImage2 = new ImageSpan(d2, ImageSpan.ALIGN_BASELINE);
        spannableRef.setSpan(spannedImage2, text.length() + 1, text.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }
      if (TextUtils2.isNotEmpty(toHighlight)) {
        // Case-insensitive search for the first occurrence, lower-casing both strings with the
        // app's current locale.
        final int idx = text.toLowerCase(currentLocale).indexOf(toHighlight.toLowerCase(currentLocale));
        final int idxEnd = toHighlight.length() + idx;
        if (idx != -1) {
          // A single empty state set matches every view state, so the highlight colour always
          // applies; size -1 in the span keeps the text size.
          final int[][] states = { new int[]{} };
          final int[] colors = { colorHighlight };
          final ColorStateList myList = new ColorStateList(states, colors);
          TextAppearanceSpan highlightOrange = new TextAppearanceSpan(null, Typeface.BOLD, -1, myList, null);
          spannableRef.setSpan(highlightOrange, idx, idxEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      textView.setText(spannableRef);
    } else {
      textView.setText(text);
      TextHighlighter.highlightSearchMatch(currentLocale, colorHighlight, toHighlight, textView);
    }
  }

  /**
   * The month abbreviation is produced in the given locale, but its first letter is upper-cased
   * with the default locale; e.g. a lowercase French abbreviation gets a capital initial.
   */
  public static String formatMonthYear(Long timestamp, final Locale locale) {
    String dateFormatted = formatTimestampWithPattern(timestamp, locale, "MMM yyyy");
    if (TextUtils2.isNotEmpty(dateFormatted)) {
      return dateFormatted.substring(0, 1).toUpperCase(Locale.getDefault()) + dateFormatted.substring(1);
    }
    return dateFormatted;
  }

  /**
   * Like the weights, the suffix is added whenever a model exists, even after a not-available
   * value.
   */
  public static String fiscalHorsepowerText(Vehicle vehicle, Context context, final Locale locale) {
    String fiscalHorsepower = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null) {
      fiscalHorsepower = formatIntegerOrDash(vehicle.getModel().getFiscalHorsepower(),
                                             context, locale) + " " + context
                             .getString(R.string.common_fiscal_horsepower_suffix);
    }

    return fiscalHorsepower;
  }

  /**
   * Formatted as a decimal with the volume unit; a -1 capacity still gives the not-available text
   * plus the unit.
   */
  public static String fuelTankCapacityText(Vehicle vehicle, Context context, final Locale locale) {
    String fuelTankCapacity = context.getString(R.string.not_available_short);
    if (vehicle.getModel() != null && vehicle.getModel().getFuelTankCapacity() != null) {
      fuelTankCapacity =
          formatDecimalOrDash(vehicle.getModel().getFuelTankCapacity(), context, locale)
              + " " + context.getString(R.string.common_unit_volume);
    }

    return fuelTankCapacity;
  }
}
