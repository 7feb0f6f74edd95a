/*
 * Shows a swipeable wallpaper gallery: a fixed list of image URLs feeds an adapter on the layout's
 * ViewPager, which builds one BlankFragment per page from the URL at that position. After setting
 * up the pager, the activity starts MyService.
 */
package fashion.spring.altgood.hdwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewpager = findViewById(R.id.viewpager);
        // Final so the anonymous adapter can read it. List order is page order: the 19 entries
        // make getCount return 19, with positions 0 to 18.
        final List<String> urls = new ArrayList<>();
        urls.add("https://wallroom.io/img/1920x1080/bg-05e3c1f.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-017e8c1.png");
        urls.add("https://wallroom.io/img/1920x1200/bg-0b37270.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-0c33907.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-0ea4426.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-105269e.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-11b87d0.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-16a8973.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-1abe4ef.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-23be8fe.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-280dcd6.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-2c163ca.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-30ecf4c.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-4f7d5bf.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-57aada4.jpg");
        urls.add("https://wallroom.io/img/1920x1200/bg-69684b6.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-73205b8.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-78e2b31.jpg");
        urls.add("https://wallroom.io/img/1920x1080/bg-811ed3a.jpg");
        // A FragmentStatePagerAdapter may destroy fragments for off-screen pages and keep only
        // their saved state, so getItem can be called again for a page the user swipes back to.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager passes positions from 0 to getCount() - 1, so urls.get stays in range.
                // The fragment keeps the URL in its arguments, so a recreated page still loads it.
                return new BlankFragment(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });

        // This runs on every onCreate, including each time a configuration change recreates the
        // activity.
        startService(new Intent(this, MyService.class));
    }
}
