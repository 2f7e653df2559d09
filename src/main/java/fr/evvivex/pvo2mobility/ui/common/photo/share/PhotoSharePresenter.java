package fr.evvivex.pvo2mobility.ui.common.photo.share;

import android.os.AsyncTask;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.ShareType;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ShareResponseDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.DataRepository;

import java.util.Collection;
import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.photo.adapter.PhotoListener;
import app.photo.adapter.PhotoShareMapper;

import app.util.ImageUtils;

/**
 * Shares photos of a vehicle. It first makes the share call to the repository, then turns the
 * selected photos' URLs into share URIs in the background.
 */
public class PhotoSharePresenter extends BaseActivityPresenter {

    private final DataRepository repository;


    PhotoSharePresenter(PhotoListener view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    /**
     * Gets URL to load share HD version of the photo.
     *
     * @param photo the photo
     * @return the HD URL of the photo
     */
    public static String getHdUrl(Photo photo) {
        return extractHdUrl(photo);
    }

    /**
     * Share some photos of one vehicle
     *
     * @param vehicle        the vehicle
     * @param selectedPhotos the photos to share
     */
    public void shareVehiclePhotos(Vehicle vehicle, List selectedPhotos) {
        // The subscription is handed to the presenter. Photos are sent only after the share call
        // succeeds, and the response is not used.
        addSubscription(repository.shareVehicle(vehicle, ShareType.PHOTOS)
                .subscribe(shareResponse -> onShareSucceeded(selectedPhotos, shareResponse),
                        error -> onShareFailed(error)));
    }

    /**
     * Called if share operation succeed
     *
     * @param selectedPhotos photos to be shared
     * @param shareResponse  response of the share operation
     */
    private void onShareSucceeded(List selectedPhotos, ShareResponseDto shareResponse) {
        shareFiles(selectedPhotos);
    }

    /**
     * Called if share operation fails
     *
     * @param error the failure
     */
    private void onShareFailed(Throwable error) {
        ((PhotoListener) view).handleLoadResult(false);
    }

    /**
     * Kicks off the share process
     *
     * @param selectedPhotos photos to be shared
     */
    private void shareFiles(List selectedPhotos) {
        // Maps each selected photo to a URL, keeping selection order.
        List hdUrlList = (List) selectedPhotos.stream()
                .map(new PhotoShareMapper())
                .collect(Collectors.toList());

        // Converted to an array for the task's varargs execute.
        String[] urls = (String[]) hdUrlList.toArray(new String[hdUrlList.size()]);
        // An AsyncTask runs only once, so each share creates a new task.
        new ShareFilesTask((PhotoListener) view).execute(urls);
    }

    /**
     * Gets URL to load share HD version of the photo.
     *
     * @param photo the photo
     * @return the HD URL of the photo
     */
    private static String extractHdUrl(Photo photo) {
        return photo.getUrl().getHd();
    }

    /**
     * Task that turns the photo URLs into the list of URIs to share
     *
     */
    private static class ShareFilesTask extends AsyncTask<String, String, List> {

        /**
         * A weak reference, so a pending task does not keep a closed screen alive.
         */
        private WeakReference viewRef;

        ShareFilesTask(PhotoListener view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Runs off the main thread and produces one URI per URL, in the same order.
         */
        protected List loadFiles(String... photoUrls) {
            List fileUris = new ArrayList();
            for (String url : photoUrls) {
                fileUris.add(ImageUtils.createShareUri(url, Pvo2Application.instance.getApplicationContext()));
            }
            return fileUris;
        }

        protected void deliver(List shareUris) {
            PhotoListener listener = (PhotoListener) viewRef.get();
            // the screen may be gone by the time the files are ready
            if (listener != null) {
                listener.onPhotosShared(shareUris);
            }
        }

        @Override
        protected List doInBackground(String... photoUrls) {
            return loadFiles(photoUrls);
        }

        /**
         * Runs on the main thread, where the listener can update the UI.
         */
        @Override
        protected void onPostExecute(List shareUris) {
            deliver(shareUris);
        }
    }
}
