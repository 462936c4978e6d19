/*
 * Admin screen that lists the home ads stored in Firestore in a recycler view. onCreate binds the
 * layout and then calls onEmptyResult, which creates the adapter, runs the first load, and wires
 * the add button and pull-to-refresh. Tapping a row's edit button opens PostHomeAdActivity with
 * that ad. The delete button asks for confirmation and then deletes the document; any other tap on
 * the row opens the ad's URL. Because showAds appends to the adapter, every reload is preceded by
 * adapter.clear().
 */
package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zentania.dt11.app.remote.FirestoreUrls;
import com.zentania.dt11.app.models.HomeAd;

import app.databinding.HomeFabRefreshBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.base.ToolbarActivity;
import app.common.AdCallbacks;
import app.common.AppUtils;
import app.common.NothingState;
import app.common.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import net.mobtown.team11.R;

public class HomeAdsAdminActivity extends ToolbarActivity {
    private HomeFabRefreshBinding binding;
    ItemAdapter<HomeAd> adapter;

    /**
     * In this screen, progress is shown as the pull-to-refresh spinner rather than the base class
     * indicator.
     */
    @Override
    public void showProgress() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        binding.refreshLayout.setRefreshing(false);
    }


    private void confirmDelete(HomeAd ad) {
        AppUtils.getInstance().showConfirmDialog(this, null, getString(R.string.msg_delete_confirm), getString(R.string.sure), getString(R.string.cancel), (dialog, which) -> deleteAd(ad)).show();

    }

    private void deleteAd(HomeAd ad) {
        // Uses the base class progress handling rather than the refresh layout
        super.showProgress();
        FirestoreUrls.getInstance().getHomeAdsRef().document(ad.getId()).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Goes to the base class here to match the super.showProgress call above. The
                // overridden hideProgress would only stop the refresh spinner and leave the base
                // indicator showing.
                HomeAdsAdminActivity.super.hideProgress();
                handleError(getClass(), task);
                if (task.isSuccessful()) {
                    // Uses the same version key that PostHomeAdActivity updates after a save.
                    AdCallbacks.updateVersion("home_ads_version");
                    new SnackbarHelper(HomeAdsAdminActivity.this).show(getString(R.string.deleted_successfully));
                    // The list is cleared before reloading because addItems appends. Without this
                    // step, every remaining ad would be listed twice.
                    adapter.clear();
                    loadAds();
                }
            }
        });
    }


    private void loadAds() {
        showProgress();
        FirestoreUrls.getInstance().getHomeAdsRef().get().addOnCompleteListener(task -> {
            hideProgress();
            handleError(HomeAdsAdminActivity.class, task);
            // A failed or null result leaves the current list as it is; the error is only passed
            // to handleError.
            if (task.isSuccessful() && task.getResult() != null) {
                final List<HomeAd> homeAds = task.getResult().toObjects(HomeAd.class);
                // An empty result shows the nothing-state view through showAds.
                showAds(homeAds);
            }
        });
    }


    private void setupAdapter() {
        // The callback receives the view that was clicked and the row's item. The switch on the
        // view id separates the edit and delete buttons from a tap anywhere else on the row.
        adapter = new ItemAdapter<>(R.layout.row_apps, new ArrayList<>(), (view, t) -> {
            final HomeAd ad = (HomeAd) t;
            switch (view.getId()) {
                case R.id.btnEdit:
                    final Intent intent = new Intent(HomeAdsAdminActivity.this, PostHomeAdActivity.class).putExtra("home_ad", ad);
                    startActivity(intent);
                    break;
                case R.id.btnDelete:
                    confirmDelete(ad);
                    break;
                default:
                    AppUtils.openUrl(this, ad.getAdUrl());
                    break;
            }
        });
        binding.errorState.recyclerView.setAdapter(adapter);
    }

    /**
     * Sets each ad's admin flag from isAdmin() before adding the ads to the adapter.
     */
    private void showAds(List<HomeAd> homeAds) {
        for (HomeAd homeAd : homeAds) {
            homeAd.setAdmin(isAdmin());
        }
        adapter.addItems(homeAds);
        // The check uses the adapter's total count after the append, not the size of this batch.
        // An empty batch therefore shows the nothing-state only when the adapter was already
        // empty.
        if (adapter.getItemCount() == 0) {
            NothingState.showNothingDefault(this);
        } else {
            NothingState.hideNothing(this);
        }
    }


    /**
     * Serves as the one-time setup and is called only from onCreate. The adapter must exist before
     * loadAds, because showAds adds the results to it.
     */
    @Override
    public void onEmptyResult() {
        setupAdapter();
        loadAds();
        binding.fabButton.setOnClickListener(v -> startActivity(new Intent(this, PostHomeAdActivity.class)));
        binding.refreshLayout.setOnRefreshListener(() -> {
            adapter.clear();
            loadAds();
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_ads_admin);
        onEmptyResult();
    }
}
