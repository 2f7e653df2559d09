/*
 * Groups the lists of selectable filter items that a paged result can offer, one list per
 * criterion such as makes, statuses, channels or gearbox types. Each list is stored and returned
 * by reference, so callers share it with this object, and every list starts null until its setter
 * runs.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import java.util.List;

/**
 * The fields carry no access modifier, so code in the same package can read or replace a list
 * directly, bypassing the setters.
 */
public class FilterableDto {
    /**
     * All eleven lists share the FilterableItemDto element type, so code that handles the items of
     * one criterion can handle those of any other the same way.
     */
    List<FilterableItemDto> affectedUsers;
    List<FilterableItemDto> channels;
    List<FilterableItemDto> classifications;
    List<FilterableItemDto> gearBoxTypes;
    List<FilterableItemDto> groupLabels;
    List<FilterableItemDto> makes;
    List<FilterableItemDto> manufacturerLabels;
    List<FilterableItemDto> schemaSites;
    List<FilterableItemDto> statuses;
    List<FilterableItemDto> submodels;
    List<FilterableItemDto> userBuyers;

    public List<FilterableItemDto> getAffectedUsers() {
        return this.affectedUsers;
    }

    public List<FilterableItemDto> getChannels() {
        return this.channels;
    }

    public List<FilterableItemDto> getClassifications() {
        return this.classifications;
    }

    public List<FilterableItemDto> getGearBoxTypes() {
        return this.gearBoxTypes;
    }

    public List<FilterableItemDto> getGroupLabels() {
        return this.groupLabels;
    }

    public List<FilterableItemDto> getMakes() {
        return this.makes;
    }

    public List<FilterableItemDto> getManufacturerLabels() {
        return this.manufacturerLabels;
    }

    public List<FilterableItemDto> getSchemaSites() {
        return this.schemaSites;
    }

    public List<FilterableItemDto> getStatuses() {
        return this.statuses;
    }

    public List<FilterableItemDto> getSubmodels() {
        return this.submodels;
    }

    public List<FilterableItemDto> getUserBuyers() {
        return this.userBuyers;
    }

    public void setAffectedUsers(List<FilterableItemDto> affectedUsers) {
        this.affectedUsers = affectedUsers;
    }

    public void setChannels(List<FilterableItemDto> channels) {
        this.channels = channels;
    }

    public void setClassifications(List<FilterableItemDto> classifications) {
        this.classifications = classifications;
    }

    public void setGearBoxTypes(List<FilterableItemDto> gearBoxTypes) {
        this.gearBoxTypes = gearBoxTypes;
    }

    public void setGroupLabels(List<FilterableItemDto> groupLabels) {
        this.groupLabels = groupLabels;
    }

    public void setMakes(List<FilterableItemDto> makes) {
        this.makes = makes;
    }

    public void setManufacturerLabels(List<FilterableItemDto> manufacturerLabels) {
        this.manufacturerLabels = manufacturerLabels;
    }

    public void setSchemaSites(List<FilterableItemDto> schemaSites) {
        this.schemaSites = schemaSites;
    }

    public void setStatuses(List<FilterableItemDto> statuses) {
        this.statuses = statuses;
    }

    public void setSubmodels(List<FilterableItemDto> submodels) {
        this.submodels = submodels;
    }

    public void setUserBuyers(List<FilterableItemDto> userBuyers) {
        this.userBuyers = userBuyers;
    }

    /**
     * Lists the fields in a different order from their declaration, starting with userBuyers and
     * ending with groupLabels; each list prints through its own toString and a null one prints as
     * null. With every list unset the output reads FilterableDto(userBuyers=null,
     * schemaSites=null, ... groupLabels=null).
     */
    public String toString() {
        return "FilterableDto(userBuyers=" + getUserBuyers() + ", schemaSites=" + getSchemaSites() + ", statuses=" + getStatuses() + ", classifications=" + getClassifications() + ", channels=" + getChannels() + ", makes=" + getMakes() + ", submodels=" + getSubmodels() + ", gearBoxTypes=" + getGearBoxTypes() + ", affectedUsers=" + getAffectedUsers() + ", manufacturerLabels=" + getManufacturerLabels() + ", groupLabels=" + getGroupLabels() + ")";
    }
}
