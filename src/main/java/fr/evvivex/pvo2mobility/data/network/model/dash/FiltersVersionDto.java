/*
 * Holds one set of vehicle filter selections as a mutable bean: energy, engine, gearbox, period
 * and version filter objects, the make and submodel, a kind string and a list of equipments. Every
 * field starts null, and each getter hands back the exact reference last passed to its setter, so
 * nothing here validates or copies input.
 */
package fr.evvivex.pvo2mobility.data.network.model.dash;

import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterEnergyDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterEngineDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterGearBoxDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterPeriodDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterVersionDto;

import java.util.List;

/**
 * No toString is defined, so printing an instance gives Object's class-and-hash form rather than
 * field values, unlike PaintDto or VersionDto.
 */
public class FiltersVersionDto {
    private FilterEnergyDto energy;
    private FilterEngineDto engine;
    /**
     * The list is stored as given, so a caller that changes it after setEquipments also changes
     * what getEquipments returns.
     */
    private List<EquipmentDto> equipments;
    private FilterGearBoxDto gearbox;
    private String kind;
    private MakeDto make;
    private FilterPeriodDto period;
    private SubModelDto submodel;
    private FilterVersionDto version;

    public FilterEnergyDto getEnergy() {
        return energy;
    }

    public FilterEngineDto getEngine() {
        return engine;
    }

    public List<EquipmentDto> getEquipments() {
        return equipments;
    }

    public FilterGearBoxDto getGearbox() {
        return gearbox;
    }

    public String getKind() {
        return kind;
    }

    public MakeDto getMake() {
        return make;
    }

    public FilterPeriodDto getPeriod() {
        return period;
    }

    public SubModelDto getSubmodel() {
        return submodel;
    }

    public FilterVersionDto getVersion() {
        return version;
    }

    public void setEnergy(FilterEnergyDto energy) {
        this.energy = energy;
    }

    public void setEngine(FilterEngineDto engine) {
        this.engine = engine;
    }

    public void setEquipments(List<EquipmentDto> equipments) {
        this.equipments = equipments;
    }

    public void setGearbox(FilterGearBoxDto gearbox) {
        this.gearbox = gearbox;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMake(MakeDto make) {
        this.make = make;
    }

    public void setPeriod(FilterPeriodDto period) {
        this.period = period;
    }

    public void setSubmodel(SubModelDto submodel) {
        this.submodel = submodel;
    }

    public void setVersion(FilterVersionDto version) {
        this.version = version;
    }
}
