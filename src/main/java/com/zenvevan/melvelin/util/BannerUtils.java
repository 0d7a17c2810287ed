/*
 * Turns a layout that holds a ViewPager and a dot bar into an image carousel for a list of URLs.
 * The constructor creates one Glide-loaded ImageView and one dot per URL, then links the pager and
 * the dots. Swiping to a page disables its dot and enables the others, and tapping a dot moves the
 * pager to that page, so the disabled dot marks the current page. The adapter hands out the same
 * prebuilt ImageViews instead of creating new ones.
 */
package com.zenvevan.melvelin.util;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {
    private List<String> coverFlow;
    private ViewPager vpBanner;
    private LinearLayout ldots;
    private BannerAdapter bannerAdapter;
    private List<ImageView> listbanner;
    private List<ImageView> listDots;

    /**
     * The view must contain the ids gallery and gallery_foot_linear_layout; an empty URL list
     * gives an empty pager and no dots.
     */
    public BannerUtils(View v, Context context, List<String> viewUrls) {
        this.coverFlow = viewUrls;
        vpBanner= (ViewPager) v.findViewById(R.id.gallery);
        ldots= (LinearLayout) v.findViewById(R.id.gallery_foot_linear_layout);
        listbanner=new ArrayList<>();
        listDots=new ArrayList<>();
        for (String url:viewUrls) {

            ImageView iv_banner=new ImageView(context);
            iv_banner.setLayoutParams(new ViewGroup.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT,ViewPager.LayoutParams.MATCH_PARENT));
            // Glide loads asynchronously, so an image can appear after its page is already shown.
            Glide.with(context).load(url).into(iv_banner);
            iv_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            listbanner.add(iv_banner);
        }

        for (int j=0;j<viewUrls.size();j++) {
            ImageView iv_dot=new ImageView(context);
            // Dot width is 20 raw pixels and is not scaled for screen density.
            iv_dot.setLayoutParams(new ViewGroup.LayoutParams(20,ViewPager.LayoutParams.WRAP_CONTENT));
            iv_dot.setImageResource(R.drawable.selector_dot);
            iv_dot.setPadding(0,0,5,0);
            // The pager starts at page 0, so the first dot starts in the disabled, current state.
            if (j==0){
                iv_dot.setEnabled(false);
            }
            ldots.addView(iv_dot);
            listDots.add(iv_dot);
        }

        bannerAdapter=new BannerAdapter();
        vpBanner.setAdapter(bannerAdapter);

        for (int i=0;i<listDots.size();i++){
            // The tag stores the dot's index so the click listener can find its page.
            listDots.get(i).setTag(i);
            listDots.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos= (int) view.getTag();
                    vpBanner.setCurrentItem(pos);
                }
            });
        }

        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-enables every dot, then disables only the selected one; e.g. selecting page 2
                // of 4 leaves dots 0, 1 and 3 enabled.
                for (int j=0;j<listDots.size();j++){
                    listDots.get(j).setEnabled(true);
                    if (j==position){
                        listDots.get(j).setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listbanner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view for this page and returns it as the key, which
            // isViewFromObject then matches by identity.
            container.addView(listbanner.get(position));
            return listbanner.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view from the container; it stays in listbanner, so the page can
            // be added again later.
            container.removeView(listbanner.get(position));
        }
    }
}
