/*
 * Slideshow that turns a list of image infos into ImageViews held in imageViews, shows them
 * through a ViewPager adapter backed by that list, and adds one indicator dot per image. A
 * page-change listener keeps the lit dot in step with the current page. Auto-play is a
 * self-reposting Runnable that advances one page and schedules itself again. setImageUris and
 * detaching from the window both remove it, so a new list starts a fresh single loop.
 */
package com.gc.flashview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gc.flashview.entity.FlashImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示图片，底部圆点指示当前页，每 3 秒自动翻到下一张
 */
public class FlashView extends FrameLayout {

    /**
     * Marks a URI whose remaining text is a drawable resource id written as decimal digits.
     */
    private static final String DRAWABLE = "drawable://";
    private static final long INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    private final List<ImageView> imageViews = new ArrayList<ImageView>();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 images, index 2 becomes (2 + 1) % 3 =
            // 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            postDelayed(this, INTERVAL);
        }
    };

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotLayout = (LinearLayout) findViewById(R.id.linearlayout);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 设置要轮播的图片
     */
    public void setImageUris(List<FlashImageInfo> imageUris) {
        // Stops any running loop before the list is rebuilt, so the old loop cannot page through a
        // list that is being replaced.
        removeCallbacks(autoPlay);
        imageViews.clear();
        dotLayout.removeAllViews();
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (FlashImageInfo info : imageUris) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String uri = info.getUri();
            if (uri.startsWith(DRAWABLE)) {
                // A non-numeric suffix makes Integer.parseInt throw NumberFormatException.
                imageView.setImageResource(Integer.parseInt(uri.substring(DRAWABLE.length())));
            } else {
                // Any other URI is handed to Glide, which loads it into the view asynchronously.
                Glide.with(getContext()).load(uri).into(imageView);
            }
            imageViews.add(imageView);

            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            // Dots get no image here; selectDot sets the drawable of every dot.
            dotLayout.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each position always maps to the same ImageView from the list, which is added to
                // the container here and removed in destroyItem.
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Lights the first dot to match the adapter's first page; with no images there are no dots
        // and nothing changes.
        selectDot(0);
        // Auto-play needs at least two images; with an empty list this also avoids the modulo by
        // zero in autoPlay.
        if (imageViews.size() > 1) {
            postDelayed(autoPlay, INTERVAL);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            ((ImageView) dotLayout.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.dot_light : R.drawable.dot_white);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable so the loop stops once the view leaves the window.
        removeCallbacks(autoPlay);
    }
}
