package com.lib.app.core.tool.manager;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingScrollHelper {

    public static MyOnFlingListener getFlingListener(PagingScrollHelper helper)
    {
        throw null;
    }

    public static ScrollOrientation getOrientation(PagingScrollHelper helper)
    {
        throw null;
    }

    public static int getHorizontalOffset(PagingScrollHelper helper)
    {
        throw null;
    }

    public static int getVerticalOffset(PagingScrollHelper helper)
    {
        throw null;
    }

    public static int getHorizontalTarget(PagingScrollHelper helper)
    {
        throw null;
    }

    public static int getVerticalTarget(PagingScrollHelper helper)
    {
        throw null;
    }

    public static void setHorizontalOffset(PagingScrollHelper helper, int mScrollX)
    {
        throw null;
    }

    public static void setVerticalOffset(PagingScrollHelper helper, int mScrollY)
    {
        throw null;
    }

    public static int computeScrollDistance(PagingScrollHelper helper)
    {
        throw null;
    }

    public class MyOnScrollListener extends RecyclerView.OnScrollListener
    {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                    getOrientation(null) != ScrollOrientation.NULL)
            {
                //scrolling to the end check to see if the view should move to end of scrolling or snap back
                if(getOrientation(null) == ScrollOrientation.VERTICAL)
                {
                    int dy = 0;
                    if(Math.abs(getVerticalOffset(null) - getVerticalTarget(null)) > recyclerView.getHeight() / 2)
                    {
                        if(getVerticalOffset(null) - getVerticalTarget(null) < 0)
                        {
                            dy = -1000;
                        }else{
                            dy = 1000;
                        }
                    }
                    getFlingListener(null).onFling(0, dy);
                }else{
                    int dx = 0;
                    if(Math.abs(getHorizontalOffset(null) - getHorizontalTarget(null)) > recyclerView.getWidth() / 2)
                    {
                        if(getHorizontalOffset(null) - getHorizontalTarget(null) < 0)
                        {
                            dx = -1000;
                        }else{
                            dx = 1000;
                        }
                    }
                    getFlingListener(null).onFling(dx, 0);
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            setVerticalOffset(null, getVerticalOffset(null) + dy);
            setHorizontalOffset(null, getHorizontalOffset(null) + dx);

        }
    }

    public class MyOnFlingListener extends RecyclerView.OnFlingListener
    {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if(getOrientation(null) == ScrollOrientation.NULL)
            {
                return false;
            }
            computeScrollDistance(null);
            if(getOrientation(null) == ScrollOrientation.VERTICAL)
            {
                getVerticalOffset(null);
                throw null;
            }
            getHorizontalOffset(null);
            throw null;
        }

    }

    public enum ScrollOrientation
    {
        HORIZONTAL, VERTICAL, NULL
    }
}
