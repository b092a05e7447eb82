/*
 * Holds a purchasable voucher decoded from JSON by field name, passes it between Android
 * components as a Parcelable, and formats its price and validity window for display. The order of
 * writes in writeToParcel must match the order of reads in the private Parcel constructor. The
 * DiffUtil comparator relies on the formatted price, so a change to price formatting also changes
 * what list updates treat as new content.
 */
package com.beldavik.old.core.data.local.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import java.io.Serializable
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
class InAppVoucher(
    @Json(name = "id") var id: String,
    @Json(name = "tokens_type_id") var tokensTypeId: String? = null,
    @Json(name = "caption_for_customers") var captionForCustomers: String? = null,
    @Json(name = "prepay_price") var prepayPrice: String? = null,
    @Json(name = "currency_code") var currencyCode: String? = null,
    @Json(name = "currency_symbol") var currencySymbol: String? = null,
    @Json(name = "simulated_valid_period") var simulatedValidPeriod: SimulatedValidPeriod? = null
) : Parcelable, Serializable {

  /**
   * Returns an empty string when there is no simulated period. Otherwise both dates must be in
   * yyyy-MM-dd form, and they are shown in the default locale's medium date style inside the
   * string resource.
   */
  fun getAvailability(context: Context): String {
    val period = simulatedValidPeriod ?: return ""
    val validFrom = DateTime.parse(period.validFrom,
        DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault()))
    val validUntil = DateTime.parse(period.endOfTermAt,
        DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault()))
    return context.getString(R.string.in_app_purchase_row_availability,
        DateTimeFormat.mediumDate().print(validFrom), DateTimeFormat.mediumDate().print(validUntil))
  }

  /**
   * Formats prepayPrice as money in the default locale with currencyCode as the currency; for
   * example, 9.99 with EUR gives €9.99 in a US locale. A null price, a null currency code
   * (Currency.getInstance throws NullPointerException) or an unknown code
   * (IllegalArgumentException) each yield an empty string.
   */
  val price: String
    get() {
      val p: String? = prepayPrice
      val currency: String? = currencyCode
      var resultPrice = ""
      if (p != null) {
        val price = p.toFloat()
        try {
          val cF = NumberFormat.getCurrencyInstance(Locale.getDefault())
          cF.currency = Currency.getInstance(currency)
          resultPrice = cF.format(price)
        } catch (e: NullPointerException) {

        } catch (e: IllegalArgumentException) {
        }
      }
      return resultPrice
    }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    dest.writeString(id)
    dest.writeString(tokensTypeId)
    dest.writeString(captionForCustomers)
    dest.writeString(prepayPrice)
    dest.writeString(currencyCode)
    dest.writeString(currencySymbol)
    dest.writeParcelable(simulatedValidPeriod, flags)
  }

  override fun describeContents() = 0

  /**
   * A null id read back becomes an empty string, because id is not nullable.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString() ?: "",
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readParcelable(SimulatedValidPeriod::class.java.classLoader)
  )

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<InAppVoucher> = object :
        Parcelable.Creator<InAppVoucher> {
      override fun createFromParcel(source: Parcel) = InAppVoucher(source)

      override fun newArray(size: Int) = arrayOfNulls<InAppVoucher>(size)
    }

    val COMPARATOR = object : DiffUtil.ItemCallback<InAppVoucher>() {
      override fun areItemsTheSame(
          oldItem: InAppVoucher,
          newItem: InAppVoucher
      ): Boolean = oldItem.id == newItem.id

      // Only id and formatted price are compared, so a change to caption or validity alone does
      // not count as changed content.
      override fun areContentsTheSame(
          oldItem: InAppVoucher, newItem: InAppVoucher
      ): Boolean = oldItem.id == newItem.id && oldItem.price == newItem.price
    }
  }
}
