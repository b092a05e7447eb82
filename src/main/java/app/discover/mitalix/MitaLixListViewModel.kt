/*
 * Each id posted to evteNorId fetches a fresh repository listing, and this view model re-exposes
 * that listing's data and status.
 */
package app.discover.mitalix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.viewmodel.BaseViewModel
import app.data.repository.StoryRepository

class MitaLixListViewModel : BaseViewModel() {
    val evteNorId = MutableLiveData<String>()
    val listing = evteNorId.map { StoryRepository.getAll(it) }
    /**
     * switchMap stops forwarding the previous listing's sources whenever a new id arrives.
     */
    val data = listing.switchMap { it.data }
    val status = listing.switchMap { it.status }
}
