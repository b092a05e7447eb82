package app.navigation.admission.directions

import app.navigation.AdmissionDirections
import app.util.CommonUtils

/** action_global_admissionFragment: an admission, or the one a ticket belongs to. */
fun admissionDirections(evteNorId: String?, admissionId: String?, ticketId: String?): AdmissionDirections =
    CommonUtils.ticketDetail(evteNorId, admissionId, ticketId)
