package offer.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import app.data.ChatManager;
import app.data.DataRepository;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;
import fr.evvivex.pvo2mobility.data.database.model.UserDb;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offer sheet's chat: the comments of an offer under way, and one sent read back. */
@RunWith(RobolectricTestRunner.class)
public class TorraLioPresenterTest {

    /** Each test's application sets its CrashHandler as the default; a chain across tests would loop. */
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Inject
    DataRepository repository;
    @Inject
    ChatManager chat;

    private Offer offer;
    private final List<ValidationComment> comments = new ArrayList<>();
    private boolean failed;

    private final TorraLioView view = new TorraLioView() {
        public void showComments(List<ValidationComment> list) { comments.addAll(list); }
        public void showComment(ValidationComment comment) { comments.add(comment); }
        public void showOffer(Offer loaded) { offer = loaded; }
        public void onOfferUpdated() { }
        public void onLoadResult(boolean loadError) { failed = true; }
    };

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start(8089);
    }

    @Before
    public void resetBackend() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        BackendStandIn.reset();
    }

    private List<String> messages() {
        List<String> messages = new ArrayList<>();
        comments.forEach(comment -> messages.add(comment.getUserName() + ": " + comment.getMessage()));
        return messages;
    }

    @Test
    public void aCommentSentOnAnOfferUnderWayIsReadBack() {
        LoginTest.logIn("seller", "seller123");
        ((Pvo2Application) ApplicationProvider.getApplicationContext()).getRepository().inject(this);
        // The users (the offers' sellers) come with the session.
        LoginTest.await(() -> SugarRecord.count(UserDb.class) > 0);
        TorraLioPresenter presenter = new TorraLioPresenter(view, repository, chat);
        presenter.loadOffer("101");
        LoginTest.await(() -> offer != null);
        presenter.loadComments(offer);
        LoginTest.await(() -> !comments.isEmpty() || failed);
        assertEquals(List.of("Sophie Marchand: Client pressé, merci de valider rapidement."), messages());

        presenter.sendMessage(offer, "Le client accepte 8 800 €.");
        LoginTest.await(() -> comments.size() == 2 || failed);
        assertFalse(failed);
        assertEquals("Sophie Marchand: Le client accepte 8 800 €.", messages().get(1));
        presenter.unsubscribe();
    }
}
