/*
 * Describes the app's HTTP backend as a Retrofit service interface. A Retrofit instance built
 * elsewhere turns each annotated method into a request, resolves its relative path against its
 * base URL, and converts the response body into the declared model type. Every method except
 * getActivityAvailableDates returns a Call, which sends nothing until it is executed or enqueued
 * and can run only once. Arguments reach the request as path segments, query parameters, or form
 * or multipart fields. Paged listings take a page query, most also an optional per_page, and come
 * back wrapped in Page.
 */
package app.di.retrofit

import com.beldavik.bridge.data.remote.adapters.PaymethodCarrier
import com.beldavik.bridge.data.remote.adapters.models.TimpStreaming
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.AutoTicket
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.CenterItemCategory
import com.beldavik.old.core.data.local.model.MitaLix
import com.beldavik.old.core.data.local.model.CreditCard
import com.beldavik.old.core.data.local.model.Device
import com.beldavik.old.core.data.local.model.FeedItem
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Leaderboard
import com.beldavik.old.core.data.local.model.LeaderboardRow
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.NotificationSettings
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.ProfessionalBio
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.ScheduleBlock
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.data.local.model.User
import com.beldavik.old.core.domain.dto.UserUpdate
import com.beldavik.old.core.presentation.helper.AccountFeed
import com.beldavik.old.core.presentation.helper.FileUploadMetadata
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar
import com.beldavik.old.core.presentation.helper.TicketPredestroyResponse
import com.beldavik.old.core.presentation.helper.WebObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.LocalDate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths carry no leading slash, so they are appended to the base URL's path, which must end in a
 * slash; a leading slash would resolve against the host root instead.
 */
interface TimpApi {
    // USER
    @GET("users/{id}/profile_feed")
    fun getUserProfileFeed(@Path("id") id: String): Call<AccountFeed>

    @GET("users/{id}")
    fun getUser(@Path("id") id: String): Call<User>

    /**
     * The map is written as the request body by the converter configured on the Retrofit instance,
     * so its key becomes the outer name around the UserUpdate; with a JSON converter, a map of
     * user to an update yields an object with one user member.
     */
    @PUT("users/{id}")
    fun updateUser(@Path("id") id: String, @Body user: Map<String, UserUpdate>): Call<User>

    /**
     * Shares the users/{id} route with updateUser but sends a form body instead. The bracketed
     * field names group the values under user, and all three parameters are non-null, so each
     * field is always sent, even when empty.
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    fun updateUserPassword(
        @Path("id") id: String,
        @Field("user[password_current]") currentPassword: String,
        @Field("user[password]") newPassword: String,
        @Field("user[password_confirmation]") newPasswordAgain: String
    ): Call<User>
    /**
     * Sends only the avatar upload key under user, so no other user attribute is part of this
     * request.
     */
    @FormUrlEncoded
    @PUT("users/{id}")
    fun updateUserAvatar(
        @Path("id") id: String,
        @Field("user[avatar_direct_upload_key]") avatarKey: String
    ): Call<User>

    /**
     * Takes no parameters, yet Retrofit still attaches an empty body because PUT requires one. The
     * same holds for the other parameterless PUT and POST calls here.
     */
    @PUT("sign_tos")
    fun evriVia(): Call<User>

    // PAYMENT METHOD
    @GET("suscriptions/{id}/payment_method")
    fun getSuscriptionPaymentMethod(@Path("id") suscriptionId: String): Call<CreditCard>

    /**
     * The single-entry map is written as the body by the configured converter, its key naming the
     * PaymethodCarrier. This call posts to payment_methods, while the getter above reads
     * payment_method, both keyed by the subscription id.
     */
    @POST("suscriptions/{id}/payment_methods")
    fun addSuscriptionPaymentMethod(@Path("id") suscriptionId: String, @Body token: Map<String, PaymethodCarrier>): Call<CreditCard>

