/*
 * Lets the user pick a vehicle's period from a list of radio options under a make, model and
 * version headline. Periods come from the FiltersVersion list passed in the arguments, one option
 * per filter; if that list is null or empty they are fetched through PeriodPresenter, which calls
 * back showPeriods or showLoading. Clicking an option stores the period and the matching filter's
 * fiscal horsepower on the vehicle, then hands control to the host IdentificationListener. The
 * host activity must implement that listener or attaching throws.
 */
package tradein.period;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import app.binding.RadioProgressBinding;
import app.data.DataRepository;
import app.util.ListUtils;

import java.util.StringJoiner;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import contracts.IdentificationListener;
import contracts.ScreenContract;

import javax.inject.Inject;

/**
 * Fragment to choose period of the vehicle.
 */
public class PeriodFragment extends BaseFragmentWithPresenter implements PeriodView, ScreenContract {

    /**
     * Set through the application's injection in onCreate and handed to the presenter built by
     * createPresenter.
     */
    @Inject
    protected DataRepository periodRepository;

    private RadioProgressBinding binding;

    private IdentificationListener listener;
    private VehicleEdit vehicle;
    private List filters;

    public PeriodFragment() { }

    /**
     * The filters list is cast to ArrayList for the bundle, so callers must pass an ArrayList or
     * null.
     */
    public static PeriodFragment newInstance(VehicleEdit vehicle, List filters) {
        PeriodFragment fragment = new PeriodFragment();

        Bundle params = new Bundle();
        params.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
        params.putParcelableArrayList("tradeInVehicleArgs.filters", (ArrayList) filters);
        fragment.setArguments(params);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so periodRepository is already assigned by the
        // time the base class's creation logic runs.
        Pvo2Application.instance.getRepository().injectPeriodFragment(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            vehicle = getArguments().getParcelable("tradeInVehicleArgs.vehicle");
            filters = getArguments().getParcelableArrayList("tradeInVehicleArgs.filters");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IdentificationListener) {
            listener = (IdentificationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IdentificationListener) {
            listener = (IdentificationListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadioProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a vehicle the view is left as inflated and nothing is loaded.
        if (vehicle != null) {
            String make = vehicle.getMake() != null ? vehicle.getMake().getLabel() : "";
            String model = vehicle.getSubModel() != null ? vehicle.getSubModel().getLabel() : "";
            String version = vehicle.getVersion() != null ? vehicle.getVersion().getLabel() : "";
            // Missing parts become empty strings but are still joined, so make "A", no sub-model
            // and version "V" give "A  V" with two spaces.
            StringJoiner messageModel = new StringJoiner(" ");
            messageModel.add(make).add(model).add(version);
            binding.messageText.setText(messageModel.toString());

            // Shows the progress bar and hides the options until periods arrive.
            toggleEmptyView(true);
            if (!ListUtils.isNotEmpty(filters)) {
                // The version index is only available when hosted by IdentificationActivity;
                // elsewhere null is passed as the presenter's category.
                Integer versionIndex = getActivity() instanceof IdentificationActivity ? ((IdentificationActivity) getActivity()).getVersionIndex() : null;
                ((PeriodPresenter) presenter).fetchPeriods(vehicle, versionIndex);
            } else {
                showPeriods((List<Period>) filters.stream().map(filter -> periodOf((FiltersVersion) filter)).collect(Collectors.toList()));
            }
        }
    }

    @Override
    protected PeriodPresenter createPresenter() {
        return new PeriodPresenter(this, periodRepository);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void toggleEmptyView(boolean isVisible) {
        int progressVisibility = isVisible ? View.VISIBLE : View.GONE;
        int formVisibility = isVisible ? View.GONE : View.VISIBLE;
        toggleEmptyView(progressVisibility, formVisibility);
    }

    /**
     * The first argument is the progress bar's visibility constant, not a boolean.
     */
    private void toggleEmptyView(int isVisible, int formVisibility) {
        binding.progressBar.setVisibility(isVisible);
        binding.optionsGroup.setVisibility(formVisibility);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (listener != null) {
                    listener.goToStep(IdentificationStep.PERIOD, vehicle, false, null);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPeriods(List<Period> periods) {
        // Clears previous options so repeated calls replace the list rather than appending to it.
        binding.optionsGroup.clearCheck();
        binding.optionsGroup.removeAllViews();

        for (Period period : periods) {
            // Inflated with a null parent, so the layout params are set explicitly on the next
            // line.
            RadioButton view = (RadioButton) LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.item_radio_option, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Format period's start and end date to string
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, Pvo2Application.getCurrentLocale());
            // Start and end dates are handed to Date as milliseconds since the epoch.
            String start = format.format(new Date(period.getStartDate()));
            String end = format.format(new Date(period.getEndDate()));
            view.setText(getString(R.string.period, start, end));

            // Removes the radio circle so each option shows only its text.
            view.setButtonDrawable(null);
            view.setOnClickListener(v -> onPeriodClicked(period, v));

            binding.optionsGroup.addView(view);
        }

        toggleEmptyView(false);
    }

    /**
     * Looks up the first filter with the same period id; horsepower stays null when no filter
     * matches or that filter has no engine. goToStep then gets true here, while home and back pass
     * false.
     */
    private void onPeriodClicked(Period period, View view) {
        vehicle.setPeriod(period);
        Integer horsepower = (Integer) (filters.stream()
                .filter(new PeriodFilter(period))
                .findFirst().map(filter -> horsepowerOf((FiltersVersion) filter))).orElse(null);
        vehicle.setFiscalHorsepower(horsepower);
        listener.goToStep(IdentificationStep.PERIOD, vehicle, true, null);
    }

    @Override
    public void showLoading(boolean status) {
        toggleEmptyView(status);
    }

    public static Integer horsepowerOf(FiltersVersion filtersVersion) {
        return engineHorsepower(filtersVersion);
    }

    public static Period periodOf(FiltersVersion filters) {
        return copyPeriod(filters);
    }

    public static boolean matchesPeriod(Period period, FiltersVersion filters) {
        return isSamePeriod(period, filters);
    }

    private static Period copyPeriod(FiltersVersion filters) {
        return new Period(filters.getPeriod().getId(), filters.getPeriod().getStartDate(), filters.getPeriod().getEndDate());
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.goToStep(IdentificationStep.PERIOD, vehicle, false, null);
        }
    }

    private static boolean isSamePeriod(Period period, FiltersVersion it) {
        // Periods are matched by id only; start and end dates are not compared.
        return it.getPeriod().getId() == period.getId();
    }

    private static Integer engineHorsepower(FiltersVersion filtersVersion) {
        return filtersVersion.getEngine() != null ? filtersVersion.getEngine().getFiscalHorsepower() : null;
    }

}
