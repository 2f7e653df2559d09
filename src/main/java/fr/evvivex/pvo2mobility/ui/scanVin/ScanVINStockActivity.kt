/*
 * Scans a vehicle VIN with the back camera and looks it up in stock. Once permissions are granted,
 * a text recognizer feeds a VIN-mode PlateScanner. On a reading, the callback stops the camera,
 * writes the text into the filter and asks the presenter to search. With exactly one match the
 * activity opens that vehicle's sheet; with several it returns the filter to the caller; with none
 * it shows a toast and scanning restarts. onResume and onPause start and stop the preview, and
 * onDestroy releases the camera.
 */
package fr.evvivex.pvo2mobility.ui.scanVin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import camera.CameraSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.data.DataRepository
import app.data.SessionManager
import app.binding.CameraPreviewBinding
import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.data.app.model.VehicleList
import fr.evvivex.pvo2mobility.data.app.model.filter.Filter
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity
import java.io.IOException
import javax.inject.Inject
import com.google.android.gms.vision.text.TextRecognizer
import plate.recognition.PlateScanner
import plate.recognition.ScanType
import scanvin.VinScanPresenter
import scanvin.VinScanView
import app.util.Haptics
import app.util.MessageHelper

class ScanVINStockActivity :
    BaseActivityWithPresenter<VinScanPresenter>(),
    VinScanView
{
    @Inject lateinit var dataProvider: DataRepository
    @Inject lateinit var mSessionManager: SessionManager

    private lateinit var binding: CameraPreviewBinding
    private var camera: CameraSource? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var filter: Filter? = null
    // Request code passed to the Play services error dialog.
    private val REQUEST_CODE = 9001
    private var barcodeScanner: PlateScanner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Pvo2Application.instance.repository.injectScanVinStock(this)
        mSessionManager.trackPageDisplay("scanvin", "scanvin", "scanvin")
        super.onCreate(savedInstanceState)

        binding = CameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null, in which case the scanned text is not stored and the search receives null.
        filter = intent.getParcelableExtra("stock.list.filter")

        // The camera is set up once the permissions are granted
        checkRights(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            createCamera()
            // Set only after permission is granted. Until then, onTouchEvent falls through to the
            // default handling.
            scaleDetector = ScaleGestureDetector(this, ScaleListener())
            checkPlayServicesAndStart()
        }
    }

    private fun createCamera() {
        val detector = TextRecognizer.Builder(this)
            .build()

        val scanner = PlateScanner(ScanType.VIN) { barcodeValue ->
            runOnUiThread {
                Haptics.vibrate(200)
                // Stopping the camera keeps further frames from being read while the search is in
                // flight.
                camera?.stop()

                filter?.textCriterion = barcodeValue as String
                showProgressDialog(R.string.vincode_search)

                presenter.search(filter)
            }
        }
        barcodeScanner = scanner
        detector.setProcessor(scanner)

        camera = CameraSource.Builder(this, detector)
            .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(15.0f)
            .setFlashMode(null)
            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            .build()
    }

    override fun onVinStocksLoaded(stocks: List<VehicleList>?) {
        hideProgressDialog()
        // Exactly one match opens its preparation sheet. The same intent is also set as this
        // activity's result before it finishes.
        if (stocks != null && stocks.size == 1) {
            val intent = Intent(this@ScanVINStockActivity, PreparationSheetActivity::class.java)
            intent.putExtra("vehicle.id", stocks.first().id)
            intent.putExtra("activity.refresh", true)
            setResult(Activity.RESULT_OK, intent)
            startActivity(intent)
            finish()

        } else if (stocks != null && stocks.size > 1) {
            val intent = Intent()
            intent.putExtra("preparation.list.filter", filter)
            setResult(Activity.RESULT_OK, intent)
            finish()

        } else {
            // No match, a null list or an empty list: the toast includes the text that was
            // searched.
            MessageHelper.showToastText(resources.getString(R.string.vincode_not_found, filter?.textCriterion))

            // Restarts the preview stopped in the detection callback and clears the scanner's done
            // flag, so another VIN can be read.
            checkPlayServicesAndStart()
            barcodeScanner?.setDone(false)
        }
    }

    // A failed search resumes scanning the same way a search with no match does.
    override fun onLoadError(loadError: Boolean) {
        hideProgressDialog()
        checkPlayServicesAndStart()
        barcodeScanner?.setDone(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = scaleDetector?.onTouchEvent(event) ?: false
        return handled || super.onTouchEvent(event)
    }

    // Missing Play services only shows a dialog; the camera start is still attempted. Before
    // permissions are granted the camera is null and nothing starts.
    private fun checkPlayServicesAndStart() {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (code != ConnectionResult.SUCCESS) {
            // getErrorDialog can return null, hence the safe call.
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, REQUEST_CODE)
            dlg?.show()
        }

        camera?.let {
            try {
                binding.cameraPreview.start(it)
            } catch (e: IOException) {
                MessageHelper.showSnackbarRes(R.string.alert_camera_can_not_be_started)
                camera?.release()
                camera = null
            }
        }
    }

    override fun newPresenter(): VinScanPresenter {
        return VinScanPresenter(this, dataProvider)
    }

    public override fun onDestroy() {
        camera?.release()
        // Cleared so that any later call finds no camera.
        camera = null
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        checkPlayServicesAndStart()
    }

    public override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }

    // Applies zoom once, when a pinch ends.
    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Returning false leaves the detector's reference span at the start of the gesture. The
         * final scaleFactor is therefore the ratio over the whole pinch, for example 300 px / 200
         * px = 1.5.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }

        /**
         * Returning true lets the detector keep tracking the gesture.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            camera?.doZoom(detector.scaleFactor)
        }
    }

    // Mirrors onVinStocksLoaded, except that a single match opens the stock sheet and several
    // matches are returned under "stock.list.filter".
    override fun onStocksLoaded(stocks: List<VehicleList>?) {
        hideProgressDialog()
        if (stocks != null && stocks.size == 1) {
            val intent = Intent(this@ScanVINStockActivity, StockSheetActivity::class.java)
            intent.putExtra("vehicle.id", stocks.first().id)
            intent.putExtra("activity.refresh", true)
            setResult(Activity.RESULT_OK, intent)
            startActivity(intent)
            finish()

        } else if (stocks != null && stocks.size > 1) {
            val intent = Intent()
            intent.putExtra("stock.list.filter", filter)
            setResult(Activity.RESULT_OK, intent)
            finish()

        } else {
            MessageHelper.showToastText(resources.getString(R.string.vincode_not_found, filter?.textCriterion))
            checkPlayServicesAndStart()
            barcodeScanner?.setDone(false)
        }
    }
}
