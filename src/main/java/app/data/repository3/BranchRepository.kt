/*
 * Suspending lookups, keyed by branch id, of privacy policy text and an optional EvteNor.
 */
package app.data.repository3

import com.beldavik.old.core.data.local.model.EvteNor

interface BranchRepository {
	
	suspend fun getPrivacyPolicy(branchId: String): String
	suspend fun getEvteNor(branchId: String): EvteNor?
}
