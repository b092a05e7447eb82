/*
 * Converts NotificationSettings to and from a JSON object with Moshi. fromJson collects each known
 * key into a local and marks in a bit mask which constructor parameters were present. It then
 * calls Kotlin's default-arguments constructor through reflection, so absent parameters take their
 * declared defaults. The three date properties are not constructor parameters, so they are
 * assigned after construction and only when their key appeared. toJson writes every property under
 * the same keys, in the same order, and the reflective constructor is looked up on the first read
 * and then reused.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker
import org.joda.time.DateTime

class NotificationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettings>() {
  /**
   * The key order here fixes the index that selectName returns, so the when branches in fromJson
   * and the mask bits both depend on it; adding or reordering a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
      "purchase_confirm_push", "purchase_confirm_email", "queue_alert_push", "queue_alert_email",
      "cancelation_alert_push", "cancelation_alert_email", "promo_push", "promo_email", "cachedAt",
      "created_at", "updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "purchaseConfirmPush")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "cachedAt")

  @Volatile
  private var constructorRef: Constructor<NotificationSettings>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings)"

  override fun fromJson(reader: JsonReader): NotificationSettings {
    reader.beginObject()
    // Each set bit tells the default-arguments constructor to use the default for that parameter.
    // Starting at -1 means all defaults, and each key read clears its own bit, from bit 1 for
    // userId up to bit 9 for promoEmail. Bit 0 for id is never cleared, because id is always
    // passed and checked for null below. If only id and promo_email are present, the mask ends as
    // 0xFFFFFDFF.
    var mask0 = -1
    var id: String? = null
    var userId: String? = null
    var purchaseConfirmPush: Boolean? = null
    var purchaseConfirmEmail: Boolean? = null
    var queueAlertPush: Boolean? = null
    var queueAlertEmail: Boolean? = null
    var cancelationAlertPush: Boolean? = null
    var cancelationAlertEmail: Boolean? = null
    var promoPush: Boolean? = null
    var promoEmail: Boolean? = null
    var cachedAt: DateTime? = null
    // These flags tell an explicit null apart from an absent key, so an absent date keeps whatever
    // the new object already holds.
    var cachedAtSet = false
    var createdAt: DateTime? = null
    var createdAtSet = false
    var updatedAt: DateTime? = null
    var updatedAtSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null id fails at once; a missing id fails only after the whole object
          // has been read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          // Even an explicit null clears the bit, so the null replaces the default instead of
          // letting the default apply.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          purchaseConfirmPush = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          purchaseConfirmEmail = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          queueAlertPush = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          queueAlertEmail = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          cancelationAlertPush = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          cancelationAlertEmail = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          promoPush = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          promoEmail = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          cachedAtSet = true
        }
        11 -> {
          createdAt = nullableDateTimeAdapter.fromJson(reader)
          createdAtSet = true
        }
        12 -> {
          updatedAt = nullableDateTimeAdapter.fromJson(reader)
          updatedAtSet = true
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<NotificationSettings> = this.constructorRef ?:
        NotificationSettings::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        userId,
        purchaseConfirmPush,
        purchaseConfirmEmail,
        queueAlertPush,
        queueAlertEmail,
        cancelationAlertPush,
        cancelationAlertEmail,
        promoPush,
        promoEmail,
        mask0,
        null
    ).apply {
      // A property is overwritten only when its key was read; otherwise the value set during
      // construction stays.
      this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
      this.createdAt = if (createdAtSet) createdAt else this.createdAt
      this.updatedAt = if (updatedAtSet) updatedAt else this.updatedAt
    }
  }

  override fun toJson(writer: JsonWriter, value: NotificationSettings?) {
    // A null value throws instead of writing JSON null; the message points to nullSafe() for that
    // case.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("purchase_confirm_push")
    nullableBooleanAdapter.toJson(writer, value.purchaseConfirmPush)
    writer.name("purchase_confirm_email")
    nullableBooleanAdapter.toJson(writer, value.purchaseConfirmEmail)
    writer.name("queue_alert_push")
    nullableBooleanAdapter.toJson(writer, value.queueAlertPush)
    writer.name("queue_alert_email")
    nullableBooleanAdapter.toJson(writer, value.queueAlertEmail)
    writer.name("cancelation_alert_push")
    nullableBooleanAdapter.toJson(writer, value.cancelationAlertPush)
    writer.name("cancelation_alert_email")
    nullableBooleanAdapter.toJson(writer, value.cancelationAlertEmail)
    writer.name("promo_push")
    nullableBooleanAdapter.toJson(writer, value.promoPush)
    writer.name("promo_email")
    nullableBooleanAdapter.toJson(writer, value.promoEmail)
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
