/*
 * Shared entry point for activity data. A single activity comes from a cached resource that goes
 * to the network only when forced, and getActivityName narrows it down to its name, reusing a
 * request already registered for that id. Available dates come from cold flows that emit LOADING
 * before the API result.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import androidx.lifecycle.distinctUntilChanged
import app.data.resource.NetworkBoundResource
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDate

@SuppressLint("StaticFieldLeak")
object ActivityRepository : BaseRepository() {

    fun getActivity(activityId: String)
            = ActivityResource(activityId).result

    /**
     * The registry keeps the first LiveData seen for an id, so on later calls the freshly built
     * resource is dropped and the stored one is mapped instead.
     */
    fun getActivityName(activityId: String, activityRepositoryHelper: RequestRegistry<Activity>): LiveData<Resource<String>> {
        val activityLiveData = getActivity(activityId)
        val requestLiveData = activityRepositoryHelper.getOrCreateRequest(activityId, activityLiveData)
        return Transformations.map(requestLiveData, ActivityNameMapper) as LiveData<Resource<String>>
    }

    /**
     * @param activityId ID of the activity for which to get available dates
     * @return [Flow] instance that emits Available dates of given activity
     */
    /** GET activities/{id}/dates_available: LOADING, then the days; a failure is thrown to the collector. */
    fun getAvailableDatesFlow(activityId: String): Flow<Resource<List<LocalDate>>> = flow {
        emit(Resource<List<LocalDate>>(ResourceStatus.LOADING, null, null))
        emit(Resource.success(api.getActivityAvailableDates(activityId)))
    }

    fun getAvailableDatesErrorFlow(error: Throwable): Resource<List<LocalDate>> =
        Resource(ResourceStatus.ERROR, null, ApiError())

    /**
     * Unlike getAvailableDatesFlow, a failure in the API call is turned by catch into one ERROR
     * item with an empty ApiError, after LOADING was already emitted, so the collector never sees
     * that exception.
     */
    fun getAvailableDates(activityId: String) = flow {
        emit(Resource<List<String>>(ResourceStatus.LOADING, null, null))
        val response = api.getActivityAvailableDates(activityId)
        emit(Resource.success(response))
    }.catch {
        emit(Resource<List<String>>(ResourceStatus.ERROR, null, ApiError()))
    }

    class ActivityResource(val activityId: String) : NetworkBoundResource<Activity>() {
        override fun createCall() = api.getActivity(activityId)

        /**
         * distinctUntilChanged drops repeated equal rows, so observers skip updates that change
         * nothing.
         */
        override fun loadFromDb(data: Activity?) = database.activityDao()
                .get(activityId)
                .distinctUntilChanged()

        override fun saveCallResult(data: Activity) = database.activityDao()
                .insert(data)

        /**
         * Returns the force flag as is, so cached data never triggers a fetch by itself.
         */
        override fun shouldFetch(data: Activity?, force: Boolean) = force
    }

    object ActivityNameMapper : Function<Resource<Activity>?, Resource<String>?> {
        override fun apply(input: Resource<Activity>?): Resource<String>? {
            if (input == null)
                return null

            // A SUCCESS with null data fails this test and every one below, so it maps to null
            // rather than to an empty name.
            if (input.status == ResourceStatus.SUCCESS && input.data != null)
                return Resource(ResourceStatus.SUCCESS, input.data?.name, error = null)

            if (input.status == ResourceStatus.LOADING)
                return Resource(ResourceStatus.LOADING, null, error = null)

            if (input.status == ResourceStatus.ERROR)
                return Resource(ResourceStatus.ERROR, null, input.error)

            return null
        }
    }

}
