package fr.evvivex.pvo2mobility.ui.preparation.sheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.DataRepository;
import app.data.SessionManager;
import app.util.MessageHelper;
import app.util.VehicleFormat;
import app.util.WorkshopSteps;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopActionEnum;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopState;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The preparation sheet of the vehicle given in "vehicle.id": the workshop steps it is at, as
 * WorkshopSteps selects and checks them, each with the action that moves it on. After an action
 * the sheet shows the steps of the vehicle the server returns, and the caller is told to refresh
 * through "activity.refresh".
 */
public class PreparationSheetActivity extends BaseActivityWithPresenter<PreparationSheetPresenter> implements PreparationSheetView {

    @Inject
    DataRepository dataProvider;
    @Inject
    SessionManager sessionManager;
    private Vehicle vehicle;

    /**
     * The action of a shown step. Mechanical, body and esthetic work go entry, start, end by the
     * step's state; the photo step has its entry and then PHOTO, which moves it on; administrative
     * entry and exhibition have one action each. Null for any other step.
     */
    public static WorkShopActionEnum actionFor(final Context context, final BeforeSalePathSteps step) {
        switch (WorkShopType.get(step.getType(), context)) {
            case ADMIN_ENTRY:
                return WorkShopActionEnum.ADMINISTRATIVE_ENTRY;
            case EXHIBITION:
                return WorkShopActionEnum.EXHIBITION;
            case TAKE_PRESENTATION_PICTURE:
                return WorkShopState.UNSTARTED_ENTRY.name().equals(step.getState()) ? WorkShopActionEnum.PHOTO_ENTRY : WorkShopActionEnum.PHOTO;
            case MECHANICAL_PREPARATION:
                return actionByState(step, WorkShopActionEnum.MECHANICAL_ENTRY, WorkShopActionEnum.MECHANICAL_START, WorkShopActionEnum.MECHANICAL_END);
            case BODY_PREPARATION:
                return actionByState(step, WorkShopActionEnum.BODY_ENTRY, WorkShopActionEnum.BODY_START, WorkShopActionEnum.BODY_END);
            case ESTHETIC_PREPARATION:
                return actionByState(step, WorkShopActionEnum.ESTHETIC_ENTRY, WorkShopActionEnum.ESTHETIC_START, WorkShopActionEnum.ESTHETIC_END);
            default:
                return null;
        }
    }

    private static WorkShopActionEnum actionByState(final BeforeSalePathSteps step, final WorkShopActionEnum entry,
                                                    final WorkShopActionEnum start, final WorkShopActionEnum end) {
        switch (WorkShopState.valueOf(step.getState())) {
            case UNSTARTED_ENTRY:
                return entry;
            case UNSTARTED:
                return start;
            case STARTED:
                return end;
            default:
                return null;
        }
    }

    private void runAction(final WorkShopActionEnum action) {
        showProgressDialog(R.string.loading_wait);
        presenter.sendAction(vehicle, action);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes first: the session manager is used on the next line and newPresenter
        // reads dataProvider.
        Pvo2Application.instance.getRepository().injectPreparationSheet(this);
        sessionManager.trackPageDisplay("preparation_sheet", "preparation/sheet", "preparation");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparation_sheet);
        setTitle(R.string.preparation_sheet_title);
        // Opening from a notification marks that notification as read.
        if (getIntent().getStringExtra("notification.id") != null) {
            setNotificationRead(dataProvider, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }
        loadActivity();
    }

    @Override
    public void loadActivity() {
        showProgressDialog(R.string.activity_stock_detail_load_progress_message);
        presenter.loadVehicle(getIntent().getStringExtra("vehicle.id"));
    }

    @Override
    protected PreparationSheetPresenter newPresenter() {
        return new PreparationSheetPresenter(this, dataProvider);
    }

    @Override
    public void showVehicle(final Vehicle vehicle) {
        this.vehicle = vehicle;
        hideProgressDialog();
        ((TextView) findViewById(R.id.preparation_sheet_vehicle)).setText(VehicleFormat.makeAndSubmodelText(vehicle));
        ((TextView) findViewById(R.id.preparation_sheet_plate)).setText(VehicleFormat.plateNumberText(vehicle));
        ((TextView) findViewById(R.id.preparation_sheet_site)).setText(VehicleFormat.siteLabelText(vehicle));
        final LinearLayout stepsLayout = findViewById(R.id.preparation_sheet_steps);
        stepsLayout.removeAllViews();
        // Null when no step is to be run now, or when the user lacks the rights for it.
        final List<BeforeSalePathSteps> steps = WorkshopSteps.selectVisibleSteps(vehicle, this, sessionManager);
        if (steps != null) {
            for (final BeforeSalePathSteps step : steps) {
                final WorkShopActionEnum action = actionFor(this, step);
                if (action != null) {
                    final Button button = new Button(this);
                    button.setText(action.getRessource());
                    button.setOnClickListener(view -> runAction(action));
                    stepsLayout.addView(button);
                }
            }
        }
        findViewById(R.id.preparation_sheet_empty).setVisibility(stepsLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActionDone() {
        final Intent result = new Intent();
        result.putExtra("activity.refresh", true);
        setResult(RESULT_OK, result);
    }

    @Override
    public void onLoadError(final boolean shouldNotLog) {
        hideProgressDialog();
        MessageHelper.showToast(R.string.network_error);
    }
}
