/*
 * Holds a strict Moshi adapter for lists of TokenType, built from the shared JsonUtils.moshi per
 * instance.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.TokenType
import com.squareup.moshi.Types

class TokenTypeListAdapter {
    /**
     * Declared element type is TokenType.
     */
    val adapter: JsonAdapter<List<TokenType>> = JsonUtils.moshi.adapter(Types.newParameterizedType(
        List::class.java,
        TokenType::class.java
    ))
}
