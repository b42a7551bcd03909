/*
 * Serves one preview page per image address, building each page fresh whenever the pager asks for
 * it.
 */
package photopreview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** The preview's pages: one zoomable image per address, in the order given. */
public final class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] urls;

    public PreviewPagerAdapter(FragmentManager manager, String[] urls) {
        // Only the page on screen is resumed; the neighbouring pages that the pager keeps built
        // stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return PreviewPageFragment.newInstance(urls[position]);
    }

    @Override
    public int getCount() {
        return urls.length;
    }
}
