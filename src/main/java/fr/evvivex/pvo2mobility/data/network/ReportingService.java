/*
 * Declares the Retrofit reporting endpoints, each a GET returning an RxJava3 Observable of one
 * DTO. Most take site and channel lists as query parameters. Retrofit writes each list element as
 * a repeated parameter and leaves out a null argument. Some endpoints add a timescope string.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAverageVehiclePriceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingSoldVehiclesPerfDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockCompoDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.SellerPerfMonthDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportingService {

	/**
	 * Example: sites [A, B], an empty channel list and timescope T give
	 * reporting/inputforecast?sites=A&sites=B&timescope=T, because an empty list adds no
	 * parameter.
	 */
	@GET("reporting/inputforecast")
	io.reactivex.rxjava3.core.Observable<ReportingInputForecastDto> getInputForecast(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels,
			@Query("timescope") String timescope
	);

	@GET("reporting/soldvehiclesPerformance")
	io.reactivex.rxjava3.core.Observable<ReportingSoldVehiclesPerfDto> getSoldvehiclesPerformance(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels,
			@Query("timescope") String timescope
	);

	/**
	 * Stock composition, channel distribution and age distribution take no timescope, unlike the
	 * forecast, performance and average price calls.
	 */
	@GET("reporting/stockcompo")
	io.reactivex.rxjava3.core.Observable<ReportingStockCompoDto> getStockCompo(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels
	);

	@GET("reporting/channeldistribution")
	io.reactivex.rxjava3.core.Observable<ReportingStockChannelDto> getChannelDistribution(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels
	);

	@GET("reporting/agedistribution")
	io.reactivex.rxjava3.core.Observable<ReportingAgeDistributionBySiteDto> getAgeDistribution(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels
	);

	@GET("reporting/averagevehicleprice")
	io.reactivex.rxjava3.core.Observable<ReportingAverageVehiclePriceDto> getAverageVehiclePrice(
			@Query("sites") List<String> sites,
			@Query("channels") List<String> channels,
			@Query("timescope") String timescope
	);

	/**
	 * Only this endpoint filters by sites alone and wraps its items in the PvoDto pagination
	 * envelope.
	 */
	@GET("reporting/sellersPerf")
	io.reactivex.rxjava3.core.Observable<PvoDto<SellerPerfMonthDto>> getSellerPerf(
			@Query("sites") List<String> sites
	);

}
