/*
 * Binds one contest card: a ModelContest fills six text views and drives three visibility rules,
 * and four clickable views share one ItemClickListener. Setters and observable changes only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 0 marks the contest, bit 1 the
 * click handler and bit 2 a full rebind, while bits 3 and 4 are set locally during a pass. The
 * handler is not captured at bind time: onClick reads the current callback and contest when the
 * click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelContest;

import app.generated.callback.ClickListener;
import app.callback.ItemClickListener;
import app.common.ViewBindings;

public class ContestItemBinding extends ItemContestBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardRoot;
    private final AppCompatTextView txtAppName;
    private final TextView txtWinAmount;
    private final TextView txtEntryFees;
    private final TextView txtPlayers;
    private final TextView txtWinners;
    private final TextView txtContestCode;
    private final View.OnClickListener onDeleteClick;
    private final View.OnClickListener onJoinClick;
    private final View.OnClickListener onEditClick;
    private final View.OnClickListener onCopyClick;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with bit 2, so
     * the first pass both wires the listeners and fills all the text.
     */
    private long dirtyFlags = -1L;

    public ContestItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into an array of 11 slots, with indices 0 to 10 cast below; there
        // are no includes and no id-only views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContestItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 as the local field count because only the contest is observed, in slot 0; the
        // two buttons and two images go to superclass fields.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[9],
                (AppCompatButton) bindings[10], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2]);
        // Each mapped view's tag is cleared after lookup, and setRootTag then associates the root
        // with this binding.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.txtAppName = (AppCompatTextView) bindings[1];
        this.txtAppName.setTag(null);
        this.txtWinAmount = (TextView) bindings[4];
        this.txtWinAmount.setTag(null);
        this.txtEntryFees = (TextView) bindings[5];
        this.txtEntryFees.setTag(null);
        this.txtPlayers = (TextView) bindings[6];
        this.txtPlayers.setTag(null);
        this.txtWinners = (TextView) bindings[7];
        this.txtWinners.setTag(null);
        this.txtContestCode = (TextView) bindings[8];
        this.txtContestCode.setTag(null);
        this.setRootTag(root);
        // Source ids 1 to 4 must match onClick; every id forwards the same way, so only the
        // view argument tells the clicks apart.
        this.onDeleteClick = new ClickListener(this, 1);
        this.onJoinClick = new ClickListener(this, 4);
        this.onEditClick = new ClickListener(this, 2);
        this.onCopyClick = new ClickListener(this, 3);
        // Runs last, so the first scheduled pass sees every view and listener already assigned.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still due; there is no contained binding to ask as well.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. Bit 2 alone is enough, because every
            // branch in executeBindings tests a mask that includes it or a bit derived from it.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the contest registered in setContest; no other slot is
                // registered, so other ids fall through to false.
                return this.onContestChanged((ModelContest) object, fieldId);
        }
        return false;
    }

    private boolean onContestChanged(ModelContest Contest, int fieldId) {
        // Only fieldId 0 marks the contest dirty. A notification for any other field id returns
        // false and schedules nothing, so a single changed property on the model does not refresh
        // the card.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 43 routes to setContest and 47 to setClickHandler; any other id returns
        // false, so the caller can tell it was not applied.
        if (43 == variableId) {
            this.setContest((ModelContest) variable);
        } else if (47 == variableId) {
            this.setClickHandler((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContest(ModelContest Contest) {
        // Moves the observer from the previous contest to this one before storing it, so later
        // changes reach onContestChanged.
        this.updateRegistration(0, Contest);
        this.contest = Contest;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setClickHandler(ItemClickListener ClickHandler) {
        // Marks bit 1, but no branch of executeBindings tests it. onClick reads this field at
        // click time, so a new handler takes effect on the next click without a rebind.
        this.callback = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ItemClickListener callbackNonNull = this.callback;
                boolean hasCallbackNonNull = false;
                ModelContest contestNonNull = this.contest;
                // callback != null
                hasCallbackNonNull = callbackNonNull != null;
                if (hasCallbackNonNull) {
                    callbackNonNull.onItemClick(view, contestNonNull);
                }
                break;
            }
            case 2: {
                ItemClickListener callbackNonNull_1 = this.callback;
                boolean hasCallbackNonNull_1 = false;
                ModelContest contestNonNull_1 = this.contest;
                // callback != null
                hasCallbackNonNull_1 = callbackNonNull_1 != null;
                if (hasCallbackNonNull_1) {
                    callbackNonNull_1.onItemClick(view, contestNonNull_1);
                }
                break;
            }
            case 3: {
                ItemClickListener callbackNonNull_2 = this.callback;
                boolean hasCallbackNonNull_2 = false;
                ModelContest contestNonNull_2 = this.contest;
                // callback != null
                hasCallbackNonNull_2 = callbackNonNull_2 != null;
                if (hasCallbackNonNull_2) {
                    callbackNonNull_2.onItemClick(view, contestNonNull_2);
                }
                break;
            }
            case 4: {
                ItemClickListener callbackNonNull_3 = this.callback;
                boolean hasCallbackNonNull_3 = false;
                ModelContest contestNonNull_3 = this.contest;
                // callback != null
                hasCallbackNonNull_3 = callbackNonNull_3 != null;
                if (hasCallbackNonNull_3) {
                    callbackNonNull_3.onItemClick(view, contestNonNull_3);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by another thread while this
        // pass runs stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelContest contest = this.contest;
        String contestAppName = null;
        boolean contestIsAdmin = false;
        String contestContestCode = null;
        String contestWinAmountText = null;
        String contestJoinLink = null;
        int contestSize = 0;
        String contestEntryFeesText = null;
        int contestTotalWinners = 0;
        boolean hasJoinLink = false;
        String playersSizeText = null;
        String winnersSizeText = null;
        boolean joinLinkVisible = false;

        // Runs when the contest changed or on a full rebind. With a null contest every value keeps
        // its default: both counts show as "0", the text views get null and hasJoinLink is false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (contest != null) {
                contestAppName = contest.getAppName();
                contestIsAdmin = contest.getAdmin();
                contestContestCode = contest.getContestCode();
                contestWinAmountText = contest.getWinAmountText();
                contestJoinLink = contest.getJoinLink();
                contestSize = contest.getContestSize();
                contestEntryFeesText = contest.getEntryFeesText();
                contestTotalWinners = contest.getTotalWinners();
            }
            hasJoinLink = contestJoinLink != null;
            // String concatenation turns the counts into text; for example, a contest size of 25
            // becomes "25".
            playersSizeText = "" + contestSize;
            winnersSizeText = "" + contestTotalWinners;
            // 0x10: join link present, 0x8: join link missing
            if (hasJoinLink) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Trace: a null link sets 0x8 instead, so this is skipped and joinLinkVisible stays false.
        // A link of "" gives false here, and any longer text gives true.
        if ((dirtyFlags & 0x10L) != 0) {
            // the join button is shown only for a non-empty link
            joinLinkVisible = !"".equals(contestJoinLink);
        }

        // The listener objects never change after construction, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Wiring: primary button copies (id 3), secondary joins (4), left image edits (2),
            // right image deletes (1).
            this.buttonPrimary.setOnClickListener(this.onCopyClick);
            this.buttonSecondary.setOnClickListener(this.onJoinClick);
            this.imageLeft.setOnClickListener(this.onEditClick);
            this.imageRight.setOnClickListener(this.onDeleteClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The edit and delete images share the admin flag, so they appear or hide together.
            ViewBindings.visibleIf(this.buttonSecondary, joinLinkVisible);
            ViewBindings.visibleIf(this.imageLeft, contestIsAdmin);
            ViewBindings.visibleIf(this.imageRight, contestIsAdmin);
            TextViewBindingAdapter.setText(this.txtAppName, contestAppName);
            TextViewBindingAdapter.setText(this.txtWinAmount, contestWinAmountText);
            TextViewBindingAdapter.setText(this.txtEntryFees, contestEntryFeesText);
            TextViewBindingAdapter.setText(this.txtPlayers, playersSizeText);
            TextViewBindingAdapter.setText(this.txtWinners, winnersSizeText);
            TextViewBindingAdapter.setText(this.txtContestCode, contestContestCode);
        }
    }
}
