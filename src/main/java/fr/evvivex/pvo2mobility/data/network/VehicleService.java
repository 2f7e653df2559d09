package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ActivityHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.BiddingResponseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ShareResponseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailMobilityRequestDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the vehicle service
 */
public interface VehicleService {

	/**
	 * Returns a vehicle, requested by id
	 *
	 * @param id the vehicle id
	 * @param views the view type
	 * @return the {@link VehicleDto} entity
	 */
	@GET("vehicle/{id}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> getVehicleDetails(@Path("id") String id,
	                                                         @Query("view") String views);
	
	/**
	 * Returns the vehicles list, requested by criteria/filtersParameters.
	 * @param criteriaChannels the criteria vehicle.channels
	 * @param criteriaFirstRegistrationYearMax the criteria vehicle.firstRegistrationYear max
	 * @param criteriaFirstRegistrationYearMin the criteria vehicle.firstRegistrationYear min
	 * @param criteriaMileageMax the criteria vehicle.mileage max
	 * @param criteriaMileageMin the criteria vehicle.mileage min
	 * @param criteriaSellingPriceMax the criteria vehicle.sellingPrice max
	 * @param criteriaSellingPriceMin the criteria vehicle.sellingPrice min
	 * @param criteriaSites the criteria vehicle.site list
	 * @param criteriaUserBuyers the criteria vehicle.userBuyers list
	 * @param criteriaStatus the criteria vehicle.status list
	 * @param criteriaText the criteria vehicle.text
	 * @param criteriaReadyToGo the criteria vehicle.readyToGo
	 * @param criteriaManufacturerLabels the criteria manufacturerLabels
	 * @param criteriaGroupLabels the criteria vehicle.groupLabels
	 * @param criteriaAllGroupLabelIds the criteria allGroupLabelIds
	 * @param criteriaIdESs the criteria idES list
	 * @param criteriaWorkshop the criteria workshop
	 * @param criteriaStepIsLate the criteria stepIsLate
	 * @param criteriaBeforeSalePathSteps the criteria beforeSalePathSteps list
	 * @param criteriaStockTaskGroups the criteria stockTaskGroups list
	 * @param criteriaExcludeWithoutEntryDate the criteria excludeWithoutEntryDate
         * @param criteriaEntryDateMax the criteria entryDateMax
	 * @param criteriaClassifications the criteria classifications list
	 * @param criteriaMakes the criteria makes list
	 * @param criteriaModels the criteria models list
	 * @param criteriaGearBoxTypes the criteria gearBoxTypes list
	 * @param view the view type
         * @param pageNumber the pagination pageNumber
         * @param pageSize the pagination pageSize
         * @param pageSort the pagination sort
         * @param ranges the ranges list
         * @param filterables the filterables list
	 * @return the list of vehicles corresponding to filtersParameters
	 */
	@GET("vehicle")
	io.reactivex.rxjava3.core.Observable<PvoDto<VehicleDto>> searchVehicle(
			@Query("criteria.channels") List<String> criteriaChannels,
			@Query("criteria.firstRegistrationYearMax") Integer criteriaFirstRegistrationYearMax,
			@Query("criteria.firstRegistrationYearMin") Integer criteriaFirstRegistrationYearMin,
			@Query("criteria.mileageMax") Integer criteriaMileageMax,
			@Query("criteria.mileageMin") Integer criteriaMileageMin,
			@Query("criteria.sellingPriceMax") Integer criteriaSellingPriceMax,
			@Query("criteria.sellingPriceMin") Integer criteriaSellingPriceMin,
			@Query("criteria.sites") List<String> criteriaSites,
			@Query("criteria.userBuyers") List<String> criteriaUserBuyers,
			@Query("criteria.statuses") List<String> criteriaStatus,
			@Query("criteria.text") String criteriaText,
			@Query("criteria.readyToGo") Boolean criteriaReadyToGo,
			@Query("criteria.manufacturerLabels") List<String> criteriaManufacturerLabels,
			@Query("criteria.groupLabels") List<String> criteriaGroupLabels,
			@Query("criteria.allGroupLabelIds") Set<Integer> criteriaAllGroupLabelIds,
			@Query("criteria.idESs") List<String> criteriaIdESs,
			@Query("criteria.workshop") Boolean criteriaWorkshop,
			@Query("criteria.stepIsLate") Boolean criteriaStepIsLate,
			@Query("criteria.beforeSalePathSteps") List<String> criteriaBeforeSalePathSteps,
			@Query("criteria.stockTaskGroups") List<String> criteriaStockTaskGroups,
			@Query("criteria.excludeWithoutEntryDate") Boolean criteriaExcludeWithoutEntryDate,
			@Query("criteria.entryDateMax") Long criteriaEntryDateMax,
			@Query("criteria.classifications") List<String> criteriaClassifications,
			@Query("criteria.makes") List<String> criteriaMakes,
			@Query("criteria.models") List<String> criteriaModels,
			@Query("criteria.gearBoxTypes") List<String> criteriaGearBoxTypes,
			@Query("view") String view,
			@Query("pageRequest.pageNumber") int pageNumber,
			@Query("pageRequest.pageSize") int pageSize,
			@Query("pageRequest.sort") String pageSort,
			@Query("ranges") List<String> ranges,
			@Query("filterables") List<String> filterables);

