/*
 * Holds one inbox message read from JSON through a Moshi adapter, and turns its sender reference
 * into a Person stream for the UI. The sender getter reads fromResourceType and attaches the
 * matching repository's LiveData to a new MediatorLiveData. One of the nested observers then
 * re-wraps each Resource's status, data and error as Resource<Person?>. The date helpers format
 * createdAt for list and detail views, and COMPARATOR lets DiffUtil match list rows by id.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.data.repository.AdminResource
import app.data.repository.EvteNorRepository
import app.data.repository.ProfessionalRepository
import app.data.repository.RequestRegistry
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.Person
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class InboxMessage(
        @Json(name = "id")
        var id: String,
        @Json(name = "from_resource_id")
        var fromResourceId: String? = null,
        @Json(name = "from_resource_type")
        var fromResourceType: String? = null,
        @Json(name = "to_resource_id")
        var toResourceId: String? = null,
        @Json(name = "to_resource_type")
        var toResourceType: String? = null,
        @Json(name = "center_id")
        var centerId: String? = null,
        @Json(name = "until_date")
        var untilDate: String? = null,
        @Json(name = "title")
        var title: String? = null,
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "removed")
        var removed: Boolean? = null,
        @Json(name = "read_at")
        var readAt: DateTime? = null,
        @Json(name = "is_favorite")
        var pinUp: Boolean? = null,
        @Json(name = "modifier")
        var modifier: Int? = null,
        @Json(name = "uploaded_files")
        var attachments: List<Attachment>? = null
) : BaseEntity() {

    /**
     * The !! throws a NullPointerException when toResourceType is absent, so only call this on
     * messages whose recipient type is set.
     */
    val isCenter: Boolean
        get() = "EvteNor" == this.toResourceType!!

    // Short time or short date, chosen by comparing the creation time with now shifted by 24 hours
    val date: String
        get() = createdAt?.let {
            // The cutoff is now minus 24 hours: a message created 3 hours ago shows a short time,
            // and one created 30 hours ago shows a short date; a null createdAt gives an empty
            // string.
            val fmt = if (DateTime().minusHours(24).isBefore(it))
                DateTimeFormat.shortTime()
            else
                DateTimeFormat.shortDate().withLocale(Locale.getDefault())
            fmt.print(it)
        }
                ?: ""

    /**
     * Formats the same createdAt as a medium date and time in the device's default locale, and
     * returns an empty string when createdAt is null.
     */
    fun getLongDate() = createdAt?.let {
        DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(it)
    }
            ?: ""

    /**
     * A message counts as read as soon as read_at holds any timestamp.
     */
    val isRead: Boolean
        get() = readAt != null

    val sender: LiveData<Resource<Person?>>
        get() {
            // Each access builds a fresh mediator and attaches a fresh source, so callers should
            // keep the returned instance rather than reading the property again.
            val senderLiveData = MediatorLiveData<Resource<Person?>>()
            // A fromResourceType outside these three values leaves the mediator with no source, so
            // it never emits; a null type or id throws at the !!.
            when {
                "Admin" == fromResourceType!! -> senderLiveData.addSource(
                        AdminResource(fromResourceId!!).result,
                        AdminSenderObserver(senderLiveData)
                )
                "Professional" == fromResourceType!! -> senderLiveData.addSource(
                        ProfessionalRepository.loadProfessional(fromResourceId!!),
                        ProfessionalSenderObserver(senderLiveData)
                )
                "EvteNor" == fromResourceType!! -> senderLiveData.addSource(
                        EvteNorRepository.getEvteNorById(fromResourceId!!),
                        EvteNorSenderObserver(senderLiveData)
                )
            }

            return senderLiveData
        }

    /**
     * The sender id is the key in the registry, so requests for the same admin can share one
     * entry; AdminResource is still constructed here before getOrCreateRequest runs, because
     * Kotlin evaluates arguments first.
     */
    fun getSenderAdmin(adminRepositoryHelper: RequestRegistry<Admin>): LiveData<Resource<Admin>> {
        return adminRepositoryHelper.getOrCreateRequest(
                fromResourceId!!,
                AdminResource(fromResourceId!!).result
        )
    }

    fun getSenderProfessional(professionalRepositoryHelper: RequestRegistry<Professional>): LiveData<Resource<Professional>> {
        return ProfessionalRepository.loadProfessionalWith(fromResourceId!!, professionalRepositoryHelper)
    }

    override val itemId: String get() = this.id

    /**
     * Ten minutes, overriding the value declared in BaseEntity.
     */
    override val maxCacheMins: Int
        get() = 10

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<InboxMessage> = object : DiffUtil.ItemCallback<InboxMessage>() {
            override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean =
                    oldItem.id == newItem.id

            // Always false, so DiffUtil treats every row with a matching id as changed and rebinds
            // it, which picks up changes to fields such as readAt or pinUp.
            override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean = false
        }
    }

    class AdminSenderObserver(private val sender: MediatorLiveData<Resource<Person?>>) : Observer<Resource<Admin>?> {
        override fun onChanged(adminResource: Resource<Admin>?) {
            // The elvis return drops a null resource or a null status without emitting anything;
            // in ERROR the error must be non-null or the !! throws.
            when (adminResource?.status ?: return) {
                ResourceStatus.LOADING -> sender.value = Resource(ResourceStatus.LOADING, adminResource.data, null)
                ResourceStatus.SUCCESS -> sender.value = Resource(ResourceStatus.SUCCESS, adminResource.data, null)
                ResourceStatus.ERROR -> sender.value = Resource(ResourceStatus.ERROR, adminResource.data, adminResource.error!!)
            }
        }
    }

    class ProfessionalSenderObserver(private val sender: MediatorLiveData<Resource<Person?>>) : Observer<Resource<Professional>?> {
        override fun onChanged(professionalResource: Resource<Professional>?) {
            when (professionalResource?.status ?: return) {
                ResourceStatus.LOADING -> sender.value = Resource(ResourceStatus.LOADING, professionalResource.data, null)
                ResourceStatus.SUCCESS -> sender.value = Resource(ResourceStatus.SUCCESS, professionalResource.data, null)
                ResourceStatus.ERROR -> sender.value = Resource(ResourceStatus.ERROR, professionalResource.data, professionalResource.error!!)
            }
        }
    }

    class EvteNorSenderObserver(private val sender: MediatorLiveData<Resource<Person?>>) : Observer<Resource<EvteNor>?> {

        /**
         * Wraps EvteNor data in a Person; null data, such as a LOADING resource with no data yet,
         * stays null.
         */
        private fun bb2Person(bb: EvteNor?): Person? = bb?.let { EvteNorPerson(it) }

        override fun onChanged(bbResource: Resource<EvteNor>?) {
            when (bbResource?.status ?: return) {
                ResourceStatus.LOADING -> sender.value = Resource(ResourceStatus.LOADING, bb2Person(bbResource.data), null)
                ResourceStatus.SUCCESS -> sender.value = Resource(ResourceStatus.SUCCESS, bb2Person(bbResource.data), null)
                ResourceStatus.ERROR -> sender.value = Resource(ResourceStatus.ERROR, bb2Person(bbResource.data), bbResource.error!!)
            }
        }

        /**
         * Adapts an EvteNor to Person: its name becomes the name, the surname is always empty, and
         * both avatar URIs come from its avatar, or are null when it has none.
         */
        class EvteNorPerson(private val building: EvteNor) : Person {
            override val name: String? get() = building.name
            override val surname: String get() = ""
            override val avatarUrl: Uri? get() = building.avatar?.imageUrl
            override val avatarIcon: Uri? get() = building.avatar?.icon
        }
    }
}
