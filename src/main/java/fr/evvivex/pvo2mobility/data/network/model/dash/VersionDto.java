/*
 * Carries a version's id, label and start and end date values, mirroring SubModelDto but with
 * primitive dates.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash;

public class VersionDto {
    /**
     * As a primitive long, an unset date reads as 0 rather than null, so callers cannot tell a
     * missing date from a zero one.
     */
    private long endDate;
    private int id;
    private String label;
    private long startDate;

    public long getEndDate() {
        return this.endDate;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String toString() {
        return "VersionDto(id=" + getId() + ", label=" + getLabel() + ", endDate=" + getEndDate() + ", startDate=" + getStartDate() + ")";
    }
}
