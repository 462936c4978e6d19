/*
 * Collects images into a two-column grid and then either uploads each one as new screenshot
 * records or rewrites the records of one existing screenshot. Images come from the crop picker,
 * from image share intents (copied into the cache directory) or, when editing, from the passed
 * ModelPhoto. New uploads run as a chain: uploadNextPhoto, compressAndUpload, uploadPhoto,
 * UploadSuccessListener, DownloadUrlListener, saveScreenshotPhotos, then uploadNextPhoto again,
 * with the shared cursor `current` choosing the item. Most failure branches also call
 * uploadNextPhoto, so the chain moves on until the cursor reaches the item count and the activity
 * finishes. The checkboxes, tagged with app-name keys, decide which package names get a Firestore
 * document in both modes.
 */
package com.zentania.dt11.app.activities

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.UploadTask
import com.zentania.dt11.app.App
import com.zentania.dt11.app.remote.FilePathResolver
import com.zentania.dt11.app.remote.FireStorage
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.FilePhoto
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelPhoto
import com.zentania.dt11.app.utils.AppUtils
import com.theartofdev.edmodo.cropper.CropImage

import app.databinding.PostScreenshotBinding
import app.ui.adapter.ItemAdapter
import app.ui.base.ToolbarActivity
import app.common.FileHelper
import app.ui.common.ImageTypeHelper
import app.common.SnackbarHelper
import app.callback.ItemClickListener

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.UUID

