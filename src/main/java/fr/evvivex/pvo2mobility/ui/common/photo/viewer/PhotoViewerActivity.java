/*
 * Shows the photos of either one vehicle or one reclamation cost full screen in a swipeable pager,
 * and lets the user delete, crop or share the photo on the current page. onCreate reads the
 * vehicle and the optional reclamation cost from the intent and picks the source from them, then
 * builds the adapter and the pager. Every adapter and listener call reads the list again through
 * getCurrentPhotos. Deletes and crop results go to the presenter, and setLoading reattaches the
 * adapter and corrects the page. dataChanged, set in setLoading, decides whether onBackPressed
 * hands a refresh flag and the photo list back to the caller.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.viewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import com.github.chrisbanes.photoview.PhotoView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.DamagePhotoViewLabel;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathFullCategory;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoShareActivity;

import app.data.DataRepository;
import app.data.SessionManager;

import databinding.PvoActivityVehiclePhotosBinding;

import com.squareup.picasso.Callback;

import app.util.DialogHelper;
import app.util.TextUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import vehicle.photo.VehiclePhotoPresenter;
import vehicle.photo.VehiclePhotoView;

public class PhotoViewerActivity extends BaseActivityWithPresenter<VehiclePhotoPresenter> implements VehiclePhotoView {
   private Vehicle vehicle;
   private ReclamationCost reclamationCost;
   /**
    * Stays VEHICLE unless a reclamationCost extra is present; it picks the photo list, the delete
    * call and which buttons and labels are shown.
    */
   private PhotoViewerActivity.PhotoSource source = PhotoViewerActivity.PhotoSource.VEHICLE;
   private PvoActivityVehiclePhotosBinding binding;
   private ViewPager.OnPageChangeListener pageChangeListener;
   private PagerAdapter pagerAdapter;
   /**
    * When true, onCreate hides delete and crop and never attaches their click listeners.
    */
   private boolean readOnly;
   /**
    * Passed to the presenter in newPresenter.
    */
   @Inject
   protected DataRepository presenterComponent;
   /**
    * Used for the page-display tracking call and for the site-right check that shows the share
    * button.
    */
   @Inject
   protected SessionManager photoComponent;
   /**
    * Set by setLoading and read only by onBackPressed, so the caller is told to refresh only after
    * an update has come back.
    */
   private boolean dataChanged = false;

   /**
    * A reclamation cost with null photos yields an empty list, so the pager shows no pages. The
    * vehicle's list is returned as it is, so the vehicle extra is required for the VEHICLE source.
    */
   private List getCurrentPhotos() {
      return (List)(PhotoViewerActivity.PhotoSource.RECLAMATION_COST.equals(this.source) ? (this.reclamationCost.getPhotos() != null ? this.reclamationCost.getPhotos() : Collections.emptyList()) : this.vehicle.getPhotos());
   }

   /**
    * The adapter keeps no copy of the photos: its count and every page come from getCurrentPhotos
    * at the time of the call.
    */
   private void setupPagerAdapter() {
      this.pagerAdapter = new PagerAdapter() {
         @Override
         public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
         }

         @Override
         public int getCount() {
            return PhotoViewerActivity.this.getCurrentPhotos().size();
         }

         @Override
         public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the PhotoView itself, so identity is
            // enough here.
            return view == object;
         }

         @Override
         public Object instantiateItem(ViewGroup container, int position) {
            // The shared progress bar is shown for each page built, and the Picasso callback hides
            // it on success and on error alike.
            PhotoViewerActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
            PhotoView imageView = new PhotoView(container.getContext());
            // Falls back to the placeholder drawable when the photo has no HD url
            (TextUtils2.isNotEmpty(((Photo)PhotoViewerActivity.this.getCurrentPhotos().get(position)).getUrl().getHd())
                  ? Picasso.with(PhotoViewerActivity.this.getApplicationContext()).load(((Photo)PhotoViewerActivity.this.getCurrentPhotos().get(position)).getUrl().getHd())
                  : Picasso.with(PhotoViewerActivity.this.getApplicationContext()).load(2131231100)).error(2131231100).into(imageView, new Callback() {
               @Override
               public void onSuccess() {
                  if (PhotoViewerActivity.this.binding.progressBar != null) {
                     PhotoViewerActivity.this.binding.progressBar.setVisibility(View.GONE);
                  }

               }

               @Override
               public void onError() {
                  if (PhotoViewerActivity.this.binding.progressBar != null) {
                     PhotoViewerActivity.this.binding.progressBar.setVisibility(View.GONE);
                  }

               }
            });
            imageView.setBackgroundColor(ContextCompat.getColor(container.getContext(), 17170444));
            // The PhotoView is the page; destroyItem removes this same object when the pager drops
            // the page.
            container.addView(imageView, -1, -1);
            return imageView;
         }
      };
   }

   private void setupPager() {
      this.binding.viewPager.setAdapter(this.pagerAdapter);
      this.pageChangeListener = new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Shows a one-based position against the total, e.g. the first of three photos gives 1
            // and 3 as the format arguments.
            PhotoViewerActivity.this.binding.positionText.setText(PhotoViewerActivity.this.getString(2131887117, position + 1, PhotoViewerActivity.this.getCurrentPhotos().size()));
            Photo photo = (Photo)PhotoViewerActivity.this.getCurrentPhotos().get(position);
            // Reclamation photos get neither crop nor label. Damage photos get the damage-type
            // label without crop. Any other photo gets crop and its category path joined by " - ".
            if (PhotoViewerActivity.PhotoSource.RECLAMATION_COST.equals(PhotoViewerActivity.this.source)) {
               PhotoViewerActivity.this.binding.cropButton.setVisibility(View.GONE);
               PhotoViewerActivity.this.binding.labelText.setVisibility(View.GONE);
            } else if (photo.isDamage()) {
               PhotoViewerActivity.this.binding.cropButton.setVisibility(View.GONE);
               PhotoViewerActivity.this.binding.labelText.setText(DamagePhotoViewLabel.get(photo.getType(), PhotoViewerActivity.this.getBaseContext()).getLabel());
            } else {
               PhotoViewerActivity.this.binding.cropButton.setVisibility(View.VISIBLE);
               PhotoViewerActivity.this.binding.labelText.setText(photo.getFullCategoryLabel(PhotoViewerActivity.this.getBaseContext(), " - "));
            }

         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      };
      this.binding.viewPager.addOnPageChangeListener(this.pageChangeListener);
      // The starting page comes from the "photos.active.index" extra, and 0 is used when it is
      // absent.
      this.binding.viewPager.setCurrentItem(this.getIntent().getIntExtra("photos.active.index", 0));
      // Calling the listener from a posted runnable fills the position text, label and crop
      // visibility for the first page, whatever page events the pager itself has fired by then.
      this.binding.viewPager.post(() -> {
         this.notifyPageSelected();
      });
   }

   private void notifyPageSelected() {
      this.pageChangeListener.onPageSelected(this.binding.viewPager.getCurrentItem());
   }

   /**
    * Deletes the photo on the page shown when the user confirms. A reclamation photo goes through
    * the call that also receives the reclamation cost.
    */
   private void onDeleteConfirmed(DialogInterface dialog, int which) {
      if (PhotoViewerActivity.PhotoSource.RECLAMATION_COST.equals(this.source)) {
         ((VehiclePhotoPresenter)this.presenter).deleteReclamationPhoto(this.vehicle, this.reclamationCost, (Photo)this.getCurrentPhotos().get(this.binding.viewPager.getCurrentItem()));
      } else {
         ((VehiclePhotoPresenter)this.presenter).deletePhoto(this.vehicle, (Photo)this.getCurrentPhotos().get(this.binding.viewPager.getCurrentItem()));
      }

      dialog.dismiss();
   }

   private static void onDeleteCancelled(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   private void notifyPageSelectedAfterUpdate() {
      this.pageChangeListener.onPageSelected(this.binding.viewPager.getCurrentItem());
   }

   private void onBackClicked(View view) {
      this.onBackPressed();
   }

   /**
    * Asks for confirmation first. Yes runs onDeleteConfirmed and No only dismisses the dialog.
    */
   private void onDeleteClicked(View view) {
      DialogHelper.showYesNo(view.getContext(), 2131886268, 2131886304, (dialog, which) -> {
         this.onDeleteConfirmed(dialog, which);
      }, (dialog, which) -> {
         onDeleteCancelled(dialog, which);
      }).show();
   }

   /**
    * Starts a uCrop session on the current photo at a fixed 1280:960 ratio. The result arrives in
    * onActivityResult.
    */
   private void onCropClicked(View view) {
      Photo photo = (Photo)this.getCurrentPhotos().get(this.binding.viewPager.getCurrentItem());
      UCrop.Options options = new UCrop.Options();
      options.setToolbarTitle(this.getString(2131887113));
      options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
      options.setToolbarColor(ContextCompat.getColor(this, 2131099718));
      options.setStatusBarColor(ContextCompat.getColor(this, 2131099718));
      options.setDimmedLayerColor(ContextCompat.getColor(this, 2131099718));
      options.setAllowedGestures(3, 3, 3);
      Uri sourceUri;
      // Crops from urlOriginal's HD address when it is present and not empty, and otherwise from
      // the displayed HD url.
      if (photo.getUrlOriginal() != null && TextUtils2.isNotEmpty(photo.getUrlOriginal().getHd())) {
         sourceUri = Uri.parse(photo.getUrlOriginal().getHd());
      } else {
         sourceUri = Uri.parse(photo.getUrl().getHd());
      }

      // The output file sits in the cache directory and is named after the photo id, so cropping
      // the same photo again writes the same file.
      Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), photo.getId()));
      UCrop crop = UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(1280.0F, 960.0F);
      // A template overlay is added only for non-damage photos whose category and subcategory map
      // to a drawable.
      if (!photo.isDamage()) {
         PhotoPathFullCategory category = PhotoPathFullCategory.get(photo.getCategory(), photo.getSubcategory(), this);
         if (category != null && category.getDrawable() != null) {
            crop = crop.withTemplate(category.getDrawable());
         }
      }

      crop.start(this);
   }

   private void onShareClicked(View view) {
      Photo photo = (Photo)this.getCurrentPhotos().get(this.binding.viewPager.getCurrentItem());
      Intent intent = new Intent(this, PhotoShareActivity.class);
      intent.putExtra("vehicle.details", this.vehicle);
      intent.putExtra("photos", photo);
      this.startActivity(intent);
   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only a successful crop result is handled. It updates the photo on the current page, so the
      // pager must still show the photo that was cropped.
      if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
         this.showProgressDialog(2131887214);
         ((VehiclePhotoPresenter)this.presenter).updatePhoto(this.vehicle, (Photo)this.getCurrentPhotos().get(this.binding.viewPager.getCurrentItem()), UCrop.getOutput(data));
      }

   }

   /**
    * With no change, the caller still gets RESULT_OK but an empty intent. After a change, it gets
    * the refresh flag and a copy of the current list as an ArrayList.
    */
   public void onBackPressed() {
      Intent intent = new Intent();
      if (this.dataChanged) {
         intent.putExtra("activity.refresh", true);
         intent.putParcelableArrayListExtra("photos", new ArrayList(this.getCurrentPhotos()));
      }

      this.setResult(RESULT_OK, intent);
      this.finish();
      super.onBackPressed();
   }

   /**
    * Injection must come first: trackPageDisplay uses the injected field, and the extras must be
    * read before the adapter and pager are set up.
    */
   public void onCreate(Bundle savedInstanceState) {
      Pvo2Application.instance.getRepository().injectPhotoViewer(this);
      this.photoComponent.trackPageDisplay("photo_viewer", "photo/viewer", "photo");
      super.onCreate(savedInstanceState);
      this.binding = PvoActivityVehiclePhotosBinding.inflate(this.getLayoutInflater());
      this.setContentViewWithoutMenuDrawer(this.binding.getRoot());
      this.readOnly = this.getIntent().getBooleanExtra("readonly", false);
      if (!this.readOnly) {
         this.binding.deleteButton.setOnClickListener((view) -> {
            this.onDeleteClicked(view);
         });
         this.binding.cropButton.setOnClickListener((view) -> {
            this.onCropClicked(view);
         });
      } else {
         this.binding.deleteButton.setVisibility(View.GONE);
         this.binding.cropButton.setVisibility(View.GONE);
      }

      this.binding.shareButton.setOnClickListener((view) -> {
         this.onShareClicked(view);
      });
      this.binding.backButton.setOnClickListener((view) -> {
         this.onBackClicked(view);
      });
      this.vehicle = (Vehicle)this.getIntent().getParcelableExtra("vehicle.details");
      this.reclamationCost = (ReclamationCost)this.getIntent().getParcelableExtra("reclamationCost");
      if (this.reclamationCost != null) {
         this.source = PhotoViewerActivity.PhotoSource.RECLAMATION_COST;
      }

      // Sharing is offered only for vehicle photos, and only when the session has the
      // MOBILE.SHARING right set to YES for the vehicle's site.
      if (PhotoViewerActivity.PhotoSource.VEHICLE.equals(this.source) && this.photoComponent.hasSiteRightForSite(this.vehicle.getSite(), "MOBILE.SHARING", "YES")) {
         this.binding.shareButton.setVisibility(View.VISIBLE);
      }

      this.setupPagerAdapter();
      this.setupPager();
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      // The single menu id checked here behaves like back, so the result intent is set the same
      // way.
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Marks the data as changed for onBackPressed and redraws the pager from the current list. When
    * the list is now empty, the activity closes instead.
    */
   @Override
   public void setLoading(boolean itemRemoved) {
      this.dataChanged = true;
      int currentItem = this.binding.viewPager.getCurrentItem();
      if (this.getCurrentPhotos().size() > 0) {
         this.binding.viewPager.setAdapter(this.pagerAdapter);
         // After a removal the pager steps back one page, e.g. current 3 becomes 2, while 0 stays
         // 0. Otherwise it keeps the same index.
         this.binding.viewPager.setCurrentItem(itemRemoved ? (currentItem == 0 ? 0 : currentItem - 1) :     currentItem);
         // Re-run the page listener after the new adapter has been laid out, so the labels match
         // the page now shown.
         this.binding.viewPager.post(() -> {
            this.notifyPageSelectedAfterUpdate();
         });
      } else {
         this.onBackPressed();
      }

      // Runs on both branches, so the progress dialog opened for a crop update is always closed.
      this.hideProgressDialog();
   }

   protected VehiclePhotoPresenter newPresenter() {
      return new VehiclePhotoPresenter(this, this.presenterComponent);
   }

   @Override
   public void handleLoadResult(boolean success) {
      this.hideProgressDialog();
   }

   private enum PhotoSource {
      VEHICLE,
      RECLAMATION_COST;
   }
}
