/*
 * Lets the user get a vehicle's plate number by typing it or by photographing the plate for OCR,
 * then looks the plate up and hands the filled-in VehicleEdit to the host activity. onAttach
 * requires the host to implement IdentificationListener. onCreate injects the repository and reads
 * the vehicle and any earlier identification from the arguments set by newInstance. onViewCreated
 * wires the buttons, the site spinner and the rights check whose callback starts the camera. A
 * capture runs through onPictureTaken, processImage and onOcrResult. A search goes to the
 * presenter, which answers through onIdentificationLoaded or onIdentificationError.
 */
package app.tradein.identification;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import app.binding.CameraBinding2;
import app.data.DataRepository;
import app.tradein.vehicle.MakeMapper;
import app.tradein.vehicle.SubModelMapper;
import app.ui.customer.MainSitePredicate;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OcrMobilityDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import contracts.IdentificationListener;

import app.util.ActionBinder;
import app.util.DialogHelper;
import app.util.ImageUtils;
import app.util.ListUtils;
import app.util.MessageHelper;
import app.util.TextUtils2;

import javax.inject.Inject;

/** Identifies a trade-in vehicle from its plate number, typed or read from a photo. */
public class IdentificationFragment extends BaseFragmentWithPresenter implements EmptyLists {

  /**
   * Argument keys written by newInstance. onCreate reads the vehicle and identification entries
   * back.
   */
  private static final String EXTRA_VEHICLE_ARGS_MODE = "tradeInVehicleArgs.vehicle";

  private static final String EXTRA_VEHICLE_ARGS_IMMAT = "tradeInVehicleArgs.immat";

  private static final String EXTRA_VEHICLE_IMMATINFO = "tradeInVehicleArgs.immatinfo";

  /**
   * Set by injection at the start of onCreate. It serves OCR requests here and is handed to the
   * presenter in createPresenter.
   */
  @Inject
  protected DataRepository presenter2;

  /**
   * Created in onCreateView and set to null at the end of onDestroy, so no view callback may run
   * after that.
   */
  private CameraBinding2 binding;

  private IdentificationListener listener;

  /**
   * Comes from the arguments and is edited in place by site selection and by a successful
   * identification before it is passed to goToStep.
   */
  private VehicleEdit vehicle;

  /**
   * Starts as the identification passed in the arguments and is replaced by each result that
   * passes the checks in onIdentificationLoaded.
   */
  private PlateNumberIdentification identification;

  /**
   * Disposed in onDestroy, before the binding is cleared, so a late OCR result is not delivered.
   */
  private Disposable ocrDisposable;

  /**
   * Fragments created any other way have no arguments and fail in onCreate.
   */
  public static IdentificationFragment newInstance(
      VehicleEdit vehicle, boolean immat, PlateNumberIdentification immatInfo) {
    IdentificationFragment fragment = new IdentificationFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(EXTRA_VEHICLE_ARGS_MODE, vehicle);
    bundle.putBoolean(EXTRA_VEHICLE_ARGS_IMMAT, immat);
    bundle.putParcelable(EXTRA_VEHICLE_IMMATINFO, immatInfo);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected IdentificationPresenter createPresenter() {
    return new IdentificationPresenter(this, presenter2); }

  @NonNull
   @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root view itself.
    binding = CameraBinding2.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.cancelButton.setOnClickListener(this::onRetakeClicked);
    binding.flipButton.setOnClickListener(this::onSearchClicked);
    binding.noteInput.setOnEditorActionListener(this::onEditorAction);
    ActionBinder.instance.bindTextChanged(binding.noteInput, this::onPlateTextChanged);
    // Stays disabled until startCamera runs from the rights callback.
    binding.cameraView.setEnabled(false);
    binding.statusText.setSelected(true);
    ((IdentificationPresenter) presenter).loadSites();
    // Reads the spinner's selected Site right after loadSites, so this relies on showSites having
    // filled the spinner by then.
    vehicle.setCountry(((Site) binding.modeSpinner.getSelectedItem()).getDashCountry());
    binding.noteInput.setText(vehicle.getPlateNumber());
    // A plate carried in with the vehicle shows the search button at once. Later edits go through
    // onPlateTextChanged.
    if (binding.noteInput.getText().length() > 0) binding.flipButton.show();
    // checkRights is given ActivityRunnerConsumer, whose accept calls startCamera.
    final List requiredRights =
        Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    ((BaseActivity) getActivity()).checkRights(requiredRights, new ActivityRunnerConsumer(this));
  }

