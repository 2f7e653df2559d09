/*
 * Wraps a single boxed maximum power value that stays null until set.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

public class EngineDto {
    private Integer maxPower;

    public Integer getMaxPower() {
        return this.maxPower;
    }

    public void setMaxPower(Integer maxPower) {
        this.maxPower = maxPower;
    }
}
