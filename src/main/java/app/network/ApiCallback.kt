/*
 * Adapts Retrofit's Callback to two hooks. Transport failures become an error ApiResponse, and
 * HTTP responses are wrapped and routed by status, with only 2xx reaching onSuccess.
 */
package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    abstract fun onSuccess(response: ApiResponse<T>)

    abstract fun onError(response: ApiResponse<T>)

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(ApiResponse(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val apiResponse = ApiResponse(response)
        if (apiResponse.code in 200..299)
            onSuccess(apiResponse)
        else
            onError(apiResponse)
    }
}
