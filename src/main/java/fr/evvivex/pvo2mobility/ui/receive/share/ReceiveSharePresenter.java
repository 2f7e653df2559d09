/*
 * Asks DataRepository to share a vehicle with a ShareType derived from two checkbox states. On
 * success it downloads the PDF from the returned URL on a background AsyncTask into the cache
 * directory and hands its FileProvider URI to the view. An error in the share request calls
 * handleLoadError(false), while any error during download delivers a null URI to shareFile. The
 * task holds the view only weakly, so a finished download does not keep the screen alive.
 */
package fr.evvivex.pvo2mobility.ui.receive.share;

import app.share.ReceiveShareView;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ShareType;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ShareResponseDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReceiveSharePresenter extends BaseActivityPresenter<ReceiveShareView> {

    private final DataRepository service;

    ReceiveSharePresenter(ReceiveShareView view, DataRepository service) {
        super(view);
        this.service = service;
    }

    public void shareVehicle(String vehicleId, boolean isFirstSelected, boolean isSecondSelected) {
        // Traced mapping: (false, true) gives REMISEENETAT, (true, false) gives
        // ESTIMATIONARGUSSTOCK, and (true, true) gives REMISEETESTIMATION. (false, false) would
        // also give REMISEENETAT, but the activity only enables sending when a box is checked.
        ShareType shareType = null;

        if (!isFirstSelected) {
            shareType = ShareType.REMISEENETAT;
        } else if (!isSecondSelected) {
            shareType = ShareType.ESTIMATIONARGUSSTOCK;
        } else {
            shareType = ShareType.REMISEETESTIMATION;
        }

        // The share callbacks run on the main thread, so onShareSuccess can start the AsyncTask
        // from there.
        addSubscription(service.shareVehicle(vehicleId, shareType)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(shareResponse -> onShareSuccess(vehicleId, shareResponse), error -> onShareError(error)));
    }

    /**
     * Downloads the shared PDF into the cache directory and hands its content URI to the view.
     *
     */
    private static class PdfDownloadTask extends AsyncTask<String, Integer, Uri> {
        private WeakReference<ReceiveShareView> activityRef;
        PdfDownloadTask(ReceiveShareView activity) {
            activityRef = new WeakReference<>(activity);
        }

        protected Uri downloadPdf(String... input) {

            try {
                // input[0] is the vehicle id and input[1] the download URL, in the order execute
                // passes them, so each vehicle gets its own cache/documents subdirectory.
                File file = new File(Pvo2Application.instance.getCacheDir(), "/documents/" + input[0]);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file.deleteOnExit();

                // The file name comes from the list_file_name string plus ".pdf", so a later
                // download for the same vehicle overwrites the earlier one.
                file = new File(file, Pvo2Application.instance.getString(R.string.list_file_name).concat(".pdf"));
                file.deleteOnExit();

                URL url = new URL(input[1]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                try {
                    c.connect();

                    try (FileOutputStream fos = new FileOutputStream(file);
                         InputStream inputStream = c.getInputStream()) {
                        int len1 = 0;
                        byte[] chunckBytes = new byte[1024];
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len1 = inputStream.read(chunckBytes)) > 0) {
                            fos.write(chunckBytes, 0, len1);
                        }
                    }
                } finally {
                    // The connection is closed in finally even when the copy throws.
                    c.disconnect();
                }

                // The authority is the package name plus ".fileprovider", which must match the
                // FileProvider declared for the app or getUriForFile throws.
                return FileProvider.getUriForFile(Pvo2Application.instance, Pvo2Application.instance.getApplicationContext().getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                // Any failure here, such as a bad URL, an I/O error or a provider mismatch,
                // becomes a null URI that the view reports with a snackbar.
                return null;
            }
        }

        protected void deliverPdf(Uri uri) {
            ReceiveShareView activity = activityRef.get();
            // The screen may have been destroyed while the download was running
            if (activity != null) {
                activity.shareFile(uri);
            }
        }

        @Override
        protected Uri doInBackground(String... strings) {
            String[] vehicleData = strings;
            return downloadPdf(vehicleData);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            deliverPdf(uri);
        }


    }

    // -----------------
    // HTTP
    // -----------------

    private void onShareSuccess(String vehicleId, ShareResponseDto shareResponse) {
        // Argument order matters: downloadPdf reads the vehicle id first and the URL second.
        new PdfDownloadTask(view).execute(vehicleId, shareResponse.getUrl());
    }

    private void onShareError(Throwable error) {
        view.handleLoadError(false);
    }
}
