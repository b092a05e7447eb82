/*
 * Supplies ViewModels from a map of providers keyed by class, trying the exact class first and
 * then any registered subtype, and wrapping provider exceptions in RuntimeException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]

        // No exact match: use the first creator registered for a subtype of the requested class
        if (creator == null) {
            // When several keys are subtypes of modelClass, the map's iteration order decides
            // which one wins.
            for (entry in creators) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }

        // Throws IllegalArgumentException when neither lookup found a creator.
        requireNotNull(creator) { "Unknown model class: $modelClass" }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
