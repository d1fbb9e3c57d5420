/*
 * Static helpers for hashing, number formatting, greyscale and bitmap conversion, density-based
 * sizes, resource lookup by name and a login check. No method keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class ImageUtils {

    static {
        String[] domains = {".taobao.com", ".tmall.com", ".alipay.com", ".etao.com"};
    }

    /**
     * Hashes the string's US-ASCII bytes, where characters outside ASCII become '?', and returns
     * 32 lowercase hex digits, high nibble first; for example, byte 0x3A becomes "3a". Returns an
     * empty string if hashing fails.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("US-ASCII"));
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            hex.append(Character.forDigit((hash[i] & 0xF0) >> 4, 16));
            hex.append(Character.forDigit(hash[i] & 0x0F, 16));
        }

        return hex.toString();
    }

    /**
     * Puts a comma before each group of three characters counted from the right. For example,
     * "1234567" with start 4 adds ",567", with start 1 adds ",234", and the leading "1" then gives
     * "1,234,567". Three or fewer characters come back unchanged, and empty input gives "".
     */
    public static String formatThousands(String input) {
        int offset = input.length();
        int start = input.length() - 3;
        
        String formatted = "";
        while (start > 0) {
            formatted = ',' + input.substring(start, start + 3) + formatted;
            offset = start;
            start -= 3;
        }
        
        if (offset > 0) {
            formatted = input.substring(0, offset) + formatted;
        }
        
        return formatted;
    }
    
    public static Bitmap grayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale;
        try {
            bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        catch (OutOfMemoryError e) {
            bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps every colour to its grey level, and alpha 120 of 255 also makes the
        // copy partly see-through.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        paint.setAlpha(120); // 设置透明度
        c.drawBitmap(bmpOriginal, 0, 0, paint);

        return bmpGrayscale;
    }

    /**
     * Renders the drawable at its intrinsic size, using ARGB_8888 unless it reports OPAQUE, where
     * RGB_565 uses half the memory. If allocation runs out of memory, the result is null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE
                            ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        catch (OutOfMemoryError e) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return bitmap;
    }
    
    public static Drawable bitmapToDrawable(Bitmap bitmap) {

        Drawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }
    
    /**
     * Screen width in density-independent pixels; for example, 1080 pixels at density 3.0 gives
     * 360.
     */
    public static int screenWidthDp(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.widthPixels / metrics.density);
    } 
    
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 11 dp at density
     * 1.5 is 16.5, plus 0.5 gives 17.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding for fractional dp; for example, 2.5 dp at density 2.0 is 5.0, plus 0.5 gives
     * 5.
     */
    public static int dpToPxFloat(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Scales a value designed for a 320-wide screen, capping the width at 320 so the value never
     * grows. For example, 100 at width 240 gives 75. Multiplying before dividing keeps the integer
     * precision.
     */
    public static int scaleForWidth(int value, int screenWidth, boolean max) {
        return (value) * (screenWidth > 320 ? 320 : screenWidth) / 320;
    }

    /**
     * PNG is lossless and ignores the quality value 100. When isInputRecyled is true, the input is
     * recycled after compressing, so the caller must not use it again.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean isInputRecyled) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (isInputRecyled) {
            bitmap.recycle();
        }
        byte[] result = stream.toByteArray();

        try {
            stream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }

    /**
     * When not logged in, starts BaseActivity with an ActionItem of type 200001 for a result under
     * request code 60234 and returns false. The context must be an Activity, or the cast fails.
     */
    public static boolean checkLogin(Context context) {
        if (!MyApplication.isLoggedIn) {
            Intent intent = new Intent(context, BaseActivity.class);
            ActionItem item = new ActionItem();
            item.type = 200001;
            intent.putExtra("ActionItem", item);
            ((Activity) context).startActivityForResult(intent, 60234);
            return false;
        }
        return true;
    }
    
    /**
     * Looks up a resource ID by name in this app's package at run time; like the next two helpers,
     * it returns 0 when no such resource exists.
     */
    public static int layoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
    
    public static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
    
    public static int idId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
    
    /**
     * Uses the default locale, so the decimal separator can be a comma; in English, 3.14159 gives
     * "3.14".
     */
    public static String formatTwoDecimals(double value) {
        return String.format("%.2f", value);
    }

}
