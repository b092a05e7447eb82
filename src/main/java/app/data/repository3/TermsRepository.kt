/*
 * Declares one suspending check of whether terms have been accepted.
 */
package app.data.repository3

interface TermsRepository {
    
    suspend fun isTermsAccepted(): Boolean
}
