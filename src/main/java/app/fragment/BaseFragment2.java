package app.fragment;

/**
 * Fragment base for child pages; everything it offers comes from BaseFragment.
 */
public class BaseFragment2 extends BaseFragment {
}
