/*
 * Drives the stock-sheet screen: each public method starts one DataRepository request, observes it
 * on the Android main thread, and routes the result to a StockSheetView callback or to showError.
 * Each request is registered through addSubscription and runs independently of the others. Sharing
 * chains a second step: DocumentDownloadTask downloads the share response's URL off the main
 * thread into the cache directory, and the resulting content Uri, or null on failure, goes to
 * showDocument.
 */
package app.ui.stocksheet;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ShareType;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.TestDrive;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ShareResponseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailMobilityRequestDto;
import fr.evvivex.pvo2mobility.data.network.model.request.UserMailDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.TextUtils2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StockSheetPresenter extends BaseActivityPresenter {

	private final DataRepository vehicleRepository;

	public StockSheetPresenter(StockSheetView view, DataRepository vehicleRepository) {
		super(view);
		this.vehicleRepository = vehicleRepository;
	}

	/**
	 * Only this load reports failure with showError(true); every other failure path here passes
	 * false, so the view can tell a missing vehicle from a failed action.
	 */
	public void loadVehicle(String vin, boolean showDivers) {
		Observable vehicleSingle = vehicleRepository.getVehicle(vin, "stockSheet");
		addSubscription(vehicleSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(
				vehicle -> onVehicleLoaded(showDivers, (Vehicle) vehicle),
				e -> onVehicleError((Throwable) e)
		));
	}

	private void onVehicleLoaded(boolean showDivers, Vehicle vehicle) {
		((StockSheetView) view).showVehicle(vehicle, showDivers);
	}

	private void onVehicleError(Throwable e) {
		((StockSheetView) view).showError(true);
	}

	/**
	 * On success the view gets the Vehicle the repository returns, not the one passed in.
	 */
	public void saveVehiclePhoto(Vehicle vehicle, Integer rank) {
		Observable vehicleSingle = vehicleRepository.saveVehiclePhotoPath(vehicle.getId(), rank, "stockSheet");
		StockSheetView stockSheetView = (StockSheetView) view;
		addSubscription(
				vehicleSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(vehicle1 -> stockSheetView.showVehiclePhoto((Vehicle) vehicle1),
						e -> onPhotoPathError((Throwable) e)));
	}

	private void onPhotoPathError(Throwable e) {
		((StockSheetView) view).showError(false);
	}

	/**
	 * New photos are numbered after the highest existing rank and sent as one request each; the
	 * results are combined, so the view is updated only once all uploads succeed.
	 */
	public void savePhotos(Vehicle vehicle, List<String> photos, String effect, String comment) {
		Photo highestRankPhoto = vehicle.getPhotos() == null ? null
				: vehicle.getPhotos().stream().max(StockSheetPresenter::comparePhotoRank).orElse(null);
		// Example: existing ranks 2 and 5 give rank 5, so three new photos are saved with ranks 6,
		// 7 and 8; with no existing photos the first new one gets rank 1.
		int rank = highestRankPhoto != null ? highestRankPhoto.getRank() : 0;
		List<Observable<Photo>> photoSingleList = IntStream.range(0, photos.size())
				.mapToObj(i -> savePhotoRequest(vehicle, photos, effect, comment, rank, i))
				.collect(Collectors.toList());
		// zip waits for one result from every request and keeps list order; if any request fails,
		// onPhotosError runs and nothing is appended. An empty photo list emits nothing, so
		// showPhotos is not called.
		addSubscription(
				Observable.zip(photoSingleList, results -> toPhotoList((Object[]) results)).observeOn(AndroidSchedulers.mainThread()).subscribe(
						vehicles1 -> appendPhotos(vehicle, (List<Photo>) vehicles1), e -> onPhotosError((Throwable) e)));

	}

	private static int comparePhotoRank(Photo p1, Photo p2) {
		return p1.getRank().compareTo(p2.getRank());
	}

	/**
	 * Mutates the caller's Vehicle in place, creating its photo list if it had none, before
	 * telling the view to refresh.
	 */
	private void appendPhotos(Vehicle vehicle, List<Photo> photos) {
		if (vehicle.getPhotos() == null) {
			vehicle.setPhotos(new ArrayList<>());
		}
		vehicle.getPhotos().addAll(photos);
		((StockSheetView) view).showPhotos();
	}

	/**
	 * Copies the zip's Object[] into a Photo[] so the list is typed; a non-Photo element would
	 * raise ArrayStoreException.
	 */
	private static List<Photo> toPhotoList(Object[] photos) {
		return Arrays.asList(Arrays.copyOf(photos, photos.length, Photo[].class));
	}

	private Observable<Photo> savePhotoRequest(Vehicle vehicle, List<String> photos, String effect, String comment,
			int rank, int i) {
		// The rank for index i is rank + 1 + i; this presenter always passes false for both
		// trailing flags.
		return vehicleRepository.savePhoto(vehicle.getId(), photos.get(i), effect, comment, rank + 1 + i, false, false);
	}

	private void onPhotosError(Throwable e) {
		((StockSheetView) view).showError(false);
	}

	/**
	 * Links the vehicle to the selected customer's id; the created TestDrive goes to
	 * showTestDrive.
	 */
	public void saveTestDrive(Vehicle vehicle, Customer selectedCustomer) {
		Observable testDriveSingle = vehicleRepository.saveTestDrive(vehicle.getId(), selectedCustomer.getId());
		StockSheetView stockSheetView = (StockSheetView) view;
		addSubscription(
				testDriveSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(testDrive -> stockSheetView.showTestDrive((TestDrive) testDrive),
						e -> onTestDriveError((Throwable) e)));
	}

	private void onTestDriveError(Throwable e) {
		((StockSheetView) view).showError(false);
	}

	/**
	 * Looks up photo paths by the vehicle's site id, so the vehicle must have a site set.
	 */
	public void searchPhotoPath(Vehicle vehicle) {
		Observable photoPathSingle = vehicleRepository.searchPhotoPath(vehicle.getSite().getSiteId());
		StockSheetView stockSheetView = (StockSheetView) view;
		addSubscription(
				photoPathSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(photoPath -> stockSheetView.showPhotoPath((PvoDto) photoPath),
						e -> onSearchPhotoError((Throwable) e)));
	}

	private void onSearchPhotoError(Throwable e) {
		((StockSheetView) view).showError(false);
	}


	public void sendVehicleByMail(Vehicle vehicle, String recipient, String sender, String subject, String message) {
    String language = Pvo2Application.getCurrentLocale().getLanguage();
		
		MailMobilityRequestDto mailMobilityRequestDto = new MailMobilityRequestDto();
		mailMobilityRequestDto.setMail(new MailDto());
		// Document name: a non-empty language other than FR (in any case) is lower-cased and used
		// as a prefix, so "en" yields "enfichevehicule" while "fr" yields "fichevehicule".
		mailMobilityRequestDto.getMail().setDocumentName((TextUtils2.isNotEmpty(language) && !language.equalsIgnoreCase("FR") ? language.toLowerCase(Locale.getDefault()) : "").concat("fichevehicule"));
		mailMobilityRequestDto.getMail().setSubject(subject);
		mailMobilityRequestDto.getMail().setBody(message);
		mailMobilityRequestDto.setRecipient(new UserMailDto(recipient));
		mailMobilityRequestDto.setSender(new UserMailDto(sender));

		Completable sendVehicleCompletable = vehicleRepository.sendVehicleByMail(vehicle.getId(), mailMobilityRequestDto);

		addSubscription(sendVehicleCompletable.observeOn(AndroidSchedulers.mainThread()).subscribe(((StockSheetView) view)::showMailSent,
				e -> onMailError((Throwable) e)));
	}

	private void onMailError(Throwable e) {
		((StockSheetView) view).showError(false);
	}

	/**
	 * The repository returns a share response, and openShareUrl then downloads the document it
	 * points to.
	 */
	public void shareVehicle(Vehicle vehicle) {
		addSubscription(
				vehicleRepository.shareVehicle(vehicle, ShareType.DOCUMENT)
						.observeOn(AndroidSchedulers.mainThread()).subscribe(shareResponseDto -> openShareUrl(vehicle, (ShareResponseDto) shareResponseDto),
								e -> onShareError((Throwable) e))
		);
	}

	private void openShareUrl(Vehicle vehicle, ShareResponseDto shareResponseDto) {
		// Passes the vehicle id first and the URL second; downloadDocument reads them in that
		// order as links[0] and links[1].
		new DocumentDownloadTask((StockSheetView) view).execute(vehicle.getId(), shareResponseDto.getUrl());
	}

	private void onShareError(Throwable e) {
		((StockSheetView) view).showError(false);
	}

	/**
	 * Holds the view weakly so a pending download does not keep it alive; doInBackground runs off
	 * the main thread and onPostExecute runs back on it.
	 */
	private static class DocumentDownloadTask extends AsyncTask<String, Void, Uri> {

		private WeakReference<StockSheetView> viewRef;

		DocumentDownloadTask(StockSheetView view) {
			viewRef = new WeakReference<>(view);
		}

		@Override
		protected Uri doInBackground(String... params) {
			return downloadDocument(params);
		}

		@Override
		protected void onPostExecute(Uri uri) {
			onDocumentDownloaded(uri);
		}

		protected Uri downloadDocument(String... links) {
			Uri fileUri = null;
			try {
				// Each vehicle gets its own folder under cache/documents, named by its id.
				File documentDir = new File(Pvo2Application.instance.getCacheDir(), "/documents/" + links[0]);

				// The mkdirs result is not checked; if the folder cannot be made, opening the
				// output stream fails and the method returns null.
				if (!documentDir.exists()) {
					documentDir.mkdirs();
				}

				documentDir.deleteOnExit();

				// The file name is a string resource with ".pdf" appended, so repeated downloads
				// for the same vehicle overwrite one file.
				File file = new File(documentDir, Pvo2Application.instance.getString(R.string.permission_explanations).concat(".pdf"));
				file.deleteOnExit();

				URL url = new URL(links[1]);
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				try {
					c.connect();
					// Both streams close before disconnect runs in the finally block, and the
					// connection is released even when copying throws.
					try (FileOutputStream fos = new FileOutputStream(file);
							InputStream is = c.getInputStream()) {

						byte[] buffer = new byte[1024];
						int length;
						// read returns -1 at end of stream, which ends the copy; each chunk of up
						// to 1024 bytes is written as soon as it is read.
						while ((length = is.read(buffer)) > 0) {
							fos.write(buffer, 0, length);
						}
					}
				} finally {
					c.disconnect();
				}
				// The authority must match a FileProvider declared for this package; otherwise
				// getUriForFile throws and the catch below leaves the result null.
				fileUri = FileProvider.getUriForFile(Pvo2Application.instance, Pvo2Application.instance.getApplicationContext().getPackageName() + ".fileprovider", file);
			} catch (Exception e) {
				// failed to download
			}
			return fileUri;
		}

		protected void onDocumentDownloaded(Uri uri) {
			// If the view has been collected in the meantime, the result is dropped.
			StockSheetView view = viewRef.get();
			if (view != null) {
				view.showDocument(uri);
			}
		}
	}
}
