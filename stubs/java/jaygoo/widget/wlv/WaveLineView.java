// Stand-in for WaveLineView (not served): a plain View drawing a wave line whose height follows setVolume.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Redraws itself through onDraw on the UI thread and ignores XML attributes, whereas the library's
 * view renders on a SurfaceView thread and reads its wlv attributes.
 */
public class WaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int backGroundColor = Color.WHITE;
    private int volume;
    private float phase;
    private boolean running;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLUE);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void setBackGroundColor(int color) {
        backGroundColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backGroundColor);
        int w = getWidth();
        float mid = getHeight() / 2f;
        float amplitude = mid * volume / 100f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, mid + amplitude * (float) Math.sin(x * 0.05 + phase));
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.3f;
            postInvalidateOnAnimation();
        }
    }
}
