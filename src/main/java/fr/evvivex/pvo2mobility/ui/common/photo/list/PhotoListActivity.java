/*
 * Lists the photos of a vehicle passed in the intent, laid out by a photo mode that is also read
 * from the intent. onCreate wires a category list and, in PATH_UNITARY mode, a path grid plus a
 * drop zone that deletes a dragged photo. Adapter callbacks arrive through PhotoPathCallback, and
 * each change sets dirty before handing the upload, delete or reorder to the presenter. refreshUi
 * regroups both adapters and recomputes the title. Results from the viewer, request 52, replace
 * the vehicle's photo list. On back, dirty is returned as "activity.refresh".
 */
package fr.evvivex.pvo2mobility.ui.common.photo.list;

import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import app.photo.PhotoCategoryAdapter;
import app.data.DataRepository;
import app.data.SessionManager;
import app.binding.ActivityPhotoListBinding;
import gallery.CategoryAdapterBase;
import model.PhotoMode;
import path.PhotoPathCallback;
import path.PhotoPathGridAdapter;
import app.vehicle.photo.VehiclePhotoPresenter;
import ui.tradein.vehicle.TradeInVehicleFragment;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseActivityPhoto<VehiclePhotoPresenter> implements PhotoPathCallback {

    private ActivityPhotoListBinding binding;

    private Vehicle vehicle;
    private PhotoMode mode;

    /**
     * Set by every change handler and by viewer results, cleared by onPhotoOpFinished, and sent to
     * the caller on back.
     */
    private boolean dirty = false;
    private boolean readonly = false;

    /**
     * Created only in PATH_UNITARY mode and null otherwise, which is why refreshContent checks it.
     */
    private CategoryAdapterBase pathAdapter;
    private CategoryAdapterBase photoAdapter;

    @Inject
    protected DataRepository model;

    @Inject
    SessionManager settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run first, because settings is used on the next line, before
        // super.onCreate.
        Pvo2Application.instance.getRepository().injectPhotoList(this);
        settings.trackPageDisplay("photo_list", "photo/list", "photo");

        super.onCreate(savedInstanceState);

        binding = ActivityPhotoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.addButton.setOnClickListener(this::onAddPhotoClicked);

        vehicle = getIntent().getParcelableExtra("vehicle.details");
        // The extra must name a PhotoMode constant: valueOf throws on null or an unknown name.
        mode = PhotoMode.valueOf(getIntent().getStringExtra("photo.mode"));
        readonly = getIntent().getBooleanExtra("readonly", false);

        photoAdapter = new PhotoCategoryAdapter(this, mode, readonly);
        binding.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.photoList.setAdapter(photoAdapter);

        if (mode.equals(PhotoMode.PATH_UNITARY)) {
            pathAdapter = new PhotoPathGridAdapter(this);
            binding.pathGrid.setLayoutManager(new GridLayoutManager(this, calculateSpanCount()));
            binding.pathGrid.setAdapter(pathAdapter);
            setupDragListener();
        } else {
            binding.pathGrid.setVisibility(View.GONE);
        }


        // With no vehicle, neither the title nor the content is set up.
        if (vehicle != null) {
            int nb_photos;

            if (this.mode.equals(PhotoMode.ODOMETER)) {
                // ODOMETER counts only mileage photos. A vehicle with 3 photos, 1 of them of
                // mileage type, gets a title built for 1.
                nb_photos = (int) vehicle.getPhotos().stream().filter(PhotoListActivity::isMileagePhotoA).collect(Collectors.toList()).size();
            } else {
                nb_photos = vehicle.getPhotos().size();
            }
            // The count picks the plural form and also fills the format, so 1 and 3 give different
            // wording.
            setTitle(String.format(getResources().getQuantityString(this.mode.equals(PhotoMode.DAMAGE) || this.mode.equals(PhotoMode.ODOMETER) ? R.plurals.photo_damage_title : R.plurals.photo_list_title, nb_photos), nb_photos));
            setupContent();
        }

        // Runs after the adapters and content are ready, so the add flow starts right away on
        // entry.
        if (getIntent().getBooleanExtra("photo.path.start", false)) {
            onAddPhotoClicked(null);
        }
    }

    private void setupDragListener() {
        binding.dropZone.setOnDragListener((View v, DragEvent event) -> onDrag(v, event));
    }

    private void setupContent() {
        // Adds the vehicle summary fragment into the content container, unless it was restored.
        if (getFragmentManager().findFragmentById(R.id.content) == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content, TradeInVehicleFragment.newInstance(vehicle, false, false));
            fragmentTransaction.commit();
        }

        // These modes group every photo, with no path.
        if (mode.equals(PhotoMode.DAMAGE) || mode.equals(PhotoMode.CATEGORY)) {
            binding.pathTitle.setVisibility(View.GONE);
            photoAdapter.groupPhotos(vehicle.getPhotos(), null);
        } else if (mode.equals(PhotoMode.ODOMETER)) {
            binding.pathTitle.setVisibility(View.GONE);
            // The add button depends on whether the vehicle has any photo at all, not only mileage
            // ones.
            if (vehicle.getPhotos().isEmpty()) {
                binding.addButton.setVisibility(View.VISIBLE);
            } else {
                binding.addButton.setVisibility(View.GONE);
            }

            List<Photo> photos = vehicle.getPhotos().stream().filter(PhotoListActivity::isMileagePhotoB).collect(Collectors.toList());
            photoAdapter.groupPhotos(photos, null);
        } else {
            // Any mode other than DAMAGE, CATEGORY and ODOMETER gets here. The path grid is
            // grouped only when the path exists and has a non-empty label.
            if ((vehicle.getPhotoPath() != null && TextUtils2.isNotEmpty(vehicle.getPhotoPath().getLabel()))) {
                binding.pathTitle.setText(vehicle.getPhotoPath().getLabel());
                pathAdapter.groupPhotos(vehicle.getPhotos(), vehicle.getPhotoPath());
            } else {
                binding.pathTitle.setText(getString(R.string.photo_list_path_no_path));
            }

            // In this branch the category list gets the path too, unlike the branches above.
            photoAdapter.groupPhotos(vehicle.getPhotos(), vehicle.getPhotoPath());
        }
    }

    /**
     * The screen width is divided by one card plus its margin, then truncated. 1080 px with a 300
     * px card and 16 px margin gives 3.41, so 3 columns.
     */
    private int calculateSpanCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float cardWidth = getResources().getDimension(R.dimen.grid_width);
        float cardSpacing = getResources().getDimension(R.dimen.card_margin);
        return (int) (displayMetrics.widthPixels / (cardWidth + cardSpacing));
    }

    private void onAddPhotoClicked(View v) {
        // PATH_UNITARY starts the add flow as PATH_FULL, aimed at the first free path slot.
        startAddPhotoActivity((PhotoMode.PATH_UNITARY.equals(mode) ? PhotoMode.PATH_FULL : mode), findSelectedPathView());
    }

    /**
     * Returns the first path view whose rank no photo uses. It returns null outside PATH_UNITARY,
     * when the vehicle has no path or views, or when every slot is filled.
     */
    private PhotoPathView findSelectedPathView() {
        PhotoPathView pathView = null;

        if (PhotoMode.PATH_UNITARY.equals(mode) && vehicle.getPhotoPath() != null && vehicle.getPhotoPath().getPhotoPathViews() != null) {
            pathView = vehicle.getPhotoPath().getPhotoPathViews()
                    .stream()
                    .filter(pathView1 -> isPathUnused(this, pathView1))
                    .findFirst()
                    .orElse(null);
        }

        return pathView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the viewer, started with request 52, are handled, and data is expected
        // to be non-null then.
        if (resultCode == RESULT_OK && requestCode == 52) {
            if (data.getBooleanExtra("activity.refresh", false)) {
                dirty = true;
                // The returned list replaces the vehicle's photos wholesale before the screen is
                // regrouped.
                this.vehicle.setPhotos(data.<Photo>getParcelableArrayListExtra("photos"));
                refreshUi();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("activity.refresh", dirty);
        // The result is set before finish, so the caller gets the dirty flag.
        setResult(RESULT_OK, resultIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected VehiclePhotoPresenter newPresenter() {
        return new VehiclePhotoPresenter(this, model);
    }

    @Override
    public void refreshUi() {
        // Posts to the UI thread, so presenter callbacks may call it from any thread.
        runOnUiThread(this::refreshContent);
    }

    private void refreshContent() {
        if (pathAdapter != null) {
            pathAdapter.groupPhotos(vehicle.getPhotos(), vehicle.getPhotoPath());
        }
        // The category list gets the path only in PATH_UNITARY. Every other mode groups it with
        // null.
        photoAdapter.groupPhotos(vehicle.getPhotos(), mode.equals(PhotoMode.PATH_UNITARY) ? vehicle.getPhotoPath() : null);

        // The button is hidden only for ODOMETER with at least one photo. Every other case shows
        // it again.
        if (mode.equals(PhotoMode.ODOMETER) && !vehicle.getPhotos().isEmpty()) {
            binding.addButton.setVisibility(View.GONE);
        } else {
            binding.addButton.setVisibility(View.VISIBLE);
        }

        int nb_photos;

        if (this.mode.equals(PhotoMode.ODOMETER)) {
            nb_photos = (int) vehicle.getPhotos().stream().filter(PhotoListActivity::isMileagePhotoC).collect(Collectors.toList()).size();
        } else {
            nb_photos = vehicle.getPhotos().size();
        }
        setTitle(String.format(getResources().getQuantityString(this.mode.equals(PhotoMode.DAMAGE) || this.mode.equals(PhotoMode.ODOMETER) ? R.plurals.photo_damage_title : R.plurals.photo_list_title, nb_photos), nb_photos));

        // The dialog is closed only once the new content and title are in place.
        hideProgressDialog();
    }

    @Override
    public void onPhotosAdded(List images, String category, String subcategory) {
        dirty = true;
        // The final flag is true for DAMAGE and ODOMETER.
        presenter.uploadPhotos(vehicle, images, category, subcategory, mode.equals(PhotoMode.DAMAGE) || mode.equals(PhotoMode.ODOMETER));
    }

    @Override
    public void onPhotoPathAdded(String type, PhotoPathView photoPathView, boolean reuse) {
        dirty = true;
        presenter.uploadPhoto(vehicle, type, photoPathView, reuse);
    }

    @Override
    public void onAddPhotoRequested(PhotoPathView photoPathView) {
        startAddPhotoActivity(mode, photoPathView);
    }

    /**
     * A drop whose clip text matched no photo id arrives as null and is ignored.
     */
    public void onPhotoDropped(Photo photo) {
        if (photo != null) {
            dirty = true;
            presenter.deletePhoto(vehicle, photo);
        }
    }

    @Override
    public void onPhotoOpFinished(boolean success) {
        // dirty is reset whatever the outcome, so after a finished operation a back press reports
        // no refresh.
        dirty = false;
        hideProgressDialog();
    }

    @Override
    public NestedScrollView getScrollView() {
        return binding.scrollView;
    }

    /**
     * The drag is accepted only for plain-text clips. Entering tints the zone red and leaving
     * tints it green, and a drop takes the first clip item as a photo id to delete.
     */
    private boolean onDrag(View view, DragEvent event) {
        ClipData.Item item;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            case DragEvent.ACTION_DRAG_ENTERED:
                binding.dropZone.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.mat_red_100));
                binding.dropZone.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                binding.dropZone.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.mat_green_100));
                binding.dropZone.invalidate();
                return true;
            case DragEvent.ACTION_DROP:
                item = event.getClipData().getItemAt(0);
                Photo droppedPhoto =
                        vehicle.getPhotos()
                                .stream()
                                .filter(photo -> matchesClipItem(item, photo))
                                .findFirst()
                                .orElse(null);
                onPhotoDropped(droppedPhoto);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setDropHighlight(boolean active) {
        if (active) {
            binding.dropZone.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.mat_green_100));
            binding.addButton.hide();
            binding.dropZone.show();
        } else {
            binding.addButton.show();
            binding.dropZone.hide();
        }
    }

    @Override
    public void onAddPhotoResult(boolean swap) {
        refreshUi();

        if (swap && findSelectedPathView() != null) {
            startAddPhotoActivity(PhotoMode.PATH_FULL, findSelectedPathView());
        }
    }

    @Override
    public void onPhotoPairSwapped(PhotoPathView left, Photo leftPhoto, PhotoPathView right, Photo rightPhoto) {
        if (left == null && right == null) {
            return;
        }

        dirty = true;

        List<Photo> photos = new ArrayList<>();

        if (leftPhoto != null) {
            if (right != null) {
                leftPhoto.setRank(right.getRank());
                leftPhoto.setCategory(right.getCategory());
                leftPhoto.setSubcategory(right.getSubcategory());
                leftPhoto.setSubcategoryLabel(right.getSubcategoryLabel());
            } else {
                leftPhoto.setRank(0);
                leftPhoto.setCategory(null);
                leftPhoto.setSubcategory(null);
                leftPhoto.setSubcategoryLabel(null);
            }

            photos.add(leftPhoto);
        }

        if (rightPhoto != null) {
            if (left != null) {
                rightPhoto.setRank(left.getRank());
                rightPhoto.setCategory(left.getCategory());
                rightPhoto.setSubcategory(left.getSubcategory());
                rightPhoto.setSubcategoryLabel(left.getSubcategoryLabel());
            } else {
                rightPhoto.setRank(0);
                rightPhoto.setCategory(null);
                rightPhoto.setSubcategory(null);
                rightPhoto.setSubcategoryLabel(null);
            }

            photos.add(rightPhoto);
        }

        // Only the photos that changed are sent to the presenter.
        presenter.reorderPhotos(vehicle, photos);
    }

    @Override
    public void openViewer(Photo photo, boolean readonly) {
        // Only photos with an HD url open the viewer. The index comes from indexOf, so the photo
        // is looked up by equals in the vehicle list.
        if (photo.getUrl() != null && photo.getUrl().getHd() != null) {
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("photos.active.index", vehicle.getPhotos().indexOf(photo));
            intent.putExtra("vehicle.details", vehicle);
            intent.putExtra("readonly", readonly);
            // Request code 52 is the one onActivityResult handles.
            startActivityForResult(intent, 52);
        }
    }

    /**
     * The same mileage test as isMileagePhotoB and isMileagePhotoC.
     */
    public static boolean isMileagePhotoA(Photo p) {
        return "RECEIVE_MILEAGE_PHOTO".equals(p.getType());
    }


    public static boolean isSameRank(PhotoPathView photoPathView, Photo photo) {
        // The photo's rank must be non-null, since equals is called on it.
        return photo.getRank().equals(photoPathView.getRank());
    }


    /**
     * True when no photo of the vehicle shares this path view's rank.
     */
    public static boolean isPathUnused(PhotoListActivity activity, PhotoPathView photoPathView) {
        return activity.vehicle.getPhotos().stream()
                .filter(photo -> isSameRank(photoPathView, photo))
                .count() == 0L;
    }


    public static boolean matchesClipItem(ClipData.Item item, Photo p) {
        // The photo id must be non-null, and it is compared against the clip item's text as is.
        return p.getId().equals(item.getText());
    }


    /**
     * Used by setupContent to filter the photos shown in ODOMETER mode.
     */
    public static boolean isMileagePhotoB(Photo p) {
        return "RECEIVE_MILEAGE_PHOTO".equals(p.getType());
    }

    /**
     * Used by refreshContent for the ODOMETER title count.
     */
    public static boolean isMileagePhotoC(Photo p) {
        return "RECEIVE_MILEAGE_PHOTO".equals(p.getType());
    }
}
