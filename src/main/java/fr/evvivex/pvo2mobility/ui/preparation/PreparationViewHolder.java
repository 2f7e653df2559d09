/*
 * Binds one vehicle row of the preparation list: a title with badge and search highlighting,
 * version, plate, mileage, entry number, days in stock and site, plus a row of workshop icons.
 * Settings is injected from the application's repository in the constructor and is read only when
 * a vehicle has no path steps. bind first hides every icon. It then either hands each path step to
 * a PreparationHolderConsumer built on this holder, or shows the administrative-entry icon alone
 * for a stock in PR status on a site that has that right.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.SessionManager;
import app.binding.SummaryBinding2;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import java.util.Collection;

import java.util.Locale;

import javax.inject.Inject;

import app.ui.preparation.PreparationHolderConsumer;
import app.util.ListUtils;
import app.util.TextHighlighter;
import app.util.TextUtils2;
import app.util.VehicleFormat;

public class PreparationViewHolder extends BaseViewHolder<VehicleList> 
{
    /**
     * Recreated from itemView on every bind call; showPathSteps and applyTexts rely on bind having
     * set it first.
     */
    private SummaryBinding2 binding;
    @Inject
    SessionManager settings;

    public PreparationViewHolder(View itemView) 
    {
        super(itemView);
        Pvo2Application.instance.getRepository().injectPreparationViewHolder(this);
    }

    private void showPathSteps(BeforeSalePathSteps steps) 
    {
        // Each workshop type owns a pair of icons: the first shows that the step exists, the
        // second is shown only when the step is late. A type without a case leaves both icons
        // hidden, as bind reset them.
        switch(WorkShopType.get(steps.getType(), this.itemView.getContext())) 
        {
            case BODY_PREPARATION:
                this.binding.imageThree.setVisibility(View.VISIBLE);
                this.binding.imageFour.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
                break;
            case ESTHETIC_PREPARATION:
                this.binding.imageFive.setVisibility(View.VISIBLE);
                this.binding.imageSix.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
                break;
            case MECHANICAL_PREPARATION:
                this.binding.imageNine.setVisibility(View.VISIBLE);
                this.binding.imageTen.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
                break;
            case TAKE_PRESENTATION_PICTURE:
                this.binding.imageEleven.setVisibility(View.VISIBLE);
                this.binding.imageTwelve.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
                break;
            case ADMIN_ENTRY:
                this.binding.imageOne.setVisibility(View.VISIBLE);
                this.binding.imageTwo.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
                break;
            case EXHIBITION:
                this.binding.imageSeven.setVisibility(View.VISIBLE);
                this.binding.imageEight.setVisibility(steps.getLate() ? View.VISIBLE : View.GONE);
        }

    }

    private void applyTexts(String search, Locale locale, int color) 
    {
        // Highlighting runs only for a non-empty search, and it runs after bind has set the
        // version and plate texts that it marks.
        if (TextUtils2.isNotEmpty(search)) 
        {
            TextHighlighter.highlightSearchMatch(locale, color, search, this.binding.labelNine);
            TextHighlighter.highlightSearchMatch(locale, color, search, this.binding.labelSeven);
        }

    }

    @Override
    public void bind(VehicleList vehicle, String search) 
    {
        this.binding = SummaryBinding2.bind(this.itemView);
        Locale locale = Pvo2Application.getCurrentLocale();
        String mark = vehicle.getMark() != null ? vehicle.getMark() : "";
        // The submodel is appended after a space only when it is non-empty. A null mark becomes
        // empty, so a null mark with submodel X gives " X".
        String title = TextUtils2.isNotEmpty(vehicle.getSubmodel()) ? mark + " " + vehicle.getSubmodel() : mark;
        this.binding.labelThree.setText(title);
        // The title is first set as plain text, then passed to VehicleFormat.setBadgedText
        // together with the compliance value, the search term and the highlight color.
        VehicleFormat.setBadgedText(vehicle.getArgusRepositoryCompliance(), null, Pvo2Application.instance.getApplicationContext(), this.binding.labelThree, title, search, ContextCompat.getColor(this.itemView.getContext(), 2131100433));
        this.binding.labelNine.setText(vehicle.getVersion());
        String plateNumber = vehicle.getPlateNumber() == null ? "" : vehicle.getPlateNumber();
        this.binding.labelSeven.setText(plateNumber);
        int mileage = vehicle.getMileage();
        // A mileage of -1 means no value: the text is empty and labelSix is hidden. A mileage of
        // 12000 gives "12000 " followed by the unit string.
        String mileageText = mileage != -1 ? mileage + " " + Pvo2Application.instance.getString(2131886845) : "";
        if (mileage == -1) 
        {
            this.binding.labelSix.setVisibility(View.GONE);
        }
        else
        {
            this.binding.labelSix.setVisibility(View.VISIBLE);
        }

        this.binding.labelFour.setText(mileageText);
        String entryNumber = vehicle.getEntryNumber() != null ? vehicle.getEntryNumber() : "";
        // A null entry number is treated as empty, which hides labelFive.
        if (entryNumber.isEmpty()) 
        {
            this.binding.labelFive.setVisibility(View.GONE);
        }
        else
        {
            this.binding.labelFive.setVisibility(View.VISIBLE);
        }

        this.binding.labelTwo.setText(entryNumber);
        int daysInStock = vehicle.getDaysInStock();
        // The plural form is chosen from daysInStock, and the count is then formatted into it, so
        // 1 day and 3 days can use different wording.
        String quantityString = Pvo2Application.instance.getResources().getQuantityString(2131755008, daysInStock);
        this.binding.labelOne.setText(String.format(quantityString, daysInStock));
        String siteLabel = vehicle.getSiteLabel() ;
        if(siteLabel == null) siteLabel = "";
        this.binding.labelEight.setText(siteLabel);
        // The icons and their container are all hidden before any is shown, so a reused item view
        // never keeps icons from a previously bound vehicle.
        this.binding.contentLayout.setVisibility(View.GONE);
        this.binding.imageThree.setVisibility(View.GONE);
        this.binding.imageFour.setVisibility(View.GONE);
        this.binding.imageFive.setVisibility(View.GONE);
        this.binding.imageSix.setVisibility(View.GONE);
        this.binding.imageNine.setVisibility(View.GONE);
        this.binding.imageTen.setVisibility(View.GONE);
        this.binding.imageEleven.setVisibility(View.GONE);
        this.binding.imageTwelve.setVisibility(View.GONE);
        this.binding.imageOne.setVisibility(View.GONE);
        this.binding.imageTwo.setVisibility(View.GONE);
        this.binding.imageSeven.setVisibility(View.GONE);
        this.binding.imageEight.setVisibility(View.GONE);
        if (ListUtils.isNotEmpty(vehicle.getBeforeSalePathSteps())) 
        {
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            vehicle.getBeforeSalePathSteps().stream().forEach(new PreparationHolderConsumer(this));
        } 
        else if (StockStatus.get(vehicle.getStatus(), Pvo2Application.instance.getApplicationContext()) == StockStatus.PR && this.settings.hasSiteRightValue(vehicle.getSiteId(), "WORKSHOP.ADMINISTRATIVE_ENTRY", "YES")) 
        {
            // Reached only when the vehicle has no path steps. A PR stock on a site whose
            // WORKSHOP.ADMINISTRATIVE_ENTRY right is YES shows the administrative-entry icon, and
            // never its late marker.
            this.binding.contentLayout.setVisibility(View.VISIBLE);
            this.binding.imageOne.setVisibility(View.VISIBLE);
            this.binding.imageTwo.setVisibility(View.GONE);
        }

        this.applyTexts(search, locale, ContextCompat.getColor(this.itemView.getContext(), 2131100433));
    }

	/**
	 * Static bridge that lets code outside the class run the private showPathSteps for one step on
	 * the given holder.
	 */
	public static void handlePathStep(PreparationViewHolder holder, BeforeSalePathSteps steps) 
	{
		holder.showPathSteps(steps);
	}
}
