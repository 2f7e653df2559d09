package fr.evvivex.pvo2mobility.ui.common.photo.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.GridBinding;

import app.photo.adapter.PhotoListener;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen to pick vehicle photos in a grid and share them through the system chooser.
 */
public class PhotoShareActivity extends BaseActivityWithPresenter<PhotoSharePresenter>
        implements PhotoListener {

    @Inject
    DataRepository shareRepository;

    @Inject
    SessionManager analytics;

    private GridBinding binding;


    private Vehicle vehicle;
    private MenuItem shareMenuItem;
    private List selectedPhotos = new ArrayList();

    /**
     * Initial creation of the share activity
     *
     * @param savedInstanceState bundle for saved state retrieval
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because analytics is used on the next line.
        Pvo2Application.instance.getRepository().injectPhotoShare(this);
        analytics.trackPageDisplay("photo_share", "photo/share",
                "photo");
        super.onCreate(savedInstanceState);
        binding = GridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The vehicle extra is required, since its photos fill the grid below.
        vehicle = getIntent().getParcelableExtra("vehicle.details");

        // The optional photo extra starts out selected, so the title and share item open with one
        // photo.
        Photo initialPhoto = getIntent().getParcelableExtra("photos");
        if (initialPhoto != null) {
            selectedPhotos.add(initialPhoto);
        }

        PhotoShareAdapter adapter = new PhotoShareAdapter(this);
        binding.gridView.setAdapter(adapter);
        adapter.setPhotos(vehicle.getPhotos());
        updateTitle();
    }

    /**
     * Create the menu on the action bar
     *
     * @param menu the menu
     * @return always true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_photo_shared, menu);
        // The item is kept so selection changes can later enable it or gray it out.
        shareMenuItem = menu.findItem(R.id.action_share);
        shareMenuItem.setVisible(true);
        updateMenuState();
        return true;
    }

    /**
     * Handles the click for menu items
     *
     * @param item the clicked menu item
     * @return true if the share item was handled here
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // The dialog stays up until onPhotosShared or handleLoadResult closes it.
            showProgressDialog(R.string.activity_photoshare_initialize);
            presenter.shareVehiclePhotos(vehicle, selectedPhotos);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables or disables the menu item and sets the icon
     */
    private void updateMenuState() {
        // Sharing needs at least one selected photo. With none, the item is disabled and its icon
        // grayed.
        if (selectedPhotos.size() > 0) {
            shareMenuItem.setEnabled(true);
            shareMenuItem.setIcon(R.drawable.ic_share);
        } else {
            shareMenuItem.setEnabled(false);
            shareMenuItem.setIcon(ViewUtils.grayDrawable(shareMenuItem.getIcon()));
        }
    }

    /**
     * Updates the title to show the number of photos selected
     */
    private void updateTitle() {
        // The count picks the plural form and also fills the format, e.g. 3 selected gives the
        // plural text showing 3.
        setTitle(String.format(getResources().getQuantityString(R.plurals.photoshare_title, selectedPhotos.size()),
                selectedPhotos.size()));
    }


    /**
     * A photo was checked so add it to the selected list
     *
     * @param photo the photo that was checked
     */
    @Override
    public void onPhotoOpened(Photo photo) {
        // Called when a photo is checked. The list keeps insertion order, and photos are shared in
        // that order.
        selectedPhotos.add(photo);
        updateTitle();
        updateMenuState();
    }


    /**
     * A photo was unchecked so we remove it from the selected list
     *
     * @param photo the photo that was unchecked
     */
    @Override
    public void onPhotoSelected(Photo photo) {
        // Called when a photo is unchecked. remove drops only the first entry equal to the photo.
        selectedPhotos.remove(photo);
        updateTitle();
        updateMenuState();
    }


    /**
     * Is the given photo in the selected list
     *
     * @param photo the photo to check
     * @return true if the photo is selected
     */
    @Override
    public boolean isPhotoSelectable(Photo photo) {
        // This drives the check mark the adapter draws, so Photo equality decides which rows show
        // as selected, including the photo from the intent.
        return selectedPhotos.contains(photo);
    }


    @Override
    protected PhotoSharePresenter newPresenter() {
        return new PhotoSharePresenter(this, shareRepository);
    }

    @Override
    public void onPhotosShared(List shareUris) {
        hideProgressDialog(true);

        // All URIs go in one intent, and the receiving app is granted read access to them.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<Uri>) shareUris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share images..."));

    }

    @Override
    public void handleLoadResult(boolean opError) {
        // An error opens the load error screen. Otherwise only the progress dialog is closed.
        if (opError) {
            startLoadErrorActivity();
        } else {
            hideProgressDialog();
        }
    }
}
