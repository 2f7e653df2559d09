package contracts;

/**
 * A step of the vehicle identification: its host hands it the back key, and the step decides
 * where back leads.
 */
public interface ScreenContract {

    void onBackPressed();
}
