package app.admissions.loading

import app.network.result.Resource
import f0.a.o2.e0

class LoadAdmissionsCollector(private val mCollector: e0) {

    /**
     * Forwards every value unchanged to mCollector, with no filtering or mapping.
     */
    suspend fun collect(emittedValue: Resource<*>) {
        mCollector.emit(emittedValue)
    }

}
