/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: see README. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line at the bottom, under the selected tab: as wide as the tab, or lineWidth in MODE_EXACTLY.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private final float lineHeight;
    private int position;
    private int totalCount;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the first colour is used, for every tab; the library's LinePagerIndicator picks its
     * colour from the whole list by page and blends between them while the pager scrolls.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.totalCount = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (totalCount == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) totalCount;
        float width = mode == MODE_EXACTLY ? lineWidth : tabWidth;
        float left = tabWidth * position + (tabWidth - width) / 2;
        canvas.drawRect(left, getHeight() - lineHeight, left + width, getHeight(), paint);
    }
}
