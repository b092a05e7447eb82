/*
 * Maps a Moshi-decoded JSON object, which also serves as a cached entity, to Kotlin properties and
 * derives display values from the raw fields. The color getters turn the hex strings into Android
 * color ints, and the image and logo getters read URIs from the nested image and avatar objects. A
 * shared DiffUtil callback lets list adapters match items by id and compare the rest by data-class
 * equality. getCenter starts a center lookup through a request registry keyed by centerId.
 */
package com.beldavik.old.core.data.local.model

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.data.repository.CenterRepository
import app.data.repository.RequestRegistry
import app.network.result.Resource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because the adapter is generated, every constructor parameter maps to its JSON key, and
 * paymentMethodService falls back to an empty string when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class EvteNor(
        @Json(name = "id") var id: String,
        @Json(name = "name") var name: String? = null,
        @Json(name = "center_id") var centerId: String? = null,
        @Json(name = "latitude") var latitude: Double? = null,
        @Json(name = "longitude") var longitude: Double? = null,
        @Json(name = "address") var address: String? = null,
        @Json(name = "main") var main: Boolean? = null,
        @Json(name = "removed") var removed: Boolean? = null,
        @Json(name = "stripe_publishable_key") var stripePublishableKey: String? = null,
        @Json(name = "avatar_variants") var avatar: Avatar? = null,
        @Json(name = "avatar_light_variants") var avatarLight: Avatar? = null,
        @Json(name = "phone") var phone: String? = null,
        @Json(name = "website") var website: String? = null,
        @Json(name = "email") var email: String? = null,
        @Json(name = "description") var description: String? = null,
        @Json(name = "allow_app_signup") var allowAppSignup: Boolean? = null,
        @Json(name = "time_zone") var timeZone: String? = null,
        @Json(name = "invoice_name") var invoiceName: String? = null,
        @Json(name = "invoice_vat_number") var invoiceVatNumber: String? = null,
        @Json(name = "color_primary") var customColor: String? = null,
        @Json(name = "color_accent") var customColorAccent: String? = null,
        @Json(name = "module_custom") var moduleCustom: Boolean? = null,
        @Json(name = "image") var image: Image? = null,
        @Json(name = "payment_method_service") val paymentMethodService: String = ""
) : BaseEntity(), Serializable {

    // Declared in the body, so data-class equals, hashCode and copy ignore it, and COMPARATOR
    // never sees changes to it.
    @Json(name = "center")
    var embebedCenter: Center? = null

    val accentColor: Int?
        get() {
            var accentColor: Int? = null
            // A null or malformed string makes parseColor throw, and the catch turns that into a
            // null result; "#FF0000" gives 0xFFFF0000.
            try {
                accentColor = Color.parseColor(customColorAccent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return accentColor
        }

    val primaryColor: Int?
        get() {
            var primaryColor: Int? = null
            try {
                primaryColor = Color.parseColor(customColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return primaryColor
        }

    val imageUrl: Uri?
        get() = image?.imageUrl

    val logo: Uri?
        get() = avatarLight?.large

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<EvteNor> = object : DiffUtil.ItemCallback<EvteNor>() {
            // Items match by id alone, while content changes are detected by comparing every
            // constructor field.
            override fun areItemsTheSame(oldItem: EvteNor, newItem: EvteNor) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: EvteNor, newItem: EvteNor): Boolean = oldItem == newItem
        }
    }

    // Fails with a NullPointerException when centerId is null; the repository call is built before
    // the registry is consulted.
    fun getCenter(repositoryHelper: RequestRegistry<Center>): LiveData<Resource<Center>> = repositoryHelper.getOrCreateRequest(
            centerId!!,
            CenterRepository.getCenter(centerId!!)
    )

    override val itemId: String
        get() = id

    // Every instance reports 10.
    override val maxCacheMins: Int
        get() = 10
}
