/*
 * Each CustomerTitle passed to accept goes to the static CustomerSheetFragment.fillTitleLabel,
 * together with the fragment captured at construction.
 */
package app.ui.customer;

import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;

import java.util.function.Consumer;

public final class CustomerTitleConsumer implements Consumer<CustomerTitle> {
    public final CustomerSheetFragment service;

    public CustomerTitleConsumer(CustomerSheetFragment service) {
        this.service = service;
    }

    @Override
    public final void accept(CustomerTitle customerTitle) {
        CustomerSheetFragment.fillTitleLabel(service, customerTitle);
    }
}
