/*
 * Lets the user edit profile data, change the password and replace the profile photo. The save and
 * password buttons read the current field texts and pass them to the view model for validation.
 * The gender and city pickers only write their choice into the button texts, which are read back
 * on save. The observed profile refills the fields each time it is emitted. Camera and gallery
 * photos both end in viewModel.savePhoto with a content URI.
 */
package app.tourism.ui.main.screens.profile.screens.settings

import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentProfileSettingsBinding
import app.tourism.model.Gender
import app.tourism.utils.ContentType
import app.tourism.utils.extensions.loadAvatarRectangle
import app.tourism.utils.extensions.showPickerCities
import app.tourism.utils.extensions.showPickerContentType
import app.tourism.utils.extensions.showPickerGender
import app.tourism.utils.extensions.text
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import permissionCamera
import permissionGallery

class ProfileSettingsFragment : BindingFragment<FragmentProfileSettingsBinding, ProfileSettingsViewModel>() {

    override val viewModel: ProfileSettingsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentProfileSettingsBinding::inflate


    override fun setupUI() {

        binding.btnSaveSettings.setOnClickListener {
            // Gender is passed as the enum whose title equals the button text, not as the text
            // itself.
            viewModel.validateSaveSettings(
                binding.etName.text(),
                binding.etEmail.text(),
                Gender.values().firstOrNull {
                    // An empty text from a profile without gender matches no Gender, so the
                    // profile is saved with none.
                    it.title == binding.btnGender.text()
                },
                binding.btnCity.text()
            )
        }

        binding.btnChangePassword.setOnClickListener {
            viewModel.validateChangePassword(
                binding.etNewPassword.text(),
                binding.etNewPasswordRepeat.text()
            )
        }

        binding.btnGender.setOnClickListener {
            requireContext().showPickerGender { item ->
                binding.btnGender.text = item.title
            }
        }

        binding.btnCity.setOnClickListener {
            // The city list is read when the button is clicked, so the picker shows whatever the
            // view model holds at that moment.
            requireContext().showPickerCities(
                viewModel.cities.value
            ) { item ->
                binding.btnCity.text = item
            }
        }

        binding.btnDownload.setOnClickListener {
            requireContext().showPickerContentType { item ->
                when(item) {
                    ContentType.CAMERA -> {
                        // Each image source is opened only from the permission helper's callback.
                        requireContext().permissionCamera {
                            takeImage()
                        }
                    }
                    ContentType.GALLERY -> {
                        requireContext().permissionGallery{
                            selectImageFromGallery()
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.profile.observe(this) { item ->
            binding.apply {
                etName.setText(item.firstName.orEmpty())
                etEmail.setText(item.email.orEmpty())
                btnCity.text = item.city?.name ?: "Не выбрано"
                btnGender.text = item.gender?.title.orEmpty()
                // The avatar is loaded only for a non-empty path, so a profile without a photo
                // leaves the current image in place.
                if (!item.photo?.path.isNullOrEmpty()) {
                    ivPhoto.loadAvatarRectangle(item.photo?.path)
                }
            }
        }
    }

    /**
     * Set by takeImage before the camera starts. The camera callback reads it back because
     * TakePicture reports only success, not the URI.
     */
    private var latestTmpUri: Uri? = null

    /**
     * Both launchers are registered as property initializers so they exist before the fragment
     * starts, which the Activity Result API requires.
     */
    private val camera: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            latestTmpUri?.let {
                viewModel.savePhoto(it) }
        }
    }
    fun takeImage() {
        // Waits until the fragment is at least started before creating the file and launching the
        // camera.
        lifecycleScope.launchWhenStarted {
            getTmpFileUri().let { uri ->
                latestTmpUri = uri
                camera.launch(uri)
            }
        }
    }

    private val gallery: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { file: Uri? ->
            file?.let { viewModel.savePhoto(it) }
        }

    fun selectImageFromGallery() {
        gallery.launch("image/*")
    }

    private fun getTmpFileUri(): Uri {
        // The file lives in the app cache directory, and FileProvider turns it into a content URI
        // the camera app can write into. The authority must match a provider declared in the
        // manifest, or getUriForFile throws.
        val tmpFile = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        return FileProvider.getUriForFile(requireContext(),"com.tsrt.visitgoldenring.prod.provider", tmpFile)
    }

}
