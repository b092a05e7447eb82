/*
 * Converts Page.PageData to and from a JSON object with three integer keys. Unlike Page's adapter,
 * there are no defaults. fromJson collects values into nullable locals and skips unknown keys,
 * then throws after endObject for any key that never appeared. A JSON null throws as soon as it is
 * read. toJson writes all three keys in a fixed order, so its output reads back through fromJson.
 */
package com.beldavik.cleanarch.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Page.PageData]; every property is required and non-null
 */
@Suppress("unused")
class Page_PageDataJsonAdapter(moshi: Moshi) : JsonAdapter<Page.PageData>() {
  /**
   * One Int adapter is reused for all three fields. When it returns null for a JSON null, that is
   * turned into an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * selectName returns indices in this order: 0 for total_pages, 1 for total_count, 2 for
   * current_page. The when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_pages", "total_count",
      "current_page")

  override fun fromJson(reader: JsonReader): Page.PageData {
    // null here means the key has not been seen yet. A repeated key overwrites the earlier value.
    var totalPages: Int? = null
    var totalCount: Int? = null
    var currentPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalPages = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)
        1 -> totalCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
        2 -> currentPage = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the loop
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"total_pages":2,"current_page":1} throws missingProperty for totalCount. By
    // contrast, an absent page_data inside Page yields PageData(0, 0, 0) instead.
    return Page.PageData(
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Page.PageData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Page.PageData)"
}
