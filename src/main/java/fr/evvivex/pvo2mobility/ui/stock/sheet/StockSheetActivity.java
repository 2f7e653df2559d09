package fr.evvivex.pvo2mobility.ui.stock.sheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.StockSheetBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.ui.stocksheet.StockSheetFirstEquipmentFilter;
import app.ui.stocksheet.StockSheetPhotoPredicate;
import app.ui.stocksheet.StockSheetPresenter;
import app.ui.stocksheet.StockSheetSecondEquipmentFilter;
import app.ui.stocksheet.StockSheetThirdEquipmentFilter;
import app.ui.stocksheet.StockSheetView;
import app.ui.stocksheet.StockSheetViewConsumer;
import app.util.EmailTemplates;
import app.util.MessageHelper;
import app.util.VehicleFormat;
import model.PhotoMode;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import photo.list.PhotoPathAdapter;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.TestDrive;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivity;
import fr.evvivex.pvo2mobility.ui.stock.informations.VehicleInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;
import fr.evvivex.pvo2mobility.ui.stock.specifications.VehicleSpecificationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.stockinformations.VehicleStockInformationsActivity;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.inject.Inject;

/**
 * The stock vehicle sheet, opened with "vehicle.id": the vehicle's main facts, its equipment and
 * photo path, and the screens and actions that work on it. A child screen that changed the vehicle
 * makes the sheet reload, and the caller is then told to refresh through "activity.refresh".
 */
public class StockSheetActivity extends BaseActivityPhoto<StockSheetPresenter> implements StockSheetView {

    private static final int REQUEST_CHILD = 45;
    private static final int REQUEST_TEST_DRIVE_CUSTOMER = 40;
    private static final String PHOTO_PATH_EVENT = "UPDATE_VEHICLE_PHOTO_PATH";

    @Inject
    DataRepository dataProvider;
    @Inject
    SessionManager sessionManager;

    private StockSheetBinding binding;
    private PhotoPathAdapter photoPathAdapter;
    private Vehicle vehicle;
    private boolean refreshNeeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the tracker is used on the next line and newPresenter reads
        // dataProvider.
        Pvo2Application.instance.getRepository().injectStockSheet(this);
        sessionManager.trackPageDisplay("stock_sheet", "stock/sheet", "stock");
        super.onCreate(savedInstanceState);

