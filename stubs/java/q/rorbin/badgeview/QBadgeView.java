// Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview): draws a red count badge over its target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws only a rounded red badge; the real view's dragging, strokes and animations are absent.
 */
public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect area = new Rect();
    private final Rect badge = new Rect();
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        padding = dp(5);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    // Puts the target and this badge into a frame that takes the target's place in its parent.
    @Override
    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    // 0 shows nothing, a negative number a plain dot, more than 99 "99+".
    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int h = number < 0 ? (int) (padding * 2) : (int) (fm.descent - fm.ascent + padding * 2);
        int w = Math.max(h, (int) (textPaint.measureText(text) + padding * 2));
        area.set(0, 0, getWidth(), getHeight());
        Gravity.apply(gravity, w, h, area, badge, getLayoutDirection());
        canvas.drawRoundRect(new RectF(badge), h / 2f, h / 2f, bgPaint);
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
