package fashion.spring.altgood.hdwallpapers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BlankFragment extends Fragment {

    String imageUrl = "";

    /**
     * The system recreates fragments through this constructor; imageUrl comes back from the
     * arguments.
     */
    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * Lint flags non-default fragment constructors; imageUrl is set here and kept in the arguments.
     */
    @SuppressLint("ValidFragment")
    public BlankFragment(String imageUrl) {
        this.imageUrl = imageUrl;
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views exist only once onCreateView has returned, so lookups happen here.
        PhotoView image = view.findViewById(R.id.photoview);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (getArguments() != null) {
            imageUrl = getArguments().getString("imageUrl");
        }

        // Glide is bound to this fragment's context, so the load follows its lifecycle.
        Glide.with(getContext()).load(imageUrl).into(image);

        // Connect the ad banner
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