    /**
     * Takes the payment method's own id rather than the subscription id used by the two calls
     * above.
     */
    @DELETE("payment_methods/{id}")
    fun deletePaymentMethod(@Path("id") paymentMehtodId: String): Call<CreditCard>

    // CENTERS
    @GET("centers/{id}/branch_buildings")
    fun getCenterBranchBuildings(@Path("id") centerId: String): Call<List<EvteNor>>

    @GET("centers/{id}")
    fun getCenter(@Path("id") id: String): Call<Center>

    @GET("centers/{id}/my_suscription")
    fun getCenterMySuscription(@Path("id") centerId: String): Call<Suscription>

    // NOTIFICATIONS
    @GET("notifications_settings")
    fun getNotificationSettings(): Call<NotificationSettings>

    /**
     * Each flag is nullable and Retrofit drops null form fields, so only the passed settings are
     * sent. For example, promoPush = true with every other flag null sends just
     * notifications_setting[promo_push]=true. Non-null values are written with toString, giving
     * true or false.
     */
    @FormUrlEncoded
    @PUT("notifications_settings/{id}")
    fun updateNotificationSettings(
        @Path("id") notificationSettingsId: String,
        @Field("notifications_setting[purchase_confirm_push]") purchaseConfirmPush: Boolean?,
        @Field("notifications_setting[purchase_confirm_email]") purchaseConfirmEmail: Boolean?,
        @Field("notifications_setting[queue_alert_push]") queueAlertPush: Boolean?,
        @Field("notifications_setting[queue_alert_email]") queueAlertEmail: Boolean?,
        @Field("notifications_setting[cancelation_alert_push]") cancelationAlertPush: Boolean?,
        @Field("notifications_setting[cancelation_alert_email]") cancelationAlertEmail: Boolean?,
        @Field("notifications_setting[promo_push]") promoPush: Boolean?,
        @Field("notifications_setting[promo_email]") promoEmail: Boolean?
    ): Call<NotificationSettings>

