/*
 * Mutable holder for the choices made during a stepwise cost selection: the chosen area, family,
 * side, tire size and referential, the label, operation and option lists, the selected items, a
 * pair and the current step. It only stores and returns values; nothing in it checks them or
 * advances the step, so callers set each field in whatever order their flow needs.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.util.Pair;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostSide;
import fr.evvivex.pvo2mobility.data.app.enumeration.TireSize;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;

import java.util.List;

class FreArgusFilterState {
    private ReclamationCostArea area;
    private List labels;
    private List operations;
    private List options;
    private ReclamationCostFamily family;
    private Pair pair;
    private ReclamationCostReferential referential;
    /**
     * step is the only field with a starting value, NONE; every other field stays null until its
     * setter runs.
     */
    private FreArgusStep step = FreArgusStep.NONE;
    /**
     * Setters keep the list reference they are given and getters return that same list, so changes
     * made through either side are shared.
     */
    private List selectedItems;
    private ReclamationCostSide side;
    private TireSize tireSize;

    public ReclamationCostArea getArea() {
        return area;
    }

    public List getLabels() {
        return labels;
    }

    public List getOperations() {
        return operations;
    }

    public List getOptions() {
        return options;
    }

    public ReclamationCostFamily getFamily() {
        return family;
    }

    public Pair getPair() {
        return pair;
    }

    public ReclamationCostReferential getReferential() {
        return referential;
    }

    public List getSelectedItems() {
        return selectedItems;
    }

    public ReclamationCostSide getSide() {
        return side;
    }

    public FreArgusStep getStep() {
        return step;
    }

    public TireSize getTireSize() {
        return tireSize;
    }

    public void setArea(ReclamationCostArea area) {
        this.area = area;
    }

    public void setLabels(List labels) {
        this.labels = labels;
    }

    public void setOperations(List operations) {
        this.operations = operations;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public void setFamily(ReclamationCostFamily family) {
        this.family = family;
    }

    public void setPair(Pair pair) {
        this.pair = pair;
    }

    public void setReferential(ReclamationCostReferential referential) {
        this.referential = referential;
    }

    public void setSelectedItems(List selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSide(ReclamationCostSide side) {
        this.side = side;
    }

    public void setStep(FreArgusStep step) {
        this.step = step;
    }

    public void setTireSize(TireSize tireSize) {
        this.tireSize = tireSize;
    }

    /**
     * NONE is the value a new state starts with; the other constants name the selection stages.
     */
    public enum FreArgusStep {
        NONE,
        SELECT_FAMILY,
        SELECT_LABEL,
        SELECT_OPERATION,
        SELECT_SIDE,
        SELECT_TIRES_SIZE
    }
}
