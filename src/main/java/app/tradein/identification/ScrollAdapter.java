package app.tradein.identification;

/**
 * A list of the make and model step that scrolls to a row and highlights it as the choice.
 */
public interface ScrollAdapter {

    void selectPosition(int position);
}
