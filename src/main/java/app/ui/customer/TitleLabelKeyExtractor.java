package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;

import java.util.function.Function;

/**
 * Sort key of the customer form's title spinners: the label a title shows.
 */
final class TitleLabelKeyExtractor implements Function<CustomerTitle, String> {
    @Override
    public String apply(CustomerTitle customerTitle) {
        return customerTitle.toString();
    }
}
