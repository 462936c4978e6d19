/*
 * Lets a user edit one match record, attach two team images and publish it to Firestore. onCreate
 * builds the bound ModelGame from intent extras and then calls onEmptyResult, which wires a button
 * that copies the main details text into every checked variant field. Detail text is edited in
 * ActivityEditHtml under request code 1001, and the returned TAG picks which field of the game
 * receives the returned DETAIL. Team images go through a permission check, cropping, a Storage
 * upload and a download-URL lookup before landing on team1 or team2. Every edit writes into
 * binding.game, the same object publishGame later saves, so the layout and the stored document
 * never diverge.
 */
package com.zentania.dt11.app.activities

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PostMatchBinding
import app.ui.base.BaseActivity
import app.ui.base.ToolbarActivity
import app.common.SnackbarHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.zentania.dt11.app.App
import com.zentania.dt11.app.remote.FilePathResolver
import com.zentania.dt11.app.remote.FireStorage
import com.zentania.dt11.app.remote.FirestoreUrls
import com.zentania.dt11.app.models.ModelGame
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Calendar
import net.mobtown.team11.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PostMatchActivity : ToolbarActivity() {
    /**
     * Used as the log tag and as the prefix of the upload progress prints.
     */
    val className: String = PostMatchActivity::class.java.simpleName

    /**
     * Tag constants compared with the TAG extra that ActivityEditHtml returns; each one selects
     * exactly one details field of the game in onActivityResult, with free mapping to details,
     * glFree to detailsGl and glPaid to paidDetails.
     */
    val free: String = "DT11_FREE"
    val glFree: String = "DT11_GL_FREE"
    val glPaid: String = "DT11_GL_PAID"
    val md11: String = "DT11_MD11"
    val team11: String = "DT11_TEAM11"
    val win11: String = "DT11_WIN11"
    val baaziBro: String = "DT11_BAAZI_BRO"
    val dreamExperts: String = "DT11_DREAM_EXPERTS"
    val freeTeams: String = "DT11_FREE_TEAMS"

    val md112: String = "DT11_MD11_2"
    val predictionTeams: String = "DT11_PREDICTION_TEAMS"

    val halaChamps: String = "DT11_HALACHAMPS"
    val circleBoss: String = "DT11_CIRCLEBOSS"
    val superGoal: String = "DT11_SUPERGOAL"

    /**
     * The only two values selectedImageKey takes here; uploadImage stores the URL only when the
     * key equals one of them.
     */
    val IMAGE_1: String = "IMAGE_1"
    val IMAGE_2: String = "IMAGE_2"

    // Which team the next cropped image is uploaded for
    var selectedImageKey: String = IMAGE_1

    /**
     * Assigned in onCreate before onEmptyResult runs, so any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PostMatchBinding

    /**
     * Uploads the cropped image, then fetches its download URL and stores it on team 1 or team 2,
     * depending on selectedImageKey at the moment the upload starts.
     */
    private fun uploadImage(resultUri: Uri) {
        val imageKey = selectedImageKey
        showProgressMessage(getString(R.string.uploading))
        val path: String
        try {
            // A failure to build the storage path ends the upload here: the progress message is
            // cleared and nothing is sent.
            path = FilePathResolver.buildTitleName(this, resultUri)
        } catch (e: Exception) {
            hideProgress()
            showToast(e.message)
            App.getInstance().logException(e, PostMatchActivity::class.java, true)
            return
        }

        val storageReference: StorageReference = FireStorage.getInstance().matchImagesRef
            .child(path)
        val uploadTask: UploadTask = storageReference.putFile(resultUri)

        // Progress is only printed to standard output; the on-screen message stays the same until
        // the upload ends.
        uploadTask.addOnProgressListener(object : OnProgressListener<UploadTask.TaskSnapshot> {
            override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
                println(className + taskSnapshot.bytesTransferred)
            }
        })
        uploadTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(exception: Exception) {
                hideProgress()
                App.getInstance().logException(exception, this@PostMatchActivity.javaClass, true)
                SnackbarHelper(this@PostMatchActivity).showError(exception.message)
            }
        })

        uploadTask.addOnSuccessListener(object : OnSuccessListener<UploadTask.TaskSnapshot> {
            override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
                // Progress is hidden and then shown again below, so the indicator also covers the
                // download-URL lookup.
                hideProgress()

                // Without metadata or a storage reference there is no way to ask for a download
                // URL, so the user only sees a generic toast and neither team image changes.
                if (taskSnapshot.metadata != null && taskSnapshot.metadata!!.reference != null) {
                    showProgress()
                    val reference: StorageReference = taskSnapshot.metadata!!.reference!!

                    reference.downloadUrl.addOnCompleteListener(object : OnCompleteListener<Uri> {
                        override fun onComplete(task: Task<Uri>) {
                            hideProgress()
                            // handleError runs before the result check. It sees failed tasks too,
                            // while the fields below change only when task.isSuccessful is true
                            // and a result exists.
                            handleError(this@PostMatchActivity.javaClass, task)

                            if (task.isSuccessful && task.result != null) {
                                val url: String = task.result!!.toString()

                                // The key was taken when the upload started, so choosing the other
                                // team's image meanwhile does not change which team gets this URL.
                                if (imageKey == IMAGE_1) {
                                    // Safe calls mean that a null game or team drops the URL
                                    // silently instead of crashing.
                                    binding.game?.team1?.image = url
                                } else if (imageKey == IMAGE_2) {
                                    binding.game?.team2?.image = url
                                }
                            }
                        }

                    })

                } else {
                    showToast(getString(R.string.something_went_wrong))
                }
            }

        })
    }

    /**
     * Called once, at the end of onCreate. The copy happens at click time, so it uses whatever
     * details holds then. Example: with checkBoxSix and checkBoxTen checked, detailsMd11 and
     * detailsTeam11 both get the current details, while the fields behind unchecked boxes keep
     * their values. None of the eleven boxes writes detailsGl or paidDetails.
     */
    override fun onEmptyResult() {
        super.onEmptyResult()

        binding.buttonTwo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicking only updates fields on the bound game; nothing is saved until
                // publishGame runs.
                if (binding.checkBoxSix.isChecked) {
                    binding.game!!.detailsMd11 = binding.game!!.details
                }
                if (binding.checkBoxFour.isChecked) {
                    binding.game!!.detailsFreeTeams = binding.game!!.details
                }
                if (binding.checkBoxSeven.isChecked) {
                    binding.game!!.detailsMd112 = binding.game!!.details
                }
                if (binding.checkBoxEight.isChecked) {
                    binding.game!!.detailsPredictionTeams = binding.game!!.details
                }
                if (binding.checkBoxThree.isChecked) {
                    binding.game!!.detailsDreamExperts = binding.game!!.details
                }
                if (binding.checkBoxEleven.isChecked) {
                    binding.game!!.detailsWin11 = binding.game!!.details
                }
                if (binding.checkBoxOne.isChecked) {
                    binding.game!!.detailsBaaziBro = binding.game!!.details
                }
                if (binding.checkBoxFive.isChecked) {
                    binding.game!!.detailsHalaChamps = binding.game!!.details
                }
                if (binding.checkBoxTwo.isChecked) {
                    binding.game!!.detailsCircleBoss = binding.game!!.details
                }
                if (binding.checkBoxNine.isChecked) {
                    binding.game!!.detailsSuperGoal = binding.game!!.details
                }
                if (binding.checkBoxTen.isChecked) {
                    binding.game!!.detailsTeam11 = binding.game!!.details
                }
            }
        })
    }

    /**
     * Request code 1001 is matched in onActivityResult, and the editor has to return the same TAG
     * so the edited text goes back to the field it came from.
     */
    fun openEditHtml(tag: String, detail: String) {
        val intent = Intent(this, ActivityEditHtml::class.java)
        intent.putExtra("TAG", tag)
        intent.putExtra("DETAIL", detail)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is applied only when it is RESULT_OK, carries a TAG extra and a game is bound;
        // anything else is dropped without notice.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("TAG")) {
                if (binding.game != null) {
                    // A missing DETAIL extra gives null here, and that null is written into the
                    // chosen field.
                    val details = data.getStringExtra("DETAIL")
                    val gameTag = data.getStringExtra("TAG")

                    // Example: a returned TAG of "DT11_WIN11" skips the first two checks and sets
                    // detailsWin11. A tag that matches none of the constants changes nothing.
                    if (gameTag == free) {
                        binding.game!!.details = details
                    } else if (gameTag == md11) {
                        binding.game!!.detailsMd11 = details
                    } else if (gameTag == win11) {
                        binding.game!!.detailsWin11 = details
                    } else if (gameTag == baaziBro) {
                        binding.game!!.detailsBaaziBro = details
                    } else if (gameTag == dreamExperts) {
                        binding.game!!.detailsDreamExperts = details
                    } else if (gameTag == freeTeams) {
                        binding.game!!.detailsFreeTeams = details
                    } else if (gameTag == predictionTeams) {
                        binding.game!!.detailsPredictionTeams = details
                    } else if (gameTag == md112) {
                        binding.game!!.detailsMd112 = details
                    } else if (gameTag == circleBoss) {
                        binding.game!!.detailsCircleBoss = details
                    } else if (gameTag == halaChamps) {
                        binding.game!!.detailsHalaChamps = details
                    } else if (gameTag == superGoal) {
                        binding.game!!.detailsSuperGoal = details
                    } else if (gameTag == team11) {
                        binding.game!!.detailsTeam11 = details
                    } else if (gameTag == glFree) {
                        binding.game!!.detailsGl = details
                    } else if (gameTag == glPaid) {
                        binding.game!!.paidDetails = details
                    }
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before the result code is checked, so it is also available
            // for the error branch below.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // A successful crop without a Uri starts no upload.
                resultUri?.let { uploadImage(it) }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop errors are logged only, with no message to the user; a cancelled crop
                // matches neither branch and is ignored.
                App.getInstance().logError(result.error, PostMatchActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_match)

        // Without a PUT_EXTRA_BUNDLE extra a fresh ModelGame is edited, which has no id, so
        // publishGame adds it as a new document.
        var game = ModelGame()
        var gameType: String? = null

        if (intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            game = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
        }

        if (intent.hasExtra("PUT_EXTRA_GAME")) {
            gameType = intent.getStringExtra("PUT_EXTRA_GAME")
        }

        // The PUT_EXTRA_GAME value only fills an empty gameType; a game that already has a type
        // keeps it.
        if (isEmptyString(game.gameType)) {
            game.gameType = gameType!!
        }
        // The game has to be bound before onEmptyResult, because its click handler dereferences
        // binding.game with !!.
        binding.game = game
        binding.setActivity(this)

        onEmptyResult()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing results to EasyPermissions lets it call pickImage again through
        // @AfterPermissionGranted once both permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The 1000 here has to match the request code passed to requestPermissions below, or the
     * automatic retry never fires.
     */
    @AfterPermissionGranted(1000)
    fun pickImage() {

        if (EasyPermissions.hasPermissions(this, CAMERA, WRITE_EXTERNAL_STORAGE)) {
            val cropImage = CropImage.activity()
            // A padding ratio of 0 makes the first crop window cover the whole image.
            cropImage.setInitialCropWindowPaddingRatio(0f)
            cropImage.start(this)

        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.msg_permission_camera),
                1000, CAMERA, WRITE_EXTERNAL_STORAGE
            )
        }

    }

    fun chooseImage1() {
        // The key is set before pickImage, so it is still correct if the permission dialog delays
        // the crop; uploadImage then reads it when the upload starts.
        selectedImageKey = IMAGE_1
        pickImage()
    }

    fun chooseImage2() {
        selectedImageKey = IMAGE_2
        pickImage()
    }


    fun publishGame() {
        showProgress()

        // An empty id means the game has not been stored yet: it gets a fresh datePosted,
        // dateUpdated is reset to 0, and add lets Firestore create the document id.
        if (isEmptyString(binding.game!!.id)) {
            binding.game!!.datePosted = System.currentTimeMillis()
            binding.game!!.dateUpdated = 0

            if (binding.game != null) {
                // The collection is chosen by gameType, so the type set in onCreate decides where
                // the document goes.
                FirestoreUrls.getInstance().getMatchRef(binding.game!!.gameType)
                    .add(binding.game!!).addOnSuccessListener(object :
                        OnSuccessListener<DocumentReference> {
                        override fun onSuccess(documentReference: DocumentReference) {
                            hideProgress()
                            Log.d(
                                className,
                                "DocumentSnapshot added with ID: " + documentReference.id
                            )

                            showToast(getString(R.string.msg_posted))
                            // The screen closes only on success; on failure it stays open with the
                            // edits intact, so the user can try again.
                            finish()
                        }
                    }).addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(exception: Exception) {
                            hideProgress()
                            Log.w(className, "Error adding document", exception)
                            showToast("Unexpected error occurred")
                        }
                    })
            }

        } else {

            // A game that has an id is overwritten in place by set; datePosted keeps its original
            // value and only dateUpdated changes.
            binding.game!!.dateUpdated = System.currentTimeMillis()
            FirestoreUrls.getInstance().getMatchRef(binding.game!!.gameType)
                .document(binding.game!!.id).set(binding.game!!).addOnSuccessListener(object :
                    OnSuccessListener<Void> {
                    override fun onSuccess(result: Void?) {
                        hideProgress()
                        showToast(getString(R.string.msg_posted))
                        this@PostMatchActivity.finish()
                        Log.d(className, "DocumentSnapshot successfully deleted!")
                    }

                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(exception: Exception) {
                        hideProgress()
                        Log.w(className, "Error deleting document", exception)
                        showToast("Unexpected error occurred")
                    }
                })

        }
    }

    fun selectMatchDate() {
        showDatePicker(object : BaseActivity.DateSelectListener {
            override fun onDateSelected(selectedDate: Calendar) {
                // The picked date is stored as epoch milliseconds; with no game bound the
                // selection is discarded.
                binding.game?.date = selectedDate.timeInMillis
            }
        })
    }
}
