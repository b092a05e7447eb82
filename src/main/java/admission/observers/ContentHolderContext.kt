package admission.observers

import android.content.Context
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

/** The holder's context, under the name its binders call it by. */
fun AdmissionFragment.ContentHolder.getContext(): Context = context
