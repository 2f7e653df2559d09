/*
 * Runs a vehicle-identification screen: the user picks a site from a spinner and either types a
 * 17-character VIN or scans it with the camera, then a VehiclePresenter looks it up. onAttach
 * requires the host to implement IdentificationListener; onCreate injects dependencies and reads
 * the vehicle from the arguments; onViewCreated wires the views, loads sites and asks for camera
 * and storage permissions. Once granted, a text recognizer feeds a VIN scanner whose result comes
 * back through VinTextConsumer, fills the input and stops the camera. onVinIdentified fills
 * vehicleEdit from the lookup and sends the listener to the plate-number step.
 */
package app.tradein2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.binding.CameraScreenBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.tradein.identification.KindMapper;
import app.tradein.vehicle.MakeMapper;
import app.tradein.vehicle.SubModelMapper;
import app.ui.customer.MainSitePredicate;
import app.util.ActionBinder;
import app.util.DialogHelper;
import app.util.Haptics;
import app.util.ListUtils;
import app.util.MessageHelper;
import app.util.TextUtils2;

import camera.CameraSource;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import contracts.IdentificationListener;

import java.util.Collection;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import plate.recognition.PlateScanner;
import plate.recognition.ScanType;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextRecognizer;

import javax.inject.Inject;

/**
 * vehicleEdit is shared by site selection, VIN entry and the lookup result, and is passed on to
 * the next step.
 */
public class VehicleIdentificationFragment extends BaseFragmentWithPresenter implements VehicleView {
  @Inject
  protected DataRepository vinScanHelper;
  @Inject
  SessionManager plateScanHelper;
  private VinIdentification vinIdentification;
  private VehicleEdit vehicleEdit;
  private PlateScanner vinScanner;
  private IdentificationListener listener;
  private CameraSource cameraSource;
  private ScaleGestureDetector scaleDetector;
  private CameraScreenBinding binding;

  // Entry points for the consumer and predicate objects of this package
  public static void onVinScanned(VehicleIdentificationFragment fragment, String vin) {
    fragment.showVinOnUiThread(vin);
  }

  public static void onPermissionsGranted(VehicleIdentificationFragment fragment, Object result) {
    fragment.startCameraAndDetector(result);
  }

  public static boolean matchesSubModel(VehicleIdentificationFragment fragment, FiltersVersion version) {
    return fragment.isSameSubModel(version);
  }

