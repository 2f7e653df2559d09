/*
 * Binds an already inflated LinearLayout holding 24 switches, 7 spinners, a note EditText, a
 * currency input and four section layouts to public fields. The class has no inflate or getRoot;
 * instances come only from bind. bind looks up all 37 views by ID, in order, and builds the
 * instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. Most layout IDs and local names in bind differ from the field they end up in,
 * and the constructor is the one place that maps each view to its field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

public final class SwitchSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the switch with ID auto_lock_switch.
   */
  @NonNull
  public final SwitchCompat swTimingBelt;

  /**
   * Filled from backup_switch.
   */
  @NonNull
  public final SwitchCompat swReverseGear;

  /**
   * Its layout ID sw_engine_operational matches the field name, although the local in bind is
   * called bluetoothSwitch.
   */
  @NonNull
  public final SwitchCompat swEngineOperational;

  /**
   * Filled from boost_switch.
   */
  @NonNull
  public final SwitchCompat swStartingProblem;

  /**
   * Filled from call_switch.
   */
  @NonNull
  public final SwitchCompat swEngineNoise;

  /**
   * Filled from camera_switch.
   */
  @NonNull
  public final SwitchCompat swEngineSmoke;

  /**
   * Filled from dark_mode_switch.
   */
  @NonNull
  public final SwitchCompat swEngineLeak;

  /**
   * Spinner filled from date_spinner.
   */
  @NonNull
  public final Spinner spOilLevel;

  /**
   * Spinner filled from lang_spinner.
   */
  @NonNull
  public final Spinner spCoolant;

  /**
   * Filled from email_switch.
   */
  @NonNull
  public final SwitchCompat swTransmission;

  /**
   * Spinner filled from format_spinner.
   */
  @NonNull
  public final Spinner spBrakeFluid;

  /**
   * Filled from gps_switch.
   */
  @NonNull
  public final SwitchCompat swGearShifting;

  /**
   * Filled from light_switch.
   */
  @NonNull
  public final SwitchCompat swClutchOperational;

  /**
   * Its layout ID sw_mechanical_anomalies matches the field name, although the local in bind is
   * called mailSwitch.
   */
  @NonNull
  public final SwitchCompat swMechanicalAnomalies;

  /**
   * Filled from mic_switch.
   */
  @NonNull
  public final SwitchCompat swEngineFailure;

  /**
   * Filled from nfc_switch.
   */
  @NonNull
  public final SwitchCompat swSteeringFailure;

  /**
   * The EditText with ID note_input, passed in as noteInput.
   */
  @NonNull
  public final EditText comment;

  /**
   * Filled from notify_switch.
   */
  @NonNull
  public final SwitchCompat swGearboxFailure;

  /**
   * The PvoEditTextCurrency with ID price_input; the layout must declare that class there or the
   * cast in bind fails.
   */
  @NonNull
  public final PvoEditTextCurrency mechanicalCost;

  /**
   * Filled from print_switch.
   */
  @NonNull
  public final SwitchCompat swClutchFailure;

  /**
   * Filled from push_switch.
   */
  @NonNull
  public final SwitchCompat swInjectorsFailure;

  /**
   * Filled from round_switch.
   */
  @NonNull
  public final SwitchCompat swInjectionRailFailure;

  /**
   * Container layout with ID section_four.
   */
  @NonNull
  public final LinearLayout punctureKitLayout;

  /**
   * Container layout with ID section_one.
   */
  @NonNull
  public final LinearLayout mechanicalCostLayout;

  /**
   * Container layout with ID section_three.
   */
  @NonNull
  public final LinearLayout mechanicalAnomaliesLayout;

  /**
   * Container layout with ID section_two.
   */
  @NonNull
  public final LinearLayout engineProblemsLayout;

  /**
   * Filled from share_switch.
   */
  @NonNull
  public final SwitchCompat swEgrValveFailure;

  /**
   * Filled from sms_switch.
   */
  @NonNull
  public final SwitchCompat swInjectionPumpFailure;

  /**
   * Filled from sound_switch.
   */
  @NonNull
  public final SwitchCompat swParticleFilterFailure;

  /**
   * Spinner filled from region_spinner.
   */
  @NonNull
  public final Spinner spFrontRightTire;

  /**
   * Spinner filled from time_spinner.
   */
  @NonNull
  public final Spinner spFrontLeftTire;

  /**
   * Spinner filled from unit_spinner.
   */
  @NonNull
  public final Spinner spRearRightTire;

  /**
   * Filled from vibrate_switch.
   */
  @NonNull
  public final SwitchCompat swTurboFailure;

  /**
   * Filled from voice_switch.
   */
  @NonNull
  public final SwitchCompat swFlywheelFailure;

  /**
   * Its layout ID sw_spare_tire matches the field name, although the local in bind is called
   * wifiSwitch.
   */
  @NonNull
  public final SwitchCompat swSpareTire;

  /**
   * Spinner filled from zone_spinner.
   */
  @NonNull
  public final Spinner spRearLeftTire;

  /**
   * Filled from sync_switch.
   */
  @NonNull
  public final SwitchCompat swPunctureKit;

  /**
   * Parameters follow bind's lookup order and carry bind's local names, not the field names; the
   * assignments below are the only mapping between them. Many parameters share the type
   * SwitchCompat or Spinner, so a swapped argument still compiles and quietly puts the wrong view
   * in a field.
   */
  private SwitchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoLockSwitch, @NonNull Spinner dateSpinner,
      @NonNull Spinner langSpinner, @NonNull PvoEditTextCurrency priceInput,
      @NonNull LinearLayout sectionOne, @NonNull SwitchCompat backupSwitch,
      @NonNull SwitchCompat bluetoothSwitch, @NonNull SwitchCompat boostSwitch,
      @NonNull SwitchCompat callSwitch, @NonNull SwitchCompat cameraSwitch,
      @NonNull SwitchCompat darkModeSwitch, @NonNull SwitchCompat emailSwitch,
      @NonNull SwitchCompat gpsSwitch, @NonNull SwitchCompat lightSwitch,
      @NonNull LinearLayout sectionTwo, @NonNull SwitchCompat mailSwitch,
      @NonNull SwitchCompat micSwitch, @NonNull SwitchCompat nfcSwitch,
      @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat printSwitch,
      @NonNull SwitchCompat pushSwitch, @NonNull SwitchCompat roundSwitch,
      @NonNull SwitchCompat shareSwitch, @NonNull SwitchCompat smsSwitch,
      @NonNull Spinner formatSpinner, @NonNull SwitchCompat soundSwitch,
      @NonNull LinearLayout sectionThree, @NonNull Spinner regionSpinner,
      @NonNull Spinner timeSpinner, @NonNull LinearLayout sectionFour,
      @NonNull Spinner unitSpinner, @NonNull Spinner zoneSpinner,
      @NonNull SwitchCompat vibrateSwitch, @NonNull SwitchCompat voiceSwitch,
      @NonNull SwitchCompat wifiSwitch, @NonNull SwitchCompat syncSwitch,
      @NonNull EditText noteInput) {
    this.rootView = rootView;
    this.swTimingBelt = autoLockSwitch;
    this.spOilLevel = dateSpinner;
    this.spCoolant = langSpinner;
    this.mechanicalCost = priceInput;
    this.mechanicalCostLayout = sectionOne;
    this.swReverseGear = backupSwitch;
    this.swEngineOperational = bluetoothSwitch;
    this.swStartingProblem = boostSwitch;
    this.swEngineNoise = callSwitch;
    this.swEngineSmoke = cameraSwitch;
    this.swEngineLeak = darkModeSwitch;
    this.swTransmission = emailSwitch;
    this.swGearShifting = gpsSwitch;
    this.swClutchOperational = lightSwitch;
    this.engineProblemsLayout = sectionTwo;
    this.swMechanicalAnomalies = mailSwitch;
    this.swEngineFailure = micSwitch;
    this.swSteeringFailure = nfcSwitch;
    this.swGearboxFailure = notifySwitch;
    this.swClutchFailure = printSwitch;
    this.swInjectorsFailure = pushSwitch;
    this.swInjectionRailFailure = roundSwitch;
    this.swEgrValveFailure = shareSwitch;
    this.swInjectionPumpFailure = smsSwitch;
    this.spBrakeFluid = formatSpinner;
    this.swParticleFilterFailure = soundSwitch;
    this.mechanicalAnomaliesLayout = sectionThree;
    this.spFrontRightTire = regionSpinner;
    this.spFrontLeftTire = timeSpinner;
    this.punctureKitLayout = sectionFour;
    this.spRearRightTire = unitSpinner;
    this.spRearLeftTire = zoneSpinner;
    this.swTurboFailure = vibrateSwitch;
    this.swFlywheelFailure = voiceSwitch;
    this.swSpareTire = wifiSwitch;
    this.swPunctureKit = syncSwitch;
    this.comment = noteInput;
  }

  @NonNull
  public static SwitchSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block. For example, if sync_switch is
    // absent, all views before it were found and the message names sync_switch.
    int id;
    missingId: {
      id = R.id.auto_lock_switch;
      // findChildViewById searches below rootView. A view with the right ID but another type fails
      // the cast with ClassCastException and never reaches the null check.
      SwitchCompat autoLockSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoLockSwitch == null) {
        break missingId;
      }

      id = R.id.date_spinner;
      Spinner dateSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.lang_spinner;
      Spinner langSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (langSpinner == null) {
        break missingId;
      }

      id = R.id.price_input;
      PvoEditTextCurrency priceInput = (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.backup_switch;
      SwitchCompat backupSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (backupSwitch == null) {
        break missingId;
      }

      id = R.id.sw_engine_operational;
      SwitchCompat bluetoothSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSwitch == null) {
        break missingId;
      }

      id = R.id.boost_switch;
      SwitchCompat boostSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (boostSwitch == null) {
        break missingId;
      }

      id = R.id.call_switch;
      SwitchCompat callSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (callSwitch == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      SwitchCompat cameraSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.dark_mode_switch;
      SwitchCompat darkModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.email_switch;
      SwitchCompat emailSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.gps_switch;
      SwitchCompat gpsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (gpsSwitch == null) {
        break missingId;
      }

      id = R.id.light_switch;
      SwitchCompat lightSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.sw_mechanical_anomalies;
      SwitchCompat mailSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (mailSwitch == null) {
        break missingId;
      }

      id = R.id.mic_switch;
      SwitchCompat micSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (micSwitch == null) {
        break missingId;
      }

      id = R.id.nfc_switch;
      SwitchCompat nfcSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (nfcSwitch == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      SwitchCompat notifySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.print_switch;
      SwitchCompat printSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (printSwitch == null) {
        break missingId;
      }

      id = R.id.push_switch;
      SwitchCompat pushSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.round_switch;
      SwitchCompat roundSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (roundSwitch == null) {
        break missingId;
      }

      id = R.id.share_switch;
      SwitchCompat shareSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (shareSwitch == null) {
        break missingId;
      }

      id = R.id.sms_switch;
      SwitchCompat smsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.format_spinner;
      Spinner formatSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (formatSpinner == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      SwitchCompat soundSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      Spinner regionSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      Spinner unitSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.zone_spinner;
      Spinner zoneSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinner == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      SwitchCompat vibrateSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      SwitchCompat voiceSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.sw_spare_tire;
      SwitchCompat wifiSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (wifiSwitch == null) {
        break missingId;
      }

      id = R.id.sync_switch;
      SwitchCompat syncSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (syncSwitch == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // Reached only after all 37 lookups succeed; the rootView cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new SwitchSettingsBinding((LinearLayout) rootView, autoLockSwitch, dateSpinner,
          langSpinner, priceInput, sectionOne, backupSwitch, bluetoothSwitch, boostSwitch,
          callSwitch, cameraSwitch, darkModeSwitch, emailSwitch, gpsSwitch, lightSwitch,
          sectionTwo, mailSwitch, micSwitch, nfcSwitch, notifySwitch, printSwitch, pushSwitch,
          roundSwitch, shareSwitch, smsSwitch, formatSpinner, soundSwitch, sectionThree,
          regionSpinner, timeSpinner, sectionFour, unitSpinner, zoneSpinner, vibrateSwitch,
          voiceSwitch, wifiSwitch, syncSwitch, noteInput);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // layout ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
