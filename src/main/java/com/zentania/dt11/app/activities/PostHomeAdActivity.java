/*
 * Form for creating or editing one home ad through a data-bound HomeAd. The ad comes from the
 * "home_ad" extra, or is a new empty HomeAd when there is no extra. Save returns silently if the
 * ad URL or image is empty. A new ad gets a generated Firestore document id before it is written,
 * and an existing ad is merged into its document. On success the screen bumps home_ads_version,
 * shows a snackbar and finishes.
 */
package com.zentania.dt11.app.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.zentania.dt11.app.remote.FirestoreUrls;
import com.zentania.dt11.app.models.HomeAd;

import app.databinding.HomeAdBinding2;
import app.ui.base.ToolbarActivity;
import app.common.AdCallbacks;
import app.common.SnackbarHelper;

import net.mobtown.team11.R;

public class PostHomeAdActivity extends ToolbarActivity {
    HomeAdBinding2 binding;


    public void saveAd() {
        final HomeAd ad = binding.getHomeAd();
        if (isEmptyString(ad.getAdUrl())) {
            return;
        }
        if (isEmptyString(ad.getImage())) {
            return;
        }
        // One listener handles both the create and update branches.
        final OnCompleteListener<Void> onCompleteListener = task -> {
            hideProgress();
            handleError(PostHomeAdActivity.class, task);
            if (task.isSuccessful()) {
                AdCallbacks.updateVersion("home_ads_version");
                new SnackbarHelper(this).show(getString(R.string.msg_posted));
                finish();
            }
        };
        showProgress();
        if (isEmptyString(ad.getId())) {
            final DocumentReference documentReference = FirestoreUrls.getInstance().getHomeAdsRef().document();
            // The generated id is copied into the ad before the write, so the stored document
            // holds its own id. HomeAdsAdminActivity later uses that id to edit or delete the
            // document.
            ad.setId(documentReference.getId());
            documentReference.set(ad).addOnCompleteListener(onCompleteListener);
        } else {
            // The merge keeps any stored fields that the HomeAd object does not carry.
            FirestoreUrls.getInstance().getHomeAdsRef().document(ad.getId()).set(ad, SetOptions.merge()).addOnCompleteListener(onCompleteListener);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_ad);

        final HomeAd ad = getIntent().hasExtra("home_ad") ? (HomeAd) getIntent().getSerializableExtra("home_ad") : new HomeAd();
        binding.setHomeAd(ad);

        binding.btnAction.setOnClickListener(v -> saveAd());
    }
}
