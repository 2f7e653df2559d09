/*
 * Carries a submodel's id, label and an optional start and end date value, with getters, setters
 * and a toString that lists them.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash;

public class SubModelDto {
    /**
     * Dates are boxed Long, so either may be null when absent, and unboxing one into a long
     * without a check would throw.
     */
    private Long endDate;
    private int id;
    private String label;
    private Long startDate;

    public Long getEndDate() {
        return this.endDate;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public String toString() {
        return "SubModelDto(id=" + getId() + ", label=" + getLabel() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate() + ")";
    }
}
