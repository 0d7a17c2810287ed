/*
 * A centered dialog that pages through hotel pictures in a ViewPager, with a row of dot indicators
 * and previous/next arrows. initData sizes everything from the screen width, builds one dot per
 * picture and attaches the adapter. The page-change listener keeps index and the selected dot in
 * step with the visible page. The arrow clicks read index and count to stay within range, and the
 * adapter loads each picture with Glide as its page is created.
 */
package com.zenvevan.melvelin.dialog;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.base.BaseDialog;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class HotelShowPicDialog extends BaseDialog {


    private static int DEFAULT_WIDTH = LinearLayout.LayoutParams.MATCH_PARENT;
    private static int DEFAULT_HEIGHT = LinearLayout.LayoutParams.WRAP_CONTENT;

    private ViewGroup group;
    private ImageView[] tips;
    /**
     * Number of pictures, and so of pages and dots; it stays 0 when the list is null.
     */
    private int count = 0;
    /**
     * Current page position, updated only by onPageSelected; the arrows bound their moves with it.
     */
    private int index = 0;
    private LinearLayout.LayoutParams roundParams;
    private FrameLayout.LayoutParams ViewPagerParams;
    private FrameLayout.LayoutParams params;
    private ViewPager vpHotelPic;
    private Context context;
    private List<String> picList;
    private ImageView ivPre;
    private ImageView ivNext;


    private FrameLayout.LayoutParams m_MelvelinLogoParams;
    private LayoutInflater mInflater;

    public HotelShowPicDialog(Context context, List<String> picList) {
        super(context, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.layout.dialog_hotel_showpic, R.style.DialogTheme, Gravity.CENTER);

        this.context = context;
        this.picList = picList;
        initView();
        initData();
    }

    private void initView() {
        vpHotelPic = (ViewPager) findViewById(R.id.vp_hotel_pic);
        ivPre = (ImageView) findViewById(R.id.iv_pre);
        ivNext = (ImageView) findViewById(R.id.iv_next);
        group = (ViewGroup) findViewById(R.id.viewGroup);


        ivPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index > 0) {
                    vpHotelPic.setCurrentItem(index - 1, true);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < count - 1) {
                    vpHotelPic.setCurrentItem(index + 1, true);
                }
            }
        });
    }

    private void initData() {
        // With a null list, count stays 0, so no dots or pages are created and the adapter never
        // reads picList.
        if (picList != null)
            count = picList.size();

        mInflater = LayoutInflater.from(context);
        // Pictures and the pager are square, as wide as the screen.
        params = new FrameLayout.LayoutParams(HSAppliction.screenWidth, HSAppliction.screenWidth);
        ViewPagerParams = new FrameLayout.LayoutParams(HSAppliction.screenWidth, HSAppliction.screenWidth);

        // All the dots share this one 20x20 px layout object, with 10 px side margins.
        roundParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(20, 20));
        roundParams.leftMargin = 10;
        roundParams.rightMargin = 10;
        roundParams.gravity = Gravity.CENTER_VERTICAL;
        // Integer division happens before the multiplication. For screenWidth 1080, the width is
        // 67 * 5 = 335, the height is 33 * 3 = 99, and leftMargin is 67 * 11 = 737 minus 10dp.
        m_MelvelinLogoParams = new FrameLayout.LayoutParams((HSAppliction.screenWidth) / 16 * 5, (HSAppliction.screenWidth) / 32 * 3);
        m_MelvelinLogoParams.gravity = Gravity.BOTTOM;
        m_MelvelinLogoParams.leftMargin = (HSAppliction.screenWidth) / 16 * 11 - ScreenUtil.dp2px(context, 10);
        m_MelvelinLogoParams.bottomMargin = ScreenUtil.dp2px(context, 20);
        m_MelvelinLogoParams.rightMargin = ScreenUtil.dp2px(context, 10);


        tips = new ImageView[count];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(context);
            tips[i] = imageView;
            // Dot 0 starts selected so the indicator matches the first page before any page change
            // is reported.
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.shape_oval_showpic_price_round_selected);
            } else {
                tips[i].setBackgroundResource(R.drawable.shape_oval_showpic_round_normal);
            }
            group.addView(imageView, roundParams);
        }

        vpHotelPic.setAdapter(new HotelShowPicAdapter());
        vpHotelPic.setLayoutParams(ViewPagerParams);
        vpHotelPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // The dots are updated before index is stored; the arrow handlers use the new index on
            // their next click.
            public void onPageSelected(int position) {
                setImageBackground(position);
                index = position;
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
        vpHotelPic.setCurrentItem(0);
    }

    /**
     * Only the dot at selectItems gets the selected shape; every other dot is reset to the normal
     * shape.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.shape_oval_showpic_price_round_selected);
            } else {
                tips[i].setBackgroundResource(R.drawable.shape_oval_showpic_round_normal);
            }
        }
    }

    /**
     * Each page's object is its own root view, so isViewFromObject compares identity and
     * destroyItem removes that view directly.
     */
    public class HotelShowPicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The pager is passed as parent only for layout parameters, without attaching; the
            // view is added to the container a few lines below.
            View mView = mInflater.inflate(R.layout.view_hotel_pic, vpHotelPic, false);
            ImageView ivMelvelinLogo = (ImageView) mView.findViewById(R.id.iv_melvelin_logo);
            ivMelvelinLogo.setLayoutParams(m_MelvelinLogoParams);
            ivMelvelinLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every page's logo view is sized and positioned, but it stays invisible.
            ivMelvelinLogo.setVisibility(View.INVISIBLE);
            ImageView ivPicture = (ImageView) mView.findViewById(R.id.iv_pic);
            ivPicture.setLayoutParams(params);
            ivPicture.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads the picture at the page's position, so positions run from 0 to count - 1 of
            // picList.
            Glide.with(context).load(picList.get(position)).into(ivPicture);
            ((ViewPager) container).addView(mView);
            return mView;
        }


    }


}