    /**
     * Retrofit leaves out a null query value, so getNotifications(2, null) requests
     * notifications?page=2 with no per_page; the same holds for every nullable per_page below.
     */
    @GET("notifications")
    fun getNotifications(@Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<Notification>>

    /**
     * Sends the cut-off id as the last_id query rather than a path segment and returns a Page
     * instead of a single item.
     */
    @DELETE("notifications/hide_all")
    fun hideAllNotifications(@Query("last_id") notificationId: String): Call<Page<Notification>>

    /**
     * Removes one notification by id and returns that Notification, unlike hide_all above.
     */
    @DELETE("notifications/{id}")
    fun deleteNotification(@Path("id") notificationId: String): Call<Notification>

    // ACTIVITY
    @GET("activities/{id}")
    fun getActivity(@Path("id") id: String): Call<Activity>

    /**
     * The date goes out as a plain string, so the caller is responsible for formatting it;
     * getActivityTickets and getEvteNorSchedule pass their dates the same way.
     */
    @GET("activities/{id}/admissions")
    fun getActivityAdmissions(@Path("id") activityId: String, @Query("date") date: String): Call<List<Admission>>

    /**
     * Both range bounds are non-null strings and are always sent.
     */
    @GET("activities/{id}/tickets")
    fun getActivityTickets(@Path("id") id: String, @Query("from_date") fromDate: String, @Query("to_date") toDate: String): Call<List<Ticket>>

    /**
     * As a suspend function it returns the converted list directly and throws an HttpException on
     * a non-2xx response instead of handing back a Call. It must be called from a coroutine, and
     * the LocalDate elements need a converter that can read them.
     */
    @GET("activities/{id}/dates_available")
    suspend fun getActivityAvailableDates(@Path("id") id: String): List<LocalDate>

    // ACTIVITIES GROUPS
    @GET("branch_buildings/{id}/activities_groups")
    fun getEvteNorActivityGroups(@Path("id") evteNorId: String): Call<List<ActivityGroup>>

    @GET("activities_groups/{id}")
    fun getActivityGroup(@Path("id") id: String): Call<ActivityGroup>

    /**
     * Uses the same group id as getActivityGroup but returns the nested groups;
     * getActivityGroupActivities below returns the group's activities instead.
     */
    @GET("activities_groups/{id}/activities_groups")
    fun getActivityGroupSubgroups(@Path("id") activityGroupId: String): Call<List<ActivityGroup>>

    @GET("activities_groups/{id}/activities")
    fun getActivityGroupActivities(@Path("id") activityGroupId: String): Call<List<Activity>>

    // CENTER STORY
    @GET("center_stories/{id}")
    fun getMitaLix(@Path("id") id: String): Call<MitaLix>

    // BRANCH BUILDING
    @GET("branch_buildings/{id}/leaderboards")
    fun getEvteNorLeaderboards(@Path("id") evteNorId: String): Call<List<Leaderboard>>

    @GET("branch_buildings/{id}/activities")
    fun getEvteNorActivities(@Path("id") evteNorId: String): Call<List<Activity>>

    /**
     * Sends only a page number; no per_page parameter exists here.
     */
    @GET("branch_buildings/{id}/center_stories")
    fun getEvteNorCenterStories(@Path("id") evteNorId: String, @Query("page") pageNumber: Int): Call<Page<MitaLix>>

    @GET("branch_buildings/{id}")
    fun getEvteNor(@Path("id") id: String): Call<EvteNor>

    /**
     * This call and getBranchBuildingsWithPaymentMethod below take the same paging pair and return
     * the same Page type, differing only in path.
     */
    @GET("branch_buildings")
    fun getPagedBranchBuildings(@Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<EvteNor>>

    @GET("branch_buildings/with_payment_method_service")
    fun getBranchBuildingsWithPaymentMethod(@Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<EvteNor>>

    /**
     * The date string is sent unchanged as the date query.
     */
    @GET("branch_buildings/{id}/current_schedule")
    fun getEvteNorSchedule(@Path("id") evteNorId: String, @Query("date") date: String): Call<List<ScheduleBlock>>

    @GET("branch_buildings/{id}/feed")
    fun getEvteNorFeed(@Path("id") id: String): Call<List<FeedItem>>

    /**
     * Combines a path id with the paging pair; a null pageSize drops per_page from the URL.
     */
    @GET("branch_buildings/{id}/center_items")
    fun getEvteNorCenterItems(@Path("id") evteNorId: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<CenterItem>>

    @GET("branch_buildings/{id}/center_item_categories")
    fun getEvteNorCenterItemCategories(@Path("id") evteNorId: String): Call<List<CenterItemCategory>>

    // ADMISSIONS
    @GET("admissions/{id}")
    fun getAdmission(@Path("id") admissionId: String): Call<Admission>

    /**
     * The comment parameter is non-null and always sent as ticket[user_details], even when empty.
     * The two nullable flags are left out when null, so force appears only when the caller sets
     * it. The response is a list even though a single admission id is given.
     */
    @FormUrlEncoded
    @POST("admissions/{id}/tickets")
    fun createAdmissionTicket(
        @Path("id") admissionId: String,
        @Field("ticket[user_details]") comment: String,
        @Field("ticket[create_auto_purchase_setting]") enableAutoPurchase: Boolean?,
        @Field("force") force: Boolean?
    ): Call<List<Ticket>>

    @GET("admissions/{id}/get_broadcast_token")
    fun getAdmissionBroadcastToken(@Path("id") admissionId: String): Call<TimpStreaming>

    // AUTOTICKETS
    @GET("suscriptions/{id}/auto_purchase_settings")
    fun getSuscriptionAutoTickets(@Path("id") id: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<AutoTicket>>

    /**
     * Void discards the body, so Response.body() is null on success and only the status tells the
     * outcome; deleteIcalToken behaves the same way.
     */
    @DELETE("auto_purchase_settings/{id}")
    fun deleteAutoPurchaseSetting(@Path("id") autoTicketId: String): Call<Void>

    // TICKETS
    @GET("tickets/{id}/pre_destroy")
    fun getTicketPredestroy(@Path("id") ticketId: String): Call<TicketPredestroyResponse>

    @GET("tickets/{id}")
    fun getTicket(@Path("id") ticketId: String): Call<Ticket>

    /**
     * A bodiless PUT that returns the updated Ticket.
     */
    @PUT("tickets/{id}/confirm_attendance")
    fun confirmTicketAttendance(@Path("id") ticketId: String): Call<Ticket>

    /**
     * The form's only field is the optional force flag; when force is null the form body is sent
     * with no fields.
     */
    @FormUrlEncoded
    @PUT("tickets/{id}/get_admission_from_queue")
    fun getTicketAdmissionFromQueue(@Path("id") ticketId: String, @Field("force") force: Boolean?): Call<List<Ticket>>

    /**
     * Returns the deleted Ticket, whereas deleteAutoPurchaseSetting uses Void.
     */
    @DELETE("tickets/{id}")
    fun deleteTicket(@Path("id") ticketId: String): Call<Ticket>

    // INBOX MESSAGES
    @GET("inbox_messages/{id}")
    fun getInboxMessage(@Path("id") inboxMessageId: String): Call<InboxMessage>

    @GET("inbox_messages")
    fun getInboxMessages(@Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<InboxMessage>>

    /**
     * This call and markInboxMessageAsRead below are bodiless PUTs that return the resulting
     * InboxMessage.
     */
    @PUT("inbox_messages/{id}/toggle_favorite")
    fun toggleInboxMessageFavorite(@Path("id") inboxMessageId: String): Call<InboxMessage>

    @PUT("inbox_messages/{id}/mark_as_read")
    fun markInboxMessageAsRead(@Path("id") inboxMessageId: String): Call<InboxMessage>

    // SUSCRIPTIONS
    @GET("suscriptions/{id}/purchases")
    fun getSuscriptionPurchases(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int?,
        @Query("payment_method") paymentMehtodId: String?
    ): Call<Page<Purchase>>

    /**
     * Unpaged, so the whole list arrives in one response; getSuscriptionPurchases above, by
     * contrast, pages and drops its payment_method filter when passed null.
     */
    @GET("suscriptions/{id}/purchases/available_or_in_use")
    fun getSuscriptionPurchasesAvailableOrInUse(@Path("id") suscriptionId: String): Call<List<Purchase>>

    @GET("suscriptions/{id}/purchases/autopurchases")
    fun getSuscriptionAutopurchases(@Path("id") id: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<Purchase>>

    /**
     * Valid tickets, ticket history and autopurchases share the same id, page and per_page
     * signature and differ only in sub-path.
     */
    @GET("suscriptions/{id}/tickets/valid")
    fun getSuscriptionValidTickets(@Path("id") id: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<Ticket>>

    @GET("suscriptions/{id}/tickets/history")
    fun getSuscriptionTicketHistory(@Path("id") id: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<Ticket>>

    @GET("suscriptions/{id}")
    fun getSuscription(@Path("id") suscriptionId: String): Call<Suscription>

    @GET("suscriptions/{id}/ical_tokens")
    fun getSuscriptionIcalTokens(@Path("id") suscriptionId: String): Call<SuscriptionCalendar>

    /**
     * A bodiless POST that returns the same SuscriptionCalendar type as the GET above, so callers
     * can handle both results alike.
     */
    @POST("suscriptions/{id}/ical_tokens")
    fun createSuscriptionIcalToken(@Path("id") suscriptionId: String): Call<SuscriptionCalendar>

    @DELETE("ical_tokens/{id}")
    fun deleteIcalToken(@Path("id") icalTokenId: String): Call<Void>

    // PROFESSIONALS
    @GET("professionals/{id}")
    fun getProfessional(@Path("id") professionalId: String): Call<Professional>

    /**
     * The activities_group_id parameter is non-null, so this listing is always filtered by one
     * group.
     */
    @GET("professionals")
    fun getProfessionals(@Query("activities_group_id") activityGroupId: String): Call<List<Professional>>

    @GET("professionals/{id}/professional_bio")
    fun getProfessionalBio(@Path("id") professionalId: String): Call<ProfessionalBio>

    // LEADERBOARDS
    @FormUrlEncoded
    @POST("leaderboards/{id}/leaderboard_rows")
    fun postLeaderboardRow(@Path("id") leaderboardId: String, @Field("values") values: String): Call<LeaderboardRow>

    /**
     * The query parameter is non-null and always sent; an empty string still appears as query= in
     * the URL.
     */
    @GET("leaderboards/{id}/leaderboard_rows")
    fun getLeaderboardRows(@Path("id") leaderboardsId: String, @Query("query") query: String): Call<List<LeaderboardRow>>

    @GET("leaderboards/{id}")
    fun getLeaderboard(@Path("id") leaderboardsId: String): Call<Leaderboard>

    //CENTER
    @GET("center_item_categories/{id}/center_items")
    fun getCenterItemCategoryItems(@Path("id") centerItemCategoryId: String, @Query("page") page: Int, @Query("per_page") pageSize: Int?): Call<Page<CenterItem>>

    @GET("center_items/{id}")
    fun getCenterItem(@Path("id") centerItemId: String): Call<CenterItem>

    /**
     * A bodiless POST; the item id in the path is the only input.
     */
    @POST("center_items/{id}/purchase")
    fun purchaseCenterItem(@Path("id") centerItemId: String): Call<Purchase>

    // SUSCRIPTION PAYMENT
    @PUT("suscription_payments/{id}/accept_in_app")
    fun acceptSuscriptionPaymentInApp(@Path("id") suscriptionPaymentId: String): Call<SuscriptionPayment>

    // PURCHASES
    @GET("purchases/{id}/receipt")
    fun getPurchaseReceipt(@Path("id") id: String): Call<WebObject>

    @GET("purchases/{id}")
    fun getPurchase(@Path("id") id: String): Call<Purchase>

    @GET("purchases/{id}/suscription_payment")
    fun getPurchaseSuscriptionPayment(@Path("id") purchaseId: String): Call<SuscriptionPayment>

    // VOUCHERS
    @FormUrlEncoded
    @POST("vouchers/{id}/purchase")
    fun purchaseVoucher(@Path("id") voucherId: String, @Field("admission_id") admissionId: String): Call<Purchase>

    // ADMIN
    @GET("admins/{id}")
    fun getAdmin(@Path("id") id: String): Call<Admin>

    // FILE-UPLOADING
    @GET("images/direct_upload_fields")
    fun getImageUploadFields(@Query("content_type") contentType: String): Call<FileUploadMetadata>

    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part("policy") policy: RequestBody,
        @Part("key") key: RequestBody,
        @Part("X-Amz-Algorithm") xAmzAlgorithm: RequestBody,
        @Part("X-Amz-Credential") xAmzCredential: RequestBody,
        @Part("X-Amz-Date") xAmzDate: RequestBody,
        @Part("X-Amz-Signature") xAmzSignature: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("Content-Type") contentType: RequestBody,
        @Part("success_action_status") sucessActionStatus: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<Void>

    /**
     * A String result needs a converter on the Retrofit instance that can produce one; Retrofit's
     * built-in converters cover only ResponseBody, Void and Unit.
     */
    @GET("tos")
    fun getTerms(): Call<String>

    /**
     * All three fields are non-null and always sent, grouped under device by their bracketed
     * names.
     */
    @FormUrlEncoded
    @POST("devices")
    fun registerDevice(
        @Field("device[platform]") platform: String,
        @Field("device[token]") token: String,
        @Field("device[agent_string]") deviceInfo: String
    ): Call<Device>

    /**
     * Only the page number is sent; this call never passes a per_page value.
     */
    @GET("subscription_agreements")
    fun getSubscriptionAgreements(@Query("page") page: Int): Call<Page<Agreement>>
}
