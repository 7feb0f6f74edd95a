/*
 * Robolectric tests that start MainActivity through its launcher intent. They check the pager's 19
 * wallpaper pages and the first page's cropped image. They also cover the image after recreation,
 * the banner ad and the service started on launch.
 */
package fashion.spring.altgood.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.request.GenericRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The URL expected on page 0.
     */
    private static final String FIRST = "https://wallroom.io/img/1920x1080/bg-05e3c1f.jpg";

    private ActivityController<MainActivity> controller;
    private ViewPager pager;

    /** Launches the app as a phone does. */
    @Before
    public void launch() {
        // The launcher intent comes from the manifest, so this also proves MainActivity is the
        // launch target.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fashion.spring.altgood.hdwallpapers");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the pager and its first
        // page exist.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        pager = controller.get().findViewById(R.id.viewpager);
    }

    @Test
    public void galleryHoldsNineteenPagesInListOrder() {
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        assertEquals(19, pages.getCount());
        // getItem builds a new fragment, so this checks the URL each position is given; 18 is the
        // last of 19 pages.
        assertEquals(FIRST, ((BlankFragment) pages.getItem(0)).imageUrl);
        assertEquals("https://wallroom.io/img/1920x1080/bg-811ed3a.jpg", ((BlankFragment) pages.getItem(18)).imageUrl);
    }

    @Test
    public void pageShowsItsWallpaperCropped() throws Exception {
        // Searching the pager returns the first matching view, which belongs to page 0.
        PhotoView image = pager.findViewById(R.id.photoview);
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        // Glide stores the request in the view's tag and the loaded URL in the request's private
        // model field.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(FIRST, model.get(image.getTag()));
    }

    @Test
    public void recreatedPageShowsItsWallpaper() throws Exception {
        // Recreation goes through saved state, so this fails if a restored page loses its URL.
        pager = controller.recreate().get().findViewById(R.id.viewpager);
        pageShowsItsWallpaperCropped();
    }

    @Test
    public void pageLoadsBannerAd() {
        // isLoading is true once an ad request was sent and has not yet finished.
        assertTrue(((AdView) pager.findViewById(R.id.adView)).isLoading());
    }

    @Test
    public void launchStartsService() {
        // Only the first service started by the activity is checked.
        assertEquals(MyService.class.getName(),
                shadowOf(controller.get()).getNextStartedService().getComponent().getClassName());
    }
}
