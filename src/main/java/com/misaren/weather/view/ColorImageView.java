/*
 * Draws a drawable resource scaled to the view's size and recolors it with one color, taken from
 * the `lj_color` attribute and white by default. In an offscreen layer it draws the bitmap, then
 * fills a rectangle with `SRC_IN`, so the color appears only where the icon has pixels, weighted
 * by their alpha. Nothing is drawn until `setDstBitmapId` supplies a positive id. The width and
 * height fields come from `onMeasure` and `onSizeChanged` and drive both the scaling and the layer
 * bounds.
 */
package com.misaren.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.misaren.weather.R;

/**
 * 用指定颜色渲染图标的View
 */
public class ColorImageView extends View {
    private int height;
    private int width;

    private Paint bitmapPaint;
    private Paint colorPaint;
    private Bitmap bitmap;
    private int color;
    private int dstBitmapId;

    public ColorImageView(Context context) {
        this(context, null);
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        //颜色
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LJ_ColorImageView, 0, 0);
        // It defaults to white when the attribute is unset.
        color = a.getColor(R.styleable.LJ_ColorImageView_lj_color, Color.WHITE);
        a.recycle();
        //画笔
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        //颜色
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        colorPaint.setFilterBitmap(true);
        colorPaint.setColor(color);
        // `SRC_IN` keeps the paint's color but takes its alpha from the icon already drawn in the
        // layer, so transparent areas stay transparent.
        colorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resource ids are positive, so the default 0 means no icon.
        if (dstBitmapId > 0) {
            // The resource is decoded and rescaled on every draw, at the current width and height.
            bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), dstBitmapId), width, height, true);
            //使下面的Paint不会恨张扬
            int count = canvas.saveLayer(0, 0, width, height, bitmapPaint, Canvas.ALL_SAVE_FLAG);
            //先画出图标！
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            //画上颜色
            canvas.drawRect(0, 0, getWidth(), getHeight(), colorPaint);
            //恢复
            canvas.restoreToCount(count);
        }
    }

    /**
     * 绘图必须定义明确的宽高！！
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than `EXACTLY` falls back to 100 pixels, so `wrap_content` gives a
        // 100x100 view whatever limit the parent sets.
        int defaultWindth = 100;
        int defaultHeight = 100;
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        if (wMode == MeasureSpec.EXACTLY)
            width = wSize;
        else
            width = defaultWindth;
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (hMode == MeasureSpec.EXACTLY)
            height = hSize;
        else
            height = defaultHeight;
        setMeasuredDimension(width, height);
    }

    /**
     * 大小改变
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the fields equal to the final laid-out size used by `onDraw`.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * 图标
     */
    public void setDstBitmapId(int dstBitmapId) {
        this.dstBitmapId = dstBitmapId;
        invalidate();
    }
}
