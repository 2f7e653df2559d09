/*
 * Full-screen camera screen that takes one photo, writes it to the file named by the caller's
 * output URI and returns RESULT_OK. Caller extras set the title, the label over the preview and an
 * optional template overlay, which is tinted when a color is given. The flashMode field is pushed
 * into the camera view and mirrored in a button's look on each toggle. The camera view is opened
 * in onResume, closed in onPause and destroyed in onDestroy, so it is held only while the screen
 * is in the foreground.
 */
package fr.evvivex.pvo2mobility.ui.common.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash

import app.binding.CameraBinding
import app.data.SessionManager
import app.util.TintBuilder

import fr.evvivex.pvo2mobility.Pvo2Application
import fr.evvivex.pvo2mobility.R
import fr.evvivex.pvo2mobility.ui.base.BaseActivity

import java.io.File

import javax.inject.Inject

class CameraActivity : BaseActivity() {

    @Inject
    lateinit var mSessionManager: SessionManager
    private lateinit var binding: CameraBinding

    /**
     * Starts OFF, and onCreate pushes it to the camera view so the preview and the field agree
     * from the start.
     */
    private var flashMode = Flash.OFF

    /**
     * Flips flashMode and restyles galleryButton to match; for example, going from OFF to ON gives
     * the filled blue oval with the cross icon.
     */
    private fun toggleFlash(view: View) {
        if (Flash.OFF == this.flashMode) {
            this.flashMode = Flash.ON
            this.binding.galleryButton?.setBackgroundResource(R.drawable.background_oval_blue)
            this.binding.galleryButton?.setImageResource(R.drawable.ic_camera_cross)
        } else {
            this.flashMode = Flash.OFF
            this.binding.galleryButton?.setBackgroundResource(R.drawable.background_oval_border_blue)
            this.binding.galleryButton?.setImageResource(R.drawable.ic_flash)
        }

        // Applied last, so the camera always receives the state just chosen.
        binding .cameraView.setFlash(this.flashMode)
    }

    private fun takePicture(view: View) {
        binding.cameraView.takePicture()
    }

    private fun showTemplate() {
        // -1 stands for an absent extra; with no template nothing below runs, and the badge,
        // overlay and thumbnail keep their layout visibility.
        var templateResource = intent.getIntExtra("photo.path.template", -1)
        if (templateResource != -1) {

            var templateColor = intent.getIntExtra("photo.path.template.color", -1)
            // With a color, the template drawable is tinted; with only a template (the color extra
            // missing), it is shown untinted.
            if (templateColor != -1) {
                binding.badge.setImageDrawable(
                    TintBuilder.create(this)
                        .withColor(templateColor)
                        .withDrawable(templateResource)
                        .tint()
                        .getTintedDrawable()
                )

            } else {
                binding.badge.setImageDrawable(ContextCompat.getDrawable(this, templateResource))
            }

            binding.badge.visibility = View.VISIBLE

            binding.overlayImage.visibility = View.VISIBLE

            binding.thumbnail.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection must come before the tracking call, because mSessionManager is lateinit and
        // reading it earlier throws.
        Pvo2Application.instance.repository.injectCamera(this)

        this.mSessionManager.trackPageDisplay(
            "camera",
            "camera",
            "camera"
        )

        super.onCreate(savedInstanceState)
        intent.getStringExtra("photo.path.title")?.let { title  ->
            this.title = title
        }


        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        this.binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view to take is named over the preview too.
        this.binding.label.text = intent.getStringExtra("photo.path.title")

        // Here galleryButton toggles flash, while flashButton below triggers the shot.
        this.binding.galleryButton?.setOnClickListener { toggleFlash(it) }

        this.binding.cameraView.setFlash(flashMode)
        this.binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Without an output URI nothing is written, yet the result below is still
                // RESULT_OK; the URI's path is used directly as a local file path.
                val outputUri = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                outputUri?.let { uri ->
                    // An existing file of that name is overwritten.
                    File(uri.path).writeBytes(result.data)
                }

                // Return with RESULT_OK
                val data = Intent()
                // The result Intent carries no data, so callers read the photo from the URI they
                // passed in.
                setResult(Activity.RESULT_OK, data)
                finish()
                onBackPressed()
            }
        })

        this.binding.flashButton?.setOnClickListener { takePicture(it) }

        // Runs after the binding is inflated, because it writes to badge, overlayImage and
        // thumbnail.
        showTemplate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera view for good; nothing reopens it after this.
        this.binding.cameraView.destroy()
    }

    override fun onPause() {
        // Closing here and opening in onResume keep the camera held only while the screen is in
        // the foreground.
        this.binding.cameraView.close()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.binding.cameraView.open()
    }


    /**
     * Only the layout-ID overload is overridden; it uses the base class's variant without a menu
     * drawer and lets content lay out behind the status bar.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentViewWithoutMenuDrawer(layoutResID)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    }
}
