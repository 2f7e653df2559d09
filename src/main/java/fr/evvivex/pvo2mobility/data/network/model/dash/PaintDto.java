/*
 * Describes one paint option with an id, a name, a VAT-inclusive price, a pack flag and its list
 * of colors, all set through plain setters.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash;

import java.util.List;

public class PaintDto {
    private List<ColorDto> colors;
    /**
     * Primitive fields default to 0, false and 0.0 until set, so an unset paint cannot be told
     * apart from one whose id is 0.
     */
    private long id;
    private String name;
    private boolean pack;
    private double priceIncludingVat;

    public List<ColorDto> getColors() {
        return this.colors;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getPriceIncludingVat() {
        return this.priceIncludingVat;
    }

    public boolean isPack() {
        return this.pack;
    }

    public void setColors(List<ColorDto> colors) {
        this.colors = colors;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPack(boolean pack) {
        this.pack = pack;
    }

    public void setPriceIncludingVat(double priceIncludingVat) {
        this.priceIncludingVat = priceIncludingVat;
    }

    /**
     * Prints colors last, after the scalar fields; a null list prints as the word null.
     */
    public String toString() {
        return "PaintDto(id=" + getId() + ", name=" + getName() + ", pack=" + isPack()
                + ", priceIncludingVat=" + getPriceIncludingVat() + ", colors="
                + getColors() + ")";
    }
}
