/*
 * Sealed status type whose sole Active state is the singleton Initial.
 */
package app.domain.state

sealed class Status {
	
	sealed class Active : Status() {
		
		object Initial : Active()
	}
}
