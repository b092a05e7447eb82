/*
 * Fetches the terms as a string from the API; nothing is stored.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource

class StringResource() : NetworkOnlyResource<String>() {

    override fun createCall() = SourceHolder.api.getTerms()

    override fun saveCallResult(item: String) {}

}
