/*
 * Records itself in App as the current fragment each time it resumes.
 */
package app.fragment;

import com.zentania.dt11.app.App;

public class TrackedFragment extends BaseFragment2 {

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().setCurrentFragment(this);
    }
}
