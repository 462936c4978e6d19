package com.zentania.dt11.app.activities

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.NewsFormBinding
import app.ui.base.ToolbarActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.theartofdev.edmodo.cropper.CropImage
import com.zentania.dt11.app.App
import com.zentania.dt11.app.models.ModelNews
import com.zentania.dt11.app.remote.FilePathResolver
import com.zentania.dt11.app.remote.FireStorage
import com.zentania.dt11.app.remote.FirestoreUrls
import net.mobtown.team11.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Posts a news item to the news collection, or saves the one passed under "PUT_EXTRA_BUNDLE" (the
 * edit from the news detail screen). The form binds title, image URL and body into the item.
 */
class PostNewsActivity : ToolbarActivity() {

    lateinit var binding: NewsFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_news)

        // The item to edit comes from the extra; without one a blank item is posted as new.
        val news = if (intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            // The cast throws if the extra is not a ModelNews.
            intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        } else {
            ModelNews()
        }
        binding.setNews(news)
        binding.setActivity(this)
    }

    fun submitNews() {
        // The non-null assertion holds because onCreate always sets the news item.
        val news = binding.news!!
        // Title and body are required; the image is optional, the detail screen hides it when
        // there is none.
        if (isEmptyString(news.title)) {
            // A missing title shows a toast, but a missing body marks the body input instead.
            showToast(getString(R.string.field_can_not_be_blank))
            return
        }
        if (isEmptyString(news.body)) {
            showEmptyError(binding.bodyInput)
            return
        }
        val onCompleteListener = OnCompleteListener<Void> { task ->
            hideProgress()
            handleError(PostNewsActivity::class.java, task)
            if (task.isSuccessful) {
                showToast(getString(R.string.msg_posted))
                finish()
            }
        }
        showProgress()
        // An empty id means a new item: it is stamped now and gets its document id before the
        // write. An edited item keeps its id and time and replaces its document.
        if (isEmptyString(news.id)) {
            news.timeStamp = System.currentTimeMillis()
            // document() makes a random id locally without a server call, so the id can be stored
            // inside the item before the write.
            val documentReference = FirestoreUrls.getInstance().updatesRef.document()
            news.id = documentReference.id
            documentReference.set(news).addOnCompleteListener(onCompleteListener)
        } else {
            // set replaces the whole document, so fields missing from the item are dropped.
            FirestoreUrls.getInstance().updatesRef.document(news.id).set(news).addOnCompleteListener(onCompleteListener)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to EasyPermissions, which needs it to run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 1000 is the permission request code, so this runs again once the permissions are granted.
     */
    @AfterPermissionGranted(1000)
    fun pickImage() {
        if (EasyPermissions.hasPermissions(this, CAMERA, WRITE_EXTERNAL_STORAGE)) {
            CropImage
                    .activity()
                    .setInitialCropWindowPaddingRatio(0f)
                    .start(this)
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.msg_permission_camera),
                    1000,
                    CAMERA,
                    WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // A null URI does nothing. A cancelled crop falls through both branches silently.
                result.uri?.let { uploadImage(it) }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                App.getInstance().logError(result.error, PostNewsActivity::class.java)
            }
        }
    }

    /**
     * Uploads the cropped image beside the match images (the "ni_" name prefix keeps it apart) and
     * puts its download URL into the item's image field.
     */
    private fun uploadImage(resultUri: Uri) {
        val fileName: String
        try {
            // If the name cannot be built, the error is shown and logged, and nothing is uploaded.
            fileName = FilePathResolver.buildNewsName(this, resultUri)
        } catch (e: Exception) {
            showToast(e.message)
            App.getInstance().logException(e, PostNewsActivity::class.java, true)
            return
        }
        showProgressMessage(getString(R.string.uploading))
        val storageReference = FireStorage.getInstance().matchImagesRef.child(fileName)
        storageReference.putFile(resultUri).addOnCompleteListener { upload ->
            if (!upload.isSuccessful) {
                hideProgress()
                handleError(PostNewsActivity::class.java, upload)
                return@addOnCompleteListener
            }
            storageReference.downloadUrl.addOnCompleteListener { task ->
                hideProgress()
                handleError(PostNewsActivity::class.java, task)
                if (task.isSuccessful && task.result != null) {
                    // The image field is overwritten with the new URL, replacing anything typed
                    // there.
                    binding.news?.image = task.result.toString()
                    // The form observes the whole item, so this refreshes the image field and its
                    // preview.
                    binding.news?.notifyChange()
                }
            }
        }
    }
}
