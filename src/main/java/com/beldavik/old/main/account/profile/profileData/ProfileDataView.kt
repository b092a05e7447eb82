/*
 * Shows a user's profile fields in one layout and keeps the values in public properties. Assigning
 * `user` passes its values to the prefill setters, which write both the property and the field's
 * text. It also sets gender, birthdate and avatar, whose setters format the value for display;
 * gender and birthdate also write it back into the same user. The text watchers are attached once
 * in init and are detached around each prefill write. The companion object opens the avatar,
 * birthdate and gender pickers and tells the listener before each one.
 */
package com.beldavik.old.main.account.profile.profileData

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ImageLoader
import app.profile.data.BirthdateSetListener
import app.profile.data.ClearBirthdateListener
import app.profile.data.EmailTextWatcher
import app.profile.data.GenderSelectListener
import app.profile.data.NameTextWatcher
import app.profile.data.PhoneTextWatcher
import app.profile.data.SurnameTextWatcher
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.beldavik.apilates.R
import com.beldavik.databinding.ViewProfileDataBinding
import com.beldavik.old.core.data.local.model.User
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Gathers the profile data widgets (avatar, name, surname, email, phone, birthdate and gender)
 * and exposes the values entered in them.
 */
class ProfileDataView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr) {

    /**
     * Public, and bound to this view right after the layout is inflated in init.
     */
    val binding: ViewProfileDataBinding
    private val avatarImage: ImageView
    private val avatarButton: FloatingActionButton
    private val nameEdit: TextInputEditText
    private val surnameEdit: TextInputEditText
    private val emailEdit: TextInputEditText
    private val phoneEdit: TextInputEditText
    private val birthdateEdit: TextInputEditText
    private val genderEdit: TextInputEditText

    /**
     * Holds the date the birthdate picker opens on; the birthdate setter resets it, to the current
     * date when the birthdate is null.
     */
    private var calendar : Calendar = Calendar.getInstance()
    /**
     * Optional: every callback goes through a safe call, so with no listener set the pickers still
     * open and avatar clicks do nothing further.
     */
    var listener: Listener? = null
    /**
     * Each watcher receives this view, and the prefill setters detach and re-attach these same
     * instances, so replacing one would leave the old one attached.
     */
    private var nameWatcher: NameTextWatcher = NameTextWatcher(this)
    private var surnameWatcher: SurnameTextWatcher = SurnameTextWatcher(this)
    private var emailWatcher: EmailTextWatcher = EmailTextWatcher(this)
    private var phoneWatcher: PhoneTextWatcher = PhoneTextWatcher(this)

    var prefillName: String? = null
        set(value) {
            field = value
            name = value
            nameEdit.removeTextChangedListener(nameWatcher)
            nameEdit.setText(name)
            nameEdit.addTextChangedListener(nameWatcher)
        }
    var prefillSurname: String? = null
        set(value) {
            field = value
            surname = value
            surnameEdit.removeTextChangedListener(surnameWatcher)
            surnameEdit.setText(surname)
            surnameEdit.addTextChangedListener(surnameWatcher)
        }
    var prefillEmail: String? = null
        set(value) {
            field = value
            email = value
            emailEdit.removeTextChangedListener(emailWatcher)
            emailEdit.setText(email)
            emailEdit.addTextChangedListener(emailWatcher)
        }
    var prefillPhone: String? = null
        set(value) {
            field = value
            phone = value
            phoneEdit.removeTextChangedListener(phoneWatcher)
            phoneEdit.setText(phone)
            phoneEdit.addTextChangedListener(phoneWatcher)
        }

    /**
     * Readable anywhere but writable only inside the module; outside code sets these through the
     * prefill properties.
     */
    var name: String? = null
        internal set
    var surname: String? = null
        internal set
    var email: String? = null
        internal set
    var phone: String? = null
        internal set
    var birthdate: LocalDate? = null
        set(value) {
            field = value

            user?.birthday = value

            if (birthdate != null) {
                val dateFormat = DateTimeFormat
                    .mediumDate()
                    .withLocale(Locale.getDefault())
                birthdateEdit.setText(dateFormat.print(value))
            } else birthdateEdit.setText("")

            // Keeps the date picker in step with the shown value; a null birthdate makes the
            // picker open on today.
            calendar.time = value?.toDate() ?: Date()
        }
    var gender: String? = null
        set(value) {
            field = value

            user?.gender = value
            when (value) {
                context.getString(R.string.gender_m) -> genderEdit.setText(R.string.profile_data_info_gender_male)
                context.getString(R.string.gender_f) -> genderEdit.setText(R.string.profile_data_info_gender_female)
                else -> genderEdit.setText(R.string.profile_data_info_gender_unspecified)
            }
        }
    var avatarUri: Uri? = null
        set(value) {
            field = value

            // Loads the image cropped to a circle; a null uri is passed to the loader as it is.
            ImageLoader.from(context)
                .apply { url = value }
                .apply { circle = true }
                .into(avatarImage)
                .load()

            // Clicks report the uri captured at assignment time; with no uri the avatar ignores
            // clicks.
            if (value == null) avatarImage.setOnClickListener(null)
            else avatarImage.setOnClickListener {
                listener?.onAvatarClicked(value)
            }
        }
    var user: User? = null
        set(value) {
            field = value

            prefillName = user?.name
            prefillSurname = user?.surname
            prefillEmail = user?.email
            prefillPhone = user?.phone

            gender = user?.gender
            birthdate = user?.birthday
            avatarUri = user?.avatarUrl
        }

