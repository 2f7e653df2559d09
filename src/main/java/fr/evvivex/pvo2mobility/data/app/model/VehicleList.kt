/*
 * Holds one vehicle's listing data as mutable properties: nullable fields for values that may be
 * absent, and primitive fields that fall back to declared defaults. Each secondary constructor
 * first calls the empty primary constructor, so every property starts at its default and the
 * constructor then overwrites only the subset it takes. Callers pick the constructor that matches
 * the fields they have, and anything that constructor does not take keeps its default. The class
 * implements Parcelable and exposes a CREATOR that builds instances through the Parcel
 * constructor.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class VehicleList() : Parcelable {

    var id: String? = null

    var mark: String? = null
    var submodel: String? = null

    var argusRepositoryCompliance: String? = null
    var version: String? = null

    /**
     * Starts at 0 with the empty constructor, but every secondary constructor turns a null mileage
     * into -1, so the two values come from different creation paths.
     */
    var mileage: Int = 0
    var color: String? = null
    var gearboxAuto: Boolean? = null
    var classification: String? = null

    var daysInStock: Int = 0
    var siteLabel: String? = null
    var siteId: String? = null
    /**
     * These three prices start at 0.0; only the full constructor sets them, mapping a null price
     * to -1.0, so the shorter constructors leave all three at 0.0.
     */
    var sellingPrice: Double = 0.0
    var merchantPrice: Double = 0.0
    var destructionPrice: Double = 0.0

    var status: String? = null
    var nbrOfPhotos: Int = 0
    var plateNumber: String? = null
    var entryNumber: String? = null

    /**
     * Every constructor that sets one of these flags maps null to false, so a missing flag reads
     * the same as an explicit false.
     */
    var isReadyToGo: Boolean = false
    var isPrivatePersonChannel: Boolean = false
    var isMerchantChannel: Boolean = false
    var isBiddingChannel: Boolean = false
    var isDestructionChannel: Boolean = false
    var isHasLabel: Boolean = false

    var beforeSalePathSteps: List<BeforeSalePathSteps>? = null

    var dashCountry: String? = null

    var bodyUV: BodyUV? = null

    var siteCurrency: String? = null

    var entryDate: Long? = null
    var receiveStatus: String? = null

    var vin: String? = null

    var customerSeller: String? = null
    var coCustomerSeller: String? = null
    var reclamationCostsEstimationTotal: Double? = null

    /**
     * Sets identity, stock-entry and seller fields; everything else keeps its default, for example
     * isReadyToGo stays false and the prices stay 0.0.
     */
    constructor(
        id: String?,
        status: String?,
        siteLabel: String?,
        mark: String?,
        submodel: String?,
        argusRepositoryCompliance: String?,
        version: String?,
        platenumber: String?,
        entryDate: Long?,
        mileage: Int?,
        receiveStatus: String?,
        vin: String?,
        customerSeller: String?,
        coCustomerSeller: String?,
        reclamationCostsEstimationTotal: Double?
    ) : this() {
        this.id = id
        this.status = status
        this.siteLabel = siteLabel
        this.mark = mark
        this.submodel = submodel
        this.argusRepositoryCompliance = argusRepositoryCompliance
        this.version = version
        this.plateNumber = platenumber
        this.entryDate = entryDate
        // Example: mileage null stores -1, mileage 12000 stores 12000.
        this.mileage = mileage ?: -1
        this.receiveStatus = receiveStatus
        this.vin = vin
        this.customerSeller = customerSeller
        this.coCustomerSeller = coCustomerSeller
        this.reclamationCostsEstimationTotal = reclamationCostsEstimationTotal
    }

    /**
     * Shortest form: identity, model and plate fields plus the ready-to-go flag, which becomes
     * false when null.
     */
    constructor(
        id: String?, mark: String?,
        submodel: String?,
        argusRepositoryCompliance: String?,
        version: String?,
        platenumber: String?,
        mileage: Int?,
        readyToGo: Boolean?
    ) : this() {
        this.id = id
        this.mark = mark
        this.submodel = submodel
        this.argusRepositoryCompliance = argusRepositoryCompliance
        this.version = version
        this.plateNumber = platenumber
        this.mileage = mileage ?: -1
        this.isReadyToGo = readyToGo ?: false
    }

    /**
     * Sets every listing property except entry date, receive status, VIN, the two seller fields
     * and the reclamation total, which stay null.
     */
    constructor(
        id: String?,
        mark: String?,
        submodel: String?,
        argusRepositoryCompliance: String?,
        version: String?,
        mileage: Int?,
        color: String?,
        gearboxAuto: Boolean?,
        classification: String?,
        daysInStock: Int?,
        siteLabel: String?,
        siteId: String?,
        sellingPrice: Double?,
        merchantPrice: Double?,
        destructionPrice: Double?,
        status: String?,
        nbrOfPhotos: Int?,
        plateNumber: String?,
        entryNumber: String?,
        readyToGo: Boolean?,
        privatePersonChannel: Boolean?,
        merchantChannel: Boolean?,
        biddingChannel: Boolean?,
        destructionChannel: Boolean?,
        hasLabel: Boolean?,
        beforeSalePathSteps: List<BeforeSalePathSteps>?,
        dashCountry: String?,
        bodyUV: BodyUV?,
        siteCurrency: String?
    ) : this() {
        this.id = id
        this.mark = mark
        this.submodel = submodel
        this.argusRepositoryCompliance = argusRepositoryCompliance
        this.version = version
        this.mileage = mileage ?: -1
        // Color is the only string given a fallback: null becomes an empty string, while the other
        // strings stay null.
        this.color = color ?: ""
        this.gearboxAuto = gearboxAuto
        this.classification = classification
        // Null becomes 0, the same as the default, so unlike mileage a missing count cannot be
        // told apart from zero.
        this.daysInStock = daysInStock ?: 0
        this.siteLabel = siteLabel
        this.siteId = siteId
        // Example: sellingPrice null stores -1.0, sellingPrice 9990.0 stores 9990.0.
        this.sellingPrice = sellingPrice ?: -1.0
        this.merchantPrice = merchantPrice ?: -1.0
        this.destructionPrice = destructionPrice ?: -1.0
        this.status = status
        this.nbrOfPhotos = nbrOfPhotos ?: 0
        this.plateNumber = plateNumber
        this.entryNumber = entryNumber
        this.isReadyToGo = readyToGo ?: false
        this.isPrivatePersonChannel = privatePersonChannel ?: false
        this.isMerchantChannel = merchantChannel ?: false
        this.isBiddingChannel = biddingChannel ?: false
        this.isDestructionChannel = destructionChannel ?: false
        this.isHasLabel = hasLabel ?: false
        // The list is stored by reference, so later changes the caller makes to a mutable list
        // show up here.
        this.beforeSalePathSteps = beforeSalePathSteps
        this.dashCountry = dashCountry
        this.bodyUV = bodyUV
        this.siteCurrency = siteCurrency
    }

    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where the Android Parcelable framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleList> = object : Parcelable.Creator<VehicleList> {
            override fun createFromParcel(source: Parcel): VehicleList = VehicleList(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<VehicleList?> = arrayOfNulls(size)
        }
    }
}
