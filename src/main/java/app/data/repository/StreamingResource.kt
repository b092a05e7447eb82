package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.resource.NetworkBoundResource
import com.beldavik.bridge.data.remote.adapters.models.TimpStreaming
import retrofit2.Call

// Streams are not stored locally: the fetched item is emitted as it is and always refetched.
class StreamingResource(val streamId: String) : NetworkBoundResource<TimpStreaming?>(){

    override fun createCall(): Call<TimpStreaming?> = AdmissionRepository.api.getAdmissionBroadcastToken(streamId) as Call<TimpStreaming?>

    /**
     * Wraps the given item in a LiveData so it is emitted unchanged, as there is no table to read.
     */
    override fun loadFromDb(item: TimpStreaming?): LiveData<TimpStreaming?> = liveData { emit(item) }


    /**
     * Nothing to store.
     */
    override fun saveCallResult(item: TimpStreaming?) {

    }

    override fun shouldFetch(item: TimpStreaming?, shouldFetch: Boolean): Boolean  =  true

}
