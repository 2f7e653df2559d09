package fr.evvivex.pvo2mobility.ui.receive.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.share.ReceiveShareView;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.ui.receive.ReceiveSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a received vehicle's documents: the server's PDF, downloaded and handed on. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveSharePresenterTest {

    private Uri shared;
    private boolean answered;

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void theChosenDocumentIsDownloadedAndOffered() throws Exception {
        ReceiveSharePresenter presenter = new ReceiveSharePresenter(new ReceiveShareView() {
            public void shareFile(Uri uri) { shared = uri; answered = true; }
            public void handleLoadError(boolean showGlobalError) { answered = true; }
        }, ReceiveSession.loggedIn().repository);

        presenter.shareVehicle("1004", true, false);
        ReceiveSession.idleUntil(() -> answered);

        assertNotNull(shared);
        File pdf = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "documents/1004/" + shared.getLastPathSegment());
        try (InputStream in = new FileInputStream(pdf)) {
            assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
        }
    }
}