import net.mobtown.team11.R

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PostScreenshotActivity : ToolbarActivity() {
    /**
     * Prefix for the upload progress lines printed to standard output.
     */
    val logTag = "PostScreenshotActivity***"
    private lateinit var imageAdapter: ItemAdapter<FilePhoto>
    lateinit var binding: PostScreenshotBinding
    private var editPhoto: ModelPhoto? = null
    /**
     * Index of the next grid item to upload. It is incremented before that item is processed, so
     * while item n is in flight it holds n + 1, which is the number shown in the "posted x out of
     * y" toast. Nothing resets it.
     */
    var current: Int = 0
    /**
     * Set only when the intent carries PUT_EXTRA_GAME, yet both submit paths read it, so the
     * activity must be started with that extra before anything is submitted.
     */
    private lateinit var modelGame: ModelGame
    private lateinit var leagueType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_screenshot)
        binding.setActivity(this)
        // The presence of this extra is what switches submitPhotos from uploading new screenshots
        // to updating existing ones.
        if (intent.hasExtra("PUT_EXTRA_BUNDLE")) editPhoto = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelPhoto?

        if (intent != null && intent.hasExtra("PUT_EXTRA_GAME")) {
            modelGame = intent.extras!!.get("PUT_EXTRA_GAME") as ModelGame
            leagueType = intent.extras!!.get("LEAGUE_TYPE") as String
        }

        // The adapter must exist before handleIntent and the edit seeding below add items to it.
        setupImageList()
        handleIntent()

        // Builds the per-app checkboxes, all ticked, before the user can submit.
        addCheckboxes()

        // if editing
        val filePhoto = FilePhoto()
        // The FilePhoto is always built but added only in edit mode, where the first grid item's
        // title is the one updateRelatedScreenshots writes back.
        filePhoto.file = editPhoto?.imageUrl
        filePhoto.title = editPhoto?.title
        editPhoto?.let { imageAdapter.addItem(filePhoto) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions lets it call the @AfterPermissionGranted(1000)
        // method again once both permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Request code 1000 ties the permission request below to this annotation, so a later grant
     * re-runs pickImage, which then takes the first branch.
     */
    @AfterPermissionGranted(1000)
    fun pickImage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A padding ratio of 0 makes the initial crop window span the whole image.
            CropImage
                    .activity()
                    .setInitialCropWindowPaddingRatio(0f)
                    .start(this)
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.msg_permission_camera),
                    1000,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // The result is parsed before the result code is checked because the error branch
                // also needs it.
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    if (resultUri != null) {
                        // The cropped image is added by its file path, so the grid item holds a
                        // File like the shared-image items.
                        imageAdapter.addItem(FilePhoto(File(resultUri.path)))
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    App.getInstance().logError(result.error, PostScreenshotActivity::class.java)
                }
            }
        }
    }

    /**
     * New photos start the upload chain from the current cursor. An edit photo instead updates
     * every record that shares its screenshotId.
     */
    fun submitPhotos() {
        if (editPhoto == null) {
            uploadNextPhoto()
            return
        }

        updateRelatedScreenshots(editPhoto!!)
    }

    private fun updateRelatedScreenshots(modelPhoto: ModelPhoto) {
        // saveScreenshotPhotos gives every document for one image the same screenshotId, so this
        // query finds one document per package name that the image was posted for.
        val reference = FirestoreUrls.getInstance().getScreenshotsRef(modelGame.gameType, modelGame.id)
                .whereEqualTo("screenshotId", modelPhoto.screenshotId)

        showProgressMessage(getString(R.string.getting_all_related_screenshots))
        reference.get().addOnCompleteListener { task ->
            hideProgress()
            // Errors are reported first. A null or empty result then falls through to the "no
            // screenshot found" toast below.
            handleError(javaClass, task)
            if (task.result != null) {
                if (!task.result!!.isEmpty) {
                    val batch = FirebaseFirestore.getInstance().batch()
                    // Counts the documents that will be rewritten, for the progress message.
                    var checkboxFound = 0
                    for (documentSnapshot in task.result!!.documents) {
                        val item = documentSnapshot.toObject(ModelPhoto::class.java)
                        // Finds the checkbox by its tag, which addCheckboxes set to the same key
                        // that was saved as packageName.
                        val checkBox = binding.checkboxLayout.findViewWithTag<CheckBox>(item?.packageName)
                        if (checkBox != null && checkBox.isChecked) {
                            checkboxFound++
                            item!!.title = imageAdapter.items[0].title
                            item.timeStamp = System.currentTimeMillis()
                            batch.set(documentSnapshot.reference, item)
                        } else {
                            // A document whose package has no checkbox or an unticked one is left
                            // unchanged, and its package name is shown in a toast.
                            showToast(getString(R.string.no_checkbox_found, item!!.packageName))
                        }
                    }
                    showProgressMessage(getString(R.string.updating_screenshots, checkboxFound))
                    // The batch is committed even when checkboxFound is 0.
                    batch.commit().addOnCompleteListener { task ->
                        hideProgress()
                        handleErrorWithDialog(javaClass, task, false)
                        if (task.isSuccessful) {
                            // Other subscribers receive this string event through the default
                            // EventBus before the activity closes.
                            EventBus.getDefault().post("TAG_IMAGE_POSTED")
                            showToast(getString(R.string.posted_successfully))
                            finish()
                        }
                    }
                    // Returns from the listener so that the "no screenshot found" toast is
                    // skipped.
                    return@addOnCompleteListener
                }
            }
            showToast(getString(R.string.no_screenshot_found))
        }
    }

    private fun handleIntent() {
        val action = intent.action
        val type = intent.type
        if (Intent.ACTION_SEND == action && type != null) {
            if (type.startsWith("image/")) {
                handleSingleImage(intent) // Handle single image being sent
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            if (type.startsWith("image/")) {
                handleMultipleImages(intent) // Handle multiple images being sent
            }
        }
    }

    /**
     * Returns null for file: URIs that resolve inside the app's own data directory. It also
     * returns null when the resolver throws FileNotFoundException, which is logged. Callers treat
     * null as an error.
     */
    private fun openImageStream(imageUri: Uri): InputStream? {
        if (ContentResolver.SCHEME_FILE == imageUri.scheme && isInsideAppDataDir(imageUri)) {
            return null
        }
        var stream: InputStream? = null
        try {
            stream = contentResolver.openInputStream(imageUri)
        } catch (ex: FileNotFoundException) {
            App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
        }
        return stream
    }

    private fun isInsideAppDataDir(fileUri: Uri): Boolean {
        // A URI with no path is treated as inside the data directory, so it is refused.
        val path = fileUri.path ?: return true
        // Canonical paths resolve ".." and symlinks before the comparison. Adding the separator to
        // the prefix stops sibling matches: with dataDir "/data/user/0/com.x", the path
        // "/data/user/0/com.xy/f" does not start with "/data/user/0/com.x/".
        val dataDir = File(applicationInfo.dataDir).canonicalFile.path
        val target = File(path).canonicalFile.path
        return target == dataDir || target.startsWith(dataDir + File.separator)
    }

    private fun handleSingleImage(intent: Intent) {
        val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        try {
            // An empty extension stops the import with a toast and a logged exception.
            val fileExtension = FileHelper.getInstance().getFileExtension(this, imageUri)
            if (isEmptyString(fileExtension)) {
                showToast(getString(R.string.extension_is_null))
                App.getInstance().logException(Exception(getString(R.string.extension_is_null)), javaClass, true)
                return
            }
            val inputStream = openImageStream(imageUri!!)
            if (inputStream == null) {
                showToast(getString(R.string.unexpected_error))
                return
            }
            // The copy is named by the current millisecond plus the extension, for example
            // "1234.png", in the cache directory.
            val output = File(cacheDir, System.currentTimeMillis().toString() + "." + fileExtension)

            // Copying to a local File lets the later steps use a File: compression, Uri.fromFile
            // and reading dimensions with BitmapFactory.
            FileHelper.copyStream(inputStream, output)
            if (output.exists()) {
                val filePhoto = FilePhoto()
                filePhoto.file = output
                imageAdapter.addItem(filePhoto)
            } else {
                showToast(getString(R.string.unexpected_error))
            }
        } catch (ex: FileNotFoundException) {
            App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
            showToast(getString(R.string.unexpected_error))
        } catch (ex: IOException) {
            App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
            showToast(getString(R.string.unexpected_error))
        }

    }

    private fun handleMultipleImages(intent: Intent) {
        val imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        if (imageUris != null) {
            for (imageUri in imageUris) {
                try {
                    val fileExtension = FileHelper.getInstance().getFileExtension(this, imageUri)
                    if (isEmptyString(fileExtension)) {
                        showToast(getString(R.string.extension_is_null))
                        App.getInstance().logException(Exception(getString(R.string.extension_is_null)), javaClass, true)
                        // This return ends the whole loop, so the remaining shared images are
                        // skipped. An exception, by contrast, is caught for that image only and
                        // the loop continues.
                        return
                    }
                    val inputStream = openImageStream(imageUri)
                    if (inputStream == null) {
                        showToast(getString(R.string.unexpected_error))
                        return
                    }
                    // createTempFile adds a unique part, so images copied in the same millisecond
                    // keep their own files.
                    val output = File.createTempFile(System.currentTimeMillis().toString(), "." + fileExtension, cacheDir)

                    FileHelper.copyStream(inputStream, output)
                    if (output.exists()) {
                        val filePhoto = FilePhoto()
                        filePhoto.file = output
                        imageAdapter.addItem(filePhoto)
                    } else {
                        showToast(getString(R.string.unexpected_error))
                    }
                } catch (ex: FileNotFoundException) {
                    App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
                    showToast(getString(R.string.unexpected_error))
                } catch (ex: IOException) {
                    App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
                    showToast(getString(R.string.unexpected_error))
                }
            }
        }
    }

    private fun validateImage(inputImage: File): Boolean {
        // The empty-grid check and a MIME check on the file's URI both show a snackbar and stop
        // this photo without advancing the chain.
        if (imageAdapter.itemCount == 0) {
            SnackbarHelper(this).showError(getString(R.string.pick_photo_post))
            return false
        }
        if (!ImageTypeHelper.isImage(FileHelper.getInstance().getMimeType(this, Uri.fromFile(inputImage)))) {
            SnackbarHelper(this).showError(getString(R.string.only_images_are_allowed))
            return false
        }
        return true
    }

    fun uploadNextPhoto() {
        // With three items, calls process indices 0, 1 and 2. The fourth call sees current == 3
        // and finishes the activity.
        if (current == imageAdapter.itemCount) finish()
        else {
            compressAndUpload(imageAdapter.items[current++])
        }
    }

    private fun compressAndUpload(filePhoto: FilePhoto) {
        val inputImage = filePhoto.file as File
        if (!validateImage(inputImage)) return

        try {
            // The compressed copy replaces the item's file, so the upload and the width and height
            // read later in saveScreenshotPhotos use the compressed image.
            val compressedImage = Compressor(this).compressToFile(inputImage)
            filePhoto.file = compressedImage
            uploadPhoto(filePhoto)
        } catch (ex: IOException) {
            App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
            // As with a failed upload, the error is shown and the next photo goes on.
            SnackbarHelper(this).showError(ex.message)
            uploadNextPhoto()
        }
    }

    private fun uploadPhoto(filePhoto: FilePhoto) {
        showProgressMessage(getString(R.string.uploading))

        val inputImage = filePhoto.file as File
        var path: String? = null
        try {
            // Any exception from name building is caught, not only I/O errors.
            path = FilePathResolver.buildScreenshotName(this, Uri.fromFile(inputImage))
        } catch (ex: Exception) {
            hideProgress()
            showToast(ex.message)
            App.getInstance().logException(ex, PostScreenshotActivity::class.java, true)
            // A path that cannot be resolved skips this photo and moves to the next one.
            uploadNextPhoto()
            return
        }

        // path is non-null here because the catch block returned.
        val storageRef = FireStorage.getInstance().screenshotsRef.child(path!!)
        val uploadTask = storageRef.putFile(Uri.fromFile(inputImage))

        uploadTask.addOnProgressListener { taskSnapshot -> println(logTag + taskSnapshot.bytesTransferred) }
        // On failure the progress is hidden, the error is logged and shown, and the chain moves to
        // the next photo.
        uploadTask.addOnFailureListener { exception ->
            hideProgress()
            App.getInstance().logException(exception, javaClass, true)
            SnackbarHelper(this).showError(exception.message)
            uploadNextPhoto()
        }

        uploadTask.addOnSuccessListener(UploadSuccessListener(this, filePhoto))
    }

    /**
     * Keeps the activity and the uploaded photo for the success callback. The callback resolves
     * the storage download URL and then hands both to saveScreenshotPhotos.
     */
    private inner class UploadSuccessListener(activity: PostScreenshotActivity, filePhoto: FilePhoto) : OnSuccessListener<UploadTask.TaskSnapshot> {

        private val activity: PostScreenshotActivity = activity
        private val filePhoto: FilePhoto = filePhoto

        override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
            hideProgress()
            // The progress indicator is shown again because fetching the download URL is another
            // asynchronous step.
            activity.showProgress()
            if (taskSnapshot.metadata != null) {
                val metadata = taskSnapshot.metadata!!
                if (metadata.reference != null) {
                    val reference = metadata.reference
                    reference!!.downloadUrl.addOnCompleteListener(DownloadUrlListener())
                    return
                }
            }

            // Without upload metadata or a storage reference there is no URL to fetch, so this
            // photo is skipped.
            activity.showToast(activity.getString(R.string.something_went_wrong))
            activity.uploadNextPhoto()
        }

        inner class DownloadUrlListener : OnCompleteListener<Uri> {
            override fun onComplete(task: Task<Uri>) {
                hideProgress()
                // A failed or empty URL task skips the photo with no message.
                if (task.isSuccessful && task.result != null) {
                    val downloadUrl = task.result!!.toString()
                    activity.saveScreenshotPhotos(filePhoto, downloadUrl)
                } else {
                    uploadNextPhoto()
                }
            }
        }
    }

    private fun saveScreenshotPhotos(filePhoto: FilePhoto, downloadUrl: String) {
        showProgress()


        val batch = FirebaseFirestore.getInstance().batch()

        // One screenshotId is shared by every document written for this image;
        // updateRelatedScreenshots later queries by it.
        val screenshotId = UUID.randomUUID().toString()
        val options = BitmapFactory.Options()
        // inJustDecodeBounds reads only the image header: outWidth and outHeight are filled in
        // without allocating a bitmap, and both are -1 if the file cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile((filePhoto.file as File).absolutePath, options)

        // Writes one document per ticked checkbox. With three checkboxes and two ticked, there are
        // two documents with the same screenshotId and URL but different ids. With none ticked, an
        // empty batch is committed.
        for (index in 0 until binding.checkboxLayout.childCount) {
            val nextChild = binding.checkboxLayout.getChildAt(index)
            if (nextChild is CheckBox) {
                if (nextChild.isChecked) {
                    val screenshotReference = FirestoreUrls.getInstance()
                            .getScreenshotsRef(modelGame.gameType, modelGame.id).document()
                    val modelPhoto = ModelPhoto()
                    modelPhoto.screenshotId = screenshotId
                    modelPhoto.packageName = nextChild.tag.toString()
                    modelPhoto.imageUrl = downloadUrl
                    modelPhoto.id = screenshotReference.id
                    modelPhoto.title = filePhoto.title
                    modelPhoto.leagueType = leagueType
                    modelPhoto.width = options.outWidth
                    modelPhoto.height = options.outHeight
                    modelPhoto.timeStamp = System.currentTimeMillis()
                    batch.set(screenshotReference, modelPhoto)
                }
            }
        }

        batch.commit().addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                hideProgress()
                // The chain advances after the commit whether or not it succeeded.
                handleError(javaClass, task)
                if (task.isSuccessful) {
                    // A single image gets the posted event and a green snackbar. With several
                    // images, each commit shows "posted current out of count", and the event is
                    // not posted here.
                    if (imageAdapter.itemCount == 1) {
                        EventBus.getDefault().post("TAG_IMAGE_POSTED")
                        val snackbarHelper = SnackbarHelper(this@PostScreenshotActivity)
                        snackbarHelper.setBackgroundColor(R.color.md_green_A700)
                        snackbarHelper.show(getString(R.string.posted_successfully))
                    } else showToast("${getString(R.string.posted)} $current ${getString(R.string.out_of)} ${imageAdapter.itemCount}")
                }
                uploadNextPhoto()
            }
        })
    }

    private fun addCheckboxes() {
        // Each key becomes a checkbox tag and later the saved packageName. The mapped value is the
        // label.
        val appNames = AppUtils.getAppNames(this@PostScreenshotActivity)

        for (key in appNames.keys) {
            val checkBox = CheckBox(this@PostScreenshotActivity)
            checkBox.text = appNames[key]
            checkBox.tag = key
            // Every app starts ticked, so by default a screenshot is posted for all of them.
            checkBox.isChecked = true
            binding.checkboxLayout.addView(checkBox)
        }
    }

    private fun setupImageList() {

        // Lays the selected images out in two columns.
        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerBinding.recyclerView.layoutManager = layoutManager

        // Item clicks are ignored.
        imageAdapter = ItemAdapter(R.layout.row_image_post, ArrayList(), ItemClickListener<Any> { _, _ -> })
        binding.recyclerBinding.recyclerView.adapter = imageAdapter

    }
}