  /**
   * The argument is not read. The picture callback is registered before the camera opens, and only
   * then is the capture button wired.
   */
  void startCamera(Object o) {
    binding.cameraView.setEnabled(true);
    binding.cameraView.addCameraListener(
        new CameraListener() {
          @Override
          public void onPictureTaken(PictureResult result) {
            // Closing the camera and hiding the capture button prevent a second shot while OCR
            // runs. The cancel button, shown later, restores both through onRetakeClicked.
            binding.cameraView.close();
            binding.captureButton.setVisibility(View.GONE);
            processImage(result.getData());
          }
        });
    binding.cameraView.open();
    binding.captureButton.setOnClickListener(this::onCameraClicked);
  }

  public void processImage(final byte[] cameraResultData) {
    // The progress dialog is hidden by onOcrResult, by onOcrError or by the IOException branch,
    // and each of them also shows the cancel button for a retake.
    showProgressDialog(R.string.loading);
    try {
      // The EXIF rotation is read from the raw JPEG first, so decodeAndResizeBytes gets the angle
      // along with the bytes. Results are observed on the main thread because the callbacks touch
      // views.
      ocrDisposable = presenter2
          .ocrProcess(
              ImageUtils.decodeAndResizeBytes(
                  cameraResultData, writeOcrImageAndGetRotation(cameraResultData)))
          .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onOcrResult, this::onOcrError);
    } catch (final IOException e) {
      // Checked I/O failure before any request is sent; the recovery is the same as in onOcrError.
      MessageHelper.showToast(R.string.ocr_error);
      binding.cancelButton.setVisibility(View.VISIBLE);
      hideProgressDialog();
    }
  }

  private int writeOcrImageAndGetRotation(byte[] jpeg) throws IOException {
    // ExifInterface is opened from a file path here, so the bytes go to a temp file first. The
    // finally block deletes it even when reading EXIF fails.
    File file = File.createTempFile("ocr", "");
    int exifOrientation;
    try {
      try (FileOutputStream fos = new FileOutputStream(file)) {
        fos.write(jpeg);
      }

      ExifInterface exif = new ExifInterface(file.getPath());
      exifOrientation =
          exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    } finally {
      file.delete();
    }

    // Only the three pure rotation tags map to angles. Flipped or transposed tags, and a missing
    // tag (read as ORIENTATION_NORMAL), give 0.
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        return 90;
      case ExifInterface.ORIENTATION_ROTATE_180:
        return 180;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return 270;
      default:
        return 0;
    }
  }

  @Override
  public void showSites(List sites) {
    ArrayAdapter<Site> adapter =
        new ArrayAdapter<>(getActivity(), R.layout.spinner_item, sites);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    binding.modeSpinner.setAdapter(adapter);
    // Every later spinner selection writes the site id and country into vehicle.
    ActionBinder.instance.bindItemSelected(binding.modeSpinner, this::saveSelectedSite);
    // Selects the first site MainSitePredicate accepts. With none, the spinner keeps its current
    // selection.
    List main =
        (List)
            sites.stream().filter(new MainSitePredicate()).collect(Collectors.toList());
    if (!main.isEmpty()) binding.modeSpinner.setSelection(sites.indexOf(main.get(0)));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast when the host cannot receive identification callbacks. The Activity overload at
    // the end makes the same check.
    if (!(context instanceof IdentificationListener)) {
      throw new RuntimeException(
          context.toString() + " must implement IdentificationFragmentListener");
    } else {
      listener = (IdentificationListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes first so presenter2 is already set when super.onCreate runs.
    Pvo2Application.instance.getRepository().injectIdentificationFragment(this);
    super.onCreate(savedInstanceState);
    // getArguments is non-null only when the fragment came from newInstance.
    vehicle = getArguments().getParcelable(EXTRA_VEHICLE_ARGS_MODE);
    identification = getArguments().getParcelable(EXTRA_VEHICLE_IMMATINFO);
  }

  @Override
  public void onIdentificationLoaded(PlateNumberIdentification plateNumberIdentification) {
    // The dialog opened by onSearchClicked is hidden whatever the outcome.
    hideProgressDialog();
    // A result with no first registration date, or with a null or empty version list, is rejected
    // with a toast. It then leaves vehicle, identification and listener untouched.
    if (plateNumberIdentification.getFirstRegistrationDate() == null) {
      MessageHelper.showToast(R.string.identification_incomplete);
    } else {
      if (ListUtils.isNullOrEmpty(plateNumberIdentification.getFiltersVersionList())) {
        MessageHelper.showToast(R.string.no_base_vehicle_found);
      } else {
        identification = plateNumberIdentification;
        listener.setPlateNumber(plateNumberIdentification);
        vehicle.setFirstRegistrationDate(identification.getFirstRegistrationDate());
        vehicle.setVin(identification.getVin());
        // The plate saved is the text in the input field, not a value from the identification.
        vehicle.setPlateNumber(binding.noteInput.getText().toString());
        vehicle.setCnit(identification.getCnit());
        vehicle.setRegistrationCertificateDate(
            identification.getRegistrationCertificationDate());
        // The distinct makes and sub-models across all versions decide whether make and model
        // selection is skipped. Example: versions of make A with sub-models X, X and Y give one
        // make but two sub-models, so setSkipMakeModel(false).
        List makes =
            (List)
                identification.getFiltersVersionList().stream().map(new MakeMapper()).distinct().collect(Collectors.toList());
        List subModels =
            (List)
                identification.getFiltersVersionList().stream().map(new SubModelMapper()).distinct().collect(Collectors.toList());
        if (makes.size() == 1 && subModels.size() == 1) {
          vehicle.setMake((Make) makes.get(0));
          vehicle.setSubModel((SubModel) subModels.get(0));
          // This runs after setSubModel because FiltersVersionPredicate compares each version with
          // vehicle's sub-model. Only the matching versions are passed on.
          listener.setVersions(
              (List)
                  identification.getFiltersVersionList().stream().filter(new FiltersVersionPredicate(this)).collect(Collectors.toList()),
              null);
          listener.setSkipMakeModel(true);
        } else {
          listener.setSkipMakeModel(false);
        }

        // The kind is set only when every version maps to the same one. With several kinds,
        // vehicle keeps whatever kind it had.
        Set kinds =
            (Set)
                identification.getFiltersVersionList().stream().map(new KindMapper()).collect(Collectors.toSet());
        if (kinds.size() == 1) {
          vehicle.setKind(Kind.get((String) kinds.iterator().next(), getActivity()));
        }
        // Passes the updated vehicle on to the listener's step handling.
        listener.goToStep(IdentificationStep.PLATE_NUMBER, vehicle, true, null);
      }
    }
  }

  /**
   * Requires vehicle to already hold a sub-model. It is called through FiltersVersionPredicate
   * during onIdentificationLoaded.
   */
  boolean isSameSubModel(FiltersVersion input) {
    return input.getSubModel().getId() == vehicle.getSubModel().getId();
  }

  @Override
  public void onIdentificationError(boolean sold) {
    // Hides the dialog opened by onSearchClicked before reporting the error.
    hideProgressDialog();
    MessageHelper.showSnackbarRes(R.string.identification_error);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reopens the camera each time the fragment resumes; onPause closes it.
    if (binding.cameraView != null) binding.cameraView.open();
  }

  @Override
  public void onDestroy() {
    // Disposal comes before the binding is cleared, so an OCR result cannot reach a null binding.
    if (ocrDisposable != null) ocrDisposable.dispose();
    if (binding.cameraView != null) binding.cameraView.destroy();
    super.onDestroy();
    binding = null;
  }

  @Override
  public void onPause() {
    if (binding.cameraView != null) binding.cameraView.close();
    super.onPause();
  }

  private void onSearchClicked(View view) {
    // Empty input shows an alert instead of starting a search.
    if (TextUtils2.isNotEmpty(binding.noteInput.getText().toString())) {
      // Hide the soft keyboard before starting the search.
      View v = getActivity().getCurrentFocus();
      if (v != null) {
        InputMethodManager imm =
            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
      // The dialog stays up until the presenter calls onIdentificationLoaded or
      // onIdentificationError. The search uses the site id vehicle holds at that moment, which
      // saveSelectedSite keeps updated.
      showProgressDialog(R.string.loading);
      ((IdentificationPresenter) presenter).identifyPlateNumber(vehicle.getSiteId(), binding.noteInput.getText().toString());
    } else {
      DialogHelper.showAlert(
              getActivity(), R.string.missing_immat_title, R.string.missing_immat, null)
          .show();
    }
  }

  private void onCameraClicked(View view) {
    binding.cameraView.takePicture();
  }

  private void onRetakeClicked(View view) {
    // Clears the plate and returns to capture mode with the camera open.
    binding.noteInput.setText(null);
    binding.cameraView.open();
    binding.captureButton.setVisibility(View.VISIBLE);
    binding.cancelButton.setVisibility(View.GONE);
  }

  private boolean onEditorAction(TextView view, int id, KeyEvent event) {
    // Done with non-empty text starts a search. Returning false leaves the event to the editor's
    // default handling.
    if (id == EditorInfo.IME_ACTION_DONE && view.getText().length() > 0) {
      onSearchClicked(view);
    }
    return false;
  }

  private void onPlateTextChanged() {
    // This only ever shows the search button; onOcrResult hides it when OCR finds no plate.
    if (binding.noteInput.getText().length() > 0) binding.flipButton.show();
  }

  private void onOcrResult(OcrMobilityDto ocrMobilityDto) {
    // A found plate goes into the input for the user to check and search. A null plate clears the
    // input and hides the search button.
    if (ocrMobilityDto.getPlate() != null) {
      binding.noteInput.setText(ocrMobilityDto.getPlate());
    } else {
      hideProgressDialog();
      MessageHelper.showToast(R.string.ocr_no_result);
      binding.noteInput.setText(null);
      binding.flipButton.hide();
    }
    binding.cancelButton.setVisibility(View.VISIBLE);
    hideProgressDialog();
  }

  private void saveSelectedSite() {
    // Site id and country both come from the same selected Site, so the search and the vehicle
    // stay in step.
    vehicle.setSiteId(((Site) binding.modeSpinner.getSelectedItem()).getSiteId());
    vehicle.setCountry(((Site) binding.modeSpinner.getSelectedItem()).getDashCountry());
  }

  private void onOcrError(Throwable throwable) {
    // Same recovery as an IOException in processImage: a toast, the retake button, and the dialog
    // hidden.
    MessageHelper.showToast(R.string.ocr_error);
    binding.cancelButton.setVisibility(View.VISIBLE);
    hideProgressDialog();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Same host check as the Context overload, for the older Activity callback.
    if (!(activity instanceof IdentificationListener)) {
      throw new RuntimeException(
          activity.toString() + " must implement IdentificationFragmentListener");
    } else {
      this.listener = (IdentificationListener) activity;
    }
  }
}
