package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.TokenType
import e.m.a.c.b.b

class TokenTypeListAdapter {
    /**
     * Adapter for a JSON array of TokenType; not set lenient.
     */
    val adapter: JsonAdapter<List<TokenType>> = JsonUtils.moshi.adapter(b.K0(
        List::class.java,
        TokenType::class.java
    ))
}
