/*
 * Lets an activity add photos from an in-app camera screen or from image picker apps, and hands
 * the chosen images to subclasses as data URI strings. The public startAddPhotoActivity overloads
 * store the context in fields: mode, path view, damage category, full category or reclamation cost
 * view. Some modes first ask for a category in a dialog. launchAddPhoto then checks permissions,
 * creates a temporary file and starts either a chooser or the last chosen app under request code
 * 50. onActivityResult reads the returned URIs, or the temporary file after a camera capture, and
 * onPhotosAdded routes them by whichever context field is set, so those fields decide the routing
 * when the result arrives.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import app.data.DataRepository;
import app.data.SessionManager;
import model.PhotoMode;
import app.util.ImageUtils;
import app.util.MessageHelper;

import fr.evvivex.pvo2mobility.common.receiver.ApplicationSelectorReceiver;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathFullCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostView;
import fr.evvivex.pvo2mobility.data.app.model.DamagePhotoView;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.data.database.dao.DamagePhotoViewMapper2;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public abstract class BaseActivityPhoto<P extends BaseActivityPresenter> extends BaseActivityWithPresenter<P> {

    /**
     * Full category picked in the dialog or derived from the path view; when routing, its category
     * and subcategory enum names become the category and subcategory.
     */
    private PhotoPathFullCategory mPhotoPathFullCategory;
    /**
     * Non-null only when adding a photo for one specific path: pickers are then limited to one
     * image, and only the first image goes to onPhotoPathAdded.
     */
    private PhotoPathView mPhotoPathView;
    /**
     * Temporary file created on each launch; the camera activity gets its URI as output and it is
     * read back when the result carries no URI.
     */
    private File mFile;
    /**
     * Mode from the last startAddPhotoActivity call; in path mode, PATH_FULL sets the fullPath
     * flag passed to onPhotoPathAdded.
     */
    private PhotoMode mPhotoMode;
    /**
     * Damage category; when routing it wins over the full category and the reclamation cost view,
     * and its key becomes the category.
     */
    private DamagePhotoView mDamageCategory;
    /**
     * Reclamation cost view; used for routing only when no damage or full category is set, and its
     * view type name becomes the category.
     */
    private ReclamationCostView mReclamationCostView;

    /**
     * Set by BaseActivityPhoto_MembersInjector; supplies the damage photo categories listed in the
     * dialog.
     */
    @Inject
    DataRepository dataProvider;
    /**
     * Holds the last app choice, read at launch to skip the chooser when an app is remembered.
     */
    @Inject
    SessionManager sessionManager;

    /**
     * Returns true when there is no file to delete, otherwise the result of File.delete.
     */
    private boolean deleteFile() {
        if (this.mFile != null && this.mFile.exists()) {
            return this.mFile.delete();
        }
        return true;
    }

    /**
     * Requests storage and camera permissions through checkRights, and once they are granted
     * builds the candidate intents. The in-app camera comes first, only when the device has a
     * camera, then one GET_CONTENT intent for each installed image picker. The title, drawable and
     * color reach the camera screen as extras.
     */
    private void launchAddPhoto(final String title, final Integer drawable, final Integer color) {
        String[] launchPermissions = new String[2];
        launchPermissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
        launchPermissions[1] = "android.permission.CAMERA";
        this.checkRights(Arrays.asList(launchPermissions), o -> {
                    // The file must exist before the camera intent is built, because its URI is
                    // passed as EXTRA_OUTPUT.
                    this.mFile = ImageUtils.createImageFile();

                    // Without a file nothing is launched and an error snackbar from a string
                    // resource is shown.
                    if (this.mFile == null) {
                        MessageHelper.showSnackbarRes(2131887112);
                        return;
                    }

                    PackageManager pm = this.getPackageManager();
                    List<Intent> cameraIntents = new ArrayList<>();
                    //Take photo
                    if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        // Added first, so a remembered CameraActivity choice can take it as
                        // element 0 of the list.
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.putExtra("photo.path.title", title);
                        intent.putExtra("photo.path.template", drawable);
                        intent.putExtra("photo.path.template.color", color);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.mFile));
                        cameraIntents.add(intent);
                    }
                    // filters to capture or pick photos
                    Intent intentchooser = new Intent();
                    intentchooser.addCategory(Intent.CATEGORY_OPENABLE);
                    intentchooser.setType("image/*");
                    intentchooser.setAction(Intent.ACTION_GET_CONTENT);
                    // List of intents to capture or pick photos
                    for (ResolveInfo res : this.getPackageManager().queryIntentActivities(intentchooser, 0)) {
                        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        //Only 1 photo at a time for path selection
                        if (this.mPhotoPathView == null) {
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        }
                        intent.setType("image/*");
                        intent.setPackage(res.activityInfo.packageName);
                        cameraIntents.add(intent);
                    }
                    // The chooser title is generic without a path view; otherwise it is formatted
                    // with the path's category label, parts joined by " - ".
                    String chooserTitle = null;
                    if (this.mPhotoPathView == null) {
                        chooserTitle = getString(2131886119);
                    } else {
                        chooserTitle = getString(2131886118, this.mPhotoPathView.getFullCategoryLabel(this, " - "));
                    }

                    // Android 12 (S) and later require an explicit mutability flag on
                    // PendingIntents; FLAG_MUTABLE lets the chooser add the selected component to
                    // the broadcast.
                    int flags = 0;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                    } else {
                        flags = PendingIntent.FLAG_UPDATE_CURRENT;
                    }
                    // Broadcast sent when the user picks a chooser target, so
                    // ApplicationSelectorReceiver learns which app was chosen.
                    PendingIntent pi = PendingIntent.getBroadcast(
                            this, 0,
                            new Intent(this, ApplicationSelectorReceiver.class),
                            flags);

                    // An empty string means no choice is remembered; otherwise the value is
                    // matched by substring against activity class names.
                    final String lastPhotoChoice = this.sessionManager.getLastPhotoChoice();
                    // If don't remember app selection 
                    if ("".equals(lastPhotoChoice)) {
                        // The last candidate becomes the chooser's main intent and is removed so
                        // it is not listed twice; the rest, camera first, become extra entries.
                        // Example: camera plus two pickers gives main = second picker, initial =
                        // [camera, first picker].
                        Intent chooseIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1), chooserTitle, pi.getIntentSender());
                        chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
                        this.startActivityForResult(chooseIntent, 50);
                    } else { // just launch the same activity as previously chosen
                        Intent newIntent = null;
                        if (lastPhotoChoice.contains("CameraActivity")) {
                            newIntent = cameraIntents.get(0);
                        } else if (lastPhotoChoice.contains("ExternalPickerActivity")) {
                            // Each known remembered name rebuilds an image GET_CONTENT intent
                            // pinned to a fixed package, with EXTRA_LOCAL_ONLY asking for content
                            // already on the device.
                            newIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            newIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            if (this.mPhotoPathView == null) {
                                newIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            }
                            newIntent.setType("image/*");
                            newIntent.setPackage("com.google.android.apps.photos");
                        } else if (lastPhotoChoice.contains("PickActivity")) {
                            newIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            newIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            if (this.mPhotoPathView == null) {
                                newIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            }
                            newIntent.setType("image/*");
                            newIntent.setPackage("com.google.android.documentsui");
                        }
                        // An unrecognised remembered name falls back to the same chooser as the
                        // no-memory case.
                        if (newIntent == null) {
                            Intent chooseIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1), chooserTitle, pi.getIntentSender());
                            chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
                            this.startActivityForResult(chooseIntent, 50);
                        } else {
                            // Request code 50 must match the check in onActivityResult, or the
                            // result is ignored.
                            this.startActivityForResult(newIntent, 50);
                        }
                    }
                }
        );

    }

    /**
     * Stores both categories before launching. The title is the full category's category text,
     * else the path category name, else null. Only the full category supplies a template drawable,
     * and the color is null on this path.
     */
    private void launchAddPhotoTitle(final PhotoPathFullCategory cat, final PhotoPathCategory pathCat, final DamagePhotoView damageCategoryParam) {
        mPhotoPathFullCategory = cat;
        mDamageCategory = damageCategoryParam;
        launchAddPhoto((String) (mPhotoPathFullCategory != null ? cat.getCategory().toString() : (pathCat != null ? pathCat.name() : null)), (Integer) (mPhotoPathFullCategory != null ? cat.getDrawable() : null), (Integer) null);
    }

    /**
     * Outside path mode the damage category wins, giving its key with no subcategory. Next comes
     * the full category (category and subcategory names), then the reclamation cost view (view
     * type name), else null and null. In path mode only the first image is passed on, with
     * fullPath true when the mode is PATH_FULL.
     */
    private void onPhotosAdded(final List<String> selectedPhotos) {
        if (this.mPhotoPathView == null) {
            if (mDamageCategory != null) {
                onPhotosAdded(selectedPhotos, mDamageCategory.getKey(), null);
            } else if (mPhotoPathFullCategory != null) {
                onPhotosAdded(selectedPhotos, mPhotoPathFullCategory.getCategory().name(), mPhotoPathFullCategory.getSubCategory().name());
            } else if (mReclamationCostView != null) {
                onPhotosAdded(selectedPhotos, mReclamationCostView.getViewType().name(), null);
            } else {
                onPhotosAdded(selectedPhotos, null, null);
            }
        } else {
            onPhotoPathAdded(selectedPhotos.get(0), this.mPhotoPathView, PhotoMode.PATH_FULL.equals(this.mPhotoMode));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50 belongs to the photo flow; other results are left to the
        // superclass.
        if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                // The dialog is hidden on every error path below but not on success.
                this.showProgressDialog(2131886312);
                final List<String> selectedPhotos = new ArrayList<String>();
                // A data or clip URI means a picker answered, so the unused temporary camera file
                // is deleted.
                if (data != null && (data.getData() != null || data.getClipData() != null)) {
                    this.deleteFile();
                    //Build the list of uri
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            final Uri uri = data.getClipData().getItemAt(i).getUri();
                            selectedPhotos.add(ImageUtils.uriToDataUri(this.getContentResolver(), uri));
                        }
                    } else if (data.getData() != null) {
                        final Uri uri = data.getData();
                        selectedPhotos.add(ImageUtils.uriToDataUri(this.getContentResolver(), uri));
                    }

                    // If no URI could be converted, an error is shown instead of passing an empty
                    // list.
                    if (selectedPhotos.size() > 0) {
                        this.onPhotosAdded(selectedPhotos);
                    } else {
                        this.hideProgressDialog();
                        MessageHelper.showSnackbarRes(2131887112);
                    }
                } else {
                    // No URI means the camera wrote into the temporary file; any exception while
                    // converting it deletes the file and reports an error.
                    try {
                        final String selectedPhoto = ImageUtils.fileToDataUri(this.mFile);
                        this.onPhotosAdded(Collections.singletonList(selectedPhoto));
                    } catch (Exception e) {
                        this.deleteFile();
                        this.hideProgressDialog();
                        MessageHelper.showSnackbarRes(2131887112);
                    }
                }
            } else if (resultCode != RESULT_CANCELED) {
                this.deleteFile();
                this.hideProgressDialog();
                MessageHelper.showSnackbarRes(2131887112);
            }
        }
    }

    /**
     * Passes a null path view, so results go through category routing rather than
     * onPhotoPathAdded.
     */
    public final void startAddPhotoActivity(final PhotoMode mode) {
        this.startAddPhotoActivity(mode, null);
    }

    /**
     * Clears the reclamation cost view, then chooses how to launch. NONE launches with no
     * category, and ODOMETER uses a fixed mileage damage category. Other modes ask for a category
     * in a dialog, or derive it from the given path view.
     */
    public final void startAddPhotoActivity(final PhotoMode mode, final PhotoPathView photoPathView) {
        this.mPhotoMode = mode;
        this.mPhotoPathView = photoPathView;
        this.mReclamationCostView = null;

        if (PhotoMode.NONE == mode) {
            launchAddPhotoTitle(null, null, null);
        } else if (PhotoMode.ODOMETER == mode) {
            // Its key RECEIVE_MILEAGE_PHOTO is what reaches onPhotosAdded as the category.
            DamagePhotoView damagePhoto = new DamagePhotoView("RECEIVE_MILEAGE_PHOTO", "Compteur");
            launchAddPhotoTitle(null, null, damagePhoto);
        } else {
            if (photoPathView == null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(2131887118);

                if (this.mPhotoMode.equals(PhotoMode.DAMAGE)) {
                    // Sorted case-insensitively by label; the clicked index looks up this same
                    // list, so the mapped labels must keep the same order.
                    final List<DamagePhotoView> readableDamageCategories = this.dataProvider.getDamagePhotoViews()
                            .stream().sorted((first, second) -> first.getLabel().compareToIgnoreCase(second.getLabel()))
                            .collect(Collectors.toList());

                    builder.setItems(readableDamageCategories.stream()
                                    .map(new DamagePhotoViewMapper2()).toArray(String[]::new),
                            (dialog, value) -> launchAddPhotoTitle(null, null, readableDamageCategories.get(value)));
                } else {

                    // Same index rule as for damage categories: the labels shown and this sorted
                    // list must stay aligned.
                    final List<PhotoPathFullCategory> readableCategories = PhotoPathFullCategory.values(this.getApplicationContext())
                            .stream().sorted((first, second) -> first.getLabel().compareToIgnoreCase(second.getLabel()))
                            .collect(Collectors.toList());

                    builder.setItems(readableCategories.stream()
                                    .map(new PhotoPathFullCategoryMapper()).toArray(String[]::new),
                            (dialog, value) -> launchAddPhotoTitle(readableCategories.get(value), null, null));
                }

                // Cancel only hides the progress dialog; nothing is launched.
                builder.setNegativeButton(2131887111, (dialog, which) -> this.hideProgressDialog());
                builder.show();
            } else {
                // With a path view the dialog is skipped, and both categories come from the view's
                // category and subcategory.
                launchAddPhotoTitle(PhotoPathFullCategory.get(this.mPhotoPathView.getCategory(), this.mPhotoPathView.getSubcategory(), this),
                        PhotoPathCategory.get(this.mPhotoPathView.getCategory(), this), null);
            }
        }
    }

    /**
     * Clears the other context fields so routing falls through to the reclamation cost view. The
     * title is its view type, the template its drawable, and a fixed color resource is passed for
     * the template.
     */
    public final void startAddPhotoActivity(final ReclamationCostView categoryView) {
        this.mReclamationCostView = categoryView;
        this.mDamageCategory = null;
        this.mPhotoPathFullCategory = null;
        this.mPhotoPathView = null;

        launchAddPhoto(this.mReclamationCostView.getViewType().toString(), this.mReclamationCostView.getDrawable(null), 2131100433);
    }

    /**
     * Empty hook for path-mode results; value is the first selected image as a data URI string.
     */
    public void onPhotoPathAdded(String value, PhotoPathView photoPathView, boolean fullPath) {

    }

    /**
     * Receives every selected image as a data URI string, with the routed category and
     * subcategory, either of which may be null.
     */
    public abstract void onPhotosAdded(List<String> value, String category, String subCategory);
}
