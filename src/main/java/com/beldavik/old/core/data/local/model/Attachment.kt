/*
 * Holds one attachment's identifiers, file variants and file name under the JSON keys given by
 * @Json, and maps the file name to an icon resource for display. Every property defaults to null,
 * so any subset of keys can build one.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R

@JsonClass(generateAdapter = true)
data class Attachment(
    @Json(name = "id")
    var id: String? = null,
    
    @Json(name = "resource_id")
    var resourceId: String? = null,
    
    @Json(name = "resource_type")
    var resourceType: String? = null,
    
    @Json(name = "file_variants")
    var file: File? = null,
    
    @Json(name = "file_name")
    var fileName: String? = null
) {
    /**
     * Проверяет тип файла на основе расширения и возвращает resource ID для соответствующей иконки
     * @return resource ID иконки
     */
    fun getFileType(): Int {
        // Matching is case-sensitive and by suffix only: report.pdf gets the PDF icon, while
        // REPORT.PDF and names with no listed extension fall to ic_attachment_other.
        return if (fileName == null) {
            R.drawable.ic_attachment_other
        } else {
            when {
                fileName!!.endsWith(".pdf") -> R.drawable.ic_attachment_pdf
                fileName!!.endsWith(".doc") || fileName!!.endsWith(".docx") -> R.drawable.ic_attachment_word
                fileName!!.endsWith(".xlsx") || fileName!!.endsWith(".xls") -> R.drawable.ic_attachment_excel
                fileName!!.endsWith(".jpg") || fileName!!.endsWith(".jpeg") || 
                fileName!!.endsWith(".gif") || fileName!!.endsWith(".png") -> R.drawable.ic_attachment_image
                else -> R.drawable.ic_attachment_other
            }
        }
    }
    
    /**
     * Null when file is null; otherwise whatever File.url holds.
     */
    fun getFileUrl(): Uri? = file?.url
}
