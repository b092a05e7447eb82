/*
 * Lists the selectable payment methods, each with the string value it is sent as and a display
 * label. ALL has neither a value nor a label.
 */
package app.feed.model

import androidx.annotation.StringRes
import com.beldavik.apilates.R

enum class PaymentMethod2(val value: String?, @StringRes val labelRes: Int?) {
    ALL(null, null),
    CASH("cash", R.string.payment_method_cash),
    CREDIT_CARD("credit_card", R.string.payment_method_credit_card),
    DEBIT("debit", R.string.payment_method_debit),
    DEPOSIT("deposit", R.string.payment_method_deposit),
    INAPP("inapp", R.string.payment_method_inapp);

    companion object
}
