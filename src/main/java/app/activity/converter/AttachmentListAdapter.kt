/*
 * Holds a Moshi adapter that converts between JSON text and a list of Attachment objects, built
 * once per instance from the shared JsonUtils.moshi.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.Attachment
import com.squareup.moshi.Types

class AttachmentListAdapter {
    /**
     * The parameterized type is needed so Moshi sees the element type of List.
     */
    val adapter: JsonAdapter<List<Attachment>> = JsonUtils.moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Attachment::class.java
        )
    )
}
