/*
 * Binds a form for posting a contest: seven text inputs mirror fields of a contest model in both
 * directions, and the submit button calls the activity's submitContest. A toolbar layout is
 * included at the root. setContest registers the model as an observable at local field 0,
 * setActivity stores the activity, and each sets a dirty bit and requests a rebind.
 * executeBindings writes model values into the inputs and passes the activity's isAdmin result to
 * the fee layout's visibility. On the constant bit it attaches text watchers whose inverse
 * listeners write typed text back to the model, parsing numbers. The toolbar binding is
 * invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentania.dt11.app.activities.PostContestActivity;
import com.zentania.dt11.app.models.ModelContest;

import app.common.ViewBindings;
import app.generated.callback.ClickListener;

public class PostContestBinding2 extends PostContestBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots. The toolbar layout is included inside the root at slot 0, and its binding
        // is stored at slot 10. With no id map, each view here is found through a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0, new String[]{"layout_toolbar_default"}, new int[]{10}, new int[]{net.mobtown.team11.R.layout.layout_toolbar_default});
        sViewsWithIds = null;
    }

    // views
    private final ToolbarBindingBase toolbarBinding;
    private final LinearLayout rootLayout;
    private final TextInputLayout entryFeesLayout;
    private final AppCompatButton submitButton;
    // listeners
    private final View.OnClickListener mCallback1;

    public PostContestBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private PostContestBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The seven inputs go to the parent, and 1 is the observed-field count, used by the
        // contest registration.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[4]
        );
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.startDateInput.setTag(null);
        this.endDateInput.setTag(null);
        this.rulesInput.setTag(null);
        this.prizeInput.setTag(null);
        this.entryFeeInput.setTag(null);
        this.toolbarBinding = (ToolbarBindingBase) bindings[10];
        // Marks the toolbar binding as contained in this one, tying it to this binding's
        // lifecycle.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entryFeesLayout = (TextInputLayout) bindings[7];
        this.entryFeesLayout.setTag(null);
        this.submitButton = (AppCompatButton) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        // Field initializers run before this body, so the inverse listeners exist, and the
        // callback was just created, before the first pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the constant bit 0x4 is set. It sits in both the contest mask 0x5 and the
            // activity mask 0x6, so a full pass refreshes the inputs, the fee visibility and the
            // one-time listeners. The toolbar is invalidated alongside.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, since executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 selects the contest and 1 the activity; any other id returns false.
        if (44 == variableId) {
            setContest((ModelContest) variable);
        } else if (1 == variableId) {
            setActivity((PostContestActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(PostContestActivity Activity) {
        // Bit 0x2 lies in mask 0x6, so the next pass calls isAdmin again. onClick also reads this
        // field at tap time.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setContest(ModelContest Contest) {
        // Registers the model at local field 0, replacing the previous model's registration, so
        // its change notices come back through onFieldChange.
        updateRegistration(0, Contest);
        this.contest = Contest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContest((ModelContest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContest(ModelContest Contest, int fieldId) {
        // Only field id 0, a whole-object change, sets the contest bit. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so a tap before setActivity does nothing.
        PostContestActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.submitContest();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once per pass, so a setter that runs mid-pass affects only the
        // next pass.
        ModelContest contest = this.contest;
        PostContestActivity activity = this.activity;
        // 0x5 is the contest bit plus the constant bit. For example, after only setActivity,
        // dirtyFlags is 0x2, so contestDirtyFlags is 0 and the inputs keep their text.
        long contestDirtyFlags = dirtyFlags & 0x5L;
        String contestJoinLink;
        String contestAppName;
        String contestWinAmountString;
        String contestContestSizeString;
        String contestEntryFeesString;
        String contestTotalWinnersString;
        String contestContestCode;
        if (contestDirtyFlags != 0) {
            int contestWinAmount;
            int contestContestSize;
            int contestEntryFees;
            int contestTotalWinners;
            // A null contest yields zero for the numbers and null for the texts, so the numeric
            // inputs show 0 and the text inputs are cleared.
            if (contest != null) {
                contestWinAmount = contest.getWinAmount();
                contestJoinLink = contest.getJoinLink();
                contestContestSize = contest.getContestSize();
                contestEntryFees = contest.getEntryFees();
                contestAppName = contest.getAppName();
                contestContestCode = contest.getContestCode();
                contestTotalWinners = contest.getTotalWinners();
            } else {
                contestTotalWinners = 0;
                contestWinAmount = 0;
                contestJoinLink = null;
                contestContestSize = 0;
                contestEntryFees = 0;
                contestAppName = null;
                contestContestCode = null;
            }
            // Concatenation with a string turns each number into its decimal text; for example, a
            // win amount of 500 becomes "500".
            contestWinAmountString = "" + contestWinAmount;
            contestContestSizeString = "" + contestContestSize;
            contestEntryFeesString = "" + contestEntryFees;
            contestTotalWinnersString = "" + contestTotalWinners;
        } else {
            // These values are never used on this path. They are assigned only so that every local
            // is definitely assigned.
            contestTotalWinnersString = null;
            contestWinAmountString = null;
            contestContestSizeString = null;
            contestEntryFeesString = null;
            contestJoinLink = null;
            contestContestCode = null;
            contestAppName = null;
        }
        long activityDirtyFlags = dirtyFlags & 0x6L;
        // isAdmin is called only when the activity bit or the constant bit is set and an activity
        // exists. Otherwise the value is false, so a full pass with no activity passes false.
        boolean activityIsAdmin = activityDirtyFlags != 0 && activity != null ? activity.isAdmin() : false;
        if (contestDirtyFlags != 0) {
            // Each input shows the field that its inverse listener writes back. The start-date
            // input holds the contest size, the end-date input the entry fees, the rules input the
            // join link, the prize input the total winners and the entry-fee input the win amount.
            TextViewBindingAdapter.setText(titleInput, contestAppName);
            TextViewBindingAdapter.setText(descriptionInput, contestContestCode);
            TextViewBindingAdapter.setText(startDateInput, contestContestSizeString);
            TextViewBindingAdapter.setText(endDateInput, contestEntryFeesString);
            TextViewBindingAdapter.setText(rulesInput, contestJoinLink);
            TextViewBindingAdapter.setText(prizeInput, contestTotalWinnersString);
            TextViewBindingAdapter.setText(entryFeeInput, contestWinAmountString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // two-way binding listeners
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, appNameListener);
            TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, contestCodeListener);
            TextViewBindingAdapter.setTextWatcher(startDateInput, null, null, null, contestSizeListener);
            TextViewBindingAdapter.setTextWatcher(endDateInput, null, null, null, entryFeesListener);
            TextViewBindingAdapter.setTextWatcher(rulesInput, null, null, null, joinLinkListener);
            TextViewBindingAdapter.setTextWatcher(prizeInput, null, null, null, totalWinnersListener);
            TextViewBindingAdapter.setTextWatcher(entryFeeInput, null, null, null, winAmountListener);
            // The title comes from a string resource, looked up through the root view's resources.
            toolbarBinding.setTitle(getRoot().getResources().getString(net.mobtown.team11.R.string.add_your_contest));
            this.submitButton.setOnClickListener(mCallback1);
        }
        if (activityDirtyFlags != 0) {
            // Runs when the activity bit or the constant bit is set; with a null activity the fee
            // layout is given false.
            ViewBindings.setVisible(entryFeesLayout, activityIsAdmin);
        }
        // Runs the toolbar binding on every pass, so a title set above is applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // two-way binding listeners
    private InverseBindingListener contestCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the description input's text, unparsed, as the contest code. Edits made
            // before a contest is set are not stored.
            String callbackArg0 = TextViewBindingAdapter.getTextString(descriptionInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setContestCode(callbackArg0);
            }
        }
    };
    private InverseBindingListener winAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from the entry-fee input becomes the win amount. parse keeps the current amount
            // when the text is not a whole number: 250 sets 250, while 25x leaves it unchanged.
            String callbackArg0 = TextViewBindingAdapter.getTextString(entryFeeInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setWinAmount(ViewDataBinding.parse(callbackArg0, contest.getWinAmount()));
            }
        }
    };
    private InverseBindingListener appNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The title input's text is stored, unparsed, as the app name.
            String callbackArg0 = TextViewBindingAdapter.getTextString(titleInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setAppName(callbackArg0);
            }
        }
    };
    private InverseBindingListener entryFeesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The end-date input feeds the entry fees. Text beyond the int range also fails to
            // parse and keeps the old value.
            String callbackArg0 = TextViewBindingAdapter.getTextString(endDateInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setEntryFees(ViewDataBinding.parse(callbackArg0, contest.getEntryFees()));
            }
        }
    };
    private InverseBindingListener joinLinkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The rules input's text is stored, unparsed, as the join link.
            String callbackArg0 = TextViewBindingAdapter.getTextString(rulesInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setJoinLink(callbackArg0);
            }
        }
    };
    private InverseBindingListener contestSizeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The start-date input feeds the contest size, falling back to the current size when
            // the text cannot be parsed.
            String callbackArg0 = TextViewBindingAdapter.getTextString(startDateInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setContestSize(ViewDataBinding.parse(callbackArg0, contest.getContestSize()));
            }
        }
    };
    private InverseBindingListener totalWinnersListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The prize input feeds the total winners, with the same fallback to the current
            // value.
            String callbackArg0 = TextViewBindingAdapter.getTextString(prizeInput);
            ModelContest contest = PostContestBinding2.this.contest;
            // contest != null
            boolean contestJavaLangObjectNull = false;

            contestJavaLangObjectNull = (contest) != (null);
            if (contestJavaLangObjectNull) {
                contest.setTotalWinners(ViewDataBinding.parse(callbackArg0, contest.getTotalWinners()));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): contest
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
