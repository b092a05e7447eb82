/*
 * Wraps a load result as a status with optional data and error, with equality based on all three
 * values.
 */
package app.network.result

import app.data.resource.ResourceStatus

class Resource<T>(
    val status: ResourceStatus,
    val data: T?,
    val error: ApiError?) {

    companion object ResourceFactory {
        fun <T> success(data: T): Resource<T> = Resource(status = ResourceStatus.SUCCESS, data = data, error = null)
    }

    override fun equals(other: Any?) = (other is Resource<*>
        && status == other.status
        && data == other.data
        && error == other.error)

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null data or error does
        // not throw here.
        result = result * 31 + data.hashCode()
        result = result * 31 + error.hashCode()
        return result
    }

    override fun toString() = "Resource(status=$status, data=$data, error=$error)"
}
