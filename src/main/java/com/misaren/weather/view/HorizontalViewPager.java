/*
 * A ViewPager that can paint a bitmap behind its pages and can have touch paging switched off. The
 * bitmap is drawn before the children in each dispatchDraw, and the noScroll flag makes both touch
 * handlers decline every event.
 */
package com.misaren.weather.view;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalViewPager extends ViewPager {
    private Bitmap backGround;
    private Paint bitmapPaint;
    private boolean noScroll = false;

    public HorizontalViewPager(Context context) {
        super(context);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setBackGround(Bitmap b) {
        backGround = b;
        bitmapPaint.setFilterBitmap(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (backGround != null) {
            int x = getScrollX();
            // Source and destination use the same scrolled rectangle, so the visible bitmap slice
            // moves with the pages; for example, scrollX 1080 on a 1080px-wide pager draws bitmap
            // columns 1080 to 2160.
            Rect frame = new Rect(x, 0, getWidth() + x, getHeight());
            Rect rect = new Rect(x, 0, getWidth() + x, getHeight());
            canvas.drawBitmap(backGround, frame, rect, bitmapPaint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * 是否禁止滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets children receive touches while the pager never drags.
        if (noScroll) return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll) return false;
        else
            return super.onTouchEvent(event);
    }
}