  /**
   * Arguments are read back in onCreate under the same keys.
   */
  public static VehicleIdentificationFragment newInstance(VehicleEdit vehicle, boolean plate, VinIdentification idInfo) {
    VehicleIdentificationFragment fragment = new VehicleIdentificationFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
    bundle.putBoolean("tradeInVehicleArgs.immat", plate);
    bundle.putParcelable("tradeInVehicleArgs.vininfo", idInfo);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected VehiclePresenter createPresenter() {
      // Uses the injected fields, so injection in onCreate must have run before the presenter is
      // built.
      return new VehiclePresenter(this, vinScanHelper, plateScanHelper);
  }

  @Override
  public void showSites(List<Site> sites) {
    ArrayAdapter<Site> adapter = new ArrayAdapter<>(getActivity(), 2131493132, sites);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    adapter.setDropDownViewResource(2131493131);
    binding.spinner.setAdapter(adapter);
    // Each spinner selection copies that site's id and country into vehicleEdit.
    ActionBinder.INSTANCE.onSelect(binding.spinner, this::updateSiteAndCountry);
    // preselect main site
    List<Site> mainSite = (List) sites.stream().filter(new MainSitePredicate()).collect(Collectors.toList()) ;
    // When no site passes MainSitePredicate the spinner keeps its default position; with several,
    // the first in list order is selected.
    if(!mainSite.isEmpty()) {
      binding.spinner.setSelection(sites.indexOf(mainSite.get(0)));

    }
  }

  private void updateSiteAndCountry() {
    vehicleEdit.setSiteId(((Site)binding.spinner.getSelectedItem()).getSiteId());
    vehicleEdit.setCountry(((Site)binding.spinner.getSelectedItem()).getDashCountry());  // change country to site country
  }
  @Override
  public void onVinIdentified(VinIdentification vinIdentification) {

    hideProgressDialog();

    // A result counts as unusable when it is null or has neither model information nor any filter
    // versions; only an alert is shown and the step does not change.
    if (null == vinIdentification ||
            (TextUtils2.isBlank(vinIdentification.getModelInformation()) && ListUtils.isNullOrEmpty(vinIdentification.getFiltersVersionList()))) {
      DialogHelper.showAlert(getActivity(), R.string.label_error_vin, 2131886832, null).show();
      return;
    }


    // With model information present, the VIN is accepted as is and the user still chooses make
    // and model later, so no versions are filtered.
    if (TextUtils2.isNotEmpty(vinIdentification.getModelInformation())) {
      this.vinIdentification = vinIdentification;
      listener.setVin(vinIdentification);
      listener.setSkipMakeModel(false);
      vehicleEdit.setVin(binding.input.getText().toString());
      vehicleEdit.setFirstRegistrationDate(this.vinIdentification.getFirstRegistrationDate());
      listener.goToStep(IdentificationStep.PLATE_NUMBER, vehicleEdit, true, null);
      return;
    }


    this.vinIdentification = vinIdentification;
    listener.setVin(vinIdentification);
    vehicleEdit.setFirstRegistrationDate(this.vinIdentification.getFirstRegistrationDate());
    vehicleEdit.setVin(binding.input.getText().toString());
    // distinct() collapses repeats, so three versions all of make A and submodel S give one make
    // and one submodel.
    List<Make> makes = this.vinIdentification.getFiltersVersionList().stream().map(new MakeMapper()).distinct().collect(Collectors.toList());
    List<SubModel> submodels = this.vinIdentification.getFiltersVersionList().stream().map(new SubModelMapper()).distinct().collect(Collectors.toList());
    // Only a single make with a single submodel is unambiguous enough to preset and skip the
    // make/model step; any other count leaves the choice to the user.
    if (makes.size() ==1 && submodels.size()==1) {
      vehicleEdit.setMake(makes.get(0));
      // Must be set before the filter below, because VersionFilterPredicate compares each version
      // against vehicleEdit's submodel.
      vehicleEdit.setSubModel(submodels.get(0));
      List<FiltersVersion> filters = (List) vinIdentification.getFiltersVersionList().stream()
              .filter(new VersionFilterPredicate(this))
              .collect(Collectors.toList());
      listener.setVersions(filters,null);
      listener.setSkipMakeModel(true);

    } else {
      listener.setSkipMakeModel(false);
    }
    Set<String> kinds = vinIdentification.getFiltersVersionList().stream().map(new KindMapper()).collect(Collectors.toSet());
    // A kind is preset only when every version shares one kind; for example kinds {A, B} leave it
    // unset.
    if (!kinds.isEmpty() &&  kinds.size()==1) {
      vehicleEdit.setKind(Kind.get(kinds.iterator().next(),getActivity()));
    }
    listener.goToStep(IdentificationStep.PLATE_NUMBER, vehicleEdit, true, null);


  }

  private boolean isSameSubModel(FiltersVersion version) {
    // Requires vehicleEdit to already hold a submodel, as onVinIdentified ensures before
    // filtering.
    return version.getSubModel().getId() == vehicleEdit.getSubModel().getId();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must implement IdentificationListener; any other host fails fast at attach time,
    // before listener is used.
    if (activity instanceof IdentificationListener) {
      listener = (IdentificationListener) activity;
    } else {
      throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof IdentificationListener) {
      listener = (IdentificationListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement IdentificationFragmentListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Dependency injection through the application-wide repository happens first, before the base
    // class's own creation and before the presenter reads the fields.
    Pvo2Application.instance.getRepository().injectLabelHelper(this);
    super.onCreate(savedInstanceState);
    // vehicleEdit is required by onViewCreated and the lookup handlers, so the arguments from
    // newInstance must include it.
    vehicleEdit = getArguments().getParcelable("tradeInVehicleArgs.vehicle");
    vinIdentification = getArguments().getParcelable("tradeInVehicleArgs.vininfo");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = CameraScreenBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the camera preview when the fragment is destroyed; the binding is not cleared here.
    if (null != binding.cameraPreview) {
      binding.cameraPreview.release();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // cameraSource exists only after permissions were granted, and a hidden preview means a
    // scanned VIN is on screen, so the camera is restarted only when neither applies.
    if (cameraSource != null && binding.cameraPreview.getVisibility() == View.VISIBLE) {
      restartCamera();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stopping on pause frees the camera while the fragment is not visible; onResume starts it
    // again.
    if (null != binding.cameraPreview) {
      binding.cameraPreview.stop();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Touches on the root view go to the scale detector, otherwise to the activity
    binding.getRoot().setOnTouchListener(this::handleTouch);

    // The floating button and the keyboard's done action both lead to submitVin.
    binding.fab.setOnClickListener(this::submitVin);
    binding.input.setOnEditorActionListener(this::onEditorAction);
    ActionBinder.INSTANCE.onChange(binding.input, this::updateSearchButton);


    binding.button.setOnClickListener(this::onResetClicked);

    binding.title.setSelected(true);

    ((VehiclePresenter) presenter).loadSites();

    // Reads the spinner's current selection right after requesting sites, so the country comes
    // from whatever item is selected at this point.
    vehicleEdit.setCountry(((Site)binding.spinner.getSelectedItem()).getDashCountry());

    binding.input.setText(vehicleEdit.getVin());

    // A prefilled VIN from the arguments makes the search button visible immediately.
    if (binding.input.getText().length() > 0) {
      binding.fab.show();
    }

    List<String> neededPermissions =  Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA );

    BaseActivity activity = (BaseActivity)getActivity();

    // Camera setup waits for this callback; until then cameraSource stays null and onResume does
    // not start the preview.
    activity.checkRights(neededPermissions, new PermissionGrantedConsumer(this) );

  }

  private void updateSearchButton() {
    // The button is only ever shown here, never hidden again when the text is cleared.
    if (binding.input.getText().length() > 0) {
      binding.fab.show();
    }
  }

  private void onResetClicked(View v) {
    // Restarts the preview, clears the scanner's done flag, empties the input and swaps the reset
    // button back for the preview, undoing showScannedVin.
    restartCamera();

    vinScanner.setDone(false);

    binding.input.setText(null);

    binding.button.setVisibility(View.GONE);
    binding.cameraPreview.setVisibility(View.VISIBLE);
  }

  private void showVinOnUiThread(String vin) {
    // The scan result arrives through the scanner callback; view changes are posted to the main
    // thread because Android views may only be touched there.
    getActivity().runOnUiThread(() -> showScannedVin(vin));
  }

  private void showScannedVin(String vin) {
    // Vibrates for 200 ms, fills the input, hides the preview and stops the camera so no further
    // text is read.
    Haptics.vibrate(200L);

    binding.input.setText(vin);

    binding.button.setVisibility(View.VISIBLE);
    binding.cameraPreview.setVisibility(View.GONE);

    cameraSource.stop();
  }

  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      submitVin(v);
    }
    // Returning false lets the default editor action handling still run after the submit.
    return false;
  }

  private void submitVin(View v) {
    // A VIN is accepted only at exactly 17 characters; 16 or 18 characters show the error alert
    // and no lookup is sent.
    if (!TextUtils2.isNotEmpty(binding.input.getText().toString()) || binding.input.getText().toString().length() != 17) {
      DialogHelper.showAlert(getActivity(), R.string.label_error_vin, 2131886833, null).show();
      return;
    }

    View view = getActivity().getCurrentFocus();
    // The keyboard is hidden only when some view has focus; the lookup starts either way.
    if (view != null) {
      InputMethodManager inputMethodManager = (InputMethodManager)(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }
    // The progress dialog is hidden again in onVinIdentified or onLoadingChanged.
    showProgressDialog(R.string.label_loading);
    ((VehiclePresenter) presenter).identifyVin(vehicleEdit.getSiteId(), binding.input.getText().toString());

  }

  private boolean handleTouch(View v, MotionEvent event) {
    v.performClick();
    // Touches go to the scale detector first; if it is absent or does not consume the event, the
    // activity receives it.
    return (scaleDetector != null && scaleDetector.onTouchEvent(event)) || getActivity().onTouchEvent(event);
  }

  private void setUpCameraSource() {

    Context context = getActivity();
    Detector textRecognizer = new TextRecognizer.Builder(context).build();

    // Text found by the recognizer passes through the VIN scanner, which reports a VIN string to
    // VinTextConsumer.
    vinScanner = new PlateScanner(ScanType.VIN, new VinTextConsumer(this));
    textRecognizer.setProcessor(vinScanner);

    // Requests a 1280x1024 preview at 15 fps with continuous-picture focus; these are requests the
    // camera source may adjust.
    cameraSource = new CameraSource.Builder(context, textRecognizer)
            .setFacing(0)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(15.0f)
            .setFlashMode(null)
            .setFocusMode("continuous-picture")
            .build();
  }

  private void restartCamera() {
    int rs = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
    // A non-zero Play Services status shows the service's resolution dialog, but the camera start
    // below is still attempted.
    if (rs != 0) {
      GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), rs, 9001).show();
    }

    if (cameraSource != null) {
      try {
        binding.cameraPreview.start(cameraSource);
      } catch (IOException e) {
        MessageHelper.showSnackbarRes(R.string.msg_camera_failed);
        cameraSource.release();
        cameraSource = null;
      }
    }
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {

    // The dialog is hidden whether isLoading is true or false.
    hideProgressDialog();
  }

  private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      // Returning false keeps the detector measuring from the gesture's starting span, so the
      // factor read at the end covers the whole pinch.
      return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      // Accepting the gesture start is needed for the detector to report the rest of it.
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      // Zoom is applied once, when the pinch ends, with the accumulated scale factor.
      cameraSource.doZoom(detector.getScaleFactor());
    }
  }

  private void startCameraAndDetector(Object object) {
    // The source must exist before restartCamera, which does nothing when cameraSource is null;
    // the permission result passed in is not used.
    setUpCameraSource();
    this.scaleDetector = new ScaleGestureDetector(this.getActivity(), new ScaleListener());
    restartCamera();
  }


}
