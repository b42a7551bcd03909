/*
 * Builds one preview page that loads a single image address into a zoomable PhotoView.
 */
package photopreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.PhotoViewBinding;
import com.bumptech.glide.Glide;
import com.velnolor.app.R;

/** One page of the image preview: the image at its address, in a PhotoView (pinch to zoom). */
public final class PreviewPageFragment extends Fragment {

    /**
     * The address goes in the arguments under "url", which the system keeps when it recreates the
     * page.
     */
    static PreviewPageFragment newInstance(String url) {
        PreviewPageFragment page = new PreviewPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoViewBinding binding = PhotoViewBinding.bind(inflater.inflate(R.layout.photo_view, container, false));
        // requireArguments throws if the page was not made by newInstance; Glide tied to this
        // fragment drops the load along with it.
        Glide.with(this).load(requireArguments().getString("url")).into(binding.photoView);
        return binding.getRoot();
    }
}
