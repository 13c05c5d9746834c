/*
 * Checks MainActivity's three-page pager and its home tab. The pager opens on page 1 with the
 * logged-in mobile shown, and the banner fills with the server's two pages. The wallet and mine
 * buttons switch to pages 0 and 2. A second test sets the user's grade in the store before launch
 * and waits for the home tab to save it under "sort".
 */
package com.eldetia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import backend.Store;

import com.eldetia.AppTest;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.MainActivity;
import com.eldetia.ui.fragment.MineFragment;
import com.eldetia.ui.fragment.WallteFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The second main screen: MainActivity with WallteFragment, HomePageCFragment and MineFragment. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsShowTheirFragmentsWithTheServersBanner() {
        login("13800001151");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_main);
        // Page 1 is the home page, between the wallet page and the mine page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("13800001151", ((TextView) a.findViewById(R.id.tv_homePage_mobile)).getText().toString());
        // The banner is a ViewPager nested inside the flash view. Its adapter can be null until
        // the server answers, so the await checks for null first.
        ViewPager banner = a.findViewById(R.id.home_page_flash_view).findViewById(R.id.viewPager);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        a.findViewById(R.id.wallet_btn).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof WallteFragment);
        a.findViewById(R.id.mine_btn).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MineFragment);
    }

    /** The home tab stores the grade the server reports, not null or a stale one. */
    @Test
    public void homeTabStoresTheServersGrade() {
        Store.User u = login("13800006601");
        // The grade is set on the store's user before launch, so the home request reports "Three".
        u.GradeType = "Three";
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "Three".equals(MApplication.mSharedPref.getSharePrefString("sort")));
    }
}
