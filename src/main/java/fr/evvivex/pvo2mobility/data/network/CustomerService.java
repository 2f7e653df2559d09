/*
 * Declares Retrofit endpoints to create, update, fetch and search customers; create and update
 * send an untyped map as the body, serialized by the Retrofit converter.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.CustomerDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerService {
    @POST("customer")
    io.reactivex.rxjava3.core.Observable<CustomerDto> save(@Query("siteId") String siteId, @Body Map<String, Object> body);

    /**
     * The customer id fills the {id} path segment and is URL-encoded by Retrofit.
     */
    @PUT("customer/{id}")
    io.reactivex.rxjava3.core.Observable<CustomerDto> update(@Path("id") String customerId, @Body Map<String, Object> body);

    /**
     * The view value is passed as a query parameter and is left out when null.
     */
    @GET("customer/{id}")
    io.reactivex.rxjava3.core.Observable<CustomerDto> getById(@Path("id") String customerId, @Query("view") String view);

    /**
     * Page number and size are primitive ints, so they are always sent; list criteria repeat once
     * per element, and null text, view or sort are left out.
     */
    @GET("customer")
    io.reactivex.rxjava3.core.Observable<PvoDto<CustomerDto>> getFilteredCustomer(@Query("criteria.sites") List<String> siteId,
                                                    @Query("criteria.types") List<String> customerType,
                                                    @Query("criteria.text") String text,
                                                    @Query("view") String view,
                                                    @Query("pageRequest.pageNumber") int page,
                                                    @Query("pageRequest.pageSize") int size,
                                                    @Query("pageRequest.sort") String orderBy);
}
