/*
 * Steps of vehicle identification, each with a fixed index that findNextStep moves through by one
 * or two; fromIndex maps an index back to its step, or to null when none matches.
 */
package fr.evvivex.pvo2mobility.ui.tradein.identification;

public enum IdentificationStep {
    PLATE_NUMBER(0),
    MAKE_MODEL(1),
    VERSION(2),
    PERIOD(3),
    EQUIPMENT(4),
    ACCESSORIES(5),
    MORE_INFORMATION(6);
    
    private int index;

    private IdentificationStep(int index) {
        this.index = index;
    }

    static IdentificationStep fromIndex(int i) {
        for (IdentificationStep identificationStep : values()) {
            if (identificationStep.index == i) {
                return identificationStep;
            }
        }
        return null;
    }

    int getIndex() {
        return this.index;
    }
}
