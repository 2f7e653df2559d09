/*
 * Hosts the bidding screen. After its own injection it logs a page display and reads the vehicle
 * and a new-bidding flag from the intent. On a first creation it stacks a vehicle header above a
 * detail pane. The detail pane is a BiddingFragment when the flag is set, otherwise an
 * EstimateBiddingFragment for the vehicle's last estimate bidding.
 */
package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.binding.LinearPairBinding;

import estimate.EstimateBiddingFragment;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import ui.tradein.vehicle.TradeInVehicleFragment;

import javax.inject.Inject;

import app.data.SessionManager;

/**
 * Activity showing the vehicle header with either a new bidding request or the last estimate bidding.
 */
public class BiddingActivity extends BaseActivity implements BiddingFragmentListener
{

    /**
     * Read from the "bidding.new" extra and false when the extra is absent, so a missing extra
     * shows the last estimate bidding.
     */
    private boolean newBidding;

    private Vehicle vehicle;

    @Inject
    SessionManager tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearPairBinding binding = LinearPairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before the next line, which uses tracker; without it tracker would
        // still be null there.
        Pvo2Application.instance.getRepository().injectBidding(this);
        tracker.trackPageDisplay("tradein_bidding", "tradein/bidding", "tradein");
        vehicle = getIntent().getParcelableExtra("vehicle.details");
        newBidding = getIntent().getBooleanExtra("bidding.new", false);

        // With a saved state the FragmentManager restores both panes itself, so adding them again
        // would stack duplicates; without a vehicle no pane is shown at all.
        if (vehicle != null && savedInstanceState == null) {
            showInitialFragments();
        }

        setTitle(R.string.bidding_title);
    }

    private void showInitialFragments() {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.first_frame, TradeInVehicleFragment.newInstance(vehicle, false, false));

        // The panes get a null site id or currency when the vehicle has no site.
        Fragment detailFragment = newBidding ?
                BiddingFragment.newInstance(vehicle.getSite() != null ? vehicle.getSite().getSiteId() : null, vehicle) :
                EstimateBiddingFragment.newInstance(vehicle.getLastEstimateBidding(), vehicle.getSite() != null ?
                        vehicle.getSite().getCurrencyCode() :
                        null);
        fragmentTransaction.replace(R.id.second_frame, detailFragment);
        fragmentTransaction.commit();
    }
}