        binding = StockSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.stock_sheet_title);

        Stream.of(binding.informationsButton, binding.stockInformationsButton, binding.specificationsButton,
                binding.priceSheetButton, binding.commercialButton, binding.buyButton, binding.saleButton,
                binding.photosButton, binding.photoPathButton, binding.testDriveButton, binding.mailButton,
                binding.shareButton).forEach(new StockSheetViewConsumer(this));

        photoPathAdapter = new PhotoPathAdapter(this);
        binding.photoPathList.setLayoutManager(new LinearLayoutManager(this));
        binding.photoPathList.setAdapter(photoPathAdapter);

        // Opening from a notification marks that notification as read.
        if (getIntent().getStringExtra("notification.id") != null) {
            setNotificationRead(dataProvider, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }
        loadActivity();
    }

    /**
     * The photo-path notification opens the sheet on the photo path choice.
     */
    @Override
    public void loadActivity() {
        presenter.loadVehicle(getIntent().getStringExtra("vehicle.id"), PHOTO_PATH_EVENT.equals(getIntent().getStringExtra("notification.event")));
    }

    @Override
    protected StockSheetPresenter newPresenter() {
        return new StockSheetPresenter(this, dataProvider);
    }

    @Override
    public void showVehicle(Vehicle vehicle, boolean choosePhotoPath) {
        this.vehicle = vehicle;
        hideProgressDialog();

        binding.titleText.setText(VehicleFormat.makeAndSubmodelText(vehicle));
        binding.versionText.setText(VehicleFormat.versionText(vehicle));
        binding.plateText.setText(VehicleFormat.plateNumberText(vehicle));
        binding.vinText.setText(VehicleFormat.vinText(vehicle));
        binding.statusText.setText(VehicleFormat.statusText(vehicle, this));
        binding.siteText.setText(VehicleFormat.siteLabelText(vehicle));
        binding.daysText.setText(VehicleFormat.daysInStockText(vehicle, this));
        binding.mileageText.setText(VehicleFormat.mileageText(vehicle, Pvo2Application.getCurrentLocale()));
        binding.priceText.setText(VehicleFormat.sellingPriceText(vehicle, this, Pvo2Application.getCurrentLocale()));
        binding.equipmentsText.setText(getString(R.string.stock_sheet_equipments, equipmentLabels(new StockSheetFirstEquipmentFilter())));
        binding.optionsText.setText(getString(R.string.stock_sheet_options, equipmentLabels(new StockSheetSecondEquipmentFilter())));
        binding.accessoriesText.setText(getString(R.string.stock_sheet_accessories, equipmentLabels(new StockSheetThirdEquipmentFilter())));
        binding.diversText.setText(getString(R.string.stock_sheet_divers, VehicleFormat.provenanceText(vehicle, this),
                VehicleFormat.firstHandText(vehicle, this), VehicleFormat.standardColorText(vehicle, this),
                VehicleFormat.placeLabelText(vehicle), VehicleFormat.zoneText(vehicle)));
        showPhotos();

        // Sharing needs the mobile sharing right on the vehicle's site.
        binding.shareButton.setVisibility(sessionManager.hasSiteRightForSite(vehicle.getSite(), "MOBILE.SHARING", "YES") ? View.VISIBLE : View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);

        if (choosePhotoPath) {
            presenter.searchPhotoPath(vehicle);
        }
    }

    private String equipmentLabels(Predicate<Equipment> filter) {
        return vehicle.getEquipments() == null ? "" : vehicle.getEquipments().stream().filter(filter)
                .map(Equipment::getLabel).collect(Collectors.joining(", "));
    }

    /**
     * Counts the vehicle's own photos, damage photos left out, and shows its photo path.
     */
    @Override
    public void showPhotos() {
        hideProgressDialog();
        List<Photo> photos = vehicle.getPhotos() != null ? vehicle.getPhotos() : Collections.emptyList();
        binding.photosText.setText(getString(R.string.stock_sheet_photos, (int) photos.stream().filter(new StockSheetPhotoPredicate(this)).count()));
        binding.photoPathText.setText(getString(R.string.stock_sheet_photo_path, vehicle.getPhotoPath() != null
                ? vehicle.getPhotoPath().getLabel() : getString(R.string.photo_list_path_no_path)));
        photoPathAdapter.setVehicle(vehicle);
        photoPathAdapter.setPhotoPaths(null);
        photoPathAdapter.setPhotoPath(vehicle.getPhotoPath());
    }

    @Override
    public void showVehiclePhoto(Vehicle vehicle) {
        // The saved vehicle comes back with its new photo path.
        this.vehicle.setPhotoPath(vehicle.getPhotoPath());
        refreshNeeded = true;
        showPhotos();
        MessageHelper.showToast(R.string.stock_sheet_photo_path_saved);
    }

    @Override
    public void showPhotoPath(PvoDto photoPath) {
        hideProgressDialog();
        photoPathAdapter.setVehicle(vehicle);
        photoPathAdapter.setPhotoPaths(photoPath.getContent());
    }

    @Override
    public void onPhotoPathSelected(Vehicle vehicle, PhotoPathDto photoPathDto) {
        showProgressDialog(R.string.loading_wait);
        presenter.saveVehiclePhoto(this.vehicle, photoPathDto.getId());
    }

    @Override
    public void onAddPhoto() {
        startAddPhotoActivity(PhotoMode.NONE);
    }

    @Override
    public void onPhotosAdded(List<String> value, String category, String subCategory) {
        refreshNeeded = true;
        presenter.savePhotos(vehicle, value, category, subCategory);
    }

    @Override
    public void onPhotoClicked(Photo photo, boolean readOnly) {
        openPhotos(null);
    }

    @Override
    public void showTestDrive(TestDrive testDrive) {
        hideProgressDialog();
        MessageHelper.showToast(R.string.stock_sheet_test_drive_saved);
    }

    @Override
    public void showMailSent() {
        hideProgressDialog();
        MessageHelper.showToast(R.string.stock_sheet_mail_sent);
    }

    /**
     * The downloaded vehicle document goes to the share chooser; null means the download failed.
     */
    @Override
    public void showDocument(Uri uri) {
        hideProgressDialog();
        if (uri == null) {
            MessageHelper.showToast(R.string.stock_sheet_document_error);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, EmailTemplates.buildVehicleShareEmail(this, vehicle));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.stock_sheet_action_share)));
    }

    @Override
    public void showError(boolean loadFailed) {
        hideProgressDialog();
        if (loadFailed) {
            startLoadErrorActivity();
        } else {
            MessageHelper.showToast(R.string.stock_sheet_action_error);
        }
    }

    // The StockSheetViewConsumer bridge wires each action button through this.
    public static void handleView(StockSheetActivity activity, View view) {
        view.setOnClickListener(activity::onAction);
    }

    // The StockSheet*Filter bridges: standard equipment, chosen options, chosen accessories.
    public static boolean matchesFirstEquipmentFilter(Equipment equipment) {
        return "S".equals(equipment.getCategory());
    }

    public static boolean matchesSecondEquipmentFilter(Equipment equipment) {
        return "O".equals(equipment.getCategory()) && equipment.getSelected();
    }

    public static boolean matchesThirdEquipmentFilter(Equipment equipment) {
        return "A".equals(equipment.getCategory()) && equipment.getSelected();
    }

    // The StockSheetPhotoPredicate bridge: the vehicle's own photos, not its damage photos.
    public static boolean matchesPhoto(StockSheetActivity activity, Photo photo) {
        return !photo.isDamage();
    }

    private void onAction(View view) {
        if (vehicle == null) {
            return;
        }
        if (view == binding.informationsButton) {
            openChild(new Intent(this, VehicleInformationsActivity.class));
        } else if (view == binding.stockInformationsButton) {
            openChild(new Intent(this, VehicleStockInformationsActivity.class));
        } else if (view == binding.specificationsButton) {
            openChild(new Intent(this, VehicleSpecificationsActivity.class));
        } else if (view == binding.priceSheetButton) {
            openChild(new Intent(this, PriceSheetActivity.class));
        } else if (view == binding.commercialButton) {
            openChild(new Intent(this, CommercialActivity.class));
        } else if (view == binding.buyButton) {
            openChild(new Intent(this, BuyActivity.class));
        } else if (view == binding.saleButton) {
            openChild(new Intent(this, SaleActivity.class));
        } else if (view == binding.photosButton) {
            openPhotos(view);
        } else if (view == binding.photoPathButton) {
            showProgressDialog(R.string.loading_wait);
            presenter.searchPhotoPath(vehicle);
        } else if (view == binding.testDriveButton) {
            Intent intent = new Intent(this, CustomerActivity.class);
            intent.putExtra("customer.request.attach", true);
            startActivityForResult(intent, REQUEST_TEST_DRIVE_CUSTOMER);
        } else if (view == binding.mailButton) {
            showMailDialog();
        } else if (view == binding.shareButton) {
            showProgressDialog(R.string.loading_wait);
            presenter.shareVehicle(vehicle);
        }
    }

    /**
     * Child screens read the vehicle id or the whole vehicle, whichever they take.
     */
    private void openChild(Intent intent) {
        intent.putExtra("vehicle.id", vehicle.getId());
        intent.putExtra("vehicle.details", vehicle);
        startActivityForResult(intent, REQUEST_CHILD);
    }

    private void openPhotos(View view) {
        Intent intent = new Intent(this, PhotoListActivity.class);
        intent.putExtra("photo.mode", vehicle.getPhotoPath() != null ? "PATH_UNITARY" : "CATEGORY");
        intent.putExtra("readonly", false);
        openChild(intent);
    }

    private void showMailDialog() {
        EditText recipient = new EditText(this);
        recipient.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        recipient.setHint(R.string.stock_sheet_mail_recipient);
        new AlertDialog.Builder(this)
                .setTitle(R.string.stock_sheet_action_mail)
                .setView(recipient)
                .setPositiveButton(R.string.stock_sheet_mail_send, (dialog, which) -> sendMail(recipient.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void sendMail(String recipient) {
        if (TextUtils.isEmpty(recipient)) {
            return;
        }
        showProgressDialog(R.string.loading_wait);
        String subject = EmailTemplates.buildVehicleEmail(this, vehicle);
        presenter.sendVehicleByMail(vehicle, recipient, sessionManager.getCredential().getEmail(), subject,
                EmailTemplates.buildVehicleShareEmail(this, vehicle));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CHILD && data.getBooleanExtra("activity.refresh", false)) {
            refreshNeeded = true;
            presenter.loadVehicle(vehicle.getId(), false);
        } else if (requestCode == REQUEST_TEST_DRIVE_CUSTOMER) {
            Customer customer = data.getParcelableExtra("customer");
            if (customer != null) {
                showProgressDialog(R.string.loading_wait);
                presenter.saveTestDrive(vehicle, customer);
            }
        }
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra("activity.refresh", refreshNeeded);
        setResult(RESULT_OK, result);
        super.finish();
    }
}
