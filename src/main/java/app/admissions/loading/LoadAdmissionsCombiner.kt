/*
 * Merges the admissions and tickets resources into one result that is always either the admissions
 * resource or null.
 */
package app.admissions.loading

import app.data.resource.ResourceStatus
import app.network.result.Resource

object LoadAdmissionsCombiner {
    /** The combine step as a function, for Flow.combine. */
    operator fun invoke(): suspend (Resource<*>, Resource<*>) -> Resource<*>? = { admissions, tickets -> combine(admissions, tickets) }


    fun combine(admissions: Resource<*>, tickets: Resource<*>): Resource<*>? {
        return when {
            admissions.status == ResourceStatus.LOADING -> admissions
            admissions.status == ResourceStatus.ERROR -> admissions
            // Admissions success passes only once tickets also succeeded; admissions SUCCESS with
            // tickets LOADING gives null. Ticket data is never merged in.
            admissions.status == ResourceStatus.SUCCESS && tickets.status == ResourceStatus.SUCCESS -> admissions
            else -> null
        }
    }

}
