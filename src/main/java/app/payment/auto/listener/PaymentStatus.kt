/*
 * Lists the three payment states a payment can be in: paid, pending and unauthorized.
 */
package app.payment.auto.listener

enum class PaymentStatus {
    PAID, PENDING, UNAUTHORIZED
}
