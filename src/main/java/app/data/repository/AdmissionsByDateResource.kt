/*
 * Fetches a branch's admissions for one day from the network only and writes the whole list into
 * the admission DAO.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Admission
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import java.util.Locale

class AdmissionsByDateResource(val branchId : String, val date : LocalDate) : NetworkOnlyResource<List<Admission>>() {

    override fun createCall(): Call<List<Admission>> {
        // The day is sent as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
        val startDate = formatter.print(date)
        return AdmissionRepository.api.getActivityAdmissions(branchId, startDate)
    }

    override fun saveCallResult(item: List<Admission>) {
        AdmissionRepository.database.admissionDao().insertAll(item)
    }
}
