package app.platform.kit.android.ktx.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The fragment's coroutine scope: its jobs end when the fragment is destroyed. */
fun fragmentScope(fragment: Fragment): CoroutineScope = fragment.lifecycleScope
