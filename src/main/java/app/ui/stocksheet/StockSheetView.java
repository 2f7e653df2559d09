package app.ui.stocksheet;

import android.net.Uri;

import fr.evvivex.pvo2mobility.data.app.model.TestDrive;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import app.vehicle.photo.PhotoListView;
import photo.list.PhotoPathListener;

/**
 * Results arrive through these callbacks. showDocument receives null when the document download
 * failed.
 */
public interface StockSheetView extends PhotoListView, PhotoPathListener {

	void showVehicle(Vehicle vehicle, boolean showDivers);

	void showVehiclePhoto(Vehicle vehicle);

	void showTestDrive(TestDrive testDrive);

	void showPhotoPath(PvoDto photoPath);

	void showMailSent();

	void showDocument(Uri uri);

	/**
	 * true when the vehicle itself could not be loaded.
	 */
	void showError(boolean loadFailed);

}
