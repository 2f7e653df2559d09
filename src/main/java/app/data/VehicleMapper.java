/*
 * Static helpers that turn a Vehicle into another Vehicle or into a VehicleEdit by reading its
 * getters and calling the target's setters.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.Version;

/**
 * Provides methods to map a Vehicle entity into another format.
 */
public abstract class VehicleMapper {
    /**
     * Carries over only the model, plate number, mileage, entry date and first registration date;
     * every other field keeps the value a new Vehicle starts with.
     */
    public static Vehicle copyVehicle(Vehicle vehicle) {
        Vehicle newVehicle = new Vehicle();
        newVehicle.setModel(vehicle.getModel());
        newVehicle.setPlateNumber(vehicle.getPlateNumber());
        newVehicle.setMileage(vehicle.getMileage());
        newVehicle.setEntryDate(vehicle.getEntryDate());
        newVehicle.setFirstRegistrationDate(vehicle.getFirstRegistrationDate());
        return newVehicle;
    }

    /**
     * Site and model parts are null-guarded: a vehicle without a site leaves the site id unset,
     * and one without a model leaves make, submodel, version, period, fiscal horsepower, language
     * and kind unset.
     */
    public static VehicleEdit toVehicleEdit(Vehicle vehicle) {
        VehicleEdit vehicleEdit = new VehicleEdit();
        vehicleEdit.setId(vehicle.getId());
        if (vehicle.getSite() != null) {
            vehicleEdit.setSiteId(vehicle.getSite().getSiteId());
        }
        vehicleEdit.setEntryDate(vehicle.getEntryDate());
        vehicleEdit.setEquipments(vehicle.getEquipments());
        vehicleEdit.setFirstRegistrationDate(vehicle.getFirstRegistrationDate());
        vehicleEdit.setMileage(vehicle.getMileage());
        vehicleEdit.setCertificateRegistrationNumber(vehicle.getCertificateRegistrationNumber());
        if (vehicle.getModel() != null) {
            // Each id is converted with Integer.valueOf, or becomes -1 when null, so a make id of
            // 12 gives Make(12, make name) and a null id gives Make(-1, make name); the remaining
            // constructor arguments are filled with null or 0.
            vehicleEdit.setMake(new Make(vehicle.getModel().getMakeId() != null ? Integer.valueOf(vehicle.getModel().getMakeId()) : -1, vehicle.getModel().getMake()));
            vehicleEdit.setSubModel(new SubModel(vehicle.getModel().getSubModelId() != null ? Integer.valueOf(vehicle.getModel().getSubModelId()) : -1, vehicle.getModel().getSubmodel(), null, null));
            vehicleEdit.setVersion(new Version(vehicle.getModel().getVersionId() != null ? Integer.valueOf(vehicle.getModel().getVersionId()) : -1, vehicle.getModel().getVersion(), 0, 0));
            // Period converts with Long.valueOf instead, so its id is the long form of the value,
            // or -1 when the id is null.
            vehicleEdit.setPeriod(new Period(vehicle.getModel().getPeriodId() != null ? Long.valueOf(vehicle.getModel().getPeriodId()) : -1, 0, 0));
            vehicleEdit.setFiscalHorsepower(vehicle.getModel().getFiscalHorsepower());
        }
        vehicleEdit.setPlateNumber(vehicle.getPlateNumber());
        vehicleEdit.setProvenance(vehicle.getProvenance());
        vehicleEdit.setTradeInsInformations(vehicle.getTradeInsInformations());
        vehicleEdit.setLastMOTDate(vehicle.getLastMOTDate());
        vehicleEdit.setCnit(vehicle.getCnit());
        vehicleEdit.setRegistrationCertificateDate(vehicle.getRegistrationCertificateDate());
        vehicleEdit.setVin(vehicle.getVin());
        vehicleEdit.setCountry(vehicle.getDashCountry());
        if (vehicle.getModel() != null) {
            vehicleEdit.setLanguage(vehicle.getModel().getLanguage());
            vehicleEdit.setKind(vehicle.getModel().getKind());
        }
        return vehicleEdit;
    }
}
