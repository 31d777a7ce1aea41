// Stand-in for the captcha image library, which no registry here serves: an ImageView that draws
// a random code of the set length, with dots over it when asked.
package test.jinesh.captchaimageviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class CaptchaImageView extends ImageView {

    private static final String CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private final Random random = new Random();
    private int length;
    private boolean dotNeeded;
    private String code;

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaptchaLength(int length) {
        this.length = length;
    }

    public void setIsDotNeeded(boolean dotNeeded) {
        this.dotNeeded = dotNeeded;
    }

    public String getCaptchaCode() {
        return code;
    }

    // The first code is made once the view has its size.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (code == null) {
            a();
        }
    }

    // Makes a new code and draws it.
    public void a() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        code = builder.toString();

        int w = getWidth(), h = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(h / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(code, w / 2f, h * 2 / 3f, paint);
        if (dotNeeded) {
            for (int i = 0; i < 60; i++) {
                canvas.drawCircle(random.nextInt(w), random.nextInt(h), 3, paint);
            }
        }
        setImageBitmap(bitmap);
    }
}