	/**
	 * Requests a quotation for this vehicle.
	 *
	 * @param id the vehicle id
	 * @param view the view type
	 * @param vehicleToBeSaved the dto to be stored
	 * @return the updated {@link VehicleDto} entity
	 */
	@POST("vehicle/{id}/quotation/vehicle")
	io.reactivex.rxjava3.core.Observable<VehicleDto> requestQuotation(@Path("id") String id,
			@Query("view") String view,
			@Body Map<String,Object> vehicleToBeSaved);

        /**
         * Updates the workshop associated to a vehicle.
         *
         * @param id the vehicle id
         * @param view the view type
         * @param workshopToBeSaved the dto to be stored
         * @return the updated {@link VehicleDto} entity
         */
        @POST("vehicle/{id}/workshop")
        io.reactivex.rxjava3.core.Observable<VehicleDto> updateVehicleWorkShop(@Path("id") String id,
								     @Query("view") String view,
								     @Body Map<String,Object> workshopToBeSaved);
	/**
	 * Asks an auction house (OVV) for a bid on the vehicle, in the requester's name.
	 *
	 * @param id the vehicle id
	 * @param biddingRequest the auction house's code ("ovv") and the requester's name ("name")
	 * @return the auction house's answer
	 */
	@POST("vehicle/{id}/bidding")
	io.reactivex.rxjava3.core.Observable<BiddingResponseDto> requestBidding(@Path("id") String id,
			@Body Map<String,Object> biddingRequest);

	/**
	 * Returns the vehicle's activity history, requested by vehicle id.
	 *
	 * @param id the vehicle id
	 * @return the activity history of specified vehicle
	 */
	@GET("vehicle/{id}/activityhistory")
	io.reactivex.rxjava3.core.Observable<PvoDto<ActivityHistoryDto>> getActivityHistory(@Path("id") String id);

	/**
	 * Returns the vehicle's price history, requested by vehicle id.
	 *
	 * @param id the vehicle id
	 * @param view the view type
	 * @return the price history of specified vehicle
	 */
	@GET("vehicle/{id}/pricehistory")
	io.reactivex.rxjava3.core.Observable<PvoDto<PriceHistoryDto>> getPriceHistory(@Path("id") String id,
	                                                                    @Query("view") String view);

	/**
	 * Returns the information of the sharing operation.
	 *
	 * @param vehicleId the vehicle id
	 * @param shareType the share type
	 * @return {@link ShareResponseDto} of the sharing operation
	 */
	@GET("vehicle/{id}/share")
	io.reactivex.rxjava3.core.Observable<ShareResponseDto> share(
			@Path("id") String vehicleId,
			@Query("shareType") String shareType);

