package app.ui.branches

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Lifecycle follows adapter callbacks: INITIALIZED on create, CREATED on bind, STARTED on attach,
 * CREATED on detach, DESTROYED when the holder is bound again.
 */
abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    constructor(itemView: ViewBinding) : this(itemView.root)

    /**
     * Overrides must call super, or the lifecycle state stops following the adapter.
     */
    @CallSuper
    open fun init() {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    @CallSuper
    open fun onBindViewHolder() {
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @CallSuper
    open fun onViewAttachedToWindow() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @CallSuper
    open fun onViewDetachedFromWindow() {
        // Detaching goes back to CREATED, so observers scoped to this holder pause at detach
        // and end when the holder is bound again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * The default is an empty map, meaning no shared views for the transition.
     */
    open fun getTransitionNames(context: Context, position: Int): Map<View, String> {
        return mutableMapOf()
    }

}
