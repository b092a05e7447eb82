/*
 * Sealed event hierarchy whose only actions are the singletons Open and Close.
 */
package app.domain.state

sealed class Event {
	
	sealed class Action : Event() {
		
		object Open : Action()
		object Close : Action()
	}
}
