package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository
import org.joda.time.LocalDate

/**
 * The admission resources' api and database, and the admission requests built on them.
 */
@SuppressLint("StaticFieldLeak")
object AdmissionRepository : BaseRepository() {
    /** The callers reach this object through instance. */
    val instance: AdmissionRepository? get() = this

    /** GET activities/{id}/admissions?date= */
    fun resource(activityId: String, date: LocalDate) = AdmissionsByDateResource(activityId, date)

    /** GET admissions/{id}/get_broadcast_token: the online session's server, room and token. */
    fun resource(admissionId: String) = StreamingResource(admissionId)
}
