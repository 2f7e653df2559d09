package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.EquipmentDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OvvDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceConfigDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ProvenanceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostReferentialDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.TitleDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.WarrantyDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Site-scoped reference data. Retrofit puts the site id into {id} and URL-encodes it, and it
 * rejects a null path value, so callers must pass an id. getPriceConfig sends its validity date as
 * a long under the query name vatDate. The list results come wrapped in the paged PvoDto.
 */
public interface SiteService {

	/**
	 * Returns the site's costPriceConfig at a given time (i.e. validityDate is set in Query).
	 *
	 * @param id          the current site Id
	 * @param validityDate the cost price config's validity date
	 * @return a PriceConfigDto
	 */
	@GET("site/{id}/costPriceConfig")
	io.reactivex.rxjava3.core.Observable<PriceConfigDto> getPriceConfig(@Path("id") String id,
	                                                          @Query("vatDate") long validityDate);

	/**
	 * Returns the all site's provenance
	 *
	 * @param id the current site Id
	 * @return A list of ProvenanceDto
	 */
	@GET("site/{id}/provenance")
	io.reactivex.rxjava3.core.Observable<PvoDto<ProvenanceDto>> getProvenance(@Path("id") String id);

	/**
	 * Returns all the site reclamationCostReferential,
	 * Filtered by the reclamationCost category.
	 *
	 * @param id          the current site Id
	 * @param reclamationCostCategory the category to filter on
	 * @return A list of ReclamationCostReferentialDto
	 */
	@GET("site/{id}/reclamationCostReferential")
	io.reactivex.rxjava3.core.Observable<PvoDto<ReclamationCostReferentialDto>> getReclamationCostReferential(
			@Path("id") String id,
			@Query("category") String reclamationCostCategory);

	/**
	 * Returns all customer title for the given site
	 *
	 * @param id the site id
	 * @return a list of {@link TitleDto}
	 */
	@GET("site/{id}/title")
	io.reactivex.rxjava3.core.Observable<PvoDto<TitleDto>> getTitle(@Path("id") String id);

	/**
	 * Returns all the site warranty,
	 *
	 * @param id the current site Id
	 * @return A list of WarrantyDto
	 */
	@GET("site/{id}/warranty")
	io.reactivex.rxjava3.core.Observable<PvoDto<WarrantyDto>> getWarranties(@Path("id") String id);

	/**
	 * Returns all the site accessories,
	 *
	 * @param id the current site Id
	 * @return A list of EquipmentDto
	 */
	@GET("site/{id}/accessory")
	io.reactivex.rxjava3.core.Observable<PvoDto<EquipmentDto>> getAccessories(@Path("id") String id);

	/**
	 * Returns the site's ovv entries, paged like the other site lists.
	 */
	@GET("site/{id}/ovv")
	io.reactivex.rxjava3.core.Observable<PvoDto<OvvDto>> getSiteOvv(@Path("id") String id);
}
