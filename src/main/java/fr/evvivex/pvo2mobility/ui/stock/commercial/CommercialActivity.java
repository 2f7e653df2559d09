/*
 * Shows the commercial activity history of one vehicle. onCreate injects dependencies, reads the
 * vehicle from the intent extra, puts a trade-in vehicle fragment in the container, builds the
 * history list and asks the presenter to load the history. The presenter calls back showHistory
 * with the entries, or handleLoadError when loading fails. If the intent carries no vehicle,
 * nothing is set up and nothing is loaded.
 */
package fr.evvivex.pvo2mobility.ui.stock.commercial;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataRepository;
import app.data.SessionManager;
import app.binding.ListProgressBinding;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import ui.tradein.vehicle.TradeInVehicleFragment;

import views.CommercialView;

import java.util.List;

import javax.inject.Inject;

public class CommercialActivity extends BaseActivityWithPresenter<CommercialActivityPresenter> implements CommercialView {

    private CommercialHistoryAdapter adapter;
    private Vehicle vehicle;
    private ListProgressBinding binding;

    @Inject
    SessionManager tracker;

    @Inject
    DataRepository repository;

    /**
     * This must run before any showHistory callback, because that callback uses the adapter
     * created here. When the vehicle has no site, the adapter gets a null currency code, so prices
     * are formatted without one.
     */
    private void setupHistoryView(Vehicle vehicle) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container,
                TradeInVehicleFragment.newInstance(vehicle, false, false));
        transaction.commit();

        adapter = new CommercialHistoryAdapter(
                this,
                vehicle.getId(),
                vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void showHistory(List<CommercialHistory> history) {
        adapter.setItems(history);
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    protected CommercialActivityPresenter newPresenter() {
        return new CommercialActivityPresenter(this, repository);
    }

    @Override
    public void loadActivity() {
        if (vehicle != null) {
            presenter.loadHistory(vehicle.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come first. The tracker is used on the next line, and newPresenter
        // passes the repository, which stays null until it is injected.
        Pvo2Application.instance.getRepository().injectCommercial(this);

        this.tracker.trackPageDisplay("stock_commercial", "stock/commercial", "stock");
        super.onCreate(savedInstanceState);

        binding = ListProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without this extra, the adapter is never created and loadActivity is not called.
        // loadActivity also checks the field again, so it does nothing while vehicle is null.
        vehicle = getIntent().getParcelableExtra("vehicle.details");
        if (vehicle != null) {
            setupHistoryView(vehicle);
            // The progress bar stays visible until showHistory or handleLoadError hides it.
            binding.progress.setVisibility(View.VISIBLE);
            loadActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void handleLoadError(boolean showLoadError) {

        // A false flag hides the progress bar only when the list shows no rows. The presenter in
        // this package always passes true, which opens the load-error screen.
        if (showLoadError) {
            startLoadErrorActivity();
        } else if (binding.recycler.getChildCount() == 0) {
            binding.progress.setVisibility(View.GONE);
        }
    }
}
