package app.profile.session

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.ui.extensions.performLogOutAndNavigateToLogin
import com.beldavik.old.main.account.profile.view.ProfileFragment
import e.m.a.b.f.m.n
import e.m.a.b.k.b.f
import kotlinx.coroutines.launch

internal class RemoveSessionClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.lifecycleScope.launch {
            // Throws if the fragment is no longer attached when the coroutine runs.
            val activity = fragment.requireActivity()
            val api: e.m.a.b.f.l.b = e.m.a.b.c.b.d.b(activity, e.m.a.b.c.b.d.c.y)
            val client = api.h
            e.m.a.b.d.a.l(client, "client must not be null")
            // The returned task is not awaited
            n.a(client.b(f(client)))
            // Logout and navigation always follow, whatever happens to the call above.
            performLogOutAndNavigateToLogin(fragment)
        }
    }
}