	/**
	 * Saves a vehicle.
	 *
	 * @param view the view type
	 * @param vehicleToBeSaved the dto to be stored
	 * @return the saved {@link VehicleDto} entity
	 */
	@POST("vehicle")
	io.reactivex.rxjava3.core.Observable<VehicleDto> saveVehicle(@Query("view") String view,
	                                                   @Body Map<String,Object> vehicleToBeSaved);

	/**
	 * Update of vehicle information.
	 *
	 * @param vehicleId the vehicle id
	 * @param vehicleToBeSaved the dto to be stored
	 * @return the updated {@link VehicleDto} entity
	 */
	@PUT("vehicle/{id}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> updateVehicle(@Path("id") String vehicleId,
			@Body Map<String,Object> vehicleToBeSaved);

	/**
	 * Update of vehicle information.
	 *
	 * @param vehicleId the vehicle id
	 * @param vehicleToBeSaved the dto to be stored
	 * @param view the view type
	 * @return the updated {@link VehicleDto} entity
	 */
	@PUT("vehicle/{id}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> updateVehicle(@Path("id") String vehicleId,
	                                                     @Body Map<String,Object> vehicleToBeSaved,
	                                                     @Query("view") String view);
	/**
	 * Update of vehicle information.
	 *
	 * @param vehicleId the vehicle id
	 * @param view the view type
	 * @param vehicleToBeSaved the dto to be stored
	 * @return the updated {@link VehicleDto} entity
	 */
	@PUT("vehicle/{id}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> updateVehicleAccordingView(@Path("id") String vehicleId,
	                                                     @Query("view") String view,
	                                                     @Body Map<String,Object> vehicleToBeSaved);

	/**
	 * Sends the given vehicle by mail.
	 *
	 * @param vehicleId the vehicle id
	 * @param mailRequest the information conveyed in the mail
	 */
	@POST("vehicle/{id}/mail")
	io.reactivex.rxjava3.core.Completable sendByMail(@Path("id") String vehicleId,
	                                           @Body MailMobilityRequestDto mailRequest);

	/**
	 * Delete a vehicle's equipment.
	 *
	 * @param vehicleId the vehicle id
	 * @param equipmentId the equipment id
	 */
	@DELETE("vehicle/{id}/equipment/{equipmentId}")
	io.reactivex.rxjava3.core.Completable deleteOneEquipment(
			@Path("id") String vehicleId,
			@Path("equipmentId") long equipmentId);

	/**
	 * Add a vehicle's equipment.
	 *
	 * @param vehicleId the vehicle id
	 * @param vehicleToBeSaved the dto to be stored
	 * @return the updated {@link VehicleDto} entity
	 */
	@POST("vehicle/{id}/equipment")
	io.reactivex.rxjava3.core.Observable<VehicleDto> saveOneEquipment(@Path("id") String vehicleId,
	                                                        @Body Map<String,Object> vehicleToBeSaved);

	/**
	 * Delete a vehicle's photo.
	 *
	 * @param vehicleId the vehicle id
	 * @param photoId the photo id
	 */
	@DELETE("vehicle/{id}/photo/{photoId}")
	io.reactivex.rxjava3.core.Completable deletePhoto(
			@Path("id") String vehicleId,
			@Path("photoId") String photoId);

	/**
	 * Delete a photo's damage
	 *
	 * @param vehicleId the vehicle id
	 * @param photoId the photo id to delete the damage
	 */
	@DELETE("vehicle/{id}/photo/{photoId}/damage")
	io.reactivex.rxjava3.core.Completable deletePhotoDamage(
		@Path("id") String vehicleId,
		@Path("photoId") String photoId);