    init {
        // Attaching to this layout lets bind(this) find the child views, which the private view
        // fields are then read from.
        LayoutInflater.from(context).inflate(R.layout.view_profile_data, this, true)
        binding = ViewProfileDataBinding.bind(this)
        with(binding) {
            avatarImage = this.imageViewProfileDataAvatar
            avatarButton = this.buttonProfileDataAvatarImage

            nameEdit = this.textInputEditTextProfileDataName

            surnameEdit = this.textInputEditTextProfileDataSurname

            emailEdit = this.textInputEditTextProfileDataEmail

            phoneEdit = this.textInputEditTextProfileDataPhone

            birthdateEdit = this.textInputEditTextProfileDataBirthdate

            genderEdit = this.textInputEditTextProfileDataGender

            with(avatarButton) {
                setOnClickListener { showAvatarPicker(this@ProfileDataView) }
            }
            with(this@ProfileDataView.birthdateEdit) {
                setOnClickListener { showDatePicker(this@ProfileDataView) }
                // Opening the picker on focus as well as on click lets keyboard focus reach it;
                // losing focus only clears focus.
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) showDatePicker(this@ProfileDataView)
                    else view.clearFocus()
                }

            }
            with(genderEdit) {
                setOnClickListener { showGenderDialog(this@ProfileDataView) }
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) showGenderDialog(this@ProfileDataView)
                    else view.clearFocus()
                }
            }

            // The watchers are attached here once; after this, only the prefill setters detach and
            // re-attach them.
            nameEdit.addTextChangedListener(nameWatcher)
            surnameEdit.addTextChangedListener(surnameWatcher)
            emailEdit.addTextChangedListener(emailWatcher)
            phoneEdit.addTextChangedListener(phoneWatcher)
        }
    }

    /**
     * onPickerOpening is called right before each of the three pickers opens; onAvatarClicked gets
     * the uri currently shown.
     */
    interface Listener {
        fun onCleared()
        fun onPickerOpening()
        fun onAvatarClicked(uri: Uri)
    }

    companion object {

        private fun showAvatarPicker(view: ProfileDataView) {
            // The view's context is cast to Activity, so this view must be hosted in an Activity;
            // the picked image is not handled here.
            view.listener?.onPickerOpening()
            ImagePicker.Companion.with((view.context as Activity))
                .crop()
                .cropOval()
                .start()
        }

        @JvmStatic fun showDatePicker(view: ProfileDataView) {
            view.listener?.onPickerOpening()
            // Opens on the calendar's year, zero-based month and day, the same form
            // DatePickerDialog takes; with no birthdate it opens on today.
            val datePickerDialog = DatePickerDialog(
                view.context,
                BirthdateSetListener(view),
                view.calendar.get(Calendar.YEAR),
                view.calendar.get(Calendar.MONTH),
                view.calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Adds a neutral button labelled with global_clear next to the normal date buttons.
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                view.context.getString(R.string.global_clear),
                ClearBirthdateListener(view)
            )
            datePickerDialog.show()
        }

        @JvmStatic fun showGenderDialog(view: ProfileDataView) {
            val genderTextValue = view.genderEdit.text.toString()
            // The preselection comes from the shown label, not the gender code. The male label
            // gives 1, the female label gives 0, and anything else, such as the unspecified label,
            // gives 2. That index picks an entry in profile_data_info_genders.
            val genderSelectedIndex =
                if (genderTextValue == view.context.getString(R.string.profile_data_info_gender_male)) 1
                else if (genderTextValue == view.context.getString(R.string.profile_data_info_gender_female)) 0
                else 2

            view.listener?.onPickerOpening()
            MaterialAlertDialogBuilder(view.context)
                .setTitle(R.string.profile_data_info_gender)
                .setSingleChoiceItems(
                    R.array.profile_data_info_genders,
                    genderSelectedIndex,
                    GenderSelectListener(view)
                )
                .show()
        }
    }
}
