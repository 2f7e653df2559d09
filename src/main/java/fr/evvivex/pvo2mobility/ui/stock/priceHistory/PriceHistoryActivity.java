/*
 * Shows a vehicle's price history in a list. onCreate injects dependencies, logs the page and
 * calls loadActivity. When the "vehicle.id" extra is present, loadActivity builds the adapter with
 * the "currency.code" extra, shows the progress bar and asks the presenter for the history. The
 * presenter answers through showPriceHistory, which fills the adapter, or through loadFailed.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceHistory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListProgressBinding;
import app.data.DataRepository;
import app.data.SessionManager;

import history.PriceHistoryAdapter;
import history.PriceHistoryView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import java.util.List;
import javax.inject.Inject;

public class PriceHistoryActivity extends BaseActivityWithPresenter<PriceHistoryPresenter> implements PriceHistoryView {

    @Inject
    DataRepository service;
    @Inject
    SessionManager tracker;

    private ListProgressBinding binding;
    private PriceHistoryAdapter adapter;

    @Override
    protected PriceHistoryPresenter newPresenter() {
        return new PriceHistoryPresenter(this, service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the tracker call on the next line uses an injected field.
        Pvo2Application.instance.getRepository().injectPriceHistory(this);
        tracker.trackPageDisplay("stock_pricehistory", "stock/pricehistory", "stock");
        super.onCreate(savedInstanceState);
        binding = ListProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    private void setupList(String currencyCode) {
        adapter = new PriceHistoryAdapter(currencyCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void loadActivity() {
        String vehicleId = getIntent().getStringExtra("vehicle.id");
        String currencyCode = getIntent().getStringExtra("currency.code");
        // Without an id, no adapter is set up and nothing is requested.
        if (vehicleId != null) {
            setupList(currencyCode);
            binding.progress.setVisibility(View.VISIBLE);
            presenter.loadHistory(vehicleId);
        }
    }

    @Override
    public void loadFailed(boolean showMessage) {
        if (showMessage) {
            startLoadErrorActivity();
        } else {
            // The progress bar is hidden only when the list has no rows yet; otherwise it is left
            // as it is.
            if (binding.recycler.getChildCount() == 0) {
                binding.progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPriceHistory(List<PriceHistory> prices) {
        // The adapter exists here because loadActivity creates it before the request, and its
        // currency code, possibly null, was fixed at that point.
        adapter.setItems(prices);
        binding.progress.setVisibility(View.GONE);
    }
}