	/**
	 * Add a vehicle's photo.
	 *
	 * @param vehicleId the vehicle id
	 * @param view the expected view
	 * @param photoPathId the photo path ID
	 * @param photoToBeSaved the photo dto to be stored
	 * @return the updated {@link PhotoDto} entity
	 */
	@POST("vehicle/{id}/photo")
	io.reactivex.rxjava3.core.Observable<PhotoDto> savePhoto(@Path("id") String vehicleId,
	                                               @Query("view") String view,
	                                               @Query("photoPathId") Integer photoPathId,
	                                               @Body Map<String,Object> photoToBeSaved);

	/**
	 * Add a new price on a vehicle.
	 *
	 * @param vehicleId the vehicle id
	 * @param priceToBeSaved the price dto to be stored
	 */
	@POST("vehicle/{id}/price")
	io.reactivex.rxjava3.core.Completable savePrice(@Path("id") String vehicleId,
	                                          @Body Map<String,Object> priceToBeSaved);

	/**
	 * Update a vehicle's reclamation cost.
	 *
	 * @param vehicleId the vehicle id
	 * @param reclamationCostToBeSaved the reclamation cost dto to be stored
	 * @return the updated {@link ReclamationCostDto} entity
	 */
	@PUT("vehicle/{id}/reclamationcost/")
	io.reactivex.rxjava3.core.Observable<ReclamationCostDto> updateReclamationCost(@Path("id") String vehicleId,
	                                                                     @Body Map<String,Object> reclamationCostToBeSaved);

	/**
	 * Add a vehicle's reclamation cost.
	 *
	 * @param vehicleId the vehicle id
	 * @param reclamationCostType the reclamation cost type
	 * @param view the expected view
	 * @param reclamationCostToBeSaved the entity dto to be stored
	 * @return the updated {@link VehicleDto} entity
	 */
	@POST("vehicle/{id}/reclamationcost/{reclamationCostType}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> saveOneReclamationCost(@Path("id") String vehicleId,
	                                                              @Path("reclamationCostType") String reclamationCostType,
	                                                              @Query("view") String view,
	                                                              @Body Map<String,Object> reclamationCostToBeSaved);

	/**
	 * Delete a vehicle's reclamation cost.
	 *
	 * @param vehicleId the vehicle id
	 * @param reclamationCostId the reclamation cost id
	 * @param reclamationCostType the reclamation cost type
	 * @param view the expected view
	 * @return the updated {@link VehicleDto} entity
	 */
	@DELETE("vehicle/{id}/reclamationcost/{reclamationCostId}/type/{reclamationCostType}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> deleteOneReclamationCost(@Path("id") String vehicleId,
	                                                                @Path("reclamationCostId") Integer reclamationCostId,
	                                                                @Path("reclamationCostType") String reclamationCostType,
	                                                                @Query("view") String view);

	/**
	 * Reset reclamation cost
	 *
	 * @param vehicleId the vehicle id
	 * @param costType the reclamation cost type
	 * @param view the expected view
	 * @param reclamationCostIds the list of reclamation cost ids to reset
	 * @return the updated {@link VehicleDto} entity
	 */
	@POST("vehicle/{id}/reset-reclamation-cost-position/{reclamationCostType}")
	io.reactivex.rxjava3.core.Observable<VehicleDto> resetReclamationCostPosition(@Path("id") String vehicleId,
	                                                                    @Path("reclamationCostType") String costType,
	                                                                    @Query("view") String view,
	                                                                    @Query("reclamationCostIds") List<Integer> reclamationCostIds);

	/**
	 * Update a photo in the vehicle
	 *
	 * @param vehicleId the id vehicle owner of the photo
	 * @param photoId the photo id to be updated
	 * @param view the expected view
	 * @param photoDto the photo dto to be stored/updated
	 * @return the updated {@link PhotoDto} entity
	 */
	@PUT("vehicle/{id}/photo/{photo_id}")
	io.reactivex.rxjava3.core.Observable<PhotoDto> updatePhoto(@Path("id") String vehicleId,
	                                                 @Path("photo_id") String photoId,
	                                                 @Query("view") String view,
	                                                 @Body Map<String,Object> photoDto);
}
